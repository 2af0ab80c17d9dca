/*
 * Packs many unrelated roles into one mutable holder. Each constructor stores a kind code and
 * fills value, count and extra with objects for its role, and each method casts those fields to
 * the types its role expects, so a method called on a holder built for another role fails with a
 * ClassCastException. The roles include image tinting, gradient and color-state parsing, a
 * growable key/value pair array, a byte-array pool capped at 4096 bytes, a tagged logger, a cursor
 * over a SparseArray, a transport-stream timestamp seeker, listener fan-out through handlers,
 * lifecycle-callback state and two product API callbacks that build a size-and-color dialog.
 * Within one holder, count often carries a cursor, running total or log level that later calls
 * read back, so call order matters for those roles.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.util.Xml;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.gs.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class MultiTypeHolder implements ApiCallback, Countable, SessionFactory, Configurable {
    /**
     * Role code, set once by the constructor: 1 image view, 2 shader or color list, 3 provider, 4
     * key/value pairs, 5 logger, 10 SparseArray cursor, 13 timestamp seeker, 17 sink. Other codes,
     * such as the 7 that onFailure and onResponse test and the 11 that toString tests, arrive
     * through the general constructors or the (int, byte) one.
     */
    public final int kind;
    // The meaning of value, count and extra depends on kind.
    public Object value;
    /**
     * Holds the pair count, the pooled byte total, the lowest loggable level, a cursor index, a
     * status code, a selectedColors index or the value handed to parsePcr, depending on kind; kind
     * 10 starts it at -1 to mean no cursor yet.
     */
    public int count;
    public Object extra;

    /**
     * Orders the extra list of the byte-array pool: addToCache inserts at the position a binary
     * search under this comparator finds, and evictBytes scans the list in that order.
     */
    public static final DistanceComparator BYTE_ARRAY_COMPARATOR = new DistanceComparator(5);

    /**
     * Replaces the view's drawable with the one loaded from resource id i, or clears it when i is
     * 0. applyImageTint runs last so the new drawable picks up the tint held in extra rather than
     * keeping none.
     */
    public void setImageResourceId(int i) {
        final ImageView imageView = (ImageView) this.value;
        // Zero is treated as no resource, so the drawable is set to null instead of being loaded.
        if (i == 0) {
            imageView.setImageDrawable(null);
        } else {
            final Drawable load = DrawableLoader.load(imageView.getContext(), i);
            if (load != null) {
                xb2.a(load);
            }
            imageView.setImageDrawable(load);
        }
        this.applyImageTint();
    }

    /**
     * Applies the ColorStateHolder kept in extra to the current drawable, using the view's present
     * drawable state so the color for pressed, focused and similar states is chosen. Nothing
     * happens when the view has no drawable or no tint was stored.
     */
    public void applyImageTint() {
        final ImageView mView = (ImageView) this.value;
        Drawable drawable = mView.getDrawable();
        if (drawable != null) {
            xb2.a(drawable);
        }
        if (drawable != null) {
            ColorStateHolder tint = (ColorStateHolder) this.extra;
            if (tint != null) {
                int[] drawableState = mView.getDrawableState();
                PorterDuff.Mode defaultMode = DrawableManager.DEFAULT_MODE;
                StateTintHelper.apply(drawable, tint, drawableState);
            }
        }
    }

    /**
     * Builds a kind 4 key/value holder: each pair takes two slots, key at 2*i and value at 2*i+1,
     * so capacity 3 allocates 6 slots and count starts at 0 pairs.
     */
    public MultiTypeHolder(int capacity) {
        kind = 4;
        this.value = new Object[capacity*2];
        this.count = 0;
    }

    /**
     * General constructor that stores every field as given; the boolean does not affect the
     * result.
     */
    public MultiTypeHolder(final Object value, final int count, final Object extra, final int kind, final boolean b) {
        this.kind = kind;
        this.value = value;
        this.count = count;
        this.extra = extra;
    }
    /**
     * Same as the five-argument form but takes extra first and value third, so swapping the object
     * arguments between these two constructors swaps the roles of the fields.
     */
    public MultiTypeHolder(final Object extra, final int count, final Object value, final int n) {
        this.kind=n;
        this.extra=extra;
        this.count=count;
        this.value=value;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    /**
     * Only valid when value holds a SwipeDirection; any other role throws ClassCastException here.
     */
    @Override
    public SwipeDirection getValue() {
        return (SwipeDirection) this.value;
    }

    @Override
    public MultiTypeHolder setListener(final ChangeListener listener) {
        ((Sink) this.value).callback = listener;
        return this;
    }

    /**
     * Throws the stored error before parsing if one is already recorded in extra, then parses
     * count entries from the Object[] in value. The check is repeated after the call, which
     * receives this holder, so an ErrorHolder present in extra once parsing returns is thrown
     * instead of the result.
     */
    public ParseResult getOrThrow() {
        if (this.extra != null) {
            throw ((ErrorHolder) this.extra).getException();
        }
        final ParseResult parse = ParseResult.parse(this.count, (Object[]) this.value, this);
        if (this.extra != null) {
            throw ((ErrorHolder) this.extra).getException();
        }
        return parse;
    }

    /**
     * Builds a holder whose fields depend on kind: 14 leaves all fields unset, 15 gets an
     * eight-slot array, 16 a synchronized map, and any other kind becomes a byte-array pool.
     */
    public MultiTypeHolder(int kind, byte b) {
        this.kind = kind;
        switch (kind) {
            case 14: return;
            case 15: this.value = new Object[8]; this.count = 0; return;
            // Wrapping in Collections.synchronizedMap makes single map calls thread-safe;
            // iterating it still needs external locking.
            case 16: this.value = Collections.synchronizedMap((Map)new ObjectCache(0)); this.count = 0; return;
            // Pool layout used by addToCache and evictBytes: value keeps arrays in insertion order
            // for eviction of the oldest, extra keeps the same arrays in comparator order for
            // lookup, and count is their total length in bytes.
            default: this.value = new ArrayList<>(); this.extra = new ArrayList<>(64); this.count = 0; return;
        }
    }
    /**
     * Logs only when count, the lowest loggable level found by the logger constructor, is at most
     * 3, which is Log.DEBUG; with the tag set to INFO, count is 4 and nothing is logged.
     */
    public void logDebug(final String s, final Object... array) {
        if (this.count <= 3) {
            appendLog(s, array);
        }
    }

    /**
     * Kind 1 holder wrapping an ImageView; extra later holds the ColorStateHolder that
     * applyImageTint reads.
     */
    public MultiTypeHolder(final ImageView value) {
        this.kind = 1;
        this.count = 0;
        this.value = value;
    }

    /**
     * Kind 3 holder; the pool in extra is created with a DispatchHolder that refers back to this
     * holder.
     */
    public MultiTypeHolder(final Provider value) {
        this.kind = 3;
        this.extra = PoolFactory.create(150, new DispatchHolder(23, (Object)this));
        this.value = value;
    }

    /**
     * Kind 17 holder whose extra RequestQueue carries the options toByteArray sets before encoding
     * the Sink in value.
     */
    public MultiTypeHolder(Sink value, int count) {
        this.kind = 17;
        this.extra = new RequestQueue(0);
        this.value = value;
        TaskSuccessListener.init();
        this.count = count;
    }

    /**
     * Kind 10 holder for valueAtFloor: value is the SparseArray to search, extra keeps the
     * factory, and count -1 marks the cursor as not yet positioned.
     */
    public MultiTypeHolder(final Factory2 factory) {
        this.kind = 10;
        this.value = new SparseArray<>();
        this.extra = factory;
        this.count = -1;
    }

    /**
     * Kind 2 holder: either a shader in value, or a ColorStateList in extra with its default color
     * in count, as parseGradient builds them.
     */
    public MultiTypeHolder(final Shader shader, final ColorStateList extra, final int i) {
        this.kind = 2;
        this.value = shader;
        this.extra = extra;
        this.count = i;
    }

    /**
     * Kind 13 holder for seekTimestamp: count is passed to parsePcr for every packet, value
     * converts raw PCR values to timestamps, and extra is the scratch buffer refilled on each
     * seek.
     */
    public MultiTypeHolder(final int n, final TimestampConverter timestampConverter) {
        this.kind = 13;
        this.count = n;
        this.value = timestampConverter;
        this.extra = new ByteBuf();
    }
    /**
     * Posts one EventRunnable per registered listener onto that listener's own handler. Iterating
     * a CopyOnWriteArrayList walks a snapshot, so listeners added or removed during dispatch do
     * not disturb this loop.
     */
    public void dispatchEvent(final LoadEventInfo loadEventInfo) {
        final Iterator iterator = ((CopyOnWriteArrayList) this.extra).iterator();
        while (iterator.hasNext()) {
            final ListenerEntry listenerEntry = (ListenerEntry)iterator.next();
            final MediaEventListener mediaEventListener = listenerEntry.listener;
            AndroidVersion.post(listenerEntry.handler, new EventRunnable(this, mediaEventListener,  loadEventInfo, 22));
        }
    }
    /**
     * Formats the message with Locale.US only when arguments are given, so a message containing %
     * with no arguments is logged unchanged. The bracketed prefix in extra is prepended and the
     * tag in value is used, both set by the logger constructor.
     */
    public void appendLog(final String s, final Object... array) {
        String format = s;
        if (array.length > 0) {
            format = String.format(Locale.US, s, array);
        }
        final String s2 = (String) this.extra;
        final String string = format;
        Log.d((String) this.value, s2.concat(string));
    }

    /**
     * Returns the value whose key is the greatest one not above n, moving the cursor kept in count
     * from where the previous call left it, so queries with nearby keys take few steps. For keys
     * {0, 10, 20}, cursor 0 and n = 15, the first loop does nothing, the second moves to index 1
     * because 10 <= 15 and stops since 20 > 15, giving the value at key 10. When n is below the
     * first key the cursor ends at index 0 and that value is returned.
     */
    public Object valueAtFloor(final int n) {
        final SparseArray sparseArray = (SparseArray) this.value;
        // The first call finds the -1 set by the constructor and starts the search at index 0.
        if (this.count == -1) {
            this.count = 0;
        }
        // Steps back while the key under the cursor is larger than n.
        while (this.count > 0 && n < sparseArray.keyAt(this.count)) {
            --this.count;
        }
        // Steps forward while the next key is still at or below n, stopping at the last index.
        while (this.count < sparseArray.size() - 1 && n >= sparseArray.keyAt(this.count + 1)) {
            ++this.count;
        }
        return sparseArray.valueAt(this.count);
    }

    /**
     * Takes the first pooled array, in comparator order, whose length is at least n, removing it
     * from both lists and subtracting its length from the byte total. When none is large enough a
     * fresh array of exactly n bytes is returned, so a pooled array may be longer than requested.
     * Synchronized on this holder like addToCache, so the two lists and count change together.
     */
    public synchronized byte[] evictBytes(final int n) {
        for (int i = 0; i < ((ArrayList) this.extra).size(); ++i) {
            final byte[] array = (byte[]) ((ArrayList) this.extra).get(i);
            if (array.length >=n) {
                this.count -= array.length;
                ((ArrayList) this.extra).remove(i);
                ((ArrayList<byte[]>) this.value).remove(array);
                return array;
            }
        }
        return new byte[n];
    }

    /**
     * True only when there is no shader and the color list in extra exists and changes with view
     * state; a shader-backed holder never reports a stateful tint.
     */
    public boolean hasStatefulTint() {
        return (Shader) this.value == null && (ColorStateList) this.extra != null && ((ColorStateList) this.extra).isStateful();
    }

    /**
     * Fans a load-started event out to every listener on its handler; the trailing 2 selects the
     * event inside DispatchRunnable3, while the completed and canceled dispatchers pass 1 and 0.
     */
    public void dispatchLoadStarted(final TrackedMap trackedMap, final LoadEventInfo loadEventInfo) {
        final Iterator<ListenerEntry> iterator = ((CopyOnWriteArrayList<ListenerEntry>) this.extra).iterator();
        while (iterator.hasNext()) {
            final ListenerEntry listenerEntry = iterator.next();
            final MediaEventListener mediaEventListener = listenerEntry.listener;
            AndroidVersion.post(listenerEntry.handler, new DispatchRunnable3(this, mediaEventListener, trackedMap, loadEventInfo, 2));
        }
    }

    /**
     * Fans a load-completed event out to every listener, passing 1 to DispatchRunnable3.
     */
    public void dispatchLoadCompleted(final TrackedMap trackedMap, final LoadEventInfo loadEventInfo) {
        final Iterator<ListenerEntry> iterator = ((CopyOnWriteArrayList<ListenerEntry>) this.extra).iterator();
        while (iterator.hasNext()) {
            final ListenerEntry listenerEntry = iterator.next();
            final MediaEventListener mediaEventListener = listenerEntry.listener;
            AndroidVersion.post(listenerEntry.handler, new DispatchRunnable3(this, mediaEventListener, trackedMap, loadEventInfo, 1));
        }
    }
    /**
     * Fans a load error out to every listener; the exception and the boolean are carried into each
     * LoadErrorRunnable unchanged.
     */
    public void dispatchLoadError(final TrackedMap trackedMap, final LoadEventInfo loadEventInfo, final IOException ex, final boolean b) {
        final Iterator<ListenerEntry> iterator = ((CopyOnWriteArrayList<ListenerEntry>) this.extra).iterator();
        while (iterator.hasNext()) {
            final ListenerEntry listenerEntry = iterator.next();
            final MediaEventListener mediaEventListener = listenerEntry.listener;
            AndroidVersion.post(listenerEntry.handler, new LoadErrorRunnable(this, mediaEventListener, trackedMap, loadEventInfo, ex, b, 1));
        }
    }

    @Override
    public void onFailure(ApiCall call, Throwable throwable) {
        // Kind 7 holders carry a ProductSliderAdapter3 in extra, every other kind here a
        // ProductSliderAdapter2; both branches show the same toast and go back.
        if (this.kind==7){
            final ProductSliderAdapter3 mainActivity = (ProductSliderAdapter3) this.extra;
            MessageToaster.make(R.style.mytoast_success, mainActivity.context, "Producto no disponible por el momento.").show();
            mainActivity.activity.onBackPressed();
            // Clearing loading lets the adapter start another request after this failure.
            mainActivity.loading = false;
        }
        else {
            final ProductSliderAdapter2 mainActivity = (ProductSliderAdapter2) this.extra;
            MessageToaster.make(R.style.mytoast_success, mainActivity.context, "Producto no disponible por el momento.").show();
            mainActivity.activity.onBackPressed();
            mainActivity.loading = false;
        }
    }

    /**
     * Handles a kind 7 response by building the size-and-color dialog on the ProductSliderAdapter3
     * in extra. An empty product list shows the unavailable toast and leaves the screen; a null
     * list only clears loading; otherwise the first product is shown. count indexes selectedColors
     * for a preselected color and value is the fallback color id.
     */
    private final void showSizeDialog(ApiCall call, ApiResponse response) {
        final ProductSliderAdapter3 mainActivity = (ProductSliderAdapter3) this.extra;
        final Activity mActivity = mainActivity.activity;
        final Context mContext = mainActivity.context;
        final List list = (List) response.data;
        // An empty list means the product was not found, which is handled like a failure.
        if (list != null && list.isEmpty()) {
            MessageToaster.make(R.style.mytoast_success, mContext, "Producto no disponible por el momento.").show();
            mActivity.onBackPressed();
            mainActivity.loading = false;
            return;
        }
        if (list != null) {
            mainActivity.product = (Product) list.get(0);
            // The per-position selection wins over the fallback color id stored in value when both
            // are present.
            String preselectedColorId = (String) mainActivity.selectedColors.get(this.count);
            if (preselectedColorId == null) {
                preselectedColorId = (String) this.value;
            }
            final Product product = mainActivity.product;
            mainActivity.currentProductName = null;
            // Both start at 0, so if no item is in stock pendingIndex stays 0 and the first item's
            // price is shown.
            mainActivity.pendingIndex = mainActivity.pendingCount = 0;
            // Find the first item whose first variant is in stock.
            if (product != null && !product.getItems().isEmpty()) {
                // pendingCount grows by one for each out-of-stock item that has variants, and
                // pendingIndex takes its value at the first in-stock one. For items [out of stock,
                // in stock] this gives pendingIndex 1; items without variants are not counted.
                for (final ItemData itemData : (List<ItemData>) product.getItems()) {
                    if (itemData != null && itemData.getVariants() != null && itemData.getVariants().size() > 0) {
                        final boolean inStock = ((ItemVariant) itemData.getVariants().get(0)).getPriceInfo().isInStock();
                        final Integer pendingCount = mainActivity.pendingCount;
                        if (inStock) {
                            mainActivity.pendingIndex = pendingCount;
                            break;
                        }
                        mainActivity.pendingCount = pendingCount.intValue() + 1;
                    }
                }
            }
            // Prefer the preselected color when it is in stock.
            if (preselectedColorId != null && product != null && product.getItems() != null) {
                // A matching in-stock color overrides the index chosen above; a matching color
                // that is out of stock leaves it unchanged.
                for (int i = 0; i < product.getItems().size(); i++) {
                    final ItemData itemData = (ItemData) product.getItems().get(i);
                    if (itemData != null && itemData.getColorIds() != null && !itemData.getColorIds().isEmpty()
                            && ((String) itemData.getColorIds().get(0)).equalsIgnoreCase(preselectedColorId)
                            && itemData.getVariants() != null && !itemData.getVariants().isEmpty()
                            && ((ItemVariant) itemData.getVariants().get(0)).getPriceInfo().isInStock()) {
                        mainActivity.pendingIndex = i;
                        break;
                    }
                }
            }
            mainActivity.preselectedColor = preselectedColorId;
            // Without a preselected color, the chosen item's first color id becomes the
            // preselection used by the color lookup further down.
            if (preselectedColorId == null && product != null && product.getItems() != null
                    && mainActivity.pendingIndex.intValue() < product.getItems().size()) {
                final ItemData itemData2 = (ItemData) product.getItems().get(mainActivity.pendingIndex);
                if (itemData2.getColorIds() != null && !itemData2.getColorIds().isEmpty()) {
                    mainActivity.preselectedColor = (String) itemData2.getColorIds().get(0);
                }
            }
            // The dialog is shown before its views are filled, so the remaining steps update a
            // visible dialog.
            final ab0 bottomSheetDialog = new ab0(mContext);
            final View dialogView = mActivity.getLayoutInflater().inflate(R.layout.activity_add_to_size_bolsa, null);
            bottomSheetDialog.setContentView(dialogView);
            bottomSheetDialog.setOnDismissListener(new DismissListener(mainActivity, 0));
            bottomSheetDialog.show();
            TypedValue.applyDimension(1, 200.0f, mActivity.getResources().getDisplayMetrics());
            final View imageView = (ImageView) dialogView.findViewById(R.id.ivClose);
            final TextView textView = (TextView) dialogView.findViewById(R.id.product_name);
            final View textView2 = (TextView) dialogView.findViewById(R.id.text_size_american);
            mainActivity.priceText = (TextView)dialogView.findViewById(R.id.product_price);
            mainActivity.sizeRecycler = (RecyclerView)dialogView.findViewById(R.id.list_sizes);
            mainActivity.addButton = (Button)dialogView.findViewById(R.id.btnEditBag);
            mainActivity.discountText = (TextView)dialogView.findViewById(R.id.disponible);
            mainActivity.productImage = (ImageView)dialogView.findViewById(R.id.image);
            mainActivity.sizeGuideText = (TextView)dialogView.findViewById(R.id.tvEligeSize);
            mainActivity.originalPriceText = (TextView)dialogView.findViewById(R.id.product_descuento);
            mainActivity.selectedColor = null;
            final RecyclerView recyclerView = (RecyclerView)dialogView.findViewById(R.id.listColorsModal);
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the color swatches scroll
            // sideways.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, 0, false));
            imageView.setOnClickListener(new CloseListener(bottomSheetDialog, 0));
            textView.setText(product.getProductName());
            try {
                // The first category is read as a path split on "/" and its third segment decides
                // how the American size label shows. A path with only two segments throws inside
                // this try, and the empty catch leaves the label as inflated.
                if (!product.getCategories().isEmpty() && ((String) product.getCategories().get(0)).split("/").length > 1) {
                    final String s = ((String) product.getCategories().get(0)).split("/")[2];
                    if (s.equalsIgnoreCase("Fragancias")) {
                        textView2.setVisibility(4);
                        // For fragrances the add button is re-anchored, below the size list when
                        // that list is VISIBLE (0) and below the size-guide text otherwise, with a
                        // 40dp top margin; unit 1 is TypedValue.COMPLEX_UNIT_DIP.
                        final zb1 layoutParams = (zb1)mainActivity.addButton.getLayoutParams();
                        layoutParams.i = -1;
                        layoutParams.l = -1;
                        layoutParams.k = -1;
                        if (mainActivity.sizeRecycler.getVisibility() == 0) {
                            layoutParams.j = R.id.list_sizes;
                        }
                        else {
                            layoutParams.j = R.id.tvEligeSize;
                        }
                        layoutParams.topMargin = (int)TypedValue.applyDimension(1, 40.0f, mContext.getResources().getDisplayMetrics());
                        mainActivity.addButton.setLayoutParams(layoutParams);
                    }
                    else if (s.equalsIgnoreCase("Calzado")) {
                        // Footwear shows the American size label, VISIBLE (0); every other
                        // category removes it, GONE (8).
                        textView2.setVisibility(0);
                    }
                    else {
                        textView2.setVisibility(8);
                    }
                }
            }
            catch (final Exception ex) {}
            // With SKU specifications, the first selectable COLOR option supplies selectedColor:
            // its first color by default, or the color whose name matches preselectedColor
            // ignoring case.
            if (product.getSkuSpecifications() != null) {
                for (final ProductOption productOption : (List<ProductOption>) product.getSkuSpecifications()) {
                    if (ImageLoader.hasOption(productOption, "COLOR") && productOption.getOptionInfo().isSelectable()) {
                        mainActivity.selectedColor = (ColorOption) productOption.getColors().get(0);
                        if (mainActivity.preselectedColor == null) {
                            break;
                        }
                        for (final ColorOption colorOption : (List<ColorOption>) productOption.getColors()) {
                            if (colorOption.getName().equalsIgnoreCase(mainActivity.preselectedColor)) {
                                mainActivity.selectedColor = colorOption;
                                break;
                            }
                        }
                        break;
                    }
                }
            }
            else {
                // Without SKU specifications, the first item's first image is loaded with Glide,
                // and any failure, such as an empty image list, is swallowed so the price is still
                // set.
                try {
                    if (product.getItems() != null && !product.getItems().isEmpty() && product.getItems().get(0) != null) {
                        ((ImageRequest) com.bumptech.glide.Glide.with(mContext).r(((ItemImage) ((ItemData) product.getItems().get(0)).getImages().get(0)).getUrl()).j()).into(mainActivity.productImage);
                    }
                }
                catch (final Exception ex2) {}
                // Equal price and original price show one plain price and hide the original,
                // INVISIBLE (4); otherwise the original is struck through (0x10 is
                // Paint.STRIKE_THRU_TEXT_FLAG) and the current price turns red.
                if (((ItemVariant) ((ItemData) product.getItems().get(mainActivity.pendingIndex)).getVariants().get(0)).getPriceInfo().getPrice().equals(((ItemVariant) ((ItemData) product.getItems().get(mainActivity.pendingIndex)).getVariants().get(0)).getPriceInfo().getOriginalPrice())) {
                    ImageLoader.applyColor(mContext, R.color.colorPrimaryDarkInverse, mainActivity.priceText);
                    mainActivity.priceText.setText("$" + ProductSliderAdapter3.formatPrice("" + ((ItemVariant) ((ItemData) product.getItems().get(mainActivity.pendingIndex.intValue())).getVariants().get(0)).getPriceInfo().getPrice()));
                    mainActivity.originalPriceText.setVisibility(4);
                    mainActivity.setupSizes(product, mainActivity.sizeRecycler);
                }
                else {
                    mainActivity.originalPriceText.setText("$" + ProductSliderAdapter3.formatPrice("" + ((ItemVariant) ((ItemData) product.getItems().get(mainActivity.pendingIndex.intValue())).getVariants().get(0)).getPriceInfo().getOriginalPrice()));
                    final TextView originalPriceText = mainActivity.originalPriceText;
                    originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | 0x10);
                    ImageLoader.applyColor(mContext, R.color.colorPrimaryDarkInverse, mainActivity.originalPriceText);
                    ImageLoader.applyColor(mContext, R.color.red, mainActivity.priceText);
                    mainActivity.priceText.setText("$" + ProductSliderAdapter3.formatPrice("" + ((ItemVariant) ((ItemData) product.getItems().get(mainActivity.pendingIndex.intValue())).getVariants().get(0)).getPriceInfo().getPrice()));
                    mainActivity.setupSizes(product, mainActivity.sizeRecycler);
                }
            }
            // With a selected color, each selectable COLOR option fills the color picker and loads
            // the image of the item at selectedIndex, or of item 0 when that index is out of
            // range.
            if (mainActivity.selectedColor != null) {
                for (final ProductOption productOption2 : (List<ProductOption>) product.getSkuSpecifications()) {
                    if (ImageLoader.hasOption(productOption2, "COLOR") && productOption2.getOptionInfo().isSelectable()) {
                        mainActivity.setupColorPicker(productOption2.getColors(), recyclerView);
                        int imageIndex;
                        if (mainActivity.selectedIndex.intValue() >= 0 && mainActivity.selectedIndex.intValue() < product.getItems().size()) {
                            imageIndex = mainActivity.selectedIndex;
                        }
                        else {
                            imageIndex = 0;
                        }
                        ((ImageRequest) com.bumptech.glide.Glide.with(mContext).r(((ItemImage) ((ItemData) product.getItems().get(imageIndex)).getImages().get(0)).getUrl()).j()).into(mainActivity.productImage);
                        // The second category's second path segment and the product type decide
                        // whether the size-guide text shows: bags, accessories, socks and lotions
                        // hide it.
                        if (product.getCategories().size() > 1 && ((String) product.getCategories().get(0)).split("/").length > 1) {
                            final String s2 = ((String) product.getCategories().get(1)).split("/")[1];
                            if (!"Bolsas".equals(s2) && !"Accesorios".equals(s2) && (product.getTipo() == null || !product.getTipo().contains("Calcetines")) && !"Lociones".equals(s2)) {
                                mainActivity.sizeGuideText.setVisibility(0);
                            }
                            else {
                                mainActivity.sizeGuideText.setVisibility(8);
                            }
                        }
                    }
                    if (ImageLoader.hasOption(productOption2, "TALLA ROPA") || ImageLoader.hasOption(productOption2, "TALLA CALZADO") || ImageLoader.hasOption(productOption2, "TALLA")) {
                        productOption2.getOptionInfo().isSelectable();
                    }
                }
            }
            else if (product.getSkuSpecifications() != null) {
                for (final ProductOption productOption3 : (List<ProductOption>) product.getSkuSpecifications()) {
                    if (productOption3.getOptionInfo().isSelectable()) {
                        mainActivity.setupColorPicker(productOption3.getColors(), recyclerView);
                        int imageIndex;
                        if (mainActivity.selectedIndex.intValue() >= 0 && mainActivity.selectedIndex.intValue() < product.getItems().size()) {
                            imageIndex = mainActivity.selectedIndex;
                        }
                        else {
                            imageIndex = 0;
                        }
                        ((ImageRequest) com.bumptech.glide.Glide.with(mContext).r(((ItemImage) ((ItemData) product.getItems().get(imageIndex)).getImages().get(0)).getUrl()).j()).into(mainActivity.productImage);
                        if (product.getCategories().size() > 1 && ((String) product.getCategories().get(0)).split("/").length > 1) {
                            final String s3 = ((String) product.getCategories().get(1)).split("/")[1];
                            // In this branch socks and lotions are matched on the displayed item's
                            // category names rather than on the product type.
                            if (!s3.equals("Bolsas") && !s3.equalsIgnoreCase("Accesorios") && !((ItemData) product.getItems().get(imageIndex)).getCategoryNames().contains("Calcetines") && !((ItemData) product.getItems().get(imageIndex)).getCategoryNames().equalsIgnoreCase("Lociones")) {
                                mainActivity.sizeGuideText.setVisibility(0);
                            }
                            else {
                                mainActivity.sizeGuideText.setVisibility(8);
                            }
                        }
                    }
                    if (ImageLoader.hasOption(productOption3, "TALLA ROPA") || ImageLoader.hasOption(productOption3, "TALLA CALZADO") || ImageLoader.hasOption(productOption3, "TALLA")) {
                        productOption3.getOptionInfo().isSelectable();
                    }
                }
            }
            else {
                // With no SKU specifications at all, the image and price are set here as well.
                try {
                    ((ImageRequest) com.bumptech.glide.Glide.with(mContext).r(((ItemImage) ((ItemData) product.getItems().get(0)).getImages().get(0)).getUrl()).j()).into(mainActivity.productImage);
                }
                catch (final Exception ex3) {}
                if (((ItemVariant) ((ItemData) product.getItems().get(mainActivity.pendingIndex)).getVariants().get(0)).getPriceInfo().getPrice().equals(((ItemVariant) ((ItemData) product.getItems().get(mainActivity.pendingIndex)).getVariants().get(0)).getPriceInfo().getOriginalPrice())) {
                    ImageLoader.applyColor(mContext, R.color.colorPrimaryDarkInverse, mainActivity.priceText);
                    mainActivity.priceText.setText("$" + ProductSliderAdapter3.formatPrice("" + ((ItemVariant) ((ItemData) product.getItems().get(mainActivity.pendingIndex.intValue())).getVariants().get(0)).getPriceInfo().getPrice()));
                    mainActivity.originalPriceText.setVisibility(4);
                    mainActivity.setupSizes(product, mainActivity.sizeRecycler);
                }
                else {
                    mainActivity.originalPriceText.setText("$" + ProductSliderAdapter3.formatPrice("" + ((ItemVariant) ((ItemData) product.getItems().get(mainActivity.pendingIndex.intValue())).getVariants().get(0)).getPriceInfo().getOriginalPrice()));
                    final TextView originalPriceText2 = mainActivity.originalPriceText;
                    originalPriceText2.setPaintFlags(originalPriceText2.getPaintFlags() | 0x10);
                    ImageLoader.applyColor(mContext, R.color.colorPrimaryDarkInverse, mainActivity.originalPriceText);
                    ImageLoader.applyColor(mContext, R.color.red, mainActivity.priceText);
                    mainActivity.priceText.setText("$" + ProductSliderAdapter3.formatPrice("" + ((ItemVariant) ((ItemData) product.getItems().get(mainActivity.pendingIndex.intValue())).getVariants().get(0)).getPriceInfo().getPrice()));
                    mainActivity.setupSizes(product, mainActivity.sizeRecycler);
                }
            }
            // The add button's handler receives the adapter and the dialog; code 11 selects the
            // action inside ClickRouter, and the ProductSliderAdapter2 path passes 15.
            mainActivity.addButton.setOnClickListener(new ClickRouter(11, mainActivity, bottomSheetDialog));
            // The dialog is made non-cancelable, so the close icon and the add button are its
            // exits.
            bottomSheetDialog.setCancelable(false);
            return;
        }
        // A null product list only clears loading, with no toast and no navigation.
        mainActivity.loading = false;
    }

    @Override
    public void onResponse(ApiCall call, ApiResponse response) {
        // Kind 7 goes to showSizeDialog; every other kind runs the same flow below against a
        // ProductSliderAdapter2.
        if (this.kind == 7){
            showSizeDialog(call, response);
        }
        else {
            final ProductSliderAdapter2 mainActivity = (ProductSliderAdapter2) this.extra;
            final Activity mActivity = mainActivity.activity;
            final Context mContext = mainActivity.context;
            final List list = (List) response.data;
            if (list != null && list.isEmpty()) {
                MessageToaster.make(R.style.mytoast_success, mContext, "Producto no disponible por el momento.").show();
                mActivity.onBackPressed();
                mainActivity.loading = false;
            } else if (list != null) {
                mainActivity.product = (Product) list.get(0);
                String preselectedColorId = (String) mainActivity.selectedColors.get(this.count);
                if (preselectedColorId == null) {
                    preselectedColorId = (String) this.value;
                }
                final Product product = mainActivity.product;
                mainActivity.currentProductName = null;
                mainActivity.pendingIndex = mainActivity.pendingCount = 0;
                // Find the first item whose first variant is in stock.
                if (product != null && !product.getItems().isEmpty()) {
                    for (final ItemData itemData : (List<ItemData>) product.getItems()) {
                        if (itemData != null && itemData.getVariants() != null && itemData.getVariants().size() > 0) {
                            final boolean inStock = ((ItemVariant) itemData.getVariants().get(0)).getPriceInfo().isInStock();
                            final Integer pendingCount = mainActivity.pendingCount;
                            if (inStock) {
                                mainActivity.pendingIndex = pendingCount;
                                break;
                            }
                            mainActivity.pendingCount = pendingCount.intValue() + 1;
                        }
                    }
                }
                // Prefer the preselected color when it is in stock.
                if (preselectedColorId != null && product != null && product.getItems() != null) {
                    for (int i = 0; i < product.getItems().size(); i++) {
                        final ItemData itemData = (ItemData) product.getItems().get(i);
                        if (itemData != null && itemData.getColorIds() != null && !itemData.getColorIds().isEmpty()
                                && ((String) itemData.getColorIds().get(0)).equalsIgnoreCase(preselectedColorId)
                                && itemData.getVariants() != null && !itemData.getVariants().isEmpty()
                                && ((ItemVariant) itemData.getVariants().get(0)).getPriceInfo().isInStock()) {
                            mainActivity.pendingIndex = i;
                            break;
                        }
                    }
                }
                mainActivity.preselectedColor = preselectedColorId;
                if (preselectedColorId == null && product != null && product.getItems() != null
                        && mainActivity.pendingIndex.intValue() < product.getItems().size()) {
                    final ItemData itemData2 = (ItemData) product.getItems().get(mainActivity.pendingIndex);
                    if (itemData2.getColorIds() != null && !itemData2.getColorIds().isEmpty()) {
                        mainActivity.preselectedColor = (String) itemData2.getColorIds().get(0);
                    }
                }
                final ab0 bottomSheetDialog = new ab0(mContext);
                final View dialogView = mActivity.getLayoutInflater().inflate(R.layout.activity_add_to_size_bolsa, null);
                bottomSheetDialog.setContentView(dialogView);
                // Codes 2 passed here and to CloseListener differ from the 0 used in
                // showSizeDialog and select the ProductSliderAdapter2 variants of those listeners.
                bottomSheetDialog.setOnDismissListener(new DismissListener(mainActivity, 2));
                bottomSheetDialog.show();
                TypedValue.applyDimension(1, 200.0f, mActivity.getResources().getDisplayMetrics());
                final View imageView = (ImageView) dialogView.findViewById(R.id.ivClose);
                final TextView textView = (TextView) dialogView.findViewById(R.id.product_name);
                final View textView2 = (TextView) dialogView.findViewById(R.id.text_size_american);
                mainActivity.priceText = (TextView)dialogView.findViewById(R.id.product_price);
                mainActivity.sizeRecycler = (RecyclerView)dialogView.findViewById(R.id.list_sizes);
                mainActivity.addButton = (Button)dialogView.findViewById(R.id.btnEditBag);
                mainActivity.discountText = (TextView)dialogView.findViewById(R.id.disponible);
                mainActivity.productImage = (ImageView)dialogView.findViewById(R.id.image);
                mainActivity.sizeGuideText = (TextView)dialogView.findViewById(R.id.tvEligeSize);
                mainActivity.originalPriceText = (TextView)dialogView.findViewById(R.id.product_descuento);
                mainActivity.selectedColor = null;
                // This variant keeps the color RecyclerView on the adapter, where showSizeDialog
                // uses a local variable.
                mainActivity.colorRecycler = (RecyclerView)dialogView.findViewById(R.id.listColorsModal);
                final LinearLayoutManager manager = new LinearLayoutManager(mContext, 0, false);
                mainActivity.colorRecycler.setLayoutManager(manager);
                imageView.setOnClickListener(new CloseListener(bottomSheetDialog, 2));
                textView.setText(product.getProductName());
                try {
                    if (!product.getCategories().isEmpty() && ((String) product.getCategories().get(0)).split("/").length > 1) {
                        final String s = ((String) product.getCategories().get(0)).split("/")[2];
                        if (s.equalsIgnoreCase("Fragancias")) {
                            textView2.setVisibility(4);
                            final zb1 layoutParams = (zb1)mainActivity.addButton.getLayoutParams();
                            layoutParams.i = -1;
                            layoutParams.l = -1;
                            layoutParams.k = -1;
                            if (mainActivity.sizeRecycler.getVisibility() == 0) {
                                layoutParams.j = R.id.list_sizes;
                            }
                            else {
                                layoutParams.j = R.id.tvEligeSize;
                            }
                            layoutParams.topMargin = (int)TypedValue.applyDimension(1, 40.0f, mContext.getResources().getDisplayMetrics());
                            mainActivity.addButton.setLayoutParams(layoutParams);
                        }
                        else if (s.equalsIgnoreCase("Calzado")) {
                            textView2.setVisibility(0);
                        }
                        else {
                            textView2.setVisibility(8);
                        }
                    }
                }
                catch (final Exception ex) {}
                if (product.getSkuSpecifications() != null) {
                    for (final ProductOption productOption : (List<ProductOption>) product.getSkuSpecifications()) {
                        if (ImageLoader.hasOption(productOption, "COLOR") && productOption.getOptionInfo().isSelectable()) {
                            mainActivity.selectedColor = (ColorOption) productOption.getColors().get(0);
                            if (mainActivity.preselectedColor == null) {
                                break;
                            }
                            for (final ColorOption colorOption : (List<ColorOption>) productOption.getColors()) {
                                if (colorOption.getName().equalsIgnoreCase(mainActivity.preselectedColor)) {
                                    mainActivity.selectedColor = colorOption;
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
                else {
                    try {
                        if (product.getItems() != null && !product.getItems().isEmpty() && product.getItems().get(0) != null) {
                            ((ImageRequest) com.bumptech.glide.Glide.with(mContext).r(((ItemImage) ((ItemData) product.getItems().get(0)).getImages().get(0)).getUrl()).j()).into(mainActivity.productImage);
                        }
                    }
                    catch (final Exception ex2) {}
                    if (((ItemVariant) ((ItemData) product.getItems().get(mainActivity.pendingIndex)).getVariants().get(0)).getPriceInfo().getPrice().equals(((ItemVariant) ((ItemData) product.getItems().get(mainActivity.pendingIndex)).getVariants().get(0)).getPriceInfo().getOriginalPrice())) {
                        ImageLoader.applyColor(mContext, R.color.colorPrimaryDarkInverse, mainActivity.priceText);
                        mainActivity.priceText.setText("$" + ProductSliderAdapter2.formatPrice("" + ((ItemVariant) ((ItemData) product.getItems().get(mainActivity.pendingIndex.intValue())).getVariants().get(0)).getPriceInfo().getPrice()));
                        mainActivity.originalPriceText.setVisibility(4);
                        mainActivity.setupSizes(product, mainActivity.sizeRecycler);
                    }
                    else {
                        mainActivity.originalPriceText.setText("$" + ProductSliderAdapter2.formatPrice("" + ((ItemVariant) ((ItemData) product.getItems().get(mainActivity.pendingIndex.intValue())).getVariants().get(0)).getPriceInfo().getOriginalPrice()));
                        final TextView originalPriceText2 = mainActivity.originalPriceText;
                        originalPriceText2.setPaintFlags(originalPriceText2.getPaintFlags() | 0x10);
                        ImageLoader.applyColor(mContext, R.color.colorPrimaryDarkInverse, mainActivity.originalPriceText);
                        ImageLoader.applyColor(mContext, R.color.red, mainActivity.priceText);
                        mainActivity.priceText.setText("$" + ProductSliderAdapter2.formatPrice("" + ((ItemVariant) ((ItemData) product.getItems().get(mainActivity.pendingIndex.intValue())).getVariants().get(0)).getPriceInfo().getPrice()));
                        mainActivity.setupSizes(product, mainActivity.sizeRecycler);
                    }
                }
                if (mainActivity.selectedColor != null) {
                    for (final ProductOption productOption2 : (List<ProductOption>) product.getSkuSpecifications()) {
                        if (ImageLoader.hasOption(productOption2, "COLOR") && productOption2.getOptionInfo().isSelectable()) {
                            mainActivity.setupColorPicker(productOption2.getColors(), mainActivity.colorRecycler);
                            final int imageIndex = mainActivity.selectedIndex.intValue() >= 0 && mainActivity.selectedIndex.intValue() < product.getItems().size()
                                    ? mainActivity.selectedIndex.intValue() : 0;
                            ((ImageRequest) com.bumptech.glide.Glide.with(mContext).r(((ItemImage) ((ItemData) product.getItems().get(imageIndex)).getImages().get(0)).getUrl()).j()).into(mainActivity.productImage);
                            if (product.getCategories().size() > 1 && ((String) product.getCategories().get(0)).split("/").length > 1) {
                                final String s2 = ((String) product.getCategories().get(1)).split("/")[1];
                                // This variant matches both Calcetines and Lociones against
                                // getTipo() when it is set.
                                if (!s2.equalsIgnoreCase("Bolsas") && !s2.equalsIgnoreCase("Accesorios") && (product.getTipo() == null || !product.getTipo().contains("Calcetines")) && (product.getTipo() == null || !product.getTipo().contains("Lociones"))) {
                                    mainActivity.sizeGuideText.setVisibility(0);
                                }
                                else {
                                    mainActivity.sizeGuideText.setVisibility(8);
                                }
                            }
                        }
                        if (ImageLoader.hasOption(productOption2, "TALLA ROPA") || ImageLoader.hasOption(productOption2, "TALLA CALZADO") || ImageLoader.hasOption(productOption2, "TALLA")) {
                            productOption2.getOptionInfo().isSelectable();
                        }
                    }
                }
                else if (product.getSkuSpecifications() != null) {
                    for (final ProductOption productOption3 : (List<ProductOption>) product.getSkuSpecifications()) {
                        if (productOption3.getOptionInfo().isSelectable()) {
                            mainActivity.setupColorPicker(productOption3.getColors(), mainActivity.colorRecycler);
                            int imageIndex;
                            if (mainActivity.selectedIndex.intValue() >= 0 && mainActivity.selectedIndex.intValue() < product.getItems().size()) {
                                imageIndex = mainActivity.selectedIndex;
                            }
                            else {
                                imageIndex = 0;
                            }
                            ((ImageRequest) com.bumptech.glide.Glide.with(mContext).r(((ItemImage) ((ItemData) product.getItems().get(imageIndex)).getImages().get(0)).getUrl()).j()).into(mainActivity.productImage);
                            if (product.getCategories().size() > 1 && ((String) product.getCategories().get(0)).split("/").length > 1) {
                                final String s3 = ((String) product.getCategories().get(1)).split("/")[1];
                                // Here only socks, matched on the displayed item's category names,
                                // hide the size guide; lotions do not.
                                if (!s3.equals("Bolsas") && !s3.equalsIgnoreCase("Accesorios") && !((ItemData) product.getItems().get(imageIndex)).getCategoryNames().contains("Calcetines")) {
                                    mainActivity.sizeGuideText.setVisibility(0);
                                }
                                else {
                                    mainActivity.sizeGuideText.setVisibility(8);
                                }
                            }
                        }
                        if (ImageLoader.hasOption(productOption3, "TALLA ROPA") || ImageLoader.hasOption(productOption3, "TALLA CALZADO") || ImageLoader.hasOption(productOption3, "TALLA")) {
                            productOption3.getOptionInfo().isSelectable();
                        }
                    }
                }
                else {
                    try {
                        ((ImageRequest) com.bumptech.glide.Glide.with(mContext).r(((ItemImage) ((ItemData) product.getItems().get(0)).getImages().get(0)).getUrl()).j()).into(mainActivity.productImage);
                    }
                    catch (final Exception ex3) {}
                    if (((ItemVariant) ((ItemData) product.getItems().get(mainActivity.pendingIndex)).getVariants().get(0)).getPriceInfo().getPrice().equals(((ItemVariant) ((ItemData) product.getItems().get(mainActivity.pendingIndex)).getVariants().get(0)).getPriceInfo().getOriginalPrice())) {
                        ImageLoader.applyColor(mContext, R.color.colorPrimaryDarkInverse, mainActivity.priceText);
                        mainActivity.priceText.setText("$" + ProductSliderAdapter2.formatPrice("" + ((ItemVariant) ((ItemData) product.getItems().get(mainActivity.pendingIndex.intValue())).getVariants().get(0)).getPriceInfo().getPrice()));
                        mainActivity.originalPriceText.setVisibility(4);
                        mainActivity.setupSizes(product, mainActivity.sizeRecycler);
                    }
                    else {
                        mainActivity.originalPriceText.setText("$" + ProductSliderAdapter2.formatPrice("" + ((ItemVariant) ((ItemData) product.getItems().get(mainActivity.pendingIndex.intValue())).getVariants().get(0)).getPriceInfo().getOriginalPrice()));
                        final TextView originalPriceText3 = mainActivity.originalPriceText;
                        originalPriceText3.setPaintFlags(originalPriceText3.getPaintFlags() | 0x10);
                        ImageLoader.applyColor(mContext, R.color.colorPrimaryDarkInverse, mainActivity.originalPriceText);
                        ImageLoader.applyColor(mContext, R.color.red, mainActivity.priceText);
                        mainActivity.priceText.setText("$" + ProductSliderAdapter2.formatPrice("" + ((ItemVariant) ((ItemData) product.getItems().get(mainActivity.pendingIndex.intValue())).getVariants().get(0)).getPriceInfo().getPrice()));
                        mainActivity.setupSizes(product, mainActivity.sizeRecycler);
                    }
                }
                mainActivity.addButton.setOnClickListener(new ClickRouter(15, mainActivity, bottomSheetDialog));
                bottomSheetDialog.setCancelable(false);
            }
            else {
                mainActivity.loading = false;
            }
        }
    }

    @Override
    public byte[] toByteArray(int i) {
        // Encodes the Sink in value either as UTF-8 text (i == 0) or through a map of encoders
        // (any other i). forceContentLength becomes true only for i == 0, because i ^ 1 is 1
        // exactly then: i = 0 gives 1, i = 1 gives 0. Null serialization is switched off in both
        // paths.
        Serializer serializer = Serializer.DEFAULT;
        Sink sink = (Sink) this.value;
        ((RequestQueue) this.extra).forceContentLength = 1 == (i ^ 1);
        RequestQueue config = (RequestQueue) this.extra;
        config.serializeNulls = Boolean.FALSE;
        // The encoder must be attached to the sink before the ComponentSet is built from it in
        // either branch.
        sink.encoder = new JsonAdapterSink(config);
        TaskSuccessListener.init();
        if (i == 0) {
            ComponentSet components = new ComponentSet(sink);
            WriterOptions options = new WriterOptions();
            serializer.configure(options);
            // htmlSafe is forced on after the serializer has configured the options, so the
            // serializer cannot turn it off.
            options.htmlSafe = true;
            StringWriter writer = new StringWriter();
            try {
                Emitter emitter = new Emitter(writer, options.indent, options.newline, options.separator, options.htmlSafe);
                emitter.emit(components);
                emitter.finish();
                emitter.out.flush();
            }
            catch (IOException e) {}
            try {
                // Failing UTF-8 conversion is reported as UnsupportedOperationException with the
                // cause attached.
                return writer.toString().getBytes("utf-8");
            }
            catch (UnsupportedEncodingException e) {
                throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
            }
        }
        ComponentSet components = new ComponentSet(sink);
        MapRegistry registry = new MapRegistry(0);
        serializer.configure(registry);
        // The encoder maps are copied from the registry, so the ObjectWriter works on its own
        // maps.
        HashMap encoders = new HashMap<>(registry.encoders);
        HashMap valueEncoders = new HashMap<>(registry.valueEncoders);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            ObjectWriter objectWriter = new ObjectWriter(stream, encoders, valueEncoders);
            ThrowingBiConsumer5 encoder = (ThrowingBiConsumer5) encoders.get(ComponentSet.class);
            // A ComponentSet encoder is required; without one an EncodingException is thrown, and
            // as an IOException it would be caught below, leaving an empty result.
            if (encoder == null) {
                throw new EncodingException("No encoder for ".concat(String.valueOf(ComponentSet.class)));
            }
            encoder.accept(components, objectWriter);
        }
        catch (IOException e) {}
        return stream.toByteArray();
    }

    /**
     * Adds an array to the pool unless it is null or longer than 4096 bytes. It is appended to
     * value for age order and inserted into extra at the comparator's binary-search position, then
     * the byte total grows. Oldest arrays are then dropped from both lists until the total is at
     * most 4096: with 3000 bytes pooled, adding a 2000-byte array makes 5000, and arrays are
     * removed from the front of value until 4096 or less remains.
     */
    public void addToCache(final byte[] array) {
        synchronized (this) {
            if (array == null) return;
            if (array.length > 4096) return;
            ((ArrayList)value).add(array);
            int binarySearch = Collections.binarySearch(((ArrayList<byte[]>)extra), array, BYTE_ARRAY_COMPARATOR);
            if (binarySearch < 0) {
                // A negative binarySearch result encodes the insertion point as -(point) - 1, so
                // -3 becomes index 2; an equal element found returns its own index.
                binarySearch = -binarySearch - 1;
            }
            ((ArrayList<byte[]>)extra).add(binarySearch, array);
            count += array.length;
            synchronized (this) {
                while (count > 4096) {
                    final byte[] array2 = ((ArrayList<byte[]>)value).remove(0);
                    ((ArrayList<byte[]>)extra).remove(array2);
                    count -= array2.length;
                }
            }
        }
    }

    /**
     * Reads image attributes from the layout or style n: when the view has no drawable yet, the
     * resource at index 1 (-1 meaning absent) is loaded and set, then a tint list at index 2 and a
     * tint mode at index 3 are applied when present.
     */
    public void loadImageAttributes(final AttributeSet set, final int n) {
        final ImageView mView = (ImageView) this.value;
        final TaggedHolder obtainStyled = TaggedHolder.obtainStyled(mView.getContext(), set, ImageAttrs.STYLEABLE, n);
        final TypedArray secondaryValue = (TypedArray) obtainStyled.secondaryValue;
        final WeakHashMap views = ViewRegistry.views;

        // f49.b is handed the view, the styleable and the same typed array before the drawable and
        // tint are read.
        f49.b(mView, mView.getContext(), ImageAttrs.STYLEABLE, set, (TypedArray) obtainStyled.secondaryValue, n, 0);
            try {
                Drawable drawable2 = mView.getDrawable();
                if (drawable2 == null) {
                    int resourceId = secondaryValue.getResourceId(1, -1);
                    if (resourceId != -1) {
                        drawable2 = DrawableLoader.load(mView.getContext(), resourceId);
                        if (drawable2 != null) {
                            mView.setImageDrawable(drawable2);
                        }
                    }
                }
                if (drawable2 != null) {
                    xb2.a(drawable2);
                }
                if (secondaryValue.hasValue(2)) {
                    mView.setImageTintList(obtainStyled.resolveColorStateList(2));
                }
                if (secondaryValue.hasValue(3)) {
                    mView.setImageTintMode(xb2.b(secondaryValue.getInt(3, -1), null));
                }
            } finally {
                // Recycling in finally returns the typed array even when loading or tinting
                // throws.
                obtainStyled.recycleAttributes();
            }
   }

    /**
     * Scans transport-stream packets read from the current input position for the packet whose
     * converted PCR timestamp is closest below targetTimestamp. Returns type -1 with the found
     * time when the first timestamp already passes the target, type 0 with a byte position when a
     * packet within 100000 of the target or the packet before an overshoot is found, type -2 with
     * the last time and end position when every timestamp is below the target, and UNSET when none
     * was found.
     */
    @Override
    public SeekResult seekTimestamp(final xu2 input, final long targetTimestamp) {
        final long position = input.getPosition();
        // At most 112800 bytes, 600 packets of 188 bytes, are read per call; the buffer is
        // reserved before input.n receives its backing array.
        final int i = (int) Math.min(112800L, input.b() - position);
        final ByteBuf byteBuf = (ByteBuf)this.extra;
        byteBuf.reserve(i);
        input.n(byteBuf.data, 0, i);
        final int limit = byteBuf.limit;
        long lastPacketEnd = -1L;
        long lastSyncOffset = -1L;
        // Long.MIN_VALUE + 1 serves as the no-timestamp marker, matching what parsePcr returns
        // when a packet carries no PCR.
        long lastTimestamp = -9223372036854775807L;
        // 188 is the transport-stream packet length, so the loop stops once no whole packet
        // remains.
        while (byteBuf.bytesRemaining() >= 188) {
            final byte[] data = byteBuf.data;
            int syncIndex;
            // 71 is the transport stream sync byte.
            for (syncIndex = byteBuf.position; syncIndex < limit && data[syncIndex] != 71; ++syncIndex) {}
            // A packet that would run past the data read ends the scan rather than being parsed
            // partially.
            final int packetEnd = syncIndex + 188;
            if (packetEnd > limit) {
                break;
            }
            final long pcr = PcrParser.parsePcr(byteBuf, syncIndex, this.count);
            if (pcr != -9223372036854775807L) {
                final long convert = ((TimestampConverter) this.value).convert(pcr);
                if (convert > targetTimestamp) {
                    // If the very first timestamp is already beyond the target there is no earlier
                    // packet to return, so the converted time is reported instead of a position.
                    if (lastTimestamp == -9223372036854775807L) {
                        return new SeekResult(-1, convert, position);
                    }
                    // On overshoot the previous timestamped packet is chosen; lastSyncOffset was
                    // set together with lastTimestamp, so it is valid here.
                    return new SeekResult(0, -9223372036854775807L, position + lastSyncOffset);
                }
                lastTimestamp = convert;
                // Close enough to the target, the current packet start is returned without
                // scanning further.
                if (100000L + lastTimestamp > targetTimestamp) {
                    return new SeekResult(0, -9223372036854775807L, position + syncIndex);
                }
                lastSyncOffset = syncIndex;
            }
            byteBuf.setPosition(packetEnd);
            lastPacketEnd = packetEnd;
        }
        // Every timestamp read lay below the target, so the caller learns the last one and where
        // the scan ended, to continue reading from there.
        if (lastTimestamp != -9223372036854775807L) {
            return new SeekResult(-2, lastTimestamp, position + lastPacketEnd);
        }
        return SeekResult.UNSET;
    }

    /**
     * Fans a load-canceled event out to every listener, passing 0 to DispatchRunnable3.
     */
    public void dispatchLoadCanceled(final TrackedMap trackedMap, final LoadEventInfo loadEventInfo) {
        final Iterator<ListenerEntry> iterator = ((CopyOnWriteArrayList<ListenerEntry>) this.extra).iterator();
        while (iterator.hasNext()) {
            final ListenerEntry listenerEntry = iterator.next();
            final MediaEventListener mediaEventListener = listenerEntry.listener;
            AndroidVersion.post(listenerEntry.handler, new DispatchRunnable3(this, mediaEventListener, trackedMap, loadEventInfo, 0));
        }
    }

    /**
     * Appends one key/value pair, growing the array first when 2*(count+1) slots exceed its
     * length. Null keys and null values throw NullPointerException with the other half in the
     * message; the check runs after any growth, so a rejected call may still have enlarged the
     * array but never changes count.
     */
    public void put(Object value, Object extra) {
        Object[] array = (Object[])this.value;
        int i = 2 * (this.count+1);
        if (i > array.length){
            array = Arrays.copyOf(array, ArrayUtils.newCapacity(array.length, i));
            this.value = array;
        }
        if (value == null){
            StringBuilder sb = new StringBuilder(24+String.valueOf(extra).length());
            sb.append("null key in entry: null=").append(extra);
            value = new NullPointerException(sb.toString());
            throw (NullPointerException) value;
        } else if (extra == null){
            StringBuilder sb = new StringBuilder(26+String.valueOf(value).length());
            sb.append("null value in entry: ").append(value).append("=null");
            extra = new NullPointerException(sb.toString());
            throw (NullPointerException) extra;
        }
        // Key goes to the even slot, value to the odd slot after it; count advances only after
        // both are written.
        int i2 = this.count;
        array[i2*2]=value;
        array[i2*2+1]=extra;
        this.count=i2+1;
    }

    /**
     * For a Collection the array is grown once to fit all new pairs, so the put calls that follow
     * do not resize again; other iterables grow step by step inside put.
     */
    public void putAll(Iterable entries) {
        if (entries instanceof Collection){
            Collection entryCollection = (Collection) entries;
            Object[] array = (Object[]) this.value;
            int i=2*(this.count+entryCollection.size());
            if (i > array.length){
                this.value = Arrays.copyOf(array, ArrayUtils.newCapacity(array.length, i));
            }
        }
        for (Map.Entry e:((Iterable<Map.Entry>)entries)){
            put(e.getKey(),e.getValue());
        }
    }

    /**
     * Appends a key and Section pair with its own growth rule: 1.5 times the length plus 1, or, if
     * still too small, the power of two at least the needed size. From 4 slots with count 5, 12
     * slots are needed, 4+2+1 = 7 is too few, 11's highest bit 8 doubles to 16. A negative need
     * means the int overflowed, which fails the assertion and stores nothing.
     */
    public void putEntry(String key, Section section) {
        int i = 1+this.count;
        Object[] array = (Object[]) this.value;
        final int length=array.length;
        int n = 2*i;
        if (n > length) {
            if (n < 0) {
                Assertions.fail("cannot store more than MAX_VALUE elements");
                return;
            }else{
                int newCapacity = length+(length>>1)+1;
                if (newCapacity < n){
                    n--;
                    int highestOneBit = Integer.highestOneBit(n);
                    newCapacity = highestOneBit + highestOneBit;
                }
                // A growth result that overflowed to a negative number is clamped to
                // Integer.MAX_VALUE.
                array = Arrays.copyOf(array, newCapacity < 0 ? Integer.MAX_VALUE : newCapacity);
                this.value = array;
            }
        }
        int i2 = this.count;
        array[2*i2]=key;
        array[2*i2+1]=section;
        this.count = i2 + 1;
    }

    /**
     * Builds a kind 5 logger: extra becomes the prefix "[a,b] " from the given strings, or empty
     * with none, and value is the tag, passed to sz8.e together with the 23-character limit and a
     * message. count is set to the lowest level from 2 (VERBOSE) to 7 (ASSERT) that Log.isLoggable
     * accepts for the tag, or 8 if none is.
     */
    public MultiTypeHolder(String tag, String[] prefixes) {
        this.kind=5;
        int length = prefixes.length;
        if (length==0){
            this.extra = "";
        }
        else {
            StringBuilder format = new StringBuilder();
            format.append('[');
            for(int i=0;i<length;i++){
                String prefix = prefixes[i];
                // A comma is added before every prefix except the first, since the builder holds
                // only "[" until then.
                if (format.length() > 1) {
                    format.append(",");
                }
                format.append(prefix);
            }
            this.extra = format.append("] ").toString();
        }
        this.value = tag;
        sz8.e(tag.length() <= 23, "tag \"%s\" is longer than the %d character maximum", tag, 23);
        int i;
        for (i = 2; i <= 7 && !Log.isLoggable((String) this.value, i); ++i) {
        }
        this.count = i;
    }

    @Override
    public String toString() {
        // Kind 11 renders an HTTP status line from the protocol in value, the code in count and
        // the reason in extra, such as "HTTP/1.1 200 OK"; anything other than HTTP_1_0 prints as
        // HTTP/1.1, and other kinds use Object.toString.
        if (this.kind==11) {
            StringBuilder sendRequest = new StringBuilder();
            if (((qr6)this.value) == qr6.HTTP_1_0) {
                sendRequest.append("HTTP/1.0");
            } else {
                sendRequest.append("HTTP/1.1");
            }
            sendRequest.append(' ').append(this.count).append(' ').append((String) this.extra);
            return sendRequest.toString();
        }else{
            return super.toString();
        }
    }

    /**
     * Inflates a color XML resource into a holder: a <selector> becomes a ColorStateList holder
     * with its default color, a <gradient> becomes a Shader holder. Any other root tag, or a
     * document with no start tag, throws XmlPullParserException.
     */
    public static MultiTypeHolder parseGradient(final int i, final Resources.Theme theme, final Resources resources) throws IOException, XmlPullParserException {
        final XmlPullParser xml = resources.getXml(i);
        final AttributeSet asAttributeSet = Xml.asAttributeSet(xml);
        int next;
        // Skips to the first START_TAG (2) or END_DOCUMENT (1); reaching the end first means the
        // resource has no root element.
        do {
            next = xml.next();
        } while (next != 2 && next != 1);
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        final String name = xml.getName();
        switch (name) {
            default: {
                throw new XmlPullParserException(xml.getPositionDescription() + ": unsupported complex color tag " + name);
            }
            case "selector": {
                final ColorStateList inflate = ColorStateListInflater.parseSelector(resources, xml, asAttributeSet, theme);
                return new MultiTypeHolder(null,inflate,inflate.getDefaultColor());
            }
            case "gradient":
                break;
        }

        final String name2 = xml.getName();
        if (!name2.equals("gradient")) {
            throw new XmlPullParserException(xml.getPositionDescription() + ": invalid gradient color tag " + name2);
        }
        final TypedArray obtain = TypedArrays.obtain(resources, theme, asAttributeSet, GradientAttrs.GRADIENT);
        float float1;
        // Each attribute is read from the typed array only when the XML sets it in the android
        // namespace; absent ones default to 0 or 0f.
        if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startX") != null) {
            float1 = obtain.getFloat(8, 0.0f);
        }
        else {
            float1 = 0.0f;
        }
        float float2;
        if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startY") != null) {
            float2 = obtain.getFloat(9, 0.0f);
        }
        else {
            float2 = 0.0f;
        }
        float float3;
        if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endX") != null) {
            float3 = obtain.getFloat(10, 0.0f);
        }
        else {
            float3 = 0.0f;
        }
        float float4;
        if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endY") != null) {
            float4 = obtain.getFloat(11, 0.0f);
        }
        else {
            float4 = 0.0f;
        }
        float float5;
        if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX") != null) {
            float5 = obtain.getFloat(3, 0.0f);
        }
        else {
            float5 = 0.0f;
        }
        float float6;
        if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY") != null) {
            float6 = obtain.getFloat(4, 0.0f);
        }
        else {
            float6 = 0.0f;
        }
        int int1;
        if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "type") != null) {
            int1 = obtain.getInt(2, 0);
        }
        else {
            int1 = 0;
        }
        int color;
        if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor") != null) {
            color = obtain.getColor(0, 0);
        }
        else {
            color = 0;
        }
        boolean b;
        // b records whether a center color was given, which later decides between three-color and
        // two-color stops.
        if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null) {
            b = true;
        }
        else {
            b = false;
        }
        int color2;
        if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null) {
            color2 = obtain.getColor(7, 0);
        }
        else {
            color2 = 0;
        }
        int color3;
        if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor") != null) {
            color3 = obtain.getColor(1, 0);
        }
        else {
            color3 = 0;
        }
        int int2;
        if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode") != null) {
            int2 = obtain.getInt(6, 0);
        }
        else {
            int2 = 0;
        }
        float float7;
        if (xml.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius") != null) {
            float7 = obtain.getFloat(5, 0.0f);
        }
        else {
            float7 = 0.0f;
        }
        obtain.recycle();
        // Child items must sit one level below the gradient tag; n is that depth.
        final int n = xml.getDepth() + 1;
        // Both lists start with room for 20 stops.
        final ArrayList<Float> list = new ArrayList<Float>((int)5.0f * 4);
        final ArrayList<Integer> list2 = new ArrayList<Integer>((int)5.0f * 4);
        while (true) {
            final int next2 = xml.next();
            if (next2 == 1) {
                break;
            }
            final int depth = xml.getDepth();
            // Parsing stops at END_DOCUMENT or at an END_TAG above item depth, which is the
            // gradient's own closing tag.
            if (depth < n && next2 == 3) {
                break;
            }
            if (next2 == 2 && depth <= n && xml.getName().equals("item")) {
                final TypedArray obtain2 = TypedArrays.obtain(resources, theme, asAttributeSet, GradientAttrs.ITEM);
                final boolean hasValue = obtain2.hasValue(0);
                final boolean hasValue2 = obtain2.hasValue(1);
                // Each item must define both color and offset; a missing one throws with the
                // parser position in the message.
                if (!hasValue || !hasValue2) {
                    throw new XmlPullParserException(xml.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                }
                final int color4 = obtain2.getColor(0, 0);
                final float float8 = obtain2.getFloat(1, 0.0f);
                obtain2.recycle();
                list2.add(color4);
                list.add(float8);
            }
        }
        GradientStops gradientStops;
        // Explicit item stops take priority; only when there are none are the start, optional
        // center and end colors used.
        if (list2.size() > 0) {
            gradientStops = new GradientStops((List<Integer>)list2, (List<Float>)list);
        }
        else {
            gradientStops = null;
        }
        if (gradientStops == null) {
            if (b) {
                gradientStops = new GradientStops(color, color2, color3);
            }
            else {
                gradientStops = new GradientStops(color, color3);
            }
        }
        final Shader shader;
        // Type 1 builds a RadialGradient, type 2 a SweepGradient and any other value a
        // LinearGradient; tileMode 1 maps to REPEAT, 2 to MIRROR, any other to CLAMP, and sweep
        // gradients ignore it.
        if (int1 != 1) {
            shader = int1 != 2
                    ? new LinearGradient(float1, float2, float3, float4, (int[]) gradientStops.colors, (float[]) gradientStops.positions,
                    int2 != 1 ? int2 != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT)
                    : new SweepGradient(float5, float6, (int[]) gradientStops.colors, (float[]) gradientStops.positions);
        }
        else {
            // A radial gradient needs a positive radius; zero or negative throws.
            if (float7 <= 0.0f) {
                throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
            }
            shader = new RadialGradient(float5, float6, float7, (int[]) gradientStops.colors, (float[]) gradientStops.positions,
                    int2 != 1 ? int2 != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
        }
        return new MultiTypeHolder(shader, null, 0);
    }

    /**
     * Registers a callback under a unique tag in the map in value; a second registration with the
     * same tag throws IllegalStateException. When count is above 0, set by restoreState, a
     * RegisterRunnable for the new callback is posted to the main looper, so callbacks added after
     * a restore are still handled there.
     */
    public void registerCallback(String tag, vv4 callback) {
        Map callbacks = (Map) this.value;
        if (!callbacks.containsKey(tag)) {
            callbacks.put(tag,callback);
            if (this.count > 0) {
                MainHandler handler = new MainHandler(Looper.getMainLooper(), 6);
                handler.post(new RegisterRunnable(this, callback, tag, 5, false));
            }
        } else {
            Checks2.throwIllegalState(Texts.concat("LifecycleCallback with tag ", tag, " already added to this fragment."));
        }
    }

    /**
     * Marks the holder as restored by setting count to 1 and keeping the bundle in extra, then
     * hands each registered callback's d the sub-bundle stored under its tag, or null when the
     * bundle is null.
     */
    public void restoreState(Bundle bundle) {
        this.count=1;
        this.extra=bundle;
        Iterator iterator= ((Map) this.value).entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry entry=(Map.Entry) iterator.next();
            ((vv4) entry.getValue()).d(bundle!=null?bundle.getBundle((String) entry.getKey()):null);
        }
    }

    /**
     * Each callback's f gets a fresh Bundle, which is then saved under the callback's tag,
     * matching the keys restoreState reads back; a null bundle saves nothing.
     */
    public void saveInstanceState(Bundle bundle) {
        if (bundle!=null){
            Iterator iterator = ((Map) this.value).entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                Bundle state=new Bundle();
                ((vv4)entry.getValue()).f(state);
                bundle.putBundle((String) entry.getKey(), state);
            }
        }
    }

    @Override
    public void onStart() {
        ByteBuf byteBuf = (ByteBuf)this.extra;
        byte[] payload = AndroidVersion.payload;
        // Writes the whole payload from AndroidVersion into the ByteBuf in extra, so it only works
        // for holders whose extra is a ByteBuf, such as kind 13.
        byteBuf.write(payload.length, payload);
    }
}
