/*
 * Runs a dialog that walks the user from picking a product's size and colour to a state, a store
 * list and one store's details, with showStep keeping at most one of the four panels visible and
 * recording the step. onCreate reads the product argument and submits a task for its code.
 * onCreateView binds the views, picks the initial variant, builds ordered size and colour lists,
 * gets two activity-scoped view models, and gives adapters the fragment's own lists by reference.
 * The state catalogue returned to success fills one of those lists. onStart sizes the window, asks
 * for location permission and requests the last known location.
 */
package com.cyvabex.app.Products.findStore;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.gs.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.cyvabex.th.MyTools;
import unnamed.ActivityHolder;
import unnamed.ApiCallHandler;
import unnamed.ApiCallback;
import unnamed.ApiClientFactory;
import unnamed.ApiResponse;
import unnamed.ApiService;
import unnamed.AppContextProvider;
import unnamed.ArgumentChecks;
import unnamed.Checks;
import unnamed.ClassReferences;
import unnamed.ClassResolver;
import unnamed.ColorAdapter;
import unnamed.ColorCatalog;
import unnamed.ColorOption;
import unnamed.ColorSelectListener;
import unnamed.CreationExtras;
import unnamed.FindStoreBinding;
import unnamed.ImageLoader;
import unnamed.ImageSelectListener;
import unnamed.ItemAdapter;
import unnamed.KClassRef;
import unnamed.LocationClients;
import unnamed.LocationResultListener;
import unnamed.PermissionUtils;
import unnamed.ProductItem;
import unnamed.ProductOption;
import unnamed.ProgressIndicatorDrawable;
import unnamed.RequestManager;
import unnamed.RequestSingleton;
import unnamed.ResultAdapter;
import unnamed.ResultDispatcher;
import unnamed.ResultDispatcher2;
import unnamed.ResultObservable;
import unnamed.SizeSelectListener;
import unnamed.StateResponse;
import unnamed.StateSelectListener;
import unnamed.StockViewModel;
import unnamed.StoreAdapter;
import unnamed.StoreSearch;
import unnamed.StoreSelectListener;
import unnamed.Task;
import unnamed.TaskDispatcher;
import unnamed.TaskExecutor;
import unnamed.ViewClickListener;
import unnamed.ViewFinder;
import unnamed.ViewModelFactory;
import unnamed.ViewModelProvider;
import unnamed.ViewModelStore;

/**
 * The fragment is its own listener throughout. It is passed as the ApiCallback for the state
 * request, set as the listener of the size, state and store adapters, and passed to the colour
 * adapter, to each ViewClickListener and LocationResultListener, and to the result dispatchers.
 * Callbacks from all of those objects therefore land on this instance's methods and read or change
 * its fields.
 */
public class FindStoreFragment extends DialogFragment implements ApiCallback, StoreSelectListener, StateSelectListener, SizeSelectListener, ColorSelectListener, ImageSelectListener {
    /**
     * Created fresh at the end of onCreateView. The loading indicator in setSelectedState is shown
     * through the static MyTools.showLoading, not through this instance.
     */
    public MyTools loaderHelper;

    /**
     * Activity-scoped store search view model, looked up in onCreateView only when an activity is
     * attached and left null otherwise. That is why setSelectedState and the initial search check
     * it for null before calling search.
     */
    public StoreSearch storeViewModel;

    /**
     * Starts as an empty ProductItem in onCreateView. It is then replaced by the first variant, or
     * by the first available variant whose colour matches a COLOR option value. If nothing
     * matches, the empty item remains.
     */
    public ProductItem selectedVariant;

    /**
     * Activity-scoped view model built through the factory that carries Task(14, false). Like
     * storeViewModel, it is left null when no activity is attached while onCreateView runs.
     */
    public StockViewModel stockViewModel;
    /**
     * Holds every stored view and is assigned only after all required lookups in onCreateView
     * succeed. showStep, hideResultViews, setSelectedState and success all dereference it, so they
     * must run after a successful onCreateView.
     */
    public FindStoreBinding binding;
    /**
     * Index of the visible panel: 0 size and colour, 1 location, 2 stores, 3 store detail.
     * showStep stores any value it is given, including one that only dismisses the dialog.
     */
    public int currentStep = 0;
    public String searchText = "";
    public boolean initialized = false;
    /**
     * Variants in display order for the size list, one entry per matched variant. The size
     * ItemAdapter holds this same list object, which is why it is final and is cleared and
     * refilled in place rather than replaced.
     */
    public final ArrayList sizeOptions = new ArrayList();
    public final ArrayList unusedListTwo = new ArrayList();
    public final ArrayList stateOptions = new ArrayList();
    /**
     * Colour catalogue entries, without duplicates, for colours that have at least one available
     * variant. Its size also helps decide whether the size step is skipped at the end of
     * onCreateView.
     */
    public final ArrayList colorOptions = new ArrayList();
    /**
     * Images of the selected variant, shown by the image-strip adapter that is given this list. It
     * stays empty when no variant is selected.
     */
    public final ArrayList productImages = new ArrayList();
    /**
     * Backing list of the StoreAdapter, which receives this same object rather than a copy.
     */
    public final ArrayList storeResults = new ArrayList();
    /**
     * Filled in success() from the state catalogue response and sorted by name there. The state
     * ItemAdapter displays this same list.
     */
    public final ArrayList stateResults = new ArrayList();
    public final ArrayList unusedList = new ArrayList();
    /**
     * Read from the "product" argument in onCreate. When it is null, onCreateView skips the header
     * image, the variant choice, the size list and the colour list.
     */
    public Product product = null;
    /**
     * Formats a number with at most two fraction digits and no trailing zeros, for example 2.456
     * becomes "2.46" and 3.0 becomes "3".
     */
    public final DecimalFormat distanceFormat = new DecimalFormat("#.##");
    public Location currentLocation = null;
    /**
     * Set by setSelectedState before the search starts. It is cleared to null whenever showStep
     * enters the store list step (2).
     */
    public StateResponse.StateItem selectedState = null;
    /**
     * Captured in onStart from getDialog(). When it is null, the window sizing there is skipped.
     */
    public Dialog dialog;
    /**
     * Shortcuts to the binding's rvSizes, rvStores and rvState lists. They are assigned in
     * onCreateView just before their layout managers and adapters are set.
     */
    public RecyclerView sizeListView;
    public RecyclerView storeListView;
    public RecyclerView stateListView;
    /**
     * Kept as a field because success() notifies it after adding states. It is assigned near the
     * end of onCreateView, after the state request has been enqueued.
     */
    public ItemAdapter stateAdapter;
    /**
     * Field copy of the adapter that wraps storeResults, set in onCreateView.
     */
    public StoreAdapter storeAdapter;

