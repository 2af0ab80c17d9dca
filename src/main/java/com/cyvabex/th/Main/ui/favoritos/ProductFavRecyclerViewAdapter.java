/*
 * Binds a list of Product objects into favorite-product cards in a RecyclerView. Each card shows
 * the name, the price (with a struck-through list price on sale), a Glide-loaded image and, for
 * products with several items, a size dropdown; image and button clicks go back through
 * AdapterInterface. Each bind also walks the promotions held by GeneralManager. For every active,
 * featured, in-date one it fills shared id lists and the promotion field, then isPromotionActive
 * and its per-criterion helpers test the shared product field against them. Because product,
 * promotion and the id lists are instance fields, the helpers only give meaningful results right
 * after onBindViewHolder has set them for the current card.
 */
package com.cyvabex.th.Main.ui.favoritos;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.ui.search.PromotionsAdapter;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Products.Item;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.th.Services.API.Models.Promotions.Badge;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Most views touched in a bind are set on both branches (color, strike flag, image, visibility),
 * because RecyclerView reuses holders and a card would otherwise keep another product's state.
 */
public class ProductFavRecyclerViewAdapter extends RecyclerView.Adapter<ProductFavRecyclerViewAdapter.ViewHolder> {

    /**
     * The constructor stores the caller's list itself, and getItemCount and onBindViewHolder read
     * it directly, so changes to that list need the usual RecyclerView notify calls to show.
     */
    List<Product> mValues;


