/*
 * Runs the shopping bag screen. initViews binds the layout, gives each button a BagClickListener
 * with its own code, builds BagViewModel through a hand-made provider and observes its cart data.
 * onResume reloads the cart for cartSession.orderId. Each network request goes through ApiCaller
 * with a method tag, and its outcome comes back to success, failure or error, which switch on that
 * tag. Stock checks rewrite quantities and availability in bagItems, the same list the adapter
 * displays, and may send order updates tagged "addItemsToOrder", whose response is pushed into the
 * view model's live data. The progress bar is shown before a request and hidden in its callback.
 */
package com.cyvabex.app.Main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e;

import com.google.gson.Gson;
import com.cyvabex.app.Bag.ResumeActivity;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.MyApplication;
import com.cyvabex.app.Products.ProductDetailActivity;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountResponse;
import com.cyvabex.th.Services.API.Models.User.User;
import unnamed.ActivityLauncher;
import unnamed.AnalyticsEvents;
import unnamed.ApiCaller;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.AppLogConfig;
import unnamed.BagClickListener;
import unnamed.BagViewModel;
import unnamed.ErrorResponse;
import unnamed.ClientProfileData;
import unnamed.Checks2;
import unnamed.IndexChangeListener;
import unnamed.ItemClickListener;
import unnamed.ItemData;
import unnamed.MessageToaster;
import unnamed.MessagingPrefs;
import unnamed.MultiItemAdapter;
import unnamed.OrderItemsRequest;
import unnamed.OrderLine;
import unnamed.ProductCallbacks;
import unnamed.ProductSelectListener;
import unnamed.ProductSliderAdapter2;
import unnamed.ProgressIndicatorDrawable;
import unnamed.ResultDispatcher2;
import unnamed.SessionManager2;
import unnamed.SkuSeller;
import unnamed.StockResponse;
import com.cyvabex.th.Services.API.API;
import unnamed.ViewModelFactoryImpl;
import unnamed.ApiCallback;
import unnamed.co7;
import unnamed.ep5;
import unnamed.hp3;
import unnamed.ik1;
import unnamed.j59;
import unnamed.kk1;
import unnamed.l17;
import unnamed.tk4;