    /**
     * Switches panels by hiding all four containers and then showing the one for the step: 0 size,
     * 1 location, 2 stores, 3 store detail. Any other value dismisses the dialog, so showStep(4)
     * hides every panel, dismisses, and still stores 4 in currentStep. Entering step 2 also clears
     * selectedState, so a state picked earlier does not carry over when the store list is shown
     * again.
     */
    public final void showStep(int step) {
        // Hiding first keeps the rule that at most one panel is visible. Without it, the previous
        // step's panel would stay visible next to the new one.
        hideResultViews();
        if (step != 0) {
            if (step == 1) {
                // 0 is View.VISIBLE. The same value reveals the panel in each branch.
                this.binding.clLocation.setVisibility(0);
            } else if (step == 2) {
                this.binding.clStores.setVisibility(0);
                this.selectedState = null;
            } else if (step == 3) {
                this.binding.clDetailStore.setVisibility(0);
            } else {
                dismiss();
            }
        } else {
            this.binding.clSize.setVisibility(0);
        }
        // Recorded after the panel change, so currentStep always reflects the last value passed
        // in. onCreateView's skip ahead computes currentStep + 1 from it.
        this.currentStep = step;
    }

    /**
     * Starts a store search for the chosen state. The loader is shown first, then the state is
     * remembered, then its name is passed to the store view model. When storeViewModel is null
     * because no activity was attached during onCreateView, the state is still stored and the
     * loader still shown, but no search runs.
     */
    public final void setSelectedState(StateResponse.StateItem state) {
        FragmentActivity activity = getActivity();
        SpinKitView spinKitView = this.binding.loader;
        MyTools.showLoading(activity, spinKitView);
        this.selectedState = state;
        StoreSearch storeSearch = this.storeViewModel;
        if (storeSearch != null) {
            storeSearch.search(state.getName());
        }
    }

    /**
     * Sets all four step containers to View.GONE (8), which removes them from layout as well as
     * hiding them. showStep calls this before revealing at most one of them.
     */
    public final void hideResultViews() {
        this.binding.clSize.setVisibility(8);
        this.binding.clDetailStore.setVisibility(8);
        this.binding.clStores.setVisibility(8);
        this.binding.clLocation.setVisibility(8);
    }

