/*
 * Shows one product and lets the user pick a color and size and add it to the cart. initViews
 * binds the views, starts the image carousel and sends the product-by-id and review-average
 * requests. Their answers come back to success, failure or error, keyed by the action name given
 * to ApiCaller.call. The product answer sets a starting item in selectedIndex and runs
 * applyProductState, which builds the color picker, prices, badges and size grid. selectedIndex,
 * selectedColor and selectedSizeName are then read by continueAddToCart and submitSelectedSize,
 * while cart count, order id, wishlist and color catalog live on the shared BaseActivity.session.
 */
package com.cyvabex.app.Products;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evmerex.sizebutton.EvmerexButton;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.gs.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.AccountResponse;
import com.cyvabex.th.MyTools;
import unnamed.AnalyticsEvents;
import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiCaller;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.AppContextProvider;
import unnamed.BadgeAdapter;
import unnamed.CallbackAdapter;
import unnamed.CallbackDispatcher2;
import unnamed.CarouselRunnable;
import unnamed.CartItem;
import unnamed.Checks;
import unnamed.ClusterBadgeAdapter;
import unnamed.ColorAdapter;
import unnamed.ColorCatalog;
import unnamed.ColorOption;
import unnamed.ConstraintParams;
import unnamed.DatePickedListener;
import unnamed.DelayedTask;
import unnamed.FocusChangeDispatcher;
import unnamed.GalleryListener;
import unnamed.GiftCardDialogBinding;
import unnamed.ItemClickListener;
import unnamed.ItemEvent;
import unnamed.MessageToaster;
import unnamed.MessagingPrefs;
import unnamed.MultiCallbackAdapter;
import unnamed.OrderFormItemsRequest;
import com.cyvabex.th.Tools.LinePagerIndicatorDecoration;
import unnamed.PositionComparator;
import unnamed.PostRunnable;
import unnamed.SizeGuide;
import unnamed.ProductActionCallbacks;
import unnamed.ProductCallbacks;
import unnamed.ProductDetailClickListener;
import unnamed.ProductImage;
import unnamed.ProductItem;
import unnamed.ProductOffer;
import unnamed.ProductOption;
import unnamed.ProductSectionClickListener;
import unnamed.ProductSliderAdapter2;
import unnamed.ProductStateHolder;
import unnamed.ProgressIndicatorDrawable;
import unnamed.RequestParams;
import unnamed.ResultCallback;
import unnamed.ResultContract;
import unnamed.Review;
import unnamed.ReviewAverage;
import unnamed.ReviewRequest;
import com.cyvabex.th.Services.API.Models.Products.ResponseGetReviewsByProduct;
import unnamed.ScrollTracker;
import unnamed.ServiceLocator;
import unnamed.SessionManager2;
import unnamed.ShopItemsAdapter;
import unnamed.SizeOptionAdapter;
import unnamed.SizeSelectListener;
import unnamed.SnapHelperAttacher;
import com.cyvabex.th.Services.API.API;
import unnamed.SuggestionClickListener;
import unnamed.TouchListener;
import unnamed.TrackingEvent;
import unnamed.UiUtils;
import unnamed.User;
import unnamed.VariantPrice;
import unnamed.ViewFinder;
import unnamed.WishlistRequest;
import unnamed.WishlistResponse;

public class ProductDetailActivity extends BaseActivity implements ApiCallback, ProductActionCallbacks, GalleryListener, SizeSelectListener, ItemClickListener, SuggestionClickListener, CompoundButton.OnCheckedChangeListener, ProductCallbacks {

    public Button addToCartButton;
    public Button availabilityButton;
    public LinearLayout attributesLayout;
    public TextView flagView;
    public TextView descriptionView;
    public ConstraintLayout dataInfo;
    public TextView priceView;
    public TextView discountPriceView;
    public View productInfoLayout;
    public ProgressBar progressBar;
    public TextView suggestionsView;
    public WebView sizeWebView;
    public View notificationContainer;
    public TextView notificationText;
    public TextView ratingView;
    public TextView reviewCountView;
    public TextView placeholderView;
    public RecyclerView badgesRecycler;
    public RecyclerView clusterRecycler;
    public TextView sizeAvailableView;
    public EvmerexButton evmerexButton;
    public LinearLayout availabilityButtonLayout;
    public RecyclerView colorModalRecycler;
    /**
     * Badge values copied from product.getBadges() each time applyProductState runs; an empty list
     * hides badgesRecycler.
     */
    public ArrayList badgeItems;
    public AnalyticsEvents analyticsEvents;
    public TextView americanSizeView;
    public ConstraintLayout guideLayout;
    public LinearLayout unfoldsLayout;
    public ImageView unfoldIcon;
    public LinearLayout headerSize;
    public boolean hasPendingCart;
    public boolean hasPendingUpdate;
    public ProductStateHolder productStateHolder;
    /**
     * Task the handler reposts for the image carousel; onPause removes it and onResume posts it
     * again after 2000 ms.
     */
    public CarouselRunnable carouselRunnable;
    /**
     * Gift-card form dialog and its view holder, both set only by continueAddToCart when the
     * product is a gift card; onCheckedChanged reads the holder, so it must be bound before the
     * checkboxes fire.
     */
    public Dialog giftDialog;
    public GiftCardDialogBinding giftFormHolder;
    /**
     * Created on the thread that builds the activity, so the carousel task it posts runs on that
     * thread's looper.
     */
    public final Handler handler = new Handler();
    public final String analyticsScreen = "PDP";
    public Product product;
    /**
     * Read from the "descuento" extra; when true, initViews hides most controls and shows the name
     * and image passed in the intent, and setImages keeps images that have no type.
     */
    public Boolean discountFlag = false;
    public String image = "";
    public String nameProduct = "";
    /**
     * Index into product.getItems() of the chosen item, or -1 when the tapped size is unavailable.
     * It can also equal the item count after a failed search in onSizeSelected, which
     * continueAddToCart and submitSelectedSize both reject.
     */
    public Integer selectedIndex = 0;
    public String productIdArg;
    /**
     * Set by continueAddToCart; when true, the gift-card form is shown instead of adding the item
     * directly.
     */
    public Boolean giftCardFlag = false;
    public List listenerList = new ArrayList();
    /**
     * Backing list shared with shopItemsAdapter; setImages clears and refills it in place and then
     * notifies the adapter, so it must not be replaced by a new list.
     */
    public final ArrayList images = new ArrayList();
    /**
     * Backing list of the first colorAdapter; filterVariants refills it in place. setupColorPicker
     * installs a different adapter over its own list.
     */
    public final ArrayList colorItems = new ArrayList();
    public ColorAdapter colorAdapter;
    public String productId = "";
    public RecyclerView suggestionsRecycler;
    public ImageView cartButton;
    /**
     * Origin extra; onSizeSelected reads it to decide which size-selection analytics event to
     * send.
     */
    public String carrousel = "";
    public Button targetStoreButton;
    public ImageButton drawerButton;
    /**
     * Incremented by countColors for each unavailable item before the first available one; it is
     * not reset between calls.
     */
    public Integer colorCount = 0;
    public ImageButton favButton;
    public RecyclerView imageRecycler;
    public LinePagerIndicatorDecoration pageDecoration;
    public ShopItemsAdapter shopItemsAdapter;
    public TextView productNameView;
    public ImageButton shareButton;
    public LinearLayout sizeGuideLayout;
    /**
     * Other products sharing a reference, set only when a getProductByProductReference answer
     * holds more than one product; onVariantClick opens them by position.
     */
    public List<Product> productVariants = new ArrayList<>();
    public Float reviewAverage = 0f;
    public ImageView footprint1;
    public ImageView footprint2;
    public ImageView footprint3;
    public ImageView footprint4;
    public ImageView footprint5;
    public Integer reviewCount = 0;
    public RecyclerView colorRecycler;
    public RecyclerView sizeRecycler;
    public ImageView closeGuideButton;
    public TextView noGuideSizeView;
    public Button storeAvailabilityButton;
    /**
     * The chosen color option, or null for no color filter. Item matching compares it ignoring
     * case against each item's first color, and setupColorPicker does its work only while it is
     * null.
     */
    public ColorOption selectedColor = null;
    public SizeOptionAdapter sizeAdapter;
    /**
     * Full size list last given to updateSizes; passed to SizeOptionAdapter together with
     * visibleSizes.
     */
    public final ArrayList sizeLabels = new ArrayList();
    public Integer sizeGroupIndex = 0; // 0=all sizes, 1=sizeGroup1, 2=sizeGroup2, 3=sizeGroup3, 4=sizeGroup4, 5=sizeGroup5
    /**
     * Sizes the grid lays out: either every size from updateSizes or one of the fixed groups,
     * chosen by sizeGroupIndex and de-duplicated in order.
     */
    public final ArrayList visibleSizes = new ArrayList();
    /**
     * Size lists used by applyProductState to detect a group: the first size found in any of them
     * sets sizeGroupIndex, and updateSizes then lays out that group's sizes.
     */
    public final ArrayList sizeGroup1 = new ArrayList();
    public final ArrayList sizeGroup2 = new ArrayList();
    public final ArrayList sizeGroup3 = new ArrayList();
    public final ArrayList sizeGroup4 = new ArrayList();
    public final ArrayList sizeGroup5 = new ArrayList();
    public Boolean expanded = false;
    /**
     * When false, applyProductState skips countColors and setupColorPicker; setupColorPicker sets
     * it false once a visible color or size option exists, which stops the two methods from
     * calling each other again.
     */
    public boolean showSizes = true;

    public Integer lastViewedPosition = 0;
    public static final int DEFAULT_POSITION = 0;
    /**
     * Size label the user tapped last; selectVariant uses it with the color to pick the matching
     * item, and null matches any size.
     */
    public String selectedSizeName = null;

    @Override
    public final int getLayoutResId() { return R.layout.activity_product_detail; }

