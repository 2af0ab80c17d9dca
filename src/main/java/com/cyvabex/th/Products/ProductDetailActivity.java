/*
 * Runs the product detail screen: it loads one product by the id passed in the intent, then shows
 * its images, price, colors, sizes, rating and a suggestions carousel, and lets the user add the
 * chosen item to the order. activityCreated binds the views and sends the product and
 * review-average requests. Every API reply comes back through success, error or failure, keyed by
 * the method-name string given at the call site. Three fields are shared across the flow: product,
 * index (the position in product.getItems() that add-to-cart will use) and colorSelect. Size taps,
 * color taps and reloads change them, and addItemToOrder reads them later. Gift cards take a
 * detour: validateItems sets itsaGiftcard, and addTocartGiftCard collects recipient data as
 * attachments before addItemToOrderCart posts the item.
 */
package com.cyvabex.th.Products;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Transition;

import com.emarsys.Emarsys;
import com.emarsys.predict.api.model.CartItem;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.evmerex.sizebutton.EvmerexButton;
import com.evmerex.sizebutton.model.EvmerexButtonConfiguration;
import com.cyvabex.th.BuildConfig;
import com.cyvabex.th.Bag.AddToBagActivity;
import com.cyvabex.th.Bag.BagViewModel;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.BagActivity;
import com.cyvabex.th.Main.ui.comprar.ProductSearchRecyclerViewAdapter;
import com.cyvabex.th.MyTools;
import com.cyvabex.th.Products.findStore.FindStoreFragment;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Catalogues.NewSize;
import com.cyvabex.th.Services.API.Models.Catalogues.ResponseColors;
import com.cyvabex.th.Services.API.Models.Orders.Order;
import com.cyvabex.th.Services.API.Models.Orders.RequestAddOrUpdateOrder;
import com.cyvabex.th.Services.API.Models.Products.Attachments;
import com.cyvabex.th.Services.API.Models.Products.ContentAttachments;
import com.cyvabex.th.Services.API.Models.Products.Image;
import com.cyvabex.th.Services.API.Models.Products.Item;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.th.Services.API.Models.Products.RequestGetReviewsByProduct;
import com.cyvabex.th.Services.API.Models.Products.RequestSearchByProductReference;
import com.cyvabex.th.Services.API.Models.Products.ResponseGetReviewsByProduct;
import com.cyvabex.th.Services.API.Models.Products.ResponseGuiadeTallas;
import com.cyvabex.th.Services.API.Models.Products.Review;
import com.cyvabex.th.Services.API.Models.Products.ReviewAverage;
import com.cyvabex.th.Services.API.Models.Products.Sizes;
import com.cyvabex.th.Services.API.Models.Products.SkuSpecification;
import com.cyvabex.th.Services.API.Models.Products.Value;
import com.cyvabex.th.Services.API.Models.Wishlist.Document;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;
import com.cyvabex.th.Tools.DataPickerFragment;
import com.cyvabex.th.Tools.DefaultDate;
import com.cyvabex.th.Tools.LinePagerIndicatorDecoration;
import com.cyvabex.th.databinding.DialogPresentGiftcardBinding;
import com.cyvabex.th.utils.ApplicationSelectorReceiver;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.muddz.styleabletoast.StyleableToast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

/**
 * The activity passes itself as the listener to every adapter and every APIResponse.callRetrofit
 * call, so all taps and network replies end up in the override methods of this class.
 */