    /**
     * Handles successful API responses, and only the getCatalogoEstados endpoint enqueued in
     * onCreateView is acted on. The object is cast to ApiResponse before the endpoint is checked,
     * so every response delivered here must be an ApiResponse or the cast throws
     * ClassCastException.
     */
    @Override
    public final void success(String tag, String endPoint, Object object) {
        ApiResponse apiResponse = (ApiResponse) object;
        if (endPoint.equals("getCatalogoEstados")) {
            StateResponse stateResponse = (StateResponse) apiResponse.data;
            // States are appended to stateResults rather than replacing it, so a second successful
            // response would add the same states again.
            this.stateResults.addAll(stateResponse.getStates());
            // Sorts with String.compareTo on the names, which compares character codes and is
            // case-sensitive. For example "Beta" sorts before "alpha" because upper-case letters
            // have lower codes.
            Collections.sort(this.stateResults, (a, b) -> ((StateResponse.StateItem) a).getName().compareTo(((StateResponse.StateItem) b).getName()));
            // stateAdapter holds stateResults itself, so a whole-list notify is enough to show the
            // sorted entries. The field must already be set when this runs, and onCreateView sets
            // it only after enqueuing the request.
            this.stateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the straight-line distance in kilometres between two points. It builds two Location
     * objects and divides the metre result of Location.distanceTo by 1000, so 2500 m gives 2.5.
     * The Double arguments are unboxed, so a null coordinate throws NullPointerException.
     */
    public final Float distanceKm(Double latDestino, Double longDestino, Double lat, Double longit) {
        // The provider strings only label the two Location objects; distanceTo uses only their
        // coordinates.
        Location location = new Location("punto A");
        location.setLatitude(latDestino.doubleValue());
        location.setLongitude(longDestino.doubleValue());
        Location location2 = new Location("punto B");
        location2.setLatitude(lat.doubleValue());
        location2.setLongitude(longit.doubleValue());
        // Float division keeps the fraction: 750 m becomes 0.75 rather than 0.
        return Float.valueOf(location.distanceTo(location2) / 1000.0f);
    }

    /**
     * Failure and error responses are ignored. If the state catalogue request fails, the state
     * list simply stays empty and no message is shown.
     */
    @Override
    public final void failure(String tag, String endpoint, String responseMessage) {
    }

    @Override
    public final void error(String tag, String endpoint, Object data, String errorMessage) {
    }

    /**
     * Reads the product argument and submits a TaskDispatcher for the product's code to the
     * request manager's executor. Any exception in that block is swallowed. A missing "product"
     * entry leaves product null, getCode then throws NullPointerException inside the try, and the
     * fragment carries on with no task submitted.
     */
    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getSerializable returns null when the key is absent, so product is null in
            // that case.
            this.product = (Product) getArguments().getSerializable("product");
            try {
                RequestSingleton singleton = RequestSingleton.getInstance();
                String code = this.product.getCode();
                RequestManager requestManager = singleton.manager;
                ((TaskExecutor) requestManager.workers.executor).submit(new TaskDispatcher(0, requestManager, code));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Inflates the layout, checks every required child view, then sets the dialog up in one pass:
     * click handlers, header image, initial variant, view models, size list, state request,
     * adapters, colour list and image strip. A missing required view ends in a failure naming the
     * first absent ID. A view model class without a qualified name ends in a failure and a null
     * return. The order matters: the size and colour lists must be filled before the step-skip
     * check near the end.
     */
    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Used first as a found flag in the variant search, set to 1 once a colour match is
        // chosen. It is later reused only to hold the value 2 for the flexbox layout manager.
        int indexOffset = 0;
        // Inflated with no parent and attachToRoot false. The root is later cast to FrameLayout
        // for the binding and returned from this method.
        View inflate = inflater.inflate(R.layout.fragment_find_store, (ViewGroup) null, false);
        // i always holds the ID of the view being looked up. When any lookup returns null, the
        // nested ifs fall through to the failure at the end, which reports that ID's resource
        // name.
        int i = R.id.LLTVBotton;
        // Some views, like this one, are only checked for presence and never stored. Removing one
        // of them from the layout would still make view creation fail.
        if (((ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.LLTVBotton)) != null) {
            i = R.id.LLTVTop;
            if (((ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.LLTVTop)) != null) {
                i = R.id.btnComollegar;
                Button button = (Button) ViewFinder.findChildViewById(inflate, R.id.btnComollegar);
                if (button != null) {
                    i = R.id.btnCurrentLocation;
                    Button button2 = (Button) ViewFinder.findChildViewById(inflate, R.id.btnCurrentLocation);
                    if (button2 != null) {
                        i = R.id.btnModoListStores;
                        Button button3 = (Button) ViewFinder.findChildViewById(inflate, R.id.btnModoListStores);
                        if (button3 != null) {
                            i = R.id.clDetailStore;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.clDetailStore);
                            if (constraintLayout != null) {
                                i = R.id.clLocation;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.clLocation);
                                if (constraintLayout2 != null) {
                                    i = R.id.clSize;
                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.clSize);
                                    if (constraintLayout3 != null) {
                                        i = R.id.clStores;
                                        ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.clStores);
                                        if (constraintLayout4 != null) {
                                            i = R.id.icBack;
                                            ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.icBack);
                                            if (imageView != null) {
                                                i = R.id.icClose;
                                                ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.icClose);
                                                if (imageView2 != null) {
                                                    i = R.id.imgProductDetail;
                                                    ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.imgProductDetail);
                                                    if (imageView3 != null) {
                                                        i = R.id.list_colors;
                                                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.list_colors);
                                                        if (recyclerView != null) {
                                                            i = R.id.loader;
                                                            SpinKitView spinKitView = (SpinKitView) ViewFinder.findChildViewById(inflate, R.id.loader);
                                                            if (spinKitView != null) {
                                                                i = R.id.name_store;
                                                                TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.name_store);
                                                                if (textView != null) {
                                                                    i = R.id.product_name;
                                                                    TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.product_name);
                                                                    if (textView2 != null) {
                                                                        i = R.id.product_sizes;
                                                                        TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, R.id.product_sizes);
                                                                        if (textView3 != null) {
                                                                            i = R.id.product_sizes_botton;
                                                                            TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate, R.id.product_sizes_botton);
                                                                            if (textView4 != null) {
                                                                                i = R.id.product_sizes_text;
                                                                                TextView textView5 = (TextView) ViewFinder.findChildViewById(inflate, R.id.product_sizes_text);
                                                                                if (textView5 != null) {
                                                                                    i = R.id.product_sizes_txt;
                                                                                    TextView textView6 = (TextView) ViewFinder.findChildViewById(inflate, R.id.product_sizes_txt);
                                                                                    if (textView6 != null) {
                                                                                        i = R.id.product_sku;
                                                                                        TextView textView7 = (TextView) ViewFinder.findChildViewById(inflate, R.id.product_sku);
                                                                                        if (textView7 != null) {
                                                                                            i = R.id.product_sku_txt;
                                                                                            TextView textView8 = (TextView) ViewFinder.findChildViewById(inflate, R.id.product_sku_txt);
                                                                                            if (textView8 != null) {
                                                                                                i = R.id.product_stock;
                                                                                                TextView textView9 = (TextView) ViewFinder.findChildViewById(inflate, R.id.product_stock);
                                                                                                if (textView9 != null) {
                                                                                                    i = R.id.product_stock_number;
                                                                                                    TextView textView10 = (TextView) ViewFinder.findChildViewById(inflate, R.id.product_stock_number);
                                                                                                    if (textView10 != null) {
                                                                                                        i = R.id.rv_images;
                                                                                                        RecyclerView recyclerView2 = (RecyclerView)  ViewFinder.findChildViewById(inflate, R.id.rv_images);
                                                                                                        if (recyclerView2 != null) {
                                                                                                            i = R.id.rvSizes;
                                                                                                            RecyclerView recyclerView3 = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.rvSizes);
                                                                                                            if (recyclerView3 != null) {
                                                                                                                i = R.id.rvState;
                                                                                                                RecyclerView recyclerView4 = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.rvState);
                                                                                                                if (recyclerView4 != null) {
                                                                                                                    i = R.id.rvStores;
                                                                                                                    RecyclerView recyclerView5 = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.rvStores);
                                                                                                                    if (recyclerView5 != null) {
                                                                                                                        i = R.id.store_col;
                                                                                                                        if (((TextView) ViewFinder.findChildViewById(inflate, R.id.store_col)) != null) {
                                                                                                                            i = R.id.store_hours_find;
                                                                                                                            if (((TextView) ViewFinder.findChildViewById(inflate, R.id.store_hours_find)) != null) {
                                                                                                                                i = R.id.store_phone;
                                                                                                                                if (((TextView) ViewFinder.findChildViewById(inflate, R.id.store_phone)) != null) {
                                                                                                                                    i = R.id.store_phone_find;
                                                                                                                                    TextView textView11 = (TextView) ViewFinder.findChildViewById(inflate, R.id.store_phone_find);
                                                                                                                                    if (textView11 != null) {
                                                                                                                                        i = R.id.store_postal;
                                                                                                                                        TextView textView12 = (TextView)  ViewFinder.findChildViewById(inflate, R.id.store_postal);
                                                                                                                                        if (textView12 != null) {
                                                                                                                                            i = R.id.store_postal_code;
                                                                                                                                            if (((TextView) ViewFinder.findChildViewById(inflate, R.id.store_postal_code)) != null) {
                                                                                                                                                i = R.id.store_state;
                                                                                                                                                TextView textView13 = (TextView) ViewFinder.findChildViewById(inflate, R.id.store_state);
                                                                                                                                                if (textView13 != null) {
                                                                                                                                                    i = R.id.store_street;
                                                                                                                                                    TextView textView14 = (TextView) ViewFinder.findChildViewById(inflate, R.id.store_street);
                                                                                                                                                    if (textView14 != null) {
                                                                                                                                                        i = R.id.store_times;
                                                                                                                                                        TextView textView15 = (TextView) ViewFinder.findChildViewById(inflate, R.id.store_times);
                                                                                                                                                        if (textView15 != null) {
                                                                                                                                                            i = R.id.text_inventario;
                                                                                                                                                            if (((TextView) ViewFinder.findChildViewById(inflate, R.id.text_inventario)) != null) {
                                                                                                                                                                i = R.id.topNav;
                                                                                                                                                                if (((ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.topNav)) != null) {
                                                                                                                                                                    i = R.id.tvQueTalla;
                                                                                                                                                                    if (((TextView) ViewFinder.findChildViewById(inflate, R.id.tvQueTalla)) != null) {
                                                                                                                                                                        i = R.id.tvSelectState;
                                                                                                                                                                        if (((TextView) ViewFinder.findChildViewById( inflate, R.id.tvSelectState)) != null) {
                                                                                                                                                                            i = R.id.tvStores;
                                                                                                                                                                            if (((TextView) ViewFinder.findChildViewById(inflate, R.id.tvStores)) != null) {
                                                                                                                                                                                i = R.id.view16;
                                                                                                                                                                                View view16 = ViewFinder.findChildViewById(inflate, R.id.view16);
                                                                                                                                                                                if (view16 != null) {
                                                                                                                                                                                    // Created only after every lookup succeeded. The
                                                                                                                                                                                    // positional arguments must stay in the order
                                                                                                                                                                                    // FindStoreBinding's constructor expects: several
                                                                                                                                                                                    // share a type, so a swapped pair would still
                                                                                                                                                                                    // compile and bind the wrong view.
                                                                                                                                                                                    this.binding = new FindStoreBinding( (FrameLayout) inflate, button, button2, button3, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, imageView, imageView2, imageView3, recyclerView, spinKitView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView10, recyclerView2, recyclerView3, recyclerView4, recyclerView5, textView11, textView12, textView13, textView14, textView15, view16);
                                                                                                                                                                                    // Each button gets a ViewClickListener with its own
                                                                                                                                                                                    // index, from 0 for the close icon to 3 for
                                                                                                                                                                                    // btnComollegar. All four use the one listener
                                                                                                                                                                                    // class, told apart only by that index.
                                                                                                                                                                                    imageView2.setOnClickListener(new ViewClickListener(this, 0));
                                                                                                                                                                                    this.binding.btnCurrentLocation.setOnClickListener(new ViewClickListener(this, 1));
                                                                                                                                                                                    this.binding.btnModoListStores.setOnClickListener(new ViewClickListener(this, 2));
                                                                                                                                                                                    this.binding.btnComollegar.setOnClickListener(new ViewClickListener(this, 3));
                                                                                                                                                                                    Product product = this.product;
                                                                                                                                                                                    // Picks the header image: the URL of the first image
                                                                                                                                                                                    // of the first variant that has any images. The
                                                                                                                                                                                    // outer loop repeats the same inner search once per
                                                                                                                                                                                    // variant and yields the same URL each time. With no
                                                                                                                                                                                    // variants, or none with images, the initial str is
                                                                                                                                                                                    // passed to Glide unchanged.
                                                                                                                                                                                    if (product != null && product.getVariants() != null) {
                                                                                                                                                                                        String str = "";
                                                                                                                                                                                        for (ProductItem productItem : this.product.getVariants()) {
                                                                                                                                                                                            if (!this.product.getVariants().isEmpty()) {
                                                                                                                                                                                                for (ProductItem next : this.product.getVariants()) {
                                                                                                                                                                                                    // Each variant must carry a non-null images list,
                                                                                                                                                                                                    // possibly empty, or this check throws
                                                                                                                                                                                                    // NullPointerException.
                                                                                                                                                                                                    if (!next.getImages().isEmpty() && !next.getImages().isEmpty()) {
                                                                                                                                                                                                        str = next.getImages().get(0).getUrl();
                                                                                                                                                                                                        break;
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                        // requireContext throws if the fragment is detached.
                                                                                                                                                                                        // This load runs only when the product and its
                                                                                                                                                                                        // variants list are non-null.
                                                                                                                                                                                        Glide.with(requireContext()).load(str).into(this.binding.imgProductDetail);
                                                                                                                                                                                    }
                                                                                                                                                                                    // Default selection, replaced below. It remains an
                                                                                                                                                                                    // empty item when the COLOR search finds no
                                                                                                                                                                                    // available match.
                                                                                                                                                                                    this.selectedVariant = new ProductItem();
                                                                                                                                                                                    // With no options or an empty options list, the
                                                                                                                                                                                    // first variant is selected and its images are
                                                                                                                                                                                    // shown. Both branches need at least one variant, or
                                                                                                                                                                                    // get(0) throws IndexOutOfBoundsException.
                                                                                                                                                                                    if (this.product != null && this.product.getOptions() == null) {
                                                                                                                                                                                        this.productImages.addAll(this.product.getVariants().get(0).getImages());
                                                                                                                                                                                        this.selectedVariant = this.product.getVariants().get(0);
                                                                                                                                                                                    } else if (this.product != null && (this.product.getOptions() == null || this.product.getOptions().isEmpty())) {
                                                                                                                                                                                        this.productImages.addAll(this.product.getVariants().get(0).getImages());
                                                                                                                                                                                        this.selectedVariant = this.product.getVariants().get(0);
                                                                                                                                                                                    } else if (this.product != null) {
                                                                                                                                                                                        // pick the first available variant whose color matches a COLOR option
                                                                                                                                                                                        Iterator<ProductOption> it2 = this.product.getOptions().iterator();
                                                                                                                                                                                        // Scans options in order until a match is found.
                                                                                                                                                                                        // Setting indexOffset to 1 is what ends both the
                                                                                                                                                                                        // value loop and this do-while. If no option yields
                                                                                                                                                                                        // a match, the iterator runs out and the hasNext
                                                                                                                                                                                        // check breaks out.
                                                                                                                                                                                        do {
                                                                                                                                                                                            if (!it2.hasNext()) {
                                                                                                                                                                                                break;
                                                                                                                                                                                            }
                                                                                                                                                                                            ProductOption next2 = it2.next();
                                                                                                                                                                                            // Only options that ImageLoader.isEqual matches
                                                                                                                                                                                            // against "COLOR" are searched; all other options
                                                                                                                                                                                            // are passed over.
                                                                                                                                                                                            if (ImageLoader.isEqual(next2, "COLOR")) {
                                                                                                                                                                                                for (ColorOption next3 : next2.getValues()) {
                                                                                                                                                                                                    for (ProductItem productItem2 : this.product.getVariants()) {
                                                                                                                                                                                                        // Matches on the variant's first colour, compared
                                                                                                                                                                                                        // upper-cased with the option value's name, and
                                                                                                                                                                                                        // requires isAvailable. For example, value "Rojo"
                                                                                                                                                                                                        // with variants A (colours ["ROJO"], unavailable)
                                                                                                                                                                                                        // and B (colours ["rojo"], available) selects B. A
                                                                                                                                                                                                        // colour list that is non-null but empty would throw
                                                                                                                                                                                                        // at get(0).
                                                                                                                                                                                                        if (productItem2.getColors() != null && productItem2.getColors().get(0).toUpperCase().equals(next3.getName().toUpperCase()) && productItem2.isAvailable()) {
                                                                                                                                                                                                            this.productImages.addAll(productItem2.getImages());
                                                                                                                                                                                                            this.selectedVariant = productItem2;
                                                                                                                                                                                                            // The break only leaves the variant loop. The flag
                                                                                                                                                                                                            // carries the match out to the value loop and to the
                                                                                                                                                                                                            // do-while condition.
                                                                                                                                                                                                            indexOffset = 1;
                                                                                                                                                                                                            break;
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                    if (indexOffset != 0) {
                                                                                                                                                                                                        break;
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        } while (indexOffset == 0);
                                                                                                                                                                                    }
                                                                                                                                                                                            // currentStep is 0 on a new instance, so this
                                                                                                                                                                                            // normally shows the size panel. showStep also hides
                                                                                                                                                                                            // every panel itself before showing one.
                                                                                                                                                                                            hideResultViews();
                                                                                                                                                                                            showStep(this.currentStep);
                                                                                                                                                                                            Context context = getContext();
                                                                                                                                                                                            // The ResultAdapter wraps the context and feeds
                                                                                                                                                                                            // modelFactory, which is used for StoreSearch below.
                                                                                                                                                                                            // The second factory, which carries the Task with a
                                                                                                                                                                                            // ResultObservable listener, is used for
                                                                                                                                                                                            // StockViewModel.
                                                                                                                                                                                            final ResultAdapter adapter = new ResultAdapter(context);
                                                                                                                                                                                            final ViewModelFactory modelFactory = new ViewModelFactory(adapter, 2);
                                                                                                                                                                                            getContext();
                                                                                                                                                                                            Task task = new Task(14,false);

                                                                                                                                                                                            task.listener = new ResultObservable();
                                                                                                                                                                                            ViewModelFactory factory = new ViewModelFactory();
                                                                                                                                                                                            factory.task = task;

                                                                                                                                                                                            // Both view models come from the activity's
                                                                                                                                                                                            // ViewModelStore and creation extras, not the
                                                                                                                                                                                            // fragment's. Without an activity, neither is looked
                                                                                                                                                                                            // up and both fields keep their earlier values,
                                                                                                                                                                                            // which are null on a new instance.
                                                                                                                                                                                            if (getActivity() != null) {
                                                                                                                                                                                                FragmentActivity activity = getActivity();
                                                                                                                                                                                                ViewModelStore viewModelStore = activity.getViewModelStore();
                                                                                                                                                                                                CreationExtras creationExtras = activity.getDefaultViewModelCreationExtras();
                                                                                                                                                                                                ViewModelProvider storeProvider = new ViewModelProvider(viewModelStore, modelFactory, creationExtras);
                                                                                                                                                                                                ClassResolver resolver = ClassReferences.factory;
                                                                                                                                                                                                // The qualified name is needed for the lookup key.
                                                                                                                                                                                                // Local and anonymous classes have none, so
                                                                                                                                                                                                // ArgumentChecks.fail runs and the method returns
                                                                                                                                                                                                // null without a view.
                                                                                                                                                                                                KClassRef storeClass = resolver.getOrCreateKotlinClass(StoreSearch.class);
                                                                                                                                                                                                String storeClassName = storeClass.getQualifiedName();
                                                                                                                                                                                                if (storeClassName == null) {
                                                                                                                                                                                                    ArgumentChecks.fail("Local and anonymous classes can not be ViewModels");
                                                                                                                                                                                                    return null;
                                                                                                                                                                                                }
                                                                                                                                                                                                // The key is the fixed androidx default-key prefix
                                                                                                                                                                                                // followed by the qualified class name. The result
                                                                                                                                                                                                // is cast to StoreSearch.
                                                                                                                                                                                                this.storeViewModel = (StoreSearch) storeProvider.x(storeClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(storeClassName));
                                                                                                                                                                                                ((ResultObservable) this.storeViewModel.task.listener).observe(getViewLifecycleOwner(), new ResultDispatcher2(3, this));

                                                                                                                                                                                                FragmentActivity activity1 = getActivity();
                                                                                                                                                                                                ViewModelStore viewModelStore1 = activity1.getViewModelStore();
                                                                                                                                                                                                CreationExtras creationExtras1 = activity1.getDefaultViewModelCreationExtras();
                                                                                                                                                                                                // Same lookup as for the store view model, but
                                                                                                                                                                                                // through the factory that carries Task(14, false).
                                                                                                                                                                                                ViewModelProvider stockProvider = new ViewModelProvider(viewModelStore1, factory, creationExtras1);
                                                                                                                                                                                                KClassRef stockClass = resolver.getOrCreateKotlinClass(StockViewModel.class);
                                                                                                                                                                                                String stockClassName = stockClass.getQualifiedName();
                                                                                                                                                                                                if (stockClassName == null) {
                                                                                                                                                                                                    ArgumentChecks.fail("Local and anonymous classes can not be ViewModels");
                                                                                                                                                                                                    return null;
                                                                                                                                                                                                }
                                                                                                                                                                                                this.stockViewModel = (StockViewModel) stockProvider.x(stockClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(stockClassName));
                                                                                                                                                                                                ((ResultObservable) this.stockViewModel.task.listener).observe(getViewLifecycleOwner(), new ResultDispatcher(9, this));
                                                                                                                                                                                            }
                                                                                                                                                                                            // Builds sizeOptions in display order. The strategy
                                                                                                                                                                                            // comes from the first variant's size after
                                                                                                                                                                                            // upper-casing, removing "TALLA:" and trimming: a
                                                                                                                                                                                            // label with "/" sorts as text, a digits-only label
                                                                                                                                                                                            // sorts numerically, and anything else follows a
                                                                                                                                                                                            // fixed letter-size order. Variants are added by
                                                                                                                                                                                            // reference. A label that fits none of the three
                                                                                                                                                                                            // leaves the list empty. At least one variant with a
                                                                                                                                                                                            // non-null size is required.
                                                                                                                                                                                            if (this.product != null) {
                                                                                                                                                                                                // Cleared first because the adapter holds this exact
                                                                                                                                                                                                // list, and a later onCreateView on the same
                                                                                                                                                                                                // instance would otherwise append to earlier
                                                                                                                                                                                                // entries.
                                                                                                                                                                                                this.sizeOptions.clear();
                                                                                                                                                                                                // talla collects the normalised labels as strings.
                                                                                                                                                                                                // The numeric branch stores re-rendered numbers, and
                                                                                                                                                                                                // the letter branch replaces the contents with a
                                                                                                                                                                                                // fixed order.
                                                                                                                                                                                                ArrayList<String> talla = new ArrayList<>();
                                                                                                                                                                                                // For example, "Talla: 8/10 " becomes "8/10". Only
                                                                                                                                                                                                // this first variant decides the branch, even if
                                                                                                                                                                                                // other variants' labels take another form.
                                                                                                                                                                                                String replace = this.product.getVariants().get(0).getSize().toUpperCase().replace("TALLA:", "").trim();
                                                                                                                                                                                                if (replace.contains("/")) {
                                                                                                                                                                                                    for (int i2 = 0; i2 < this.product.getVariants().size(); i2++) {
                                                                                                                                                                                                        talla.add(this.product.getVariants().get(i2).getSize().toUpperCase().replace("TALLA:", "").trim());
                                                                                                                                                                                                    }
                                                                                                                                                                                                    // Plain string sort: "10/12", "6/8", "8/10" comes
                                                                                                                                                                                                    // out in that order because '1' sorts before '6'.
                                                                                                                                                                                                    Collections.sort(talla);
                                                                                                                                                                                                    for (int i3 = 0; i3 < talla.size(); i3++) {
                                                                                                                                                                                                        int i4 = 0;
                                                                                                                                                                                                        // Adds the first variant with this label that is not
                                                                                                                                                                                                        // already in sizeOptions; setting i4 to the size
                                                                                                                                                                                                        // ends the scan after one addition. Duplicate labels
                                                                                                                                                                                                        // in talla therefore pick up further variants. For
                                                                                                                                                                                                        // two "6/8" variants A and B, talla is ["6/8",
                                                                                                                                                                                                        // "6/8"]: the first pass adds A, and the second
                                                                                                                                                                                                        // skips A and adds B.
                                                                                                                                                                                                        while (i4 < this.product.getVariants().size()) {
                                                                                                                                                                                                            if (talla.get(i3).toString().equals(this.product.getVariants().get(i4).getSize().toUpperCase().replace("TALLA:", "").trim()) && !this.sizeOptions.contains(this.product.getVariants().get(i4))) {
                                                                                                                                                                                                                this.sizeOptions.add(this.product.getVariants().get(i4));
                                                                                                                                                                                                                i4 = this.product.getVariants().size();
                                                                                                                                                                                                            }
                                                                                                                                                                                                            i4++;
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                } else if (TextUtils.isDigitsOnly(replace)) {
                                                                                                                                                                                                    // Every variant is parsed here, not just the first,
                                                                                                                                                                                                    // even though only the first label was checked to be
                                                                                                                                                                                                    // digits-only.
                                                                                                                                                                                                    for (int i5 = 0; i5 < this.product.getVariants().size(); i5++) {
                                                                                                                                                                                                        try {
                                                                                                                                                                                                            // Numbers are re-rendered before sorting: "9" stays
                                                                                                                                                                                                            // "9". A label such as "7.5" fails parseInt and is
                                                                                                                                                                                                            // stored as "7.5" through parseDouble. A label that
                                                                                                                                                                                                            // parses as neither is dropped, so its variant is
                                                                                                                                                                                                            // never added.
                                                                                                                                                                                                            talla.add(String.valueOf(Integer.parseInt(this.product.getVariants().get(i5).getSize().toUpperCase().replace("TALLA:", "").trim())));
                                                                                                                                                                                                        } catch (Exception e) {
                                                                                                                                                                                                            try {
                                                                                                                                                                                                                talla.add(String.valueOf(Double.parseDouble(this.product.getVariants().get(i5).getSize().toUpperCase().replace("TALLA:", "").trim())));
                                                                                                                                                                                                            } catch (Exception e2) {
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                    // The numeric comparator sorts ["10", "9"] into 9
                                                                                                                                                                                                    // then 10, where a text sort would put "10" first.
                                                                                                                                                                                                    // Every entry came from a successful parse, so
                                                                                                                                                                                                    // parseDouble cannot fail in the comparator.
                                                                                                                                                                                                    Collections.sort(talla, (a, b) -> Double.compare(Double.parseDouble(a), Double.parseDouble(b)));
                                                                                                                                                                                                    for (int i6 = 0; i6 < talla.size(); i6++) {
                                                                                                                                                                                                        int i7 = 0;
                                                                                                                                                                                                        while (i7 < this.product.getVariants().size()) {
                                                                                                                                                                                                            // Compares the re-rendered number with the
                                                                                                                                                                                                            // normalised label as text. A variant appears only
                                                                                                                                                                                                            // if its label is written exactly the way the number
                                                                                                                                                                                                            // prints.
                                                                                                                                                                                                            if (talla.get(i6).toString().equals(this.product.getVariants().get(i7).getSize().toUpperCase().replace("TALLA:", "").trim()) && !this.sizeOptions.contains(this.product.getVariants().get(i7))) {
                                                                                                                                                                                                                this.sizeOptions.add(this.product.getVariants().get(i7));
                                                                                                                                                                                                                i7 = this.product.getVariants().size();
                                                                                                                                                                                                            }
                                                                                                                                                                                                            i7++;
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    String upperCase = replace.toUpperCase();
                                                                                                                                                                                                    // Any label containing one of these tokens selects
                                                                                                                                                                                                    // the fixed-order branch. Single letters such as
                                                                                                                                                                                                    // "S", "M", "L" and "G" are among the tokens, so
                                                                                                                                                                                                    // most letter labels qualify.
                                                                                                                                                                                                    if (upperCase.contains("XS") || upperCase.contains("XCH") || upperCase.contains("ECH") || upperCase.contains("S") || upperCase.contains("CH") || upperCase.contains("M") || upperCase.contains("L") || upperCase.contains("G") || upperCase.contains("XL") || upperCase.contains("XG") || upperCase.contains("EG") || upperCase.contains("XXL") || upperCase.contains("XXG") || upperCase.contains("XXXL") || upperCase.contains("XXXG") || upperCase.contains("4XL") || upperCase.contains("4XG") || upperCase.contains("5XL") || upperCase.contains("5XG") || upperCase.contains("6XL") || upperCase.contains("6XG") || upperCase.contains("7XL") || upperCase.contains("7XG") || upperCase.contains("0-3M") || upperCase.contains("3-6M") || upperCase.contains("6-9M") || upperCase.contains("12M") || upperCase.contains("18M") || upperCase.contains("2T") || upperCase.contains("3T")) {
                                                                                                                                                                                                        talla.clear();
                                                                                                                                                                                                        // talla's contents are replaced by this fixed list,
                                                                                                                                                                                                        // so sizes appear in this order whatever order the
                                                                                                                                                                                                        // variants come in.
                                                                                                                                                                                                        List asList = Arrays.asList("XS", "XCH", "ECH", "S", "M", "L", "G", "XL", "EG", "XG", "XXL", "XXG", "XXXL", "XXXG", "4XL", "4XG", "5XL", "5XG", "6XL", "6XG", "7XL", "7XG", "0-3M", "3-6M", "6-9M", "12M", "18M", "2T", "3T");
                                                                                                                                                                                                        talla.addAll(asList);
                                                                                                                                                                                                        // Each fixed label appears once, so at most one
                                                                                                                                                                                                        // variant per label is added. Variants labelled "L",
                                                                                                                                                                                                        // "S" and "M" come out as S, M, L, and a second "M"
                                                                                                                                                                                                        // variant is left out. Labels outside the list, such
                                                                                                                                                                                                        // as "XXS", pass the contains test but are never
                                                                                                                                                                                                        // added.
                                                                                                                                                                                                        for (int i8 = 0; i8 < talla.size(); i8++) {
                                                                                                                                                                                                            int i9 = 0;
                                                                                                                                                                                                            while (i9 < this.product.getVariants().size()) {
                                                                                                                                                                                                                if (this.product.getVariants().get(i9).getSize().toUpperCase().replace("TALLA:", "").trim().equals(talla.get(i8)) && !this.sizeOptions.contains(this.product.getVariants().get(i9))) {
                                                                                                                                                                                                                    this.sizeOptions.add(this.product.getVariants().get(i9));
                                                                                                                                                                                                                    i9 = this.product.getVariants().size();
                                                                                                                                                                                                                }
                                                                                                                                                                                                                i9++;
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                            getContext();
                                                                                                                                                                                            // Requests the state catalogue with the stored token
                                                                                                                                                                                            // and user id. success() checks the endpoint name
                                                                                                                                                                                            // "getCatalogoEstados" and then uses stateAdapter,
                                                                                                                                                                                            // which is assigned further down this method. The
                                                                                                                                                                                            // response must therefore be handled after this
                                                                                                                                                                                            // method finishes.
                                                                                                                                                                                            ApiCallHandler.enqueue(((ApiService) ApiClientFactory.getInstance().service).getCatalogoEstados(BaseActivity.appState.token, BaseActivity.appState.userId, "cyvabex"), "mainAPI", "getCatalogoEstados", this);
                                                                                                                                                                                            if (this.storeViewModel != null) {
                                                                                                                                                                                                // Runs an initial store search before any state is
                                                                                                                                                                                                // chosen, whereas setSelectedState passes a state's
                                                                                                                                                                                                // name.
                                                                                                                                                                                                this.storeViewModel.search("");
                                                                                                                                                                                            }
                                                                                                                                                                                            this.sizeListView = this.binding.rvSizes;
                                                                                                                                                                                            this.storeListView = this.binding.rvStores;
                                                                                                                                                                                            this.stateListView = this.binding.rvState;
                                                                                                                                                                                            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
                                                                                                                                                                                            flexboxLayoutManager.j1(0);
                                                                                                                                                                                            // indexOffset is reused here only as the value 2,
                                                                                                                                                                                            // since its role as the match flag is over.
                                                                                                                                                                                            indexOffset = 2;
                                                                                                                                                                                            if (flexboxLayoutManager.r != indexOffset) {
                                                                                                                                                                                                flexboxLayoutManager.r = indexOffset;
                                                                                                                                                                                                flexboxLayoutManager.x0();
                                                                                                                                                                                            }
                                                                                                                                                                                            flexboxLayoutManager.i1(indexOffset);
                                                                                                                                                                                            this.sizeListView.setLayoutManager(flexboxLayoutManager);
                                                                                                                                                                                            // Adapter type 0 shows sizeOptions. items receives
                                                                                                                                                                                            // the list itself, so the adapter sees later
                                                                                                                                                                                            // in-place changes to it.
                                                                                                                                                                                            ItemAdapter itemAdapter = new ItemAdapter( 0);
                                                                                                                                                                                            itemAdapter.items = this.sizeOptions;
                                                                                                                                                                                            itemAdapter.listener = this;
                                                                                                                                                                                            this.sizeListView.setAdapter(itemAdapter);
                                                                                                                                                                                            // Stores and states each get their own
                                                                                                                                                                                            // LinearLayoutManager with 1 passed to o1; the
                                                                                                                                                                                            // colour list and image strip below pass 0.
                                                                                                                                                                                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
                                                                                                                                                                                            linearLayoutManager.o1(1);
                                                                                                                                                                                            this.storeListView.setLayoutManager(linearLayoutManager);
                                                                                                                                                                                            // storeResults is shared by reference, so whatever
                                                                                                                                                                                            // is placed in that list is what this adapter shows.
                                                                                                                                                                                            StoreAdapter storeAdapter = new StoreAdapter();
                                                                                                                                                                                            storeAdapter.items = this.storeResults;
                                                                                                                                                                                            storeAdapter.listener = this;
                                                                                                                                                                                            this.storeAdapter = storeAdapter;
                                                                                                                                                                                            this.storeListView.setAdapter(storeAdapter);
                                                                                                                                                                                            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(requireContext());
                                                                                                                                                                                            linearLayoutManager2.o1( 1);
                                                                                                                                                                                            this.stateListView.setLayoutManager(linearLayoutManager2);
                                                                                                                                                                                            // Adapter type 1 shows stateResults. success() adds
                                                                                                                                                                                            // to that same list and notifies this adapter
                                                                                                                                                                                            // through the stateAdapter field.
                                                                                                                                                                                            ItemAdapter itemAdapter2 = new ItemAdapter(1);
                                                                                                                                                                                            itemAdapter2.items = this.stateResults;
                                                                                                                                                                                            itemAdapter2.listener = this;
                                                                                                                                                                                            this.stateAdapter = itemAdapter2;
                                                                                                                                                                                            this.stateListView.setAdapter(itemAdapter2);
                                                                                                                                                                                            // Builds colorOptions from
                                                                                                                                                                                            // BaseActivity.appState.colors. For each COLOR
                                                                                                                                                                                            // option value that has at least one available
                                                                                                                                                                                            // variant with that first colour, the first
                                                                                                                                                                                            // catalogue entry whose name equals the value's name
                                                                                                                                                                                            // is added once. Several available variants of the
                                                                                                                                                                                            // same colour repeat the scan, but the contains
                                                                                                                                                                                            // check keeps a single entry. For example, value
                                                                                                                                                                                            // "Metalico" with an available variant coloured
                                                                                                                                                                                            // "METALICO" adds the catalogue entry "Metálico".
                                                                                                                                                                                            if (this.product != null && this.product.getOptions() != null && !this.product.getOptions().isEmpty()) {
                                                                                                                                                                                                Iterator<ProductOption> it4 = this.product.getOptions().iterator();
                                                                                                                                                                                                while (it4.hasNext()) {
                                                                                                                                                                                                    ProductOption next4 = it4.next();
                                                                                                                                                                                                    if (ImageLoader.isEqual(next4, "COLOR")) {
                                                                                                                                                                                                        for (ColorOption colorOption : next4.getValues()) {
                                                                                                                                                                                                            for (ProductItem productItem3 : this.product.getVariants()) {
                                                                                                                                                                                                                if (productItem3.getColors() != null && productItem3.getColors().get(0).toUpperCase().equals(colorOption.getName().toUpperCase()) && productItem3.isAvailable()) {
                                                                                                                                                                                                                    for (ColorCatalog.ColorItem colorItem : BaseActivity.appState.colors) {
                                                                                                                                                                                                                        // A catalogue name of exactly "Metálico" is compared
                                                                                                                                                                                                                        // as "Metalico" spelled with a plain a. This
                                                                                                                                                                                                                        // comparison is case-sensitive, unlike the
                                                                                                                                                                                                                        // upper-cased variant check above, so value "azul"
                                                                                                                                                                                                                        // would not match a catalogue entry "Azul".
                                                                                                                                                                                                                        if ((colorItem.getName().equalsIgnoreCase("Met\u00e1lico") ? colorItem.getName().replace("Met\u00e1lico", "Metalico") : colorItem.getName()).equals(colorOption.getName()) && !this.colorOptions.contains(colorItem)) {
                                                                                                                                                                                                                            this.colorOptions.add(colorItem);
                                                                                                                                                                                                                            break;
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                            LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(requireContext());
                                                                                                                                                                                            linearLayoutManager3.o1( 0);
                                                                                                                                                                                            this.binding.listColors.setLayoutManager(linearLayoutManager3);
                                                                                                                                                                                            // ColorAdapter receives colorOptions after it is
                                                                                                                                                                                            // fully built, with this fragment as the third
                                                                                                                                                                                            // argument.
                                                                                                                                                                                            ColorAdapter colorAdapter = new ColorAdapter(this.colorOptions, requireContext(), this);
                                                                                                                                                                                            this.binding.listColors.setAdapter(colorAdapter);
                                                                                                                                                                                            // Skips the size step when there is at most one
                                                                                                                                                                                            // colour and no size. The current-location button is
                                                                                                                                                                                            // hidden and, from step 0, the location panel (step
                                                                                                                                                                                            // 1) is shown. One colour with one size, or two
                                                                                                                                                                                            // colours with no sizes, keeps the size panel.
                                                                                                                                                                                            if (this.colorOptions.size() < 2 && this.sizeOptions.size() < 1) {
                                                                                                                                                                                                this.binding.btnCurrentLocation.setVisibility(8);
                                                                                                                                                                                                showStep(this.currentStep + 1);
                                                                                                                                                                                            }
                                                                                                                                                                                            LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(requireContext());
                                                                                                                                                                                            linearLayoutManager4.o1( 0);
                                                                                                                                                                                            this.binding.rvImages.setLayoutManager(linearLayoutManager4);
                                                                                                                                                                                            // The image strip is given productImages, which was
                                                                                                                                                                                            // filled earlier with the selected variant's images.
                                                                                                                                                                                            ActivityHolder activityHolder = new ActivityHolder(requireContext(), this.productImages);
                                                                                                                                                                                            this.binding.rvImages.setAdapter(activityHolder);
                                                                                                                                                                                            this.loaderHelper = new MyTools();
                                                                                                                                                                                            // The SpinKitView loader gets its indeterminate
                                                                                                                                                                                            // drawable here; setSelectedState shows this view
                                                                                                                                                                                            // later through MyTools.
                                                                                                                                                                                            this.binding.loader.setIndeterminateDrawable(new ProgressIndicatorDrawable( 2));
                                                                                                                                                                                            // binding.root is the inflated FrameLayout.
                                                                                                                                                                                            return this.binding.root;
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the ID held in i into
        // its name for the message, and the method then returns null.
        Checks.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Continues the request that onStart makes with code 101. Only when the first result is
     * granted, both fine and coarse location are now held, and an activity is attached is the last
     * known location requested, with LocationResultListener index 0.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults[0] belongs to the first permission requested, which onStart lists as coarse
        // location; 0 is PackageManager.PERMISSION_GRANTED. If only coarse location is granted,
        // the fine check fails and no location is requested here.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == 0 && PermissionUtils.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") == 0 && PermissionUtils.checkSelfPermission(requireContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0 && getActivity() != null) {
            // The success listener is registered together with the activity passed alongside it.
            LocationClients.forActivity(getActivity()).getLastLocation().addOnSuccessListener(getActivity(), new LocationResultListener(this, 0));
        }
    }

    /**
     * Sizes the dialog window, asks for location permissions while fine location is not held, and
     * requests the last known location. It runs on every start, so the permission prompt and the
     * location request repeat each time the fragment starts while fine location is still missing.
     */
    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        // getDialog() can be null, for example when the fragment is not shown as a dialog; the
        // sizing is then skipped.
        Dialog dialog = getDialog();
        this.dialog = dialog;
        if (dialog != null) {
            Point point = new Point();
            if (getActivity() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getSize(point);
            }
            // Adding 0.9 and casting to int truncates back to the display width in pixels, so 1080
            // stays 1080; -1 is MATCH_PARENT for the height. With no activity, the Point keeps its
            // 0 by 0 defaults and the width becomes 0.
            this.dialog.getWindow().setLayout((int) (point.x + 0.9d), -1);
        }
        // Coarse and fine location are requested together under code 101, which
        // onRequestPermissionsResult matches. The prompt appears only while fine location is
        // missing.
        if (PermissionUtils.checkSelfPermission(AppContextProvider.getContext(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
            requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, 101);
        }
        if (getActivity() != null && PermissionUtils.checkSelfPermission(getActivity().getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
            PermissionUtils.checkSelfPermission(getActivity().getApplicationContext(), "android.permission.ACCESS_COARSE_LOCATION");
        }
        // This request runs on every start, whether or not permission was granted. It uses
        // listener index 1, while the path after a grant uses index 0.
        if (getActivity() != null) {
            LocationClients.forActivity(getActivity()).getLastLocation().addOnSuccessListener(getActivity(), new LocationResultListener(this, 1));
        }
    }
}