    @Override
    public final void initViews() {

        // Fills the shared session first; listenerList, the wishlist load and every request below
        // read BaseActivity.session.
        AppContextProvider.enabled = true;
        AppContextProvider.init();
        BaseActivity.session = SessionManager2.getInstance();
        listenerList = BaseActivity.session.listeners;
        analyticsEvents = new AnalyticsEvents(this);

        // Sends a wishlist request only when a user is logged in; the answer goes through a
        // callback adapter, not through success.
        loadWishlist();
        MessagingPrefs.initialized = false;

        registerForActivityResult(new ResultContract(2), new ResultCallback(18));

        Intent intent = getIntent();

        Bundle rawExtras = intent.getExtras();

        // getStringExtra returns null for a missing key, so productId and the other strings can
        // become null even when extras exist; onResume checks productId for null before using it.
        if (rawExtras != null) {
            productId = intent.getStringExtra("productId");
            carrousel = intent.getStringExtra("carrousel");
            discountFlag = intent.getBooleanExtra("descuento", false);
            image = intent.getStringExtra("image");
            nameProduct = intent.getStringExtra("name_product");
        }

        attributesLayout = findViewById(R.id.ll_attributes);

        unfoldsLayout = findViewById(R.id.ll_unfolds);
        unfoldIcon = findViewById(R.id.ic_unfolds);

        shareButton = findViewById(R.id.button_share);
        drawerButton = findViewById(R.id.button_drawer);
        drawerButton.setVisibility(View.GONE);

        favButton = findViewById(R.id.button_fav);

        evmerexButton = findViewById(R.id.btnEvmerex);

        sizeGuideLayout = findViewById(R.id.ll_guiaTallas);
        guideLayout = findViewById(R.id.clGuidaDeTallas);
        closeGuideButton = findViewById(R.id.btnCloseGuia);
        noGuideSizeView = findViewById(R.id.txtNoGuideSize);
        sizeWebView = findViewById(R.id.wb_sizes);
        headerSize = findViewById(R.id.headerSize);
        storeAvailabilityButton = findViewById(R.id.btnDisponibilidadTienda);

        dataInfo = findViewById(R.id.cldataInfo);

        TextInputEditText tietNameSend = findViewById(R.id.tietNameSend);
        TextInputEditText tietAlias = findViewById(R.id.tietAlias);
        TextInputEditText tietEmailSend = findViewById(R.id.tietEmail);
        TextInputEditText tietConfirmarEmail = findViewById(R.id.tietConfirmarEmail);
        TextInputEditText tietMessage = findViewById(R.id.tietMessage);
        TextInputEditText dateSend = findViewById(R.id.tietDateSend);

        TextView forceSelect = findViewById(R.id.forceSelect);

        TextInputLayout tielNameSend = findViewById(R.id.tielNameSend);
        TextInputLayout tilAlias = findViewById(R.id.tilAlias);
        TextInputLayout tielEmailSend = findViewById(R.id.tielEmailSend);
        TextInputLayout tielConfirmarEmail = findViewById(R.id.tielConfirmarEmail);
        TextInputLayout tielMessage = findViewById(R.id.tielMessage);
        TextInputLayout tielDateSend = findViewById(R.id.tielDateSend);

        CheckBox cbSI = findViewById(R.id.cbSI);
        CheckBox cbNO = findViewById(R.id.cbNO);

        LinearLayout llDataPresent = findViewById(R.id.LLDataPresent);

        americanSizeView = findViewById(R.id.text_size_american);

        badgesRecycler = findViewById(R.id.rvBadgesGS);

        clusterRecycler = findViewById(R.id.rvBadgesCluster);

        availabilityButtonLayout = findViewById(R.id.clEvmerex);

        // Clears any color left from before, so setupColorPicker starts from the first catalog
        // color.
        selectedColor = null;

        colorModalRecycler = findViewById(R.id.listColorsModal);
        LinearLayoutManager shopItemsLayoutManager5 = new LinearLayoutManager(ProductDetailActivity.this, LinearLayoutManager.HORIZONTAL,false);
        colorModalRecycler.setLayoutManager(shopItemsLayoutManager5);

        ImageButton cerrarButton = findViewById(R.id.button_back1);
        cerrarButton.setOnClickListener(new ProductDetailClickListener(this, 2));
        // Find views
        cartButton = findViewById(R.id.button_cart);

        addToCartButton = findViewById(R.id.button_1);
        availabilityButton = findViewById(R.id.button_disponibilidad);

        targetStoreButton = findViewById(R.id.button_tiendas);

        suggestionsView = findViewById(R.id.text_suggestions);
        placeholderView = findViewById(R.id.text_placeholer);
        sizeAvailableView = findViewById(R.id.tallDisponible);

        footprint1 = findViewById(R.id.huella_uno_bottom);
        footprint2 = findViewById(R.id.huella_dos_bottom);
        footprint3 = findViewById(R.id.huella_tres_bottom);
        footprint4 = findViewById(R.id.huella_cuatro_bottom);
        footprint5 = findViewById(R.id.huella_cinco_bottom);

        flagView = findViewById(R.id.flag);
        productInfoLayout = findViewById(R.id.product_info_layout);

        productNameView = findViewById(R.id.product_name);
        descriptionView = findViewById(R.id.tv_description);
        priceView = findViewById(R.id.product_price);
        discountPriceView = findViewById(R.id.product_price_with_discount);

        reviewCountView = findViewById(R.id.text_number_ratings);
        // Adds the underline flag while keeping the flags already set, which marks the review
        // count as a link; its click listener is set at the end of this method.
        reviewCountView.setPaintFlags(reviewCountView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        ratingView = findViewById(R.id.text_rating);
        suggestionsRecycler = findViewById(R.id.list_suggestions);
        suggestionsRecycler.setVisibility(View.GONE);
        suggestionsView.setVisibility(View.INVISIBLE);
        placeholderView.setVisibility(View.GONE);
        suggestionsRecycler.setLayoutManager(new LinearLayoutManager(getBaseContext(),LinearLayoutManager.HORIZONTAL,false));

        progressBar = findViewById(R.id.progress);
        // The progress bar stays until the getProductById answer or failure hides it.
        MyTools.showProgress(progressBar);

        API ApiService = (API) ApiClient.getClient().service;
        SessionManager2 sessionManager = BaseActivity.session;

        // The answer arrives in success under the action "getProductById", which fills the screen
        // and sends the suggestion request.
        ApiCall<List<Product>> apiProductos = ApiService.getProductById(sessionManager.apiVersion, sessionManager.loginType, "cyvabex", productId);
        ApiCaller.call(apiProductos, "mainAPI", "getProductById", this);


        // Obtener calificación promedio
        ApiCall<ReviewAverage> apiReview = ApiService.calculateAverageReviewByProduct(sessionManager.apiVersion, sessionManager.loginType,  "cyvabex", new ReviewRequest(productId, 0));
        // Its answer is handled under "getReviewAverageByProduct"; errors and failures for this
        // action are silent, so the count and footprints keep their layout defaults.
        ApiCaller.call(apiReview, "mainAPI", "getReviewAverageByProduct", this);

        ProgressIndicatorDrawable indeterminateDrawable = new ProgressIndicatorDrawable(2);
        progressBar.setIndeterminateDrawable(indeterminateDrawable);

        availabilityButtonLayout.setVisibility(View.GONE);

        imageRecycler = findViewById(R.id.list);

        // Page indicator
        imageRecycler.setOnFlingListener(null);
        new SnapHelperAttacher().attach(imageRecycler);
        pageDecoration = new LinePagerIndicatorDecoration();
        // The indicator draws the current page in white and the other pages transparent.
        pageDecoration.activeColor = getColor(R.color.white);
        pageDecoration.inactiveColor = getColor(R.color.transparent);

        ArrayList lista = new ArrayList();
        SizeGuide pro = new SizeGuide();
        imageRecycler.addItemDecoration(pageDecoration);

        LinearLayoutManager shopItemsLayoutManager2 = new LinearLayoutManager(this);
        shopItemsLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageRecycler.setLayoutManager(shopItemsLayoutManager2);

        // The adapter holds the shared images list, so later setImages calls change what it shows
        // without a new adapter.
        shopItemsAdapter = new ShopItemsAdapter(images, this, this, false,5);
        imageRecycler.setAdapter(shopItemsAdapter);

        // Inicia el carrusel

        carouselRunnable = new CarouselRunnable(this, 1);
        // Removing before posting keeps a single pending carousel task even if initViews runs
        // again.
        handler.removeCallbacks(carouselRunnable);
        handler.postDelayed(carouselRunnable, 2000L);

        // Detecta el evento scroll del carrusel

        imageRecycler.setOnTouchListener(new TouchListener(1,this));


        imageRecycler.addOnScrollListener(new ScrollTracker(0,this));

        colorRecycler = findViewById(R.id.list_colors);

        // list of colors

        LinearLayoutManager shopItemsLayoutManager3 = new LinearLayoutManager(ProductDetailActivity.this, LinearLayoutManager.HORIZONTAL,false);
        colorRecycler.setLayoutManager(shopItemsLayoutManager3);
        // Starts empty; filterVariants fills colorItems and notifies this adapter.
        colorAdapter = new ColorAdapter(colorItems, this,this,false);
        colorRecycler.setAdapter(colorAdapter);

        sizeRecycler = findViewById(R.id.list_sizes);

        notificationContainer = findViewById(R.id.notification_dot_container);
        notificationText = findViewById(R.id.notification_dot_text);

        // Guards against layouts without the size WebView. The settings turn on JavaScript and
        // pinch zoom with the on-screen zoom buttons hidden, and the cache and history are cleared
        // on each setup.
        if (sizeWebView != null) {
            sizeWebView.setWebViewClient(new WebViewClient());
            sizeWebView.getSettings().setJavaScriptEnabled(true);
            sizeWebView.getSettings().setSupportZoom(true);

            sizeWebView.getSettings().setBuiltInZoomControls(true);
            sizeWebView.getSettings().setBuiltInZoomControls(true);
            sizeWebView.getSettings().setDisplayZoomControls(false);
            sizeWebView.clearCache(true);
            sizeWebView.clearHistory();
        }


        cartButton.setOnClickListener(new ProductDetailClickListener(this, 3));

        // Discount mode builds the screen from the intent alone: it hides share, favorite,
        // availability, attributes, size guide and the data block, and sets the name and one
        // image.
        if(discountFlag) {
            shareButton.setVisibility(View.GONE);
            favButton.setVisibility(View.GONE);
            storeAvailabilityButton.setVisibility(View.GONE);
            availabilityButtonLayout.setVisibility(View.GONE);
            attributesLayout.setVisibility(View.GONE);
            sizeGuideLayout.setVisibility(View.GONE);

            String fullText = nameProduct;
            String marker = "Talla:";

            // Cuts the name at the size marker. For "Jacket Talla: M" the marker is at index 7, so
            // the shown name is "Jacket"; without the marker the whole name stays.
            int markerIndex = fullText.indexOf(marker);
            String displayName = markerIndex != -1 ? fullText.substring(0, markerIndex).trim() : fullText;

            productNameView.setText(displayName);

            List<ProductImage> details = new ArrayList<>();
            ProductImage imgTmp = new ProductImage();

            imgTmp.setUrl(image);
            details.add(imgTmp);
            // The single image has no type, so setImages keeps it only because discountFlag is
            // true.
            setImages(details);

            dataInfo.setVisibility(View.GONE);

        }
        drawerButton.setOnClickListener(new ProductDetailClickListener(this, 4));
        // Favorites button set up
        favButton.setOnClickListener(new ProductDetailClickListener(this, 5));

        // Cart button set up
        addToCartButton.setOnClickListener(new ProductDetailClickListener(this, 6));

        // Top Button set up
        shareButton.setOnClickListener(new ProductDetailClickListener(this, 7));

        reviewCountView.setOnClickListener(new ProductDetailClickListener(this, 0));

        unfoldsLayout.setOnClickListener(new ProductSectionClickListener(this, 1));

        sizeGuideLayout.setOnClickListener(new ProductSectionClickListener(this, 2));

        closeGuideButton.setOnClickListener(new ProductSectionClickListener(this, 3));

        storeAvailabilityButton.setOnClickListener(new ProductSectionClickListener(this, 0));

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code other than 521 is ignored; with 521 this screen also closes through
        // onBackPressed.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != 521) {
            return;
        }
        onBackPressed();
    }

