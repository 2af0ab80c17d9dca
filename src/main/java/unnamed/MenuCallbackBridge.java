/*
 * Forwards menu presenter callbacks to the owner's callback. On close, a submenu first closes its
 * parent's root menu. When a submenu opens, the owner records that submenu item's id before asking
 * the callback. The owner's own menu is refused with false.
 */
package unnamed;

public final class MenuCallbackBridge implements androidx.appcompat.view.menu.j.a {
    public final ActionMenuController owner;

    public MenuCallbackBridge(ActionMenuController owner) {
        this.owner = owner;
    }

    @Override
    public final void a(MenuModel menu, boolean allMenusAreClosing) {
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
        }
        androidx.appcompat.view.menu.j.a callback = this.owner.callback;
        if (callback != null) {
            callback.a(menu, allMenusAreClosing);
        }
    }

    @Override
    public final boolean b(MenuModel menu) {
        ActionMenuController owner = this.owner;
        if (menu == owner.menu) {
            return false;
        }
        // Any menu other than the owner's is cast to SubMenuModel, so another menu type throws
        // ClassCastException.
        owner.openSubMenuId = ((SubMenuModel) menu).item.id;
        androidx.appcompat.view.menu.j.a callback = owner.callback;
        return callback == null ? false : callback.b(menu);
    }
}