public class ProductDetailActivity extends BaseActivity implements
        APIListener,
        Transition.TransitionListener,
        ProductImageRecyclerViewAdapter.AdapterInterface,
        SizeRecyclerViewAdapter.AdapterInterface,
        ColorsAdapter.ColorInterface,
        ProductSearchRecyclerViewAdapter.AdapterInterface,
        CompoundButton.OnCheckedChangeListener{
    //Widgets
    TextView textViewName;
    TextView tvDescription;
    TextView textViewPrice;
    TextView textViewPriceDiscount;
    TextView textRating;
    TextView textNumberRatings;
    View productInfoLayout;
    ProductImageRecyclerViewAdapter mAdapter;
    RecyclerView recyclerView;
    RecyclerView rvColors;
    RecyclerView recyclerViewSize;
    RecyclerView list_colors;
    ProgressBar progressBar;
    ConstraintLayout guia_Tallas;
    ImageView buttonClose;
    LinearLayout headerSize;
    WebView webSize;
    ImageButton buttonShare;
    ColorsAdapter colorsAdapter;
    TextView textSuggestions;
    TextView textPlaceholder;
    TextView flag;
    TextView txtSizeAmerican;
    DialogPresentGiftcardBinding giftcardBinding;
    Dialog giftCard;
    TextInputEditText nombre,alias,email,conf_mail,msj,fecha;
    TextInputLayout layout_name, layout_alias, layout_email, layout_conf_mail, layout_msj, layout_fecha;
    CheckBox cb_Si, cb_No;
    LinearLayout Ll_gift;
    /**
     * The chosen value from the product's COLOR sku specification, or null while no color is
     * chosen. When it is set, item lookups keep only items whose first color equals its name after
     * upper-casing both sides.
     */
    Value colorSelect;

    BagViewModel viewModel;

    DialogFragment dialogFragment;

    LinearLayout lltallas;
    LinearLayout llAttributes;
    LinearLayout llUnfolds;
    ImageView icUnfolds;
    EvmerexButton evmerex_button;
    EvmerexButtonConfiguration evmerex_config;
    Button buttonAddToCart;
    Button buttonFindStore;
    Button buttonCheckAvailability;
    Button buttonDisponStore;

    ImageButton buttonDrawer;
    ImageButton buttonFav;
    ImageView buttonCart;
    View buttonCartNotificationDot;
    TextView buttonCartNotificationDotText;

    View button_close;
    Vibrator v;

    private String TAG = ProductDetailActivity.class.getSimpleName();
    List<Image> productImageList = new ArrayList<>();
    List<ResponseColors.Color> productColorsList = new ArrayList<>();
    /**
     * Read from the "productId" extra and sent to the product, review and reviews-average
     * requests, the evmerex configuration and the reviews screen. It stays "" when the intent has
     * no extras at all.
     */
    String productId = "";
    /**
     * Read from the "carrousel" extra. onSelection(size) uses it to choose the analytics flag:
     * true when it contains "product", false when it is null, and no event at all for any other
     * value.
     */
    String carrousel = "";
    Product product;
    /**
     * The position in product.getItems() of the item that add-to-cart sends. It is set from the
     * first available item on load, from the count loop in onSelection(size) and from the color
     * callback. It is set to -1 when a size is deselected, which sends fillProductInfo to its
     * no-selection branch and makes addItemToOrderCart refuse the add.
     */
    Integer index = 0;
    /**
     * Flipped by every onTransitionEnd, so it only reflects the right state when transitions end
     * in strict pairs.
     */
    Boolean isProductDetailShowing = false;

    /**
     * A copy of the raw size labels last passed to updateSizeList. The size adapter receives it
     * next to the ordered sizeList.
     */
    List<String> mListSize = new ArrayList<>();

    // Modelos para talla
    ResponseGuiadeTallas guiaTallas;
    /**
     * Filled from GeneralManager each time the size guide opens. Its URL is the base that
     * makeGuiaTallas appends the department and section query to.
     */
    NewSize newSize;
    /**
     * Holds the "&section=..." query fragment built by makeGuiaTallas. Being a field, it keeps the
     * last value between openings.
     */
    String section;
    // Logica de ordenamiento de las tallas
    Integer sizeType = 0;
    /**
     * sizeType 0 means no type list matched. fillProductInfo sets it to 1..5 for the first list
     * that contains one of the product's sizes, and updateSizeList then shows that list instead of
     * the labels it is given.
     */
    List<String> sizeList = new ArrayList<>();
    List<String> sizeListType1 = new ArrayList<>();
    List<String> sizeListType2 = new ArrayList<>();
    List<String> sizeListType3 = new ArrayList<>();
    List<String> sizeListType4 = new ArrayList<>();
    List<String> sizeListType5 = new ArrayList<>();

    /**
     * Replaced by the getProductByProductReference reply, but only when it returns more than one
     * product. onColorSelection opens the product at the tapped position of this list.
     */
    List<Product> productsWithSameProductReferenceList = new ArrayList<>();
    SizeRecyclerViewAdapter mAdapterSize;

    List<Sizes> sizes = new ArrayList<>();
    List<Sizes> list = new ArrayList<>();

    RecyclerView list_suggestions;

    LinePagerIndicatorDecoration linePagerIndicatorDecoration;
    GravitySnapHelper helperSize;
    AnalyticsManager analyticsManager;
    /**
     * Registered during creation because the activity-result API requires registration before the
     * activity reaches STARTED. Its callback only logs a RESULT_OK result.
     */
    ActivityResultLauncher<Intent> mStartForResult;
    // Rating variables
    Integer numberOfRatings = 0;
    /**
     * Both come from the getReviewAverageByProduct reply and are handed to the reviews screen. The
     * ratings link only navigates while numberOfRatings is above zero.
     */
    Float averageRating = Float.valueOf(0f);
    ImageView huella1,huella2,huella3,huella4,huella5;
    String screen_name = "PDP";

    @Override
    public int myView() {
        // BaseActivity inflates this layout before activityCreated runs, so every findViewById
        // below depends on the ids in this layout.
        return R.layout.activity_product_detail;
    }
    TextView forceSelect;
    @Override
    public void activityCreated() {
        // Turns on the Facebook SDK debug output and its app-event logging for this screen.
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);

        generalManager = GeneralManager.getInstance();
        // Takes the shared size catalogue from the GeneralManager singleton.
        list = generalManager.getSizes();

        analyticsManager = new AnalyticsManager(this);

        // The callback only logs a successful result. The add-to-bag return is handled in
        // onActivityResult instead.
        mStartForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    try {
                        Log.d("onActivityResult", result.toString());
                    } catch (Exception e) {
                        Log.d("onActivityResult", e.getMessage());
                        Log.d("onActivityResult", e.getLocalizedMessage());
                    }
                }
            }
        });

        Intent intent = getIntent();
        // Extras are read only when some exist. getStringExtra still returns null for a missing
        // key, so carrousel can become null here, and onSelection(size) checks for that case.
        if (intent.getExtras() != null) {
            productId = intent.getStringExtra("productId");
            carrousel = intent.getStringExtra("carrousel");
        }

        llAttributes = findViewById(R.id.ll_attributes);
        llUnfolds = findViewById(R.id.ll_unfolds);
        icUnfolds = findViewById(R.id.ic_unfolds);
        buttonShare = findViewById(R.id.button_share);
        buttonDrawer = findViewById(R.id.button_drawer);
        buttonDrawer.setVisibility(View.GONE);
        buttonFav = findViewById(R.id.button_fav);
        evmerex_button = findViewById(R.id.btnEvmerex);
        lltallas = findViewById(R.id.ll_guiaTallas);
        guia_Tallas = findViewById(R.id.clGuidaDeTallas);
        buttonClose = findViewById(R.id.btnCloseGuia);
        txtNoSize = findViewById(R.id.txtNoGuideSize);
        webSize= findViewById(R.id.wb_sizes);
        headerSize = (LinearLayout) findViewById(R.id.headerSize);
        buttonDisponStore = (Button) findViewById(R.id.btnDisponibilidadTienda);

        evmerex_button.setVisibility(View.VISIBLE);


        nombre =  findViewById(R.id.tietNameSend);
        alias =  findViewById(R.id.tietAlias);
        email =  findViewById(R.id.tietEmail);
        conf_mail =  findViewById(R.id.tietConfirmarEmail);
        msj =  findViewById(R.id.tietMessage);
        fecha =  findViewById(R.id.tietDateSend);
        forceSelect = findViewById(R.id.forceSelect);
        layout_name =  findViewById(R.id.tielNameSend);
        layout_alias =  findViewById(R.id.tilAlias);
        layout_email =  findViewById(R.id.tielEmailSend);
        layout_conf_mail =  findViewById(R.id.tielConfirmarEmail);
        layout_msj =  findViewById(R.id.tielMessage);
        layout_fecha =  findViewById(R.id.tielDateSend);
        cb_Si =  findViewById(R.id.cbSI);
        cb_No =  findViewById(R.id.cbNO);
        Ll_gift =  findViewById(R.id.LLDataPresent);
        txtSizeAmerican = findViewById(R.id.text_size_american);

        // Starting with no color lets the first getProductById reply pick the first available item
        // of any color.
        colorSelect = null;
        rvColors =  findViewById(R.id.listColorsModal);
        LinearLayoutManager manager6 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvColors.setLayoutManager(manager6);

        ImageButton buttonBack = findViewById(R.id.button_back1);
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        buttonCart = findViewById(R.id.button_cart);
        buttonAddToCart = findViewById(R.id.button_1);
        buttonCheckAvailability = findViewById(R.id.button_disponibilidad);
        buttonFindStore = findViewById(R.id.button_tiendas);
        textSuggestions = findViewById(R.id.text_suggestions);
        textPlaceholder = findViewById(R.id.text_placeholer);
        tallaDisponible = findViewById(R.id.tallDisponible);

        huella1 = findViewById(R.id.huella_uno_bottom);
        huella2 = findViewById(R.id.huella_dos_bottom);
        huella3 = findViewById(R.id.huella_tres_bottom);
        huella4 = findViewById(R.id.huella_cuatro_bottom);
        huella5 = findViewById(R.id.huella_cinco_bottom);


        flag = findViewById(R.id.flag);
        productInfoLayout = findViewById(R.id.product_info_layout);
        textViewName = findViewById(R.id.product_name);
        tvDescription = findViewById(R.id.tv_description);
        textViewPrice = findViewById(R.id.product_price);
        textViewPriceDiscount = findViewById(R.id.product_price_with_discount);
        textNumberRatings = findViewById(R.id.text_number_ratings);
        // OR-ing the flag adds an underline while keeping the paint flags the view already has.
        textNumberRatings.setPaintFlags(textNumberRatings.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textRating = findViewById(R.id.text_rating);
        list_suggestions = findViewById(R.id.list_suggestions);
        // The suggestions block stays hidden until a non-empty getCompleteYL reply arrives.
        list_suggestions.setVisibility(View.GONE);
        textSuggestions.setVisibility(View.INVISIBLE);
        textPlaceholder.setVisibility(View.GONE);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.HORIZONTAL, false);
        list_suggestions.setLayoutManager(mLayoutManager);

        // Both requests run asynchronously, and their replies arrive in success under
        // "getProductById" and "getReviewAverageByProduct". Nothing else in this method waits for
        // them.
        makeCallProduct();

        getReviewAverage();

        progressBar = findViewById(R.id.progress);
        ////Start Progress bar animation
        DoubleBounce doubleBounce = new DoubleBounce();
        // The spin-kit DoubleBounce drawable replaces the default indeterminate spinner.
        progressBar.setIndeterminateDrawable(doubleBounce);


        ////Add helper for center image on page when scrolling
        recyclerView = findViewById(R.id.list);
        // SnapHelper.attachToRecyclerView throws IllegalStateException when the RecyclerView
        // already has a fling listener, so the listener is cleared first.
        recyclerView.setOnFlingListener(null);
        // Centre gravity makes each fling settle with one image centred, giving page-like swipes
        // through the image carousel.
        GravitySnapHelper helper = new GravitySnapHelper(Gravity.CENTER);
        helper.attachToRecyclerView(recyclerView);

        ////Add Decorator to tha images
        //Create decotator
        linePagerIndicatorDecoration = new LinePagerIndicatorDecoration();
        //Change active color
        linePagerIndicatorDecoration.setColorActive(getColor(R.color.white));
        //Change inactive color
        linePagerIndicatorDecoration.setColorInactive(getColor(R.color.transparent));

        sizes = new ArrayList<>() ;


        guiaTallas = new ResponseGuiadeTallas();



        //Add decoration to recyclerview
        recyclerView.addItemDecoration(linePagerIndicatorDecoration);
        //ADD RecyclerView
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // The adapter keeps a reference to productImageList. updateImageList changes that same
        // list in place, so reassigning the field would disconnect the adapter from later updates.
        mAdapter = new ProductImageRecyclerViewAdapter(productImageList, this, this,false);
        recyclerView.setAdapter(mAdapter);


        list_colors = findViewById(R.id.list_colors);
        LinearLayoutManager manager1 = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        list_colors.setLayoutManager(manager1);
        // This first adapter is on list_colors. internalColorSelected later replaces the
        // colorsAdapter field with adapters on rvColors, so updateColorList notifies whichever
        // adapter was assigned last.
        colorsAdapter = new ColorsAdapter(productColorsList, this, this);
        list_colors.setAdapter(colorsAdapter);

        recyclerViewSize = findViewById(R.id.list_sizes);

        buttonCartNotificationDot = findViewById(R.id.notification_dot_container);
        buttonCartNotificationDotText = findViewById(R.id.notification_dot_text);

        // Configures the size-guide WebView: JavaScript on, pinch zoom through the built-in
        // controls with no on-screen zoom buttons, and the cache and history cleared each time the
        // screen is created.
        if (webSize !=null){
            webSize.setWebViewClient(new WebViewClient());
            webSize.getSettings().setJavaScriptEnabled(true);
            webSize.getSettings().setSupportZoom(true);
            webSize.getSettings().setBuiltInZoomControls(true);
            webSize.getSettings().setBuiltInZoomControls(true);
            webSize.getSettings().setDisplayZoomControls(false);
            webSize.clearCache(true);
            webSize.clearHistory();
        }

        // Must run after all views above are found, because each listener is attached to a field
        // assigned in this method.
        addListeners();

    }


    /**
     * Nothing on this screen pages, so the interface method does nothing.
     */
    @Override
    public void loadNextPage() {

    }


    /**
     * Attaches the click handlers for the cart, favorite, add-to-cart, share, ratings link,
     * description toggle, size guide and store availability. Several handlers read product, so
     * they do their work only after the getProductById reply has set it.
     */
    public void addListeners() {


        // Opens the bag without finishing this screen, so back returns to the same product.
        buttonCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myTools.activity_to_activity_notFinished(ProductDetailActivity.this, BagActivity.class);
            }
        });

        buttonDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isProductDetailShowing == true) {

                } else {

                }
            }
        });

        // Guests get the login prompt and the heart stays unchanged. Logged-in users see the heart
        // toggle first, then the product is added or removed. An exception is only printed and
        // leaves the toggled state in place.
        buttonFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Check if user is logged in
                if (GeneralManager.getInstance().getUser() != null) {
                    // The new state is set on the view before the request, so the wishlist call
                    // below is chosen by the state the user just switched to.
                    boolean selected = !view.isSelected();
                    view.setSelected(selected);

                    try {
                        if (view.isSelected()) {
                            generalManager.getWishlist().addProduct(ProductDetailActivity.this, product, ProductDetailActivity.this);

                        } else {
                            generalManager.getWishlist().deleteProduct(ProductDetailActivity.this, product, ProductDetailActivity.this);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    GeneralManager.getInstance().showGuestLogin();
                }

            }
        });

        buttonAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Freezes the screen with the progress shown. Every path of the add flow unfreezes
                // it again: failing guards, error and failure callbacks, and the addItemsToOrder
                // success.
                progressBar.setVisibility(View.VISIBLE);
                myTools.freezeScreen(ProductDetailActivity.this, progressBar);

                // With a stored order id the item goes straight in. Otherwise createOrder runs,
                // and its success stores the new id and calls addItemToOrder, which then takes the
                // first branch.
                if (generalManager.getOrderId() != null && !generalManager.getOrderId().isEmpty()) {
                    addItemToOrder();
                } else {
                    createOrder();
                }
            }
        });

        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                // Builds a text share holding the product name and a web link built from the
                // product's link text and id. A null product throws here and the catch only prints
                // it.
                try {
                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Tienda");

                    String textoShare = "";
                    // Without a name there is nothing to share, so the screen closes instead.
                    if (product.getProductName() != null) {
                        textoShare = "\n" + product.getProductName() + "\n\n";
                    } else {
                        onBackPressed();
                        return;
                    }
                    shareIntent.putExtra(Intent.EXTRA_TEXT, textoShare + "https://www.tienda.example/" + product.getLinkText() + "/p?id=" + product.getProductId() + "\n\n");
                    shareIntent.putExtra("productID", product.getProductId());

                    String choseerTitle =  "choose one";
                    Intent roactivate = new Intent(ProductDetailActivity.this, ApplicationSelectorReceiver.class);
                    roactivate.putExtra("productId", product.getProductId());
                    // The chooser is given the IntentSender of this broadcast, so
                    // ApplicationSelectorReceiver gets the product id when the user picks a
                    // target. FLAG_MUTABLE lets the system add the chosen component to the intent.
                    PendingIntent rpendingIntent = PendingIntent.getBroadcast(ProductDetailActivity.this, 0, roactivate, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                    Intent chooseIntent = Intent.createChooser(shareIntent, choseerTitle, rpendingIntent.getIntentSender());
                    startActivity(chooseIntent);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        //Go to Reviews Screen
        textNumberRatings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Products without ratings keep the link inert.
                if (numberOfRatings > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productId", productId);
                    bundle.putInt("numberOfRatings", numberOfRatings);
                    bundle.putFloat("averageRating", averageRating);
                    myTools.activity_to_activity_notFinished_bundle(ProductDetailActivity.this, ReviewListActivity.class, bundle);
                }
            }
        });

        // Toggles the description and turns the chevron 180 degrees while it is open, back to 0
        // when closed.
        llUnfolds.setOnClickListener(v -> {
            if (tvDescription.getVisibility()==View.VISIBLE) {
                tvDescription.setVisibility(View.GONE);
                icUnfolds.setRotation(0);
            }else{
                tvDescription.setVisibility(View.VISIBLE);
                icUnfolds.setRotation(180);
            }
        });

        lltallas.setOnClickListener(v -> makeGuiaTallas());
        buttonClose.setOnClickListener(v -> guia_Tallas.setVisibility(View.GONE));

        // Opens the store-availability dialog with the product as a serializable argument. Before
        // the product loads, that argument is null.
        buttonDisponStore.setOnClickListener(v ->{
            Bundle bundle = new Bundle();
            bundle.putSerializable("product", product);
            FindStoreFragment myDialogFragment = new FindStoreFragment();

            myDialogFragment.setArguments(bundle);
            myDialogFragment.show(getSupportFragmentManager(),
                    "FindStoreFragment");
        });
    }


    /****************************************************
     * ***      HELPER FUNCTONS
     * *****************************************************/
    public void addItemToOrder() {

        // Guard order: the product has items, and index is below the item count. Then stale
        // attachments are cleared, then validateItems decides. Each failing guard only unfreezes
        // the screen and shows no message. A negative index passes the upper-bound check here but
        // is rejected by addItemToOrderCart.
        if (product != null && product.getItems() != null && !product.getItems().isEmpty()) {
            if (index != null && index < product.getItems().size())  {
                // Clears any gift-card attachment left by an earlier add, because
                // addItemToOrderCart always sends getListAttachments with the item. Only
                // validateGiftCard stores a new one.
                GeneralManager.getInstance().saveAttachments(null);
                if (validateItems()){
                    if (itsaGiftcard){
                        addTocartGiftCard();
                    }else {
                        addItemToOrderCart();
                    }
                }else {
                    myTools.unFreezeScreen(ProductDetailActivity.this, progressBar);
                }
            } else {
                myTools.unFreezeScreen(ProductDetailActivity.this, progressBar);
            }
        } else {
            myTools.unFreezeScreen(ProductDetailActivity.this, progressBar);
        }
    }

    /**
     * Checks that the first seller of the item at index has it available, then sends one order
     * item built from that item's id and the stored attachments. Every failing check unfreezes the
     * screen and shows the same size-unavailable toast. The reply comes back as "addItemsToOrder".
     */
    public void addItemToOrderCart(){
        if (index != null && (index >= 0 && index < product.getItems().size())) {
            if (product.getItems().get(index).getSellers().get(0).getCommertialOffer().getIsAvailable()) {

                RequestAddOrUpdateOrder requestAddToOrder = new RequestAddOrUpdateOrder();
                List<com.cyvabex.th.Services.API.Models.Orders.Item> itemList = new ArrayList<>();
                if (product.getItems().size() > index) {
                    itemList.add(new com.cyvabex.th.Services.API.Models.Orders.Item(1, 0, "1", product.getItems().get(index).getItemID(), generalManager.getListAttachments()));
                    requestAddToOrder.setOrderItems(itemList);
                    // Keeps the selected item in the shared manager next to the pending request.
                    generalManager.setOrderItem(product.getItems().get(index));
                    try{
                        List<CartItem> cartItemList = new ArrayList<>();
                        // Emarsys cart tracking gets one line: the product id, the list price of
                        // the product's first item's first seller, and quantity 1.0.
                        cartItemList.add(new CartItem() {
                            @Override
                            public String getItemId() {
                                return product.getProductId();
                            }

                            @Override
                            public double getPrice() {
                                return product.getItems().get(0).getSellers().get(0).getCommertialOffer().getListPrice();
                            }

                            @Override
                            public double getQuantity() {
                                return Double.parseDouble("1.0");
                            }
                        });
                        // A tracking failure is swallowed so it can never stop the add request
                        // below.
                        Emarsys.getPredict().trackCart(cartItemList);
                        Log.d("EmarsysProductBag", cartItemList.toString());
                    }catch (Exception e){

                    }
                    myTools.freezeScreen(ProductDetailActivity.this, progressBar);
                    APIResponse.callRetrofit(Controller.getInstance().mainAPI.addItemsToOrder(
                            generalManager.getVersion(),
                            generalManager.getStoreKey(),
                            "cyvabex",
                            generalManager.getOrderId(),
                            requestAddToOrder), "mainAPI", "addItemsToOrder", ProductDetailActivity.this, ProductDetailActivity.this);
                } else {
                    myTools.unFreezeScreen(ProductDetailActivity.this, progressBar);
                    showToast("La talla que seleccionaste no se encuentra disponbile por el momento.");
                }
            } else {
                myTools.unFreezeScreen(ProductDetailActivity.this, progressBar);
                showToast("La talla que seleccionaste no se encuentra disponbile por el momento.");
            }
        } else {
            myTools.unFreezeScreen(ProductDetailActivity.this, progressBar);
            showToast("La talla que seleccionaste no se encuentra disponbile por el momento.");
        }
    }
    // Method that makes a call ProductById to the API
    public void makeCallProduct() {
        //Start progress bar animation
        myTools.showProgress(this, progressBar);
        // The reply is a list of products. success uses its first element and goes back when the
        // list is empty.
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getProductById(
                generalManager.getVersion(),
                generalManager.getStoreKey(),
                "cyvabex",
                productId), "mainAPI", "getProductById", ProductDetailActivity.this, ProductDetailActivity.this);
    }
    // Method that makes a call GetProductsByProductReference to the API
    public void makeCallGetProductsByProductReference(String productReference) {
        //Start progress bar animation

        myTools.showProgress(this, progressBar);

        // The reply is handled under "getProductByProductReference", which updates the color list
        // only when more than one product shares the reference.
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getProductsByProductReference(generalManager.getVersion(),
                generalManager.getStoreKey(),
                "cyvabex",
                new RequestSearchByProductReference(productReference)), "mainAPI", "getProductByProductReference",
                ProductDetailActivity.this, ProductDetailActivity.this);
    }

    // Method that makes a call ReviewsByProduct to the API
    public void makeCallProductReviews() {
        // The reply is only logged: success prints the first review's message when the list is not
        // empty.
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getReviewsByProduct(
                generalManager.getVersion(),
                generalManager.getStoreKey(),
                "cyvabex",
                new RequestGetReviewsByProduct("tommy-hilfiger-dev", productId, 10, null) ), "mainAPI", "getReviewsByProduct",
                ProductDetailActivity.this, ProductDetailActivity.this);

    }

    // Method that gets the average review of the product
    public void getReviewAverage() {
        // The reply sets the review count text, numberOfRatings, averageRating and the star icons.
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getReviewAverageByProduct(
                generalManager.getVersion(),
                generalManager.getStoreKey(),
                "cyvabex",
                new RequestGetReviewsByProduct("tommy-hilfiger-dev", productId) ),
                "mainAPI", "getReviewAverageByProduct", ProductDetailActivity.this, ProductDetailActivity.this);
    }

    // Method that creates the order form to the API
    public void createOrder() {
        // The body only carries the build's UTM source. The success case saves the returned order
        // form id and then re-enters addItemToOrder.
        JsonObject body = new JsonObject();
        body.addProperty("utmSource", BuildConfig.UTMSOURCE);
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.createOrder(
                generalManager.getVersion(),
                generalManager.getStoreKey(),
                "cyvabex",
                body), "mainAPI", "createOrder", ProductDetailActivity.this, ProductDetailActivity.this);
    }

    /**
     * Asks for related products by the given categories string, adding the first gender when the
     * product has one. The reply under "getCompleteYL" fills the suggestions carousel or hides it.
     */
    public void makeSuggestion(String categories) {
        JsonObject body = new JsonObject();
        body.addProperty("categories", categories);
        if (product.getGénero() != null && !product.getGénero().isEmpty()) {
            body.addProperty("gender", product.getGénero().get(0));
        }

        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getCompleteYL(
                generalManager.getVersion(),
                generalManager.getStoreKey(),
                "lightsoft",
                body), "mainAPI", "getCompleteYL", ProductDetailActivity.this.getBaseContext(), ProductDetailActivity.this);
    }

    /**
     * Shows the size guide in the WebView. The URL is the guide base plus department (first
     * gender) and section: with gender g and section t it is base?department=g&section=t. Without
     * a guide, a product or a type, the "no guide" text is shown instead. With a type but no
     * gender, nothing changes beyond the header.
     */
    public void makeGuiaTallas() {
        // The header shows on every path. The branches below only choose between the web guide and
        // the "no guide" text.
        headerSize.setVisibility(View.VISIBLE);;
        newSize = generalManager.getNewSize();

         if (newSize !=null){
             Log.d("NewURLZise", newSize.getUrl());
                if (product !=null){
                    // The first category is split on "/". For "/Calzado/Tenis/" this gives
                    // split[1] = "Calzado", which is used as the section for footwear.
                    String[] split = product.getCategories().get(0).split("/");
                    if (product.getTipo() != null && !product.getTipo().isEmpty()) {
                        if (product.getGénero() != null && !product.getGénero().isEmpty() && product.getGénero().size() > 0) {
                            String tempTipo = "";
                            String VarTipo = product.getGénero().get(0);

                                // Footwear takes its section from the category path. Everything
                                // else takes the first product type, so a type "Blusas" gives
                                // "&section=Blusas".
                                if (product.getCategories().get(0).contains("Calzado")){
                                    section= "&section=" + split[1];
                                }else{
                                    section= "&section=" + product.getTipo().get(0) ;
                                }


                            String URLSIZE;

                            // For the three female gender spellings, a product name containing one
                            // fixed sub-label (either capitalisation) switches the department to
                            // that label. Every other case uses the first gender as given, for
                            // example department=Mujer.
                            if (VarTipo.equalsIgnoreCase("mujer") || VarTipo.equalsIgnoreCase("woman") || VarTipo.equalsIgnoreCase("female")) {
                                if (product.getProductName().contains("Marciano") || product.getProductName().contains("marciano")) {
                                    tempTipo = "marciano";
                                    URLSIZE = newSize.getUrl() + "?department=" + tempTipo + section;
                                } else {
                                    tempTipo = VarTipo;
                                    URLSIZE = newSize.getUrl() + "?department=" + tempTipo + section;
                                }
                            } else {
                                tempTipo = VarTipo;
                                URLSIZE = newSize.getUrl() + "?department=" + tempTipo + section;
                            }
                            webSize.loadUrl(URLSIZE);

                            guia_Tallas.setVisibility(View.VISIBLE);
                            webSize.setVisibility(View.VISIBLE);
                            headerSize.setVisibility(View.VISIBLE);

                        }
                    }else {
                        txtNoSize.setVisibility(View.VISIBLE);
                        guia_Tallas.setVisibility(View.VISIBLE);
                        webSize.setVisibility(View.INVISIBLE);
                        headerSize.setVisibility(View.VISIBLE);
                    }
                }else {
                    txtNoSize.setVisibility(View.VISIBLE);
                    guia_Tallas.setVisibility(View.VISIBLE);
                    webSize.setVisibility(View.INVISIBLE);
                    headerSize.setVisibility(View.VISIBLE);
                }

             }else {
            txtNoSize.setVisibility(View.VISIBLE);
            guia_Tallas.setVisibility(View.VISIBLE);
            webSize.setVisibility(View.INVISIBLE);
            headerSize.setVisibility(View.VISIBLE);
         }
    }
    // Updates the list of product images
    public void updateImageList(List<Image> imageList) {
        // Rebuilds the shared image list in place. It keeps only non-null images with a label
        // other than "swatch", so unlabelled images are dropped as well. The full notify is needed
        // because the whole content may change.
        productImageList.clear();
        for (Image image:
                imageList) {

            if (image != null && image.getImageLabel() != null && !image.getImageLabel().equals("swatch")) {
                productImageList.add(image);
            }
        }

        mAdapter.notifyDataSetChanged();
    }
    // Updates the rating stars
    public void updateStars(float r) {
        // Lights stars by upper bounds: r <= 1 lights one, <= 2 two, <= 3 three, <= 4 four, above
        // 4 all five. For example 3.5 lights four and 0 still lights the first. The numeric text
        // shows the float as given, for example "3.5".
        textRating.setText(r + "");
        if(r <= 1){
            huella1.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
            huella2.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_inactive, null));
            huella3.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_inactive, null));
            huella4.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_inactive, null));
            huella5.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_inactive, null));
        }
        else if(r <= 2){
            huella1.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
            huella2.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
            huella3.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_inactive, null));
            huella4.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_inactive, null));
            huella5.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_inactive, null));
        }
        else if(r <= 3){
            huella1.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
            huella2.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
            huella3.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
            huella4.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_inactive, null));
            huella5.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_inactive, null));
        }
        else if(r <= 4){
            huella1.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
            huella2.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
            huella3.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
            huella4.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
            huella5.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_inactive, null));
        }
        else{
            huella1.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
            huella2.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
            huella3.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
            huella4.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
            huella5.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
        }
        textRating.setText(r + "");
    }

    public void updateSizeList(List<String> sizeListOne) {

        // An empty list leaves the current adapter untouched. Otherwise a new FlexboxLayoutManager
        // (centred rows) and a new SizeRecyclerViewAdapter are created on every call, so any
        // selection has to be set again afterwards, as fillProductInfo does.
        if (sizeListOne.size() > 0) {
            mListSize.clear();
            mListSize.addAll(sizeListOne);
            sizeList.clear();
             // Case 0 shows the given labels. A non-zero sizeType shows the matching predefined
             // list and ignores the given labels.
             switch (sizeType){
                case 0:
                    sizeList.addAll(sizeListOne);
                 break;
                case 1:
                    sizeList.addAll(sizeListType1);
                 break;
                 case 2:
                     sizeList.addAll(sizeListType2);
                 break;
                case 3:
                    sizeList.addAll(sizeListType3);
                 break;
                case 4:
                    sizeList.addAll(sizeListType4);
                 break;
                case 5:
                    sizeList.addAll(sizeListType5);
             }
            if(sizeList.size()<=4) {
                sizeList.size();
            }

            sizeList.size();

            FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
            manager.setFlexDirection(FlexDirection.ROW);
            manager.setJustifyContent(JustifyContent.CENTER);
            manager.setAlignItems(AlignItems.CENTER);


            recyclerViewSize.setLayoutManager(manager);
            mAdapterSize = new SizeRecyclerViewAdapter(sizeList, mListSize, this, this);
            recyclerViewSize.setAdapter(mAdapterSize);
            mAdapterSize.notifyDataSetChanged();
        }
    }

    public void updateColorList(List<ResponseColors.Color> colorListTemp) {

        // Clears and rebuilds the shared color list. For each product with the same reference,
        // each of its color strings and each catalogue color, a matching name marks the catalogue
        // color selected. contains() keeps each color once even when several products share it.
        productColorsList.clear();

        for (Product product:
                productsWithSameProductReferenceList) {
            for (String temp :
                    product.getColor()) {
                for (ResponseColors.Color colorTempl:
                        colorListTemp) {

                    String colorString = colorTempl.getName().equalsIgnoreCase("Metálico") ? colorTempl.getName().replace("Metálico", "Metalico") : colorTempl.getName();


                    if (colorString.equals(temp) && colorTempl.getName().equals(temp)){
                        colorTempl.setIsSelect(true);
                        if(!productColorsList.contains(colorTempl) )
                            productColorsList.add(colorTempl);
                    }



                }
            }
        }

        colorsAdapter.notifyDataSetChanged();

    }

    //Refresh the product detail and images with the new info
    public void fillProductInfo(boolean sizeOneAvailable) {

        // With an index of 0 or more, the whole refresh runs inside one try, so an exception at
        // any step logs and skips the remaining steps. With a negative index only the no-selection
        // layout is applied. The steps are: pick the item, apply gift-card tweaks, set button
        // visibility, set name and category hints, flag, images, wishlist heart, then collect,
        // classify, filter, sort and show the sizes.
        if (index >= 0) {
            try {

                // Throws for an index past the list, which lands in the outer catch.
                Item item = product.getItems().get(index);

                // The loop does not break, so the last item whose first color matches colorSelect
                // replaces the item at index.
                if (colorSelect != null){
                    for (Item color:
                            product.getItems()) {
                        if (color.getColor().get(0).toUpperCase().equals(colorSelect.getName().toUpperCase())){
                            item = color;
                        }
                    }
                }

                // Validates if the product is a Gift Card and makes the changes in the view
                if (product != null && product.getProductName() != null && !product.getProductName().isEmpty() && product.getProductName().equals("GIFT CARD")) {
                    // Gift cards hide the favorite and the size guide. The attribute block shows
                    // only when there is a description.
                    buttonFav.setVisibility(View.INVISIBLE);
                    lltallas.setVisibility(View.GONE);
                    if (product.getDescription().isEmpty()){
                        llAttributes.setVisibility(View.GONE);
                    }else {
                        llAttributes.setVisibility(View.VISIBLE);
                    }
                }

                // The caller's flag decides the first visibility of the add button. The
                // availability checks further down can override it.
                if (sizeOneAvailable) {
                    tallaDisponible.setVisibility(View.GONE);
                    buttonAddToCart.setVisibility(View.VISIBLE);
                } else {
                    tallaDisponible.setVisibility(View.VISIBLE);
                    buttonAddToCart.setVisibility(View.GONE);
                }


                // isUnitalla starts true and is cleared by coloreSelectedMeothod or printColors
                // when the product has color or clothing-size specs. printColors calls back into
                // fillProductInfo only after clearing it, so the nested call skips this block and
                // the recursion stops after one level.
                if (isUnitalla){
                    loadData();

                    coloreSelectedMeothod();

                }


                    // The find-store and check-availability buttons are always hidden on this
                    // path.
                    buttonFindStore.setVisibility(View.GONE);
                    buttonCheckAvailability.setVisibility(View.GONE);

                // A fixed word in the name is shown upper-cased.
                textViewName.setText(product.getProductName().replace("Guess","GUESS"));

                //Obtener tipo de producto de la clase del producto
                if (product.getCategories().size()>0 && product.getCategories().get(0).split("/").length > 1) {
                    // categoria is the text between the first and second "/" of the first
                    // category. Bags and accessories hide the size guide; footwear shows the
                    // American-size note.
                    String[] split = product.getCategories().get(0).split("/");
                    // Bags and accessories also hide the size guide here. For all other categories
                    // the guide stays as it was before this call.
                    String categoria = split[1];
                    if (categoria.equals("Bolsas") || categoria.equals("Accesorios")){
                        lltallas.setVisibility(View.GONE);
                    }
                    if(categoria.equalsIgnoreCase("Calzado")){
                        txtSizeAmerican.setVisibility(View.VISIBLE);
                    }else {
                        txtSizeAmerican.setVisibility(View.GONE);
                    }
                }

                // A label from the first flag is shown when one exists. Any failure is ignored and
                // leaves the flag hidden.
                try{
                    if(product.getFlag() != null && !product.getFlag().isEmpty()){
                        flag.setText(product.getFlag().get(0));
                        flag.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){

                }

                ////Update images of the product
                try {
                    // With a color chosen, every item of that color replaces the images in turn,
                    // so the last matching item's images remain. Without a color, the chosen
                    // item's images are shown.
                    if (item != null) {
                        if (item.getImages() != null && !item.getImages().isEmpty()){

                            if (colorSelect != null){
                                for (Item img:
                                        product.getItems()) {
                                    if (img.getColor().get(0).toUpperCase().equals(colorSelect.getName().toUpperCase())){
                                        updateImageList(img.getImages());
                                    }
                                }
                            }else {
                                updateImageList(item.getImages());

                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Sets the heart from the current wishlist. A failure is printed and leaves the
                // previous state.
                try {
                    //Check if product is already in wishlist or not
                    if (generalManager.getWishlist().isProductInWishlist(product.getProductId())) {
                        buttonFav.setSelected(true);
                    } else {
                        buttonFav.setSelected(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // A local list of size labels that hides the sizes field inside this method.
                // sizeDeshabilitar collects the labels of unavailable items.
                List<String> sizes = new ArrayList<>();
                List<String> sizeDeshabilitar = new ArrayList<>();
                // The label to preselect: the size of the item equal to the chosen item, otherwise
                // the first available size found.
                String sizeOne = "";
                try {
                    sizeDeshabilitar.clear();
                    // Only items of the chosen color are read when a color is set, otherwise all
                    // items are. The label comes from the first talla when present, else from the
                    // name with "Talla:", "talla:" or "TALLA:" removed and then trimmed, so
                    // "Talla: M" gives "M". Available gift cards strip "GIFT CARD" instead.
                    // Unavailable items go into both lists.
                    for (Item salida : product.getItems()) {
                        if (colorSelect != null){
                            if (salida.getColor().get(0).toUpperCase().equals(colorSelect.getName().toUpperCase())){
                                if (salida.getSellers().get(0).getCommertialOffer().getIsAvailable()){
                                    if (item != null){

                                        if (salida.getTalla() != null) {
                                            String size = salida.getTalla().get(0);
                                            sizes.add(size.trim());
                                            // The whole talla lists are compared, so equal first
                                            // entries with different tails do not match.
                                            if (salida.getTalla().equals(item.getTalla())) {
                                                sizeOne = size.trim();
                                            }
                                            // Falls back to the first available size so that some
                                            // size is always preselected when any is available.
                                            if (sizeOne.isEmpty()) {
                                                sizeOne = size.trim();
                                            }
                                        } else if (salida.getName().contains("Talla:")) {
                                            String size = salida.getName().replace("Talla:", "");
                                            sizes.add(size.trim());
                                            if (salida.getName().equals(item.getName())) {
                                                sizeOne = size.trim();
                                            }
                                            if (sizeOne.isEmpty()) {
                                                sizeOne = size.trim();
                                            }
                                        } else if (salida.getName().contains("talla:")) {
                                            String size = salida.getName().replace("talla:", "");
                                            sizes.add(size.trim());
                                            if (salida.getName().equals(item.getName())) {
                                                sizeOne = size.trim();
                                            }
                                            if (sizeOne.isEmpty()) {
                                                sizeOne = size.trim();
                                            }
                                        } else if (salida.getName().contains("TALLA:")) {
                                            String size = salida.getName().replace("TALLA:", "");
                                            sizes.add(size.trim());
                                            if (salida.getName().equals(item.getName())) {
                                                sizeOne = size.trim();
                                            }
                                            if (sizeOne.isEmpty()) {
                                                sizeOne = size.trim();
                                            }
                                        } else if (salida.getName().contains("GIFT CARD")) {
                                            String size = salida.getName().replace("GIFT CARD", "");
                                            sizes.add(size.trim());
                                            if (salida.getName().equals(item.getName())) {
                                                sizeOne = size.trim();
                                            }
                                            if (sizeOne.isEmpty()) {
                                                sizeOne = size.trim();
                                            }
                                        }

                                    }

                                }else {
                                    // Unavailable sizes still appear in the grid, so they can be
                                    // drawn disabled through setExistencia.
                                    if (salida.getTalla() != null) {
                                        String size = salida.getTalla().get(0);
                                        sizes.add(size.trim());
                                        sizeDeshabilitar.add(size.trim());
                                    } else if (salida.getName().contains("Talla:")) {
                                        String size = salida.getName().replace("Talla:", "");
                                        sizes.add(size.trim());
                                        sizeDeshabilitar.add(size.trim());
                                    } else if (salida.getName().contains("talla:")) {
                                        String size = salida.getName().replace("talla:", "");
                                        sizes.add(size.trim());
                                        sizeDeshabilitar.add(size.trim());
                                    } else if (salida.getName().contains("TALLA:")) {
                                        String size = salida.getName().replace("TALLA:", "");
                                        sizes.add(size.trim());
                                        sizeDeshabilitar.add(size.trim());
                                    }
                                }
                            }
                        }else {
                            // This branch handles the no-color case and uses the same label
                            // extraction as the color branch.
                            if (salida.getSellers().get(0).getCommertialOffer().getIsAvailable()){
                                if (item != null){

                                    if (salida.getTalla() != null) {
                                        String size = salida.getTalla().get(0);
                                        sizes.add(size.trim());
                                        if (salida.getTalla().equals(item.getTalla())) {
                                            sizeOne = size.trim();
                                        }
                                        if (sizeOne.isEmpty()) {
                                            sizeOne = size.trim();
                                        }
                                    } else if (salida.getName().contains("Talla:")) {
                                        String size = salida.getName().replace("Talla:", "");
                                        sizes.add(size.trim());
                                        if (salida.getName().equals(item.getName())) {
                                            sizeOne = size.trim();
                                        }
                                        if (sizeOne.isEmpty()) {
                                            sizeOne = size.trim();
                                        }
                                    } else if (salida.getName().contains("talla:")) {
                                        String size = salida.getName().replace("talla:", "");
                                        sizes.add(size.trim());
                                        if (salida.getName().equals(item.getName())) {
                                            sizeOne = size.trim();
                                        }
                                        if (sizeOne.isEmpty()) {
                                            sizeOne = size.trim();
                                        }
                                    } else if (salida.getName().contains("TALLA:")) {
                                        String size = salida.getName().replace("TALLA:", "");
                                        sizes.add(size.trim());
                                        if (salida.getName().equals(item.getName())) {
                                            sizeOne = size.trim();
                                        }
                                        if (sizeOne.isEmpty()) {
                                            sizeOne = size.trim();
                                        }
                                    } else if (salida.getName().contains("GIFT CARD")) {
                                        String size = salida.getName().replace("GIFT CARD", "");
                                        sizes.add(size.trim());
                                        if (salida.getName().equals(item.getName())) {
                                            sizeOne = size.trim();
                                        }
                                        if (sizeOne.isEmpty()) {
                                            sizeOne = size.trim();
                                        }
                                    }

                                }

                            }else {
                                if (salida.getTalla() != null) {
                                    String size = salida.getTalla().get(0);
                                    sizes.add(size.trim());
                                    sizeDeshabilitar.add(size.trim());
                                } else if (salida.getName().contains("Talla:")) {
                                    String size = salida.getName().replace("Talla:", "");
                                    sizes.add(size.trim());
                                    sizeDeshabilitar.add(size.trim());
                                } else if (salida.getName().contains("talla:")) {
                                    String size = salida.getName().replace("talla:", "");
                                    sizes.add(size.trim());
                                    sizeDeshabilitar.add(size.trim());
                                } else if (salida.getName().contains("TALLA:")) {
                                    String size = salida.getName().replace("TALLA:", "");
                                    sizes.add(size.trim());
                                    sizeDeshabilitar.add(size.trim());
                                }
                            }
                        }

                    }
                    // Scans the labels in order. For each label it checks lists 1 to 5, and the
                    // first list that holds that label sets sizeType, after which the scan stops.
                    // sizeType is never reset to 0 here, so a type found in an earlier call stays
                    // in force.
                    for (String salida1:sizes) {
                        for (String salida2 : sizeListType1) {
                            if (salida1.equals(salida2)) {
                                sizeType = 1;
                                break;
                            }
                        }
                        if (sizeType != 0) {
                            break;
                        }
                        for (String salida2 : sizeListType2) {
                            if (salida1.equals(salida2)) {
                                sizeType = 2;
                                break;
                            }
                        }

                        if (sizeType != 0) {
                            break;
                        }
                        for (String salida2 : sizeListType3) {
                            if (salida1.equals(salida2)) {
                                sizeType = 3;
                                break;
                            }
                        }
                        if (sizeType != 0) {
                            break;
                        }
                        for (String salida2 : sizeListType4) {
                            if (salida1.equals(salida2)) {
                                sizeType = 4;
                                break;
                            }
                        }
                        if (sizeType != 0) {
                            break;
                        }
                        for (String salida2 : sizeListType5) {
                            if (salida1.equals(salida2)) {
                                sizeType = 5;
                                break;
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {

                    // Keeps only labels that appear among the sku specification values, visiting
                    // specs in order and labels in sizes order within each spec. sizes is replaced
                    // only when at least one label matched, so a product with no matches keeps its
                    // raw labels.
                    List<String> salidaNew = new ArrayList<>();
                    salidaNew.clear();
                    for (SkuSpecification desc:product.getSkuSpecifications()) {
                        for (String s : sizes){
                            for (Value val:desc.getValues()) {
                                if (val.getName().equals(s)){
                                    salidaNew.add(s);
                                }
                            }

                        }
                    }
                    if (salidaNew.size() > 0){

                        sizes.clear();
                        sizes.addAll(salidaNew);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Sizes that are available
                List<String> newSizesAux = new ArrayList<>();

                // The available labels are taken before sorting, so their order follows the items.
                // removeAll drops every occurrence of an unavailable label.
                newSizesAux.addAll(sizes);

                if (sizeDeshabilitar.size() > 0){
                    newSizesAux.removeAll(sizeDeshabilitar);
                }
                // When every label parses as an int they are sorted numerically, for example
                // ["32","28","30"] becomes 28, 30, 32. The first non-integer label throws
                // NumberFormatException, which moves to the letter or decimal ordering in the
                // catch.
                try {
                    List<Integer> integerSize = new ArrayList<>();
                    for (int i = 0; i < sizes.size(); i++) {
                        integerSize.add(Integer.parseInt(sizes.get(i)));
                    }

                    Collections.sort(integerSize);
                    sizes.clear();
                    for (int i = 0; i < integerSize.size(); i++) {
                        sizes.add(Integer.toString(integerSize.get(i)));

                    }
                }catch (Exception e) {

                    // The test is a substring test on the first label only. Single letters such as
                    // S, M, L and G are in it, so most letter labels take this path.
                    if (sizes.size()>0){
                        if (sizes.get(0).toUpperCase().contains("XS") ||
                                sizes.get(0).toUpperCase().contains("XCH") ||
                                sizes.get(0).toUpperCase().contains("ECH") ||
                                sizes.get(0).toUpperCase().contains("S") ||
                                sizes.get(0).toUpperCase().contains("CH") ||
                                sizes.get(0).toUpperCase().contains("M") ||
                                sizes.get(0).toUpperCase().contains("L") ||
                                sizes.get(0).toUpperCase().contains("G") ||
                                sizes.get(0).toUpperCase().contains("XL") ||
                                sizes.get(0).toUpperCase().contains("XG") ||
                                sizes.get(0).toUpperCase().contains("EG") ||
                                sizes.get(0).toUpperCase().contains("XXL") ||
                                sizes.get(0).toUpperCase().contains("XXG") ||
                                sizes.get(0).toUpperCase().contains("XXXL") ||
                                sizes.get(0).toUpperCase().contains("XXXG") ||
                                sizes.get(0).toUpperCase().contains("4XL") ||
                                sizes.get(0).toUpperCase().contains("4XG") ||
                                sizes.get(0).toUpperCase().contains("5XL") ||
                                sizes.get(0).toUpperCase().contains("5XG") ||
                                sizes.get(0).toUpperCase().contains("6XL") ||
                                sizes.get(0).toUpperCase().contains("6XG") ||
                                sizes.get(0).toUpperCase().contains("7XL") ||
                                sizes.get(0).toUpperCase().contains("7XG") ||
                                sizes.get(0).toUpperCase().contains("0-3M") ||
                                sizes.get(0).toUpperCase().contains("3-6M") ||
                                sizes.get(0).toUpperCase().contains("6-9M") ||
                                sizes.get(0).toUpperCase().contains("12M") ||
                                sizes.get(0).toUpperCase().contains("18M") ||
                                sizes.get(0).toUpperCase().contains("2T") ||
                                sizes.get(0).toUpperCase().contains("3T") )
                        {
                            //Talla primero XS a más grande
                            List<String> sizes1 = new ArrayList<>();
                            // sizes is rebuilt as the fixed order filtered to the labels present,
                            // so [L, S, M] becomes [S, M, L]. Labels missing from the fixed order
                            // are dropped.
                            sizes1.addAll(sizes);
                            sizes.clear();
                            String[] arr = {"XS", "XCH", "ECH", "S", "M", "L", "G", "XL", "EG", "XG", "XXL", "XXG", "XXXL", "XXXG", "4XL", "4XG", "5XL", "5XG", "6XL", "6XG", "7XL", "7XG",  "0-3M", "3-6M", "6-9M",  "12M", "18M", "2T", "3T"};
                            sizes.addAll(Arrays.asList(arr));
                            List<String> a = new ArrayList<>();

                            for (int i=0; i<sizes.size(); i++)
                            {
                                if(!sizes1.contains(sizes.get(i)))
                                {
                                    a.add(sizes.get(i));
                                }
                            }
                            sizes.removeAll(a);
                        }
                        else
                        {
                            // Labels of the first kind with "/" or "x" keep their current order.
                            if (sizes.get(0).contains("/"))
                            {
                                List<String> sizes1 = new ArrayList<>();
                                sizes1.addAll(sizes);

                            }else if (sizes.get(0).contains("x")){
                                List<String> sizes1 = new ArrayList<>();
                                sizes1.addAll(sizes);

                            }
                            else
                            {
                                //Talla primero XS a más grande
                                String[] arr = {"XS", "XCH", "ECH", "S", "18M", "M", "L", "G", "EG", "XL", "XG", "XXL", "XXG", "XXXL", "XXXG", "4XL", "4XG", "5XL", "5XG", "6XL", "6XG", "7XL", "7XG",  "0-3M", "3-6M", "6-9M",  "12M", "18M", "2T", "3T"};
                                // Removes the letter labels, then sorts the rest as doubles. An
                                // exception thrown here goes to the outer catch and skips the
                                // remaining steps.
                                sizes.removeAll(Arrays.asList(arr));

                                //Luego talla numerica menor a mayo
                                List<Double> integerSize = new ArrayList<>();
                                for (int i = 0; i < sizes.size(); i++) {
                                    integerSize.add(Double.parseDouble(sizes.get(i)));
                                }

                                Collections.sort(integerSize);
                                sizes.clear();
                                for (int i = 0; i < integerSize.size(); i++) {
                                    // Doubles are printed with ".0" removed, so 8.0 becomes "8"
                                    // and 7.5 stays "7.5".
                                    sizes.add((Double.valueOf(integerSize.get(i))).toString().replace(".0",""));

                                }
                                // When nothing numeric is left, the available labels are shown
                                // unsorted instead.
                                if(sizes.size() == 0) {
                                    sizes.addAll(newSizesAux);
                                }
                            }
                        }
                    }
                }



                // updateSizeList builds a new adapter, so the selection and the available sizes
                // can only be applied after it. When updateSizeList skipped an empty list, they go
                // to the previous adapter.
                updateSizeList(sizes);

                if (mAdapterSize != null) {
                    mAdapterSize.setSelection(sizeOne);

                    mAdapterSize.setExistencia(newSizesAux);
                }

                // With no available size the add button and the evmerex_button are hidden, the
                // plural "no sizes" text is shown, and the attribute block is anchored below that
                // text.
                if (!(newSizesAux.size() > 0)){
                    buttonAddToCart.setVisibility(View.GONE);
                    evmerex_button.setVisibility(View.GONE);
                    tallaDisponible.setVisibility(View.VISIBLE);
                    String txtTemp = "Talla no disponible";
                    if (!( newSizesAux.size() > 0)){
                        txtTemp = txtTemp.replace("Talla no disponible", "Tallas no disponibles");
                    }
                    tallaDisponible.setText(txtTemp);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) llAttributes.getLayoutParams();
                    layoutParams.topToBottom = R.id.tallDisponible;
                    llAttributes.setLayoutParams(layoutParams);

                }else {
                    tallaDisponible.setVisibility(View.GONE);
                    // Each pass overwrites the visibility, so the last available label decides it.
                    // Its button is hidden when that label contains "/" or the product is a gift
                    // card.
                    for ( int i = 0; newSizesAux.size()>i ; i++ ) {
                        if (newSizesAux.get(i).contains("/")){
                            evmerex_button.setVisibility(View.GONE);
                        }else if (product.getProductName().equalsIgnoreCase("gift card")){
                            evmerex_button.setVisibility(View.GONE);
                        }else{
                            evmerex_button.setVisibility(View.VISIBLE);
                        }
                    }

                    // The attribute block is re-anchored below the evmerex_button whenever sizes
                    // are available.
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) llAttributes.getLayoutParams();
                    layoutParams.topToBottom = R.id.btnEvmerex;
                    llAttributes.setLayoutParams(layoutParams);
                }

                try {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        public void run() {

                        }
                    }, 500);
                } catch (Exception e) {
                    Log.e("ProductDetailActivity", e.toString());
                }
            } catch (Exception e) {
                // Any exception from the steps above only logs its message.
                Log.e("ProductDetailActivity", e.getMessage());
            }
        } else {
            // The no-selection layout: the text follows the flag, add-to-cart and store buttons
            // are hidden, and the attributes move below the text.
            if (sizeOneAvailable){
                tallaDisponible.setVisibility(View.GONE);
            }else {
                tallaDisponible.setVisibility(View.VISIBLE);
                evmerex_button.setVisibility(View.GONE);
            }
            buttonAddToCart.setVisibility(View.GONE);
            buttonFindStore.setVisibility(View.GONE);
            buttonCheckAvailability.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) llAttributes.getLayoutParams();
            layoutParams.topToBottom = R.id.tallDisponible;
            llAttributes.setLayoutParams(layoutParams);

        }
    }


    /****************************************************
     * *** CALLBACK FUNCTIONS
     * *****************************************************/

    @Override
    public void success(String apiName, String fuctionCalled, Object object) {
        // Each case casts the body to the type its endpoint returns. The switch key must equal the
        // name string passed to callRetrofit, so renaming one side stops that reply from being
        // handled.
        Response response = (Response) object;


        switch (fuctionCalled) {
            case "getProductById":
                // Unfreezes before the content is shown, so the screen is usable even when the
                // list turns out empty.
                myTools.unFreezeScreen(ProductDetailActivity.this, progressBar);

                productInfoLayout.setVisibility(View.VISIBLE);

                List<Product> productsList = (List<Product>) response.body();
                // An empty list shows the "not available" toast and leaves the screen.
                if (productsList.isEmpty()){
                    StyleableToast.makeText(this, "Producto no disponible por el momento.", R.style.mytoast_error).show();
                    ProductDetailActivity.this.onBackPressed();
                }else{
                    product = productsList.get(0);

                    if(product != null) {
                        // The description is HTML. It is parsed and then shown as plain text with
                        // one fixed word upper-cased.
                        Spanned spanned = Html.fromHtml(product.getDescription());
                        tvDescription.setText(spanned.toString().replace("Guess", "GUESS"));

                        // index becomes the position of the first available item, of the chosen
                        // color when one is set. With availability [false, true, true] the result
                        // is 1. When nothing is available, index keeps its previous value.
                        int countTemp = 0;
                        for (Item count :product.getItems()) {
                            if (colorSelect != null){
                                if (count.getSellers().get(0).getCommertialOffer().getIsAvailable()){
                                    if (count.getColor().get(0).toUpperCase().equals(colorSelect.getName().toUpperCase())) {
                                        index = countTemp;
                                        break;
                                    }
                                }
                            }else {
                                if (count.getSellers().get(0).getCommertialOffer().getIsAvailable()){
                                    index = countTemp;
                                    break;
                                }
                            }
                            countTemp +=1;
                        }

                        // The first fill assumes the chosen item is available. The size collection
                        // inside fillProductInfo then corrects the buttons.
                        fillProductInfo(true);
                    }
                    // Suggestions use the product's first category, so a product without
                    // categories throws here.
                    makeSuggestion(productsList.get(0).getCategories().get(0));
                }

                if (GeneralManager.getInstance().getUser() != null) {
                    analyticsManager.screen_view(screen_name, "logged");
                } else {
                    analyticsManager.screen_view(screen_name, "not logged");
                }

                // Screen and product-view analytics run even when the list was empty, and then
                // product may be null.
                analyticsManager.logProductDetail(true, product);
                analyticsManager.logProductDetail(false, product);
                analyticsManager.selectItem(product, true);
                try{
                    Emarsys.getPredict().trackItemView(product.getProductId());
                }catch (Exception e){

                }

                break;

            case "getProductByProductReference":
                //Stop progress bar animation.
                myTools.unFreezeScreen(this, progressBar);
                List<Product> products = (List<Product>) response.body();
                // A single product means there is no alternative to offer, so the color list
                // changes only when more than one product shares the reference.
                if (products !=null && !products.isEmpty()) {
                    if (products.size() >1) {
                        productsWithSameProductReferenceList = products;
                        try {

                            updateColorList(generalManager.getmColors());
                        } catch (Exception e) {
                        }
                    }
                }
                break;

            case "getCompleteYL":
                List<Product> suggessions = (List<Product>) response.body();
                // The carousel shows only with a non-empty reply. Any other reply hides the
                // carousel and its title.
                if (suggessions != null && !suggessions.isEmpty() && suggessions.size() > 0 ) {
                    analyticsManager.viewCarrouselPDP(suggessions);
                    // Each tap in the carousel comes back to onSelection(Product).
                    ProductSearchRecyclerViewAdapter suggestionsAdapter = new ProductSearchRecyclerViewAdapter(suggessions, this, this, this, generalManager, true, this, this);
                    suggestionsAdapter.setAllSingles(true);
                    list_suggestions.setAdapter(suggestionsAdapter);
                    list_suggestions.setVisibility(View.VISIBLE);
                    textSuggestions.setVisibility(View.VISIBLE);
                    textPlaceholder.setVisibility(View.VISIBLE);
                }else {
                    list_suggestions.setVisibility(View.GONE);
                    textSuggestions.setVisibility(View.INVISIBLE);
                    textPlaceholder.setVisibility(View.GONE);
                }
                break;

            case "createOrder":
                Order orderId = (Order) response.body();
                // The new order form id is saved both in shared preferences under "orderId" and in
                // the manager, along with the item count as a string.
                GeneralManager.saveObjectToSharedPreference(this, "orderId", orderId.getOrderFormId());
                generalManager.setOrderId(orderId.getOrderFormId());
                generalManager.setOrderNumItems(orderId.getItems().size() + "");

                generalManager.setOrder(orderId);

                    // Re-enters the add flow, which now finds an order id and adds the item.
                    addItemToOrder();

                break;

            case "getReviewsByProduct":
                ResponseGetReviewsByProduct responseGetReviewsByProduct = (ResponseGetReviewsByProduct) response.body();
                if (responseGetReviewsByProduct != null &&
                        responseGetReviewsByProduct != null && !responseGetReviewsByProduct.getReviews().isEmpty()) {
                    Review tempReviewExample = responseGetReviewsByProduct.getReviews().get(0);
                    Log.d("ProductReviews", tempReviewExample.getMessage());
                }
                break;

            case "getReviewAverageByProduct":
                // A null count shows "0 reseñas". A count of 1 uses the singular, and larger
                // counts use "n reseñas", for example "7 reseñas". Any exception, such as a null
                // body, resets the count and the average to zero without touching the stars.
                try {

                    ReviewAverage reviewAverageResponse = (ReviewAverage) response.body();
                    if (reviewAverageResponse.getReviews() == null || reviewAverageResponse.getReviews() == 0) {
                        //No reviews found
                        textNumberRatings.setText("0 reseñas");
                        numberOfRatings = 0;
                        averageRating = 0f;
                        updateStars(0f);

                    } else if (reviewAverageResponse.getReviews() == 1) {
                        //Write Review found number
                        textNumberRatings.setText("1 reseña");
                        numberOfRatings = 1;
                        updateStars(reviewAverageResponse.getAverage());

                        averageRating = reviewAverageResponse.getAverage();
                    } else {
                        //Multiple reviews found
                        textNumberRatings.setText(reviewAverageResponse.getReviews() + " reseñas");
                        numberOfRatings = reviewAverageResponse.getReviews();
                        updateStars(reviewAverageResponse.getAverage());

                        averageRating = reviewAverageResponse.getAverage();
                    }
                } catch (Exception e) {
                    //Set to 0
                    numberOfRatings = 0;
                    averageRating = 0f;
                    textNumberRatings.setText("0 reseñas");
                    textRating.setText("0");
                }
                break;

            case "updateWishlist":
                Document document = (Document) response.body();
                // Reloads the wishlist into the shared favorites view model after the update.
                generalManager.getWishlist().refreshWishlist(this, generalManager.getFavViewModel());

                analyticsManager.logAddProductoToWishlistOrBag(true, product, false, false);
                analyticsManager.logAddProductoToWishlistOrBag(false, product, false, false);

                break;

            case "addItemsToOrder":

                try{
                    // Updates the bag count and the stored order from the reply. A failure here is
                    // ignored so the confirmation screen still opens.
                    Order order = (Order) response.body();
                    generalManager.setOrderNumItems(order.getItems().size() + "");
                    generalManager.setOrder(order);
                }catch (Exception e){

                }
                myTools.unFreezeScreen(ProductDetailActivity.this, progressBar);
                try {
                    // Opens the add-to-bag confirmation for a result. onActivityResult closes this
                    // screen when that result comes back with the matching code.
                    myTools.activity_to_activity_StartActivityForResult(this, AddToBagActivity.class, AddToBagActivity.REQUEST_CODE_ADDTOBAG);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                analyticsManager.logAddProductoToWishlistOrBag(true, product, true, false);
                analyticsManager.logAddProductoToWishlistOrBag(false, product, true, false);

                break;
        }
    }

    @Override
    public void error(String apiName, String methodName, Object o, String e) {

        // Product, suggestion and review errors are silent. Order errors unfreeze the screen, show
        // a generic toast and log through analytics. Any other method name shows the toast and
        // logs.
        switch (methodName) {
            case "getProductById":
                break;
            case "getCompleteYL":
                break;
            case "createOrder":
                myTools.unFreezeScreen(ProductDetailActivity.this, progressBar);
                StyleableToast.makeText(this, "Error", R.style.mytoast_error).show();
                analyticsManager.logErrorMesage(e,"Detalle de Producto");
                break;
            case "addItemsToOrder":
                myTools.unFreezeScreen(ProductDetailActivity.this, progressBar);
                StyleableToast.makeText(this, "Error", R.style.mytoast_error).show();
                analyticsManager.logErrorMesage(e,"Detalle de Producto");
                break;
            case "getReviewAverageByProduct":
                break;
            case "getReviewsByProduct":
                break;
            default:
                StyleableToast.makeText(this, "Error", R.style.mytoast_error).show();
                analyticsManager.logErrorMesage(e,"Detalle de Producto");
                break;
        }
    }

    @Override
    public void failure(String apiName, String methodName, String e) {

        // Like error, but the toast shows the failure message. The product and order failures also
        // unfreeze the screen.
        switch (methodName) {
            case "getProductById":
                myTools.unFreezeScreen(ProductDetailActivity.this, progressBar);
                StyleableToast.makeText(this, e, R.style.mytoast_error).show();
                break;
            case "getCompleteYL":
                break;
            case "createOrder":
                myTools.unFreezeScreen(ProductDetailActivity.this, progressBar);
                StyleableToast.makeText(this, e, R.style.mytoast_error).show();
                break;
            case "addItemsToOrder":
                myTools.unFreezeScreen(ProductDetailActivity.this, progressBar);
                StyleableToast.makeText(this, e, R.style.mytoast_error).show();
                break;
            case "getReviewAverageByProduct":
                break;
            case "getReviewsByProduct":
                break;
            default:
                StyleableToast.makeText(this, e, R.style.mytoast_error).show();
                break;
        }
    }

    @Override
    public void onTransitionStart(Transition transition) {

    }


    @Override
    public void onTransitionEnd(Transition transition) {
        // The drawer state flips at the end of each transition.
        isProductDetailShowing = !isProductDetailShowing;
    }

    @Override
    public void onTransitionCancel(Transition transition) {

    }

    @Override
    public void onTransitionPause(Transition transition) {

    }

    @Override
    public void onTransitionResume(Transition transition) {

    }

    @Override
    public void onSelection(Integer position) {
        // Opens the gallery at the tapped image. The item id defaults to the first item and is
        // replaced by the first item of the chosen color when one is set.
        Bundle bundle = new Bundle();
        bundle.putString("productId", product.getProductId());
        bundle.putInt("position", position);
        bundle.putString("productIdSelected", product.getItems().get(0).getItemID());

        if (colorSelect != null){
            for (int i = 0 ; i < product.getItems().size(); i++){
                if (product.getItems().get(i).getColor().get(0).toUpperCase().equals(colorSelect.getName().toUpperCase())){
                    bundle.putString("productIdSelected", product.getItems().get(i).getItemID());
                    break;
                }
            }
        }
        myTools.activity_to_activity_notFinished_bundle(ProductDetailActivity.this, ProductGalleryActivity.class, bundle);
    }

    @Override
    public void onSelection(String size, Boolean selected, Integer position) {
        boolean temp = false;
        // Counts items until one's size label matches the tapped size. With a color chosen, items
        // of other colors are still counted, so the count is a position in the full item list. For
        // labels [S, M, L] and "M" the count is 1. When nothing matches, the count equals the item
        // total, which addItemToOrder rejects.
        if (selected == true) {
            int valueSize = 0;
            for (Item product1: product.getItems()) {
                if (colorSelect != null){
                    if (product1.getColor().get(0).toUpperCase().equals(colorSelect.getName().toUpperCase())){
                        String nameSize = "";
                        if (product1.getTalla() != null) {
                            nameSize = product1.getTalla().get(0);
                        } else if (product1.getName().contains("Talla:")) {
                            nameSize = product1.getName().replace("Talla:", "");
                        } else if (product1.getName().contains("talla:")) {
                            nameSize = product1.getName().replace("talla:", "");
                        } else if (product1.getName().contains("TALLA:")) {
                            nameSize = product1.getName().replace("TALLA:", "");
                        } else if (product1.getName().contains("GIFT CARD")) {
                            nameSize = product1.getName().replace("GIFT CARD", "");
                        }
                        // Spaces are removed before the case-insensitive compare, so " M" from
                        // "Talla: M" matches "M".
                        nameSize = nameSize.replace(" ", "");
                        if (nameSize.equalsIgnoreCase(size)){
                            break;
                        }
                    }

                }else {
                    String nameSize = "";
                    if (product1.getTalla() != null) {
                        nameSize = product1.getTalla().get(0);
                    } else if (product1.getName().contains("Talla:")) {
                        nameSize = product1.getName().replace("Talla:", "");
                    } else if (product1.getName().contains("talla:")) {
                        nameSize = product1.getName().replace("talla:", "");
                    } else if (product1.getName().contains("TALLA:")) {
                        nameSize = product1.getName().replace("TALLA:", "");
                    } else if (product1.getName().contains("GIFT CARD")) {
                        nameSize = product1.getName().replace("GIFT CARD", "");
                    }
                    nameSize = nameSize.replace(" ", "");
                    if (nameSize.equalsIgnoreCase(size)){
                        break;
                    }
                }
                valueSize++;
            }

            index = valueSize;
            tallaDisponible.setVisibility(View.GONE);
            evmerex_button.setVisibility(View.VISIBLE);
            buttonAddToCart.setVisibility(View.VISIBLE);
            temp= true;
        }
        else{
            // Deselecting clears the choice with -1, hides the add and evmerex buttons, and moves
            // the attributes below the availability text.
            index = -1;
            tallaDisponible.setVisibility(View.VISIBLE);
            evmerex_button.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) llAttributes.getLayoutParams();
            layoutParams.topToBottom = R.id.tallDisponible;
            llAttributes.setLayoutParams(layoutParams);

            buttonAddToCart.setVisibility(View.GONE);
        }
        // The adapter gets the tapped label back as its selection, for a tap and an untap alike.
        mAdapterSize.setSelection(size);

        if (carrousel != null && carrousel.contains("product")){
            analyticsManager.logSelectAttribute(product,"1", size, true);

        }

        if (carrousel == null){
            try{
                analyticsManager.logSelectAttribute(product,"1", size, false);
            }catch (Exception e){

            }
        }

        // Only refreshes the detail when no color is chosen. With a color, the color callback
        // refreshes it.
        if (colorSelect == null){
            fillProductInfo(temp);
        }


    }


    @Override
    public void onColorSelection(Integer position) {
        // Opens a new detail screen for the product at that position among those sharing the
        // reference. A bad position is ignored.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("productId", productsWithSameProductReferenceList.get(position).getProductId());
            myTools.activity_to_activity_bundle(ProductDetailActivity.this, ProductDetailActivity.class, bundle);
        } catch (Exception e) {

        }

    }


    public void updateBolsa(GeneralManager o) {
        // Shows the manager's current item count on the bag badge.
        buttonCartNotificationDotText.setText(generalManager.getOrderNumItems());
    }

    @Override
    protected void onResume() {
        // The badge shows only for a non-empty count other than "0". The evmerex configuration is
        // rebuilt on every resume with the product id and either the user's email or
        // "AnonymousUser".
        super.onResume();
        if (!generalManager.getOrderNumItems().isEmpty() && !generalManager.getOrderNumItems().equals("0")) {
            buttonCartNotificationDot.setVisibility(View.VISIBLE);
            buttonCartNotificationDotText.setText(generalManager.getOrderNumItems());
        } else {
            buttonCartNotificationDot.setVisibility(View.GONE);
        }


        //EVMEREX button assembly
        evmerex_button.setVisibility(View.VISIBLE);
        evmerex_config = new EvmerexButtonConfiguration();
        evmerex_config.setProductId(productId);
        if(generalManager.getUser() == null) {
            evmerex_config.setUser("AnonymousUser");
        }
        else {
            evmerex_config.setUser(generalManager.getUser().getEmail());
        }
        evmerex_button.initialize(evmerex_config);
    }


    public void addProductToWishlist() {
    }
    @Override
    public void onSelection(Product product) {

        // A suggestion tap logs the product currently shown, then opens the tapped product in a
        // new detail screen.
        analyticsManager.selectItem(this.product, true);
        Bundle bundle = new Bundle();
        bundle.putString("productId", product.getProductId());
        myTools.activity_to_activity_bundle(ProductDetailActivity.this, ProductDetailActivity.class, bundle);

    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // The picker built here allows only today through 180 days ahead.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener listener = (view, year1, month1, dayOfMonth) -> {
            view.updateDate(year1, month1, dayOfMonth);
        };

        DatePickerDialog _picker = new DatePickerDialog(this,
                android.R.style.Widget_Material_DatePicker,
                listener,
                year, month, day);
        _picker.getDatePicker().setMinDate(c.getTimeInMillis());
        c.add(Calendar.DAY_OF_MONTH, 180);
        _picker.getDatePicker().setMaxDate(c.getTimeInMillis());
        return super.onCreateDialog(id);
    }

    /**
     * Month arguments are 0-based as in Calendar. A defaultDate month is therefore reduced by one,
     * so 3 becomes 2. Without a default, today is used. The two flags pass through as "limit" and
     * "limitPast".
     */
    public void showDate(final FragmentManager selLocationFragmentManager, DatePickerDialog.OnDateSetListener function, AVLoadingIndicatorView activity, DefaultDate defaultDate, Boolean minDate, Boolean maxDate) {
        DialogFragment newFragmentOriginStop = new DataPickerFragment();
        Calendar c = Calendar.getInstance();

        if (defaultDate == null) {
            Bundle args = new Bundle();
            args.putInt("year", c.get(Calendar.YEAR));
            args.putInt("month", c.get(Calendar.MONTH));
            args.putInt("day", c.get(Calendar.DAY_OF_MONTH));
            args.putBoolean("limit",minDate);
            args.putBoolean("limitPast",maxDate);

            newFragmentOriginStop.setArguments(args);
            ((DataPickerFragment) newFragmentOriginStop).isCalendarByGiftcar(true);
            ((DataPickerFragment) newFragmentOriginStop).setCallBack(function, activity);
        } else {
            Bundle args = new Bundle();
            args.putInt("year", defaultDate.getYear());
            args.putInt("month", defaultDate.getMonth() - 1);
            args.putInt("day", defaultDate.getDay());
            args.putBoolean("limit",minDate);
            args.putBoolean("limitPast",maxDate);

            newFragmentOriginStop.setArguments(args);
            ((DataPickerFragment) newFragmentOriginStop).isCalendarByGiftcar(true);
            ((DataPickerFragment) newFragmentOriginStop).setCallBack(function, activity);
        }

        newFragmentOriginStop.show(selLocationFragmentManager, "Date Picker");
    }

    Dialog dialogGiftcard;
    private void addTocartGiftCard(){
        // The gift-card dialog. Continue with "yes" adds only after validateGiftCard passes. "No"
        // clears the attachments and adds. With neither box ticked, the prompt to choose is shown.
        Dialog fbDialogue = new Dialog(this);
        giftcardBinding = DialogPresentGiftcardBinding.inflate(getLayoutInflater());
        RelativeLayout root = giftcardBinding.getRoot();
        dialogGiftcard = fbDialogue;
        fbDialogue.setContentView(root);
        dialogGiftcard.setCancelable(true);

        giftcardBinding.btnContinuar.setOnClickListener(v -> {
            if (giftcardBinding.cbSI.isChecked()){
                if(validateGiftCard()){
                    dialogGiftcard.setCancelable(true);
                    dialogGiftcard.dismiss();
                    addItemToOrderCart();

                }

            }else if(giftcardBinding.cbNO.isChecked()){
                // Clears attachments so a card sent without the gift form carries no stored
                // recipient data.
                GeneralManager.getInstance().saveAttachments(null);
                dialogGiftcard.setCancelable(true);
                dialogGiftcard.dismiss();

                addItemToOrderCart();
            }else {
                giftcardBinding.forceSelect.setVisibility(View.VISIBLE);
            }
        });

        // The activity is the checked listener, so onCheckedChanged keeps the two boxes exclusive.
        giftcardBinding.cbSI.setOnCheckedChangeListener(this);
        giftcardBinding.cbNO.setOnCheckedChangeListener(this);

        // Focusing the date field opens the picker. The chosen date is written as a zero-padded
        // day, two-digit month and year, so day 5 and monthOfYear 0 give "05/01/" followed by the
        // year.
        giftcardBinding.tietDateSend.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == true) {
                        showDate(getSupportFragmentManager(), (view, year, monthOfYear, dayOfMonth) -> {
                            String temp = String.valueOf(dayOfMonth);
                            if (temp.length() == 1) {
                                temp = "0" + temp;
                            }
                            giftcardBinding.tietDateSend.setText(temp + "/" + switchMonth(monthOfYear) + "/" + changeYear(year));
                            giftcardBinding.tietDateSend.clearFocus();
                            try{
                                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                View currentFocus = getCurrentFocus();
                                if (currentFocus != null) {
                                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                                }

                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }, null, null, true, true);


                }
            }
        });
        // The transparent window lets the layout's own background shape show. setCancelable(false)
        // overrides the earlier true, so the dialog closes only through its buttons.
        dialogGiftcard.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogGiftcard.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        dialogGiftcard.setCancelable(false);
        dialogGiftcard.show();

    }
    /**
     * Checks the fields in order and stops at the first failure, marking only that field. The
     * order is name, alias, email (present and well formed), confirmation (present and matching),
     * message, date. On success, the form is stored in the manager as one "GiftCard" attachment.
     */
    public boolean validateGiftCard(){


        if (giftcardBinding.tietNameSend.getText().toString().isEmpty()) {
            giftcardBinding.tietNameSend.setError("Campo Obligatorio");
            return false;
        } else if (giftcardBinding.tietAlias.getText().toString().isEmpty()) {
            giftcardBinding.tietAlias.setError("Campo Obligatorio");
            return false;

        } else if (giftcardBinding.tietEmailSend.getText().toString().isEmpty()) {
            giftcardBinding.tietEmailSend.setError("Campo Obligatorio");
            return false;

        } else if (!MyTools.validateEmail(giftcardBinding.tietEmailSend.getText().toString())) {
            giftcardBinding.tietEmailSend.setError("Coloque un correo valido");
            return false;

        } else if (!giftcardBinding.tietConfirmarEmail.getText().toString().equals(giftcardBinding.tietEmailSend.getText().toString())) {
            giftcardBinding.tietConfirmarEmail.setError("Campo Obligatorio");
            return false;
        } else if (giftcardBinding.tietMessage.getText().toString().isEmpty()) {
            giftcardBinding.tietMessage.setError("Campo Obligatorio");
            return false;
        }else if (giftcardBinding.tietDateSend.getText().toString().isEmpty()) {
            giftcardBinding.tietDateSend.setError("Campo Obligatorio");
            return false;
        }
        ContentAttachments contentAttachments = new ContentAttachments(giftcardBinding.tietAlias.getText().toString(),
                giftcardBinding.tietConfirmarEmail.getText().toString(),
                giftcardBinding.tietEmailSend.getText().toString(),
                giftcardBinding.tietDateSend.getText().toString(),
                giftcardBinding.tietMessage.getText().toString(),
                giftcardBinding.tietNameSend.getText().toString());
        Attachments attachments = new Attachments("GiftCard", contentAttachments);
        List<Attachments> list = new ArrayList<>();
        list.add(attachments);
        // addItemToOrderCart sends this list with the order item through getListAttachments.
        GeneralManager.getInstance().saveAttachments(list);
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {


        // Ticking one box unticks the other. That untick re-enters this method with isChecked
        // false, which hides the data panel on cbSI's side.
        switch (compoundButton.getId()) {
            case R.id.cbSI:
                if (isChecked) {
                    giftcardBinding.cbNO.setChecked(false);
                    giftcardBinding.LLDataPresent.setVisibility(View.VISIBLE);
                    giftcardBinding.forceSelect.setVisibility(View.GONE);
                } else {
                    giftcardBinding.LLDataPresent.setVisibility(View.GONE);
                }
                break;

            case R.id.cbNO:
                if (isChecked) {
                    giftcardBinding.cbSI.setChecked(false);
                    giftcardBinding.LLDataPresent.setVisibility(View.GONE);
                    giftcardBinding.forceSelect.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }

    }
    /**
     * A null year fails unboxing and returns the fixed fallback string.
     */
    public String changeYear(Integer year) {
        try {
            return Integer.toString(year);
        } catch (Exception e) {

        }
        return "2000";
    }
    /**
     * Set by validateItems. addItemToOrder reads it to send gift cards through the dialog.
     */
    Boolean itsaGiftcard = false;
    /**
     * A gift card and other products cannot share an order. With an order, a gift card goes in
     * only when the order has no items, and a product is refused when any order item's name
     * contains "GIFT CARD". A product without a name is refused. Without an order everything
     * passes, and a gift card is flagged.
     */
    private Boolean validateItems(){
        itsaGiftcard  = false;
        Order order = generalManager.getOrder();
        if (order != null){
            if (product != null && product.getProductName() != null){
                // The upper-cased name is compared with the txt_giftcard string resource.
                if (product.getProductName().toUpperCase().equals(getString(R.string.txt_giftcard))){
                    if (order.getItems() != null){
                        if (order.getItems().size() > 0){

                            Toast.makeText(this, getText(R.string.dont_buy_giftcard), Toast.LENGTH_LONG).show();
                            return false;

                        }else {
                            itsaGiftcard = true;
                            return true;
                        }
                    }else {
                        itsaGiftcard = true;
                        return true;
                    }
                }else {

                    if (order.getItems() != null ){
                        if (order.getItems().size()>0){
                            for (Item item:order.getItems()) {
                                if (item.getName().contains("GIFT CARD")){
                                    Toast.makeText(this, getText(R.string.dont_buy_giftcard), Toast.LENGTH_LONG).show();
                                    return false;
                                }
                            }
                        }
                    }
                    return true;
                }
            }
            return false;
        }else {
            try {
                if (product.getProductName().toUpperCase().equals(getString(R.string.txt_giftcard))){
                    itsaGiftcard = true;
                }
            }catch (Exception e){

            }
            return true;
        }
    }

    TextView tallaDisponible;
    TextView txtNoSize;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Leaves the screen when the result code equals the add-to-bag request constant.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == AddToBagActivity.REQUEST_CODE_ADDTOBAG){

            onBackPressed();
        }
    }

    /**
     * tempIndex is a field that is never reset and counts only items that have sellers. The stored
     * position matches the real list position only when every earlier item has a seller.
     */
    Integer firsAvailableItem = 0;
    Integer tempIndex = 0;
    // Stores the position of the first available item
    private void loadData(){
        // Stores the position of the first item whose first seller has it available, then returns.
        // If no item is available, firsAvailableItem stays at its earlier value.
        if (product != null && !product.getItems().isEmpty()){
            for ( Item temp: product.getItems()) {
                if (temp != null && temp.getSellers() != null && temp.getSellers().size()>0){
                    if (temp.getSellers().get(0).getCommertialOffer().getIsAvailable()){
                        firsAvailableItem = tempIndex;
                        Log.d("lok", firsAvailableItem.toString());
                        return;
                    }
                    tempIndex += 1;
                }
            }
        }
    }
    /**
     * True until color or size specs are found. fillProductInfo reads it to decide whether to
     * build the color and price section.
     */
    boolean isUnitalla = true;
    /**
     * Runs only while no color is chosen. With sku specs, each active COLOR spec renders colors,
     * and an active clothing-size spec marks the product as multi-size. Without specs, the item at
     * index sets the images and price. An undiscounted price is shown plain, and a discounted one
     * shows the list price struck through above the sale price, for example 999 struck and 799
     * below.
     */
    private void coloreSelectedMeothod(){
        if (colorSelect == null) {
            if (product.getSkuSpecifications() != null) {
                for (SkuSpecification value : product.getSkuSpecifications()) {
                    if (value.getField().getName().toUpperCase().equals("COLOR") && value.getField().getIsActive()) {

                        printColors(value.getValues(),rvColors);

                            // Multi-size products get their first color highlighted in the
                            // adapter.
                            if (!isUnitalla){
                                colorsAdapter.selectItem(0);

                            }


                    }

                    if (value.getField().getName().toUpperCase().equals("TALLA ROPA") && value.getField().getIsActive()) {
                        isUnitalla = false;

                    }

                }

            } else {
                if (index >= 0) {
                    Item item = product.getItems().get(index);
                    if (item.getImages() != null && !item.getImages().isEmpty()){
                        updateImageList(item.getImages());
                    }


                    if (item.getSellers().get(0).getCommertialOffer().getPrice().equals(item.getSellers().get(0).getCommertialOffer().getPriceWithoutDiscount())) {
                        textViewPrice.setText("$" + myTools.currencyFormat("" + item.getSellers().get(0).getCommertialOffer().getListPrice()));
                        textViewPrice.setPaintFlags(textViewPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                        textViewPriceDiscount.setVisibility(View.GONE);
                        textViewPrice.setTextColor(getResources().getColor(R.color.textLabelColor));
                    } else {
                        textViewPrice.setText("$" + myTools.currencyFormat("" + item.getSellers().get(0).getCommertialOffer().getListPrice()));
                        textViewPrice.setPaintFlags(textViewPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        textViewPrice.setTextColor(getResources().getColor(R.color.textLabelColor));
                        textViewPriceDiscount.setText("$" + myTools.currencyFormat("" + item.getSellers().get(0).getCommertialOffer().getPrice()));
                        textViewPriceDiscount.setVisibility(View.VISIBLE);

                    }
                }
            }
        }

    }

    /**
     * Clears isUnitalla for any COLOR or clothing-size spec, or an active footwear-size spec, and
     * builds the color list. The price comes from the first available item: equal prices show
     * plainly, otherwise the undiscounted price is struck through and the sale price shows in red.
     * Multi-size products then refresh the details, and the first call selects the first color
     * once.
     */
    private void printColors(List<Value> values, RecyclerView rvColors) {
        if (colorSelect == null){
            for (SkuSpecification value : product.getSkuSpecifications()) {
                if (value.getField().getName().toUpperCase().equals("COLOR") && value.getField().getIsActive()) {
                    internalColorSelected(value.getValues(), rvColors);
                }
                if ( (value.getField().getName().toUpperCase().equals("COLOR")) || (value.getField().getName().toUpperCase().equals("TALLA ROPA")) || (value.getField().getName().toUpperCase().equals("TALLA CALZADO") && value.getField().getIsActive())) {
                    isUnitalla = false;
                }
            }
        }

        if (product.getItems().get(firsAvailableItem).getSellers().get(0).getCommertialOffer().getPrice().equals(product.getItems().get(firsAvailableItem).getSellers().get(0).getCommertialOffer().getPriceWithoutDiscount())) {
            textViewPrice.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse));
            textViewPrice.setText("$" + currencyFormat("" +product.getItems().get(firsAvailableItem).getSellers().get(0).getCommertialOffer().getPrice()));
            textViewPriceDiscount.setVisibility(View.GONE);
        } else {
            textViewPriceDiscount.setText("$" + currencyFormat("" + product.getItems().get(firsAvailableItem).getSellers().get(0).getCommertialOffer().getPriceWithoutDiscount()));
            textViewPriceDiscount.setPaintFlags(textViewPriceDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            textViewPriceDiscount.setTextColor(getResources().getColor(R.color.colorPrimaryDarkInverse));
            textViewPrice.setTextColor(getResources().getColor(R.color.red));
            textViewPrice.setText("$" + currencyFormat("" +product.getItems().get(firsAvailableItem).getSellers().get(0).getCommertialOffer().getPrice()));
        }


        if (!isUnitalla){fillProductInfo(true); }
        if (isFirts){isFirts = false; colorsAdapter.selectItem(0); }

    }

    Boolean isFirts = true;
    /**
     * Collects catalogue colors for the values that have an active item of that color, comparing
     * names with the accented metallic name normalised. The first entry becomes colorSelect, and
     * the row is shown only when there is more than one color.
     */
    private void internalColorSelected(List<Value> values, RecyclerView rvColors){
        List<ResponseColors.Color> colorList1 = new ArrayList<>();

        for (Value item:values) {
            for (Item color:
                    product.getItems()) {

                if (color.getColor().get(0).toUpperCase().equals(item.getName().toUpperCase())){
                    if (color.isActiveProduct()){
                        for (ResponseColors.Color temp:generalManager.getmColors() ) {
                            String colorString1 = temp.getName().equalsIgnoreCase("Metálico") ? temp.getName().replace("Metálico", "Metalico") : temp.getName();

                            if (colorString1.equals(item.getName())){
                                if (!colorList1.contains(temp)){

                                    colorList1.add(temp);
                                    break;

                                }
                            }
                        }

                    }
                }

            }

        }
        rvColors.setVisibility(View.GONE);
        if (colorList1.size()>0 ){
            // Selects the value that matches the first available color
            for (Value item : values) {
                if (item.getName().toUpperCase().equals(colorList1.get(0).getName().toUpperCase())) {
                    colorSelect = item;
                    break;
                }
            }
            // A color tap rebuilds the list and marks only the tapped position. It sets
            // colorSelect, moves index to the first item of that color, refreshes through
            // printColors, then installs a new adapter that keeps this same handler.
            ColorsAdapter.ColorInterface result1 = new ColorsAdapter.ColorInterface() {
                @Override
                public void onColorSelection(Integer index) {

                    for (SkuSpecification value : product.getSkuSpecifications()) {
                        if (value.getField().getName().toUpperCase().equals("COLOR") && value.getField().getIsActive()) {

                            List<ResponseColors.Color> colorList = new ArrayList<>();

                            for (Value item:values) {
                                for (Item color:
                                        product.getItems()) {

                                    if (color.getColor().get(0).toUpperCase().equals(item.getName().toUpperCase())){
                                        if (color.isActiveProduct()){
                                            for (ResponseColors.Color temp:generalManager.getmColors() ) {
                                                String colorTest = temp.getName();
                                                String colorString = colorTest.equalsIgnoreCase("Metálico") ? colorTest.replace("Metálico", "Metalico") : colorTest;

                                                if (colorString.equals(item.getName())){
                                                    if (!colorList.contains(temp)){

                                                        colorList.add(temp);

                                                        break;
                                                    }
                                                }
                                            }

                                        }
                                    }

                                }

                            }

                            for (int i = 0; i < colorList.size(); i++) {
                                if (index == i) {
                                    colorList.get(i).setIsSelect(true);
                                } else {
                                    colorList.get(i).setIsSelect(false);
                                }
                            }

                            for (int i = 0 ; i < value.getValues().size(); i++){
                                String colorTest = colorList.get(index).getName();
                                String colorString = colorTest.equalsIgnoreCase("Metálico") ? colorTest.replace("Metálico", "Metalico") : colorTest;

                                if (colorString.toUpperCase().equals(value.getValues().get(i).getName().toUpperCase())){
                                    colorSelect = value.getValues().get(i);
                                }
                            }

                            for (int i = 0 ; i < product.getItems().size(); i++){
                                Item color =   product.getItems().get(i);
                                if (color.getColor().get(0).toUpperCase().equals(colorSelect.getName().toUpperCase())){
                                    ProductDetailActivity.this.index = i;
                                    Log.d("COLORESSELECT", colorSelect.getName());
                                    Log.d("COLORESSELECT", color.getColor().get(0).toUpperCase());
                                    break;
                                }
                            }
                            printColors(values,rvColors);


                        }
                    }

                    // Inside the anonymous listener, this refers to the listener itself, so later
                    // taps return to the same handler.
                    colorsAdapter = new ColorsAdapter(colorList1, ProductDetailActivity.this, this, true);
                    rvColors.setAdapter(colorsAdapter);

                }

            };
            colorsAdapter = new ColorsAdapter(colorList1, ProductDetailActivity.this, result1, true);
            rvColors.setAdapter(colorsAdapter);
            if (colorList1.size()>1){
                rvColors.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Groups thousands and keeps two decimals using the default locale's symbols, so "1234.5"
     * becomes "1,234.50" in an English locale. Non-numeric text throws NumberFormatException.
     */
    public static String currencyFormat(String amount) {
        DecimalFormat formatter = new DecimalFormat("###,###,##0.00");
        return formatter.format(Double.parseDouble(amount));
    }

    /**
     * Turns a 0-based Calendar month into two digits: 0 gives "01" and 11 gives "12". Out-of-range
     * values also give "01".
     */
    public String switchMonth(int month){
        switch (month+1){
            case 1:
                return "01";
            case 2:
                return "02";
            case 3:
                return "03";
            case 4:
                return "04";
            case 5:
                return "05";
            case 6:
                return "06";
            case 7:
                return "07";
            case 8:
                return "08";
            case 9:
                return "09";
            case 10:
                return "10";
            case 11:
                return "11";
            case 12:
                return "12";
        }
        return "01";
    }

}