    @Override
    public final void onClose() {
    }

    @Override
    public final void onItemRemoved(ItemEvent event) {

    }
    @Override
    public final void onListEnd() {

    }

    @Override
    public final void onProductClick(Product product) {
        // Sends the select-item event for the product on screen, then opens a new detail screen
        // for the clicked product and finishes this one.
        analyticsEvents.trackSelectItem(this.product);
        Bundle bundle = new Bundle();
        bundle.putString("productId", product.getProductId());
        MyTools.startActivityWithExtrasAndFinish(this, ProductDetailActivity.class, bundle);
    }

    @Override
    public final void onItemToggled(ItemEvent event) {
        // Only flips the flag; nothing shown here reads it.
        expanded =! expanded;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps the gift-card yes/no boxes exclusive. Checking yes unchecks no and shows the
        // recipient fields, unchecking yes hides them, and checking no unchecks yes and hides
        // them; both checks hide the force-select message.
        int id = buttonView.getId();
        if (id == R.id.cbSI) {
            if (isChecked) {
                ((CheckBox) giftFormHolder.noCheckBox).setChecked(false);
                ((LinearLayout) giftFormHolder.dataPresentLayout).setVisibility(View.VISIBLE);
                ((TextView) giftFormHolder.forceSelectText).setVisibility(View.GONE);
            } else {
                ((LinearLayout) giftFormHolder.dataPresentLayout).setVisibility(View.GONE);
            }
        }
        else if (id == R.id.cbNO && isChecked) {
            ((CheckBox) giftFormHolder.yesCheckBox).setChecked(false);
            ((LinearLayout) giftFormHolder.dataPresentLayout).setVisibility(View.GONE);
            ((TextView) giftFormHolder.forceSelectText).setVisibility(View.GONE);
        }

    }

