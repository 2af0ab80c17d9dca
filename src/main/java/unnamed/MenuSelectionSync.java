/*
 * Checks the items of a bottom navigation menu whose ids appear in a linked chain of selections.
 * It holds the view weakly and removes itself from its owner's listeners once the view is gone.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;

public final class MenuSelectionSync implements SelectionListener {
    public final WeakReference<BottomNavigationView> menuRef;
    public final ScopeOwner owner;

    public MenuSelectionSync(WeakReference<BottomNavigationView> menuRef, ScopeOwner owner) {
        this.menuRef = menuRef;
        this.owner = owner;
    }

    @Override
    public void onSelectionChanged(MenuSelection selection) {
        BottomNavigationView menu = menuRef.get();
        if (menu == null) {
            owner.listeners.remove(this);
            return;
        }
        Menu viewMenu = menu.getMenu();
        int size = viewMenu.size();
        for (int i = 0; i < size; i++) {
            MenuItem item = viewMenu.getItem(i);
            MenuSelection current = selection;
            int id = item.getItemId();
            // Walks the chain from its head for each menu item, so selection must be non-null; an
            // item is checked only when some node has its id, and items not found are never
            // unchecked.
            while (current.id != id) {
                current = current.next;
                if (current == null) {
                    break;
                }
            }
            if (current != null && current.id == id) {
                item.setChecked(true);
            }
        }
    }
}
