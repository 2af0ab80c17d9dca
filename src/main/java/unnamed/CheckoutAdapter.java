/*
 * RecyclerView adapter that runs in one of two fixed modes, picked by the constructor: coupon
 * cards or checkout product rows. onCreateViewHolder inflates the layout for the current mode, and
 * onBindViewHolder fills the views from the list element at that position. Product prices are held
 * in hundredths and are formatted as US currency. A sale price replaces the shown price, and the
 * original price is then shown struck through.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.gs.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class CheckoutAdapter extends RecyclerView.Adapter {

    public final List items;
    public final Context context;
    // 0 lists coupons, 1 lists checkout products.
    public final int viewType;

    /**
     * Checkout-product mode. The list holds ItemData elements.
     */
    public CheckoutAdapter(Context context, List<ItemData> items) {
        this.viewType = 1;
        this.items = items;
        this.context = context;
    }

    /**
     * Coupon mode. The list holds CouponData elements, and the activity serves as the context.
     */
    public CheckoutAdapter(ArrayList<CouponData> arrayList, FragmentActivity fragmentActivity, AppEventsHelper appEventsHelper) {
        this.viewType = 0;
        this.items = arrayList;
        this.context = fragmentActivity;
    }

    /**
     * Both modes return the size of the list.
     */
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {

        switch (this.viewType) {
            case 0:
                final CouponViewHolder couponHolder = (CouponViewHolder) viewHolder;
                final CouponData couponData = (CouponData) this.items.get(i);
                couponHolder.coupon = couponData;
                couponHolder.descriptionText.setText(couponData.description);
                couponHolder.titleText.setText(couponHolder.coupon.title);
                couponHolder.validFromText.setText("Vigencia desde: " + couponHolder.coupon.validSince);
                couponHolder.validUntilText.setText("Vigencia hasta: " + couponHolder.coupon.validUntil);
                // 0 and 8 are View.VISIBLE and View.GONE, so the action button shows only for
                // active coupons.
                if (couponHolder.coupon.active) {
                    couponHolder.actionButton.setVisibility(0);
                } else {
                    couponHolder.actionButton.setVisibility(8);
                }
                couponHolder.actionButton.setOnClickListener(new DispatchingClickListener(6, this, couponHolder));
                return;
            default:
                ProductViewHolder2 productHolder = (ProductViewHolder2) viewHolder;
                Context context = this.context;
                final ItemData productCheckout = (ItemData) this.items.get(i);
                try {
                    String url = productCheckout.getImageUrl();

                    // Drops the "-55-55" marker from the image address, for example
                    // "shirt-55-55.jpg" becomes "shirt.jpg". A failure to load is printed, and
                    // binding goes on.
                    if (productCheckout.getImageUrl().contains("-55-55")) {
                        url = productCheckout.getImageUrl().replace("-55-55", "");
                    }
                    ((ImageRequest) com.bumptech.glide.a.d(context).r(url).j()).transition(CappedSet.create()).into(productHolder.productImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Divides the stored value by 100 before formatting, so 12999 becomes "$129.99".
                NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.US);
                productHolder.nameText.setText(productCheckout.getName().replace("Guess", "GUESS"));
                productHolder.quantityText.setText("Cantidad: " + productCheckout.getQuantity());
                // Any exception while pricing, such as a null price, is swallowed, and the later
                // steps still run.
                try {
                    String price = currencyInstance.format(Float.valueOf(productCheckout.getPrice().floatValue() / 100.0f));
                    productHolder.priceText.setText(price);
                    // With no sale price, or one equal to the price, only the price is shown.
                    // Otherwise, for price 5000 and sale 3500, priceText shows "$35.00" in red and
                    // sellingPriceText shows "$50.00" struck through (flag 16 is
                    // Paint.STRIKE_THRU_TEXT_FLAG).
                    if (productCheckout.getSalePrice() == null || productCheckout.getSalePrice().equals(productCheckout.getPrice())) {
                        productHolder.sellingPriceText.setVisibility(View.GONE);
                    } else {
                        productHolder.sellingPriceText.setPaintFlags(productHolder.priceText.getPaintFlags() | 16);
                        productHolder.priceText.setTextColor(context.getResources().getColor(R.color.red, null));
                        String salePrice = currencyInstance.format(Float.valueOf(productCheckout.getSalePrice().floatValue() / 100.0f));
                        productHolder.sellingPriceText.setVisibility(View.VISIBLE);
                        productHolder.sellingPriceText.setText(price);
                        productHolder.priceText.setText(salePrice);
                    }

                } catch (Exception ignored) {

                }
                // Runs after the price block, so a free item always shows "Gratis" whatever was
                // set above.
                if (productCheckout.isFree()) {
                    productHolder.priceText.setText("Gratis");
                }
                productHolder.descriptionText.setText(productCheckout.getDescription());
                return;
        }
    }

    /**
     * The coupon holder finds its own views. The product holder's view fields are looked up here
     * by id.
     */
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                return new CouponViewHolder(EmptyChecker.inflate(viewGroup, R.layout.item_coupon, viewGroup, false));
            default:
                View inflate = EmptyChecker.inflate(viewGroup, R.layout.item_product_checkout, viewGroup, false);
                ProductViewHolder2 holder = new ProductViewHolder2(inflate);
                holder.root = inflate;
                holder.productImage = (ImageView) inflate.findViewById(R.id.ivProduct);
                holder.nameText = (TextView) inflate.findViewById(R.id.tvProductName);
                holder.priceText = (TextView) inflate.findViewById(R.id.tvProductPrice);
                holder.descriptionText = (TextView) inflate.findViewById(R.id.tvProductDescription);
                holder.quantityText = (TextView) inflate.findViewById(R.id.tvProductQty);
                holder.sellingPriceText = (TextView) inflate.findViewById(R.id.tvSellingPrice);
                return holder;
        }
    }
}
