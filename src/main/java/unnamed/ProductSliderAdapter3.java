/*
 * Adapts a list of HomePageBannerItem entries to a horizontal RecyclerView slider whose layout and
 * binding depend on sliderType. For slider types other than "collectionSlider" and
 * "productsSlider", a row only loads a video frame or an image and gets its click handlers. For
 * product sliders, bindItem fills a product card: color chips from the session palette, the chosen
 * variant, prices, badges, highlights and the promotions that pass hasVisibleOptions. That check
 * and the hasMatching* helpers read the shared fields promotion, product and the id lists, which
 * bindItem refills for each promotion before calling them. Separately, selectInitialColor,
 * setupColors, setupSizes, updatePriceAndImage and addToCart act on the single product field and
 * on view fields such as productImage, priceText, sizeRecycler and sizeGuideText. Those view
 * fields must be assigned before any of these methods runs.
 */
package unnamed;

import com.cyvabex.th.Services.API.Models.HomePage.HomePageBannerItem;
import android.app.Activity;
import android.content.Context;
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
import com.cyvabex.app.Main.NavigationActivity;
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

/**
 * Most mutable fields are shared across all rows rather than held per row. Each product bind
 * overwrites product, and each promotion check overwrites promotion and the id lists. The color,
 * size and cart methods therefore always act on whichever product was assigned last.
 */
public final class ProductSliderAdapter3 extends RecyclerView.Adapter {
    /**
     * Session object that bindItem reads for the color palette (itemsB), favorites, badges and
     * promotions, and that addToCart reads for the store name, auth header and order id.
     */
    public final SessionManager2 cart;
    public RecyclerView sizeRecycler;
    public Button addButton;
    public SizeOptionAdapter flexSizeAdapter;
    public final NavigationActivity navigationActivity;
    public final ProgressBar progressBar;
    /**
     * Product the color, size, price and cart methods work on; bindItem reassigns it for every
     * product-slider row it binds.
     */
    public Product product;
    public ImageView productImage;
    public TextView priceText;
    public TextView originalPriceText;
    public TextView discountText;
    public final String orientation;
    public Integer pendingCount;
    public Integer pendingIndex;
    /**
     * Promotion currently being evaluated in bindItem's loop; hasVisibleOptions and the
     * hasMatching* helpers read its include flags and clusters.
     */
    public Product2.Promotion promotion;
    public TextView sizeGuideText;
    public final Context context;
    public final List items;
    public final String sliderType;
    public final ItemClickListener imageListener;
    public final ItemListener callback;
    public final Activity activity;
    public final SliderNavigator navigator;
    /**
     * Maps an adapter position to a variant index; bindItem uses the stored index instead of the
     * first available variant, but only when it is below the product's item count.
     */
    public final HashMap indexes = new HashMap();
    public AnalyticsEvents cartInfo;
    /**
     * Category, brand, SKU, product and cluster ids of the promotion under evaluation; bindItem
     * replaces all five lists with new ones before each hasVisibleOptions call, so they never
     * carry ids over from an earlier promotion.
     */
    public ArrayList categoryIds;
    public ArrayList brandIds;
    public ArrayList variantIds;
    public ArrayList styleIds;
    public ArrayList typeIds;
    public ColorOption selectedColor;
    /**
     * Index into product.getItems() of the chosen variant; addToCart treats -1 as "nothing
     * chosen", and setupSizes skips its work when the index is out of range.
     */
    public Integer selectedIndex;
    public final HashMap selectedColors = new HashMap();
    public ColorAdapter colorAdapter;
    /**
     * Color name that selectInitialColor tries first, compared trimmed and case-insensitively; it
     * is null unless something assigns it.
     */
    public String preselectedColor = null;
    /**
     * URL last requested for productImage; updatePriceAndImage compares against it so the same
     * image is not requested again.
     */
    public String currentImageUrl;
    public boolean loading;

    /**
     * Stores the collaborators and creates a private ProgressBar on the given context, which
     * addToCart hands to MyTools.hideLoading on its early exits.
     */
    public ProductSliderAdapter3(List<HomePageBannerItem> items, String sliderType, String orientation, Context context, ItemListener callback, SessionManager2 cart, FragmentActivity activity, SliderNavigator navigator, NavigationActivity navigationActivity, ItemClickListener imageListener) {
        this.pendingCount = 0;
        this.selectedColor = null;
        this.pendingIndex = 0;
        this.selectedIndex = 0;
        new ArrayList<>();
        this.currentImageUrl = null;
        this.loading = false;
        this.items = items;
        this.context = context;
        this.orientation = orientation;
        this.sliderType = sliderType;
        this.callback = callback;
        this.activity = activity;
        this.progressBar = new ProgressBar(context);
        this.navigator = navigator;
        this.cart = cart;
        this.navigationActivity = navigationActivity;
        this.imageListener = imageListener;

        Object helper = MyTools.INSTANCE;
    }

    /**
     * Parses the text as a double and formats it with grouping and exactly two decimals using the
     * default locale's symbols. For example, "1234.5" becomes "1,234.50" with US symbols and
     * "80.0" becomes "80.00". Text that is not a number makes Double.parseDouble throw.
     */
    public static String formatPrice(String priceStr) {
        DecimalFormat decimalFormat = new DecimalFormat("###,###,##0.00");
        return decimalFormat.format(Double.parseDouble(priceStr));
    }