    /**
     * Only whole numbers in int range count: "42" and "-7" give true, while "4.5", "" and
     * "9999999999" give false. A null argument also gives false, because parseInt reports it as a
     * NumberFormatException.
     */
    public static boolean isNumeric(String strNum) {
        try {
            Integer.parseInt(strNum);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    /**
     * Parses the text as a double and formats it with grouping and exactly two decimals, so
     * "1234.5" becomes "1,234.50" where the default locale uses comma grouping and dot decimals.
     * Non-numeric text throws NumberFormatException, which is not caught here.
     */
    public static String currencyFormat(String amount) {
        DecimalFormat formatter = new DecimalFormat("###,###,##0.00");
        return formatter.format(Double.valueOf(amount));
    }

    /**
     * Used for Glide requests, color lookups and the size dropdown's ArrayAdapter.
     */
    Context context;
    /**
     * Receives card clicks; it is called without a null check.
     */
    AdapterInterface selectionListener;
    GeneralManager generalManager;
    PromotionsAdapter promotionsAdapter;
    /**
     * Assigned at the start of each pass of the promotion loop in onBindViewHolder; the helpers
     * read its inclusive flags and, for collections, its collection list.
     */
    Badge.Promotion promotion;
    /**
     * These five lists are rebuilt for each qualifying promotion and read by the helpers.
     * brandIds, skuIds, categoryIds and productIds gate the checks, while collection matching
     * reads the promotion's collections directly.
     */
    List<String> promotionIds;
    List<String> brandIds;
    List<String> skuIds;
    List<String> categoryIds;
    List<String> productIds;
    String size;
    /**
     * The product most recently bound; the helpers compare its items, id, brand, clusters and
     * categories against the current promotion.
     */
    Product product;
    /**
     * The image click reports only the product. The button reports the product, the index chosen
     * in the size dropdown and the size text shown, which is null when the product has fewer than
     * two items.
     */
    public interface AdapterInterface {
        void onSelection(Product product, int selectedItem, String size);

        void onSelection(Product product);
    }

    /**
     * Keeps the caller's list and listener and takes the shared GeneralManager instance, whose
     * promotions are read on every bind.
     */
    public ProductFavRecyclerViewAdapter(List<Product> items, Context mCcontext, AdapterInterface listener) {
        mValues = items;
        this.context = mCcontext;
        this.selectionListener = listener;
        this.generalManager = GeneralManager.getInstance();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the card itself; the parent is
        // passed so the layout params from the XML apply.
        View card = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_product_fav, parent, false);
        return new ViewHolder(card);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Storing the product on the holder lets the click listeners read whatever the holder
        // shows at click time rather than a captured position. It is also copied into the shared
        // product field for the promotion checks at the end.
        holder.mItem = mValues.get(position);
        product = holder.mItem;
        // The outer try swallows any exception, so a failure outside the inner tries stops the
        // bind and leaves the remaining views as an earlier bind set them.
        try {
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    selectionListener.onSelection(holder.mItem);
                }
            });
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The size text is read from the dropdown only when there are two or more
                    // items; otherwise the listener gets null and the picker is hidden.
                    String size = null;
                    if (holder.mItem.getItems() != null && holder.mItem.getItems().size() > 1) {
                        size = holder.autoCompleteTextView.getText().toString();
                    } else {
                        holder.autoCompleteTextView.setVisibility(View.GONE);
                    }
                    // selectedItem indexes the dropdown's filtered and sorted list, so it need not
                    // equal the item's position in getItems().
                    selectionListener.onSelection(holder.mItem,holder.selectedItem,size);
                }
            });
            try {
                // A null product name throws inside the try and blanks the name instead of keeping
                // the previous card's text.
                holder.name.setText(holder.mItem.getProductName().replace("Guess","GUESS"));
            } catch (Exception ig) {
                holder.name.setText("");
            }
            // US-locale currency format, e.g. 1234.5 becomes "$1,234.50".
            NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);
            try {
                // Uses the first item's first seller. Any null or empty level is swallowed and the
                // text is cleared.
                holder.price.setText(formatter.format(holder.mItem.getItems().get(0).getSellers().get(0).getCommertialOffer().getPrice().doubleValue()));
            } catch (Exception ig) {
                holder.price.setText("");
            }
            try {
                // Example: availability [false, false, true] gives indexItem 2. If every item is
                // unavailable, counter runs to the end but indexItem stays 0.
                Integer counter = 0;
                Integer indexItem = 0;
                // Index of the first available item, or 0 when none is available
                for(Item item: holder.mItem.getItems()) {
                    if(item.getSellers().get(0).getCommertialOffer().getIsAvailable()) {
                        indexItem = counter;
                        break;
                    }else {
                        counter++;
                    }
                }
                // List price and price are compared with equals on the returned objects. Example:
                // list 80 and price 60 shows "$60.00" in red with "$80.00" struck through. In that
                // case the price set above from the first item is replaced by the available item's
                // price.
                if (!holder.mItem.getItems().get(indexItem).getSellers().get(0).getCommertialOffer().getListPrice().equals(holder.mItem.getItems().get(indexItem).getSellers().get(0).getCommertialOffer().getPrice())) {
                    holder.price.setText(formatter.format(holder.mItem.getItems().get(indexItem).getSellers().get(0).getCommertialOffer().getPrice().doubleValue()));
                    holder.price.setTextColor(context.getColor(R.color.red));
                    holder.product_desc.setText(formatter.format(holder.mItem.getItems().get(indexItem).getSellers().get(0).getCommertialOffer().getListPrice().doubleValue()));
                    holder.product_desc.setPaintFlags(holder.product_desc.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.product_desc.setVisibility(View.VISIBLE);
                } else {
                    // Restores the color captured when the holder was created and clears the
                    // strike flag, so a recycled card that showed a sale does not keep the red
                    // price or the struck line.
                    holder.price.setTextColor(holder.priceTextColors);
                    holder.product_desc.setText("");
                    holder.product_desc.setPaintFlags(holder.product_desc.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.product_desc.setVisibility(View.VISIBLE);
                }
            } catch (Exception ig) {
            }

            // A product without items or images clears the image here; the size picker and the
            // promotion pass below still run.
            try {
                // Loads the first item's first image, shows white while loading, crops it to fill
                // the view and cross-fades it in.
                Glide.with(context)
                        .load(holder.mItem.getItems().get(0).getImages().get(0).getImageUrl())
                        .placeholder(R.color.white)
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.image);
            } catch (Exception ig) {
                // Clearing cancels any pending load and empties the view, so a recycled card does
                // not show the previous product's picture.
                Glide.with(context).clear(holder.image);
            }

            try {
                // Shown again on every bind because the catch below may have hidden it for an
                // earlier product.
                holder.button.setVisibility(View.VISIBLE);
                if (holder.mItem.getItems() != null && holder.mItem.getItems().size() > 1) {
                    holder.autoCompleteTextView.setVisibility(View.VISIBLE);
                    holder.txtTalla.setVisibility(View.VISIBLE);
                    holder.textInputLayout.setVisibility(View.VISIBLE);
                    List<String> items = new ArrayList<>();
                    for (Item item : holder.mItem.getItems()) {
                        // Only items with stock above zero and flagged available become choices.
                        // Names lose "Talla", "talla", "TALLA" and colons here, and all whitespace
                        // in the next loop, so "Talla: 28" ends as "28".
                        if (item.getSellers().get(0).getCommertialOffer().getAvailableQuantity() > 0
                                && item.getSellers().get(0).getCommertialOffer().getIsAvailable()) {
                            items.add(item.getName().replace("Talla", "").replace("talla", "").replace("TALLA", "").replace(":", ""));
                        }
                    }

                    for(int i=0;i<items.size();i++)
                    {
                        items.set(i,items.get(i).replaceAll("\\s",""));
                    }
                    // If every entry parses as an int, the list is rebuilt in ascending numeric
                    // order: ["32", "28", "30"] becomes ["28", "30", "32"]. items is cleared only
                    // after all parsing succeeds, so one non-numeric entry leaves it untouched and
                    // jumps to the catch.
                    List<Integer> _items = new ArrayList<>();
                    try {
                        for (int i = 0; i < items.size(); i++) {
                            _items.add(Integer.parseInt(items.get(i)));
                        }
                        Collections.sort(_items);
                        items.clear();
                        for (int i = 0; i < _items.size(); i++) {
                            items.add(Integer.toString(_items.get(i)));
                        }
                    }catch (Exception n){
                        // Reached only when some entry failed to parse, so items has at least one
                        // entry here. Only the first entry is tested, by substring, so any name
                        // containing S, M, L or G passes. When it fails the test, the choices keep
                        // the order of getItems().
                        if(
                                items.get(0).toUpperCase().contains("XS") ||
                                        items.get(0).toUpperCase().contains("XCH") ||
                                        items.get(0).toUpperCase().contains("ECH") ||
                                        items.get(0).toUpperCase().contains("S") ||
                                        items.get(0).toUpperCase().contains("CH") ||
                                        items.get(0).toUpperCase().contains("M") ||
                                        items.get(0).toUpperCase().contains("L") ||
                                        items.get(0).toUpperCase().contains("G") ||
                                        items.get(0).toUpperCase().contains("EG") ||
                                        items.get(0).toUpperCase().contains("XL") ||
                                        items.get(0).toUpperCase().contains("XG") ||
                                        items.get(0).toUpperCase().contains("XXL") ||
                                        items.get(0).toUpperCase().contains("XXG") ||
                                        items.get(0).toUpperCase().contains("XXXL") ||
                                        items.get(0).toUpperCase().contains("XXXG") ||
                                        items.get(0).toUpperCase().contains("4XL") ||
                                        items.get(0).toUpperCase().contains("4XG") ||
                                        items.get(0).toUpperCase().contains("5XL") ||
                                        items.get(0).toUpperCase().contains("5XG") ||
                                        items.get(0).toUpperCase().contains("6XL") ||
                                        items.get(0).toUpperCase().contains("6XG") ||
                                        items.get(0).toUpperCase().contains("7XL") ||
                                        items.get(0).toUpperCase().contains("7XG") ||
                                        items.get(0).toUpperCase().contains("0-3M") ||
                                        items.get(0).toUpperCase().contains("3-6M") ||
                                        items.get(0).toUpperCase().contains("6-9M") ||
                                        items.get(0).toUpperCase().contains("12M") ||
                                        items.get(0).toUpperCase().contains("18M") ||
                                        items.get(0).toUpperCase().contains("2T") ||
                                        items.get(0).toUpperCase().contains("3T")) {
                            // itemsCopy keeps the names present before items is replaced by the
                            // canonical size order.
                            List<String> itemsCopy = new ArrayList<>();
                            itemsCopy.addAll(items);
                            items.clear();
                            items.addAll(Arrays.asList(
                                    "XXS",
                                    "XXCH",
                                    "XS",
                                    "XCH",
                                    "ECH",
                                    "S",
                                    "CH",
                                    "M",
                                    "L",
                                    "G",
                                    "XL",
                                    "EG",
                                    "XG",
                                    "XXL",
                                    "XXG",
                                    "XXXL",
                                    "XXXG",
                                    "4XL",
                                    "4XG",
                                    "5XL",
                                    "5XG",
                                    "6XL",
                                    "6XG",
                                    "7XL",
                                    "7XG",
                                    "0-3M",
                                    "3-6M",
                                    "6-9M",
                                    "12M",
                                    "18M",
                                    "2T",
                                    "3T"));
                            List<String> indetify = new ArrayList<>();
                            indetify.clear();
                            indetify.addAll(Arrays.asList(
                                    "XXS",
                                    "XXCH",
                                    "XS",
                                    "XCH",
                                    "ECH",
                                    "S",
                                    "CH",
                                    "M",
                                    "L",
                                    "G",
                                    "XL",
                                    "EG",
                                    "XG",
                                    "XXL",
                                    "XXG",
                                    "XXXL",
                                    "XXXG",
                                    "4XL",
                                    "4XG",
                                    "5XL",
                                    "5XG",
                                    "6XL",
                                    "6XG",
                                    "7XL",
                                    "7XG",
                                    "0-3M",
                                    "3-6M",
                                    "6-9M",
                                    "12M",
                                    "18M",
                                    "2T",
                                    "3T"));
                            // Removing the present names from the canonical list, then removing
                            // that remainder from items, leaves only the present sizes in
                            // canonical order. Example: present ["L", "S", "M"] becomes ["S", "M",
                            // "L"]. A present name missing from the canonical list, such as "XSS",
                            // is dropped.
                            indetify.removeAll(itemsCopy);
                            items.removeAll(indetify);
                        }
                    }

                    // The dropdown shows the final choices using the catalogue_item row layout.
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.catalogue_item, items);

                    holder.autoCompleteTextView.setAdapter(adapter);
                    for(int i=0;i<items.size();i++)
                    {
                        items.set(i,items.get(i).replace("Talla","").replace("talla","").replace("TALLA","").replace(":",""));
                    }
                    // For the product named exactly "GIFT CARD", the field hint becomes "Monto".
                    if("GIFT CARD".equals(holder.mItem.getProductName())){
                        holder.textInputLayout.setHint("Monto");
                    }
                    // Preselects the first choice and moves the cursor to the start; with no
                    // choices no text is set.
                    if (items.size() > 0) {
                        holder.autoCompleteTextView.setText(items.get(0));
                        holder.autoCompleteTextView.setSelection(0);
                        holder.autoCompleteTextView.clearFocus();
                    }
                    // Each bind starts the selection at index 0, matching the preselected text.
                    holder.selectedItem=0;
                    // On focus the text is cleared without filtering (the false argument), so the
                    // dropdown lists every choice, and the current choice appears as a hint.
                    holder.autoCompleteTextView.setOnFocusChangeListener((v, hasFocus) -> {
                        if (hasFocus) {
                            holder.autoCompleteTextView.setText("", false);
                            if (items.size() > 0) {
                                holder.autoCompleteTextView.setHint(items.get(holder.selectedItem));
                            }
                        }
                    });
                    // Dismissing the dropdown puts the selected choice back, so closing it without
                    // picking keeps the previous size.
                    holder.autoCompleteTextView.setOnDismissListener(() -> {
                        holder.autoCompleteTextView.setText(items.get(holder.selectedItem), false);
                    });
                    // TYPE_NULL keeps the soft keyboard from opening; choices can only come from
                    // the dropdown.
                    holder.autoCompleteTextView.setInputType(InputType.TYPE_NULL);

                    // For the gift card, the shown price becomes the choice with "GIFTCARD"
                    // replaced by "$", e.g. "GIFTCARD500" shows "$500". The chosen index is stored
                    // for the button and the dismiss listener.
                    holder.autoCompleteTextView.setOnItemClickListener((parent, view, position1, id) -> {
                        if("GIFT CARD".equals(holder.mItem.getProductName())){
                            holder.price.setText(items.get(position1).replace("GIFTCARD", "$"));
                        }
                        holder.selectedItem=position1;
                        holder.autoCompleteTextView.setText(items.get(position1));
                        holder.autoCompleteTextView.clearFocus();
                    });

                } else {
                    // With one item, the picker, label and field are hidden and the field holds
                    // that item's cleaned name. With an empty or null item list, the lookup throws
                    // and the catch below also hides the button.
                    holder.autoCompleteTextView.setVisibility(View.GONE);
                    holder.selectedItem=0;
                    holder.txtTalla.setVisibility(View.GONE);
                    holder.textInputLayout.setVisibility(View.GONE);
                    holder.autoCompleteTextView.setText(holder.mItem.getItems().get(holder.selectedItem).getName().replace("Talla", "").replace("talla", "").replace("TALLA","").replace(":","") );
                }
            } catch (Exception e) {
                // Sizes could not be read: hide size selection and the button
                holder.autoCompleteTextView.setVisibility(View.GONE);
                holder.button.setVisibility(View.GONE);
            }

            try {
                // first becomes true once a non-cumulative promotion qualifies. From then on,
                // other non-cumulative promotions are skipped, while cumulative ones are still
                // checked.
                Boolean first = false;
                List<Badge.Promotion> otrosPromos = new ArrayList<>();
                for (Badge.Promotion n : generalManager.getPromotions()
                ) {
                    // Assigned before the skip test so the helpers called below see this
                    // promotion.
                    promotion = n;
                    if (!n.getCumulative() && first) continue;
                    Boolean _final =false;
                    try {
                        // Begin and end are UTC strings converted to local time; _final marks a
                        // promotion outside that range, with both ends counting as inside. If
                        // parsing throws, _final stays false and the promotion counts as in range.
                        Date dateInit = BaseActivity.myTools.stringUTCToDateLocalTimeZone(n.getBeginDateUtc(), "yyyy-MM-dd HH:mm:ss:SSS");
                        Date dateFinal = BaseActivity.myTools.stringUTCToDateLocalTimeZone(n.getEndDateUtc(), "yyyy-MM-dd HH:mm:ss:SSS");
                        _final = !BaseActivity.myTools.isDateInBetweenIncludingEndPoints(dateInit, dateFinal, new Date());
                    }catch (Exception ign){
                    }
                    if (n.getActive() && n.getFeatured() && !_final) {
                        // Fresh lists for each promotion, so ids from the previous promotion do
                        // not carry into its checks.
                        promotionIds = new ArrayList<>();
                        brandIds = new ArrayList<>();
                        skuIds = new ArrayList<>();
                        categoryIds = new ArrayList<>();
                        productIds = new ArrayList<>();
                        try {
                            // Each list is filled in its own try, so a failure in one source still
                            // lets the others fill; null ids are skipped.
                            if (n.getCollections() != null && !n.getCollections().isEmpty()) {
                                for (Badge.Collection collection : n.getCollections()) {
                                    if (collection.getId() != null)
                                        promotionIds.add(collection.getId());
                                }
                            }
                        } catch (Exception e) {
                        }
                        try {
                            if (n.getBrands() != null && !n.getBrands().isEmpty()) {
                                for (Badge.Collection collection : n.getBrands()) {
                                    if (collection.getId() != null)
                                        brandIds.add(collection.getId());
                                }
                            }
                        } catch (Exception e) {
                        }
                        try {
                            if (n.getCategories() != null && !n.getCategories().isEmpty()) {
                                for (Badge.Collection collection : n.getCategories()) {
                                    if (collection.getId() != null)
                                        categoryIds.add(collection.getId());
                                }
                            }
                        } catch (Exception e) {
                        }
                        try {
                            if (n.getSkus() != null && !n.getSkus().isEmpty()) {
                                for (Badge.Collection collection : n.getSkus()) {
                                    if (collection.getId() != null)
                                        skuIds.add(collection.getId());
                                }
                                // SKUs from the buy-together list join the same skuIds list, but
                                // only when the promotion has its own SKUs. If that list is null,
                                // the SKUs already added stay.
                                for (Badge.Collection collection : n.getListSku1BuyTogether()) {
                                    if (collection.getId() != null)
                                        skuIds.add(collection.getId());
                                }
                            }
                        } catch (Exception e) {
                        }
                        try {
                            if (n.getProducts() != null && !n.getProducts().isEmpty()) {
                                for (Badge.Collection collection : n.getProducts()) {
                                    if (collection.getId() != null)
                                        productIds.add(collection.getId());
                                }
                            }
                        } catch (Exception e) {
                        }
                        // A matching non-cumulative promotion goes to the front and cumulative
                        // ones to the back. Index 0 is therefore the non-cumulative match when
                        // there is one, otherwise the first cumulative match in promotion order.
                        if(isPromotionActive()) {
                            if (!n.getCumulative()) {
                                first = true;
                                otrosPromos.add(0,n);
                            } else {
                                otrosPromos.add(n);
                            }
                        }
                    }
                }
                if(!otrosPromos.isEmpty()) {
                    Badge.Promotion promotion = otrosPromos.get(0);

                    // The label prefers the badge from the general values. Otherwise it uses the
                    // percentage as an int with "%" (15.5 gives "15%"), or else the nominal amount
                    // with "$" (200 gives "$200"). It stays empty when none applies.
                    String promoAux = "";
                    try {
                        if (promotion.getGeneralValues() != null &&
                                promotion.getGeneralValues().getBadge() != null) {
                            promoAux = promotion.getGeneralValues().getBadge();
                        } else if (promotion.getPercentualDiscountValue() != null &&
                                promotion.getPercentualDiscountValue() > 0) {
                            promoAux = promotion.getPercentualDiscountValue().intValue() + "%";
                        } else if (promotion.getNominalDiscountValue() != null &&
                                promotion.getNominalDiscountValue() > 0) {
                            promoAux = "$" + promotion.getNominalDiscountValue().intValue();
                        }
                    }catch (Exception exception){
                        // If reading the badge throws, the two discount values are tried again
                        // without it.
                        try {
                            if (promotion.getPercentualDiscountValue() != null &&
                                    promotion.getPercentualDiscountValue() > 0) {
                                promoAux = promotion.getPercentualDiscountValue().intValue() + "%";
                            } else if (promotion.getNominalDiscountValue() != null &&
                                    promotion.getNominalDiscountValue() > 0) {
                                promoAux = "$" + promotion.getNominalDiscountValue().intValue();
                            }
                        }catch (Exception exception1){
                        }

                    }

                    // Non-empty promotion text is appended after a space, so "15%" with text T
                    // becomes "15% T".
                    if (promotion.getText()!=null && !promotion.getText().isEmpty()){
                        promoAux = promoAux + " " + promotion.getText();
                    }

                }
            }catch (Exception exception){
            } } catch (Exception e) { }

    }

    @Override
    public int getItemCount() {
        // One card per entry of the stored list.
        return mValues.size();
    }

    /**
     * Looks up the card's views once per holder; mItem and selectedItem change on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        ImageView image;
        public final TextView name;
        public final TextView price;
        Button button;
        AutoCompleteTextView autoCompleteTextView;
        TextInputLayout textInputLayout;
        TextView txtTalla;
        public final TextView product_desc;
        ConstraintLayout swipeableContent;
        RecyclerView rvPromotions;
        ColorStateList priceTextColors;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            image = (ImageView) view.findViewById(R.id.image);
            name = (TextView) view.findViewById(R.id.product_name);
            price = (TextView) view.findViewById(R.id.product_price);
            // Captured before any bind can color the price red, so the layout's original color can
            // be restored for products not on sale.
            priceTextColors = price.getTextColors();
            button = (Button) view.findViewById(R.id.btnEditBag);
            autoCompleteTextView = (AutoCompleteTextView) view.findViewById(R.id.textinput_4_autocomplete);
            textInputLayout = (TextInputLayout) view.findViewById(R.id.textinput);
            rvPromotions = (RecyclerView) view.findViewById(R.id.rvPromotions);
            txtTalla = (TextView) view.findViewById(R.id.tv_txt_talla);
            product_desc = (TextView) view.findViewById(R.id.product_price_desc);
            swipeableContent = (ConstraintLayout) view.findViewById(R.id.product_info_layout);
            // The field accepts dropdown input only from creation; onBindViewHolder sets the same
            // input type again for multi-item products.
            autoCompleteTextView.setInputType(InputType.TYPE_NULL);
            autoCompleteTextView.setDropDownBackgroundResource(R.color.backgroundColor);
        }

        @Override
        public String toString() {
            return super.toString() + "'";
        }

        /**
         * The product currently shown; the click listeners read it at click time.
         */
        public Product mItem;
        /**
         * Index into the dropdown list of the current bind; it is reset to 0 whenever the picker
         * is built or hidden.
         */
        int selectedItem=0;
    }



    //PROMOTIONS

    public boolean isPromotionActive() {
        // Criteria are tried in a fixed priority: SKU, product, collection, brand, category. The
        // first one that matches picks a branch, and later ones are not tried there. Inside a
        // branch, a narrower filter that is listed but does not match mostly still gives true.
        // false comes only from an SKU check reached inside a branch, or from the final else when
        // none of the five matches.
        if (isPromotionActiveForSKU()) {
            return true;
        } else if (isPromotionActiveForProduct()) {
            if (!skuIds.isEmpty()) {
                return isPromotionActiveForSKU();
            } else {
                return true;
            }
        } else if (isPromotionActiveForCollection()) {
            if (!categoryIds.isEmpty()) {
                if (isPromotionActiveForCategory()) {
                    if (!brandIds.isEmpty()) {
                        // When brand and product both match, the SKU check decides; otherwise the
                        // result is true.
                        if (isPromotionActiveForBrand() && isPromotionActiveForProduct()) {
                            return isPromotionActiveForSKU();
                        } else {
                            return true;
                        }
                    } else if (!productIds.isEmpty()) {
                        // With product ids listed here, the SKU check gives the result on both
                        // branches.
                        if (isPromotionActiveForProduct()) {
                            return isPromotionActiveForSKU();
                        } else {
                            return isPromotionActiveForSKU();
                        }
                    } else if (!skuIds.isEmpty()) {
                        return isPromotionActiveForSKU();
                    } else {
                        return true;
                    }
                } else {
                    return true;
                }
            } else if (!brandIds.isEmpty()) {
                if (isPromotionActiveForBrand()) {
                    if (!productIds.isEmpty()) {
                        if (isPromotionActiveForProduct()) {
                            return isPromotionActiveForSKU();
                        } else {
                            return true;
                        }
                    } else {
                        return true;
                    }
                } else {
                    if (!productIds.isEmpty()) {
                        if (isPromotionActiveForProduct()) {
                            if (!skuIds.isEmpty()) {
                                return isPromotionActiveForSKU();
                            } else {
                                return true;
                            }
                        } else {
                            return true;
                        }
                    } else {
                        if (!skuIds.isEmpty()) {
                            return isPromotionActiveForSKU();
                        } else {
                            return true;
                        }
                    }
                }
            } else {
                if (!productIds.isEmpty()) {
                    if (isPromotionActiveForProduct()) {
                        if (!skuIds.isEmpty()) {
                            return isPromotionActiveForSKU();
                        } else {
                            return true;
                        }
                    } else {
                        return true;
                    }
                } else {
                    if (!skuIds.isEmpty()) {
                        return isPromotionActiveForSKU();
                    } else {
                        return true;
                    }
                }
            }
        } else if (isPromotionActiveForBrand()) {
            if (!productIds.isEmpty()) {
                if (isPromotionActiveForProduct()) {
                    if (!skuIds.isEmpty()) {
                        return isPromotionActiveForSKU();
                    } else {
                        return true;
                    }
                } else {
                    return true;
                }
            } else {
                return true;
            }
        } else if (isPromotionActiveForCategory()) {
            if (!brandIds.isEmpty()) {
                if (isPromotionActiveForBrand()) {
                    if (!productIds.isEmpty()) {
                        if (isPromotionActiveForProduct()) {
                            if (!skuIds.isEmpty()) {
                                return isPromotionActiveForSKU();
                            } else {
                                return true;
                            }
                        } else {
                            return true;
                        }
                    } else {
                        return true;
                    }
                } else {
                    return true;
                }
            } else if (!productIds.isEmpty()) {
                if (isPromotionActiveForProduct()) {
                    if (!skuIds.isEmpty()) {
                        return isPromotionActiveForSKU();
                    } else {
                        return true;
                    }
                } else {
                    return true;
                }
            } else {
                if (!skuIds.isEmpty()) {
                    return isPromotionActiveForSKU();
                } else {
                    return true;
                }
            }
        } else return false;
    }

    /**
     * When any item of product has an id in skuIds, the result follows the inclusive flag. When
     * none matches it is true only for an exclusive list, and it is false when the list is empty
     * or a lookup throws.
     */
    public boolean isPromotionActiveForSKU() {
        try {
            List<Item> skusFiltered = new ArrayList<>();
            if (!skuIds.isEmpty()) {
                for (String n : skuIds) {
                    // Each SKU id adds at most one item, the first whose id matches. An item with
                    // a null id throws here, and the whole check gives false.
                    for (Item i : product.getItems()
                    ) {
                        if (i.getItemID().equals(n)) {
                            skusFiltered.add(i);
                            break;
                        }
                    }
                }
            }
            // Example with skuIds ["A"]: a product holding item A gives true for an inclusive
            // promotion and false for an exclusive one. A product without A gives false and true
            // respectively.
            if (!skusFiltered.isEmpty() || (!skuIds.isEmpty() && !promotion.getSkusAreInclusive())) {
                return promotion.getSkusAreInclusive() ?
                        !skusFiltered.isEmpty() : skusFiltered.isEmpty();
            } else {
                return false;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Returns true when the product id is listed and the promotion marks products inclusive, or
     * when it is not listed and the flag is exclusive. A null flag gives false.
     */
    public boolean isPromotionActiveForProduct() {
        try {
            List<String> productsFiltered = new ArrayList<>();
            // With no product ids listed the check falls through to the final false.
            if (!productIds.isEmpty()) {
                // Each equal id adds the product id once more, so duplicates in productIds only
                // repeat the entry; only emptiness matters below.
                for (String n : productIds) {
                    if (product.getProductId().equals(n))
                        productsFiltered.add(product.getProductId());
                }
                if (!productsFiltered.isEmpty() || !promotion.getProductsAreInclusive()) {
                    return promotion.getProductsAreInclusive() ?
                            !productsFiltered.isEmpty() : productsFiltered.isEmpty();
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Compares the brand id as text (via +"", so a null id would become "null") against brandIds.
     * The first matching id returns at once: true for an inclusive promotion, false for an
     * exclusive one. With no match the result is the inverse of the inclusive flag, and an empty
     * brandIds list gives false. Example with ["12", "40"]: brand 40 gives true inclusive and
     * false exclusive; brand 7 gives false inclusive and true exclusive.
     */
    public boolean isPromotionActiveForBrand() {
        try {
            List<String> brandsFilter = new ArrayList<>();
            if (!brandIds.isEmpty()) {
                String brandId = product.getBrandID()+"";
                for (String n : brandIds) {
                    if (brandId.equals(n))
                        brandsFilter.add(brandId);
                    if(!brandsFilter.isEmpty()) {
                        return promotion.getBrandsAreInclusive() ?
                                !brandsFilter.isEmpty() : brandsFilter.isEmpty();
                    }
                }
                return !promotion.getBrandsAreInclusive();
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * When the product's cluster map has any of the promotion's collection ids as a key, the
     * result follows the inclusive flag. Missing clusters throw and give false.
     */
    public boolean isPromotionActiveForCollection() {
        // Reads promotion.getCollections() directly rather than promotionIds. The loop stops at
        // the first collection id found among the product's cluster keys; null or empty
        // collections fall through to false.
        try {
            List<String> list = new ArrayList<>();
            if (promotion.getCollections() != null && !promotion.getCollections().isEmpty()) {
                for (Badge.Collection collection : promotion.getCollections()
                ) {
                    if (product.getProductClusters().containsKey(collection.getId())) {
                        list.add(collection.getId());
                        break;
                    }
                }
                if (!list.isEmpty() || !promotion.getCollectionsIsInclusive()) {
                    return promotion.getCollectionsIsInclusive() ?
                            !list.isEmpty() : list.isEmpty();
                } else {
                    return false;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Only the first entry of getCategoriesIDS() is examined, split on "/", and empty segments are
     * skipped. Example: "/3/15/" yields "", "3" and "15", so categoryIds ["15"] matches. A product
     * with no categories gives no matches: false when inclusive, true when exclusive. An empty
     * categoryIds list gives false.
     */
    public boolean isPromotionActiveForCategory() {
        try {
            List<String> list = new ArrayList<>();
            if (!categoryIds.isEmpty()) {
                for (String category :
                        categoryIds) {
                    if (product.getCategoriesIDS() != null &&
                            !product.getCategoriesIDS().isEmpty()) {
                        String[] splittedcategories_string = product.getCategoriesIDS().get(0).split("/");
                        for (String split_category :
                                splittedcategories_string) {
                            if (!split_category.isEmpty()) {
                                if (split_category.equals(category)) {
                                    list.add(split_category);
                                }
                            }
                        }
                    }
                }
                if (!list.isEmpty() || !promotion.getCategoriesAreInclusive()) {
                    return promotion.getCategoriesAreInclusive() ?
                            !list.isEmpty() : list.isEmpty();
                } else {
                    return false;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
