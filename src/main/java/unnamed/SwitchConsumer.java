/*
 * A Consumer whose kind, fixed at construction, selects one of three actions on a captured target.
 * Kind 0 appends to a list of Bundles a Bundle holding the string from the item's
 * getVtexProduct().o() under item_name. Kind 1 updates a v38 entry when its name matches the
 * item's first store. Any other kind loads the item's file URL with Glide into the fragment's
 * appState view.
 */
package unnamed;

import com.cyvabex.th.Services.API.Models.HomePage.HomePageBannerItem;
import android.os.Bundle;
import android.widget.ImageView;

import com.cyvabex.app.Main.ui.home.HomeCounterBannerFragment2;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class SwitchConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public SwitchConsumer(int kind, Object target) {
        this.kind = kind;

        this.target = target;
    }

    @Override
    public final void accept(Object item) {
        int kind = this.kind;
        Object target = this.target;

        switch(kind) {
            case 0:
                ArrayList bundles = (ArrayList) target;

                HomePageBannerItem productApp = (HomePageBannerItem) item;

                Bundle bundle = new Bundle();
                bundle.putString("item_name", productApp.getVtexProduct().o());
                bundles.add(bundle);
                break;
            case 1:
                v38 storeEntry = (v38) target;

                CatalogSize product = (CatalogSize) item;

                // Only the first store is checked. An empty store list makes get(0) throw, and a
                // null store name skips the update.
                if (((StoreInfo) product.getStores().get(0)).getName() != null) {
                    // Both names are upper-cased before comparing, so Main matches MAIN. On a
                    // match, f receives that store's safetyInventory and then e() is called.
                    if (storeEntry.d().toUpperCase().equals(((StoreInfo) product.getStores().get(0)).getName().toUpperCase())) {
                        storeEntry.f(((StoreInfo) product.getStores().get(0)).safetyInventory);
                        storeEntry.e();
                    }
                }

                break;
            default:
                // Kinds other than 0 and 1 land here. The casts throw ClassCastException if the
                // target or the item has an unexpected type.
                HomeCounterBannerFragment2 fragment = (HomeCounterBannerFragment2) target;

                HomePageBannerItem productApp2 = (HomePageBannerItem) item;

                ((ImageRequest) com.bumptech.glide.a.f(fragment.getActivity()).r(productApp2.getFileUrl()).c()).O(CappedSet.create()).L((ImageView) fragment.binding.appState);
        }

    }
}
