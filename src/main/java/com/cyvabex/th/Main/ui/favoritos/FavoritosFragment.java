/*
 * Shows the user's wishlist as a vertical list with swipe-to-delete, and below it a horizontal row
 * of top-selling products. Wishlist changes arrive through the activity-scoped FavViewModel, whose
 * observer calls updateView. updateView picks the empty-state or list layout, re-anchors the
 * popular title under whichever is visible, and requests the popular products. Adding a wishlist
 * row to the bag runs as a chain through the fragment's single APIListener, dispatched by method
 * name: createOrder when no order id is stored, then getProductById, then fillProductInfo, which
 * sends addItemsToOrder. When addItemsToOrder succeeds, the item is removed from the wishlist and
 * the bag screen opens. The fields tempProduct, viewSize and product carry state from one step of
 * that chain to the next.
 */
package com.cyvabex.th.Main.ui.favoritos;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.emarsys.Emarsys;
import com.emarsys.predict.api.model.CartItem;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.google.gson.JsonObject;
import com.grzegorzojdana.spacingitemdecoration.Spacing;
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration;
import com.cyvabex.th.Bag.AddToBagActivity;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.Main.ui.comprar.ProductSearchRecyclerViewAdapter;
import com.cyvabex.th.Products.ColorsAdapter;
import com.cyvabex.th.Products.ProductDetailActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Orders.Item;
import com.cyvabex.th.Services.API.Models.Orders.Order;
import com.cyvabex.th.Services.API.Models.Orders.RequestAddOrUpdateOrder;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.th.Services.API.Models.Products.RequestSearch;
import com.cyvabex.th.Services.API.Models.Wishlist.Wishlist;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;

import io.github.muddz.styleabletoast.StyleableToast;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Acts as the listener for both adapters and for every API call it starts, so the success, error
 * and failure methods must tell responses apart by the method string given to callRetrofit.
 * loadNextPage and onColorSelection are required by the adapter interfaces but do nothing here.
 */
