/*
 * Forwards menu presenter callbacks to a window delegate: a close asks the host to dismiss the
 * menu, and an open notifies the window's callback.
 */
package unnamed;

import android.view.Window;

public final class MenuCallbackAdapter implements androidx.appcompat.view.menu.j.a {

    public final WindowDelegate host;

    public MenuCallbackAdapter(WindowDelegate host) {
        this.host = host;
    }

    @Override
    public final void a(AppMenu menu, boolean allMenusAreClosing) {
        host.dismissMenu(menu);
    }

    @Override
    public final boolean b(AppMenu menu) {
        Window.Callback callback = host.window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        // Returns true even when the window has no callback.
        return true;
    }
}
