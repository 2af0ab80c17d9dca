/*
 * Binds a product list into RecyclerView rows and drives the add-to-bag bottom sheet that those
 * rows open. getItemCount, getItemViewType and getProductAt agree on an optional leading header
 * row: when searchHeader has a non-blank image URL every product moves down one position, and
 * gridMode picks normal, category or mini rows for the rest. For each product, onBindViewHolder
 * picks the first item whose first offer is available, lets selectedVariants override that choice,
 * and fills image, favorite state, cluster badges, promotion label, prices and color chips. For
 * each session promotion it refills the four filter lists and currentPromotion, then asks
 * hasPromotion, which reads those fields together with currentProduct. showAddToBagDialog inflates
 * the sheet into the modal view fields and runs setupColorList, setupColors, showItemInModal and
 * setupSizes, which pass the chosen color and item index through selectedColor and sizeIndex until
 * addToBag sends the item at sizeIndex to the cart API.
 */
package unnamed;

import com.cyvabex.th.Services.API.API;
import com.cyvabex.th.Services.API.Models.HomePage.HomePageBannerItem;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.cyvabex.app.Main.ui.search.SearchResultFragment;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.gs.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Rows use three holder classes, chosen by view type: ProductHolder for TYPE_NORMAL, StoreEvent2
 * for TYPE_CATEGORY and MiniProductHolder for TYPE_MINI. onBindViewHolder casts by the holder's
 * type, so the switch there and onCreateViewHolder must map each code to the same class.
 */
