package com.cyvabex.app.Main.ui.favoritos;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.grzegorzojdana.spacingitemdecoration.Spacing;
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration;
import com.cyvabex.app.Bag.DialogBagFragment;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.GuestLoginActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.app.Products.ProductDetailActivity;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.ApiCall;
import unnamed.ApiClient;
import unnamed.ApiRequest;
import unnamed.ApiResponse;
import unnamed.ApiResponseListener;
import unnamed.BagEvent;
import unnamed.ClassDescriptor;
import unnamed.ClassLookup;
import unnamed.ErrorUtils;
import unnamed.EventPublisher;
import unnamed.FavoriteItemListener;
import unnamed.FavoritesAdapter;
import unnamed.FavoritesViewModel;
import unnamed.FeatureFlags;
import unnamed.FragmentCallback;
import unnamed.FragmentClickListener;
import unnamed.FragmentTouchCallback;
import unnamed.LayoutConstraints;
import unnamed.LoadingDrawable;
import unnamed.MainApi;
import unnamed.ModelExtras;
import unnamed.ModelFactory;
import unnamed.ModelStore;
import unnamed.Order;
import unnamed.OrderItem;
import unnamed.OrderItemsRequest;
import unnamed.PopularProductsAdapter;
import unnamed.ProductClickListener;
import unnamed.ProductItemListener;
import unnamed.ProductSku;
import unnamed.QueryParams;
import unnamed.SellerOffer;
import unnamed.SessionManager;
import unnamed.SizeSelectionListener;
import unnamed.ToastHelper;
import unnamed.UiHelper;
import unnamed.ViewModelExtrasFactory;
import unnamed.ViewModelLocator;
import unnamed.WishList;

/**
 * Hosts the wish list and a row of top-selling products. Every API call passes this fragment as
 * its listener and a tag string, and the callbacks below switch on that tag.
 */
public class FavoritosFragment extends Fragment  implements DialogBagFragment.Listener,  ApiResponseListener, ProductClickListener, ProductItemListener, SizeSelectionListener, FavoriteItemListener {
    //region Adapters
    public FavoritesAdapter favoritesAdapter;
    public PopularProductsAdapter popularAdapter;
    //endregion

    //region Variables
    //region Lists
    public final ArrayList favoriteItems = new ArrayList<>();
    public final ArrayList<Product> popularItems = new ArrayList<>();
    //endregion
    public final String wishListName = "wish_list";
    public AnalyticsTracker tracker;
    //endregion

    //region Views
    public ConstraintLayout noFavoritesContainer, parentLayout;
    public Button editBagButton;
    public ProgressBar progressBar, popularProgressBar;
    public RecyclerView favoritesList, popularList;
    public FavoritesViewModel viewModel;
    public Product currentProduct = null, selectedProduct;
    public String selectedSize;
    public NavigationActivity navigationActivity;
    private ItemTouchHelper favoritesTouchHelper;
    //endregion

    //region Lifecycle methods

    /**
     * onCreateView bind the xml file
     *
     * @param inflater           : LayoutInflater
     * @param container          : ViewGroup
     * @param savedInstanceState : Bundle
     * @return Fragment View
     */
    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        final View view = inflater.inflate(R.layout.fragment_favoritos, container, false);
        Context context = view.getContext();

        //region Bind the views
        noFavoritesContainer = view.findViewById(R.id.no_fav_container);
        editBagButton = view.findViewById(R.id.btnEditBag);
        parentLayout = view.findViewById(R.id.parent_constraint_layout);
        // This cast requires the host activity to be a NavigationActivity. It is used for messages
        // and the blocking loader in the callbacks.
        navigationActivity = (NavigationActivity) getActivity();//Find the parent activity

        //Open the guest login when there is no signed in user
        SessionManager session = SessionManager.getInstance();
        ComponentActivity currentActivity = getActivity();
        // With no signed-in user, the guest login is started for result with request code 1. The
        // rest of the setup still runs behind it.
        if (session.user == null) {
            Intent intent = new Intent();
            intent.setClass(session.context.getApplicationContext(), GuestLoginActivity.class);
            intent.setAction(GuestLoginActivity.class.getName());
            intent.setFlags(813826048);
            currentActivity.startActivityForResult(intent, 1);
        }

        //Setup tracking implementation
        tracker = new AnalyticsTracker(requireContext());