    /**
     * Shows the given variant's first image and its price in productImage, priceText and
     * originalPriceText; a null item leaves the views unchanged.
     */
    public final void updatePriceAndImage(ItemData item) {
        if (item == null) return;

        // A variant with a null or empty image list yields null here, which keeps the current
        // image on screen.
        String newImageUrl = item.getImages() == null || item.getImages().isEmpty() ? null :
                ((ProductImage) item.getImages().get(0)).getImageUrl();

        Objects.toString(item.getColorValues());

        String oldImageUrl = currentImageUrl;

        if (newImageUrl != null) {
            boolean isMatch = newImageUrl.equals(oldImageUrl);
        }

        Object imgvHash = productImage != null ? System.identityHashCode(productImage) : "null";
        imgvHash.toString();

        boolean imgvAttachedWindow = productImage != null && productImage.isAttachedToWindow();

        Context safeContext = context;

        // The image request is only issued when the URL differs from the last one requested.
        // currentImageUrl is then updated so that re-selecting the same variant does not reload
        // its image.
        if (newImageUrl != null && !newImageUrl.equals(currentImageUrl)) {

            ((ImageRequest) com.bumptech.glide.a.d(safeContext).r(newImageUrl).j())
                    .M(new ImageLoadListener(0))
                    .L(productImage);

            currentImageUrl = newImageUrl;
        }

        // Both prices come from the first seller's price details, so the variant is expected to
        // have at least one seller.
        Number basePriceNum = ((VariantPrice) item.getSellers().get(0)).getPriceDetails().getPrice();
        Number srcPriceNum = ((VariantPrice) item.getSellers().get(0)).getPriceDetails().getListPrice();

        // A missing price or list price counts as 0.0, so a variant missing both is shown as one
        // undiscounted price of "$0.00".
        double basePrice = basePriceNum != null ? basePriceNum.doubleValue() : 0.0;
        double srcPrice = srcPriceNum != null ? srcPriceNum.doubleValue() : 0.0;

        // Equal prices show one normal-colored label and hide the original price. Otherwise the
        // current price turns red and the list price is shown struck through. For example, price
        // 80 with list price 100 shows "$80.00" in red and "$100.00" crossed out; the double is
        // turned into text such as "80.0" before formatPrice parses it back.
        if (basePrice == srcPrice) {
            ImageLoader.setTextColor(context, R.color.colorPrimaryDarkInverse, priceText);

            priceText.setText("$" + formatPrice("" + basePrice));
            originalPriceText.setVisibility(View.GONE);
        } else {
            ImageLoader.setTextColor(context, R.color.red, priceText);

            priceText.setText("$" + formatPrice("" + basePrice));
            originalPriceText.setVisibility(View.VISIBLE);
            originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | 16); // strike-through

            ImageLoader.setTextColor(context, R.color.colorPrimaryDarkInverse, originalPriceText);

            originalPriceText.setText("$" + formatPrice("" + srcPrice));
        }
    }

    /**
     * Adds one unit of the selected variant to the remote order form. It guards first against a
     * missing product, a -1 selection, an empty item list and an index past the end, and each of
     * those exits hides the loading indicator.
     */
    public final void addToCart() {

        if (this.product != null &&
                this.selectedIndex != -1
        ) {
            if (this.product.getItems() == null || this.product.getItems().isEmpty()) {
                MyTools.hideLoading(this.activity, this.progressBar);
                return;
            }
            if (this.selectedIndex >= this.product.getItems().size()) {
                MyTools.hideLoading(this.activity, this.progressBar);
                return;
            }

            // Clears the cached list on the shared SessionManager2 instance before the new order
            // item is built, so the item is built from whatever cachedList this.cart holds after
            // that.
            SessionManager2.getInstance2().cachedList = null;
            OrderForm form = new OrderForm();

            ArrayList tempList = new ArrayList();

            if (this.product.getItems().size() > this.selectedIndex) {
                SessionManager2 singleton = this.cart;

                // The order form carries a single OrderItem, built from the selected variant's
                // item id and the session's cachedList.
                tempList.add(
                        new OrderItem(1, 0, ((ItemData) this.product.getItems().get(this.selectedIndex)).getItemId(), singleton.cachedList));

                form.setItems(tempList);

                // The chosen ItemData is kept on the session in authClient, where code outside
                // this method can read it after the request completes.
                singleton.authClient = (ItemData) this.product.getItems().get(this.selectedIndex);


                // Tracking is wrapped in its own try so that any exception from the tracking call
                // is swallowed and never stops the cart request below.
                try {
                    List<TrackedProduct> data = new ArrayList<>();
                    data.add(new TrackedProduct(1, this.product));
                    ServiceLocator.getPredictApi().trackItems(data);
                    data.toString();
                } catch (Exception e) {
                }

                ((ApiService) ApiClient.getInstance().service).addOrderFormItems(singleton.storeName, singleton.authHeader, "examplestore", singleton.orderId, form)
                        .enqueue(new MultiTypeHandler(0, this));

            } else {
                MyTools.hideLoading(this.activity, this.progressBar);
                MessageToaster.makeText(R.style.mytoast_success, this.context, "La talla que seleccionaste no se encuentra disponbile por el momento.").show();
            }
        } else {
            // With no product or a -1 selection, the selection resets to index 0, the
            // unavailable-size toast is shown and loading is hidden.
            this.selectedIndex = 0;
            MessageToaster.makeText(R.style.mytoast_success, this.context, "La talla que seleccionaste no se encuentra disponbile por el momento.").show();
            MyTools.hideLoading(this.activity, this.progressBar);
        }
    }

    /**
     * Builds the color chips for this.product and picks a variant for selectedColorName, or for
     * any color when it is null. It then sets selectedColor and selectedIndex and refreshes the
     * price, image and size list in that order. The lookup tries three passes in turn: an active
     * and available variant, then any available variant, then any variant of the color.
     */
    public final void setupColors(List<ColorOption> colorOptions, RecyclerView colorRecycler, String selectedColorName) {
        String fallbackColorName = null;
        ItemData selectedImage = null;

        ArrayList<ColorPalette.ColorItem> itemB = new ArrayList<>();
        Product currentProduct = this.product;

        // Walks colors in colorOptions order, then variants in item order. The first qualifying
        // variant wins. For example, with options [Black, Red], the name "Red" and items [Black
        // available, Red unavailable, Red available], the third item is chosen.
        for (ColorOption colorOption : colorOptions) {
            for (ItemData item : (List<ItemData>) this.product.getItems()) {
                if (item != null && item.isActive()
                        && item.getColorValues() != null && !item.getColorValues().isEmpty()
                        && ((String) item.getColorValues().get(0)).equalsIgnoreCase(colorOption.getName())) {

                    // A palette entry is added once for each color that has at least one active
                    // variant. The palette name "Metálico" is compared as "Metalico", so an option
                    // spelled without the accent still finds it.
                    for (ColorPalette.ColorItem colorB : (List<ColorPalette.ColorItem>) this.cart.itemsB) {

                        String colorBName = colorB.getName().equalsIgnoreCase("Metálico")
                                ? "Metalico"
                                : colorB.getName();

                        if (colorBName.equalsIgnoreCase(colorOption.getName()) && !itemB.contains(colorB)) {
                            itemB.add(colorB);
                            break;
                        }
                    }


                    // When no color is requested, any color qualifies, so the first available
                    // active variant in option order becomes the selection.
                    boolean shouldSelect = selectedColorName == null ||
                            colorOption.getName().equalsIgnoreCase(selectedColorName);

                    if (shouldSelect && item.getSellers() != null && !item.getSellers().isEmpty()
                            && ((VariantPrice) item.getSellers().get(0)).getPriceDetails().isAvailable()) {

                        if (selectedImage == null) {
                            fallbackColorName = colorOption.getName();
                            selectedImage = item;
                        }
                    }
                }
            }
        }

        // Second pass, run only for a named color: it ignores isActive and compares trimmed names,
        // taking the first available variant of that color.
        if (selectedImage == null && selectedColorName != null) {
            for (ItemData item : (List<ItemData>) this.product.getItems()) {
                if (item.getColorValues() != null && !item.getColorValues().isEmpty() &&
                        ((String) item.getColorValues().get(0)).trim().equalsIgnoreCase(selectedColorName.trim())) {
                    if (item.getSellers() != null && !item.getSellers().isEmpty()
                            && ((VariantPrice) item.getSellers().get(0)).getPriceDetails().isAvailable()) {

                        fallbackColorName = selectedColorName;
                        selectedImage = item;

                        break;
                    }
                }
            }
        }

        // Last pass: it takes the first variant of the named color even if it is unavailable, so a
        // color can be shown with only sold-out sizes.
        if (selectedImage == null && selectedColorName != null) {
            for (ItemData item : (List<ItemData>) this.product.getItems()) {
                if (item.getColorValues() != null && !item.getColorValues().isEmpty() &&
                        ((String) item.getColorValues().get(0)).trim().equalsIgnoreCase(selectedColorName.trim())) {

                    fallbackColorName = selectedColorName;
                    selectedImage = item;

                    break;
                }
            }
        }

        // Without palette chips or a chosen variant, the method returns before touching
        // selectedColor, selectedIndex or any view.
        if (itemB.isEmpty() || selectedImage == null || fallbackColorName == null) {
            return;
        }

        // selectedColor must be the matching value object from the product's COLOR SKU
        // specification, because setupSizes compares variant colors against its name.
        // Specifications whose field is not flagged isSku are ignored.
        for (ProductOption attr : (List<ProductOption>) this.product.getSkuSpecifications()) {
            if (attr.getField().getName().equalsIgnoreCase("COLOR") && attr.getField().isSku()) {
                for (ColorOption colorOption : (List<ColorOption>) attr.getValues()) {
                    if (colorOption.getName().equalsIgnoreCase(fallbackColorName)) {
                        this.selectedColor = colorOption;
                        break;
                    }
                }
            }
        }

        // indexOf relies on equals, so the index is that of the first item equal to the chosen
        // variant.
        this.selectedIndex = this.product.getItems().indexOf(selectedImage);

        for (ColorPalette.ColorItem item : itemB) {
            item.selected = item.getName().equalsIgnoreCase(fallbackColorName);
        }

        // The same listener is given to the adapter and used below to select the chip
        // programmatically, so it must exist before the adapter is built.
        ClickDispatcher colorListener = new ClickDispatcher(this, currentProduct, itemB, 12);
        colorAdapter = new ColorAdapter(itemB, this.context, colorListener, true);
        colorRecycler.setAdapter(colorAdapter);
        colorRecycler.setVisibility(View.VISIBLE);

        // updatePriceAndImage and setupSizes read the selectedColor and selectedIndex set above,
        // so these calls have to come after them. setupSizes also uses the sizeRecycler field
        // rather than a parameter.
        updatePriceAndImage(selectedImage);
        setupSizes(currentProduct, sizeRecycler);


        // Finds the chip position of the chosen color for the listener. If no chip matches,
        // position 0 is selected.
        int adapterIndex = 0;
        for (int i = 0; i < itemB.size(); i++) {
            if (itemB.get(i).getName().equalsIgnoreCase(fallbackColorName)) {
                adapterIndex = i;
                break;
            }
        }

        colorListener.select(adapterIndex);
    }

    /**
     * Decides whether the current promotion applies to the current product. A matching SKU accepts
     * it at once. Nothing between the calls changes the fields hasMatchingVariant reads, so each
     * nested return of it repeats that first false result and rejects the promotion. Every branch
     * that falls through to the end accepts it. The id lists and promotion must already be set,
     * because isEmpty is called on them directly.
     */
    public final boolean hasVisibleOptions() {
        if (!this.hasMatchingVariant()) {
            // If the product id matches, the promotion is rejected when SKU ids are listed and
            // accepted when the SKU list is empty.
            if (this.hasMatchingStyle()) {
                if (!this.variantIds.isEmpty()) {
                    return this.hasMatchingVariant();
                }
            } else {
                boolean exclude;

                // true when one of the promotion's clusters is among the product's clusters and the promotion includes clusters
                clusterCheck:
                {
                    // Any exception in the cluster scan, for example from product clusters, leaves
                    // exclude false, the same as finding no cluster.
                    try {
                        ArrayList productClusterList = new ArrayList();
                        if (this.promotion.getClusters() != null && !this.promotion.getClusters().isEmpty()) {
                            Iterator iterator = this.promotion.getClusters().iterator();

                            while (true) {
                                if (iterator.hasNext()) {
                                    Product2.NamedReference cluster = (Product2.NamedReference) iterator.next();
                                    if (!this.product.getProductClusters().containsKey(cluster.getId())) {
                                        continue;
                                    }
                                    productClusterList.add(cluster.getId());
                                    continue;
                                } else {
                                    if (productClusterList.isEmpty()) {
                                        break;
                                    }
                                    // For an exclusion-type cluster list, productClusterList is
                                    // known to be non-empty here, so exclude is set to false. For
                                    // example, promotion clusters ["7","9"] with product cluster
                                    // "9" give true when clusters are included and false when they
                                    // are excluded.
                                    if (!this.promotion.isClustersInclude()) {
                                        exclude = productClusterList.isEmpty();
                                        break clusterCheck;
                                    }
                                    if (productClusterList.isEmpty()) {
                                        break;
                                    }
                                }
                                exclude = true;
                                break clusterCheck;
                            }
                        }
                    } catch (Exception e) {
                    }
                    exclude = false;
                }

                // A cluster match moves on to check categories, then brands, then product ids,
                // then SKUs; an empty list at one level hands the decision to the next list.
                if (exclude) {
                    if (!this.categoryIds.isEmpty()) {
                        if (this.hasMatchingCategory()) {
                            if (!this.brandIds.isEmpty()) {
                                if (this.hasMatchingBrand() && this.hasMatchingStyle()) {
                                    return this.hasMatchingVariant();
                                }
                            } else {
                                if (!this.styleIds.isEmpty()) {
                                    if (this.hasMatchingStyle()) {
                                        return this.hasMatchingVariant();
                                    }
                                    return this.hasMatchingVariant();
                                }
                                if (!this.variantIds.isEmpty()) {
                                    return this.hasMatchingVariant();
                                }
                            }
                        }
                    } else if (!this.brandIds.isEmpty()) {
                        boolean brandMatch = this.hasMatchingBrand();
                        ArrayList styles = this.styleIds;
                        if (brandMatch) {
                            if (!styles.isEmpty() && this.hasMatchingStyle()) {
                                return this.hasMatchingVariant();
                            }
                        } else if (!styles.isEmpty()) {
                            if (this.hasMatchingStyle() && !this.variantIds.isEmpty()) {
                                return this.hasMatchingVariant();
                            }
                        } else if (!this.variantIds.isEmpty()) {
                            return this.hasMatchingVariant();
                        }
                    } else if (!this.styleIds.isEmpty()) {
                        if (this.hasMatchingStyle() && !this.variantIds.isEmpty()) {
                            return this.hasMatchingVariant();
                        }
                    } else if (!this.variantIds.isEmpty()) {
                        return this.hasMatchingVariant();
                    }
                } else if (this.hasMatchingBrand()) {
                    if (!this.styleIds.isEmpty() && this.hasMatchingStyle() && !this.variantIds.isEmpty()) {
                        return this.hasMatchingVariant();
                    }
                } else {
                    // Without a cluster or brand match, a failed category match rejects the
                    // promotion outright.
                    if (!this.hasMatchingCategory()) {
                        return false;
                    }
                    if (!this.brandIds.isEmpty()) {
                        if (this.hasMatchingBrand() && !this.styleIds.isEmpty() && this.hasMatchingStyle()
                                && !this.variantIds.isEmpty()) {
                            return this.hasMatchingVariant();
                        }
                    } else if (!this.styleIds.isEmpty()) {
                        if (this.hasMatchingStyle() && !this.variantIds.isEmpty()) {
                            return this.hasMatchingVariant();
                        }
                    } else if (!this.variantIds.isEmpty()) {
                        return this.hasMatchingVariant();
                    }
                }
            }
        }

        return true;
    }

    /**
     * Compares the product's brand id, turned into text, with each promotion brand id. On the
     * first match it returns true for an inclusion list and false for an exclusion list. For
     * example, brandIds ["15"] with brand 15 gives true when brands are included. No match, an
     * empty list or any exception gives false.
     */
    public final boolean hasMatchingBrand() {
        try {
            ArrayList matches = new ArrayList();
            if (!this.brandIds.isEmpty()) {
                Iterator iterator = this.brandIds.iterator();

                while (iterator.hasNext()) {
                    String id = (String) iterator.next();
                    String itemId = "" + this.product.getBrandID();
                    if (itemId.equals(id)) {
                        matches.add(itemId);
                    }

                    if (!matches.isEmpty()) {
                        if (this.promotion.isBrandsInclude()) {
                            return !matches.isEmpty();
                        }

                        return matches.isEmpty();
                    }
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Only the product's first category path is checked. It is split on "/", and empty segments
     * are skipped: "/3/27/" yields the segments "3" and "27". After all ids are compared, any
     * match returns true for an inclusion list and false for an exclusion list, and no match
     * returns false.
     */
    public final boolean hasMatchingCategory() {
        try {
            ArrayList matches = new ArrayList();
            if (!this.categoryIds.isEmpty()) {
                Iterator iterator = this.categoryIds.iterator();

                while (iterator.hasNext()) {
                    String id = (String) iterator.next();
                    if (this.product.getCategoriesIDS() != null && !this.product.getCategoriesIDS().isEmpty()) {
                        String[] parts = ((String) this.product.getCategoriesIDS().get(0)).split("/");
                        int count = parts.length;

                        for (int index = 0; index < count; ++index) {
                            String s = parts[index];
                            if (!s.isEmpty() && s.equals(id)) {
                                matches.add(s);
                            }
                        }
                    }
                }

                if (!matches.isEmpty()) {
                    if (!this.promotion.isCategoriesInclude()) {
                        return matches.isEmpty();
                    }

                    if (!matches.isEmpty()) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * One row per banner item, regardless of slider type.
     */
    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Compares the product id with each promotion product id. Any match returns the promotion's
     * products-include flag. No match, an empty list or an exception such as a null product id
     * returns false.
     */
    public final boolean hasMatchingStyle() {
        try {
            ArrayList matches = new ArrayList();
            if (!this.styleIds.isEmpty()) {
                Iterator iterator = this.styleIds.iterator();

                while (iterator.hasNext()) {
                    String id = (String) iterator.next();
                    if (this.product.getProductId().equals(id)) {
                        matches.add(this.product.getProductId());
                    }
                }

                if (!matches.isEmpty()) {
                    if (!this.promotion.isProductsInclude()) {
                        return matches.isEmpty();
                    }

                    if (!matches.isEmpty()) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Returns true as soon as any product item id appears in variantIds. An empty list, no match
     * or an exception returns false.
     */
    public final boolean hasMatchingVariant() {
        try {
            ArrayList matches = new ArrayList();
            if (!this.variantIds.isEmpty()) {
                Iterator iterator = this.variantIds.iterator();

                while (iterator.hasNext()) {
                    String variantId = (String) iterator.next();
                    Iterator itemIterator = this.product.getItems().iterator();

                    while (itemIterator.hasNext()) {
                        ItemData item = (ItemData) itemIterator.next();
                        if (item.getItemId().equals(variantId)) {
                            matches.add(item);
                            return true;
                        }
                    }
                }
            }

            if (!matches.isEmpty()) {
                if (!this.promotion.isSkusInclude()) {
                    return matches.isEmpty();
                }

                if (!matches.isEmpty()) {
                    return true;
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Fills sizeRecycler with the sizes of selectedColor's variants, in a fixed order, and marks
     * the sold-out ones. It needs selectedIndex to be within product.getItems(); otherwise nothing
     * changes.
     */
    public final void setupSizes(Product product, RecyclerView sizeRecycler) {
        if (product.getItems() != null && this.selectedIndex >= 0 && this.selectedIndex < product
                .getItems().size()) {
            ItemData selectedItem = (ItemData) product.getItems().get(this.selectedIndex);
            if (selectedItem != null) {
                String itemName = selectedItem.getName();

                // The size picker and guide are hidden when the selected variant's name has a
                // one-size "Talla" marker, contains any of the listed words, or contains a hyphen.
                if (!itemName.matches("(?i).*Talla: ?(ÚNICA|UNICA|Unitalla|SIN|OS|NOSZ).*") &&
                        !itemName.contains("Anillo") && !itemName.contains("Collar") && !itemName.contains("Fragancia") && !itemName.contains("Funda") && !itemName.contains("Vela") && !itemName.contains("Brazalete") && !itemName.contains("Acme ECO") && !itemName.contains("Body") && !itemName.contains("Bolsa") && !itemName.contains("Monedero") && !itemName.contains("Reloj") && !itemName.contains("ONE") && !itemName.contains("-")) {

                    ArrayList<String> allSizes = new ArrayList<>();
                    ArrayList<String> unavailableSizes = new ArrayList<>();
                    String preferredSize = null;

                    try {

                        // Only variants whose first color equals selectedColor's name, ignoring
                        // case, contribute sizes. With selectedColor null the list stays empty.
                        for (ItemData sibling : (List<ItemData>) product.getItems()) {
                            if (this.selectedColor != null &&
                                    sibling.getColorValues() != null && !sibling.getColorValues().isEmpty() &&
                                    this.selectedColor.getName().equalsIgnoreCase((String) sibling.getColorValues().get(0))) {

                                boolean isAvailable = false;
                                if (sibling.getSellers() != null && !sibling.getSellers().isEmpty() &&
                                        ((VariantPrice) sibling.getSellers().get(0)).getPriceDetails().isAvailable()) {
                                    isAvailable = true;
                                }

                                String cleanSize;

                                // The size is the first size value, trimmed. Without one, the
                                // variant name is used with any case of "talla:" and the text
                                // "GIFT CARD" removed.
                                if (sibling.getSizeValues() != null && !sibling.getSizeValues().isEmpty()) {

                                    cleanSize = ((String) sibling.getSizeValues().get(0)).trim();

                                } else {

                                    String rawSize = sibling.getName();
                                    if (rawSize == null) {
                                        cleanSize = "";
                                    } else {
                                        cleanSize = rawSize.replaceAll("(?i)talla:", "")
                                                .replace("GIFT CARD", "")
                                                .trim();
                                    }
                                }

                                if (cleanSize == null) {

                                    continue;
                                }

                                allSizes.add(cleanSize);

                                // Every size goes into allSizes. Sold-out sizes are also kept in
                                // unavailableSizes, and the first available size becomes the one
                                // preselected below.
                                if (!isAvailable) {

                                    unavailableSizes.add(cleanSize);

                                } else if (preferredSize == null) {

                                    preferredSize = cleanSize;

                                }
                            }
                        }
                    } catch (Exception e) {

                        e.printStackTrace();

                    }

                    // Keeps only sizes that exactly equal a value of any SKU specification, in
                    // order of first appearance. If none match, the collected sizes are kept
                    // unchanged; an exception is printed and also leaves them unchanged.
                    try {
                        LinkedHashSet<String> validSizes = new LinkedHashSet<>();
                        for (ProductOption option : (List<ProductOption>) product.getSkuSpecifications()) {

                            for (String variantSize : allSizes) {

                                for (ColorOption specVal : (List<ColorOption>) option.getValues()) {

                                    if (specVal.getName().equals(variantSize)) {
                                        validSizes.add(variantSize);
                                    }
                                }
                            }
                        }

                        if (!validSizes.isEmpty()) {
                            allSizes.clear();
                            allSizes.addAll(validSizes);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Removes duplicate sizes and keeps the first occurrence of each.
                    LinkedHashSet<String> uniqueSet = new LinkedHashSet<>(allSizes);
                    allSizes.clear();
                    allSizes.addAll(uniqueSet);

                    // Named sizes appear in this list's order, from baby sizes through the largest
                    // letter sizes.
                    List<String> standardOrder = Arrays.asList(
                            "0-3M", "3-6M", "6-9M", "12M", "18M", "2T", "3T",
                            "XS", "XCH", "ECH",
                            "S", "CH",
                            "M",
                            "L", "G", "XL", "EG",
                            "XG", "XXL", "XXG",
                            "2XL", "2XG",
                            "XXXL", "XXXG", "3XL", "3XG", "4XL", "4XG",
                            "5XL", "5XG", "6XL",  "6XG", "7XL", "7XG"
                    );

                    // 3. Clasificar los tamaños en listas separadas
                    ArrayList<String> standardSizes = new ArrayList<>();
                    // Sizes found in the list are checked in uppercase, so "m" counts as standard.
                    // Purely numeric sizes such as "8" or "6.5" are parsed so they sort by value.
                    // Anything else keeps its original order at the end.
                    ArrayList<Double> numericSizes = new ArrayList<>();
                    ArrayList<String> otherSizes = new ArrayList<>();

                    for (String size : allSizes) {
                        if (standardOrder.contains(size.toUpperCase())) {
                            standardSizes.add(size);
                        } else if (size.matches("^\\d+(\\.\\d+)?$")) { // Detecta números enteros o decimales
                            try {
                                numericSizes.add(Double.parseDouble(size)); // Convertimos el tamaño a número
                            } catch (NumberFormatException ignored) {
                            }
                        } else {
                            otherSizes.add(size);
                        }
                    }

                    // 4. Ordenar según la lista estándar
                    standardSizes.sort(Comparator.comparingInt(standardOrder::indexOf));

                    // 5. Ordenar los números de forma ascendente
                    Collections.sort(numericSizes);

                    // 6. Reconstruir la lista final con el orden correcto
                    allSizes.clear();
                    allSizes.addAll(standardSizes);

                    // Convertir tamaños numéricos a String sin el ".0"
                    for (double num : numericSizes) {
                        // Numbers are rebuilt as text, and the ".0" is dropped, so 8.0 becomes "8"
                        // and 6.5 stays "6.5". For example, sizes [L, 8, S, 6.5] come out as [S,
                        // L, 6.5, 8].
                        String formattedNum = String.valueOf(num).replace(".0", "");
                        allSizes.add(formattedNum);
                    }

                    allSizes.addAll(otherSizes);

                    // Available sizes are the ordered list minus any size recorded as sold out,
                    // compared by exact text.
                    LinkedHashSet<String> availableSet = new LinkedHashSet<>(allSizes);
                    availableSet.removeAll(unavailableSizes);
                    ArrayList<String> availableSizes = new ArrayList<>(availableSet);

                    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);

                    layoutManager.j1(0);
                    layoutManager.k1();
                    if (layoutManager.r != 2) {
                        layoutManager.r = 2;
                        layoutManager.x0();
                    }
                    layoutManager.i1(0);

                    sizeRecycler.setLayoutManager(layoutManager);
                    sizeRecycler.setVisibility(View.VISIBLE);

                    // The adapter receives every size plus the available subset, and its callback
                    // carries this adapter and the product.
                    flexSizeAdapter = new SizeOptionAdapter(allSizes, availableSizes, context, new CallbackDispatcher2(20, this, product));
                    flexSizeAdapter.setAvailableSizes(availableSizes);
                    sizeRecycler.setAdapter(flexSizeAdapter);

                    // The size guide is hidden only when exactly one size is shown.
                    sizeGuideText.setVisibility(allSizes.size() == 1 ? View.GONE : View.VISIBLE);

                    // Preselects the first available size found in item order, which is not
                    // necessarily the first one displayed.
                    if (preferredSize != null && !preferredSize.isEmpty()) {
                        flexSizeAdapter.selectSize(preferredSize);
                    }


                } else {
                    // One-size items show neither the size picker nor the size guide.
                    sizeRecycler.setVisibility(View.GONE);
                    sizeGuideText.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Binds one row. Click handlers are set first. Media slider types load a video frame or image
     * and return early. Product sliders reset the recycled views, then bind color chips, the
     * selected variant, the favorite state, price, badges, cluster highlights, applicable
     * promotions, offer highlights, the price pair, the name and the image. Failures in the color
     * steps show an error toast and abort the bind; most later steps swallow their own failures.
     */
    public final void bindItem(ProductSliderViewHolder holder, int position) {
        HashMap indexMap = indexes;
        Context context = this.context;
        Integer variantIndex = 0;
        holder.item = (HomePageBannerItem) this.items.get(position);
        TextView colorCountText = holder.colorCountText;
        View detailView = holder.detailView;
        RecyclerView colorRecycler = holder.colorRecycler;
        ImageView bottomOverlay = holder.bottomOverlay;
        ImageView topOverlay = holder.topOverlay;
        Button secondButton = holder.secondButton;
        Button firstButton = holder.firstButton;
        RecyclerView offerRecycler = holder.offerRecycler;
        TextView oldPriceLabel = holder.originalPriceText;
        TextView priceLabel = holder.priceText;
        RecyclerView clusterRecycler = holder.clusterRecycler;
        ImageView image = holder.image;
        View container = holder.container;
        container.setOnClickListener(new ViewClickHandler(10, this, holder));
        String type = sliderType;
        // In the "carousel" type, a tap on the image goes to a holder listener in mode 0,
        // alongside the container handler.
        if (type.equals("carousel")) {
            image.setOnClickListener(new HolderClickListener(this, holder, 0));
        }
        // Influencer video rows replace the container handler and share one position-based handler
        // between the container and the image.
        if (type.equalsIgnoreCase("InfluencerProductVideos")) {
            PositionClickHandler clickHandler = new PositionClickHandler(position, 3, this);
            container.setOnClickListener(clickHandler);
            if (image != null) {
                image.setOnClickListener(clickHandler);
            }
        }
        // Buttons come from the first two child items. With fewer than two children, the get call
        // throws and is swallowed, after the first button may already be shown.
        if (type.equals("carouselWithButtons")) {
            try {
                if (holder.item.getChildren() != null) {
                    if (holder.item.getChildren().get(0) != null
                            && ((HomePageBannerItem) holder.item.getChildren().get(0)).getButtonText() != null
                            && !((HomePageBannerItem) holder.item.getChildren().get(0)).getButtonText().isEmpty()) {
                        firstButton.setVisibility(View.VISIBLE);
                        firstButton.setText(((HomePageBannerItem) holder.item.getChildren().get(0)).getButtonText());
                    }
                    if (holder.item.getChildren().get(1) != null
                            && ((HomePageBannerItem) holder.item.getChildren().get(1)).getButtonText() != null
                            && !((HomePageBannerItem) holder.item.getChildren().get(1)).getButtonText().isEmpty()) {
                        secondButton.setVisibility(View.VISIBLE);
                        secondButton.setText(((HomePageBannerItem) holder.item.getChildren().get(1)).getButtonText());
                    }
                }
            } catch (Exception e) {
            }
            firstButton.setOnClickListener(new HolderClickListener(this, holder, 1));
            secondButton.setOnClickListener(new HolderClickListener(this, holder, 2));
        }

        ArrayList colorItems;
        ArrayList colorIndexes;
        ArrayList colorNames;
        List specifications;
        try {
            // Non-product slider types only show media. Every path in this block returns, so no
            // product binding happens for them.
            if (!type.equals("collectionSlider") && !type.equals("productsSlider")) {
                String mediaUrl = holder.item.getMediaUrl();
                Product firstProduct;
                ItemData firstItem;
                String thumbnailUrl;
                // The thumbnail is the first image of the first item of the first product, or null
                // if any link in that chain is missing.
                if (holder.item.getProducts() != null && !holder.item.getProducts().isEmpty()
                        && (firstProduct = (Product) holder.item.getProducts().get(0)).getItems() != null
                        && !firstProduct.getItems().isEmpty()
                        && (firstItem = (ItemData) firstProduct.getItems().get(0)).getImages() != null
                        && !firstItem.getImages().isEmpty()) {
                    thumbnailUrl = ((ProductImage) firstItem.getImages().get(0)).getImageUrl();
                } else {
                    thumbnailUrl = null;
                }
                if (mediaUrl != null && mediaUrl.contains(".mp4")) {
                    // video: show the frame at one second, with the first product image as thumbnail
                    ImageRequest videoRequest = (ImageRequest) ((ImageRequest) com.bumptech.glide.a.d(context).i().N(mediaUrl)
                            .u(VideoFrameOption.FRAME_POSITION, 1000000L)).c();
                    if (thumbnailUrl != null) {
                        videoRequest = videoRequest.J((ImageRequest) com.bumptech.glide.a.d(context).i().N(thumbnailUrl).c());
                    }
                    videoRequest.L(image);
                    return;
                }
                // An ordinary media URL takes precedence over the product thumbnail; with neither,
                // the image view is left as it is.
                if (mediaUrl != null && !mediaUrl.isEmpty()) {
                    ((ImageRequest) com.bumptech.glide.a.d(context).r(mediaUrl).c()).O(FadeTransition.crossFade()).L(image);
                    return;
                }
                if (thumbnailUrl != null) {
                    ((ImageRequest) com.bumptech.glide.a.d(context).r(thumbnailUrl).c()).O(FadeTransition.crossFade()).L(image);
                }
                return;
            }
            // Overwrites the shared product field, so the color, size and cart methods afterwards
            // act on this row's product.
            product = holder.item.getProduct();
            // Recycled holders may still show badges, overlays and lists from another product, so
            // all of them are hidden before this product decides what to show.
            oldPriceLabel.setVisibility(View.GONE);
            holder.discountBadge.setVisibility(View.GONE);
            holder.firstBadge.setVisibility(View.GONE);
            topOverlay.setVisibility(View.INVISIBLE);
            holder.secondBadge.setVisibility(View.GONE);
            bottomOverlay.setVisibility(View.INVISIBLE);
            holder.thirdBadge.setVisibility(View.GONE);
            offerRecycler.setVisibility(View.GONE);
            clusterRecycler.setVisibility(View.GONE);
            colorItems = new ArrayList<>();
            colorIndexes = new ArrayList<>();
            colorNames = new ArrayList<>();
            specifications = holder.item.getProduct().getSkuSpecifications();
        } catch (Exception e) {
            MessageToaster.makeText(R.style.mytoast_error, context, e.getMessage()).show();
            return;
        }

        SessionManager2 session = this.cart;
        // For each value of the COLOR specification, matched case-insensitively, each active
        // variant of that color looks up its palette entry. "Metálico" is compared with the accent
        // removed. A copy of the entry is stored together with the variant's index and exact color
        // name, so the three lists stay aligned by position.
        if (specifications != null) {
            try {
                if (!holder.item.getProduct().getSkuSpecifications().isEmpty()) {
                    for (ProductOption option : (List<ProductOption>) holder.item.getProduct().getSkuSpecifications()) {
                        if (option.getField().getName().toUpperCase().equals("COLOR")) {
                            for (ColorOption colorOption : (List<ColorOption>) option.getValues()) {
                                for (int index = 0; index < product.getItems().size(); index++) {
                                    ItemData variant = (ItemData) product.getItems().get(index);
                                    if (variant.getColorValues() != null && !variant.getColorValues().isEmpty()
                                            && ((String) variant.getColorValues().get(0)).toUpperCase()
                                            .equals(colorOption.getName().toUpperCase())
                                            && variant.isActive()) {
                                        for (ColorPalette.ColorItem colorItem : (List<ColorPalette.ColorItem>) session.itemsB) {
                                            String colorName;
                                            if (colorItem.getName().equalsIgnoreCase("Metálico")) {
                                                colorName = colorItem.getName().replace("Metálico", "Metalico");
                                            } else {
                                                colorName = colorItem.getName();
                                            }
                                            if (colorName.equals(colorOption.getName()) && !colorItems.contains(colorItem)) {
                                                colorItems.add(colorItem.copy());
                                                colorIndexes.add(Integer.valueOf(index));
                                                colorNames.add((String) variant.getColorValues().get(0));
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                MessageToaster.makeText(R.style.mytoast_error, context, e.getMessage()).show();
                return;
            }
        }

        try {
            // Colors are shown with a selection listener that knows the variant index and color
            // name per chip. The recycler is made INVISIBLE rather than GONE when there are no
            // chips.
            if (colorItems.size() > 0) {
                colorRecycler.setVisibility(View.VISIBLE);
                ItemClickListener listener = imageListener;
                if (!colorIndexes.isEmpty()) {
                    listener = new ColorSelectListener(this, colorIndexes, position, colorNames, 0);
                }
                colorRecycler.setAdapter(colorAdapter = new ColorAdapter(colorItems, context, listener));
            } else {
                colorRecycler.setVisibility(View.INVISIBLE);
            }

            // first available variant, unless one was already chosen for this position
            Iterator iterator = product.getItems().iterator();
            Integer counter = variantIndex;
            while (iterator.hasNext()) {
                // Counts from zero to the first variant whose first seller is available. If none
                // is, the index stays 0. A variant without sellers throws here and aborts the bind
                // with a toast.
                if (((VariantPrice) ((ItemData) iterator.next()).getSellers().get(0)).getPriceDetails().isAvailable()) {
                    variantIndex = counter;
                    break;
                }
                counter = counter.intValue() + 1;
            }
            // A stored choice for this position overrides the first available variant, but only
            // when it is a valid index.
            if (indexMap.containsKey(position) && ((Integer) indexMap.get(position)).intValue() < product.getItems().size()) {
                variantIndex = (Integer) indexMap.get(position);
            }
            // Marks the chip whose color matches the chosen variant, using the first equal name.
            if (!colorNames.isEmpty() && variantIndex.intValue() < product.getItems().size()) {
                ItemData variant = (ItemData) product.getItems().get(variantIndex);
                if (variant.getColorValues() != null && !variant.getColorValues().isEmpty()) {
                    String colorName = (String) variant.getColorValues().get(0);
                    for (int index = 0; index < colorNames.size(); index++) {
                        if (((String) colorNames.get(index)).equalsIgnoreCase(colorName)) {
                            ((ColorPalette.ColorItem) colorItems.get(index)).selected = Boolean.TRUE;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            MessageToaster.makeText(R.style.mytoast_error, context, e.getMessage()).show();
            return;
        }

        try {
            // Sets the favorite view's selected state from the session favorites; any failure
            // leaves the view as it was.
            boolean favorite = session.favorites.hasProduct(holder.item.getId());
            View favoriteView = holder.favoriteView;
            if (favorite) {
                favoriteView.setSelected(true);
            } else {
                favoriteView.setSelected(false);
            }
        } catch (Exception e) {
        }

        // Shows the chosen variant's price early; the price block further down sets it again
        // together with the original price.
        try {
            priceLabel.setText("$" + formatPrice(((VariantPrice) ((ItemData) product.getItems().get(variantIndex.intValue()))
                    .getSellers().get(0)).getPriceDetails().getPrice().toString()));
        } catch (Exception e) {
        }

        // The first session badge whose id is among this product's cluster highlights and whose
        // type is "marco", "texto" or "text" is used. Later candidates do not replace it.
        try {
            Boolean badgeFound = Boolean.FALSE;
            new ArrayList<>();
            Iterator iterator = session.badges.iterator();
            Product2 badge = null;
            while (iterator.hasNext()) {
                Product2 candidate = (Product2) iterator.next();
                if (holder.item.getProduct().getClusterHighlights().containsKey(candidate.getId() + "")
                        && candidate.getBadge() != null) {
                    if (!candidate.getBadge().getType().equals("marco") && !candidate.getBadge().getType().equals("texto")
                            && !candidate.getBadge().getType().equals("text")) {
                        continue;
                    }
                    if (!badgeFound) {
                        badgeFound = Boolean.TRUE;
                        badge = candidate;
                    }
                }
            }
            if (badgeFound && badge != null) {
                // Image-format badges are loaded into both the top and the bottom overlay, and
                // both are made visible.
                if (badge.getBadge().getFormat().equals("image")) {
                    ((ImageRequest) ((ImageRequest) com.bumptech.glide.a.d(context).r(badge.getBadge().getUrl()).j())
                            .o(R.color.sustainable)).O(FadeTransition.crossFade()).L(topOverlay);
                    topOverlay.setVisibility(View.VISIBLE);
                }
                if (badge.getBadge().getFormat().equals("image")) {
                    ((ImageRequest) ((ImageRequest) com.bumptech.glide.a.d(context).r(badge.getBadge().getUrl()).j())
                            .o(R.color.red)).O(FadeTransition.crossFade()).L(bottomOverlay);
                    bottomOverlay.setVisibility(View.VISIBLE);
                }
            }
            // The values of the product's cluster highlights fill clusterRecycler; an empty map
            // hides it.
            ArrayList highlights = new ArrayList<>(holder.item.getProduct().getClusterHighlights().values());
            if (!highlights.isEmpty()) {
                clusterRecycler.setVisibility(View.VISIBLE);
                clusterRecycler.setLayoutManager(new LinearLayoutManager(1, false));
                clusterRecycler.setAdapter(new ClusterHighlightAdapter(highlights, context, Boolean.FALSE));
                clusterRecycler.setVisibility(View.VISIBLE);
            } else {
                clusterRecycler.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Collects the promotions that apply to this product. Each candidate is first stored in
        // the promotion field and its id lists are rebuilt, because hasVisibleOptions reads both.
        // Inactive, invalid and out-of-date candidates are skipped.
        try {
            Boolean exclusiveFound = Boolean.FALSE;
            ArrayList applicablePromotions = new ArrayList<>();
            Iterator iterator = session.promotions.iterator();
            while (iterator.hasNext()) {
                Product2.Promotion candidate = (Product2.Promotion) iterator.next();
                promotion = candidate;
                // once a non-stackable promotion applies, only stackable ones are checked
                if (!candidate.isStackable() && exclusiveFound) {
                    continue;
                }
                // A date that fails to parse leaves expired false, so the promotion is still
                // considered.
                Boolean expired = Boolean.FALSE;
                try {
                    if (!MyTools.isDateBetween(MyTools.parseDate(candidate.getBeginDate()),
                            MyTools.parseDate(candidate.getEndDate()), new Date())) {
                        expired = Boolean.TRUE;
                    }
                } catch (Exception e) {
                }
                if (!candidate.isActive()) {
                    continue;
                }
                if (!candidate.isValid()) {
                    continue;
                }
                if (expired) {
                    continue;
                }
                // New lists for every candidate stop ids of a previous promotion from affecting
                // this check.
                typeIds = new ArrayList<>();
                brandIds = new ArrayList<>();
                variantIds = new ArrayList<>();
                categoryIds = new ArrayList<>();
                styleIds = new ArrayList<>();
                try {
                    if (candidate.getClusters() != null && !candidate.getClusters().isEmpty()) {
                        for (Product2.NamedReference reference : (List<Product2.NamedReference>) candidate.getClusters()) {
                            if (reference.getId() != null) {
                                typeIds.add(reference.getId());
                            }
                        }
                    }
                } catch (Exception e) {
                }
                try {
                    if (candidate.getBrands() != null && !candidate.getBrands().isEmpty()) {
                        for (Product2.NamedReference reference : (List<Product2.NamedReference>) candidate.getBrands()) {
                            if (reference.getId() != null) {
                                brandIds.add(reference.getId());
                            }
                        }
                    }
                } catch (Exception e) {
                }
                try {
                    if (candidate.getCategories() != null && !candidate.getCategories().isEmpty()) {
                        for (Product2.NamedReference reference : (List<Product2.NamedReference>) candidate.getCategories()) {
                            if (reference.getId() != null) {
                                categoryIds.add(reference.getId());
                            }
                        }
                    }
                } catch (Exception e) {
                }
                try {
                    if (candidate.getSkus() != null && !candidate.getSkus().isEmpty()) {
                        for (Product2.NamedReference reference : (List<Product2.NamedReference>) candidate.getSkus()) {
                            if (reference.getId() != null) {
                                variantIds.add(reference.getId());
                            }
                        }
                        // Extra SKUs are only read when the main SKU list is non-empty. If that
                        // read fails, the SKUs already added are kept.
                        for (Product2.NamedReference reference : (List<Product2.NamedReference>) candidate.getExtraSkus()) {
                            if (reference.getId() != null) {
                                variantIds.add(reference.getId());
                            }
                        }
                    }
                } catch (Exception e) {
                }
                try {
                    if (candidate.getProducts() != null && !candidate.getProducts().isEmpty()) {
                        for (Product2.NamedReference reference : (List<Product2.NamedReference>) candidate.getProducts()) {
                            if (reference.getId() != null) {
                                styleIds.add(reference.getId());
                            }
                        }
                    }
                } catch (Exception e) {
                }
                // A non-stackable match goes to the front of the list and blocks later
                // non-stackable ones; stackable matches are appended. For example, stackable A,
                // then non-stackable B, then non-stackable C gives [B, A].
                if (hasVisibleOptions()) {
                    if (!candidate.isStackable()) {
                        exclusiveFound = Boolean.TRUE;
                        applicablePromotions.add(0, candidate);
                        continue;
                    }
                    applicablePromotions.add(candidate);
                }
            }

            // Offer highlights come from the chosen variant's first seller; an empty list hides
            // offerRecycler.
            ArrayList offerHighlights = new ArrayList<>(((VariantPrice) ((ItemData) holder.item.getProduct().getItems()
                    .get(variantIndex.intValue())).getSellers().get(0)).getPriceDetails().getHighlights());
            if (!offerHighlights.isEmpty()) {
                offerRecycler.setLayoutManager(new LinearLayoutManager(1, false));
                offerRecycler.setAdapter(new OfferHighlightAdapter(offerHighlights, context, Boolean.FALSE));
                offerRecycler.setVisibility(View.VISIBLE);
            } else {
                offerRecycler.setVisibility(View.GONE);
            }
            // The detail click handler receives the chosen variant's first color, or null when the
            // index is out of range or the variant has no colors.
            if (detailView != null) {
                detailView.setVisibility(View.VISIBLE);
                String colorName;
                ItemData variant;
                if (holder.item.getProduct().getItems() != null
                        && variantIndex.intValue() < holder.item.getProduct().getItems().size()
                        && (variant = (ItemData) holder.item.getProduct().getItems().get(variantIndex)).getColorValues() != null
                        && !variant.getColorValues().isEmpty()) {
                    colorName = (String) variant.getColorValues().get(0);
                } else {
                    colorName = null;
                }
                String savedColor = (String) selectedColors.get(position);
                try {
                    detailView.setOnClickListener(new DetailClickListener(this, position, colorName, holder, 0));
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
        }

        try {
            // Equal price and list price, compared with equals, give one label in the normal
            // color. Otherwise the list price is shown struck through and the current price in
            // red.
            if (((VariantPrice) ((ItemData) product.getItems().get(variantIndex)).getSellers().get(0)).getPriceDetails().getPrice()
                    .equals(((VariantPrice) ((ItemData) product.getItems().get(variantIndex)).getSellers().get(0)).getPriceDetails().getListPrice())) {
                priceLabel.setText("$" + formatPrice("" + ((VariantPrice) ((ItemData) product.getItems().get(variantIndex.intValue()))
                        .getSellers().get(0)).getPriceDetails().getPrice()));
                priceLabel.setTextColor(context.getResources().getColor(R.color.textLabelColor));
            } else {
                oldPriceLabel.setVisibility(View.VISIBLE);
                oldPriceLabel.setText("$" + formatPrice("" + ((VariantPrice) ((ItemData) product.getItems().get(variantIndex.intValue()))
                        .getSellers().get(0)).getPriceDetails().getListPrice()));
                oldPriceLabel.setPaintFlags(oldPriceLabel.getPaintFlags() | 16); // strike-through
                priceLabel.setText("$" + formatPrice("" + ((VariantPrice) ((ItemData) product.getItems().get(variantIndex.intValue()))
                        .getSellers().get(0)).getPriceDetails().getPrice()));
                priceLabel.setTextColor(context.getResources().getColor(R.color.red));
            }
        } catch (Exception e) {
        }

        try {
            // Sets the product name with one fixed word uppercased, and a color count taken from
            // the product's color variations, "1 color" when there are none.
            holder.nameText.setText(product.getProductName().replace("Acme", "ACME"));
            if (product.getColorVariations() != null && !product.getColorVariations().isEmpty()) {
                colorCountText.setText(product.getColorVariations().size() + " color");
            } else {
                colorCountText.setText("1 color");
            }
            // The row image is the chosen variant's first image. A missing image throws and only
            // shows an error toast, since this is the last step.
            List images = ((ItemData) product.getItems().get(variantIndex)).getImages();
            ((ImageRequest) com.bumptech.glide.a.d(context).r(((ProductImage) images.get(0)).getImageUrl()).c())
                    .O(FadeTransition.crossFade()).L(image);
        } catch (Exception e) {
            MessageToaster.makeText(R.style.mytoast_error, context, e.getMessage()).show();
        }
    }

    /**
     * Picks the starting color and delegates to setupColors. The first choice is preselectedColor,
     * when it is present among the options. Next comes the first option with an available variant,
     * then no preference. A null or empty option list does nothing.
     */
    public final void selectInitialColor(List colorOptions, RecyclerView colorRecycler) {
        if (colorOptions != null && !colorOptions.isEmpty()) {
            if (preselectedColor != null) {
                for (ColorOption colorOption : (List<ColorOption>) colorOptions) {
                    if (!colorOption.getName().trim().equalsIgnoreCase(preselectedColor.trim())) {
                        continue;
                    }
                    selectedColor = colorOption;
                    setupColors(colorOptions, colorRecycler, colorOption.getName());
                    return;
                }
            }
            // otherwise the first color that has an available variant
            for (ColorOption colorOption : (List<ColorOption>) colorOptions) {
                for (ItemData item : (List<ItemData>) product.getItems()) {
                    if (item != null && item.getColorValues() != null && !item.getColorValues().isEmpty()
                            && ((String) item.getColorValues().get(0)).equalsIgnoreCase(colorOption.getName())
                            && item.getSellers() != null && !item.getSellers().isEmpty()
                            && ((VariantPrice) item.getSellers().get(0)).getPriceDetails().isAvailable()) {
                        selectedColor = colorOption;
                        setupColors(colorOptions, colorRecycler, colorOption.getName());
                        return;
                    }
                }
            }
            setupColors(colorOptions, colorRecycler, null);
        }
    }

    /**
     * Every holder this adapter creates is a ProductSliderViewHolder, so the cast always holds for
     * its own rows.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ProductSliderViewHolder) holder, position);
    }

    /**
     * Chooses a layout from sliderType and orientation, ignoring viewType. Carousel types treat a
     * null orientation as portrait, while "carouselWithButtons" calls equals on it directly and so
     * needs it non-null. All other types use the product slider layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        String layoutOrientation = orientation;
        View view;
        switch (sliderType) {
            case "InfluencerProductVideos":
            case "carousel":
                view = !(layoutOrientation == null ? "portrait" : layoutOrientation).equals("portrait")
                        ? ViewInflater.inflate(group, R.layout.fragment_horizontal_landscape_slider, group, false)
                        : ViewInflater.inflate(group, R.layout.fragment_horizontal_portrait_slider, group, false);
                break;
            case "carouselWithButtons":
                view = !layoutOrientation.equals("portrait")
                        ? ViewInflater.inflate(group, R.layout.fragment_horizontal_buttons_landscape_slider, group, false)
                        : ViewInflater.inflate(group, R.layout.fragment_horizontal_buttons_portrait_slider, group, false);
                break;
            default:
                view = ViewInflater.inflate(group, R.layout.fragment_horizontal_product_slider, group, false);
                break;
        }
        return new ProductSliderViewHolder(this, view);
    }

}
