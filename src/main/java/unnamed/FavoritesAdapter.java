/*
 * Binds a list of favourite products into RecyclerView rows. onCreateViewHolder inflates the
 * fragment_product_fav row and wraps it in a ProductViewHolder. onBindViewHolder then fills that
 * holder's name, price, markdown, image, size picker and highlights strip from the product at the
 * given position. Binding runs in guarded stages, each in its own try, and several stages return
 * early on failure, so later views keep whatever the holder showed before. The accessoryItem and
 * lastProduct fields live on the adapter and are overwritten by every bind, and accessoryItem is
 * cleared inside the size stage, so the state one bind leaves behind can affect the next.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Main.ui.favoritos.FavoritosFragment;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.gs.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class FavoritesAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Set when the bound product's second category segment is "Bolsas", equals "Accesorios" in any
     * case, or when its first item's category contains "Calcetines"; while true it suppresses the
     * size picker, and the hide branch of the size stage clears it again.
     */
    public boolean accessoryItem = false;
    public final List<Product> products;
    public final FavoritosFragment fragment;
    public final AppState appState;
    /**
     * Shared by every bind; the US locale gives dollar-style text, e.g. 1299.5 formats as
     * $1,299.50.
     */
    public final NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.US);
    /**
     * Points at the product of the most recent bind; during a bind it equals the holder's product,
     * and the accessory check reads the first item's category through this field.
     */
    public Product lastProduct;
    public String selectedSize;


    @Override
    public final int getItemCount() {
        // The count follows the list passed to the constructor, which is held by reference, so
        // edits to that list show once the adapter is notified.
        return products.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder viewHolder = (ProductViewHolder) holder;

        Context context = this.context;

        AppState appState = this.appState;

        final NumberFormat currencyFormat = this.currencyFormat;

        Product product = this.products.get(position);

        viewHolder.product = product;

        View highlightsView = viewHolder.highlightsView;

        TextView nameView = viewHolder.nameView;
        TextInputLayout sizeLayout = viewHolder.sizeLayout;
        TextView priceView = viewHolder.priceView;
        TextView discountView = viewHolder.discountView;
        AutoCompleteTextView sizeInput = viewHolder.sizeInput;

        // Recorded before any view is touched, so even a bind that bails out early leaves
        // lastProduct on this product.
        lastProduct = product;
        // A failure reading the name aborts the whole bind, leaving every other view as it was; a
        // failure reading the price only leaves the price text unchanged.
        try {
            nameView.setText((viewHolder.product.getProductName()).replace("Guess", "GUESS"));
            try {
                // The first price shown is the offer price of the first item's first price entry;
                // the next stage replaces it only when the first available item is marked down.
                priceView.setText(currencyFormat.format((Float.valueOf((((VariantPrice) ((ProductItem) viewHolder.product.getItems().get(0)).getPrices().get(0)).getOffer().getPrice()).floatValue()))));
            } catch (Exception ignored) {
            }
        } catch (Exception e) {
            return;
        }

        try {
            // Index of the first available item, or the first item if none is available
            int minIndex = 0;
            int index = 0;
            Iterator iterator = (viewHolder.product.getItems()).iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }

                ProductItem item = (ProductItem) iterator.next();
                // Availability is judged by the first price entry's offer only; e.g. items
                // [unavailable, available, available] stop here with minIndex 1, and with no
                // available item minIndex stays 0.
                if (((VariantPrice) item.getPrices().get(0)).getOffer().isAvailable()) {
                    minIndex = index;
                    break;
                }

                ++index;
            }


            // Equal list and offer prices mean no markdown: the price keeps the first item's text
            // in the label colour and the struck list price is hidden (8 is View.GONE). Otherwise,
            // e.g. list 80 and offer 60, the price shows $60.00 in red and the list price shows
            // $80.00 struck through.
            if (((VariantPrice) ((ProductItem) viewHolder.product.getItems().get(minIndex)).getPrices().get(0)).getOffer().getListPrice().equals(((VariantPrice) ((ProductItem) viewHolder.product.getItems().get(minIndex)).getPrices().get(0)).getOffer().getPrice())) {
                priceView.setTextColor(context.getColor(R.color.textLabelColor));
                discountView.setVisibility(8);
            } else {
                priceView.setText((this.currencyFormat.format((Float.valueOf((((VariantPrice) ((ProductItem) viewHolder.product.getItems().get(minIndex)).getPrices().get(0)).getOffer().getPrice()).floatValue())))));
                priceView.setTextColor((context.getColor(R.color.red)));

                discountView.setText((this.currencyFormat.format((Float.valueOf((((VariantPrice) ((ProductItem) viewHolder.product.getItems().get(minIndex)).getPrices().get(0)).getOffer().getListPrice()).floatValue())))));
                // The strike-through flag is OR-ed onto the existing paint flags and not cleared
                // in the other branch, so it stays set on the view while it is hidden.
                discountView.setPaintFlags(
                        discountView.getPaintFlags()
                                | Paint.STRIKE_THRU_TEXT_FLAG
                );
                discountView.setVisibility(0);
            }
        } catch (Exception ignored) {
        }

        // A failure here returns from the bind, so the size picker and highlights keep what the
        // holder showed before; the picture is the first image of the first item, with a white
        // placeholder while it loads.
        try {
            ((ImageRequest) ((ImageRequest) com.bumptech.glide.a.d(context)
                    .r(((ProductImage) ((ProductItem) viewHolder.product.getItems().get(0)).getImages().get(0)).getUrl())
                    .c()).placeholder(R.color.white)).apply(CappedSet.create()).into(viewHolder.imageView);

            // Errors in the category or size logic are caught below and only hide the size input
            // and its container, so the bind still goes on to the highlights.
            try {
                List categories = viewHolder.product.getCategories();
                if (!categories.isEmpty()) {
                    String[] sCategory = ((String) viewHolder.product.getCategories().get(0)).split("/");
                    // Both checks guard the indexing that follows: the second category is split on
                    // / and its second segment compared, e.g. categories [Mujer/Ropa,
                    // Mujer/Bolsas] yield Bolsas and mark the item as an accessory; a second
                    // category without a slash throws and lands in the catch below.
                    if (categories.size() > 1 && sCategory.length > 1) {
                        String category = ((String) viewHolder.product.getCategories().get(1)).split("/")[1];
                        if (category.equals("Bolsas") || category.equalsIgnoreCase("Accesorios") || ((ProductItem) this.lastProduct.getItems().get(0)).getCategory().contains("Calcetines")) {
                            this.accessoryItem = true;
                        }

                    }

                }

                List items = viewHolder.product.getItems();
                // The picker is shown only for products with more than one item that are not
                // accessories; otherwise the else branch hides it and resets accessoryItem for the
                // next bind.
                if (items != null && viewHolder.product.getItems().size() > 1 && !accessoryItem) {
                    sizeInput.setVisibility(0);
                    viewHolder.sizeLabel.setVisibility(0);
                    sizeLayout.setVisibility(0);
                    List sizes = new ArrayList();
                    Iterator iterator = viewHolder.product.getItems().iterator();

                    while (iterator.hasNext()) {
                        ProductItem item = (ProductItem) iterator.next();
                        // Only items with a positive available quantity that are also flagged
                        // available add a size. Each label loses the three Talla spellings and any
                        // colons and is trimmed, so Talla: M becomes M. A repeated label is kept
                        // once, in first-seen order.
                        if ((((VariantPrice) item.getPrices().get(0)).getOffer().getAvailableQuantity() > 0L) && (((VariantPrice) item.getPrices().get(0)).getOffer().isAvailable())) {
                            String size = item.getSizeName().replace("Talla", "").replace("talla", "").replace("TALLA", "").replace(":", "").trim();

                            if (!sizes.contains(size)) {
                                sizes.add(size);
                            }
                        }
                    }

                    for (int i = 0; i < sizes.size(); i++) {
                        sizes.set(i, ((String) sizes.get(i)).replaceAll("", ""));
                    }

                    try {
                        List sizePriority = Arrays.asList("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
                        // If sorting throws, the catch keeps the sizes in the order the items
                        // listed them.
                        Collections.sort(sizes, new SizeComparator(1, sizePriority));
                    } catch (Exception ignored) {
                    }

                    sizeInput.setAdapter(new ArrayAdapter(context, R.layout.catalogue_item, sizes));
                    // Only the hint changes for a product named GIFT CARD in any letter case; its
                    // entries are built the same way as sizes.
                    if (viewHolder.product.getProductName().equalsIgnoreCase("GIFT CARD")) {
                        sizeLayout.setHint("Monto");
                    }

                    // The first size is pre-filled with filtering off (the false argument); an
                    // empty list leaves the view's previous text in place.
                    if (!sizes.isEmpty()) {
                        sizeInput.setText((CharSequence) sizes.get(0), false);
                        sizeInput.setSelection(0);
                        sizeInput.clearFocus();
                    }

                    // selectedIndex goes back to 0 on every bind, so a reused holder does not keep
                    // the previous row's choice, and the listener is handed this bind's sizes
                    // list.
                    viewHolder.selectedIndex = 0;
                    sizeInput.setOnItemClickListener(new SizeSelectionListener(viewHolder, sizes));
                } else {
                    sizeInput.setVisibility(8);
                    viewHolder.selectedIndex = 0;
                    viewHolder.sizeLabel.setVisibility(8);
                    sizeLayout.setVisibility(8);
                    // A single-item or accessory row still puts item 0's size label into the
                    // hidden input, stripped of the Talla spellings and colons but not trimmed.
                    sizeInput.setText(((ProductItem) viewHolder.product.getItems().get(viewHolder.selectedIndex)).getSizeName().replace("Talla", "").replace("talla", "").replace("TALLA", "").replace(":", ""), false);
                    accessoryItem = false;
                }
            } catch (Exception e) {
                sizeInput.setVisibility(8);
                viewHolder.sizeContainer.setVisibility(8);
            }
        } catch (Exception e) {
            return;
        }

        List highlights;
        boolean empty;
        try {
            highlights = new ArrayList();

            ProductOffer.DiscountHighlight highlight =
                    appState.gsonCache;
            // Highlights are copied from the first item's first offer into a new list, so later
            // changes to the offer's list do not reach the strip; any failure here returns without
            // touching the strip.
            highlights = new ArrayList(((VariantPrice) ((ProductItem) viewHolder.product.getItems().get(0)).getPrices().get(0)).getOffer().getHighlights());
            empty = highlights.isEmpty();
        } catch (Exception e) {
            return;
        }

        // Both branches hand the strip the list and refresh it, so an empty list also clears old
        // entries; only the visibility differs (0 is VISIBLE, 8 is GONE).
        if (!empty) {
            try {
                viewHolder.imageStripAdapter.items = highlights;
                viewHolder.imageStripAdapter.notifyDataSetChanged();
                highlightsView.setVisibility(0);
            } catch (Exception ignored) {
            }
        } else {
            try {
                viewHolder.imageStripAdapter.items = highlights;
                viewHolder.imageStripAdapter.notifyDataSetChanged();
                highlightsView.setVisibility(8);
            } catch (Exception ignored) {
            }
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row inflates fragment_product_fav, and the holder is given this adapter along with
        // the row view.
        View v =
                InputValidator.inflate(parent, R.layout.fragment_product_fav, parent, false);

        return new ProductViewHolder(this, v);
    }

    public FavoritesAdapter(
            ArrayList<Product> products,
            FragmentActivity parentActivity,
            FavoritosFragment fragment) {
        // The list is stored, not copied, and the activity is the context later used for colours,
        // the size entries' adapter and image loading.
        this.products = products;
        this.context = parentActivity;
        this.fragment = fragment;
        this.appState = AppState.getInstance2();
    }


}