        //endregion

        //region Setup loading indicators
        popularProgressBar = view.findViewById(R.id.progressPopular);
        progressBar = view.findViewById(R.id.progress);

        // Each progress bar gets its own drawable instance rather than sharing one.
        LoadingDrawable progressDrawable = new LoadingDrawable(2);
        LoadingDrawable progressDrawable2 = new LoadingDrawable(2);
        popularProgressBar.setIndeterminateDrawable(progressDrawable);
        progressBar.setIndeterminateDrawable(progressDrawable2);//end

        // This is a global static flag, so it is cleared for every reader each time this view is
        // created.
        FeatureFlags.enabled = Boolean.FALSE;
        //endregion

        //region Set View Model
        if (getActivity() != null) {
            FragmentActivity parentActivity = getActivity();
            ModelStore viewModelStore = parentActivity.getViewModelStore();
            ModelFactory defaultViewModelProviderFactory = parentActivity.getDefaultViewModelProviderFactory();
            ModelExtras extras = ViewModelExtrasFactory.create(parentActivity, viewModelStore, defaultViewModelProviderFactory);
            ViewModelLocator locator = new ViewModelLocator(viewModelStore, defaultViewModelProviderFactory, extras);
            ClassDescriptor descriptor = ClassLookup.instance.lookup(FavoritesViewModel.class);
            String qualifiedName = descriptor.getQualifiedName();
            if (qualifiedName == null) {
                ErrorUtils.fail("Local and anonymous classes can not be ViewModels");
                return null;
            }
            // The key matches the default key that ViewModelProvider.get(Class) builds. The model
            // is stored in the activity's store, so other callers of that default lookup on the
            // same activity get this same instance, and it survives recreation of this fragment's
            // view. If the class has no qualified name, no view is returned at all.
            viewModel = (FavoritesViewModel) locator.get(descriptor, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        }
        //endregion

        //region Set the wish list adapter and listeners
        viewModel.favorites.observe(getViewLifecycleOwner(), favoriteslist -> {
            updateFavoritesState(favoriteslist);
        });
        favoritesList = view.findViewById(R.id.list);
        favoritesList.setLayoutManager(new LinearLayoutManager(context));
        //endregion

        //region Recommended products
        //Configura el recycler view y adaptador de los productos populares
        popularList = view.findViewById(R.id.list_popular);
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(context);
        // Despite the variable name, the popular row scrolls horizontally.
        verticalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        popularList.setLayoutManager(verticalLayoutManager);
        // The adapter keeps a reference to popularItems. That list must only be changed in place
        // and then followed by notifyDataSetChanged.
        popularAdapter = new PopularProductsAdapter(popularItems, context, this, this, BaseActivity.session, this, requireActivity(), null);
        popularList.setAdapter(popularAdapter);

        //region product spacing
        int horizontalSpacingResId = getResources().getDimensionPixelSize(R.dimen.grid_margin_mobile_horizontal);
        int verticalSpacingResId = getResources().getDimensionPixelSize(R.dimen.grid_margin_mobile_vertical);

        Spacing spacing = new Spacing(horizontalSpacingResId, verticalSpacingResId, new Rect(0, 0, 10, 0), new Rect(0, 0, 10, 0));
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(spacing);
        popularList.addItemDecoration(spacingItemDecoration);
        //endregion

        //Track wish list visit by user account validation
        if (SessionManager.fromContext(getContext()).user != null) {
            tracker.trackEvent(wishListName, "logged");
        } else {
            tracker.trackEvent(wishListName, "not logged");
        }

        // Edit bag button action
        editBagButton.setOnClickListener(new FragmentClickListener(15, this));
        //endregion

        // Actualiza El estado de los favoritos
        updateFavoritesState(BaseActivity.session.wishList);

        return view;///regresa el view
    }

    /**
     * Metodo que realiza lo necesario cuando se reanude el fragment (Resume)
     */
    @Override
    public final void onResumeFragment() {
        super.onResume();//preserva el onResume del padre
    }

    //endregion

