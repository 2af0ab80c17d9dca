/*
 * Forwards every toolbar menu click to menuHost.callback.onMenuItemSelected with 0 as the first
 * argument, returning its result as whether the click was handled.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    public final MenuOwner menuHost;

    public ToolbarMenuListener(MenuOwner menuHost) {
        this.menuHost = menuHost;
    }

    @Override
    public final boolean onMenuItemClick( MenuItem it) {
        return menuHost.callback.onMenuItemSelected(0, it);
    }
}
