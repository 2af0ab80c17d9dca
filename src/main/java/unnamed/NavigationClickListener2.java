/*
 * Handles a click on the notifications screen using an action code fixed at construction. The
 * action is either going back or opening one of two other screens. One class serves several
 * buttons, each through its own instance.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cyvabex.app.Events.EventsActivity;
import com.cyvabex.app.Main.NotificationsActivity;
import com.cyvabex.th.News.NewsActivity;

public final class NavigationClickListener2 implements View.OnClickListener {
    public final int action;
    public final NotificationsActivity activity;

    public NavigationClickListener2(NotificationsActivity notificationsActivity, int i) {
        this.action = i;
        this.activity = notificationsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        NotificationsActivity notificationsActivity = this.activity;
        // Code 0 triggers the back-press dispatcher, 1 opens the events screen, and any other
        // value opens the news screen. Unknown codes therefore land on news rather than failing.
        switch (i) {
            case 0: {
                int flag = NotificationsActivity.initialFlag;
                notificationsActivity.getOnBackPressedDispatcher().c();
                return;
            }
            case 1: {
                int flag = NotificationsActivity.initialFlag;
                notificationsActivity.startActivity(new Intent(notificationsActivity, EventsActivity.class));
                return;
            }
            default: {
                int flag = NotificationsActivity.initialFlag;
                notificationsActivity.startActivity(new Intent(notificationsActivity, NewsActivity.class));
                return;
            }
        }
    }
}
