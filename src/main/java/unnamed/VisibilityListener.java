/*
 * When the action provider's visibility changes and menuBinding has been assigned, sets itemsStale
 * and calls onItemsChanged(true) on the object reached through the binding's menu item; with
 * menuBinding null it does nothing.
 */
package unnamed;

import android.view.ActionProvider;

public final class VisibilityListener implements ActionProvider.VisibilityListener {

   public final OwnerRef owner;
   public ActivityLauncher3 menuBinding;
   public final ActionProvider provider;

   public VisibilityListener(OwnerRef owner, ActionProvider provider) {
      this.owner = owner;
      this.provider = provider;
   }

   @Override
   public void onActionProviderVisibilityChanged(boolean visible) {
      ActivityLauncher3 binding = this.menuBinding;
      if (binding != null) {
         ((androidx.appcompat.view.menu.h)binding.menuItem).n.itemsStale = true;
         ((androidx.appcompat.view.menu.h)binding.menuItem).n.onItemsChanged(true);
      }

   }
}