    //region API Manage response functions
    @Override
    public final void success(String requestId, String from, Object response) {
        // Each tag must match the string given to ApiRequest.enqueue exactly. Unknown tags fall to
        // default and are ignored. The add-to-bag flow runs createOrder, then getProductById, then
        // addItemsToOrder.
        ApiResponse responseOK = (ApiResponse) response;//parses information to model
        switch (from) {
            case "getProductById":
                //Hide loading
                UiHelper.hideBlockingLoading(navigationActivity, progressBar);
                List<Product> products = (List<Product>) responseOK.body;

                //Check the default response empty
                if (getActivity() != null) {
                    // An empty list ends the flow with a toast; a null list ends it with the same
                    // toast below. Only the first product of a non-empty list is used.
                    if (products != null && products.isEmpty()) {//show alert
                        ToastHelper.make(R.style.mytoast_success, getActivity(), "Producto no disponible").show();
                        return;
                    }

                    currentProduct = products != null ? products.get(0) : null;//gets Current product

                    if (currentProduct != null) {
                        try {
                            //Add the current size to test params
                            selectedProduct = currentProduct;
                            /*TESTER SIZE VALID*/
                            int index = 0;
                            String txtitseSize;
                            List<String> sizeArr = new ArrayList<>();
                            // Strips the "Talla" prefix in three casings, plus colons, so SKU
                            // names can be compared with selectedSize. For example, "Talla: 26"
                            // becomes "26". Other casings such as "TaLLa" are kept.
                            for (int i = 0; selectedProduct.getSkus().size() > i; i++) {
                                txtitseSize = selectedProduct.getSkus().get(i).getName()
                                        .replace("Talla", "")
                                        .replace("talla", "")
                                        .replace("TALLA", "")
                                        .replace(":", "")
                                        .trim();

                                sizeArr.add(txtitseSize);
                            }

                            // The last matching SKU wins. With no match, index stays 0 and the
                            // first SKU is used.
                            for (int i = 0; sizeArr.size() > i; i++) {
                                if (sizeArr.get(i).equals(selectedSize)) {
                                    index = i;
                                }
                            }
                            //Obtains the stock
                            boolean inStock = selectedProduct.getSkus().get(index)
                                    .getSellers().get(0).getOffer().isAvailable();//obtains universal stock information
                            if (inStock) {//validate if have seller stock
                                OrderItemsRequest orderItemsRequest = new OrderItemsRequest();
                                List<OrderItem> items = new ArrayList<>();
                                //Get the sku id of Product
                                if (currentProduct.getSkus().get(index).getItemId() != null) {
                                    //Add the current values of the cart into items array
                                    items.add(new OrderItem(1, 0, currentProduct.getSkus().get(index).getItemId(), null));
                                    orderItemsRequest.setItems(items);
                                    // The chosen SKU is stored in the session before the request
                                    // is sent, so it is already set when addItemsToOrder answers.
                                    BaseActivity.session.selectedSku = currentProduct.getSkus().get(index);//save current product

                                    //region Add the products to the current order
                                    UiHelper.showBlockingLoading(getActivity(), progressBar);
                                    // Items are added to session.orderId. The createOrder branch
                                    // sets that id before this step is reached.
                                    ApiCall<Order> call = ((MainApi) ApiClient.getInstance().mainApi).addItemsToOrder(BaseActivity.session.token, BaseActivity.session.locale, "cyvabex", BaseActivity.session.orderId, orderItemsRequest);
                                    ApiRequest.enqueue(call, "mainAPI", "addItemsToOrder", this);
                                    //endregion

                                } else{
                                    navigationActivity.showErrorMessage("Por el momento no se puede añadir este producto a la bolsa.");
                                }

                            } else {//no hay existencia en ninguna de las sellers
                                navigationActivity.showInfoMessage("La talla que seleccionaste no se encuentra disponbile por el momento.");
                            }
                        } catch (Exception e) {
                            navigationActivity.showErrorMessage("Por el momento no se puede añadir este producto a la bolsa.");
                        }
                    } else {//show alert
                        ToastHelper.make(R.style.mytoast_success, getActivity(), "Producto no disponible").show();
                    }
                }
                break;
            case "createOrder":
                // ------------------------ Create order ---------------------
                Order order = (Order) responseOK.body;

                // The order id is written both to preferences and to the session, so later
                // requests and later launches use the same order.
                SessionManager.savePreference(getContext(), order.getOrderId(), "orderId");
                BaseActivity.session.orderId = order.getOrderId();//set orderId
                // bagCount is kept as text. For example, an order with 3 items stores "3".
                BaseActivity.session.bagCount = order.getItems().size() + "";//set size number
                BaseActivity.session.currentOrder = order;
                //Llama el getProductById
                loadProductDetails();
                break;
            case "getProductSearch":
                //Oculta el circle loading
                UiHelper.hideLoading(popularProgressBar);
                //Valida que el resultado no vaya vacio
                List<Product> responseOk = (List<Product>) responseOK.body;
                // An empty response keeps the previous popular list, since it is only cleared when
                // results exist.
                if (!responseOk.isEmpty()) {
                    /*Filter the products for best seller*/
                    popularItems.clear();

                    List<Product> filtedProducts = new ArrayList<>();
                    for (Product product : responseOk) {//Recors the products
                        if (product != null && product.getSkus() != null) {//fisrt filter
                            for (ProductSku sku : product.getSkus()) {//Search for sku inside products
                                if (sku != null && sku.getSellers() != null && !sku.getSellers().isEmpty()) {
                                    //Valida que el stock sea mayor a 0
                                    SellerOffer offer = sku.getSellers().get(0).getOffer();//Gets the seller offer
                                    if (offer != null) {
                                        Integer availableQuantity = offer.getAvailableQuantity();
                                        if (availableQuantity != null && availableQuantity > 0) { //si el stok es mayor a 0
                                            boolean isAvailable = offer.isAvailable();//Get the value of product status
                                            if (isAvailable) {//validate if is available
                                                //Add to product validated to new list
                                                filtedProducts.add(product);
                                                // A product is kept when any of its SKUs has a
                                                // first-seller offer with quantity above 0 that is
                                                // also available. The break stops the SKU loop, so
                                                // each product is added at most once.
                                                break;
                                            }//in stock validation
                                        }//available stock
                                    }//offer
                                }//sku
                            }//for sku
                        }//for products
                    }//for products
                    popularItems.addAll(filtedProducts);

                    //Agrega los productos al adapter
                    popularAdapter.notifyDataSetChanged();
                }
                break;
            case "addItemsToOrder":
                UiHelper.hideBlockingLoading(navigationActivity, progressBar);

                // Remove the product from the wish list
                BaseActivity.session.wishList.removeProductById(selectedProduct.getId(), new FragmentCallback(22, this));
                try {
                    /*Calling publisher FAVORITES TO BAG*/
                    List<Object> response2 = new ArrayList<>();
                    response2.add(new BagEvent(0, currentProduct));
                    EventPublisher.getInstance().publish(response2);
                    response2.toString();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("bag",true);
                    if (getActivity() != null) {
                        DialogBagFragment dialogAgeVerification = new DialogBagFragment();
                        dialogAgeVerification.setArguments(bundle);
                        dialogAgeVerification.show(getActivity().getSupportFragmentManager(), "DialogBag");
                    }

                } catch (Exception e) {
                    /*Errors are ignored*/
                }
                break;
            default:
                break;
        }
    }//end

