/*
 * Binds each product of a look to a row with an image, prices, a discount badge, a size spinner, a
 * bag button and a favorite button, and passes the two button actions to an
 * OnProductActionListener. bind first resets every view it may later fill. It then takes the image
 * and prices from the first SKU's first image and first variant price. The size spinner writes the
 * chosen SKU into the holder's selectedItem field, which the bag click reads. Favorite state is
 * read from the shared SessionManager2 wishlist both when a row is bound and on each tap.
 */
package com.cyvabex.app.Videos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.gs.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.CappedSet;
import unnamed.ImageProduct;
import unnamed.ImageRequest;
import unnamed.ItemData;
import unnamed.ProductOffer;
import unnamed.SessionManager2;
import unnamed.VariantPrice;

/**
 * Adaptador del bottom sheet "Completar Look".
 * Cada ítem muestra: foto, badge de descuento, nombre, precio antes/después,
 * selector de talla y botones "Agregar a la bolsa" / "Favorito".
 */
public class CompleteLookProductsAdapter
        extends RecyclerView.Adapter<CompleteLookProductsAdapter.ViewHolder> {

    /**
     * Contract for the row buttons: onAddToBag is only called with a non-null SKU, and
     * onToggleFavorite gets the wanted new state rather than the current one.
     */
    public interface OnProductActionListener {
        void onAddToBag(Product product, ItemData selectedItem);
        void onToggleFavorite(Product product, boolean isFavorite);
    }

    private final Context context;
    private final List<Product> products;
    private final OnProductActionListener listener;

    public CompleteLookProductsAdapter(Context context, List<Product> products,
                                       OnProductActionListener listener) {
        this.context = context;
        // A null list is replaced by an empty one, so getItemCount and onBindViewHolder never
        // touch null.
        this.products = products != null ? products : new ArrayList<>();
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_complete_look_product, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(products.get(position));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Non-static inner class, so each holder uses the adapter's context and listener directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivProductImage;
        TextView  tvDiscountBadge;
        TextView  tvProductName;
        TextView  tvOriginalPrice;
        TextView  tvSellingPrice;
        Spinner   spinnerSize;
        ImageButton btnAddToBag;
        ImageButton btnFavorite;

        /** ItemData seleccionado según la talla elegida en el spinner. */
        ItemData selectedItem = null;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivProductImage = itemView.findViewById(R.id.iv_product_image);
            tvDiscountBadge = itemView.findViewById(R.id.tv_discount_badge);
            tvProductName  = itemView.findViewById(R.id.tv_product_name);
            tvOriginalPrice = itemView.findViewById(R.id.tv_original_price);
            tvSellingPrice  = itemView.findViewById(R.id.tv_selling_price);
            spinnerSize     = itemView.findViewById(R.id.spinner_size);
            btnAddToBag     = itemView.findViewById(R.id.btn_add_to_bag);
            btnFavorite     = itemView.findViewById(R.id.btn_favorite);
        }

        /**
         * items is the product's SKU list captured when the row was bound; it is a raw List, so
         * entries are cast to ItemData.
         */
        private void onAddToBagClick(List items, Product product, View v) {
            // Blocks the add only when there are several SKUs, none is resolved and the spinner
            // still shows the placeholder at position 0; with one SKU or none, no size choice is
            // needed.
            if (selectedItem == null && items.size() > 1
                    && spinnerSize.getSelectedItemPosition() <= 0) {
                android.widget.Toast.makeText(context, "Selecciona una talla antes de agregar a la bolsa", android.widget.Toast.LENGTH_SHORT).show();
                return;
            }
            // With no selection, the first SKU is used; for example, a single-SKU product with the
            // placeholder showing adds that SKU. An empty list gives null, and the tap does
            // nothing.
            ItemData sku = selectedItem != null ? selectedItem
                    : (!items.isEmpty() ? (ItemData) items.get(0) : null);
            if (sku != null && listener != null) {
                listener.onAddToBag(product, sku);
            }
        }

        private void onFavoriteClick(Product product, View v) {
            // The new state is the opposite of the current wishlist membership, read fresh from
            // SessionManager2 rather than from the icon.
            boolean newState = !SessionManager2.getOrCreate(context).userStore.containsProduct(product.getProductId());
            // The icon switches before the listener's request runs and is not changed back here if
            // that request fails.
            updateFavoriteUI(btnFavorite, newState, context);
            if (listener != null) {
                listener.onToggleFavorite(product, newState);
            }
        }

        private void updateFavoriteUI(ImageButton btnFavorite, boolean isFavorite, Context ctx) {
            // A layout without the favorite button simply skips the icon update.
            if (btnFavorite == null) return;
            if (isFavorite) {
                btnFavorite.setImageResource(R.drawable.ic_heart_filled);
                btnFavorite.setColorFilter(0xFFFF5252); // #FF5252 en ARGB
            } else {
                btnFavorite.setImageResource(R.drawable.ic_heart_stroke);
                // The empty heart takes the same theme color used for undiscounted prices.
                btnFavorite.setColorFilter(ctx.getResources().getColor(R.color.button_dark_ck_modewb));
            }
        }

        public void bind(Product product) {
            // A null product leaves all of the row's views as they were.
            if (product == null) return;

            // ── Nombre ─────────────────────────────────────────────────────
            tvProductName.setText(
                    product.getProductName() != null ? product.getProductName() : ""
            );

            // ── Imagen ──────────────────────────────────────────────────────
            ivProductImage.setImageDrawable(null);
            // These resets run before any data check, so a recycled row whose new product lacks
            // SKUs, images or prices shows no price and no badge instead of the previous product's
            // values.
            tvOriginalPrice.setVisibility(View.GONE);
            tvSellingPrice.setText("");
            tvSellingPrice.setTextColor(
                    context.getResources().getColor(R.color.button_dark_ck_modewb)
            );
            tvDiscountBadge.setVisibility(View.GONE);
            // Image and prices come only from the first SKU; the other SKUs only add entries to
            // the size list.
            if (product.getItems() != null && !product.getItems().isEmpty()) {
                ItemData firstSku = product.getItems().get(0);
                if (firstSku.getImages() != null && !firstSku.getImages().isEmpty()) {
                    ImageProduct img = firstSku.getImages().get(0);
                    if (img != null && img.getImageUrl() != null) {
                        ((ImageRequest) com.bumptech.glide.a.d(context)
                                .r(img.getImageUrl())
                                .c())
                                .transition(CappedSet.create())
                                .into(ivProductImage);
                    }
                }

                // ── Precios ────────────────────────────────────────────────
                if (firstSku.getVariantPrices() != null && !firstSku.getVariantPrices().isEmpty()) {
                    VariantPrice vp = firstSku.getVariantPrices().get(0);
                    if (vp != null && vp.getOffer() != null) {
                        ProductOffer offer = vp.getOffer();
                        // The pattern always gives two decimals with grouping, using the default
                        // locale's symbols; for example, 1189 becomes 1,189.00 where the comma
                        // groups thousands.
                        java.text.NumberFormat fmt =
                                new java.text.DecimalFormat("#,##0.00");

                        // A missing price becomes 0. The list price falls back to the price
                        // without discount, then to the price itself, which makes the comparison
                        // below false and shows no discount.
                        double price      = offer.getPrice() != null
                                ? offer.getPrice().doubleValue() : 0;
                        double listPrice  = offer.getListPrice() != null
                                ? offer.getListPrice().doubleValue()
                                : (offer.getPriceWithoutDiscount() != null
                                ? offer.getPriceWithoutDiscount().doubleValue() : price);

                        // The discount layout is used only when the list price is strictly
                        // greater; an equal or lower list price shows a single price.
                        if (listPrice > price) {
                            // Precio original tachado
                            tvOriginalPrice.setText("$" + fmt.format(listPrice));
                            // The strike-through flag is ORed into the existing paint flags, so
                            // other flags stay set.
                            tvOriginalPrice.setPaintFlags(
                                    tvOriginalPrice.getPaintFlags()
                                            | android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
                            );
                            tvOriginalPrice.setVisibility(View.VISIBLE);

                            // Precio de venta en rojo
                            tvSellingPrice.setText("$" + fmt.format(price));
                            tvSellingPrice.setTextColor(
                                    context.getResources().getColor(R.color.red)
                            );

                            // Badge de descuento
                            long pct = Math.round((listPrice - price) / listPrice * 100);
                            // The percentage is rounded to a whole number: list 1189 and price
                            // 760.96 give 428.04 / 1189 * 100 = 36, shown as "36%".
                            tvDiscountBadge.setText(pct + "%");
                            tvDiscountBadge.setVisibility(View.VISIBLE);
                        } else {
                            // Sin descuento — mostrar solo el precio normal
                            tvOriginalPrice.setVisibility(View.GONE);
                            tvSellingPrice.setText("$" + fmt.format(price));
                            tvSellingPrice.setTextColor(
                                    context.getResources().getColor(R.color.button_dark_ck_modewb)
                            );
                            // Sin badge de descuento
                            tvDiscountBadge.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // ── Selector de tallas ──────────────────────────────────────────
            List<String> sizes = new ArrayList<>();
            // The placeholder takes spinner position 0, so position k stands for skuList index k -
            // 1.
            sizes.add("Selecciona una talla");

            // skuList is captured by the spinner listener and the bag-button lambda, so both use
            // the same list for this bind.
            List<ItemData> skuList = product.getItems() != null
                    ? product.getItems() : new ArrayList<>();

            for (ItemData sku : skuList) {
                // A SKU with a null or empty name is listed as "Única".
                String size = sku.getName() != null && !sku.getName().isEmpty()
                        ? sku.getName() : "Única";
                sizes.add(size);
            }

            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(
                    context,
                    R.layout.item_spinner_size,
                    sizes
            );
            spinnerAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown_size);
            spinnerSize.setAdapter(spinnerAdapter);

            spinnerSize.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(android.widget.AdapterView<?> parent, View view,
                                          int position, long id) {
                    // Maps a spinner position to a SKU, for example position 2 to skuList.get(1);
                    // the bounds check keeps the index inside the list.
                    if (position > 0 && position - 1 < skuList.size()) {
                        selectedItem = skuList.get(position - 1);
                    } else if (skuList.size() == 1) {
                        selectedItem = skuList.get(0);
                    } else {
                        // Otherwise the selection is cleared, so onAddToBagClick asks for a size.
                        selectedItem = null;
                    }
                }

                @Override
                public void onNothingSelected(android.widget.AdapterView<?> parent) {
                    // Losing the selection also clears the SKU.
                    selectedItem = null;
                }
            });

            // ── Botón Agregar a la bolsa ────────────────────────────────────
            btnAddToBag.setOnClickListener(v -> onAddToBagClick(skuList, product, v));

            // ── Botón Favorito ──────────────────────────────────────────────
            boolean isFavorite = SessionManager2.getOrCreate(context).userStore.containsProduct(product.getProductId());
            // The icon shows wishlist membership at bind time and changes again only on a tap or a
            // rebind.
            updateFavoriteUI(btnFavorite, isFavorite, context);
            btnFavorite.setOnClickListener(v -> onFavoriteClick(product, v));
        }
    }
}
