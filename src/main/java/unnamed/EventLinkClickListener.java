/*
 * Click handler for the event detail screen. It reads the current event's link through the
 * fragment's listener. A null or empty link makes the fragment report it as missing. Any other
 * link opens WebViewActivity with the link under "content" and a "typeData" flag that is true when
 * the link starts with "https".
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Events.EventDetailFragment;
import com.cyvabex.th.Tools.WebViewActivity;

public final class EventLinkClickListener implements View.OnClickListener {
    public final EventDetailFragment fragment;

    public EventLinkClickListener(EventDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (this.fragment.listener.getEvent().getLink() == null) {
            this.fragment.onLinkMissing();
        } else if (this.fragment.listener.getEvent().getLink().length() > 0) {
            Bundle b = new Bundle();
            if (this.fragment.listener.getEvent().getLink().startsWith("https")) {
                b.putBoolean("typeData", true);
            } else {
                b.putBoolean("typeData", false);
            }
            b.putString("content", this.fragment.listener.getEvent().getLink());
            ActivityLauncher launcher = BaseActivity.listener;
            FragmentActivity activity = this.fragment.getActivity();
            // getClass() on the launcher throws NullPointerException if BaseActivity.listener is
            // unset, before the static launch call runs.
            launcher.getClass();
            ActivityLauncher.startActivityWithExtrasAndFinish(activity, WebViewActivity.class, b);
        } else {
            this.fragment.onLinkMissing();
        }
    }
}