public class FavoritosFragment extends Fragment implements APIListener, ProductSearchRecyclerViewAdapter.AdapterInterface, ColorsAdapter.ColorInterface, ProductFavRecyclerViewAdapter.AdapterInterface {
    RecyclerView recyclerView, recyclerViewPopular;
    ProductFavRecyclerViewAdapter mAdapter;
    ProductSearchRecyclerViewAdapter mAdapterPopular;
    /**
     * Backing list for the wishlist adapter; updateList refills it in place and then builds a new
     * adapter over it.
     */
    List<Product> mList = new ArrayList<>();
    /**
     * Shared by reference with mAdapterPopular, so it is filled in place and the adapter is told
     * with notifyDataSetChanged.
     */
    List<Product> mListPopular = new ArrayList<>();
    ProgressBar progress, progressPopular;
    NavigationActivity navigationActivity;
    String screen_name = "wish_list";
    Button buttonAction;
    ConstraintLayout noFavContainer, parentConstraintLayout;
    ItemTouchHelper itemTouchHelper;
    /**
     * Set from the row the user acts on in onSelection, then replaced by the full product that
     * fillProductInfo receives; addItemsToOrder uses its id to delete the item from the wishlist.
     */
    Product tempProduct;
    /**
     * First product returned by getProductById; the addItemsToOrder branch reads it for cart
     * tracking.
     */
    Product product = null;
    Integer selectedSize = 0;
    /**
     * Size label from the row, compared with item names after fillProductInfo strips the size
     * prefix from them.
     */
    String viewSize;
    FavViewModel viewModel;
    AnalyticsManager analyticsManager;
    private Context mContext;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favoritos, container, false);
        Context context = view.getContext();

        noFavContainer = view.findViewById(R.id.no_fav_container);
        buttonAction = view.findViewById(R.id.btnEditBag);
        parentConstraintLayout = view.findViewById(R.id.parent_constraint_layout);

        // The cast assumes the host is a NavigationActivity; any other host throws
        // ClassCastException here.
        navigationActivity = (NavigationActivity) getActivity();

        GeneralManager.getInstance().showGuestLogin(getActivity());

        analyticsManager = new AnalyticsManager(this.requireContext());

        progressPopular = view.findViewById(R.id.progressPopular);
        progress = view.findViewById(R.id.progress);

        // Each progress bar gets its own drawable instance, because one Drawable can hold only one
        // callback and one set of bounds.
        DoubleBounce doubleBounce = new DoubleBounce();
        DoubleBounce doubleBounceProgress = new DoubleBounce();
        progressPopular.setIndeterminateDrawable(doubleBounce);
        progress.setIndeterminateDrawable(doubleBounceProgress);

        if (getActivity() != null) {
            // Scoping the view model to the activity means this fragment shares one instance with
            // any code that refreshes the wishlist into it, including the swipe and add-to-bag
            // callbacks below.
            viewModel = new ViewModelProvider(getActivity()).get(FavViewModel.class);
        }
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed;
        // a recreated view receives the last stored wishlist again. Null values are ignored.
        viewModel.getWishlist().observe(getViewLifecycleOwner(), new Observer<Wishlist>() {
            @Override
            public void onChanged(Wishlist wishlist) {
                if (wishlist != null) {
                    updateView(wishlist);

                }
            }
        });

        recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        recyclerViewPopular = view.findViewById(R.id.list_popular);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewPopular.setLayoutManager(linearLayoutManager);
        // The adapter keeps a reference to mListPopular, which is why updateListPopular edits that
        // list rather than replacing it.
        mAdapterPopular = new ProductSearchRecyclerViewAdapter(mListPopular, context, this, this, NavigationActivity.generalManager, true, requireActivity(), null);
        mAdapterPopular.setAllSingles(true);
        recyclerViewPopular.setAdapter(mAdapterPopular);

        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(
                new Spacing(
                        getResources().getDimensionPixelSize(com.cyvabex.th.R.dimen.grid_margin_mobile_horizontal),
                        getResources().getDimensionPixelSize(com.cyvabex.th.R.dimen.grid_margin_mobile_vertical),
                        new Rect(0, 0, 10, 0),
                        new Rect(0, 0, 10, 0)
                )
        );

        recyclerViewPopular.addItemDecoration(spacingItemDecoration);


        if (GeneralManager.getInstance(getContext()).getUser() != null) {
            analyticsManager.screen_view(screen_name, "logged");
        } else {
            analyticsManager.screen_view(screen_name, "not logged");
        }


        buttonAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigationActivity.navController.navigate(R.id.action_navigation_favoritos_to_navigation_dashboard);
            }
        });

        // Draws right away from the manager's copy. If the LiveData already holds a value, the
        // observer fires once the view starts, so updateView and the popular request can run
        // twice.
        updateView(NavigationActivity.generalManager.getWishlist());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Rebuilds the wishlist adapter on each call and replaces the swipe helper. The old helper is
     * detached first so that two helpers never handle the same RecyclerView.
     */
    public void updateList(List<Product> list) {
        mList.clear();
        mList.addAll(list);
        mAdapter = new ProductFavRecyclerViewAdapter(mList, getActivity(), this);
        recyclerView.setAdapter(mAdapter);
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
        }

        // Drag directions are declared but onMove returns false, so rows never reorder; only
        // swipes toward START act.
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                Log.d("MOVE", "MOVE");
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                Log.d("SWIPE", "SWIPE");
                if (viewHolder instanceof ProductFavRecyclerViewAdapter.ViewHolder) {
                    // Deletes on the server, then refreshes the wishlist into the view model; that
                    // re-runs updateView and rebuilds the list. On an error or failure the row is
                    // restored and a toast is shown.
                    BaseActivity.generalManager.getWishlist().deleteProduct(getContext(), ((ProductFavRecyclerViewAdapter.ViewHolder) viewHolder).mItem, new APIListener() {
                        @Override
                        public void success(String id, String method, Object info) {
                            BaseActivity.generalManager.getWishlist().refreshWishlist(getContext(), viewModel);
                        }

                        @Override
                        public void error(String id, String method, Object error, String message) {
                            ((ProductFavRecyclerViewAdapter.ViewHolder) viewHolder).swipeableContent.setTranslationX(0);
                            mAdapter.notifyDataSetChanged();
                            if (getActivity() != null) {
                                StyleableToast.makeText(getActivity(), "Error", R.style.mytoast_error).show();
                            }
                        }

                        @Override
                        public void failure(String method, String message, String code) {
                            ((ProductFavRecyclerViewAdapter.ViewHolder) viewHolder).swipeableContent.setTranslationX(0);
                            mAdapter.notifyDataSetChanged();
                            if (getActivity() != null) {
                                StyleableToast.makeText(getActivity(), code, R.style.mytoast_error).show();
                            }
                        }
                    });
                }
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                if (viewHolder instanceof ProductFavRecyclerViewAdapter.ViewHolder) {
                    View foregroundView = ((ProductFavRecyclerViewAdapter.ViewHolder) viewHolder).swipeableContent;
                    foregroundView.setTranslationX(dX);
                }
            }
        });

        itemTouchHelper.attachToRecyclerView(recyclerView);


    }

    /**
     * Keeps only products whose first item exists and whose first seller's price is above zero.
     * For example, a product priced 0 is dropped and one priced 199 is kept.
     */
    public void updateListPopular(List<Product> products) {
        mListPopular.clear();

        List<Product> listWithStock = new ArrayList<>();



        for (Product p : products) {
            // The checks short-circuit from left to right, so a null or empty item list rejects
            // the product before any price is read.
            if (p.getItems() != null && p.getItems().size() > 0 && p.getItems().get(0) != null && (p.getItems().get(0).getSellers().get(0).getCommertialOffer().getPrice() > 0)) {

                listWithStock.add(p);
            }
        }
        mListPopular.addAll(listWithStock);

        mAdapterPopular.notifyDataSetChanged();
    }

    /**
     * The empty state is shown only when the wishlist and its product list are non-null and the
     * list is empty. A null wishlist or a null product list falls to the list branch instead.
     */
    public void updateView(Wishlist response) {

        try {
            if (response != null && response.getWishlistProducts() != null && response.getWishlistProducts().isEmpty()) {
                //Show not fav
                noFavContainer.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);

                ConstraintSet set = new ConstraintSet();
                set.clone(parentConstraintLayout);
                // Anchors the popular title 25 px below the empty-state container, since the list
                // is GONE in this branch.
                set.connect(R.id.title_popular, ConstraintSet.TOP, R.id.no_fav_container, ConstraintSet.BOTTOM, 25);
                set.applyTo(parentConstraintLayout);

                makeCallPopular();

            } else {
                //Hide noFav and show recycler view
                noFavContainer.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                // Reads the products from NavigationActivity.generalManager, not from the response
                // argument, so the list reflects whatever the manager holds at this moment.
                updateList(NavigationActivity.generalManager.getWishlist().getWishlistProducts());

                ConstraintSet set = new ConstraintSet();
                set.clone(parentConstraintLayout);

                // Anchors the popular title 25 px below the wishlist list.
                set.connect(R.id.title_popular, ConstraintSet.TOP, R.id.list, ConstraintSet.BOTTOM, 25);
                set.applyTo(parentConstraintLayout);

                makeCallPopular();

            }

        } catch (Exception e) {
            //Show not fav
            noFavContainer.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            makeCallPopular();

        }

    }

    public void makeCallPopular() {
        // Requests top-selling products, ordered by top sales and limited by the _from and _to
        // range. The result comes back to success under "getProductSearch".
        BaseActivity.myTools.showProgress(getActivity(), progressPopular);
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getProductSearchFiltered("v1.2", BaseActivity.generalManager.getStoreKey(), "vtex", new RequestSearch("?_from=0&_to=4&O=OrderByTopSaleDESC")), "mainAPI", "getProductSearch", getContext(), this);
    }

    @Override
    public void success(String id, String method, Object info) {
        // Every call started here passes this fragment as the listener, so info is the Retrofit
        // Response for whichever request finished.
        Response<Object> response = (Response<Object>) info;
        switch (method) {
            case "getProductSearch":
                BaseActivity.myTools.hideProgress(getActivity(), progressPopular);
                List<Product> list = (List<Product>) response.body();
                // An empty result leaves the popular row as it was.
                if (!list.isEmpty()) {
                    updateListPopular(list);
                }

                break;
            // Step two of the add-to-bag chain: the screen stays frozen from makeCallProduct until
            // this point.
            case "getProductById":
                BaseActivity.myTools.unFreezeScreen(navigationActivity, progress);
                List<Product> products = (List<Product>) response.body();
                if (getActivity() != null) {
                    // An empty list or a null body means the product is unavailable.
                    if (products != null && products.isEmpty()) {
                        StyleableToast.makeText(getActivity(), "Producto no disponible", R.style.mytoast_error).show();
                    } else {
                        // Only the first returned product is used; a null body shows the
                        // unavailable toast.
                        product = products != null ? products.get(0) : null;
                        if (product != null) {
                            fillProductInfo(product);
                        } else {
                            StyleableToast.makeText(getActivity(), "Producto no disponible", R.style.mytoast_error).show();
                        }
                    }
                }

                break;
            // Step four: the item is now in the order, so it is deleted from the wishlist, and the
            // wishlist is refreshed into the view model only on success; delete errors are ignored
            // here.
            case "addItemsToOrder":
                BaseActivity.myTools.unFreezeScreen(navigationActivity, progress);
                BaseActivity.generalManager.getWishlist().deleteProduct(getContext(), tempProduct.getProductId(), new APIListener() {
                    @Override
                    public void success(String id, String method, Object info) {
                        BaseActivity.generalManager.getWishlist().refreshWishlist(getContext(), viewModel);
                    }

                    @Override
                    public void error(String id, String method, Object error, String message) {

                    }

                    @Override
                    public void failure(String method, String message, String code) {

                    }
                });

                // Cart tracking is wrapped so that any exception it throws is swallowed and never
                // stops the move to the bag screen below.
                try {
                    List<CartItem> cartItems = new ArrayList<>();
                    // Copies the field into a final local so the anonymous CartItem reads a fixed
                    // product even if the field changes later.
                    final Product cartProduct = product;
                    cartItems.add(new CartItem() {
                        @Override
                        public String getItemId() {
                            return cartProduct.getProductId();
                        }

                        @Override
                        public double getPrice() {
                            return cartProduct.getItems().get(0).getSellers().get(0).getCommertialOffer().getListPrice();
                        }

                        @Override
                        public double getQuantity() {
                            return Double.parseDouble("1.0");
                        }
                    });

                    Emarsys.getPredict().trackCart(cartItems);
                    Log.d("EmarsysProductBag", cartItems.toString());
                } catch (Exception e) {
                }

                // Opens the bag screen for a result, with AddToBagActivity's request code.
                BaseActivity.myTools.activity_to_activity_StartActivityForResult(navigationActivity, AddToBagActivity.class, AddToBagActivity.REQUEST_CODE_ADDTOBAG);

                break;
            // Step one, taken only when no order id is stored: the new order form id is saved both
            // in shared preferences and in the manager, then the chain continues with
            // makeCallProduct.
            case "createOrder":
                Order order = (Order) response.body();

                GeneralManager.saveObjectToSharedPreference(getContext(), "orderId", order.getOrderFormId());
                BaseActivity.generalManager.setOrderId(order.getOrderFormId());
                // The order item count is stored as a string.
                BaseActivity.generalManager.setOrderNumItems("" + order.getItems().size());
                BaseActivity.generalManager.setOrder(order);

                makeCallProduct();

                break;
        }
    }

    @Override
    public void error(String id, String method, Object error, String message) {
        if (getActivity() != null) {
            StyleableToast.makeText(getActivity(), "Error", R.style.mytoast_error).show();
        }

        switch (method) {
            case "getProductSearch":
                BaseActivity.myTools.hideProgress(getActivity(), progressPopular);
                analyticsManager.logErrorMesage(message,"Favoritos");
                break;
            case "getProductById":
                BaseActivity.myTools.unFreezeScreen(getActivity(), progress);
                analyticsManager.logErrorMesage(message,"Favoritos");
                break;
            case "addItemsToOrder":
                BaseActivity.myTools.unFreezeScreen(getActivity(), progress);
                analyticsManager.logErrorMesage(message,"Favoritos");
                break;
            case "createOrder":
                BaseActivity.myTools.hideProgress(getActivity(), progress);
                analyticsManager.logErrorMesage(message,"Favoritos");
                break;
        }
    }

    @Override
    public void failure(String id, String method, String message) {
        if (isAdded() && requireContext() != null && getResources() != null && getActivity() != null) {
            StyleableToast.makeText(getActivity(), message, R.style.mytoast_error).show();
            switch (method) {
                case "getProductSearch":
                    BaseActivity.myTools.hideProgress(getActivity(), progressPopular);
                    break;
                case "getProductById":
                    BaseActivity.myTools.unFreezeScreen(getActivity(), progress);
                    break;
                case "addItemsToOrder":
                    BaseActivity.myTools.unFreezeScreen(getActivity(), progress);
                    break;
                case "createOrder":
                    BaseActivity.myTools.unFreezeScreen(getActivity(), progressPopular);
                    break;
            }
        }
    }

    @Override
    public void loadNextPage() {

    }

    @Override
    public void onColorSelection(Integer position) {

    }

    @Override
    public void onSelection(Product product) {
        Bundle bundle = new Bundle();
        bundle.putString("productId", product.getProductId());
        BaseActivity.myTools.activity_to_activity_notFinished_bundle(navigationActivity, ProductDetailActivity.class, bundle);
    }

    @Override
    public void onSelection(Product product, int selectedSize, String size) {
        Log.d("size", selectedSize + "");
        this.selectedSize = selectedSize;
        tempProduct = product;
        viewSize = size;
        if (BaseActivity.generalManager.getOrderId() != null && !BaseActivity.generalManager.getOrderId().isEmpty()) {
            makeCallProduct();
        } else {
            createOrder();
        }
    }

    public void createOrder() {
        // The response is handled by the "createOrder" case in success.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("utmSource", "app_android");
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.createOrder(BaseActivity.generalManager.getVersion(), BaseActivity.generalManager.getStoreKey(), "cyvabex", jsonObject), "mainAPI", "createOrder", getContext(), this);
    }

    public void makeCallProduct() {
        // Freezes the screen until the "getProductById" callback unfreezes it, using the id of
        // tempProduct.
        BaseActivity.myTools.freezeScreen(getActivity(), progress);
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getProductById(BaseActivity.generalManager.getVersion(), BaseActivity.generalManager.getStoreKey(), "cyvabex", tempProduct.getProductId()), "mainAPI", "getProductById", getActivity(), this);
    }

    public void fillProductInfo(Product product) {
        // Finds the item whose stripped name equals viewSize. For item names "Talla: M" and
        // "Talla: L" with viewSize "L", sizes becomes ["M", "L"] and position becomes 1. If
        // nothing matches, position stays 0, the first item; if names repeat, the last match wins.
        try {
            this.tempProduct = product;

            List<String> sizes = new ArrayList<>();

            int position = 0;

            // Strip the size label so the names can be compared with the selected size
            for (int j = 0; this.tempProduct.getItems().size() > j; j++) {
                sizes.add(this.tempProduct.getItems().get(j).getName()
                        .replace("Talla", "")
                        .replace("talla", "")
                        .replace("TALLA", "")
                        .replace(":", "").trim());
            }

            for (int j = 0; sizes.size() > j; j++) {
                if (sizes.get(j).equals(viewSize)) {
                    position = j;
                }
            }


            // Availability is read from the first seller of the chosen item only.
            if (this.tempProduct.getItems().get(position).getSellers().get(0).getCommertialOffer().getIsAvailable()) {
                RequestAddOrUpdateOrder requestAddOrUpdateOrder = new RequestAddOrUpdateOrder();

                List<Item> items = new ArrayList<>();

                // Without an item id no request is sent; the method shows an error toast and
                // returns early.
                if(product.getItems().get(position).getItemID() != null){
                    items.add(new Item(1, 0, "1", product.getItems().get(position).getItemID(), null));
                }else{
                    navigationActivity.showToastError("Por el momento no se puede añadir este producto a la bolsa.");
                    return;
                }



                requestAddOrUpdateOrder.setOrderItems(items);
                NavigationActivity.generalManager.setOrderItem(product.getItems().get(position));

                // Freezes the screen until the "addItemsToOrder" callback releases it.
                BaseActivity.myTools.freezeScreen(getActivity(), progress);
                APIResponse.callRetrofit(Controller.getInstance().mainAPI.addItemsToOrder(BaseActivity.generalManager.getVersion(), BaseActivity.generalManager.getStoreKey(), "cyvabex", NavigationActivity.generalManager.getOrderId(), requestAddOrUpdateOrder), "mainAPI", "addItemsToOrder", getContext(), this);

            } else {
                navigationActivity.showToast("La talla que seleccionaste no se encuentra disponbile por el momento.");

            }
        }catch (Exception e){
            navigationActivity.showToastError("Por el momento no se puede añadir este producto a la bolsa.");
        }


    }
}