public final class ProductSliderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so each new adapter's constructor replaces it for every instance. Image requests,
     * resources, toasts and layout managers in all methods read it, so it holds the context given
     * to the adapter that was built last.
     */
    public static Context context;
    /**
     * Also static and replaced by each constructor. It supplies the token, account id, order form
     * id and profile for the API calls, plus the favorites, clusters, promotions and color catalog
     * read while binding.
     */
    public static SessionManager2 session;

    /**
     * View-type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder; the three values must stay distinct.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_CATEGORY = 1;
    private static final int TYPE_MINI = 2;

    /**
     * Reference ids taken from the promotion being tested: brands, SKUs plus SKU groups,
     * categories and sections. They stay null until the promotion loop in onBindViewHolder assigns
     * fresh lists, and when hasPromotion runs they hold only the current promotion's ids.
     */
    public ArrayList brandFilters;
    public ArrayList tagFilters;
    public ArrayList categoryFilters;
    public ArrayList sectionFilters;
    /**
     * Assigned to every session promotion the binding loop visits, including the ones it then
     * skips. After the loop it is therefore the last promotion in the session list, and the label
     * code appends that promotion's description.
     */
    public Product2.Promotion currentPromotion;
    /**
     * Overwritten with the row's product on each normal-row bind. The match methods, setupColors,
     * setupColorList and addToBag all read it. The sheet receives its product as a parameter, but
     * the color, size and cart code read this field, so it must name the same product when the
     * sheet opens.
     */
    public Product currentProduct;
    /**
     * Shown in the promo label of discounted rows. The first category row without a discount that
     * finds it non-empty shows it and then clears it to "", so later rows of that kind show
     * nothing until it is set again.
     */
    public String promoText;
    public ColorAdapter colorAdapter;
    public ListingExtras extras;
    /**
     * A header with a non-blank image URL adds one leading row and moves every product position
     * down by one; see hasSizeHeader.
     */
    public HomePageBannerItem searchHeader;
    /**
     * Points at the badge adapter that the most recent discounted row built over promotionItems.
     */
    public BadgeAdapter2 promoAdapter;

    //Modal
    public ImageView img;
    /**
     * The modal fields point into the sheet inflated by the latest showAddToBagDialog call.
     * showItemInModal and setupSizes write to them, so they need that call to have run first.
     */
    public TextView productPrice;
    public TextView tvEligeSize;
    public TextView productDiscount;
    public TextView disponible;
    public RecyclerView sizes_list;
    public Button btn;

    /**
     * Reassigned on each category bind to an adapter over that row's matched promotions.
     */
    public FilterAdapter filterAdapter;
    /**
     * Index into currentProduct's items of the variant chosen in the sheet. setupColors sets it
     * with indexOf, which gives -1 for an item not in the list. setupSizes skips an out-of-range
     * value, the sheet's image lookups fall back to item 0, and addToBag treats -1 as no choice
     * and resets it to 0.
     */
    public Integer sizeIndex = 0;
    /**
     * When true, onCreateViewHolder inflates the horizontal slider layout for normal rows instead
     * of the style 1 layout.
     */
    public Boolean horizontalSlider = false;
    /**
     * Badge entries shared by all rows. Discounted normal rows relabel every entry with that row's
     * promotion text, and discounted category rows relabel them with "", so the labels reflect
     * whichever row was bound last.
     */
    public final ArrayList<Product2> promotionItems = new ArrayList<>();
    /**
     * Maps an adapter position to an item index. When present and below the product's item count,
     * it replaces the first-available item in normal and category rows; mini rows never read it.
     */
    public final HashMap<Integer, Integer> selectedVariants = new HashMap<>();
    public final HashMap<Integer, String> positionLabels = new HashMap<>();
    public Integer pendingIndex = 0;
    /**
     * Set by onCreateViewHolder while it picks the category for a new category holder; what
     * matters is the value handed to that holder.
     */
    public AdQuery currentCategoryForPosition = null;
    /**
     * Matched in onCreateViewHolder against the part of each category query before "&O". With the
     * default "", only a query whose own prefix is empty matches, because "".contains(x) is true
     * only for an empty x.
     */
    public String currentCategory = "";
    /**
     * Last image URL sent to the sheet image. It is reset to null when the sheet opens so the
     * first variant always loads, then compared in showItemInModal to skip reloading the same
     * picture.
     */
    public String lastImageUrl = null;
    public boolean needsRefresh = false;
    /**
     * 2 makes every fifth product a category row, 4 makes every product a mini row, and any other
     * value makes every product a category row. The header row stays a normal row in every mode.
     */
    public int gridMode = 2;
    /**
     * The color option whose name filters the sizes in setupSizes. It is null when no active COLOR
     * specification matched, and then no item passes that filter, so the size list is empty.
     */
    public ColorOption selectedColor = null;
    public String selectedColorName = null;
    /**
     * Counters for the first-available scan. colorCounter advances only past items that have
     * prices, and selectedIndex takes its value when an available item is found.
     */
    public Integer colorCounter = 0;
    public Integer selectedIndex = 0;
    /**
     * products holds Product elements read by position; categories holds AdQuery elements matched
     * by their query text.
     */
    public final List products;
    public final List categories;
    public final SearchResultFragment resultFragment;
    public final ProgressBar progressBar;
    public final SearchResultFragment listFragment;
    public final SearchResultFragment headerFragment;
    public final Activity activity;

    /**
     * The parameter named activity is a fragment kept as resultFragment, while activity1 is the
     * Activity whose layout inflater builds the sheet. mContext becomes the shared static context.
     */
    public ProductSliderAdapter(ArrayList associateSet, ArrayList interestSet, FragmentActivity mContext, SearchResultFragment activity, SearchResultFragment listFragment, SessionManager2 session, SearchResultFragment headerFragment, FragmentActivity activity1) {
        new ArrayList<>();
        this.products = associateSet;
        this.categories = interestSet;
        context = mContext;
        resultFragment = activity;
        ProductSliderAdapter.session = session;
        Object sharedState = MyTools.sharedState;
        horizontalSlider = Boolean.FALSE;
        // Created once here, in the given context. addToBag shows and hides it through MyTools.
        progressBar = new ProgressBar(mContext);
        this.listFragment = listFragment;
        this.headerFragment = headerFragment;
        this.activity = activity1;
    }

    /**
     * Parses the string, then formats it with at least one integer digit, exactly two decimals and
     * grouping every three digits, using the default locale's symbols; with an English locale
     * "1234.5" becomes "1,234.50". Double.parseDouble trims a trailing space, as passed by the
     * price + " " callers. A non-numeric or "null" string throws NumberFormatException, which each
     * caller's try block absorbs.
     */
    public static String formatPrice(String price) {
        double parsed = Double.parseDouble(price);
        DecimalFormat decimalFormat = new DecimalFormat("###,###,##0.00");
        return decimalFormat.format(parsed);
    }

    /** Muestra el modal para elegir color y talla antes de agregar a la bolsa */
    public final void showAddToBagDialog(Product product, String colorName) {
        // Cleared so showItemInModal reloads the picture for this product even when the previous
        // sheet showed the same URL.
        lastImageUrl = null;
        // Both start at 0, so a product with no available priced item keeps item 0 as its choice.
        this.selectedIndex = this.colorCounter = 0;
        // A task with the product id goes to the crash reporter's worker. Any exception here,
        // including one from a null product, is dropped so the sheet code below still runs.
        try {
            CrashReporter reporter = CrashReporter.getInstance();
            String productId = product.getProductId();
            ReporterCore core = reporter.core;
            ((TaskQueue) core.worker.executor).execute(new LogTask(0, core, productId));
        } catch (Exception e) {}
        // primera variante disponible
        if (product != null && !product.getItems().isEmpty()) {
            // colorCounter grows only for non-null items that have prices, so selectedIndex counts
            // priced items rather than raw list positions. The loop stops at the first item whose
            // first offer is available.
            for (ItemData item : (List<ItemData>) product.getItems()) {
                if (item != null && item.getPrices() != null && item.getPrices().size() > 0) {
                    boolean available = ((VariantPrice) item.getPrices().get(0)).getOffer().isAvailable();
                    Integer counter = this.colorCounter;
                    if (available) {
                        this.selectedIndex = counter;
                        break;
                    }
                    this.colorCounter = counter + 1;
                }
            }
        }
        // A requested color overrides that pick. The first item whose first color equals
        // colorName, ignoring case, and whose first offer is available wins; a color with no
        // available item leaves the earlier pick in place.
        if (colorName != null && product != null && product.getItems() != null) {
            for (int i = 0; i < product.getItems().size(); i++) {
                ItemData item = (ItemData) product.getItems().get(i);
                if (item != null && item.getColors() != null && !item.getColors().isEmpty()
                        && ((String) item.getColors().get(0)).equalsIgnoreCase(colorName)
                        && item.getPrices() != null && !item.getPrices().isEmpty()
                        && ((VariantPrice) item.getPrices().get(0)).getOffer().isAvailable()) {
                    this.selectedIndex = i;
                    break;
                }
            }
        }
        // The sheet is shown before its views are looked up, and every view below comes from
        // sheetView. The dismiss listener receives this adapter.
        BagDialog dialog = new BagDialog(context);
        Activity activity = this.activity;
        View sheetView = activity.getLayoutInflater().inflate(R.layout.activity_add_to_size_bolsa, null);
        dialog.setContentView(sheetView);
        dialog.setOnDismissListener(new DismissHandler(this, 1));
        dialog.show();
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200.0F, activity.getResources().getDisplayMetrics());
        View close = (ImageView) sheetView.findViewById(R.id.ivClose);
        TextView title = (TextView) sheetView.findViewById(R.id.product_name);
        View sub1 = (TextView) sheetView.findViewById(R.id.text_size_american);
        this.productPrice = (TextView) sheetView.findViewById(R.id.product_price);
        sizes_list = (RecyclerView) sheetView.findViewById(R.id.list_sizes);
        this.btn = (Button) sheetView.findViewById(R.id.btnEditBag);
        disponible = (TextView) sheetView.findViewById(R.id.disponible);
        this.img = (ImageView) sheetView.findViewById(R.id.image);
        tvEligeSize = (TextView) sheetView.findViewById(R.id.tvEligeSize);
        this.productDiscount = (TextView) sheetView.findViewById(R.id.product_descuento);
        // Cleared so a color from the previous product cannot leak into the size filter.
        selectedColor = null;
        RecyclerView colorsList = (RecyclerView) sheetView.findViewById(R.id.listColorsModal);
        colorsList.setLayoutManager(new LinearLayoutManager(0, false));
        close.setOnClickListener(new DialogCloser(dialog, 1));
        title.setText(product.getProductName());
        // Any exception in this layout step is swallowed and leaves the inflated layout unchanged,
        // for example a first category with fewer than three slash-separated pieces.
        try {
            if (!product.getCategories().isEmpty() && ((String) product.getCategories().get(0)).split("/").length > 1) {
                // The third piece of the first category path picks the layout. For "/A/Calzado",
                // splitting on "/" gives "", "A", "Calzado", so the American size label is shown;
                // any other third piece except Fragancias and Joyeria hides it with GONE.
                String category = ((String) product.getCategories().get(0)).split("/")[2];
                // Fragancias and Joyeria change the layout only when the first item has no colors.
                // The size label then becomes INVISIBLE, which keeps its space, and the add button
                // is re-anchored 40dp below the size list if that list is visible, otherwise below
                // the size prompt.
                if (!category.equalsIgnoreCase("Fragancias") && !category.equalsIgnoreCase("Joyeria")) {
                    if (category.equalsIgnoreCase("Calzado")) {
                        sub1.setVisibility(View.VISIBLE);
                    } else {
                        sub1.setVisibility(View.GONE);
                    }
                } else if (((ItemData) product.getItems().get(0)).getColors() == null) {
                    sub1.setVisibility(View.INVISIBLE);
                    ConstraintParams layoutParams = (ConstraintParams) this.btn.getLayoutParams();
                    layoutParams.topToTop = -1;
                    layoutParams.bottomToBottom = -1;
                    layoutParams.bottomToTop = -1;
                    // This check reads the size list before setupSizes has run, so it sees the
                    // visibility the list was inflated with.
                    if (sizes_list.getVisibility() == View.VISIBLE) {
                        layoutParams.topToBottom = R.id.list_sizes;
                    } else {
                        layoutParams.topToBottom = R.id.tvEligeSize;
                    }
                    layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0F,
                            context.getResources().getDisplayMetrics());
                    this.btn.setLayoutParams(layoutParams);
                }
            }
        } catch (Exception e) {}
        // selectedColorName becomes colorName or, when none was passed, the first color of the
        // item at selectedIndex. setupColorList looks for this name first.
        selectedColorName = colorName;
        if (colorName == null && product.getItems() != null && this.selectedIndex < product.getItems().size()) {
            ItemData item = (ItemData) product.getItems().get(this.selectedIndex);
            if (item.getColors() != null && !item.getColors().isEmpty()) {
                selectedColorName = (String) item.getColors().get(0);
            }
        }
        // The first active COLOR specification sets selectedColor to its first value, or to the
        // value named selectedColorName if one matches ignoring case. Without an active COLOR
        // specification, selectedColor stays null.
        if (product.getSkuSpecifications() != null) {
            for (ProductOption option : (List<ProductOption>) product.getSkuSpecifications()) {
                if (ImageLoader.hasName(option, "COLOR") && option.getField().isActive()) {
                    selectedColor = (ColorOption) option.getValues().get(0);
                    if (selectedColorName != null) {
                        for (ColorOption color : (List<ColorOption>) option.getValues()) {
                            if (color.getName().equalsIgnoreCase(selectedColorName)) {
                                selectedColor = color;
                                break;
                            }
                        }
                    }
                    break;
                }
            }
        } else {
            // Without specifications, the sheet fills its image from item 0's first image, and its
            // prices and sizes from the item at selectedIndex, right here.
            try {
                if (product.getItems() != null && !product.getItems().isEmpty() && product.getItems().get(0) != null) {
                    ((ImageRequest) com.bumptech.glide.a.d(context).r(((ProductImage) ((ItemData) product.getItems().get(0)).getImages().get(0)).getImageUrl()).j())
                            .L(this.img);
                }
            } catch (Exception e) {}
            // equals on boxed numbers compares type and value, so the regular-price style needs a
            // price and list price of the same boxed type. Otherwise, for example 799 against 999,
            // the list price shows struck through as "$999.00" and the price in red as "$799.00".
            if (((VariantPrice) ((ItemData) product.getItems().get(this.selectedIndex)).getPrices().get(0)).getOffer().getPrice()
                    .equals(((VariantPrice) ((ItemData) product.getItems().get(this.selectedIndex)).getPrices().get(0)).getOffer().getListPrice())) {
                ImageLoader.setTextColor(context, R.color.colorPrimaryDarkInverse, this.productPrice);
                this.productPrice.setText("$" + formatPrice("" + ((VariantPrice) ((ItemData) product.getItems().get(this.selectedIndex.intValue())).getPrices().get(0)).getOffer().getPrice()));
                this.productDiscount.setVisibility(View.GONE);
                setupSizes(product, sizes_list);
            } else {
                this.productDiscount.setText("$" + formatPrice("" + ((VariantPrice) ((ItemData) product.getItems().get(this.selectedIndex.intValue())).getPrices().get(0)).getOffer().getListPrice()));
                this.productDiscount.setPaintFlags(this.productDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                ImageLoader.setTextColor(context, R.color.colorPrimaryDarkInverse, this.productDiscount);
                this.productDiscount.setVisibility(View.VISIBLE);
                ImageLoader.setTextColor(context, R.color.red, this.productPrice);
                this.productPrice.setText("$" + formatPrice("" + ((VariantPrice) ((ItemData) product.getItems().get(this.selectedIndex.intValue())).getPrices().get(0)).getOffer().getPrice()));
                setupSizes(product, sizes_list);
            }
        }
        // With a color chosen, each active COLOR specification hands its values to setupColorList,
        // which sets sizeIndex, prices and sizes through setupColors. The image below is then read
        // from the item at sizeIndex, or from item 0 if that index is out of range.
        if (selectedColor != null) {
            for (ProductOption option : (List<ProductOption>) product.getSkuSpecifications()) {
                if (ImageLoader.hasName(option, "COLOR") && option.getField().isActive()) {
                    setupColorList(option.getValues(), colorsList);
                    int index;
                    if (sizeIndex.intValue() >= 0 && sizeIndex.intValue() < product.getItems().size()) {
                        index = sizeIndex;
                    } else {
                        index = 0;
                    }
                    // An item without images gives "" as the URL.
                    String imageUrl = ((ItemData) product.getItems().get(index)).getImages().isEmpty() ? ""
                            : ((ProductImage) ((ItemData) product.getItems().get(index)).getImages().get(0)).getImageUrl();
                    ((ImageRequest) com.bumptech.glide.a.d(context).r(imageUrl).j()).L(this.img);
                    // The size prompt is decided again from the second category, overriding what
                    // setupSizes just set. A two-piece path such as "A/Bolsas" yields "Bolsas" and
                    // hides the prompt; any other piece count takes piece 0, which is "" for a
                    // path starting with "/". Bolsas, Accesorios, Lociones and a description
                    // containing "Calcetines" all hide it.
                    if (product.getCategories().size() > 1 && ((String) product.getCategories().get(0)).split("/").length > 1) {
                        String[] parts = ((String) product.getCategories().get(1)).split("/");
                        String section;
                        if (parts.length == 2) {
                            section = parts[1];
                        } else {
                            section = parts[0];
                        }
                        if (!"Bolsas".equals(section) && !"Accesorios".equals(section)
                                && (product.getDescription() == null || !product.getDescription().contains("Calcetines"))
                                && !"Lociones".equals(section)) {
                            tvEligeSize.setVisibility(View.VISIBLE);
                        } else {
                            tvEligeSize.setVisibility(View.GONE);
                        }
                    }
                }
                if (ImageLoader.hasName(option, "TALLA ROPA") || ImageLoader.hasName(option, "TALLA CALZADO") || ImageLoader.hasName(option, "TALLA")) {
                    option.getField().isActive();
                }
            }
        } else if (product.getSkuSpecifications() != null) {
            // With no color chosen but specifications present, every active specification,
            // whatever its name, feeds setupColorList; setupColors then reads only
            // currentProduct's COLOR specification.
            for (ProductOption option : (List<ProductOption>) product.getSkuSpecifications()) {
                if (option.getField().isActive()) {
                    setupColorList(option.getValues(), colorsList);
                    int index;
                    if (sizeIndex.intValue() >= 0 && sizeIndex.intValue() < product.getItems().size()) {
                        index = sizeIndex;
                    } else {
                        index = 0;
                    }
                    ((ImageRequest) com.bumptech.glide.a.d(context).r(((ProductImage) ((ItemData) product.getItems().get(index)).getImages().get(0)).getImageUrl()).j())
                            .L(this.img);
                    // Here the section is the second piece when there are at least two pieces,
                    // otherwise "", and it is compared ignoring case. Fragancias, and an item
                    // description containing "Calcetines", also hide the prompt.
                    if (product.getCategories() != null
                            && (product.getCategories().size() > 1 && ((String) product.getCategories().get(0)).split("/").length > 1)) {
                        String[] parts = ((String) product.getCategories().get(1)).split("/");
                        String section;
                        if (parts.length > 1) {
                            section = parts[1];
                        } else {
                            section = "";
                        }
                        boolean isSocks = product.getItems() != null && !product.getItems().isEmpty()
                                && ((ItemData) product.getItems().get(index)).getDescription() != null
                                && ((ItemData) product.getItems().get(index)).getDescription().contains("Calcetines");
                        if (!section.equalsIgnoreCase("Bolsas") && !section.equalsIgnoreCase("Accesorios")
                                && !section.equalsIgnoreCase("Fragancias") && !isSocks) {
                            tvEligeSize.setVisibility(View.VISIBLE);
                        } else {
                            tvEligeSize.setVisibility(View.GONE);
                        }
                    }
                }
                if (ImageLoader.hasName(option, "TALLA ROPA") || ImageLoader.hasName(option, "TALLA CALZADO") || ImageLoader.hasName(option, "TALLA")) {
                    option.getField().isActive();
                }
            }
        } else {
            // Runs only when there are no specifications, the same case as the earlier else
            // branch, and fills the same views from the same items.
            try {
                ((ImageRequest) com.bumptech.glide.a.d(context).r(((ProductImage) ((ItemData) product.getItems().get(0)).getImages().get(0)).getImageUrl()).j()).L(this.img);
            } catch (Exception e) {}
            if (((VariantPrice) ((ItemData) product.getItems().get(this.selectedIndex)).getPrices().get(0)).getOffer().getPrice()
                    .equals(((VariantPrice) ((ItemData) product.getItems().get(this.selectedIndex)).getPrices().get(0)).getOffer().getListPrice())) {
                ImageLoader.setTextColor(context, R.color.colorPrimaryDarkInverse, this.productPrice);
                this.productPrice.setText("$" + formatPrice("" + ((VariantPrice) ((ItemData) product.getItems().get(this.selectedIndex.intValue())).getPrices().get(0)).getOffer().getPrice()));
                this.productDiscount.setVisibility(View.GONE);
                setupSizes(product, sizes_list);
            } else {
                this.productDiscount.setText("$" + formatPrice("" + ((VariantPrice) ((ItemData) product.getItems().get(this.selectedIndex.intValue())).getPrices().get(0)).getOffer().getListPrice()));
                this.productDiscount.setPaintFlags(this.productDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                this.productDiscount.setVisibility(View.VISIBLE);
                ImageLoader.setTextColor(context, R.color.colorPrimaryDarkInverse, this.productDiscount);
                ImageLoader.setTextColor(context, R.color.red, this.productPrice);
                this.productPrice.setText("$" + formatPrice("" + ((VariantPrice) ((ItemData) product.getItems().get(this.selectedIndex.intValue())).getPrices().get(0)).getOffer().getPrice()));
                setupSizes(product, sizes_list);
            }
        }
        // The add button's handler receives this adapter and the sheet.
        this.btn.setOnClickListener(new ClickRouter(13, this, dialog));
        dialog.setCancelable(false);
    }

    /** Actualiza imagen y precios del modal para la variante elegida */
    public final void showItemInModal(ItemData item) {
        // A null item leaves the sheet as it is.
        if (item == null) {
            return;
        }
        String imageUrl;
        // Only the item's first image is used; a missing or empty image list gives no URL and
        // keeps the current picture.
        if (item.getImages() != null && !item.getImages().isEmpty()) {
            imageUrl = ((ProductImage) item.getImages().get(0)).getImageUrl();
        } else {
            imageUrl = null;
        }
        Objects.toString(item.getColors());
        String previousUrl = lastImageUrl;
        if (imageUrl != null) {
            imageUrl.equals(previousUrl);
        }
        ImageView image = this.img;
        (image != null ? Integer.valueOf(System.identityHashCode(image)) : "null").toString();
        View imageView = this.img;
        if (imageView != null) {
            imageView.isAttachedToWindow();
        }
        // The picture is requested only when its URL differs from the last one sent, so moving
        // between sizes of one color that share a first image does not reload it. lastImageUrl is
        // updated as soon as the request is issued, not when it finishes.
        if (imageUrl != null && !imageUrl.equals(lastImageUrl)) {
            ((ImageRequest) com.bumptech.glide.a.d(context).r(imageUrl).j()).M(new ImageLoadListener(1)).L(this.img);
            lastImageUrl = imageUrl;
        }
        // The item must have at least one price entry. A null price or list price counts as 0.0,
        // so both null shows a single regular price of "$0.00".
        Number price = ((VariantPrice) item.getPrices().get(0)).getOffer().getPrice();
        Number listPrice = ((VariantPrice) item.getPrices().get(0)).getOffer().getListPrice();
        double listValue = 0.0;
        double priceValue;
        if (price != null) {
            priceValue = price.doubleValue();
        } else {
            priceValue = 0.0;
        }
        if (listPrice != null) {
            listValue = listPrice.doubleValue();
        }
        TextView priceView = this.productPrice;
        // Comparing doubles treats 799 and 799.0 as equal, unlike the boxed equals used when the
        // sheet opens. A price of 799.0 with a list price of 999.0 shows "$799.00" in red and
        // "$999.00" struck through; equal values show one price in the regular color and hide the
        // discount view.
        if (priceValue == listValue) {
            ImageLoader.setTextColor(context, R.color.colorPrimaryDarkInverse, priceView);
            this.productPrice.setText("$" + formatPrice("" + priceValue));
            this.productDiscount.setVisibility(View.GONE);
            return;
        }
        ImageLoader.setTextColor(context, R.color.red, priceView);
        this.productPrice.setText("$" + formatPrice("" + priceValue));
        this.productDiscount.setVisibility(View.VISIBLE);
        this.productDiscount.setPaintFlags(this.productDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        ImageLoader.setTextColor(context, R.color.colorPrimaryDarkInverse, this.productDiscount);
        this.productDiscount.setText("$" + formatPrice("" + listValue));
    }

    /**
     * Adds one item, the one at sizeIndex in currentProduct, to the session's cart through the
     * API. Precondition: currentProduct is set and sizeIndex points into its items.
     */
    public final void addToBag() {
        Integer zero = 0;
        Product product = this.currentProduct;
        ProgressBar bar = this.progressBar;
        Activity activity = this.activity;
        // A null currentProduct or a sizeIndex of -1 resets sizeIndex to 0, shows the
        // unavailable-size toast and hides the progress bar. An empty item list, or an index past
        // its end, only hides the bar.
        if (product != null && this.sizeIndex.intValue() != -1) {
            if (this.currentProduct.getItems() != null && !this.currentProduct.getItems().isEmpty()) {
                if (this.sizeIndex.intValue() < this.currentProduct.getItems().size()) {
                    // cachedList on the getInstance2 session is cleared before the cart item is
                    // built with session.cachedList.
                    SessionManager2.getInstance2().cachedList = null;
                    CartRequest request = new CartRequest();
                    ArrayList items = new ArrayList<>();
                    if (this.currentProduct.getItems().size() > this.sizeIndex.intValue()) {
                        // One CartItem is built from the id of the item at sizeIndex, and that
                        // same item is stored as session.selectedItem.
                        items.add(new CartItem(Integer.valueOf(1), zero, ((ItemData) this.currentProduct.getItems().get(this.sizeIndex.intValue())).getItemId(), session.cachedList));
                        request.setItems(items);
                        session.selectedItem = (ItemData) this.currentProduct.getItems().get(this.sizeIndex);
                        // Analytics failures are dropped so the cart request is still made.
                        try {
                            ArrayList events = new ArrayList<>();
                            events.add(new AnalyticsItem(3, this.currentProduct));
                            ServiceLocator.getInstance().logEvents(events);
                            events.toString();
                        } catch (Exception add) {}
                        // The bar is shown and the method returns right after enqueueing, so on
                        // this path the bar is not hidden here; the response handler receives this
                        // adapter.
                        MyTools.showProgress(activity, bar);
                        API api = (API) ApiClient.getInstance().api;
                        SessionManager2 current = session;
                        // Token, account id and order form id are read from the static session at
                        // call time.
                        api.addToCart(current.token, current.accountId, "cyvabex", current.orderFormId, request).enqueue(new MultiTypeHandler(4, this));
                        return;
                    }
                    MyTools.hideProgress(activity, bar);
                    MessageToaster.make(R.style.mytoast_success, context,
                            "La talla que seleccionaste no se encuentra disponbile por el momento.").show();
                    return;
                }
                MyTools.hideProgress(activity, bar);
                return;
            }
            MyTools.hideProgress(activity, bar);
            return;
        }
        this.sizeIndex = zero;
        MessageToaster.make(R.style.mytoast_success, context, "La talla que seleccionaste no se encuentra disponbile por el momento.").show();
        MyTools.hideProgress(activity, bar);
    }

    /** Obtiene el producto por posición, compensando si hay header de búsqueda */
    public final Product getProductAt(int adapterPosition) {
        // Without a header, the position is the list index, and any position outside the list
        // gives null.
        if (!hasSizeHeader()) {
            if (products == null || adapterPosition < 0 || adapterPosition >= products.size()) return null;
            return (Product) products.get(adapterPosition);
        }
        // The header row prefers the first product inside the header, then the header's single
        // product, then the first list product; it gives null only when all three are missing.
        if (adapterPosition == 0) {
            HomePageBannerItem hdr = searchHeader;
            if (hdr != null) {
                // Si el header trae el producto dentro, úsalo
                if (hdr.getProducts() != null && !searchHeader.getProducts().isEmpty()) return (Product) searchHeader.getProducts().get(0);
                if (searchHeader.getProduct() != null) return searchHeader.getProduct();
            }
            // fallback al primer producto real si existe
            if (products != null && !products.isEmpty()) return (Product) products.get(0);
            return null;
        }
        // Other rows subtract one. With a header and three products, positions 1 to 3 map to
        // indexes 0 to 2.
        int realIndex = adapterPosition - 1;
        if (products == null || realIndex < 0 || realIndex >= products.size()) return null;
        return (Product) products.get(realIndex);
    }

    /**
     * Does nothing without a profile. Otherwise each call enqueues one stock request, and both
     * normal and category binds call it, so every such bind sends a request.
     */
    public final void loadStockStatus() {
        if (session.profile != null) {
            API api = (API) ApiClient.getInstance().api;
            SessionManager2 current = session;
            api.getStock(current.token, current.accountId, "cyvabex", new ProfileRequest(current.profile.getProfileId()))
                    .enqueue(new TaggedHolder3(7, this));
        }
    }

    /**
     * A header whose image URL is null, empty or only spaces counts as absent, and the row count
     * and view types then ignore it.
     */
    public final boolean hasSizeHeader() {
        HomePageBannerItem header = searchHeader;
        return header != null && header.getImageUrl() != null && !searchHeader.getImageUrl().trim().isEmpty();
    }

    @Override
    public final int getItemCount() {
        // Siempre empezamos desde la lista base de productos
        int base = products != null ? products.size() : 0;

        // Si el header está presente, agrega +1
        if (hasSizeHeader()) {
            // With a null product list this is 1, the header row alone.
            return base + 1;
        }

        return base;
    }

    /**
     * The position doubles as the id, so ids follow rows rather than products when the list
     * changes.
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * Example in grid mode 2 with a header: position 0 is normal, and position 5 has effective
     * position 4 and becomes a category row, as do 10 and 15. Without a header the category rows
     * are 4, 9 and 14.
     */
    @Override
    public final int getItemViewType(int position) {
        // La posición 0 con header de búsqueda usa el layout normal
        if (hasSizeHeader() && position == 0) {
            return TYPE_NORMAL;
        }

        // Ajustar índice si tiene header
        int effectivePosition = hasSizeHeader() ? position - 1 : position;

        // En la cuadrícula de 2, cada quinta posición es de categoría
        if (gridMode == 2) {
            if (effectivePosition % 5 != 4) return TYPE_NORMAL;
        } else if (gridMode == 4) {
            return TYPE_MINI;
        }

        return TYPE_CATEGORY;
    }

    /** Arma la lista de colores del modal y selecciona el color pedido o el primero disponible */
    public final void setupColors(List colors, RecyclerView view, String colorName) {
        // product is captured for the listener and for setupSizes, while the scans below read
        // currentProduct directly.
        Product product = currentProduct;
        ArrayList colorItems = new ArrayList<>();
        Iterator iterator = colors.iterator();
        ItemData matchedItem = null;
        String matchedName = null;
        int selectedPosition = 0;
        // For each requested color, every available item whose first color matches, ignoring case,
        // contributes the catalog entry with the same name, with "Metálico" compared as
        // "Metalico"; each catalog entry is added only once. The first such item that also fits
        // colorName (any color when colorName is null) and has an available first offer becomes
        // the match.
        while (iterator.hasNext()) {
            ColorOption color = (ColorOption) iterator.next();
            for (ItemData item : (List<ItemData>) currentProduct.getItems()) {
                if (item != null && item.isAvailable() && item.getColors() != null && !item.getColors().isEmpty()
                        && ((String) item.getColors().get(0)).equalsIgnoreCase(color.getName())) {
                    for (ColorItem colorItem : (List<ColorItem>) session.colorCatalog) {
                        if ((colorItem.getName().equalsIgnoreCase("Met\u00e1lico") ? "Metalico" : colorItem.getName()).equalsIgnoreCase(color.getName())
                                && !colorItems.contains(colorItem)) {
                            colorItems.add(colorItem);
                            break;
                        }
                    }
                    if ((colorName == null || color.getName().equalsIgnoreCase(colorName)) && item.getPrices() != null && !item.getPrices().isEmpty()
                            && ((VariantPrice) item.getPrices().get(0)).getOffer().isAvailable() && matchedItem == null) {
                        matchedName = color.getName();
                        matchedItem = item;
                    }
                }
            }
        }
        // Second pass, only when a color was requested: it trims both names, no longer requires
        // item.isAvailable(), and still needs an available first offer.
        if (matchedItem == null && colorName != null) {
            for (ItemData item : (List<ItemData>) currentProduct.getItems()) {
                if (item.getColors() != null && !item.getColors().isEmpty()
                        && ((String) item.getColors().get(0)).trim().equalsIgnoreCase(colorName.trim()) && item.getPrices() != null
                        && !item.getPrices().isEmpty() && ((VariantPrice) item.getPrices().get(0)).getOffer().isAvailable()) {
                    matchedName = colorName;
                    matchedItem = item;
                    break;
                }
            }
        }
        // sin variante disponible: se toma la del color pedido aunque no tenga stock
        boolean matchedWithoutStock = false;
        // Third pass: takes the first item in the requested color whatever its stock. The flag
        // keeps colorName as it was passed instead of replacing it with matchedName.
        if (matchedItem == null && colorName != null) {
            for (ItemData item : (List<ItemData>) currentProduct.getItems()) {
                if (item.getColors() != null && !item.getColors().isEmpty()
                        && ((String) item.getColors().get(0)).trim().equalsIgnoreCase(colorName.trim())) {
                    matchedItem = item;
                    matchedWithoutStock = true;
                    break;
                }
            }
        }
        // Otherwise colorName becomes the matched name. That is null when nothing matched, which
        // then skips all the setup below.
        if (!matchedWithoutStock) {
            colorName = matchedName;
        }
        // Nothing changes unless a catalog entry, an item and a name were all found. selectedColor
        // becomes the active COLOR value with that name.
        if (!colorItems.isEmpty() && matchedItem != null && colorName != null) {
            for (ProductOption option : (List<ProductOption>) currentProduct.getSkuSpecifications()) {
                if (option.getField().getName().equalsIgnoreCase("COLOR") && option.getField().isActive()) {
                    for (ColorOption color : (List<ColorOption>) option.getValues()) {
                        if (color.getName().equalsIgnoreCase(colorName)) {
                            selectedColor = color;
                            break;
                        }
                    }
                }
            }
            // indexOf relies on equals. sizeIndex must be set before showItemInModal and
            // setupSizes, which read it together with selectedColor.
            sizeIndex = currentProduct.getItems().indexOf(matchedItem);
            // Only chips whose name equals colorName, ignoring case, are flagged selected; the
            // Metalico rename is not applied to this comparison.
            for (ColorItem colorItem : (ArrayList<ColorItem>) colorItems) {
                colorItem.selected = colorItem.getName().equalsIgnoreCase(colorName);
            }
            ColorSelectionListener listener = new ColorSelectionListener(this, product, colorItems, 14);
            // The sheet's color list gets a fresh adapter, and colorAdapter points at it.
            view.setAdapter(colorAdapter = new ColorAdapter(colorItems, context, listener, true));
            view.setVisibility(View.VISIBLE);
            showItemInModal(matchedItem);
            setupSizes(product, sizes_list);
            // selectedPosition stays 0 when no chip carries the final color name, and that index
            // is what the listener's onColorSelected receives.
            for (int i = 0; i < colorItems.size(); i++) {
                if (((ColorItem) colorItems.get(i)).getName().equalsIgnoreCase(colorName)) {
                    selectedPosition = i;
                    break;
                }
            }
            listener.onColorSelected(selectedPosition);
        }
    }

    /** Indica si la promoción actual aplica al producto actual */
    public final boolean hasPromotion() {
        // A tag match returns true at once. Otherwise the rules below read currentPromotion,
        // currentProduct and the four filter lists, which must be non-null, and every path that
        // does not return earlier ends in true.
        if (!matchesTagFilter()) {
            // A section match goes to the tag check when tag filters exist; otherwise it ends in
            // true.
            if (matchesSectionFilter()) {
                if (!tagFilters.isEmpty()) {
                    return matchesTagFilter();
                }
            } else {
                // inCluster is true when the product's cluster map holds the id of any of the
                // promotion's clusters. A promotion without clusters, or any exception, gives
                // false.
                boolean inCluster = false;
                try {
                    ArrayList matches = new ArrayList<>();
                    if (currentPromotion.getClusters() != null && !currentPromotion.getClusters().isEmpty()) {
                        for (Product2.NamedReference cluster : (List<Product2.NamedReference>) currentPromotion.getClusters()) {
                            if (currentProduct.getProductClusters().containsKey(cluster.getId())) {
                                matches.add(cluster.getId());
                                break;
                            }
                        }
                        inCluster = !matches.isEmpty();
                    }
                } catch (Exception e) {
                    inCluster = false;
                }
                // Example: a product in one of the promotion's clusters, with all four filter
                // lists empty, passes every branch without returning and gets true.
                if (inCluster) {
                    if (!categoryFilters.isEmpty()) {
                        if (matchesCategoryFilter()) {
                            if (!brandFilters.isEmpty()) {
                                if (matchesBrandFilter() && matchesSectionFilter()) {
                                    return matchesTagFilter();
                                }
                            } else {
                                if (!sectionFilters.isEmpty()) {
                                    if (matchesSectionFilter()) {
                                        return matchesTagFilter();
                                    }
                                    return matchesTagFilter();
                                }
                                if (!tagFilters.isEmpty()) {
                                    return matchesTagFilter();
                                }
                            }
                        }
                    } else if (!brandFilters.isEmpty()) {
                        boolean brandMatch = matchesBrandFilter();
                        ArrayList sections = sectionFilters;
                        if (brandMatch) {
                            if (!sections.isEmpty() && matchesSectionFilter()) {
                                return matchesTagFilter();
                            }
                        } else if (!sections.isEmpty()) {
                            if (matchesSectionFilter() && !tagFilters.isEmpty()) {
                                return matchesTagFilter();
                            }
                        } else if (!tagFilters.isEmpty()) {
                            return matchesTagFilter();
                        }
                    } else if (!sectionFilters.isEmpty()) {
                        if (matchesSectionFilter() && !tagFilters.isEmpty()) {
                            return matchesTagFilter();
                        }
                    } else if (!tagFilters.isEmpty()) {
                        return matchesTagFilter();
                    }
                } else if (matchesBrandFilter()) {
                    // Outside the clusters, a brand match returns true unless section and tag
                    // filters both exist and the section matches; in that case the tag check
                    // decides.
                    if (!sectionFilters.isEmpty() && matchesSectionFilter() && !tagFilters.isEmpty()) {
                        return matchesTagFilter();
                    }
                } else {
                    // A promotion with no clusters and empty filter lists ends here with false,
                    // because each match method returns false for an empty list.
                    if (!matchesCategoryFilter()) {
                        return false;
                    }
                    if (!brandFilters.isEmpty()) {
                        if (matchesBrandFilter() && !sectionFilters.isEmpty() && matchesSectionFilter() && !tagFilters.isEmpty()) {
                            return matchesTagFilter();
                        }
                    } else if (!sectionFilters.isEmpty()) {
                        if (matchesSectionFilter() && !tagFilters.isEmpty()) {
                            return matchesTagFilter();
                        }
                    } else if (!tagFilters.isEmpty()) {
                        return matchesTagFilter();
                    }
                }
            }
        }
        return true;
    }

    public final boolean matchesBrandFilter() {
        try {
            ArrayList matches = new ArrayList<>();
            // Walks the brand ids until one equals the product's brand id as text; no match
            // returns false. A match returns true for an including promotion and false for an
            // excluding one. For example, filters "12" and "40" with product brand 40 stop at
            // "40". An exception, such as a null currentPromotion, gives false.
            if (!brandFilters.isEmpty()) {
                Iterator iterator = brandFilters.iterator();
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }
                    String brand = (String) iterator.next();
                    // Concatenating with "" turns a numeric brand id into text so it can be
                    // compared with the string ids.
                    String brandId = "" + currentProduct.getBrandID();
                    if (brandId.equals(brand)) {
                        matches.add(brandId);
                    }
                } while (matches.isEmpty());
                if (currentPromotion.isBrandIncluded()) {
                    return !matches.isEmpty();
                }
                return matches.isEmpty();
            }
        } catch (Exception e) {}
        return false;
    }

    public final boolean matchesCategoryFilter() {
        try {
            ArrayList matches = new ArrayList<>();
            // Each filter id is compared with every non-empty piece of the product's first
            // category id path. For "/3/17/" and filter "17", the pieces are "3" and "17", so it
            // matches. A match returns the promotion's category inclusion flag; no match, no
            // category ids or an exception give false.
            if (!categoryFilters.isEmpty()) {
                for (String category : (ArrayList<String>) categoryFilters) {
                    if (currentProduct.getCategoryIds() != null && !currentProduct.getCategoryIds().isEmpty()) {
                        for (String part : ((String) currentProduct.getCategoryIds().get(0)).split("/")) {
                            if (!part.isEmpty() && part.equals(category)) {
                                matches.add(part);
                            }
                        }
                    }
                }
                if (!matches.isEmpty()) {
                    if (!currentPromotion.isCategoryIncluded()) {
                        return matches.isEmpty();
                    }
                    if (!matches.isEmpty()) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {}
        return false;
    }

    public final boolean matchesSectionFilter() {
        try {
            ArrayList matches = new ArrayList<>();
            // Section ids are compared exactly with the product id itself. A match returns the
            // section inclusion flag; anything else gives false.
            if (!sectionFilters.isEmpty()) {
                for (String section : (ArrayList<String>) sectionFilters) {
                    if (currentProduct.getProductId().equals(section)) {
                        matches.add(currentProduct.getProductId());
                    }
                }
                if (!matches.isEmpty()) {
                    if (!currentPromotion.isSectionIncluded()) {
                        return matches.isEmpty();
                    }
                    if (!matches.isEmpty()) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {}
        return false;
    }

    public final boolean matchesTagFilter() {
        try {
            ArrayList matches = new ArrayList<>();
            // Only the first tag id is read. The result is false when any item's id equals it and
            // true otherwise, so tags "501" and "777" against items "500" and "501" give false,
            // while a single item "900" gives true. An empty tag list gives false, and an empty
            // item list throws at get(0), which also gives false.
            if (!tagFilters.isEmpty()) {
                Iterator iterator = tagFilters.iterator();
                if (iterator.hasNext()) {
                    String tag = (String) iterator.next();
                    for (ItemData item : (List<ItemData>) currentProduct.getItems()) {
                        if (item.getItemId().equals(tag)) {
                            return false;
                        }
                    }
                    matches.add((ItemData) currentProduct.getItems().get(0));
                    return true;
                }
            }
            if (!matches.isEmpty()) {
                if (!currentPromotion.isTagIncluded()) {
                    return matches.isEmpty();
                }
                if (!matches.isEmpty()) {
                    return true;
                }
            }
        } catch (Exception e) {}
        return false;
    }

    /** Arma la lista de tallas del color seleccionado en el modal */
    public final void setupSizes(Product product, RecyclerView view) {
        // When sizeIndex is outside the product's items nothing happens, and the views keep their
        // current state.
        if (product.getItems() != null && sizeIndex.intValue() >= 0 && sizeIndex.intValue() < product.getItems().size()) {
            ItemData selectedItem = (ItemData) product.getItems().get(sizeIndex);
            if (selectedItem != null) {
                String name = selectedItem.getName();
                // A name with "Talla:" (space optional) followed by ÚNICA, UNICA, Unitalla, SIN,
                // OS or NOSZ, in any case, counts as one size. One-size names, names containing
                // any of the listed words, and names containing any "-" hide the list and the
                // prompt; "Vestido Talla: M" keeps them.
                boolean oneSize = name.matches("(?i).*Talla: ?(\u00daNICA|UNICA|Unitalla|SIN|OS|NOSZ).*");
                if (!oneSize && !name.contains("Anillo") && !name.contains("Collar") && !name.contains("Fragancia")
                        && !name.contains("Funda") && !name.contains("Vela") && !name.contains("Brazalete")
                        && !name.contains("Guess ECO") && !name.contains("Body") && !name.contains("Bolsa")
                        && !name.contains("Monedero") && !name.contains("Reloj") && !name.contains("ONE") && !name.contains("-")) {
                    ArrayList sizes = new ArrayList<>();
                    ArrayList unavailableSizes = new ArrayList<>();
                    String firstAvailable = null;
                    try {
                        for (ItemData item : (List<ItemData>) product.getItems()) {
                            // Only items whose first color equals selectedColor's name, ignoring
                            // case, contribute. Each size is the item's first size, trimmed, or
                            // else its name with "talla:" (any case) and "GIFT CARD" removed.
                            if (selectedColor != null && item.getColors() != null && !item.getColors().isEmpty()
                                    && selectedColor.getName().equalsIgnoreCase((String) item.getColors().get(0))) {
                                boolean available = item.getPrices() != null && !item.getPrices().isEmpty() && ((VariantPrice) item.getPrices().get(0)).getOffer().isAvailable();
                                String size;
                                if (item.getSizes() != null && !item.getSizes().isEmpty()) {
                                    size = ((String) item.getSizes().get(0)).trim();
                                } else {
                                    String itemName = item.getName();
                                    if (itemName == null) {
                                        size = "";
                                    } else {
                                        size = itemName.replaceAll("(?i)talla:", "").replace("GIFT CARD", "").trim();
                                    }
                                }
                                if (size != null) {
                                    sizes.add(size);
                                    // Unavailable sizes still go into the list but are also
                                    // recorded separately. firstAvailable is the first available
                                    // size in item order.
                                    if (!available) {
                                        unavailableSizes.add(size);
                                        continue;
                                    }
                                    if (firstAvailable == null) {
                                        firstAvailable = size;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A failure stops collecting and keeps what was gathered so far.
                        e.printStackTrace();
                    }
                    // respeta el orden de las especificaciones del producto
                    try {
                        // Sizes keep their collected order, but only those equal to some
                        // specification value name survive. With collected "M", "S", "XL" and
                        // values "S", "M", the list becomes "M", "S". If none match, the list is
                        // left unchanged.
                        Set ordered = new LinkedHashSet<>();
                        for (ProductOption option : (List<ProductOption>) product.getSkuSpecifications()) {
                            for (String size : (ArrayList<String>) sizes) {
                                for (ColorOption value : (List<ColorOption>) option.getValues()) {
                                    if (value.getName().equals(size)) {
                                        ordered.add(size);
                                    }
                                }
                            }
                        }
                        if (!ordered.isEmpty()) {
                            sizes.clear();
                            sizes.addAll(ordered);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Removes repeats, keeping the first occurrence of each size.
                    LinkedHashSet unique = new LinkedHashSet<>(sizes);
                    sizes.clear();
                    sizes.addAll(unique);
                    List sizeOrder = Arrays.asList(new String[]{"0-3M", "3-6M", "6-9M", "12M", "18M", "2T", "3T", "XS",
                            "XCH", "ECH", "S", "CH", "M", "L", "G", "XL", "EG", "XG", "XXL", "XXG", "2XL", "2XG",
                            "XXXL", "XXXG", "3XL", "3XG", "4XL", "4XG", "5XL", "5XG", "6XL", "6XG", "7XL", "7XG"});
                    ArrayList letterSizes = new ArrayList<>();
                    ArrayList numericSizes = new ArrayList<>();
                    ArrayList otherSizes = new ArrayList<>();
                    // Sizes whose upper-case form appears in sizeOrder go first, sorted by
                    // SizeRankFunction over that list; plain numbers follow in numeric order;
                    // anything else keeps its order at the end. "10", "M", "7.5", "Único" becomes
                    // "M", "7.5", "10", "Único".
                    for (String size : (ArrayList<String>) sizes) {
                        if (sizeOrder.contains(size.toUpperCase())) {
                            letterSizes.add(size);
                            continue;
                        }
                        if (size.matches("^\\d+(\\.\\d+)?$")) {
                            try {
                                numericSizes.add(Double.valueOf(Double.parseDouble(size)));
                                continue;
                            } catch (NumberFormatException e) {
                                continue;
                            }
                        }
                        otherSizes.add(size);
                    }
                    letterSizes.sort(Comparator.comparingInt(new SizeRankFunction(2, sizeOrder)));
                    Collections.sort(numericSizes);
                    sizes.clear();
                    sizes.addAll(letterSizes);
                    for (Double number : (ArrayList<Double>) numericSizes) {
                        // Numbers go back to text through Double.toString with ".0" removed, so
                        // "8", read as 8.0, prints as "8", and 7.5 stays "7.5".
                        sizes.add(number.toString().replace(".0", ""));
                    }
                    sizes.addAll(otherSizes);
                    // A size marked unavailable for any item of the color is removed from the
                    // available set, even if another item of that color has it in stock.
                    Set availableSet = new LinkedHashSet<>(sizes);
                    availableSet.removeAll(unavailableSizes);
                    ArrayList availableSizes = new ArrayList<>(availableSet);
                    FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
                    manager.j1(0);
                    manager.k1();
                    if (manager.r != 2) {
                        manager.r = 2;
                        manager.x0();
                    }
                    manager.i1(0);
                    view.setLayoutManager(manager);
                    // The adapter lists every size and also receives the available subset.
                    SizeAdapter sizeAdapter = new SizeAdapter(sizes, availableSizes, context, new SizeClickListener(this, sizes, availableSizes, product, 1));
                    sizeAdapter.setAvailableSizes(availableSizes);
                    view.setAdapter(sizeAdapter);
                    // The prompt shows for zero sizes or several, and hides for exactly one.
                    tvEligeSize.setVisibility(sizes.size() != 1 ? View.VISIBLE : View.GONE);
                    // The first available size is preselected when there is one.
                    if (firstAvailable != null && !firstAvailable.isEmpty()) {
                        sizeAdapter.selectSize(firstAvailable);
                    }
                } else {
                    view.setVisibility(View.GONE);
                    tvEligeSize.setVisibility(View.GONE);
                }
            }
        }
    }

    /** Elige el color inicial (el guardado o el primero con stock) y arma la lista */
    public final void setupColorList(List colors, RecyclerView view) {
        // A null or empty list leaves the sheet untouched. Otherwise the saved selectedColorName
        // wins when it matches after trimming, ignoring case (" Negro " matches "negro"); next
        // comes the first color with an available priced item; last, setupColors runs with no
        // name. Each path calls setupColors exactly once, and that call may still replace
        // selectedColor.
        if (colors != null && !colors.isEmpty()) {
            if (selectedColorName != null) {
                for (ColorOption color : (List<ColorOption>) colors) {
                    if (!color.getName().trim().equalsIgnoreCase(selectedColorName.trim())) {
                        continue;
                    }
                    selectedColor = color;
                    setupColors(colors, view, color.getName());
                    return;
                }
            }
            for (ColorOption color : (List<ColorOption>) colors) {
                for (ItemData item : (List<ItemData>) currentProduct.getItems()) {
                    if (item != null && item.getColors() != null && !item.getColors().isEmpty()
                            && ((String) item.getColors().get(0)).equalsIgnoreCase(color.getName()) && item.getPrices() != null && !item.getPrices().isEmpty()
                            && ((VariantPrice) item.getPrices().get(0)).getOffer().isAvailable()) {
                        selectedColor = color;
                        setupColors(colors, view, color.getName());
                        return;
                    }
                }
            }
            setupColors(colors, view, null);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder mainHolder, final int holdPosition) {
        // Index of the item the row shows: 0 unless a scan or selectedVariants picks another.
        Integer index22 = 0;
        // One-based position used by the category banner rule.
        int bannerPosition = holdPosition + 1;
        getItemCount();

        // getProductAt applies the header shift. A row without a product is hidden and gets no
        // data or listeners.
        final Product product = getProductAt(holdPosition);
        if (product == null) {
            mainHolder.itemView.setVisibility(View.GONE);
            return;
        }

        SearchResultFragment fallbackListener = listFragment;
        HashMap<Integer, String> labels = positionLabels;
        HashMap<Integer, Integer> variants = selectedVariants;
        ArrayList<Product2> clusterList = promotionItems;

        switch (mainHolder.getItemViewType()) {
            case TYPE_NORMAL: {
                final ProductHolder productHolder = (ProductHolder) mainHolder;

                RecyclerView sustainableBtn = productHolder.badgesList;
                TextView brandTxt = productHolder.flagText;
                RecyclerView recyclerColors = productHolder.discountsList;
                TextView type2 = productHolder.oldPriceText;
                RecyclerView alertTxt2 = productHolder.highlightsList;
                TextView usTxt = productHolder.priceText;
                ImageView hero_sm = productHolder.image;

                // Every normal bind overwrites currentProduct, which the promotion match methods
                // and the color chip scan below read.
                productHolder.product = product;
                this.currentProduct = product;

                // The scan counts only priced items, as the sheet does. Example: with
                // selectedVariants {3: 2} and four items, row 3 uses item 2.
                if (product.getItems() != null && !productHolder.product.getItems().isEmpty()) {
                    Iterator iterator = productHolder.product.getItems().iterator();
                    Integer counter = index22;
                    while (iterator.hasNext()) {
                        ItemData item = (ItemData) iterator.next();
                        if (item != null && item.getPrices() != null && !item.getPrices().isEmpty()) {
                            VariantPrice vp = (VariantPrice) item.getPrices().get(0);
                            if (vp.getOffer() != null && vp.getOffer().isAvailable()) {
                                index22 = counter;
                                break;
                            }
                            counter = counter + 1;
                        }
                    }
                    if (variants.containsKey(holdPosition)
                            && variants.get(holdPosition) < productHolder.product.getItems().size()) {
                        index22 = variants.get(holdPosition);
                    }
                }

                // Banner especial solo si hay searchHeader visible en esta fila
                boolean showProductImage = true;
                // On the header row, a failure while loading the header media also stops the
                // product image from loading.
                if (holdPosition == 0) {
                    try {
                        if (hasSizeHeader()) {
                            showProductImage = false;
                            hero_sm.setVisibility(View.VISIBLE);
                            View viewToHide;
                            viewToHide = productHolder.infoContainer;
                            if (viewToHide != null) viewToHide.setVisibility(View.GONE);
                            viewToHide = productHolder.nameContainer;
                            if (viewToHide != null) viewToHide.setVisibility(View.GONE);
                            viewToHide = productHolder.priceContainer;
                            if (viewToHide != null) viewToHide.setVisibility(View.GONE);

                            String link = searchHeader.getImageUrl();
                            if (link != null && !link.isEmpty()) {
                                com.bumptech.glide.a.d(context).n(hero_sm);
                                hero_sm.setImageDrawable(null);

                                // The loading path is picked from the link text: ".gif", then
                                // ".mp4", otherwise a still image. The drawable is cleared first
                                // so a recycled row does not keep its previous picture while the
                                // new one loads.
                                if (link.contains(".gif")) {
                                    ((ImageRequest) ((ImageRequest) com.bumptech.glide.a.d(context)
                                            .k()
                                            .N(link)
                                            .v(new UrlSignature(link)))
                                            .o(R.color.white))
                                            .O(CappedSet.crossFade())
                                            .L(hero_sm);
                                } else if (link.contains(".mp4")) {
                                    BaseImageRequest videoRequest = (ImageRequest) com.bumptech.glide.a.d(context)
                                            .i()
                                            .N(link)
                                            .v(new UrlSignature(link));
                                    ((ImageRequest) ((ImageRequest) videoRequest.u(VideoDecoderOptions.FRAME_TIME, 1000000L))
                                            .o(R.color.white))
                                            .L(hero_sm);
                                } else {
                                    ((ImageRequest) ((ImageRequest) com.bumptech.glide.a.d(context)
                                            .r(link)
                                            .v(new UrlSignature(link)))
                                            .o(R.color.white))
                                            .O(CappedSet.crossFade())
                                            .L(hero_sm);
                                }
                            }
                        }
                    } catch (Exception e2) {
                        showProductImage = false;
                    }
                }
                if (showProductImage) {
                    try {
                        // Shows the first image of the chosen item. A missing item or image leaves
                        // the view as it was, and any exception is dropped.
                        if (productHolder.product.getItems() != null && (!productHolder.product.getItems().isEmpty() && index22 < productHolder.product.getItems().size())) {
                            List images = ((ItemData) productHolder.product.getItems().get(index22)).getImages();
                            if (images != null && !images.isEmpty()) {
                                ((ImageRequest) ((ImageRequest)
                                        com.bumptech.glide.a.d(context)
                                                .r(((ProductImage) images.get(0)).getImageUrl())
                                                .j())
                                        .o(R.color.white))
                                        .O(CappedSet.crossFade())
                                        .L(hero_sm);
                            }
                        }
                    } catch (Exception e) { }
                }

                // A favorites failure is printed and leaves the button's previous selected state
                // in place.
                try {
                    if (session.favorites.isFavorite(product.getProductId())) {
                        productHolder.favoriteButton.setSelected(true);
                    } else {
                        productHolder.favoriteButton.setSelected(false);
                    }
                } catch (Exception e3) { e3.printStackTrace(); }

                // Holders are recycled, so every optional view is reset here before the code below
                // turns on only what this product needs.
                type2.setVisibility(View.GONE);
                usTxt.setVisibility(View.VISIBLE);
                brandTxt.setVisibility(View.GONE);
                productHolder.tagContainer.setVisibility(View.GONE);
                productHolder.ecoBadgeImage.setVisibility(View.GONE);
                productHolder.promoContainer.setVisibility(View.GONE);
                sustainableBtn.setVisibility(View.GONE);
                productHolder.extraContainer.setVisibility(View.GONE);
                productHolder.clusterBadgeImage.setVisibility(View.GONE);
                productHolder.promotionsList.setVisibility(View.GONE);
                recyclerColors.setVisibility(View.GONE);
                alertTxt2.setVisibility(View.GONE);

                this.loadStockStatus();

                // The product name is shown with one fixed word upper-cased.
                productHolder.nameText.setText(productHolder.product.getProductName().replace("Guess", "GUESS"));

                if (productHolder.product != null
                        && productHolder.product.getProductName() != null
                        && !productHolder.product.getProductName().isEmpty()
                        && productHolder.product.getProductName().equals("GIFT CARD")) {
                    productHolder.favoriteButton.setVisibility(View.GONE);
                }

                if (productHolder.product.getFlag() != null && !productHolder.product.getFlag().isEmpty()) {
                    brandTxt.setText((CharSequence) productHolder.product.getFlag().get(0));
                    brandTxt.setVisibility(View.VISIBLE);
                }

                // The badge comes from the first session cluster that the product belongs to (ids
                // compared as text keys) and whose badge type is "marco", "texto" or "text"; later
                // matches are ignored. An image-format badge goes to both badge image views.
                try {
                    Product2 clusterEco = null;
                    Boolean sustainable = Boolean.FALSE;
                    new ArrayList<>();
                    for (Product2 c : (List<Product2>) session.clusters) {
                        if (productHolder.product.getProductClusters().containsKey(c.getId() + "") && c.getBadge() != null) {
                            if (c.getBadge().getType().equals("marco")
                                    || c.getBadge().getType().equals("texto") || c.getBadge().getType().equals("text")) {
                                if (!sustainable) {
                                    sustainable = Boolean.TRUE;
                                    clusterEco = c;
                                }
                            }
                        }
                    }
                    if (sustainable && clusterEco != null) {
                        if (clusterEco.getBadge().getFormat().equals("image")) {
                            ((ImageRequest) ((ImageRequest)
                                    com.bumptech.glide.a.d(context)
                                            .r(clusterEco.getBadge().getUrl())
                                            .j())
                                    .o(R.color.sustainable))
                                    .O(CappedSet.crossFade())
                                    .L(productHolder.ecoBadgeImage);
                        }
                        if (clusterEco.getBadge().getFormat().equals("image")) {
                            ((ImageRequest) ((ImageRequest)
                                    com.bumptech.glide.a.d(context)
                                            .r(clusterEco.getBadge().getUrl())
                                            .j())
                                    .o(R.color.red))
                                    .O(CappedSet.crossFade())
                                    .L(productHolder.clusterBadgeImage);
                        }
                    }
                    // Highlight values come from the product's cluster highlight map; an empty map
                    // hides the list.
                    ArrayList badges = new ArrayList<>(productHolder.product.getClusterHighlights().values());
                    if (!badges.isEmpty()) {
                        alertTxt2.setVisibility(View.VISIBLE);
                        alertTxt2.setLayoutManager(new LinearLayoutManager(1, false));
                        alertTxt2.setAdapter(new BadgeAdapter(badges, context, Boolean.FALSE));
                        alertTxt2.setVisibility(View.VISIBLE);
                    } else {
                        alertTxt2.setVisibility(View.GONE);
                    }
                } catch (Exception e4) { e4.printStackTrace(); }

                // texto de las promociones aplicables al producto
                String promoSuffix = "";
                // Once a non-accumulative promotion has matched, only accumulative ones are still
                // tested. Inactive, disabled and out-of-range promotions are skipped, and a date
                // that fails to parse counts as in range. The filter lists are rebuilt from each
                // promotion before hasPromotion runs.
                try {
                    Boolean accumulated = Boolean.FALSE;
                    ArrayList activePromotions = new ArrayList<>();
                    Iterator iterator = session.promotions.iterator();
                    while (iterator.hasNext()) {
                        Product2.Promotion p = (Product2.Promotion) iterator.next();
                        currentPromotion = p;
                        // tras una promoción no acumulable solo se evalúan las acumulables
                        if (!p.isAccumulative() && accumulated) continue;
                        Boolean expired = Boolean.FALSE;
                        try {
                            if (!MyTools.isDateInRange(MyTools.parseDate(p.getBeginDate()), MyTools.parseDate(p.getEndDate()), new Date())) {
                                expired = Boolean.TRUE;
                            }
                        } catch (Exception e4) { e4.printStackTrace(); }
                        if (!p.isActive() || !p.isEnabled() || expired) continue;
                        new ArrayList<>();
                        brandFilters    = new ArrayList<>();
                        tagFilters      = new ArrayList<>();
                        categoryFilters = new ArrayList<>();
                        sectionFilters  = new ArrayList<>();
                        try {
                            if (p.getBrands() != null && !p.getBrands().isEmpty())
                                for (Product2.NamedReference r : (List<Product2.NamedReference>) p.getBrands()) if (r.getId() != null) brandFilters.add(r.getId());
                        } catch (Exception e4) { e4.printStackTrace(); }
                        try {
                            if (p.getCategories() != null && !p.getCategories().isEmpty())
                                for (Product2.NamedReference r : (List<Product2.NamedReference>) p.getCategories()) if (r.getId() != null) categoryFilters.add(r.getId());
                        } catch (Exception e4) { e4.printStackTrace(); }
                        // SKU groups are added only when SKUs exist. An exception stops the adding
                        // and keeps the ids added so far.
                        try {
                            if (p.getSkus() != null && !p.getSkus().isEmpty()) {
                                for (Product2.NamedReference r : (List<Product2.NamedReference>) p.getSkus()) if (r.getId() != null) tagFilters.add(r.getId());
                                for (Product2.NamedReference r : (List<Product2.NamedReference>) p.getSkuGroups()) if (r.getId() != null) tagFilters.add(r.getId());
                            }
                        } catch (Exception e4) { e4.printStackTrace(); }
                        try {
                            if (p.getSections() != null && !p.getSections().isEmpty())
                                for (Product2.NamedReference r : (List<Product2.NamedReference>) p.getSections()) if (r.getId() != null) sectionFilters.add(r.getId());
                        } catch (Exception e4) { e4.printStackTrace(); }

                        // Matching non-accumulative promotions go to the front, accumulative ones
                        // to the end. With A accumulative, B and C non-accumulative and D
                        // accumulative, all matching, C is skipped and the list is B, A, D.
                        if (hasPromotion()) {
                            if (!p.isAccumulative()) {
                                accumulated = Boolean.TRUE;
                                activePromotions.add(0, p);
                            } else {
                                activePromotions.add(p);
                            }
                        }
                    }

                    boolean labelBuilt = true;
                    if (!activePromotions.isEmpty()) {
                        try {
                            // Each promotion, in list order, changes the suffix: a custom label
                            // replaces it, a positive percentage appends the promotion name, and a
                            // positive amount replaces it with "$" plus the whole amount. B with
                            // custom label "2x1" followed by A at 20% named "Verano" gives
                            // "2x1Verano".
                            for (int i = 0; i < activePromotions.size(); i++) {
                                Product2.Promotion promo = (Product2.Promotion) activePromotions.get(i);
                                try {
                                    if (promo.getCustomLabel() != null && promo.getCustomLabel() != null) {
                                        promoSuffix = promo.getCustomLabel().getText();
                                    } else if (promo.getPercentage() != null && promo.getPercentage() > 0.0F) {
                                        promoSuffix = promoSuffix + promo.getName();
                                    } else if (promo.getAmount() != null && promo.getAmount() > 0.0F) {
                                        promoSuffix = "$" + promo.getAmount().intValue();
                                    }
                                } catch (Exception e) {
                                    // If reading a promotion throws, the suffix becomes its whole
                                    // percentage with "%", or its whole amount with "$".
                                    try {
                                        if (promo.getPercentage() != null && promo.getPercentage() > 0.0F) {
                                            promoSuffix = promo.getPercentage().intValue() + "%";
                                        } else if (promo.getAmount() != null && promo.getAmount() > 0.0F) {
                                            promoSuffix = "$" + promo.getAmount().intValue();
                                        }
                                    } catch (Exception ignore) { }
                                }
                            }
                            // The description appended is currentPromotion's, that is, the last
                            // promotion the loop visited, which need not be one of the matched
                            // ones.
                            if (currentPromotion.getDescription() != null && !currentPromotion.getDescription().isEmpty()) {
                                promoSuffix = promoSuffix + " " + currentPromotion.getDescription();
                            }
                        } catch (Exception e) {
                            labelBuilt = false;
                        }
                    }
                    // When label building failed, the discount highlight list stays as it was
                    // reset above.
                    if (labelBuilt) {
                        try {
                            DiscountHighlight hi = session.discountHighlight;
                            // Discount highlights come from the first offer of the chosen item.
                            ArrayList discountAr = new ArrayList<>(((VariantPrice) ((ItemData) productHolder.product.getItems()
                                    .get(index22.intValue())).getPrices().get(0)).getOffer().getDiscountHighlights());
                            if (!discountAr.isEmpty()) {
                                recyclerColors.setLayoutManager(new LinearLayoutManager(1, false));
                                recyclerColors.setAdapter(new DescuentAdapter(discountAr, context, Boolean.FALSE));
                                recyclerColors.setVisibility(View.VISIBLE);
                            } else {
                                recyclerColors.setVisibility(View.GONE);
                            }
                        } catch (Exception e) { }
                    }
                } catch (Exception e3) {
                    // Any failure in the promotion step clears the suffix.
                    promoSuffix = "";
                }

                // The discount is decided against the base price here, not the list price used in
                // the sheet. An equal pair shows one price in the label color and hides the promo
                // container.
                try {
                    if (!((VariantPrice) ((ItemData) productHolder.product.getItems().get(index22)).getPrices().get(0)).getOffer().getPrice()
                            .equals(((VariantPrice) ((ItemData) productHolder.product.getItems().get(index22)).getPrices().get(0)).getOffer().getBasePrice())) {
                        // CON descuento
                        type2.setVisibility(View.VISIBLE);
                        type2.setText("$" + formatPrice("" + ((VariantPrice) ((ItemData) productHolder.product.getItems().get(index22.intValue())).getPrices().get(0)).getOffer().getBasePrice()));
                        type2.setPaintFlags(type2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        // Double.parseDouble trims the trailing space added to the price, so
                        // formatPrice accepts it.
                        usTxt.setText("$" + formatPrice(((VariantPrice) ((ItemData) productHolder.product.getItems().get(index22.intValue())).getPrices().get(0)).getOffer().getPrice() + " ")
                                + " " + promoSuffix);
                        usTxt.setText("$" + formatPrice(((VariantPrice) ((ItemData) productHolder.product.getItems().get(index22.intValue())).getPrices().get(0)).getOffer().getPrice() + " "));
                        usTxt.setTextColor(context.getResources().getColor(R.color.red));
                        productHolder.promoLabel.setText(promoText);
                        // The suffix becomes the label of every shared promotionItems badge, so
                        // each later bind relabels what earlier rows show.
                        for (int i = 0; clusterList.size() > i; i++) {
                            clusterList.get(i).getBadge().setLabel(promoSuffix);
                        }
                        // The badge list gets a new adapter whenever there is a suffix or any
                        // shared badge.
                        if (!promoSuffix.isEmpty() || !clusterList.isEmpty()) {
                            sustainableBtn.setLayoutManager(new LinearLayoutManager(0, false));
                            sustainableBtn.setAdapter(promoAdapter = new BadgeAdapter2(clusterList));
                            promoAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // SIN descuento
                        usTxt.setText("$" + formatPrice("" + ((VariantPrice) ((ItemData) productHolder.product.getItems().get(index22.intValue())).getPrices().get(0)).getOffer().getPrice()));
                        usTxt.setTextColor(context.getResources().getColor(R.color.textLabelColor));
                        productHolder.promoContainer.setVisibility(View.GONE);
                    }
                } catch (Exception e5) {
                    e5.printStackTrace();
                }

                // The add-to-bag listener receives the row position, the chosen item's first color
                // (null if it has none) and the holder.
                View addToBagButton = productHolder.addToBagButton;
                if (addToBagButton != null) {
                    addToBagButton.setVisibility(View.VISIBLE);
                    ItemData itemData;
                    String currentColor;
                    if (productHolder.product.getItems() != null && index22.intValue() < productHolder.product.getItems().size()
                            && (itemData = (ItemData) productHolder.product.getItems().get(index22)).getColors() != null && !itemData.getColors().isEmpty()) {
                        currentColor = (String) itemData.getColors().get(0);
                    } else {
                        currentColor = null;
                    }
                    String label = labels.get(holdPosition);
                    productHolder.addToBagButton.setOnClickListener(new AddToBagClickListener(this, holdPosition, currentColor, productHolder, 1));
                }

                // Three parallel lists with one entry per chip: the catalog color, the index of
                // the item it came from, and that item's color text. For each COLOR value, every
                // available item whose first color matches, ignoring case, adds the first catalog
                // entry equal to it, with "Metálico" read as "Metalico".
                ArrayList colorItems = new ArrayList<>();
                ArrayList selectedIndexes = new ArrayList<>();
                ArrayList selectedColors = new ArrayList<>();
                if (productHolder.product.getSkuSpecifications() != null && !productHolder.product.getSkuSpecifications().isEmpty()) {
                    for (ProductOption spec : (List<ProductOption>) productHolder.product.getSkuSpecifications()) {
                        if (ImageLoader.hasName(spec, "COLOR")) {
                            for (ColorOption color : (List<ColorOption>) spec.getValues()) {
                                for (int i = 0; i < currentProduct.getItems().size(); i++) {
                                    ItemData item = (ItemData) currentProduct.getItems().get(i);
                                    if (item.getColors() != null && !item.getColors().isEmpty()
                                            && ((String) item.getColors().get(0)).toUpperCase().equals(color.getName().toUpperCase())
                                            && item.isAvailable()) {
                                        for (ColorItem co : (List<ColorItem>) session.colorCatalog) {
                                            String colorName;
                                            if (co.getName().equalsIgnoreCase("Met\u00e1lico")) {
                                                colorName = co.getName().replace("Met\u00e1lico", "Metalico");
                                            } else {
                                                colorName = co.getName();
                                            }
                                            if (colorName.equals(color.getName()) && !colorItems.contains(co)) {
                                                colorItems.add(co.copy());
                                                selectedIndexes.add(Integer.valueOf(i));
                                                selectedColors.add((String) item.getColors().get(0));
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Flags as selected the first chip whose color equals the chosen item's first
                // color, ignoring case.
                if (!selectedColors.isEmpty() && index22.intValue() < currentProduct.getItems().size()) {
                    ItemData selectedItem = (ItemData) currentProduct.getItems().get(index22);
                    if (selectedItem.getColors() != null && !selectedItem.getColors().isEmpty()) {
                        String selectedColorValue = (String) selectedItem.getColors().get(0);
                        for (int i = 0; i < selectedColors.size(); i++) {
                            if (((String) selectedColors.get(i)).equalsIgnoreCase(selectedColorValue)) {
                                ((ColorItem) colorItems.get(i)).selected = Boolean.TRUE;
                                break;
                            }
                        }
                    }
                }

                // Without chips the list becomes INVISIBLE, so it keeps its space in the row.
                RecyclerView colorsList = productHolder.colorsList;
                if (colorItems.size() > 0) {
                    colorsList.setVisibility(View.VISIBLE);
                    // The chip listener receives the item indexes, the row position and the color
                    // texts; listFragment is used instead when there are no indexes.
                    ItemItemClickListener colorClickListener = !selectedIndexes.isEmpty()
                            ? new ColorClickListener(this, selectedIndexes, holdPosition, selectedColors, 0) : fallbackListener;
                    colorAdapter = new ColorAdapter(colorItems, context, colorClickListener);
                    productHolder.colorsList.setAdapter(colorAdapter);
                } else {
                    colorsList.setVisibility(View.INVISIBLE);
                }
                // Image taps go to a listener that receives the position and the holder.
                hero_sm.setOnClickListener(new ImageClickListener(this, holdPosition, productHolder, 1));
                break;
            }
            case TYPE_CATEGORY: {
                // holder.ad was fixed when onCreateViewHolder created this holder.
                StoreEvent2 holder = (StoreEvent2) mainHolder;

                List collapsableScrollView = this.products;
                RecyclerView horizontalAdImages = holder.colorsList;
                TextView brandTxtCat = holder.nameText;
                View horizontal_card = holder.addToBagButton;
                View sustainableCatImg = holder.promoContainer;
                View sustainableCatImgcontainer = holder.extraContainer;
                View catImage = holder.tagContainer;
                View image_head = holder.favoriteButton;
                ImageView catImage2 = holder.clusterBadgeImage;
                ImageView banner = holder.ecoBadgeImage;
                ImageView hero_banner = holder.image;
                TextView clusterTxt = holder.promoLabel;
                RecyclerView clusterBadges = holder.badgesList;
                TextView alertTxt = holder.flagText;
                RecyclerView highlightsTxt = holder.highlightsList;
                RecyclerView promotionalBadges = holder.discountsList;
                TextView oldPriceTag = holder.oldPriceText;
                RecyclerView chipAdapter = holder.promotionsList;
                TextView priceTag = holder.priceText;
                AdQuery ad = holder.ad;

                // cada quinta posición muestra el banner de la categoría
                if (ad != null) {
                    List<AdBanner> banners = ad.banners;
                    // When bannerPosition is divisible by 5 and there are enough banners, the row
                    // becomes a banner. holdPosition 4 gives bannerPosition 5 and banner 0;
                    // holdPosition 9 gives banner 1. With one banner, holdPosition 9 gives 10 / 5
                    // = 2, which is more than 1, so the row stays a product.
                    if (banners != null && (bannerPosition / 5 <= banners.size() && bannerPosition % 5 == 0)) {
                        new ArrayList<>();
                        List categories = this.categories;
                        if (categories != null && !categories.isEmpty()) {
                            for (int i2 = 0; categories.size() > i2; i2++) {
                                if (holder.ad.banners.equals(categories.get(i2))) {
                                    holder.ad = (AdQuery) categories.get(i2);
                                }
                            }
                        }
                        // Every product part is hidden and only the hero image stays visible.
                        oldPriceTag.setVisibility(View.GONE);
                        priceTag.setVisibility(View.GONE);
                        alertTxt.setVisibility(View.GONE);
                        catImage.setVisibility(View.GONE);
                        banner.setVisibility(View.GONE);
                        chipAdapter.setVisibility(View.GONE);
                        clusterBadges.setVisibility(View.GONE);
                        sustainableCatImgcontainer.setVisibility(View.GONE);
                        catImage2.setVisibility(View.GONE);
                        sustainableCatImg.setVisibility(View.GONE);
                        promotionalBadges.setVisibility(View.GONE);
                        image_head.setVisibility(View.GONE);
                        horizontal_card.setVisibility(View.GONE);
                        clusterTxt.setVisibility(View.GONE);
                        brandTxtCat.setVisibility(View.GONE);
                        horizontalAdImages.setVisibility(View.GONE);
                        highlightsTxt.setVisibility(View.GONE);
                        View viewToHide = holder.infoContainer;
                        if (viewToHide != null) {
                            viewToHide.setVisibility(View.GONE);
                        }
                        viewToHide = holder.nameContainer;
                        if (viewToHide != null) {
                            viewToHide.setVisibility(View.GONE);
                        }
                        viewToHide = holder.priceContainer;
                        if (viewToHide != null) {
                            viewToHide.setVisibility(View.GONE);
                        }
                        hero_banner.setVisibility(View.VISIBLE);
                        try {
                            new ArrayList<>();
                            // The banner image loads only when some category's query equals the
                            // holder's query; an exception leaves the image unset.
                            for (int i2 = 0; categories.size() > i2; i2++) {
                                if (((AdQuery) categories.get(i2)).query.equals(holder.ad.query)) {
                                    ((ImageRequest) ((ImageRequest) com.bumptech.glide.a.d(context).r(holder.ad.banners.get(bannerPosition / 5 - 1).getImageUrl()).j())
                                            .o(R.color.white)).O(CappedSet.crossFade()).L(hero_banner);
                                }
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        // A no-op listener replaces any product click handler left from an earlier
                        // use of the holder, and the bind ends here.
                        hero_banner.setOnClickListener(new EmptyClickListener());
                        return;
                    }
                }

                // Product rows set the routing listener again because banner binds replace it.
                hero_banner.setOnClickListener(new ClickRouter(14, this, holder));
                oldPriceTag.setVisibility(View.GONE);
                priceTag.setVisibility(View.VISIBLE);
                alertTxt.setVisibility(View.GONE);
                catImage.setVisibility(View.GONE);
                banner.setVisibility(View.GONE);
                chipAdapter.setVisibility(View.GONE);
                clusterBadges.setVisibility(View.GONE);
                sustainableCatImgcontainer.setVisibility(View.GONE);
                catImage2.setVisibility(View.GONE);
                sustainableCatImg.setVisibility(View.GONE);
                promotionalBadges.setVisibility(View.GONE);
                image_head.setVisibility(View.VISIBLE);
                brandTxtCat.setVisibility(View.VISIBLE);
                Product categoryProduct = (Product) collapsableScrollView.get(holdPosition);
                // The product is stored on the holder for its listeners.
                holder.product = categoryProduct;
                // Same first-available scan as normal rows, counting only priced items;
                // selectedVariants may then override it.
                if (categoryProduct != null && !categoryProduct.getItems().isEmpty()) {
                    Iterator iterator = holder.product.getItems().iterator();
                    Integer counter = index22;
                    while (iterator.hasNext()) {
                        ItemData item = (ItemData) iterator.next();
                        if (item != null && item.getPrices() != null && !item.getPrices().isEmpty()) {
                            if (((VariantPrice) item.getPrices().get(0)).getOffer().isAvailable()) {
                                index22 = counter;
                                break;
                            }
                            counter = counter + 1;
                        }
                    }
                }
                if (variants.containsKey(holdPosition) && variants.get(holdPosition) < holder.product.getItems().size()) {
                    index22 = variants.get(holdPosition);
                }

                // The picture comes from the chosen item's first image; any failure is dropped.
                try {
                    List imagesList44 = ((ItemData) holder.product.getItems().get(index22)).getImages();
                    ((ImageRequest) ((ImageRequest)
                            com.bumptech.glide.a.d(context)
                                    .r(((ProductImage) imagesList44.get(0)).getImageUrl())
                                    .j())
                            .o(R.color.white))
                            .O(CappedSet.crossFade())
                            .L(hero_banner);
                } catch (Exception e) {}

                try {
                    if (session.favorites.isFavorite(((Product) collapsableScrollView.get(holdPosition)).getProductId())) {
                        image_head.setSelected(true);
                    } else {
                        image_head.setSelected(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                oldPriceTag.setVisibility(View.GONE);
                priceTag.setVisibility(View.VISIBLE);
                alertTxt.setVisibility(View.GONE);
                catImage.setVisibility(View.GONE);
                banner.setVisibility(View.GONE);
                chipAdapter.setVisibility(View.GONE);
                clusterBadges.setVisibility(View.GONE);
                sustainableCatImgcontainer.setVisibility(View.GONE);
                catImage2.setVisibility(View.GONE);
                sustainableCatImg.setVisibility(View.GONE);
                promotionalBadges.setVisibility(View.GONE);
                highlightsTxt.setVisibility(View.GONE);

                this.loadStockStatus();

                // Same name treatment as normal rows, and gift cards lose the favorite button.
                brandTxtCat.setText(holder.product.getProductName().replace("Guess", "GUESS"));

                if (holder.product != null
                        && holder.product.getProductName() != null
                        && !holder.product.getProductName().isEmpty()
                        && holder.product.getProductName().equals("GIFT CARD")) {
                    image_head.setVisibility(View.GONE); // elimina el botón de favoritos
                }

                if (holder.product.getFlag() != null && !holder.product.getFlag().isEmpty()) {
                    alertTxt.setText((CharSequence) holder.product.getFlag().get(0));
                    alertTxt.setVisibility(View.VISIBLE);
                }

                try {
                    Product2 clusterEcoBanner = null;
                    Boolean sustainable = Boolean.FALSE;
                    new ArrayList<>();
                    //Validamos los clusters (market)
                    for (Product2 c : (List<Product2>) session.clusters) {
                        // Badge choice mirrors the normal row: the first cluster with a "marco",
                        // "texto" or "text" badge.
                        if (holder.product.getProductClusters().containsKey(c.getId() + "") && c.getBadge() != null) {
                            if (c.getBadge().getType().equals("marco") || c.getBadge().getType().equals("texto") || c.getBadge().getType().equals("text")) {
                                if (!sustainable) {
                                    sustainable = Boolean.TRUE;
                                    clusterEcoBanner = c;
                                }
                            }
                        }
                    }

                    if (sustainable && clusterEcoBanner != null) {
                        if (clusterEcoBanner.getBadge().getFormat().equals("image")) {
                            ((ImageRequest) ((ImageRequest)
                                    com.bumptech.glide.a.d(context)
                                            .r(clusterEcoBanner.getBadge().getUrl())
                                            .j())
                                    .o(R.color.sustainable))
                                    .O(CappedSet.crossFade())
                                    .L(banner);
                        }

                        if (clusterEcoBanner.getBadge().getFormat().equals("image")) {
                            ((ImageRequest) ((ImageRequest)
                                    com.bumptech.glide.a.d(context)
                                            .r(clusterEcoBanner.getBadge().getUrl())
                                            .j())
                                    .o(R.color.red))
                                    .O(CappedSet.crossFade())
                                    .L(catImage2);
                        }
                    }

                    ArrayList clusterData = new ArrayList<>(holder.product.getClusterHighlights().values());

                    if (!clusterData.isEmpty()) {
                        highlightsTxt.setVisibility(View.VISIBLE);
                        highlightsTxt.setLayoutManager(new LinearLayoutManager(1, false));
                        // The boolean passed to BadgeAdapter is TRUE here and FALSE for normal
                        // rows.
                        highlightsTxt.setAdapter(new BadgeAdapter(clusterData, context, Boolean.TRUE));
                        highlightsTxt.setVisibility(View.VISIBLE);
                    } else {
                        highlightsTxt.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Promociones para esta categoría
                try {
                    // Same promotion walk as in normal rows. The matched list feeds the chip
                    // list's FilterAdapter, and the chip list is then set to GONE.
                    Boolean active = Boolean.FALSE;
                    ArrayList activePromotions = new ArrayList<>();
                    Iterator iterator = session.promotions.iterator();
                    while (iterator.hasNext()) {
                        Product2.Promotion p = (Product2.Promotion) iterator.next();
                        currentPromotion = p;
                        if (!p.isAccumulative() && active) continue;
                        Boolean expired = Boolean.FALSE;
                        try {
                            if (!MyTools.isDateInRange(MyTools.parseDate(p.getBeginDate()), MyTools.parseDate(p.getEndDate()), new Date())) {
                                expired = Boolean.TRUE;
                            }
                        } catch (Exception e2) { e2.printStackTrace(); }
                        if (!p.isActive() || !p.isEnabled() || expired) continue;

                        new ArrayList<>();
                        brandFilters = new ArrayList<>();
                        tagFilters = new ArrayList<>();
                        categoryFilters = new ArrayList<>();
                        sectionFilters = new ArrayList<>();

                        try {
                            if (p.getBrands() != null && !p.getBrands().isEmpty()) {
                                for (Product2.NamedReference r : (List<Product2.NamedReference>) p.getBrands()) if (r.getId() != null) brandFilters.add(r.getId());
                            }
                        } catch (Exception e2) { e2.printStackTrace(); }

                        try {
                            if (p.getCategories() != null && !p.getCategories().isEmpty()) {
                                for (Product2.NamedReference r : (List<Product2.NamedReference>) p.getCategories()) if (r.getId() != null) categoryFilters.add(r.getId());
                            }
                        } catch (Exception e2) { e2.printStackTrace(); }

                        try {
                            if (p.getSkus() != null && !p.getSkus().isEmpty()) {
                                for (Product2.NamedReference r : (List<Product2.NamedReference>) p.getSkus()) if (r.getId() != null) tagFilters.add(r.getId());
                                for (Product2.NamedReference r : (List<Product2.NamedReference>) p.getSkuGroups()) if (r.getId() != null) tagFilters.add(r.getId());
                            }
                        } catch (Exception e2) { e2.printStackTrace(); }

                        try {
                            if (p.getSections() != null && !p.getSections().isEmpty()) {
                                for (Product2.NamedReference r : (List<Product2.NamedReference>) p.getSections()) if (r.getId() != null) sectionFilters.add(r.getId());
                            }
                        } catch (Exception e2) { e2.printStackTrace(); }

                        if (hasPromotion()) {
                            if (!p.isAccumulative()) {
                                active = Boolean.TRUE;
                                activePromotions.add(0, p);
                            } else {
                                activePromotions.add(p);
                            }
                        }
                    }
                    // Discount highlights come from the chosen item's first offer; an exception
                    // anywhere in this block is dropped without a trace.
                    DiscountHighlight hi = session.discountHighlight;
                    ArrayList discountAr = new ArrayList<>(((VariantPrice) ((ItemData) holder.product.getItems().get(index22.intValue()))
                            .getPrices().get(0)).getOffer().getDiscountHighlights());
                    if (!discountAr.isEmpty()) {
                        promotionalBadges.setLayoutManager(new LinearLayoutManager(1, false));
                        promotionalBadges.setAdapter(new DescuentAdapter(discountAr, context, Boolean.TRUE));
                        promotionalBadges.setVisibility(View.VISIBLE);
                    } else {
                        promotionalBadges.setVisibility(View.GONE);
                    }
                    chipAdapter.setLayoutManager(new LinearLayoutManager(0, false));
                    chipAdapter.setAdapter(filterAdapter = new FilterAdapter(context, activePromotions));
                    filterAdapter.notifyDataSetChanged();
                    chipAdapter.setVisibility(View.GONE);
                } catch (Exception e2) { }

                try {
                    // The discount is decided against the base price: the old price is struck
                    // through, the current price turns red, and the promo label takes promoText.
                    if (!((VariantPrice) ((ItemData) holder.product.getItems().get(index22)).getPrices().get(0)).getOffer().getPrice()
                            .equals(((VariantPrice) ((ItemData) holder.product.getItems().get(index22)).getPrices().get(0)).getOffer().getBasePrice())) {
                        // PRECIO CON DESCUENTO
                        oldPriceTag.setVisibility(View.VISIBLE);
                        oldPriceTag.setText("$" + formatPrice("" + ((VariantPrice) ((ItemData) holder.product.getItems()
                                .get(index22.intValue())).getPrices().get(0)).getOffer().getBasePrice()));
                        oldPriceTag.setPaintFlags(oldPriceTag.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        priceTag.setText("$" + formatPrice(((VariantPrice) ((ItemData) holder.product.getItems()
                                .get(index22.intValue())).getPrices().get(0)).getOffer().getPrice() + " ") + " ");
                        priceTag.setText("$" + formatPrice(((VariantPrice) ((ItemData) holder.product.getItems()
                                .get(index22.intValue())).getPrices().get(0)).getOffer().getPrice() + " "));
                        priceTag.setTextColor(context.getResources().getColor(R.color.red));
                        clusterTxt.setText(this.promoText);

                        // Discounted category rows clear every shared badge label.
                        for (int i = 0; clusterList.size() > i; i++) {
                            clusterList.get(i).getBadge().setLabel("");
                        }

                        if (!clusterList.isEmpty()) {
                            clusterBadges.setLayoutManager(new LinearLayoutManager(0, false));
                            clusterBadges.setAdapter(promoAdapter = new BadgeAdapter2(clusterList));
                            promoAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // PRECIO NORMAL (sin descuento)
                        priceTag.setText("$" + formatPrice("" + ((VariantPrice) ((ItemData) holder.product.getItems()
                                .get(index22.intValue())).getPrices().get(0)).getOffer().getPrice()));
                        // Without a discount, the price uses the label color and start gravity.
                        priceTag.setTextColor(context.getResources().getColor(R.color.textLabelColor));
                        chipAdapter.setVisibility(View.GONE);
                        priceTag.setGravity(Gravity.START);
                        String currentPromoText = this.promoText;
                        // A non-empty promoText is shown once, colored for "COLECCION ECO" or
                        // "EXCLUSIVO ONLINE" (ignoring case), then cleared, so the following rows
                        // get no text until it is set again.
                        if (currentPromoText != null && !currentPromoText.isEmpty()) {
                            clusterTxt.setText(this.promoText);
                            if (this.promoText.equalsIgnoreCase("COLECCION ECO")) {
                                clusterTxt.setTextColor(context.getResources().getColor(R.color.sustainable));
                            }
                            if (this.promoText.equalsIgnoreCase("EXCLUSIVO ONLINE")) {
                                clusterTxt.setTextColor(context.getResources().getColor(R.color.red));
                            }
                            this.promoText = "";
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }

                if (horizontal_card != null) {
                    horizontal_card.setVisibility(View.VISIBLE);

                    ItemData itemData;
                    String currentColor;
                    if (holder.product.getItems() != null && index22.intValue() < holder.product.getItems().size()
                            && (itemData = (ItemData) holder.product.getItems().get(index22)).getColors() != null && !itemData.getColors().isEmpty()) {
                        currentColor = (String) itemData.getColors().get(0);
                    } else {
                        currentColor = null;
                    }
                    String label = labels.get(holdPosition);
                    // The add-to-bag listener is built as in normal rows, with variant code 2.
                    horizontal_card.setOnClickListener(new AddToBagClickListener(this, holdPosition, currentColor, holder, 2));
                }

                ArrayList productFiltered = new ArrayList<>();
                ArrayList selectedIndexes = new ArrayList<>();
                ArrayList selectedColors = new ArrayList<>();

                // Colores con stock del producto
                if (holder.product.getSkuSpecifications() != null && !holder.product.getSkuSpecifications().isEmpty()) {
                    // Builds the same three parallel chip lists as normal rows, from
                    // holder.product.
                    for (ProductOption spec : (List<ProductOption>) holder.product.getSkuSpecifications()) {
                        if (ImageLoader.hasName(spec, "COLOR")) {
                            for (ColorOption skuColor : (List<ColorOption>) spec.getValues()) {
                                if (holder.product.getItems() != null) {
                                    for (int i = 0; i < holder.product.getItems().size(); i++) {
                                        ItemData item = (ItemData) holder.product.getItems().get(i);

                                        if (item.getColors() != null && !item.getColors().isEmpty() &&
                                                ((String) item.getColors().get(0)).toUpperCase().equals(skuColor.getName().toUpperCase()) &&
                                                item.isAvailable()) {

                                            for (ColorItem co : (List<ColorItem>) session.colorCatalog) {
                                                String colorName = co.getName().equalsIgnoreCase("Met\u00e1lico")
                                                        ? co.getName().replace("Met\u00e1lico", "Metalico")
                                                        : co.getName();

                                                if (colorName.equals(skuColor.getName()) && !productFiltered.contains(co)) {
                                                    productFiltered.add(co.copy());
                                                    selectedIndexes.add(Integer.valueOf(i));
                                                    selectedColors.add((String) item.getColors().get(0));
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Marca el color actual como seleccionado
                if (!selectedColors.isEmpty() && index22.intValue() < holder.product.getItems().size()) {
                    // Flags the chip whose color matches the chosen item's color.
                    ItemData currentItem = (ItemData) holder.product.getItems().get(index22);
                    if (currentItem.getColors() != null && !currentItem.getColors().isEmpty()) {
                        String currentColor = (String) currentItem.getColors().get(0);
                        for (int i = 0; i < selectedColors.size(); i++) {
                            if (((String) selectedColors.get(i)).equalsIgnoreCase(currentColor)) {
                                ((ColorItem) productFiltered.get(i)).selected = Boolean.TRUE;
                                break;
                            }
                        }
                    }
                }

                // INVISIBLE when there are no chips, which keeps the row height.
                if (productFiltered.size() > 0) {
                    horizontalAdImages.setVisibility(View.VISIBLE);
                    ItemItemClickListener catColorListener = !selectedIndexes.isEmpty()
                            ? new ColorClickListener(this, selectedIndexes, holdPosition, selectedColors, 1) : fallbackListener;
                    horizontalAdImages.setAdapter(colorAdapter = new ColorAdapter(productFiltered, context, catColorListener));
                } else {
                    horizontalAdImages.setVisibility(View.INVISIBLE);
                }

                // Taps anywhere on the card go to the product listener, which receives this
                // holder.
                holder.container.setOnClickListener(new ProductClickListener(10, this, holder));
                break;
            }
            case TYPE_MINI: {
                final MiniProductHolder miniViewHolder = (MiniProductHolder) mainHolder;
                List products = this.products;
                // Mini rows read the list at holdPosition. Here every item advances the counter,
                // so the first available item's list position is used, and selectedVariants is not
                // consulted.
                Product miniProduct = (Product) products.get(holdPosition);
                miniViewHolder.product = miniProduct;
                if (miniProduct != null && miniProduct.getItems() != null && !miniViewHolder.product.getItems().isEmpty()) {
                    Iterator it11 = miniViewHolder.product.getItems().iterator();
                    Integer idx0 = index22;
                    while (it11.hasNext()) {
                        ItemData currentItem = (ItemData) it11.next();
                        if (currentItem != null && currentItem.getPrices() != null && !currentItem.getPrices().isEmpty()
                                && ((VariantPrice) currentItem.getPrices().get(0)).getOffer().isAvailable()) {
                            index22 = idx0;
                            break;
                        }
                        idx0 = idx0 + 1;
                    }
                }
                // The image comes from that item's first picture; failures are printed.
                try {
                    List images = ((ItemData) miniViewHolder.product.getItems().get(index22)).getImages();
                    ((ImageRequest) ((ImageRequest)
                            com.bumptech.glide.a.d(context)
                                    .r(((ProductImage) images.get(0)).getImageUrl())
                                    .j())
                            .o(R.color.white))
                            .O(CappedSet.crossFade())
                            .L(miniViewHolder.image);
                } catch (Exception e13) {
                    e13.printStackTrace();
                }
                try {
                    if (session.favorites.isFavorite(((Product) products.get(holdPosition)).getProductId())) {
                        miniViewHolder.favoriteButton.setSelected(true);
                    } else {
                        miniViewHolder.favoriteButton.setSelected(false);
                    }
                } catch (Exception e14) {
                    e14.printStackTrace();
                }
                // All three listeners share one class; the last argument tells the button, the
                // image and the card apart.
                miniViewHolder.addToBagButton.setOnClickListener(new MiniProductClickListener(this, miniViewHolder, 0));
                miniViewHolder.image.setOnClickListener(new MiniProductClickListener(this, miniViewHolder, 1));
                miniViewHolder.container.setOnClickListener(new MiniProductClickListener(this, miniViewHolder, 2));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Any type other than category or mini creates a normal holder, whose layout depends on
        // horizontalSlider.
        if (type != TYPE_CATEGORY) {
            if (type != TYPE_MINI) {
                View v = horizontalSlider.booleanValue()
                        ? EmptyChecker.inflate(parent, R.layout.fragment_horizontal_product_slider, parent, false)
                        : EmptyChecker.inflate(parent, R.layout.fragment_product_style_1, parent, false);
                return new ProductHolder(this, v);
            }
            View v = EmptyChecker.inflate(parent, R.layout.fragment_product_style_mini, parent, false);
            return new MiniProductHolder(v);
        }

        View v = EmptyChecker.inflate(parent, R.layout.fragment_product_style_2, parent, false);
        // A category holder gets the last AdQuery whose query prefix before "&O", upper-cased,
        // appears in currentCategory's prefix. With "VESTIDOS&Ox" and queries "Vestidos&Oa" and
        // "Ropa&Ob", the first matches. The choice stays with the holder for its whole life, so
        // later changes to currentCategory reach only new holders.
        currentCategoryForPosition = null;
        List categories = this.categories;
        if (categories != null && !categories.isEmpty()) {
            for (AdQuery cat : (List<AdQuery>) categories) {
                String[] parts = cat.query.split("&O");
                if (currentCategory.split("&O")[0].toUpperCase()
                        .contains(parts[0].toUpperCase())) {
                    currentCategoryForPosition = cat;
                }
            }
        }
        return new StoreEvent2(this, v, currentCategoryForPosition);
    }
}
