/*
 * Handles a tap on a bag list item, choosing by the action fixed at construction: 0 opens the
 * product detail screen, 1 swaps the add-to-bag controls for quantity controls and adds the item
 * to the order, and any other value requests the product from the API and logs an analytics event.
 * Every branch casts the adapter's extra field to BagActivity, so it must hold that activity.
 * Product data comes from the view holder's current product.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ProgressBar;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.BagActivity;
import com.cyvabex.app.Products.ProductDetailActivity;

import java.util.ArrayList;

public final class BagItemClickListener implements View.OnClickListener {
    public final BagItemViewHolder itemHolder;
    public final MultiItemAdapter bagHolder;
    /**
     * 0 opens details, 1 adds to the order, any other value takes the API and analytics path.
     */
    public final int action;

    public BagItemClickListener(MultiItemAdapter bag, BagItemViewHolder item, int action) {
        this.action = action;
        bagHolder = bag;
        itemHolder = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                BagItemViewHolder item = this.itemHolder;
                BagActivity bag = (BagActivity) this.bagHolder.extra;
                ProductItem product = item.product;
                Bundle bundle = new Bundle();
                bundle.putString("productId", product.getId());
                // productId is always sent; name, image and the session's discount flag are added
                // only for products with a preview.
                if (product.hasPreview()) {
                    String image = product.getImage();
                    new ArrayList<>().add(image);
                    bundle.putString("name_product", product.getName());
                    bundle.putString("image", product.getImage());
                    bundle.putBoolean("descuento", bag.cartSession.hasDiscount);
                }
                Intent intent = new Intent(bag, ProductDetailActivity.class);
                intent.putExtras(bundle);
                bag.startActivity(intent);
            }

            break;
            case 1: {
                BagItemViewHolder item = this.itemHolder;
                // Hides the three add-to-bag views (View.GONE, 8) and shows the quantity controls
                // and delete button (View.VISIBLE, 0) before adding the item with the holder's
                // selected size and color.
                item.addToBagButton.setVisibility(8);
                item.addToBagLabel.setVisibility(8);
                item.addToBagIcon.setVisibility(8);
                item.quantityContainer.setVisibility(0);
                item.decreaseButton.setVisibility(0);
                item.increaseButton.setVisibility(0);
                item.quantityText.setVisibility(0);
                item.deleteButton.setVisibility(0);
                BagActivity bag = (BagActivity) this.bagHolder.extra;
                ProductItem product = item.product;
                bag.addItemToOrder(product, item.selectedSize, item.selectedColor);
            }

            break;
            default: {
                BagItemViewHolder item = this.itemHolder;
                BagActivity bag = (BagActivity) this.bagHolder.extra;
                ProductItem product = item.product;
                ProgressBar loadingBar = bag.progressBar;
                BaseActivity.activityHelper.getClass();
                // Both loading indicators are shown before the request starts.
                MyTools.showLoading(bag, loadingBar);
                String sku = product.getId();
                ProgressBar progressBar = bag.progressBar;
                BaseActivity.activityHelper.getClass();
                MyTools.showProgress(progressBar);
                ApiService api = (ApiService) ApiClientFactory.getInstance().context;
                AppState cartSession = bag.cartSession;
                // The request uses the session's API version and login type for this product id,
                // and passes bag along with the tags naming the API and call.
                ApiCallHandler.execute(api.getProductById(cartSession.apiVersion, cartSession.loginType, "cyvabex", sku), "mainAPI", "getProductById", bag);
                AnalyticsTracker tracker = bag.errorDialog;
                tracker.getClass();
                // Wrapped so any failure while building or sending the analytics event, such as a
                // null price, is dropped and does not affect the request already started.
                try {
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(tracker.context);
                    Bundle bundle = new Bundle();
                    bundle.putString("item_id", product.getId());
                    bundle.putString("item_name", AnalyticsTracker.stripSizeSuffix(product.getName()));
                    bundle.putString("quantity", "1");
                    // The category name wins when it is non-null; the group name is used only when
                    // the name is null, so an empty name adds no category at all.
                    if (product.getCategory() != null) {
                        if (product.getCategory().getName() != null) {
                            if (!product.getCategory().getName().isEmpty()) {
                                bundle.putString("item_category", product.getCategory().getName());
                            }
                        } else if (product.getCategory().getGroupName() != null) {
                            if (!product.getCategory().getGroupName().isEmpty()) {
                                bundle.putString("item_category", product.getCategory().getGroupName());
                            }
                        }
                    }
                    // Only the first variant is reported.
                    if (product.getVariants() != null && product.getVariants().size() > 0) {
                        bundle.putString("item_variant", (String) product.getVariants().get(0));
                    }
                    bundle.putDouble("price", product.getPrice().doubleValue());
                    bundle.putString("index", "1");
                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean("carrousel", false);
                    bundle2.putBoolean("fast_view", false);
                    bundle2.putBoolean("pop_up", false);
                    bundle2.putString("currency", "MXN");
                    bundle2.putString("item_list_name", "Bolsa");
                    // The single item bundle is nested as a one-element parcelable array inside
                    // the event parameters.
                    bundle2.putParcelableArray("items", new Parcelable[]{bundle});
                    firebaseAnalytics.a(bundle2, "add_to_wishlist");
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }

            break;
        }
    }
}