public class BagActivity extends BaseActivity implements ProductSelectListener,ItemClickListener,IndexChangeListener,ApiCallback,ProductCallbacks {
    /**
     * Receives error messages through trackError, always with the screen label "Bolsa", from the
     * error callback.
     */
    public AnalyticsEvents errorDialog;
    public Dialog dialog;
    public boolean hasPendingChanges = false;
    public TextView headerTitle;
    public ImageView closeImage;
    public View emptyBagContainer, bagContainer;
    public MultiItemAdapter bagAdapter;
    /**
     * Raw list handed to bagAdapter by reference, so the stock callbacks edit its ItemData entries
     * in place and then call notifyDataSetChanged. Entries are cast to ItemData wherever they are
     * read, and a list position doubles as the line index sent to the order API.
     */
    public final ArrayList bagItems = new ArrayList();
    public ProgressBar progressBar;
    public TextView totalText,footerText,summaryText,infoText;
    public Button firstButton,secondButton,thirdButton,addBagButton,continueShoppingButton;
    public RecyclerView itemsList,completeYlList;
    public BagViewModel bagViewModel;
    /**
     * Must be set before fetchProductForAdd runs, because that method reads its product id.
     * getProductByIdForAdd replaces it with the freshly fetched product.
     */
    public Product selectedProduct;
    /**
     * Position in the product's item list used to pick the SKU to add. It starts at the first
     * variant, and onIndexChanged does not change it.
     */
    public Integer variantIndex = 0;
    public e itemDecoration;
    public static final int DEFAULT_INDEX = 0;
    public TextView completeYlTitle;
    /**
     * Shared session singleton that supplies orderId, apiVersion and loginType to every request
     * here, and receives the order id and responses written back by the callbacks.
     */
    public SessionManager2 cartSession;
    public final String cartTag = "cart";
    /**
     * Starts true and is set to false when the validateStockInitial or validateItemStock requests
     * fail or error.
     */
    public boolean stockValid = true;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    public final void initViews() {
        headerTitle = findViewById(R.id.header_title);
        closeImage = findViewById(R.id.button_close);
        emptyBagContainer = findViewById(R.id.empty_bag_container);
        bagContainer = findViewById(R.id.bag_container);
        completeYlList = findViewById(R.id.rvCompleteYL);
        completeYlTitle = findViewById(R.id.textView54);
        infoText = findViewById(R.id.textView25);
        summaryText = findViewById(R.id.textView39);
        totalText = findViewById(R.id.txtTotal);
        footerText = findViewById(R.id.textView65);
        progressBar = findViewById(R.id.progress);

        ProgressBar mProgressBar = progressBar;
        // The custom drawable replaces the progress bar's default indeterminate animation before
        // the bar is first shown.
        ProgressIndicatorDrawable mProgressDrawable = new ProgressIndicatorDrawable(2);
        cartSession = SessionManager2.getInstance2();
        mProgressBar.setIndeterminateDrawable(mProgressDrawable);

        errorDialog = new AnalyticsEvents(this);
        // Static flag reset each time the bag screen builds its views.
        MessagingPrefs.userIdentified = false;
        // Loading stays visible while the view model is wired. It is hidden further down, only in
        // the branch where the view model is obtained.
        AppLogConfig.showLoading(this, progressBar);
        firstButton = findViewById(R.id.button_1);
        secondButton = findViewById(R.id.button_2);
        continueShoppingButton = findViewById(R.id.buttonContinuaComprando);
        thirdButton = findViewById(R.id.button_3);
        ImageView imageView = findViewById(R.id.image);
        addBagButton = findViewById(R.id.addBag);
        // Hidden from the start. The getCompleteYL callback also hides it when no recommendations
        // come back.
        addBagButton.setVisibility(View.GONE);
        // Every button shares the BagClickListener class and is told apart only by the code passed
        // with it: 0, 1, 2, 3 and 4 here, and 5 for the close image further down.
        firstButton.setOnClickListener(new BagClickListener(this,0));
        thirdButton.setOnClickListener(new BagClickListener(this,1));
        secondButton.setOnClickListener(new BagClickListener(this,2));
        continueShoppingButton.setOnClickListener(new BagClickListener(this,3));
        addBagButton.setOnClickListener(new BagClickListener(this,4));
        headerTitle.setText("Bolsa");
        itemsList = findViewById(R.id.list);
        itemsList.setLayoutManager(new LinearLayoutManager(this));
        // The 0 is LinearLayoutManager.HORIZONTAL, so the recommendations scroll sideways while
        // the bag list scrolls vertically.
        completeYlList.setLayoutManager(new LinearLayoutManager(this, 0, false));
        // The adapter holds bagItems itself rather than a copy made here, so the in-place edits
        // done by the stock callbacks show up after notifyDataSetChanged.
        bagAdapter = new MultiItemAdapter(bagItems, this, this, DEFAULT_INDEX);
        itemsList.setAdapter(bagAdapter);
        Object factoryRef = ActivityLauncher.mFactory;
        String orderFormId = cartSession.orderId;
        ActivityLauncher launcher = new ActivityLauncher(this, 14);
        ViewModelFactoryImpl factory = new ViewModelFactoryImpl(launcher, 0);
        MyApplication app = (MyApplication) getApplication();
        j59 store = app.viewModelStore;
        kk1 creationExtras;
        if (app instanceof hp3) {
            creationExtras = ((hp3) app).getDefaultViewModelCreationExtras();
        } else {
            creationExtras = ik1.b;
        }
        // Builds the provider by hand from the application's store, a factory wrapping an
        // ActivityLauncher with code 14, and creation extras. The extras come from the application
        // when it is an hp3, and otherwise from ik1.b.
        co7 bagViewModelProvider = new co7(store, factory, creationExtras);
        tk4 kClass = l17.a.b(BagViewModel.class);
        String canonicalName = kClass.a();
        // The key is built in the form androidx's ViewModelProvider uses for its default key: the
        // fixed prefix plus the class's canonical name. A lookup with the same key in the same
        // store returns the same instance.
        if (canonicalName != null) {
            bagViewModel = (BagViewModel) bagViewModelProvider.x(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName);
            // The view model's liveData is pointed at the repository's cart data before the
            // observer is attached. success() later pushes order responses into this same object
            // through i().
            bagViewModel.liveData = (ep5) bagViewModel.repository.cartData;
            ResultDispatcher2 dispatcher2 = new ResultDispatcher2(0, this);
            bagViewModel.liveData.e(this, dispatcher2);
            closeImage.setImageDrawable(getResources().getDrawable(2131231368, null));
            closeImage.setVisibility(View.VISIBLE);
            closeImage.setOnClickListener(new BagClickListener(this,5));
            AppLogConfig.hideLoading(this, progressBar);
        }else {
            Checks2.check("Local and anonymous classes can not be ViewModels");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Depends on bagViewModel having been assigned in initViews. The cart is reloaded for the
        // current order id every time the screen comes back to the front.
        bagViewModel.loadCart(cartSession.orderId);
        // Clears the two stored pickup preferences each time the bag regains focus.
        SessionManager2.removePref(getBaseContext(), "addressPickup");
        SessionManager2.removePref(getBaseContext(), "pickupFlowO3");
    }

    /**
     * Updates the client profile with current user data
     */
    public final void updateClientProfile() {
        ClientProfileData clientProfileData = new ClientProfileData();
        // Needs cartSession.userObject to be non-null, since every field is read from it without a
        // check.
        User addressObj = cartSession.userObject;
        clientProfileData.setFirstName(addressObj.getFirstName());
        clientProfileData.setEmail(addressObj.getEmail());
        clientProfileData.setStateRegistration(addressObj.getStateRegistration());
        // Uses the main phone when it is non-null and not empty, and falls back to the home phone
        // otherwise. For example, a main phone of "" sends the home phone.
        if (addressObj.getPhone() != null && !addressObj.getPhone().isEmpty()) {
            clientProfileData.setPhone(addressObj.getPhone());
        } else {
            clientProfileData.setPhone(addressObj.getHomePhone());
        }
        AppLogConfig.showLoading(this, progressBar);
        API apiService = (API) ApiClient.getInstance().context;
        // The "updateClientProfileData" tag routes the result to success, which stores the
        // response and opens ResumeActivity. On error, that tag only hides the loading.
        ApiCaller.execute(apiService.setClientProfileData(cartSession.apiVersion, cartSession.loginType, "examplestore", cartSession.orderId, clientProfileData), "mainAPI", "updateClientProfileData", this);
    }

    @Override
    public final void failure(String tag, String method, String resultCode) {
        AppLogConfig.hideLoading(this, progressBar);
        switch (method) {
            case "validateStockInitial":
            case "validateItemStock":
                AppLogConfig.hideLoading(this, progressBar);
                stockValid = false;
                return;
            case "validateStock":
                AppLogConfig.hideLoading(this, progressBar);
                Intent intent = new Intent(this, ResumeActivity.class);
                startActivity(intent);
                break;
            case "getCompleteYL": {
                completeYlList.setVisibility(View.GONE);
                completeYlTitle.setVisibility(View.GONE);
                break;
            }
        }
    }

    @Override
    public final void error(String tag, String method, Object error, String message) {
        AppLogConfig.hideLoading(this, progressBar);
        switch (method) {
            case "validateStockInitial":
            case "validateItemStock":
                AppLogConfig.hideLoading(this, progressBar);
                stockValid = false;
                errorDialog.trackError(message, "Bolsa");
                break;
            case "validateStock":
                AppLogConfig.hideLoading(this, progressBar);
                Intent intent = new Intent(this, ResumeActivity.class);
                startActivity(intent);
                break;
            case "getCompleteYL":
                completeYlList.setVisibility(View.GONE);
                completeYlTitle.setVisibility(View.GONE);
                break;
            case "updateClientProfileData":
            case "addItemsToOrder":
                break;
            default: {
                errorDialog.trackError(message, "Bolsa");
            }
        }
    }

    /**
     * Success callback for API operations
     */
    @Override
    public final void success(String tag, String method, Object result) {
        // Each tag casts this body to its own type: AccountResponse, StockResponse or a product
        // list.
        Object body = ((ApiResponse) result).body;

        switch (method) {
            case "updateClientProfileData": {
                // The updated order is kept in two places, the view model's live data and the
                // cartSession.apiService field, before checkout continues in ResumeActivity.
                AccountResponse response = (AccountResponse) body;
                bagViewModel.liveData.i(response);
                cartSession.apiService = response;
                AppLogConfig.hideLoading(this, progressBar);
                Intent intent = new Intent(this, ResumeActivity.class);
                startActivity(intent);
                break;
            }
            case "addItemsToOrder": {
                AppLogConfig.hideLoading(this, progressBar);
                AccountResponse response = (AccountResponse) body;
                bagViewModel.liveData.i(response);
                break;
            }
            case "validateItemStock":
                AppLogConfig.hideLoading(this, progressBar);
                StockResponse stockResponse = (StockResponse) body;
                // Compares every bag entry with every stock line by SKU reference, so an entry
                // matched by several lines is handled once per match.
                for (int i = 0; i < bagItems.size(); i++) {
                    for (int j = 0; j < stockResponse.data.items.size(); j++) {
                        if (((ItemData) bagItems.get(i)).getSkuReference().equals(stockResponse.data.items.get(j).skuId)) {
                            // Clamps only when the stored maximum exceeds the returned quantity.
                            // For example, a maximum of 5 against a returned 3 sets the quantity
                            // to 3, sends a one-line update of 3 at position i and shows the
                            // toast. A returned 5 or more leaves the entry untouched.
                            if (((ItemData) bagItems.get(i)).getMaxQuantity() > stockResponse.data.items.get(j).quantity) {
                                ((ItemData) bagItems.get(i)).setQuantity(stockResponse.data.items.get(j).quantity);
                                // Each clamped entry sends its own "addItemsToOrder" request, so
                                // several clamps mean several parallel calls.
                                addItemToOrder((ItemData) bagItems.get(i), i, stockResponse.data.items.get(j).quantity);
                                Toast.makeText(this, "No se pudo cargar la cantidad selecionada de " + ((ItemData) bagItems.get(i)).getName(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
                bagAdapter.notifyDataSetChanged();
                return;
            case "validateStockInitial": {
                AppLogConfig.hideLoading(this, progressBar);
                StockResponse initialStockResponse = (StockResponse) body;
                boolean itemsAdded = false;
                ArrayList orderLines = new ArrayList();
                OrderItemsRequest orderItemsRequest = new OrderItemsRequest();
                for (int i = 0; i < bagItems.size(); i++) {
                    for (int j = 0; j < initialStockResponse.data.items.size(); j++) {
                        if (((ItemData) bagItems.get(i)).getSkuReference().equals(initialStockResponse.data.items.get(j).skuId)) {
                            // There are three outcomes. Stock 4 against a returned 6 marks the
                            // entry unavailable. Stock 4 against a returned 2 sets quantity and
                            // maximum to 2, queues a line and shows the message. Stock 4 against a
                            // returned 4 queues a line without the message. A returned 0 sets
                            // quantity 0 and marks the entry available.
                            if (((ItemData) bagItems.get(i)).getStock() < initialStockResponse.data.items.get(j).quantity && initialStockResponse.data.items.get(j).quantity != 0) {
                                ((ItemData) bagItems.get(i)).setAvailable(false);
                            } else {
                                ((ItemData) bagItems.get(i)).setQuantity(initialStockResponse.data.items.get(j).quantity);
                                ((ItemData) bagItems.get(i)).setMaxQuantity(initialStockResponse.data.items.get(j).quantity);
                                if (initialStockResponse.data.items.get(j).quantity == 0) {
                                    ((ItemData) bagItems.get(i)).setAvailable(true);
                                } else {
                                    // Queues a line for this bag entry only, using its list
                                    // position as the line index; other entries sharing the SKU
                                    // reference are queued on their own pass.
                                    for (int k = 0; k < bagItems.size(); k++) {
                                        ItemData item = (ItemData) bagItems.get(k);
                                        if (k == i && item.getSkuReference().equals(initialStockResponse.data.items.get(j).skuId)) {
                                            orderLines.add(new OrderLine(initialStockResponse.data.items.get(j).quantity, k, item.getSkuId(), null));
                                            itemsAdded = true;
                                        }
                                    }
                                    if (((ItemData) bagItems.get(i)).getStock() > initialStockResponse.data.items.get(j).quantity) {
                                        showMessage("No se pudo cargar la cantidad selecionada de " + ((ItemData) bagItems.get(i)).getName());
                                    }
                                }
                            }
                        }
                    }
                }
                // All queued lines go out in a single "addItemsToOrder" request, and only when at
                // least one line was queued. Otherwise the list is just redrawn.
                if (itemsAdded) {
                    orderItemsRequest.setItems(orderLines);
                    AppLogConfig.showLoading(this, progressBar);
                    API apiService = (API) ApiClient.getInstance().context;
                    ApiCaller.execute(apiService.updateOrderFormItems(cartSession.apiVersion, cartSession.loginType, "examplestore", cartSession.orderId, orderItemsRequest), "mainAPI", "addItemsToOrder", this);
                }
                bagAdapter.notifyDataSetChanged();
                return;
            }
            case "validateStock": {
                StockResponse validateStockResponse = (StockResponse) body;
                // Loading is shown before the loop. It is hidden below only when no update was
                // sent, and otherwise left for the "addItemsToOrder" callback to hide.
                AppLogConfig.showLoading(this, progressBar);
                boolean allAvailable = true;
                boolean updateStarted = false;
                for (int z = 0; z < bagItems.size(); z++) {
                    for (int m = 0; m < validateStockResponse.data.items.size(); m++) {
                        if (((ItemData) bagItems.get(z)).getSkuReference().equals(validateStockResponse.data.items.get(m).skuId)) {
                            // Unlike the initial check, this compares the maximum and not the
                            // stock. A maximum of 3 against a returned 5 only marks the entry
                            // unavailable and keeps allAvailable true. A maximum of 5 against a
                            // returned 3 sets quantity 3, sends an update and clears allAvailable,
                            // so ResumeActivity is not opened.
                            if (((ItemData) bagItems.get(z)).getMaxQuantity() <= validateStockResponse.data.items.get(m).quantity && validateStockResponse.data.items.get(m).quantity != 0) {
                                ((ItemData) bagItems.get(z)).setAvailable(false);
                            } else {
                                ((ItemData) bagItems.get(z)).setQuantity(validateStockResponse.data.items.get(m).quantity);
                                allAvailable = false;
                                if (validateStockResponse.data.items.get(m).quantity == 0) {
                                    ((ItemData) bagItems.get(z)).setAvailable(true);
                                } else {
                                    addItemToOrder((ItemData) bagItems.get(z), z, validateStockResponse.data.items.get(m).quantity);
                                    updateStarted = true;
                                    Toast.makeText(this, "No se pudo cargar la cantidad selecionada de " + ((ItemData) bagItems.get(z)).getName(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                }
                bagAdapter.notifyDataSetChanged();
                if (!updateStarted) {
                    AppLogConfig.hideLoading(this, progressBar);
                }
                // ResumeActivity opens only when every matched entry took the first branch, or
                // when nothing matched. The whole stock response travels with it as JSON under the
                // "stock" extra.
                if (allAvailable) {
                    Intent intent = new Intent(this, ResumeActivity.class);
                    intent.putExtra("stock", new Gson().toJson(validateStockResponse));
                    startActivity(intent);
                    return;
                }

                return;
            }
            case "updateWishlist":
                ErrorResponse errorResponse = (ErrorResponse) body;
                cartSession.userStore.syncWishlist(cartSession.sessionStore);
                OrderItemsRequest wishListRequest = new OrderItemsRequest();
                ArrayList wishListItems = new ArrayList();
                throw null;
            case "getProductById":
                AppLogConfig.showProgress(progressBar);
                List<Product> products = (List<Product>) body;
                // There are three outcomes, and each hides the progress it just showed. An empty
                // list shows an error toast. A null first product returns quietly. Otherwise the
                // product is added to the wishlist when a user is logged in, and the user is sent
                // to guest login when not.
                if (products.isEmpty()) {
                    AppLogConfig.hideProgress(progressBar);
                    AppLogConfig.hideLoading(this, progressBar);
                    MessageToaster.makeToast(R.style.mytoast_error, this, "No fue posible mover este producto a favoritos.").show();
                    return;
                }
                Product product = products.get(0);
                if (product == null) {
                    AppLogConfig.hideProgress(progressBar);
                    AppLogConfig.hideLoading(this, progressBar);
                    return;
                }
                // Logged-in state is read from the instance returned by getOrCreate(this), not
                // from the cartSession field.
                if (SessionManager2.getOrCreate(this).userObject != null) {
                    cartSession.userStore.addToWishlist(this, product,this);
                    AppLogConfig.hideProgress(progressBar);
                    AppLogConfig.hideLoading(this, progressBar);
                    MessageToaster.makeToast(R.style.mytoast_success, this, "El producto se agregó a favoritos.").show();
                    return;
                } else {
                    AppLogConfig.hideProgress(progressBar);
                    AppLogConfig.hideLoading(this, progressBar);
                    SessionManager2.getOrCreate(this).redirectToGuestLogin();
                    return;
                }
            case "getProductByIdForAdd": {
                AppLogConfig.hideLoading(this, progressBar);
                // Only the first product in the list is used. An empty list or a null first entry
                // both show "Producto no disponible".
                List<Product> productsForAdd = (List<Product>) body;
                if (productsForAdd.isEmpty()) {
                    MessageToaster.makeToast(R.style.mytoast_error, this, "Producto no disponible").show();
                    return;
                }
                Product productForAdd = productsForAdd.get(0);
                if (productForAdd == null) {
                    MessageToaster.makeToast(R.style.mytoast_error, this, "Producto no disponible").show();
                    return;
                }
                try {
                    selectedProduct = productForAdd;
                    // Only add the selected size when its first seller has it available
                    if (((SkuSeller) ((ItemData) productForAdd.getItems().get(variantIndex)).getSellers().get(0)).getOffer().isAvailable()) {
                        OrderItemsRequest addRequest = new OrderItemsRequest();
                        ArrayList addLines = new ArrayList();
                        if (((ItemData) productForAdd.getItems().get(variantIndex)).getSkuId() != null) {
                            // Adds one unit at line index 0 for the chosen variant's SKU. The
                            // chosen item is also kept in cartSession.selectedItem.
                            addLines.add(new OrderLine(1, 0, ((ItemData) productForAdd.getItems().get(variantIndex.intValue())).getSkuId(), null));
                            addRequest.setItems(addLines);
                            cartSession.selectedItem = (ItemData) productForAdd.getItems().get(variantIndex);
                            AppLogConfig.showLoading(this, progressBar);
                            API apiService = (API) ApiClient.getInstance().context;
                            ApiCaller.execute(apiService.addItemsToOrderForm(cartSession.apiVersion, cartSession.loginType, "examplestore", cartSession.orderId, addRequest), "mainAPI", "addItemsToOrder", this);
                            return;
                        }
                        showErrorMessage("Por el momento no se puede añadir este producto a la bolsa.");
                        return;
                    }
                    showMessage("La talla que seleccionaste no se encuentra disponbile por el momento.");
                    return;
                } catch (Exception exception) {
                    showErrorMessage("Por el momento no se puede añadir este producto a la bolsa.");
                    return;
                }
            }
            case "createOrder":
            AccountResponse response2 = (AccountResponse) body;
            // The new order id is saved to preferences under "orderId" and into the session, so
            // later requests target the new order. extraToken holds the item count as text, for
            // example "3" for three items.
            SessionManager2.savePref(this, response2.getOrderFormId(), "orderId");
            cartSession.orderId = response2.getOrderFormId();
            cartSession.extraToken =response2.getItems().size()+"";
            // Chains straight into the add-product flow, so selectedProduct must already be set
            // when "createOrder" succeeds.
            fetchProductForAdd();
                return;
            case "getCompleteYL":
                ArrayList recommendedProducts = new ArrayList();
                recommendedProducts.addAll((List<Product>) body);
                // An empty result hides the add button, the horizontal list and its title.
                // Otherwise a slider adapter is built with this activity serving as each of its
                // listeners.
                if (recommendedProducts.isEmpty() || recommendedProducts.size() <= 0) {
                    addBagButton.setVisibility(View.GONE);
                    completeYlList.setVisibility(View.GONE);
                    completeYlTitle.setVisibility(View.GONE);
                } else {
                    ProductSliderAdapter2 slider = new ProductSliderAdapter2(recommendedProducts, this, this,this, cartSession,this,this, null);
                    completeYlList.setAdapter(slider);
                }
        }
    }

    /**
     * Requires selectedProduct to be non-null. The "getProductByIdForAdd" tag sends the result to
     * the branch that picks the variant and adds it.
     */
    public final void fetchProductForAdd() {
        AppLogConfig.showLoading(this, progressBar);
        API apiService = (API) ApiClient.getInstance().context;
        ApiCaller.execute(apiService.getProductById(cartSession.apiVersion, cartSession.loginType, "examplestore", selectedProduct.getProductId()), "mainAPI", "getProductByIdForAdd", this);
    }

    /**
     * Sends a one-line order update for the entry at position index with the given quantity. A
     * null item sends nothing and shows no loading. The response shares the "addItemsToOrder" tag,
     * so success pushes the updated order into the live data.
     */
    public final void addItemToOrder(ItemData item, Integer index, Integer quantity) {
        OrderItemsRequest addItemRequest = new OrderItemsRequest();
        ArrayList orderItems = new ArrayList();
        if (item != null) {
            orderItems.add(new OrderLine(quantity, index, item.getSkuId(), null));
            addItemRequest.setItems(orderItems);
            AppLogConfig.showLoading(this, progressBar);
            API apiService = (API) ApiClient.getInstance().context;
            ApiCaller.execute(apiService.updateOrderFormItems(cartSession.apiVersion, cartSession.loginType, "examplestore", cartSession.orderId, addItemRequest), "mainAPI", "addItemsToOrder", this);
        }
    }

    @Override
    public final void onProductClick(Product product) {
        Bundle bundle = new Bundle();
        // Only the product id travels to ProductDetailActivity, under the "productId" key. The
        // AppLogConfig helper both starts that activity and finishes this one.
        bundle.putString("productId", product.getProductId());
        AppLogConfig.startActivityWithExtrasAndFinish(this, ProductDetailActivity.class, bundle);
    }

    @Override
    public final void onIndexChanged(Integer integer) {

    }
}
