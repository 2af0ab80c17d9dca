/*
 * Click listener serving two actions of a session-refresh screen, selected by kind. Kind 0 starts
 * reauthentication only when the credential field holds text; any other kind logs out and opens
 * the landing screen as a new task.
 */
package unnamed;

import android.view.View;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Landing.LandingActivity;
import com.cyvabex.app.Main.RefreshSessionActivity;

public final class RefreshSessionClickListener implements View.OnClickListener {
    public final int kind;
    public final RefreshSessionActivity objectValue;

    public RefreshSessionClickListener(RefreshSessionActivity refreshSessionActivity, int i) {
        this.kind = i;
        this.objectValue = refreshSessionActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                RefreshSessionActivity refreshSessionActivity = this.objectValue;
                // An empty field makes the click do nothing.
                if (refreshSessionActivity.credentialInput.getText() != null && !EmptyChecker.isEmpty(refreshSessionActivity.credentialInput)) {
                    refreshSessionActivity.reauthenticate();
                    return;
                }
                return;
            default:
                // Logout runs before navigation.
                BaseActivity.appState.logout();
                // getClass throws if BaseActivity.listener is null, stopping before the landing
                // screen starts.
                BaseActivity.listener.getClass();
                MyTools.startActivityNewTask(this.objectValue, LandingActivity.class);
                return;
        }
    }
}