    @Override
    public final Dialog onCreateDialog(int id) {
        // Date picker for the gift-card send date. For a current date of 1 March, days before
        // today are blocked and the last selectable day is 180 days later, 28 August.
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                android.R.style.Widget_Material_DatePicker, new DatePickedListener(), year, month, day);
        long minDate = c.getTimeInMillis();
        datePickerDialog.getDatePicker().setMinDate(minDate);
        c.add(Calendar.DATE, 180);
        long maxDate = c.getTimeInMillis();
        datePickerDialog.getDatePicker().setMaxDate(maxDate);
        return datePickerDialog;
    }

    @Override
    public final void onPause() {
        // Stops the carousel while the screen is not visible; onResume restarts it.
        super.onPause();
        // Stop the carousel
        handler.removeCallbacks(carouselRunnable);

    }

    @Override
    public final void onResume() {
        super.onResume();
        availabilityButtonLayout.setVisibility(View.GONE);


        // Shows the cart badge only for a non-empty count other than "0". cartCount must not be
        // null here, since isEmpty is called on it directly.
        if ( !BaseActivity.session.cartCount.isEmpty() && !BaseActivity.session.cartCount.equals("0")) {

            notificationContainer.setVisibility(View.VISIBLE);
            notificationText.setText(BaseActivity.session.cartCount);

        } else {

            notificationContainer.setVisibility(View.GONE);

        }

        // Hides the availability row and posts work on the button for the current product id; with
        // no id the row simply stays hidden.
        String selectedProductId = productId;
        if ( selectedProductId != null && !selectedProductId.isEmpty()) {
            availabilityButtonLayout.setVisibility(View.GONE);
            evmerexButton.post(new PostRunnable(12, this, selectedProductId));
        } else {
            availabilityButtonLayout.setVisibility(View.GONE);
        }

        // Restarts the carousel 2000 ms after resuming, removing any pending copy first.
        handler.removeCallbacks(carouselRunnable);
        handler.postDelayed(carouselRunnable, 2000L);
    }

    @Override
    public final void error(String tag, String actions, Object res, String message) {

        // Errors from the four page-loading requests are silent. Cart errors also hide the loader,
        // and every other action shows a generic "Error" toast and logs an analytics error.
        switch (actions) {
            case "getProductById":
            case "getCompleteYL":
            case "getReviewsByProduct":
            case "getReviewAverageByProduct":
                break;
            case "createOrder":
            case "addItemsToOrder":
                MyTools.hideLoading(this, progressBar);
                MessageToaster.make(R.style.mytoast_error, this, "Error").show();
                analyticsEvents.trackError(message, "Detalle de Producto");
                break;
            default:
                MessageToaster.make(R.style.mytoast_error, this, "Error").show();
                analyticsEvents.trackError(message, "Detalle de Producto");
                break;
        }
    }

    @Override
    public final void onSizeSelected(Boolean available, String size) {
        boolean selectionAvailable = false;
        if (available) {
            int i = 0;
            for (ProductItem item : product.getItems()) {
                // With no selected color every item is compared; otherwise an item's first color
                // must equal the selected color ignoring case.
                boolean colorMatches = selectedColor == null
                        || item.getColors().get(0).toUpperCase().equals(selectedColor.getValue().toUpperCase());
                if (colorMatches) {
                    String label;
                    // The label comes from the first listed size, or else from the name with the
                    // size marker or gift-card text removed. For "Talla: 7" the label is " 7",
                    // which compares as "7".
                    if (item.getSizes() != null) {
                        label = item.getSizes().get(0);
                    } else if (item.getName().contains("Talla:")) {
                        label = item.getName().replace("Talla:", "");
                    } else if (item.getName().contains("talla:")) {
                        label = item.getName().replace("talla:", "");
                    } else if (item.getName().contains("TALLA:")) {
                        label = item.getName().replace("TALLA:", "");
                    } else if (item.getName().contains("GIFT CARD")) {
                        label = item.getName().replace("GIFT CARD", "");
                    } else {
                        label = "";
                    }
                    if (label.replace(" ", "").equalsIgnoreCase(size)) {
                        break;
                    }
                }
                // The counter moves past non-matching items and items of other colors, so after a
                // match it is that item's index. With no match it equals the item count, which
                // continueAddToCart rejects.
                i++;
            }
            selectedIndex = i;
            selectedSizeName = size;
            sizeAvailableView.setVisibility(View.GONE);
            availabilityButtonLayout.setVisibility(View.VISIBLE);
            addToCartButton.setVisibility(View.VISIBLE);
            selectionAvailable = true;
        } else {
            selectedIndex = -1;
            sizeAvailableView.setVisibility(View.VISIBLE);
            availabilityButtonLayout.setVisibility(View.GONE);
            // Anchors the attributes block to the "size unavailable" label that is now visible.
            ConstraintParams layoutParams = (ConstraintParams) attributesLayout.getLayoutParams();
            layoutParams.anchorId = R.id.tallDisponible;
            attributesLayout.setLayoutParams(layoutParams);
            addToCartButton.setVisibility(View.GONE);
        }
        sizeAdapter.setSelectedSize(size);
        // A source containing "product" sends the event with TRUE and a null source sends it with
        // FALSE; any other source sends nothing.
        String source = carrousel;
        if (source != null && source.contains("product")) {
            analyticsEvents.trackSizeSelection(product, size, Boolean.TRUE);
        }
        if (carrousel == null) {
            try {
                analyticsEvents.trackSizeSelection(product, size, Boolean.FALSE);
            } catch (Exception e) {
            }
        }
        // With a color selected the view state is left as is; with none, applyProductState redraws
        // it using the availability of the tap.
        if (selectedColor == null) {
            applyProductState(selectionAvailable);
        }
    }

    @Override
    public final void failure(String tag, String actions, String message) {
        // Product and cart failures hide the loader and show the server message, except in
        // discount mode where the message is not shown. Suggestion and review failures are silent,
        // and other actions toast the message.
        switch (actions) {
            case "getProductById":
            case "createOrder":
            case "addItemsToOrder":
                MyTools.hideLoading(this, progressBar);
                if (!discountFlag) {
                    MessageToaster.make(R.style.mytoast_error, this, message).show();
                }
                break;
            case "getCompleteYL":
            case "getReviewsByProduct":
            case "getReviewAverageByProduct":
                break;
            default:
                MessageToaster.make(R.style.mytoast_error, this, message).show();
                break;
        }
    }


    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public final void success(String tag, String actions, Object res) {

        // Every answer is an ApiResponse whose data field holds the typed result; each case casts
        // it to the type its request returns.
        ApiResponse response = (ApiResponse) res;
        Object result = response.data;

        switch (actions) {
            case "getProductByProductReference":
                MyTools.hideLoading(this, progressBar);
                List<Product> products = (List<Product>) result;
                // Variants are used only when there are at least two; a failure while filtering
                // colors is swallowed and leaves the color list empty.
                if (products != null && !products.isEmpty() && products.size() > 1) {
                    productVariants = products;
                    try{
                        filterVariants(BaseActivity.session.colors);
                    }catch (Exception e){

                    }
                }
                break;
            case "getProductById":
                // Hides the loader and shows the product block. An empty list shows a toast and
                // leaves the screen; otherwise the first product fills the page.
                MyTools.hideLoading(this, progressBar);
                productInfoLayout.setVisibility(View.VISIBLE);
                List<Product> prods = (List<Product>) result;
                if (prods.isEmpty()) {
                    MessageToaster.make(R.style.mytoast_error, this, "Producto no disponible por el momento.").show();
                    onBackPressed();
                } else {

                    product = prods.get(0);

                    if (product!= null) {
                        Spanned htmlDescription = Html.fromHtml(product.getDescription());
                        // The HTML description is shown as plain text, with one fixed word changed
                        // to upper case.
                        descriptionView.setText(htmlDescription.toString().replace("Guess","GUESS"));

                        // Select the first available item, matching the selected color if there is one
                        for (int i = 0; i < product.getItems().size(); i++) {
                            if (selectedColor != null) {

                                if (product.getItems().get(i).getPrices().get(0).getOffer().isAvailable()
                                        && product.getItems().get(i).getColors().get(0).toUpperCase().equals(selectedColor.getValue().toUpperCase())) {
                                    selectedIndex = i;
                                    break;
                                }
                            } else if (product.getItems().get(i).getPrices().get(0).getOffer().isAvailable()) {
                                selectedIndex = i;
                                break;
                            }
                        }

                        applyProductState(true);
                    }

                    // The suggestion request uses the first category of the product and, when
                    // present, its first gender.
                    String category = prods.get(0).getCategories().get(0);

                    RequestParams params = new RequestParams();
                    params.put("categories", category);

                    if ( product.getGenders() != null && !product.getGenders().isEmpty()) {
                        params.put("gender", product.getGenders().get(0));
                    }


                    API service = (API) ApiClient.getClient().service;
                    ApiCall<List<Product>> apiProduct = service.getCompleteTheLook(BaseActivity.session.apiVersion, BaseActivity.session.loginType,"lightsoft", params);

                    // The answer is handled under "getCompleteYL", which fills or hides the
                    // suggestion row.
                    ApiCaller.call( apiProduct,"mainAPI", "getCompleteYL", this);
                }

                // Screen-view analytics record whether a user is logged in; the view-item and
                // select-item events below are sent even when the list was empty and product is
                // still null.
                User user = SessionManager2.getInstance().user;
                if(user != null) {
                    analyticsEvents.trackScreenView(analyticsScreen, "logged");
                }else {
                    analyticsEvents.trackScreenView(analyticsScreen, "not logged");
                }

                analyticsEvents.trackViewItem(true, product);
                analyticsEvents.trackViewItem(false, product);
                analyticsEvents.trackSelectItem(product);

                try {
                    // Product-view tracking failures are swallowed so they cannot stop the page.
                    ServiceLocator.getInstance().trackProductView( product.getProductId());
                } catch (Exception e) {

                }
                break;

            case "updateWishlist":
                WishlistResponse wishlist = (WishlistResponse) result;
                // Reloads the session wishlist after an update and records two add events with the
                // current product.
                BaseActivity.session.wishlist.refresh(BaseActivity.session.wishlistKey);
                analyticsEvents.trackAddToCart(true, product,false,false);
                analyticsEvents.trackAddToCart(false, product,false,false);
                break;
            case "createWishlist":
                WishlistResponse wishlist2 = (WishlistResponse) result;
                // A newly created wishlist is fetched again with loadWishlist.
                loadWishlist();
                break;
            case "getReviewsByProduct":
                ResponseGetReviewsByProduct reviews = (ResponseGetReviewsByProduct) result;
                if (reviews != null && !reviews.getReviews().isEmpty()) {
                    Review firstReview = reviews.getReviews().get(0);

                }
                break;
            case "getReviewAverageByProduct":
                // With a positive count, the text reads "1 reseña" for one review and, say, "4
                // reseñas" for four, and the average sets the footprints. A null or zero count
                // shows zero, and any exception resets the values and text to zero.
                try {
                    ReviewAverage average = (ReviewAverage) result;
                    if (average.getCount() != null && average.getCount() != 0) {
                        if (average.getCount() == 1)
                            reviewCountView.setText("1 reseña");
                        else
                            reviewCountView.setText(average.getCount()+" reseñas");
                        updateRating(average.getAverage());
                        reviewCount = average.getCount();
                        reviewAverage = average.getAverage();
                    } else {
                        reviewCountView.setText("0 reseñas");
                        reviewCount = 0;
                        reviewAverage = 0f;
                        updateRating(0);
                    }
                } catch (Exception e) {
                    reviewCount = 0;
                    reviewAverage = 0f;
                    reviewCountView.setText("0 reseñas");
                    ratingView.setText("0");
                }
                break;
            case "createOrder":
                // Stores the new order form id in preferences and the session with the cart count,
                // then goes on to continueAddToCart so the chosen item is added to that order.
                AccountResponse order = (AccountResponse) result;
                SessionManager2.savePref(this, order.getOrderFormId(), "orderId");
                BaseActivity.session.orderId = order.getOrderFormId();
                BaseActivity.session.cartCount = "" + order.getItems().size();
                BaseActivity.session.orderForm = order;
                continueAddToCart();
                break;
            case "addItemsToOrder":
                // A malformed cart answer is ignored. Either way the loader hides, the
                // added-to-bag screen opens and the add event is tracked.
                try {
                    AccountResponse cart = (AccountResponse) result;
                    BaseActivity.session.cartCount = ""+ cart.getItems().size();
                    BaseActivity.session.orderForm = cart;
                } catch (Exception e) {

                }
                MyTools.hideLoading(this, progressBar);
                try {
                    MyTools.startAddToBagForResult(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                analyticsEvents.trackAddToCart(true, product,true,false);
                analyticsEvents.trackAddToCart(false, product,true,false);
                break;
            case "getCompleteYL":
                List<Product> completeYL = (List<Product>) result;
                // A non-empty list builds a promotion analytics bundle with one entry per
                // suggestion name and the category and gender of the first suggestion, then fills
                // and shows the suggestion row. An empty or null list hides the row.
                if (completeYL != null && !completeYL.isEmpty() && completeYL.size() > 0) {
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(analyticsEvents.context);

                    Parcelable[] bundlesM = new Parcelable[completeYL.size()];
                    for (int i = 0; completeYL.size() > i; i++) {

                        Product itemCarrousel = completeYL.get(i);
                        Bundle item = new Bundle();
                        item.putString("item_name", itemCarrousel.getName());
                        bundlesM[i] = item;
                    }

                    Bundle bundBannerM = new Bundle();
                    bundBannerM.putParcelableArray("items", bundlesM);
                    Bundle promoBundle = new Bundle();

                    promoBundle.putString("item_id", "1");
                    promoBundle.putString("item_name", "Completa tu Look");
                    promoBundle.putString("item_category", completeYL.get(0).getCategories().get(0));
                    promoBundle.putString("item_variant", completeYL.get(0).getGenders().get(0));
                    promoBundle.putString("item_brand", ("gs").toUpperCase());
                    promoBundle.putString("index", "1");

                    promoBundle.putString("event", "view_carrousel");
                    promoBundle.putBundle("items", bundBannerM);

                    /** Upload to FireBase
                     */

                    firebaseAnalytics.a(promoBundle,"view_promotion");



                    // The adapter reports clicks back to this activity through its listener
                    // interfaces, such as onProductClick.
                    ProductSliderAdapter2 adapter = new ProductSliderAdapter2(completeYL,  this, this,this, BaseActivity.session, this, this, this);
                    suggestionsRecycler.setAdapter(adapter);

                    suggestionsRecycler.setVisibility(View.VISIBLE);
                    suggestionsView.setVisibility(View.VISIBLE);
                    placeholderView.setVisibility(View.VISIBLE);
                } else {
                    suggestionsRecycler.setVisibility(View.GONE);
                    suggestionsView.setVisibility(View.INVISIBLE);
                    placeholderView.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Requests the wishlist for the logged-in user's e-mail; with no user nothing is sent.
     */
    public final void loadWishlist(){
        if (BaseActivity.session.user != null) {
            API apiService = (API) ApiClient.getClient().service;
            SessionManager2 session = BaseActivity.session;
            ApiCall<WishlistResponse> body = apiService.getWishlistByEmail(session.apiVersion, session.loginType, "cyvabex", new WishlistRequest(session.user.getEmail()));
            body.enqueue(new MultiCallbackAdapter(6, this));
        }
    }

    /**
     * Decides whether the chosen item may be added. Gift cards cannot share the cart with other
     * items. A gift card opens the recipient form; any other product goes straight to
     * submitSelectedSize. A rejected case hides the loader and stops.
     */
    public final void continueAddToCart() {
        // A missing product or item list, or an index past the end such as the item count left by
        // onSizeSelected, stops before any request.
        if (product == null || product.getItems() == null || product.getItems().isEmpty()
                || selectedIndex == null || selectedIndex >= product.getItems().size()) {
            MyTools.hideLoading(this, progressBar);
            return;
        }

        // Clears earlier gift-card details, so a normal item is added with null details.
        SessionManager2.getInstance().giftCardDetails = null;

        Boolean allowed = false;
        giftCardFlag = allowed;

        AccountResponse cart = BaseActivity.session.orderForm;
        Product currentProduct = product;

        // With no order form any product is allowed, and giftCardFlag is set when the name,
        // upper-cased, equals the gift-card string.
        if (cart == null) {
            try {
                if (currentProduct.getName().toUpperCase().equals(getString(R.string.txt_giftcard))) {
                    allowed = true;
                    giftCardFlag = allowed;
                }
            } catch (Exception ignored) {
            }
            allowed = true;
        } else if (currentProduct == null || currentProduct.getName() == null) {
            // Without a product name nothing is added
        } else if (currentProduct.getName().toUpperCase().equals(getString(R.string.txt_giftcard))) {
            if (cart.getItems() == null) {
                allowed = true;
                giftCardFlag = allowed;
            } else if (!cart.getItems().isEmpty()) {
                Toast.makeText(this, getText(R.string.dont_buy_giftcard), Toast.LENGTH_LONG).show();
            } else {
                allowed = true;
                giftCardFlag = allowed;
            }
        } else if (cart.getItems() == null) {
            allowed = true;
        } else if (!cart.getItems().isEmpty()) {
            // A gift card in the cart can't be combined with other products
            allowed = true;
            for (ProductItem item : cart.getItems()) {
                if (item.getName().contains("GIFT CARD")) {
                    Toast.makeText(this, getText(R.string.dont_buy_giftcard), Toast.LENGTH_LONG).show();
                    allowed = false;
                    break;
                }
            }
        } else {
            allowed = true;
        }

        if (!allowed) {
            MyTools.hideLoading(this, progressBar);
            return;
        }

        if (giftCardFlag) {
            Dialog dialog = new Dialog(this);
            View root = getLayoutInflater().inflate(R.layout.dialog_present_giftcard, null, false);

            int missingId;
            // Each required view of the dialog layout is looked up; the first missing one breaks
            // out of the block, and Checks.fail is called with that view's resource name.
            bind:
            {
                LinearLayout llDataPresent = (LinearLayout) ViewFinder.findChildViewById(root, R.id.LLDataPresent);
                if (llDataPresent == null) {
                    missingId = R.id.LLDataPresent;
                    break bind;
                }

                RelativeLayout container = (RelativeLayout) root;
                Button btnContinuar = (Button) ViewFinder.findChildViewById(root, R.id.btnContinuar);
                if (btnContinuar == null) {
                    missingId = R.id.btnContinuar;
                    break bind;
                }

                CheckBox cbNO = (CheckBox) ViewFinder.findChildViewById(root, R.id.cbNO);
                if (cbNO == null) {
                    missingId = R.id.cbNO;
                    break bind;
                }

                CheckBox cbSI = (CheckBox) ViewFinder.findChildViewById(root, R.id.cbSI);
                if (cbSI == null) {
                    missingId = R.id.cbSI;
                    break bind;
                }

                TextView forceSelect = (TextView) ViewFinder.findChildViewById(root, R.id.forceSelect);
                if (forceSelect == null) {
                    missingId = R.id.forceSelect;
                    break bind;
                }

                TextInputLayout tielConfirmarEmail = (TextInputLayout) ViewFinder.findChildViewById(root, R.id.tielConfirmarEmail);
                if (tielConfirmarEmail == null) {
                    missingId = R.id.tielConfirmarEmail;
                    break bind;
                }

                TextInputLayout tielDateSend = (TextInputLayout) ViewFinder.findChildViewById(root, R.id.tielDateSend);
                if (tielDateSend == null) {
                    missingId = R.id.tielDateSend;
                    break bind;
                }

                TextInputLayout tielEmailSend = (TextInputLayout) ViewFinder.findChildViewById(root, R.id.tielEmailSend);
                if (tielEmailSend == null) {
                    missingId = R.id.tielEmailSend;
                    break bind;
                }

                TextInputLayout tielMessage = (TextInputLayout) ViewFinder.findChildViewById(root, R.id.tielMessage);
                if (tielMessage == null) {
                    missingId = R.id.tielMessage;
                    break bind;
                }

                TextInputLayout tielNameSend = (TextInputLayout) ViewFinder.findChildViewById(root, R.id.tielNameSend);
                if (tielNameSend == null) {
                    missingId = R.id.tielNameSend;
                    break bind;
                }

                TextInputEditText tietAlias = (TextInputEditText) ViewFinder.findChildViewById(root, R.id.tietAlias);
                if (tietAlias == null) {
                    missingId = R.id.tietAlias;
                    break bind;
                }

                TextInputEditText tietConfirmarEmail = (TextInputEditText) ViewFinder.findChildViewById(root, R.id.tietConfirmarEmail);
                if (tietConfirmarEmail == null) {
                    missingId = R.id.tietConfirmarEmail;
                    break bind;
                }

                TextInputEditText tietDateSend = (TextInputEditText) ViewFinder.findChildViewById(root, R.id.tietDateSend);
                if (tietDateSend == null) {
                    missingId = R.id.tietDateSend;
                    break bind;
                }

                TextInputEditText tietEmailSend = (TextInputEditText) ViewFinder.findChildViewById(root, R.id.tietEmailSend);
                if (tietEmailSend == null) {
                    missingId = R.id.tietEmailSend;
                    break bind;
                }

                TextInputEditText tietMessage = (TextInputEditText) ViewFinder.findChildViewById(root, R.id.tietMessage);
                if (tietMessage == null) {
                    missingId = R.id.tietMessage;
                    break bind;
                }

                TextInputEditText tietNameSend = (TextInputEditText) ViewFinder.findChildViewById(root, R.id.tietNameSend);
                if (tietNameSend == null) {
                    missingId = R.id.tietNameSend;
                    break bind;
                }

                TextInputLayout tilAlias = (TextInputLayout) ViewFinder.findChildViewById(root, R.id.tilAlias);
                if (tilAlias == null) {
                    missingId = R.id.tilAlias;
                    break bind;
                }

                // The holder keeps the form views for onCheckedChanged and the continue click
                // handler.
                GiftCardDialogBinding binding = new GiftCardDialogBinding(0);
                binding.dataPresentLayout = llDataPresent;
                binding.continueButton = btnContinuar;
                binding.noCheckBox = cbNO;
                binding.yesCheckBox = cbSI;
                binding.forceSelectText = forceSelect;
                binding.aliasInput = tietAlias;
                binding.confirmEmailInput = tietConfirmarEmail;
                binding.dateSendInput = tietDateSend;
                binding.emailSendInput = tietEmailSend;
                binding.messageInput = tietMessage;
                binding.nameSendInput = tietNameSend;
                giftFormHolder = binding;
                giftDialog = dialog;


                dialog.setContentView(container);
                giftDialog.setCancelable(true);
                ((Button) giftFormHolder.continueButton).setOnClickListener(new ProductDetailClickListener(this, 1));
                ((CheckBox) giftFormHolder.yesCheckBox).setOnCheckedChangeListener(this);
                ((CheckBox) giftFormHolder.noCheckBox).setOnCheckedChangeListener(this);
                ((TextInputEditText) giftFormHolder.dateSendInput).setOnFocusChangeListener(new FocusChangeDispatcher(7, this));

                // The later setCancelable(false) is the one in effect, so back presses and outside
                // touches do not dismiss the form.
                giftDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                giftDialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
                giftDialog.setCancelable(false);
                giftDialog.show();
                return;
            }
            Checks.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        } else {
            submitSelectedSize();
        }
    }


    /**
     * Adds the item at selectedIndex to the session's order with one cart entry. It rejects a
     * missing or out-of-range index and an item whose first price is unavailable, hiding the
     * loader and showing the same message in each case.
     */
    public final void submitSelectedSize() {

        if (selectedIndex == null || selectedIndex < 0 || selectedIndex >= product.getItems().size()) {
            MyTools.hideLoading(this, progressBar);
            showErrorMessage("La talla que seleccionaste no se encuentra disponbile por el momento.");
            return;
        }

        // Availability is taken from the first price offer of the chosen item.
        ProductItem selectedItem = product.getItems().get(selectedIndex);
        boolean available = selectedItem.getPrices().get(0).getOffer().isAvailable();

        if( !available) {
            MyTools.hideLoading(this, progressBar);
            showErrorMessage("La talla que seleccionaste no se encuentra disponbile por el momento.");
            return;
        }

        OrderFormItemsRequest cartBody = new OrderFormItemsRequest();
        List<CartItem> items = new ArrayList<>();

        if (product.getItems().size() <= selectedIndex) {
            MyTools.hideLoading(this, progressBar);
            showErrorMessage("La talla que seleccionaste no se encuentra disponbile por el momento.");
            return;
        }

        // caso “normal”: agregamos el ítem según selectedIndex
        CartItem chosen = new CartItem(1, 0, product.getItems().get(selectedIndex).getItemId(),
                BaseActivity.session.giftCardDetails);

        items.add(chosen);

        cartBody.setItems(items);

        // Stores the chosen item in the session.
        BaseActivity.session.selectedItem = product.getItems().get(selectedIndex);


        try {

            // Tracking failures are swallowed so they cannot block the add.
            List<TrackingEvent> events = new ArrayList<>();

            events.add(new TrackingEvent(2, product));
            ServiceLocator.getInstance().trackEvents(events);

            events.toString();
        }catch (Exception e){

        }


        MyTools.showLoading(this, progressBar);

        API service = (API) ApiClient.getClient().service;
        // Adds to the order id kept in the session; the answer is handled under "addItemsToOrder".
        ApiCall<AccountResponse> addToCartCall = service.addOrderFormItems(BaseActivity.session.apiVersion, BaseActivity.session.loginType, "cyvabex", BaseActivity.session.orderId, cartBody);
        ApiCaller.call(addToCartCall, "mainAPI", "addItemsToOrder", this);

    }

    @Override
    public final void onItemAdded(ItemEvent event) {}

    // Counts the unavailable items that come before the first available one
    public final void countColors() {
        // For availabilities unavailable, unavailable, available, colorCount grows by 2; items
        // with no prices are skipped and not counted.
        if (product != null && !product.getItems().isEmpty()) {
            for (ProductItem item : product.getItems()) {
                if (item != null && item.getPrices() != null && !item.getPrices().isEmpty()) {
                    boolean available = item.getPrices().get(0).getOffer().isAvailable();
                    if (available) {
                        return;
                    }
                    colorCount = colorCount + 1;
                }
            }
        }
    }

    /**
     * Sets selectedIndex to the first active item whose color and size match and shows that item's
     * price. A null color or size matches anything, and so does an item with no colors. If nothing
     * matches, selectedIndex and the price stay as they were.
     */
    public final void selectVariant(String colorReference, String sizeName) {

        for (ProductItem productItem : product.getItems()) {
            if (!productItem.isActive()) continue;

            boolean colorMatches = (colorReference == null)
                    || (productItem.getColors() == null || productItem.getColors().isEmpty())
                    || productItem.getColors().get(0).equalsIgnoreCase(colorReference);

            // The size comes from the first listed size, or else from a name holding the size
            // marker or gift-card text. For "TALLA: 28" it becomes "28", since the marker is
            // removed ignoring case.
            String itemSizeName = null;
            if (productItem.getSizes() != null && !productItem.getSizes().isEmpty()) {
                itemSizeName = productItem.getSizes().get(0).trim();
            } else {
                String descripcion = productItem.getName();
                if (descripcion.toLowerCase().contains("talla:") || descripcion.toUpperCase().contains("GIFT CARD")) {
                    itemSizeName = descripcion.replaceAll("(?i)talla:", "").replace("GIFT CARD", "").trim();
                }
            }

            boolean sizeMatches = (sizeName == null)
                    || (itemSizeName != null && sizeName.equalsIgnoreCase(itemSizeName));

            if (colorMatches && sizeMatches) {
                // indexOf returns the first equal item, which is this one unless an earlier item
                // equals it.
                int index = product.getItems().indexOf(productItem);
                selectedIndex = index;
                setPriceForItem(productItem);
                break;
            }
        }
    }

    /**
     * Shows the first price offer of the item. Equal price and list price show one price in the
     * label color. Otherwise the list price appears in the second view and both are red. For
     * example 1299.5 shows as "$1,299.50".
     */
    public final void setPriceForItem(ProductItem productItem) {
        VariantPrice variantPrice = productItem.getPrices().get(0);
        ProductOffer trade = variantPrice.getOffer();

        if (trade.getPrice().equals(trade.getListPrice())) {
            priceView.setTextColor(getResources().getColor(R.color.textLabelColor));
            priceView.setText("$" + ProductDetailActivity.formatPrice(""+trade.getPrice()));
            discountPriceView.setVisibility(View.GONE);
        } else {
            discountPriceView.setText("$" + ProductDetailActivity.formatPrice(""+trade.getListPrice()));
            priceView.setText("$" + ProductDetailActivity.formatPrice(""+trade.getPrice()));
            discountPriceView.setTextColor(getResources().getColor(R.color.red));
            priceView.setTextColor(getResources().getColor(R.color.red));
            priceView.setText( "$" + ProductDetailActivity.formatPrice(""+trade.getPrice()));
            discountPriceView.setVisibility(View.VISIBLE);
        }

        ProductOffer.Highlight highlight = BaseActivity.session.discountHighlight;
        // Cluster badges fill a vertical list. With none the list hides and the main badge list
        // gets a top padding of margin_padding_40.
        List<String> bullets = new ArrayList<>(trade.getClusterBadges());

        if (!bullets.isEmpty()) {
            clusterRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            ClusterBadgeAdapter adapter =
                    new ClusterBadgeAdapter(bullets, this, false);
            clusterRecycler.setAdapter(adapter);
            clusterRecycler.setVisibility(View.VISIBLE);
        } else {
            clusterRecycler.setVisibility(View.GONE);
            int topPx = getResources().getDimensionPixelSize(R.dimen.margin_padding_40);
            badgesRecycler.setPadding(
                    badgesRecycler.getPaddingLeft(),
                    topPx,
                    badgesRecycler.getPaddingRight(),
                    badgesRecycler.getPaddingBottom()
            );
        }
    }

    public final void setupColorPicker() {
        // Builds the color picker only while no color is chosen. This keeps the applyProductState
        // call inside from starting the picker again.
        if ( selectedColor == null) {
            if (product.getOptions() != null) {
                for (ProductOption option : product.getOptions()) {
                    // Look for the color options
                    if (UiUtils.hasAttribute(option, "COLOR") && option.getAttribute().isVisible()) {
                        // For a visible color option, collects the catalog colors that have at
                        // least one active item of that value, in option order and without
                        // repeats.
                        List<ColorOption> colors = option.getValues();
                        RecyclerView items = colorModalRecycler;
                        showSizes = true;
                        for (ProductOption option2 : product.getOptions()) {
                            String name = option2.getAttribute().getName().toUpperCase();
                            if (name.equals("COLOR") || name.equals("TALLA ROPA") || name.equals("TALLA CALZADO")) {
                                if (option2.getAttribute().isVisible()) {
                                    showSizes = false;

                                }
                            }
                        }
                        ArrayList<ColorCatalog.ColorItem> ssss = new ArrayList<>();
                        for (ColorOption colorOption : colors) {
                            for (ProductItem productItem : product.getItems()) {
                                if (!productItem.getColors().isEmpty()) {
                                    if (productItem.getColors().get(0).equalsIgnoreCase(colorOption.getValue())
                                            && productItem.isActive()) {
                                        for (ColorCatalog.ColorItem colorItem : BaseActivity.session.colors) {
                                            String colorName = colorItem.getName();
                                            // Catalog names are compared with "Metálico" written
                                            // as "Metalico", so a catalog "Metálico" matches an
                                            // option value "Metalico".
                                            if (colorName.equalsIgnoreCase("Metálico")){
                                                colorName = "Metalico";}
                                            if (colorName.equalsIgnoreCase(colorOption.getValue())
                                                    && !ssss.contains(colorItem)) {
                                                ssss.add(colorItem);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (!ssss.isEmpty()) {
                            // The first collected color becomes selectedColor by matching its
                            // name, normalized the same way, against the option values.
                            if (selectedColor == null) {
                                String firstColorName = ssss.get(0).getName();
                                if (firstColorName.equalsIgnoreCase("Metálico")) {
                                    firstColorName = "Metalico";
                                }
                                for (ColorOption c : colors) {
                                    if (c.getValue().equalsIgnoreCase(firstColorName)) {
                                        selectedColor = c;
                                        break;
                                    }
                                }
                            }

                            // Marks only the selected color as selected before the adapter shows
                            // the list.
                            for (ColorCatalog.ColorItem color : ssss) {
                                color.selected = color.getName().equalsIgnoreCase(selectedColor.getValue());
                            }

                            // Color taps go through this dispatcher, which holds the same list the
                            // adapter shows.
                            CallbackDispatcher2 wg = new CallbackDispatcher2(24, this, ssss);
                            colorAdapter = new ColorAdapter(ssss,  this, wg, true);
                            items.setAdapter(colorAdapter);
                            items.setVisibility(View.VISIBLE);

                            if (selectedColor != null) {
                                for (int i = 0; i < ssss.size(); i++) {
                                    if (ssss.get(i).getName().equalsIgnoreCase(selectedColor.getValue())) {
                                        colorAdapter.select(i);
                                        break;
                                    }
                                }
                            } else {
                                colorAdapter.select(0);
                            }
                        } else {
                            items.setVisibility(View.GONE);
                        }

                        // Picks the item for the chosen color and size, then redraws. With a color
                        // set, applyProductState does not come back here.
                        if (selectedColor != null) {
                            selectVariant(selectedColor.getValue(), selectedSizeName);
                        }

                        applyProductState(true);

                        if (!showSizes) {
                            colorAdapter.select(0);
                        }
                    }
                    if (UiUtils.hasAttribute(option, "TALLA ROPA") && option.getAttribute().isVisible()) {
                        showSizes = false;
                    }
                }
            } else if (selectedIndex >= 0) {
                ProductItem item = product.getItems().get(selectedIndex);

                if (item.getImages() != null && !item.getImages().isEmpty()) {
                    setImages(item.getImages());

                }
                setPriceForItem(item);
            }
        }
    }

    /**
     * Redraws the product for the current selectedIndex, selectedColor and selectedSizeName. It
     * sets the name, prices, images, favorite state, badges and size grid, and shows or hides the
     * add button from sizeAvailable. With an index below 0 only the unavailable layout is shown.
     */
    public final void applyProductState(boolean sizeAvailable) {
        if (selectedIndex >= 0) {
            try {
                ProductItem selected = product.getItems().get(selectedIndex);

                // With a color chosen, the first item of that color replaces the indexed item as
                // the source of images and prices.
                if (selectedColor != null) {
                    for (ProductItem item : product.getItems()) {
                        if (!item.getColors().isEmpty() && item.getColors().get(0).equalsIgnoreCase(selectedColor.getValue())) {
                            selected = item;
                            break;
                        }
                    }
                }

                if (selected != null) {
                    String colorRef = selectedColor != null ? selectedColor.getValue() : null;
                    selectVariant(colorRef, selectedSizeName);
                }

                // A product named exactly "GIFT CARD" hides the favorite and size guide, and shows
                // the attributes only when it has a description.
                if (product != null && product.getName() != null && !product.getName().isEmpty() && product.getName().equals("GIFT CARD")) {
                    favButton.setVisibility(View.INVISIBLE);

                    sizeGuideLayout.setVisibility(View.GONE);
                    if (product.getDescription().isEmpty()) {
                        attributesLayout.setVisibility(View.GONE);
                    } else {
                        attributesLayout.setVisibility(View.VISIBLE);
                    }
                }

                if (sizeAvailable) {
                    sizeAvailableView.setVisibility(View.GONE);
                    addToCartButton.setVisibility(View.VISIBLE);
                } else {
                    sizeAvailableView.setVisibility(View.VISIBLE);
                    addToCartButton.setVisibility(View.GONE);
                }
                // countColors runs before the picker, so it counts over the items as loaded.
                if (showSizes) {
                    countColors();
                    setupColorPicker();
                }

                targetStoreButton.setVisibility(View.GONE);
                availabilityButton.setVisibility(View.GONE);
                productNameView.setText(product.getName().replace("Guess","GUESS"));

                // The subcategory is taken from the first category, at index 1 after splitting on
                // "/". "Bolsas" and "Accesorios" hide the size guide and availability row.
                // "Calzado" alone shows the American size label.
                if (!product.getCategories().isEmpty() && product.getCategories().get(0).split("/").length > 1) {
                    String subCategory = product.getCategories().get(0).split("/")[1];
                    if (subCategory.equals("Bolsas") || subCategory.equals("Accesorios")) {
                        sizeGuideLayout.setVisibility(View.GONE);
                        availabilityButtonLayout.setVisibility(View.GONE);
                    }

                    if (subCategory.equalsIgnoreCase("Calzado")) {
                        americanSizeView.setVisibility(View.VISIBLE);
                    } else {
                        americanSizeView.setVisibility(View.GONE);
                    }
                }

                // Agregar bandera

                try {
                    // Shows the first flag text when the product has flags; an exception here is
                    // printed and skipped.
                    if ( product.getFlag() != null &&!product.getFlag().isEmpty()) {
                        flagView.setText(product.getFlag().get(0));
                        flagView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                if (selected != null) {
                    try {
                        // With a color chosen, the images come from the first item of that color;
                        // otherwise from the selected item, and only when it has images.
                        if ( selected.getImages() != null &&!selected.getImages().isEmpty()) {
                            if (selectedColor != null) {
                                for (ProductItem item : product.getItems()) {
                                    if (!item.getColors().isEmpty() && item.getColors().get(0).equalsIgnoreCase(selectedColor.getValue())) {
                                        setImages(item.getImages());
                                        break;
                                    }
                                }

                            } else {
                                setImages(selected.getImages());

                            }
                        }

                        // Equal prices show the full price without strike-through. Otherwise the
                        // full price is struck through and the offer price shows in the second
                        // view.
                        VariantPrice var = selected.getPrices().get(0);
                        ProductOffer trade = var.getOffer();
                        if (trade.getPrice().equals(trade.getListPrice())) {
                            priceView.setText("$" + formatPrice(trade.getFullPrice() + ""));
                            priceView.setPaintFlags(priceView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                            discountPriceView.setVisibility(View.GONE);
                            priceView.setTextColor(getResources().getColor(R.color.textLabelColor));
                        } else {
                            priceView.setText("$" + formatPrice(trade.getFullPrice() + ""));
                            priceView.setPaintFlags(priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            priceView.setTextColor(getResources().getColor(R.color.textLabelColorGS));
                            discountPriceView.setText("$" + formatPrice(trade.getPrice() + ""));
                            discountPriceView.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                try {
                    // The heart is selected when the session wishlist contains this product id; a
                    // missing wishlist is caught.
                    favButton.setSelected(BaseActivity.session.wishlist.contains(product.getProductId()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Collects one size per item of the selected color, or of all items when none is
                // chosen, and notes which sizes are unavailable. It also records the size of the
                // item matching the selected one.
                ArrayList<String> allSizes = new ArrayList<>();
                ArrayList<String> unavailableSizes = new ArrayList<>();
                String selectedName = "";

                try {
                    for (ProductItem item : product.getItems()) {

                        boolean isMatchingColor = selectedColor != null && !item.getColors().isEmpty()
                                && item.getColors().get(0).equalsIgnoreCase(selectedColor.getValue());
                        // With a color chosen, items of other colors are skipped; with none, every
                        // item counts.
                        if (selectedColor != null && !isMatchingColor) continue;

                        boolean available = item.getPrices().get(0).getOffer().isAvailable();
                        String sizeName = null;

                        if (item.getSizes() != null && !item.getSizes().isEmpty()) {
                            sizeName = item.getSizes().get(0).trim();
                        } else if (item.getName().toLowerCase().contains("talla:") || item.getName().toUpperCase().contains("GIFT CARD")) {
                            sizeName = item.getName().replaceAll("(?i)talla:", "").replace("GIFT CARD", "").trim();
                        }

                        // Items with no size list and no size marker or gift-card text in the name
                        // give no size and are left out.
                        if (sizeName == null) continue;

                        allSizes.add(sizeName);

                        // A size is unavailable only if no later available item has the same name.
                        // For items S unavailable then S available, remove drops the one S entry
                        // from the unavailable list.
                        if (!available) {
                            unavailableSizes.add(sizeName);
                        } else {
                            if (selected != null && ((item.getSizes() != null && item.getSizes().equals(selected.getSizes())) || item.getName().equals(selected.getName()))) {
                                selectedName = sizeName;
                            }
                            unavailableSizes.remove(sizeName);
                        }
                    }

                    // The first size, in collection order, found in any group decides the group;
                    // groups are checked 1 to 5 for each size.
                    sizeGroupIndex = 0;
                    for (String size : allSizes) {
                        if (sizeGroup1.contains(size)) {
                            sizeGroupIndex = 1;
                            break;
                        }
                        if (sizeGroup2.contains(size)) {
                            sizeGroupIndex = 2;
                            break;
                        }
                        if (sizeGroup3.contains(size)) {
                            sizeGroupIndex = 3;
                            break;
                        }
                        if (sizeGroup4.contains(size)) {
                            sizeGroupIndex = 4;
                            break;
                        }
                        if (sizeGroup5.contains(size)) {
                            sizeGroupIndex = 5;
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Keeps only the sizes that appear as option values in any option, in option
                // order. If none do, the collected list is left unchanged.
                try {
                    Set<String> selectedColors = new LinkedHashSet<>();
                    for (ProductOption option : product.getOptions()) {
                        for (String size : allSizes) {
                            for (ColorOption colorOption : option.getValues()) {
                                if (colorOption.getValue().equals(size)) {
                                    selectedColors.add(size);
                                }
                            }
                        }
                    }

                    if (!selectedColors.isEmpty()) {
                        allSizes.clear();
                        allSizes.addAll(selectedColors);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                LinkedHashSet<String> uniqueSizes = new LinkedHashSet<>(allSizes);
                allSizes.clear();
                allSizes.addAll(uniqueSizes);

                // Fixed order for letter sizes, compared in upper case; sizes not listed here are
                // sorted as numbers or kept in their found order.
                List<String> standardSizeOrder = Arrays.asList("0-3M", "3-6M", "6-9M", "12M", "18M", "2T", "3T",
                        "XS", "XCH", "ECH", "S", "CH", "M", "L", "G", "XL", "EG", "XG", "XXL", "XXG", "XXXL", "XXXG",
                        "4XL", "4XG", "5XL", "5XG", "6XL", "6XG", "7XL", "7XG");

                List<String> sizesStandard = new ArrayList<>();
                List<Double> sizesShoe = new ArrayList<>();
                List<String> otherSizes = new ArrayList<>();

                // For L, 7, S, 6.5 and ONE, the result is S, L, then 6.5, 7, then ONE. Numbers are
                // parsed to Double, sorted, and written back with ".0" removed, so 7.0 becomes
                // "7".
                for (String size : allSizes) {
                    if (standardSizeOrder.contains(size.toUpperCase())) {
                        sizesStandard.add(size);
                    } else if (size.matches("^\\d+(\\.\\d+)?$")) {
                        try {
                            sizesShoe.add(Double.parseDouble(size));
                        } catch (NumberFormatException e) {
                        }
                    } else {
                        otherSizes.add(size);
                    }
                }

                // Letter sizes are sorted by the int key PositionComparator gives from the order
                // list.
                sizesStandard.sort(Comparator.comparingInt(new PositionComparator(1, standardSizeOrder)));
                Collections.sort(sizesShoe);
                allSizes.clear();
                allSizes.addAll(sizesStandard);
                for (Double size : sizesShoe) {
                    allSizes.add(size.toString().replace(".0",""));
                }
                allSizes.addAll(otherSizes);

                // The sizes offered for selection are the sorted unique sizes minus the
                // unavailable ones; allSizes still holds every size for the grid.
                LinkedHashSet<String> finalUniqueSizes = new LinkedHashSet<>(allSizes);
                finalUniqueSizes.removeAll(unavailableSizes);

                ArrayList<String> displaySizes = new ArrayList<>(finalUniqueSizes);
                // updateSizes creates and attaches a new sizeAdapter, so the two setters after it
                // act on that adapter.
                updateSizes(allSizes);

                sizeAdapter.setAvailableSizes(displaySizes);
                sizeAdapter.setSelectedSize(selectedName);

                final String finalSelectedName = selectedName;
                // This adapter is replaced by updateSizes on the next line, so the settings that
                // follow apply to the adapter attached to the grid.
                sizeAdapter =  new SizeOptionAdapter(allSizes, displaySizes, this, new CallbackAdapter(6, this));

                updateSizes(allSizes);
                sizeAdapter.setAvailableSizes(displaySizes);
                // The item's own size is selected when known; otherwise the first size in sorted
                // order.
                if (! finalSelectedName.isEmpty()) {
                    sizeAdapter.setSelectedSize(finalSelectedName);
                } else if (!allSizes.isEmpty()) {
                    sizeAdapter.setSelectedSize(allSizes.get(0));
                }

                if (displaySizes.size() > 0) {
                    sizeAvailableView.setVisibility(View.GONE);

                    // Each size overwrites the visibility set by the one before, so the last size
                    // decides. A last size containing "/" or "NOSZ" hides the grid and row; a gift
                    // card hides the row; any other size shows both.
                    for (int i = 0; displaySizes.size() > i; i++) {
                        if (displaySizes.get(i).contains("/") || displaySizes.get(i).contains("NOSZ")) {
                            availabilityButtonLayout.setVisibility(View.GONE);
                            sizeRecycler.setVisibility(View.GONE);
                        } else if (product.getName().equalsIgnoreCase("gift card")) {
                            availabilityButtonLayout.setVisibility(View.GONE);
                        } else {
                            availabilityButtonLayout.setVisibility(View.VISIBLE);
                            sizeRecycler.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // With no selectable size the add button hides and the plural "Tallas no
                    // disponibles" label appears, with the attributes anchored under it.
                    addToCartButton.setVisibility(View.GONE);
                    availabilityButtonLayout.setVisibility(View.GONE);
                    sizeAvailableView.setVisibility(View.VISIBLE);
                    sizeAvailableView.setText("Talla no disponible".replace("Talla no disponible", "Tallas no disponibles"));
                    ConstraintParams constraintLayoutParams = (ConstraintParams) attributesLayout.getLayoutParams();
                    constraintLayoutParams.anchorId = R.id.tallDisponible;
                    attributesLayout.setLayoutParams(constraintLayoutParams);
                }

                try {
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(1), 500L);
                } catch (Exception e) {
                    e.toString();
                }

            } catch (Exception e) {
                e.getMessage();
            }

        } else {
            // With no valid index the add, store and availability buttons hide. The size label
            // shows only when sizeAvailable is false, and the attributes anchor under it.
            if (sizeAvailable) {
                sizeAvailableView.setVisibility(View.GONE);
            } else {
                sizeAvailableView.setVisibility(View.VISIBLE);
                availabilityButtonLayout.setVisibility(View.GONE);
            }
            addToCartButton.setVisibility(View.GONE);
            targetStoreButton.setVisibility(View.GONE);
            availabilityButton.setVisibility(View.GONE);
            ConstraintParams constraintLayoutParams = (ConstraintParams) attributesLayout.getLayoutParams();
            constraintLayoutParams.anchorId = R.id.tallDisponible;
            attributesLayout.setLayoutParams(constraintLayoutParams);
        }

        // Runs for both branches; product.getBadges() must not be null here, since this code is
        // outside the try blocks.
        badgeItems = new ArrayList<>(product.getBadges().values());

        if (!badgeItems.isEmpty()) {
            badgesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            BadgeAdapter adapter =
                    new BadgeAdapter(badgeItems ,this, false);
            badgesRecycler.setAdapter(adapter);
            badgesRecycler.setVisibility(View.VISIBLE);
        } else {
            badgesRecycler.setVisibility(View.GONE);
        }

    }

    /**
     * Rebuilds colorItems from the variant colors. Each catalog color whose name equals a variant
     * color is marked selected and added once. The "Metálico" normalization is compared first, but
     * the add itself needs the raw name to match too.
     */
    public final void filterVariants(List<ColorCatalog.ColorItem> colors) {
        colorItems.clear();

        for (Product product : productVariants) {
            for (String color : product.getColors()) {
                for (ColorCatalog.ColorItem colorItem : colors) {
                    String normalizedName = colorItem.getName();
                    if (colorItem.getName().equalsIgnoreCase("Metálico")) {
                        normalizedName = normalizedName.replace("Metálico","Metalico");
                    }
                    // Remover colores duplicados

                    if (normalizedName.equals(color)) {
                        if (colorItem.getName().equals(color)) {
                            colorItem.selected = Boolean.TRUE;
                            if (!colorItems.contains(colorItem)) {
                                colorItems.add(colorItem);
                            }
                        }
                    }
                }
            }
        }


        colorAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onVariantClick(Integer pos) {
        try {
            Bundle ex = new Bundle();
            ex.putString("productId", productVariants.get(pos).getProductId());
            MyTools.startActivityWithExtrasAndFinish(this, ProductDetailActivity.class, ex);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onImageClick(Integer position) {

        // The gallery gets the product id, the tapped position and an item id: the first item's id
        // by default, or that of the first item of the selected color.
        Bundle bundle = new Bundle();
        bundle.putString("productId", product.getProductId());
        bundle.putInt("position", position);
        bundle.putString("productIdSelected", product.getItems().get(0).getItemId());
        if (selectedColor != null) {
            for(int i = 0; i < product.getItems().size(); i++) {
                if (product.getItems().get(i).getColors().get(0).toUpperCase().equals(selectedColor.getValue().toUpperCase())) {
                    bundle.putString("productIdSelected", product.getItems().get(i).getItemId());
                    break;
                }
            }
        }
        MyTools.startActivityWithExtras(this, ProductGalleryActivity.class, bundle);
    }

    /**
     * Refills the shared image list in place. Null entries and "swatch" images are dropped, and
     * images with no type are kept only in discount mode.
     */
    public final void setImages(List<ProductImage> imagePaths) {
        images.clear();

        for (ProductImage image : imagePaths) {
            if (image == null) continue;

            if (image.getType() != null) {
                if (!image.getType().equals("swatch")) {
                    images.add(image);
                }
            } else if (discountFlag) {
                images.add(image);
            }
        }
        shopItemsAdapter.notifyDataSetChanged();


    }

    /**
     * Fills one footprint per whole step, rounding up. Averages 0 and 1 fill one, 3.5 fills four,
     * and anything above 4 fills all five.
     */
    public final void updateRating(float reviewAverage) {
        ratingView.setText("" + reviewAverage);
        if (reviewAverage <= 1) {
            UiUtils.loadLocalImage(this, R.drawable.ic_footprint, null, footprint1);
            UiUtils.loadLocalImage(this, R.drawable.ic_footprint_empty, null, footprint2);
            UiUtils.loadLocalImage(this, R.drawable.ic_footprint_empty, null, footprint3);
            UiUtils.loadLocalImage(this, R.drawable.ic_footprint_empty, null, footprint4);
            UiUtils.loadLocalImage(this, R.drawable.ic_footprint_empty, null, footprint5);
        } else if (reviewAverage <= 2) {
            UiUtils.loadLocalImage(this, R.drawable.ic_footprint, null, footprint1);
            UiUtils.loadLocalImage(this, R.drawable.ic_footprint, null, footprint2);
            UiUtils.loadLocalImage(this, R.drawable.ic_footprint_empty, null, footprint3);
            UiUtils.loadLocalImage(this, R.drawable.ic_footprint_empty, null, footprint4);
            UiUtils.loadLocalImage(this, R.drawable.ic_footprint_empty, null, footprint5);
        } else if (reviewAverage <= 3) {
            UiUtils.loadLocalImage(this, R.drawable.ic_footprint, null, footprint1);
            UiUtils.loadLocalImage(this, R.drawable.ic_footprint, null, footprint2);
            UiUtils.loadLocalImage(this, R.drawable.ic_footprint, null, footprint3);
            UiUtils.loadLocalImage(this, R.drawable.ic_footprint_empty, null, footprint4);
            UiUtils.loadLocalImage(this, R.drawable.ic_footprint_empty, null, footprint5);
        } else if (reviewAverage <= 4) {
            UiUtils.loadLocalImage(this, R.drawable.ic_footprint, null, footprint1);
            UiUtils.loadLocalImage(this, R.drawable.ic_footprint, null, footprint2);
            UiUtils.loadLocalImage(this, R.drawable.ic_footprint, null, footprint3);
            UiUtils.loadLocalImage(this, R.drawable.ic_footprint, null, footprint4);
            UiUtils.loadLocalImage(this, R.drawable.ic_footprint_empty, null, footprint5);
        } else {
            UiUtils.loadLocalImage(this, R.drawable.ic_footprint, null, footprint1);
            UiUtils.loadLocalImage(this, R.drawable.ic_footprint, null, footprint2);
            UiUtils.loadLocalImage(this, R.drawable.ic_footprint, null, footprint3);
            UiUtils.loadLocalImage(this, R.drawable.ic_footprint, null, footprint4);
            UiUtils.loadLocalImage(this, R.drawable.ic_footprint, null, footprint5);
        }
        ratingView.setText("" + reviewAverage);
    }

    /**
     * Groups thousands and always shows two decimals, so "1299.5" becomes "1,299.50" and "0"
     * becomes "0.00". Text that is not a number throws NumberFormatException.
     */
    public static String formatPrice(String price) {
        DecimalFormat formatter = new DecimalFormat("###,###,##0.00");
        double value = Double.parseDouble(price);
        return formatter.format(value);
    }

    /**
     * Lays out the size grid in five columns. It stores the full list, picks the visible sizes by
     * sizeGroupIndex, removes repeats, and creates and attaches a fresh sizeAdapter with this
     * activity as its listener. An empty list returns early and keeps the previous grid and
     * adapter.
     */
    public final void updateSizes(ArrayList<String> _sizeLabels) {

        if (_sizeLabels.isEmpty()) {
            return;
        }

        this.sizeLabels.clear();
        this.sizeLabels.addAll(_sizeLabels);

        this.visibleSizes.clear();

        // Group 0 shows the given sizes. Groups 1 to 5 show the fixed group list instead, whether
        // or not the product has each of those sizes.
        switch (this.sizeGroupIndex) {

            case 0 -> this.visibleSizes.addAll(_sizeLabels); // all available
            case 1 -> this.visibleSizes.addAll(this.sizeGroup1);
            case 2 -> this.visibleSizes.addAll(this.sizeGroup2);
            case 3 -> this.visibleSizes.addAll(this.sizeGroup3);
            case 4 -> this.visibleSizes.addAll(this.sizeGroup4);
            case 5 -> this.visibleSizes.addAll(this.sizeGroup5);
            default -> { }

        }

        LinkedHashSet<String> uniques = new LinkedHashSet<>(this.visibleSizes);
        this.visibleSizes.clear();
        this.visibleSizes.addAll(uniques);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);

        this.sizeRecycler.setLayoutManager(layoutManager);

        this.sizeAdapter = new SizeOptionAdapter(visibleSizes, sizeLabels, this, this);

        this.sizeRecycler.setAdapter(this.sizeAdapter);
        this.sizeAdapter.notifyDataSetChanged();

    }

}