    @Override
    public final void error(String requestId, String from, Object response, String errorMsg) {
        // The error toast shows for every tag, including ones the switch below does not handle.
        if (getActivity() != null) {
            //show alert error
            ToastHelper.make(R.style.mytoast_error, getActivity(), "Error").show();
        }

        //Validate where the error come
        switch (from) {
            case "createOrder":
            case "getProductSearch":
                //Hide loading
                UiHelper.hideLoading("getProductSearch".equals(from) ? popularProgressBar : progressBar);
                //Track error for getProducts
                tracker.trackError(errorMsg, "Favoritos");//Sending track error
                break;
            case "addItemsToOrder":
            case "getProductById":
                //Oculta el circle loading
                UiHelper.hideBlockingLoading(getActivity(), progressBar);
                tracker.trackError(errorMsg, "Favoritos");
                break;
            default: break;
        }
    }

    @Override
    public final void failure(String requestId, String from, String responseFaluire) {
        // Nothing happens once the fragment is detached. In that case the toast and the loading
        // hide are both skipped.
        if (isAdded() && requireContext() != null && getResources() != null && getActivity() != null) {
            ToastHelper.make(R.style.mytoast_error, getActivity(), responseFaluire).show();//show alert error

            switch (from) {
                case "getProductSearch":
                    //Hide loading
                    UiHelper.hideLoading(popularProgressBar);
                    break;
                case "addItemsToOrder":
                case "createOrder":
                case "getProductById":
                    //Oculta el circle loading
                    UiHelper.hideBlockingLoading(getActivity(), progressBar);
                    break;
                default: break;
            }
        }
    }//end error
    //endregion

    //region Methods
    /**
     * E-Commerce method Called when product item is clicked
     * @param product: Product item
     */
    @Override
    public final void onProductClick(Product product) {
        //Opens the product activity to see the product details
        Bundle bundle = new Bundle();
        bundle.putString("productId",  product.getId());
        UiHelper.openActivity(navigationActivity, ProductDetailActivity.class, bundle);
    }

    /**
     * Method called when the size option changes.
     * @param selection : selected size
     */
    @Override
    public final void onSizeChanged(Integer selection) {
    }

//endregion

    //region Firebase methods
    /**
     * Shows the products inside the favorite list
     * @param products: products to show
     */
    public final void showFavorites(List products) {
        /*SHOW LIST FAVORITOS*/
        favoriteItems.clear();//Clean old data
        // favoriteItems is refilled in place because the new adapter is handed this same list.
        favoriteItems.addAll(products);//Set the wish products

        favoritesAdapter = new  FavoritesAdapter(
                favoriteItems,
                getActivity(),
                this
        );
        favoritesList.setAdapter(favoritesAdapter);

        /*Attach the touch helper to the favorites list*/
        if (favoritesTouchHelper == null) {
            favoritesTouchHelper = new ItemTouchHelper(new FragmentTouchCallback(this, 1));
        }
        favoritesTouchHelper.attachToRecyclerView(favoritesList);
    }

    /**
     * Shows the favorites list or the empty favorites layout
     * @param products: wish list
     */
    public final void updateFavoritesState(WishList products) {
        try {
            // The empty layout shows only when the wish list and its items are non-null and the
            // items are empty. A null list or null items take the list branch. That branch then
            // reads the session wish list, not the argument. Any exception falls back to the empty
            // layout. Every path ends by loading top sellers.
            if (products != null && products.getItems() != null && products.getItems().isEmpty()) {
                //Show no products
                noFavoritesContainer.setVisibility(View.VISIBLE);
                favoritesList.setVisibility(View.GONE);
                LayoutConstraints constraints = new LayoutConstraints();
                constraints.cloneFrom(parentLayout);
                constraints.constrain(R.id.no_fav_container);
                constraints.applyTo(parentLayout);
                loadTopSellers();
                return;
            }
            //Show wish list products
            noFavoritesContainer.setVisibility(View.GONE);
            favoritesList.setVisibility(View.VISIBLE);
            showFavorites(BaseActivity.session.wishList.getItems());
            LayoutConstraints constraints = new LayoutConstraints();
            constraints.cloneFrom(parentLayout);
            constraints.constrain(R.id.list);
            constraints.applyTo(parentLayout);
            loadTopSellers();
        } catch (Exception e) {
            noFavoritesContainer.setVisibility(View.VISIBLE);
            favoritesList.setVisibility(View.GONE);
            loadTopSellers();
        }
    }

    //Calls de API load top sellers method
    public final void loadTopSellers() {
        UiHelper.showLoading(popularProgressBar);
        String locale = BaseActivity.session.locale;
        // Requests positions 0 through 4 of the catalog, ordered by top sales descending. The
        // answer arrives in success or error under the "getProductSearch" tag.
        ApiCall<List<Product>> call = ((MainApi) ApiClient.getInstance().mainApi).searchProductsWithFilters("v1.2", locale, "vtex", new QueryParams("?_from=0&_to=4&O=OrderByTopSaleDESC"));
        ApiRequest.enqueue(call, "mainAPI", "getProductSearch", this);//Async
    }
//endregion

    //region Product information Alt layout
    public final void loadProductDetails() {
        //region Get the product detail
        UiHelper.showBlockingLoading(getActivity(), progressBar);
        // 1.- Get the product detail
        //Creates the request and call the api with values
        String locale = BaseActivity.session.locale;
        // selectedProduct must already be set here. Its id picks the product whose details drive
        // the add-to-bag step in the "getProductById" branch.
        ApiCall<List<Product>> call = ((MainApi) ApiClient.getInstance().mainApi).getProductById(BaseActivity.session.token, locale, "cyvabex", selectedProduct.getId());
        ApiRequest.enqueue(call, "mainAPI", "getProductById", this);
        //endregion
    }
    //endregion

}//end class
