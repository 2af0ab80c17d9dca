/*
 * Runs the shopping bag screen. It observes the order held by BagViewModel, shows the order's
 * lines and money totals, and checks every line against a stock service each time the screen
 * resumes. Most network calls go through APIResponse.callRetrofit with this activity as listener
 * and a method tag, and success, error and failure switch on that tag to pick the handler.
 * Quantity trims, swipe removals, moves to favorites and additions from the recommendation strip
 * all end in an order update tagged addItemsToOrder. Its result is posted back to the view model,
 * which re-renders the screen through the single order observer. The screen is frozen before most
 * calls and released in the matching handler, and enableO3 tells the observer whether it must
 * release the freeze itself.
 */
package com.cyvabex.th.Main;

import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.cyvabex.th.Bag.BagRecyclerViewAdapter;
import com.cyvabex.th.Bag.BagRepository;
import com.cyvabex.th.Bag.BagViewModel;
import com.cyvabex.th.Bag.BagViewModelFactory;
import com.cyvabex.th.Bag.ResumeActivity;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.ui.comprar.ProductSearchRecyclerViewAdapter;
import com.cyvabex.th.MyApplication;
import com.cyvabex.th.Products.ColorsAdapter;
import com.cyvabex.th.Products.ProductDetailActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.HomePage.ResponseFindBySKU;
import com.cyvabex.th.Services.API.Models.O3.request.RequestItem;
import com.cyvabex.th.Services.API.Models.O3.request.RequestStockO3;
import com.cyvabex.th.Services.API.Models.O3.response.ResponseStockO3;
import com.cyvabex.th.Services.API.Models.Orders.ClientProfileData;
import com.cyvabex.th.Services.API.Models.Orders.Message;
import com.cyvabex.th.Services.API.Models.Orders.Order;
import com.cyvabex.th.Services.API.Models.Orders.RequestAddOrUpdateOrder;
import com.cyvabex.th.Services.API.Models.Products.Item;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.th.Services.API.Models.User.User;
import com.cyvabex.th.Services.API.Models.Wishlist.Document;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;

import io.github.muddz.styleabletoast.StyleableToast;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

/**
 * Serves as the callback target for the bag list adapter (open item, change amount, move to
 * favorites), for the recommendation adapter and color adapter, and for every API call that passes
 * this as listener.
 */
public class BagActivity extends BaseActivity implements BagRecyclerViewAdapter.AdapterInterface, ProductSearchRecyclerViewAdapter.AdapterInterface  , ColorsAdapter.ColorInterface, APIListener {

    String                      TAGBAG          = BagActivity.class.getSimpleName();
    TextView                    total, headerTitle, subtotal, completeTheLookTitle,envio,descuentos;
    RecyclerView                recyclerView, rvCompleteYL;
    /**
     * The same list instance is handed to BagRecyclerViewAdapter at creation, so updateList and
     * the stock handlers edit it in place and then notify the adapter instead of building a new
     * adapter.
     */
    List<Item>                  mList           = new ArrayList<>();
    BagRecyclerViewAdapter      mAdapter;
    ItemTouchHelper             itemTouchHelper;
    GeneralManager                      generalManager;
    Button                      btnAddBag, button_start_payment, button_continue_shopping,button_continue_shopping2, button_start_payment_2;
    View                        emptyBagContainer, bagContainer;
    ImageView                   image, buttonClose;
    BagViewModel                viewModel;
    /**
     * Index into a product's items list, used by fillProductInfo to choose the variant to add.
     * onSelectionTest sets it, and the add button passes 0.
     */
    Integer                     selectedSize                = 0;
    Product                     product                     = null;
    ProgressBar                 progressBar;
    Order                       mOrder                      = null;
    String                      screen_name                 = "cart";
    AnalyticsManager            analyticsManager;
    List<Product>               recomendationsList;
    /**
     * enableO3 starts true and becomes false when a stock check errors or fails. From then on the
     * order observer releases the frozen screen itself, because no stock response will arrive to
     * do it.
     */
    boolean                     firtsTime = true, enableO3 = true;
    /**
     * Product chosen from the recommendation strip. The no-argument makeCallProduct reads it,
     * including after createOrder finishes.
     */
    Product                     tempProduct;
    /**
     * itemToRemove and indexToRemove carry the bag line being moved to favorites from onMoveToFav
     * until the updateWishlist response, which removes that line from the order.
     */
    Item                        itemToRemove;
    Integer                     indexToRemove;

    @Override
    public void activityCreated() {
        headerTitle             = findViewById(R.id.header_title);
        buttonClose             = findViewById(R.id.button_close);
        emptyBagContainer       = findViewById(R.id.empty_bag_container);
        bagContainer            = findViewById(R.id.bag_container);
        rvCompleteYL            = findViewById(R.id.rvCompleteYL);
        completeTheLookTitle    = findViewById(R.id.textView54);
        subtotal                = findViewById(R.id.textView25);
        total                   = findViewById(R.id.textView39);
        descuentos              = findViewById(R.id.txtTotal);
        envio                   = findViewById(R.id.textView65);
        progressBar             = findViewById(R.id.progress);
        DoubleBounce doubleBounce = new DoubleBounce();
        generalManager               = GeneralManager.getInstance();
        progressBar.setIndeterminateDrawable(doubleBounce);
        analyticsManager        = new AnalyticsManager(this);
        // The screen stays frozen until an order emission or a stock-check response releases it.
        myTools.freezeScreen(this, progressBar);
        button_start_payment    = findViewById(R.id.button_1);
        button_continue_shopping= findViewById(R.id.button_2);
        button_continue_shopping2= findViewById(R.id.buttonContinuaComprando);
        button_start_payment_2  = findViewById(R.id.button_3);
        image                   = findViewById(R.id.image);
        btnAddBag               = findViewById(R.id.addBag);
        btnAddBag.setVisibility(View.GONE);

        // Both payment buttons apply the same rule. A logged-in user's profile is pushed to the
        // order, and success then opens ResumeActivity. A guest gets the login prompt instead.
        // setClientProfileData reads user fields directly, so it needs this null check in front of
        // it.
        button_start_payment.setOnClickListener(view -> {
            if (GeneralManager.getInstance(this).getUser() != null){
                setClientProfileData();
            }else{
                GeneralManager.getInstance(this).showGuestLogin();
            }
        });

        button_start_payment_2.setOnClickListener(view -> {
            if (GeneralManager.getInstance(this).getUser() != null){
                setClientProfileData();
            }else{
                GeneralManager.getInstance(this).showGuestLogin();
            }
        });

        button_continue_shopping.setOnClickListener(view -> onBackPressed());

        button_continue_shopping2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        btnAddBag.setOnClickListener(view -> {
            // Takes the last fully visible card in the horizontal recommendation list and adds
            // that product using variant index 0.
            int linearSelected = ((LinearLayoutManager)rvCompleteYL.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            ProductSearchRecyclerViewAdapter adapter = (ProductSearchRecyclerViewAdapter)rvCompleteYL.getAdapter();
            if (adapter.getProduct(linearSelected) != null) {
                onSelectionTest(adapter.getProduct(linearSelected), 0);
            }
        });

        headerTitle.setText("Bolsa");
        recyclerView = findViewById(R.id.list);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        rvCompleteYL.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        mAdapter                                        = new BagRecyclerViewAdapter(mList, this, this);
        recyclerView.setAdapter(mAdapter);


        // The repository is built with the order id known at this moment. The provider takes the
        // application object as its owner, so the BagViewModel is kept there rather than scoped to
        // this activity.
        BagViewModelFactory bagViewModelFactory         = new BagViewModelFactory(new BagRepository(this, generalManager.getOrderId()));
        viewModel                                       = new ViewModelProvider((MyApplication) getApplication(), bagViewModelFactory).get(BagViewModel.class);

        viewModel.initData();
        // Every emission re-renders the screen. That includes the emissions posted after
        // addItemsToOrder and updateClientProfileData, so the server's copy of the order is always
        // what gets drawn.
        viewModel.mOrder.observe(this,order -> {
            generalManager.setOrder(order);
            if (order != null) {
                // While stock checks work, the stock response releases the freeze. After one has
                // failed, this emission has to release it instead.
                if (!enableO3)
                    myTools.unFreezeScreen(this, progressBar);

                // Only a non-null, empty item list takes the empty-bag branch. In that branch the
                // badge count becomes "0" and the freeze is released directly.
                if (order.getItems() != null && order.getItems().isEmpty()) {
                    generalManager.setOrderNumItems("" + order.getItems().size());
                    emptyBagContainer.setVisibility(View.VISIBLE);
                    bagContainer.setVisibility(View.GONE);
                    myTools.unFreezeScreen(this, progressBar);

                }else{
                    try {
                        // Each withoutStock message gets a toast and, when it carries fields, a
                        // removal of the line at the index in those fields through onSave with
                        // amount 0. The stored order id is then deleted from the device. A parse
                        // or lookup error is logged and the loop moves on to the next message.
                        if (order.getMessages() != null && !order.getMessages().isEmpty()){
                            for (Message m : order.getMessages()) {
                                if (m.getCode().equals("withoutStock")) {

                                    StyleableToast.makeText(this, m.getText() + ", es necesario eliminarlo de la bolsa." , Toast.LENGTH_LONG, R.style.mytoast_error).show();

                                    try {
                                        if(m.getFields() != null){
                                            onSave(order.getItems().get(Integer.parseInt(m.getFields().getItemIndex())), Integer.parseInt(m.getFields().getItemIndex()), 0);
                                            generalManager.deleteOrderIdFromPhone();
                                        }
                                    } catch (Exception e) {
                                        Log.d("Exception", e.toString());
                                    }
                                }
                            }
                        }
                    }catch (Exception e){}

                    emptyBagContainer.setVisibility(View.GONE);
                    bagContainer.setVisibility(View.VISIBLE);
                    // Order amounts are in hundredths. A value of 12345 becomes 123.45, which the
                    // US currency formatter shows as $123.45.
                    Float totalF            = order.getValue().floatValue()/100f;
                    generalManager.setOrderNumItems("" + order.getItems().size());



                    NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);

                    try {
                        // The subtotal comes from the first totalizer. If the totalizers are
                        // missing or any lookup throws, the catch shows the order total as the
                        // subtotal instead.
                        subtotal.setText(formatter.format(order.getTotalizers().get(0).getValue().doubleValue()/100));
                        descuentos.setText(R.string.Example_precio00);
                        envio.setText("-");
                        // Shipping shows "-" unless a Shipping totalizer exists. When it does, 0
                        // shows the free-shipping string and 9900 shows $99.00. A Discounts
                        // totalizer replaces the placeholder price string.
                        for (Order.TotalizerItem  item: order.getTotalizers()){
                            if(item.getId().equals("Shipping")){
                                if (item.getValue().doubleValue() == 0){
                                    envio.setText(R.string.Gratis);
                                }else {
                                    envio.setText(formatter.format(item.getValue().doubleValue() / 100));
                                }
                            }
                            if(item.getId().equals("Discounts")){
                                descuentos.setText(formatter.format(item.getValue().doubleValue()/100));
                            }
                        }
                    }catch (Exception e){
                        subtotal.setText(formatter.format(totalF));
                    }

                    total.setText(formatter.format(totalF));
                    // Replaces the bag lines and rebinds the swipe handler. The order is kept in
                    // mOrder for the stock requests, which read its postal code.
                    updateList(order.getItems());
                    this.mOrder             = order;

                    if (GeneralManager.getInstance(this).getUser() != null){
                        analyticsManager.screen_view(screen_name, "logged");
                    }else {
                        analyticsManager.screen_view(screen_name, "not logged");
                    }

                    analyticsManager.logViewCart(order.getItems(), totalF.doubleValue());

                    try {
                        // Recommendations are requested only while the strip has no adapter or an
                        // empty one, so they load once per screen. The request uses the first
                        // line's category ids, and any exception is logged and the strip left as
                        // it is.
                        if (rvCompleteYL.getAdapter() == null || rvCompleteYL.getAdapter().getItemCount() == 0) {
                            JsonObject body = new JsonObject();
                            body.addProperty("categories", order.getItems().get(0).getProductCategoryIds());
                            APIResponse.callRetrofit(Controller.getInstance().mainAPI.getCompleteYL(generalManager.getVersion(), generalManager.getStoreKey(), "lightsoft", body), "mainAPI", "getCompleteYL", getBaseContext(), this);
                        }
                    }catch (Exception e){
                        Log.e("COMPLETETHELOOK", "Complete the look failed to load");
                    }

                }
            }else{
                // A null order is shown as an empty bag with a count of 0.
                myTools.unFreezeScreen(this, progressBar);
                generalManager.setOrderNumItems("" + 0);
                emptyBagContainer.setVisibility(View.VISIBLE);
                bagContainer.setVisibility(View.GONE);
            }
        });

        buttonClose.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    /**
     * Builds one stock query covering every current bag line. The postal code goes in only when
     * the order has a shipping address with a postal code and a user is logged in; otherwise the
     * request carries no postal code. The response goes to validateResponseStockInitial, and an
     * error or failure turns enableO3 off.
     */
    public void validateStockInitial(){

        RequestStockO3 requestStockO3 = new RequestStockO3();
        ArrayList<RequestItem> listItems = new ArrayList<>();

        for (int i = 0; i < mList.size(); i++){
            RequestItem requestItem = new RequestItem();
            requestItem.setSkuId(mList.get(i).getRefId());
            // -1 means the user has no pending pick, so the stored quantity is checked instead. A
            // pick of 4 is checked even if the line still holds 2.
            if (mList.get(i).getLastSelected() != -1)
                requestItem.setQty(mList.get(i).getLastSelected());
            else
                requestItem.setQty(mList.get(i).getQuantity());

            listItems.add(requestItem);
        }

        mOrder = generalManager.getOrder();
        if (mOrder != null && mOrder.getShippingData() != null && mOrder.getShippingData().getAddress() != null && mOrder.getShippingData().getAddress().getPostalCode() != null && GeneralManager.getInstance(this).getUser() != null){
            requestStockO3.setPostalCode(mOrder.getShippingData().getAddress().getPostalCode());
        }

        requestStockO3.setDeliveryType("SHIP");
        requestStockO3.setItems(listItems);
        myTools.freezeScreen(this, progressBar);
        // The success handler for this tag releases the freeze before calling
        // validateResponseStockInitial.
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getStock("application/json",generalManager.getStoreKey(),"vtex", requestStockO3), "mainAPI", "validateStockInitial", this, this);
    }

    /**
     * Clamps each bag line to the stock reported for its SKU. A stock of 0 marks the line for the
     * out-of-stock message. A positive stock at or below the user's pick queues a quantity update
     * for that bag position. The toast appears only when the pick was strictly
     * above stock: picked 5 with stock 3 gives an update to 3 and a toast, while picked 3 with
     * stock 3 gives an update to 3 and no toast.
     */
    public void validateResponseStockInitial(ResponseStockO3 response){

        // Collects the clamped lines so that all of them go out in one order-update request.
        List<com.cyvabex.th.Services.API.Models.Orders.Item> items = new ArrayList<>();
        RequestAddOrUpdateOrder requestUpdate = new RequestAddOrUpdateOrder();
        Boolean changeAmounts = false;

            for (int i = 0; i < mList.size(); i++) {
                for (int j = 0; j < response.getData().getItems().size(); j++) {
                    if (mList.get(i).getRefId().equals(response.getData().getItems().get(j).getSkuId())) {

                        Integer picked = mList.get(i).getLastSelected() != -1 ? mList.get(i).getLastSelected() : mList.get(i).getQuantity();
                        if (picked >= response.getData().getItems().get(j).getQtyStock() || response.getData().getItems().get(j).getQtyStock() == 0) {

                            mList.get(i).setQuantity(response.getData().getItems().get(j).getQtyStock());
                            mList.get(i).setLastSelected(response.getData().getItems().get(j).getQtyStock());

                            if (response.getData().getItems().get(j).getQtyStock() == 0) {
                                mList.get(i).setShowMessageStock(true);
                            }else {

                                for (int k = 0; k < mList.size(); k++) {
                                    Item item = mList.get(k);
                                    // The inner scan matches only at k == i, so each clamped line
                                    // adds one entry, at its own position i, with the stock as its
                                    // new amount.
                                    if (k == i && item.getRefId().equals(response.data.items.get(j).skuId)){
                                        changeAmounts = true;
                                        items.add(new com.cyvabex.th.Services.API.Models.Orders.Item(response.data.items.get(j).getQtyStock(),k,"1",item.getItemID(),null));
                                    }
                                }

                                if (picked > response.getData().getItems().get(j).getQtyStock()) {
                                    showToast("No se pudo cargar la cantidad selecionada de " + mList.get(i).getName());
                                }
                            }
                        } else {
                            // A pick below stock clears any out-of-stock message left from an
                            // earlier check.
                            mList.get(i).setShowMessageStock(false);
                        }
                    }
                }
            }

        // The batched update is tagged addItemsToOrder. Its success releases the freeze and posts
        // the updated order, which re-renders the list.
        if (changeAmounts) {
            requestUpdate.setOrderItems(items);
            myTools.freezeScreen(this, progressBar);
            APIResponse.callRetrofit(Controller.getInstance().mainAPI.updateItemsInOrder(generalManager.getVersion(), generalManager.getStoreKey(), "cyvabex", generalManager.getOrderId(), requestUpdate), "mainAPI", "addItemsToOrder", this, this);
        }

            // The adapter is refreshed whether or not an update went out, so the changed
            // stock-message flags appear on screen.
            mAdapter.notifyDataSetChanged();
    }

    /**
     * Same query as validateStockInitial, but it checks only each line's stored quantity and
     * ignores pending picks. The response goes to validateItems, which decides whether the summary
     * screen may open.
     */
    public void validateStock(){

        RequestStockO3 requestStockO3 = new RequestStockO3();
        ArrayList<RequestItem> listItems = new ArrayList<>();

        for (int i = 0; i < mList.size(); i++){
            RequestItem requestItem = new RequestItem();
            requestItem.setSkuId(mList.get(i).getRefId());
            requestItem.setQty(mList.get(i).getQuantity());
            listItems.add(requestItem);
        }

        mOrder = generalManager.getOrder();
        if (mOrder != null && mOrder.getShippingData() != null && mOrder.getShippingData().getAddress() != null && mOrder.getShippingData().getAddress().getPostalCode() != null && GeneralManager.getInstance(this).getUser() != null){
            requestStockO3.setPostalCode(mOrder.getShippingData().getAddress().getPostalCode());
        }

        requestStockO3.setDeliveryType("SHIP");
        requestStockO3.setItems(listItems);
        myTools.freezeScreen(this, progressBar);
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getStock("application/json",generalManager.getStoreKey(),"vtex", requestStockO3), "mainAPI", "validateStock", this, this);
    }

    /**
     * Acts as the gate before ResumeActivity. Every line must fit its stock, and lines that don't
     * are trimmed or flagged instead.
     */
    public void validateItems(ResponseStockO3 response){

        myTools.freezeScreen(this, progressBar);

        Boolean stockOk = true;
        Boolean updateStarted = false;

        for (int i = 0; i < mList.size(); i++){
            for (int j = 0; j < response.getData().getItems().size(); j++){
                if (mList.get(i).getRefId().equals(response.getData().getItems().get(j).getSkuId())){
                    // The test is strict. Quantity 2 with stock 2 passes. Quantity 3 with stock 2
                    // fails: the line becomes 2, onSave sends amount 2, and a toast names the
                    // product. Stock 0 only flags the line.
                    if (mList.get(i).getQuantity() > response.getData().getItems().get(j).getQtyStock() || response.getData().getItems().get(j).getQtyStock() == 0) {

                        stockOk = false;
                        mList.get(i).setQuantity(response.getData().getItems().get(j).getQtyStock());

                        if (response.getData().getItems().get(j).getQtyStock() == 0){
                            mList.get(i).setShowMessageStock(true);
                        }else{
                            // onSave freezes the screen and its addItemsToOrder success releases
                            // it, so updateStarted keeps this method from releasing it early.
                            onSave(mList.get(i), i, response.getData().getItems().get(j).getQtyStock());
                            updateStarted = true;
                            Toast.makeText(this, "No se pudo cargar la cantidad selecionada de " + mList.get(i).getName(), Toast.LENGTH_LONG).show();
                        }

                    } else {
                        mList.get(i).setShowMessageStock(false);
                    }
                }
            }
        }

            mAdapter.notifyDataSetChanged();

        if (!updateStarted){
            myTools.unFreezeScreen(this, progressBar);
        }

        // The summary opens only when no line was trimmed or flagged. The whole stock response
        // travels to it as JSON under the extra "stock".
        if (stockOk){
            Intent intent = new Intent(this, ResumeActivity.class);
            intent.putExtra("stock", new Gson().toJson(response));
            startActivity(intent);
        }
    }

    /**
     * Checks a single line against the quantity asked for. The response goes to refreshStockItems,
     * and an error or failure turns enableO3 off.
     */
    public void validateItemStock(Item item,Integer quantity){

        RequestStockO3 requestStockO3 = new RequestStockO3();
        ArrayList<RequestItem> listItems = new ArrayList<>();

        RequestItem requestItem = new RequestItem();
        requestItem.setSkuId(item.getRefId());
        requestItem.setQty(quantity);
        listItems.add(requestItem);

        mOrder = generalManager.getOrder();
        if (mOrder != null && mOrder.getShippingData() != null && mOrder.getShippingData().getAddress() != null && mOrder.getShippingData().getAddress().getPostalCode() != null && GeneralManager.getInstance(this).getUser() != null){
            requestStockO3.setPostalCode(mOrder.getShippingData().getAddress().getPostalCode());
        }

        requestStockO3.setDeliveryType("SHIP");
        requestStockO3.setItems(listItems);
        myTools.freezeScreen(this, progressBar);
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getStock("application/json",generalManager.getStoreKey(),"vtex", requestStockO3), "mainAPI", "validateItemStock", this, this);
    }

    /**
     * Only lowers quantities and leaves the stock-message flags alone. Each trimmed line sends its
     * own onSave, so two trimmed lines mean two update requests. Quantity 2 with stock 0 sends
     * amount 0, the same amount a swipe removal sends.
     */
    public void refreshStockItems(ResponseStockO3 response){

        for (int i = 0; i < mList.size(); i++){
            for (int j = 0; j < response.getData().getItems().size(); j++){
                if (mList.get(i).getRefId().equals(response.getData().getItems().get(j).getSkuId())){
                    if (mList.get(i).getQuantity() > response.getData().getItems().get(j).getQtyStock() ) {
                        mList.get(i).setQuantity(response.getData().getItems().get(j).getQtyStock());
                        onSave(mList.get(i), i, response.getData().getItems().get(j).getQtyStock());
                        Toast.makeText(this, "No se pudo cargar la cantidad selecionada de " + mList.get(i).getName(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Every return to the screen re-requests the order, runs the pick-aware stock check on mList
     * as it stands at that moment, and clears the two stored pickup-flow preferences.
     */
    @Override
    protected void onResume() {
        super.onResume();
        viewModel.getOrder(generalManager.getOrderId());
        validateStockInitial();
        GeneralManager.removeObjectToSharePreference(getBaseContext(),"addressPickup");
        GeneralManager.removeObjectToSharePreference(getBaseContext(),"pickupFlowO3");
    }

    @Override
    public int myView() {
        return R.layout.activity_cart;
    }

    @Override
    public void loadNextPage() {

    }

    /**
     * Clears and refills the shared list in place, so the adapter keeps its reference to it.
     */
    public void updateList(List<Item> list){
        mList.clear();
        mList.addAll(list);

        // Detaching the previous helper keeps repeated calls from stacking several helpers, which
        // would each handle the same swipe.
        if (itemTouchHelper != null)
            itemTouchHelper.attachToRecyclerView(null);
        // Drag flags are set, but onMove returns false, so rows never reorder. Only a swipe toward
        // START acts.
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                ItemTouchHelper.START) {

            @Override
            public boolean onMove(RecyclerView recyclerView,
                                  RecyclerView.ViewHolder viewHolder,
                                  RecyclerView.ViewHolder target) {
                Log.d("MOVE", "MOVE");
                return false;
            }

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                        Log.d("SWIPE", "SWIPE");
                        if (viewHolder instanceof BagRecyclerViewAdapter.ViewHolder) {
                            BagRecyclerViewAdapter.ViewHolder holder = (BagRecyclerViewAdapter.ViewHolder) viewHolder;
                            Item item = holder.mItem;
                            String productCategory = "";
                            try {
                                // The category comes from get1 when it is non-empty. get11 is
                                // consulted only when get1 is null, so an empty get1 leaves the
                                // category as "". Errors are ignored because the category only
                                // feeds analytics.
                                if (item.getProductCategories() != null){
                                    if (item.getProductCategories().get1() != null) {
                                        if (!item.getProductCategories().get1().isEmpty()){
                                            productCategory = item.getProductCategories().get1();
                                        }
                                    }else if (item.getProductCategories().get11() != null) {
                                        if (!item.getProductCategories().get11().isEmpty()){
                                            productCategory = item.getProductCategories().get11();
                                        }
                                    }
                                }
                            }catch (Exception ex){

                            }

                            // The price is the first seller's list price, or 0.0 when there is no
                            // seller or a lookup throws.
                            Double price = 0.0;

                            try {
                                if (item.getSellers() != null && item.getSellers().size() > 0)
                                    price = item.getSellers().get(0).getCommertialOffer().getListPrice().doubleValue();
                            }catch (Exception ex){}

                            analyticsManager.logRemoveFromCart(item.getProductId(), item.getName(), productCategory, "gs", price);
                            // Sends amount 0 for the swiped row's adapter position, and the reply
                            // re-renders the list through the order observer.
                            onSave(holder.mItem, viewHolder.getPosition(), 0);
                        }
                    }

                    @Override
                    public void onChildDraw(Canvas c, RecyclerView recyclerView,
                                            RecyclerView.ViewHolder viewHolder,
                                            float dX, float dY, int actionState,
                                            boolean isCurrentlyActive) {
                        // Slides only swipeableContent by dX and skips the default drawing, so the
                        // views behind the row stay in place while the content moves.
                        if (viewHolder instanceof BagRecyclerViewAdapter.ViewHolder) {
                            BagRecyclerViewAdapter.ViewHolder holder = (BagRecyclerViewAdapter.ViewHolder) viewHolder;
                            View foregroundView = holder.swipeableContent;
                            foregroundView.setTranslationX(dX);
                        }
                    }
                });

        mAdapter.notifyDataSetChanged();
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onSelection(Item item) {
        Bundle bundle = new Bundle();
        bundle.putString("productId", item.getProductId());
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onSave(Item item, Integer position, Integer amount) {
        RequestAddOrUpdateOrder requestUpdate = new RequestAddOrUpdateOrder();
        List<com.cyvabex.th.Services.API.Models.Orders.Item> items = new ArrayList<>();
        if (item != null) {
            if (amount == 0) {

            } else {

            }
            items.add(new com.cyvabex.th.Services.API.Models.Orders.Item(amount,position,"1",item.getItemID(),null));
            requestUpdate.setOrderItems(items);
            myTools.freezeScreen(this, progressBar);
            APIResponse.callRetrofit(Controller.getInstance().mainAPI.updateItemsInOrder(generalManager.getVersion(), generalManager.getStoreKey(), "cyvabex", generalManager.getOrderId(), requestUpdate)
                    , "mainAPI", "addItemsToOrder", this, this);
        }
    }

    @Override
    public void onMoveToFav(Item itemToRemove, Integer indexToRemove) {
        myTools.freezeScreen(this, progressBar);
        this.itemToRemove = itemToRemove;
        this.indexToRemove = indexToRemove;
        makeCallProduct(itemToRemove.getProductId());
        analyticsManager.logWishlistFromBag(true, itemToRemove);
    }

    /**
     * Shows progress rather than freezing the screen. The getProductById tag sends the result down
     * the favorites path, not the add-to-bag path.
     */
    public void makeCallProduct(String productId){
        myTools.showProgress( this, progressBar);
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getProductById(generalManager.getVersion(), generalManager.getStoreKey(), "cyvabex", productId), "mainAPI", "getProductById", this, this);
    }

    /**
     * Expects a logged-in user, because it reads the user's fields without checking for null. Both
     * payment buttons check this before calling it.
     */
    public void setClientProfileData(){
        ClientProfileData clientProfileData = new ClientProfileData();
        User user = generalManager.getUser();

        clientProfileData.setFirstName(user.getFirstName());
        clientProfileData.setEmail(user.getEmail());
        clientProfileData.setStateInscription(user.getStateRegistration());
        clientProfileData.setPhone(user.getPhone());

        myTools.freezeScreen(this, progressBar);
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.updateClientProfileData(generalManager.getVersion(), generalManager.getStoreKey(), "cyvabex", generalManager.getOrderId(),clientProfileData), "mainAPI", "updateClientProfileData", this, this);
    }

    @Override
    public void success(String service, String method, Object data) {

        // Every payload arrives as a Retrofit Response, and its body is cast according to the tag.
        Response response = (Response) data;
        switch (method) {
            case "validateItemStock":
                myTools.unFreezeScreen(this, progressBar);
                refreshStockItems((ResponseStockO3) response.body());
                break;

            case "updateClientProfileData":
                // The returned order is pushed into the view model, so the observer re-renders the
                // screen, and is kept locally before the summary screen opens.
                Order order = (Order)response.body();

                viewModel. mOrder.postValue(order);
                this.mOrder = order;
                generalManager.setOrder(order);
                myTools.unFreezeScreen(this, progressBar);
                startActivity(new Intent(this, ResumeActivity.class));
                break;

            case "createOrder":
                // The new order id is saved to preferences and to the manager before the product
                // lookup, so the following add-to-order call targets this order.
                Order ordercreated =(Order) response.body();
                GeneralManager.saveObjectToSharedPreference(this,"orderId",ordercreated.getOrderFormId());
                generalManager.setOrderId(ordercreated.getOrderFormId());
                generalManager.setOrderNumItems(""+ordercreated.getItems().size());
               makeCallProduct();
                break;

            case "validateStockInitial":
                myTools.unFreezeScreen(this, progressBar);
                validateResponseStockInitial((ResponseStockO3) response.body());
                break;

            case "validateStock":
                validateItems((ResponseStockO3) response.body());
                break;

            case "getProductById":
                // An empty result gives an error toast. Otherwise the first product is added to
                // the wishlist for a logged-in user, and a guest gets the login prompt.
                List<Product> products = (List<Product>)response.body();
                if(products.isEmpty()){
                    myTools.unFreezeScreen(this, progressBar);
                    StyleableToast.makeText(this, "No fue posible mover este producto a favoritos.", R.style.mytoast_error).show();
                }else{
                    Product p = products.get(0);
                    if (p != null){
                        if (GeneralManager.getInstance(this).getUser() != null){
                            generalManager.getWishlist().addProduct(this, p, this);
                        }else{
                            myTools.unFreezeScreen(this, progressBar);
                            GeneralManager.getInstance(this).showGuestLogin();
                        }
                    }
                }
                break;


            // Last step before adding a recommendation: the fresh product goes to fillProductInfo,
            // which checks the chosen variant and sends the add request.
            case "getProductByIdForAdd":
                myTools.unFreezeScreen(this, progressBar);
                List<Product> productsA = (List<Product>)response.body();
                if(productsA.isEmpty()){
                    StyleableToast.makeText(this, "Producto no disponible", R.style.mytoast_error).show();
                }else{
                    this.product = productsA.get(0);
                    if (this.product != null){
                        fillProductInfo(this.product);
                    } else{
                        StyleableToast.makeText(this, "Producto no disponible", R.style.mytoast_error).show();
                    }
                }
                break;
            case"updateWishlist":// after saving to favorites, remove the item from the bag
                Document document = (Document)response.body();
                // Refreshes the favorites list, then sends amount 0 for the stored line. The reply
                // returns through the addItemsToOrder case.
                generalManager.getWishlist().refreshWishlist(this,generalManager.getFavViewModel());
                RequestAddOrUpdateOrder requestUpdate = new RequestAddOrUpdateOrder();
                List<com.cyvabex.th.Services.API.Models.Orders.Item> items = new ArrayList<>();
                    items.add(new com.cyvabex.th.Services.API.Models.Orders.Item(0,indexToRemove,"1",itemToRemove.getItemID(),null));
                    requestUpdate.setOrderItems(items);
                    APIResponse.callRetrofit(Controller.getInstance().mainAPI.updateItemsInOrder(generalManager.getVersion(), generalManager.getStoreKey(), "cyvabex", generalManager.getOrderId(), requestUpdate)
                            , "mainAPI", "addItemsToOrder", this, this);
                break;
            // One tag covers additions, amount changes and removals. Posting the order makes the
            // observer redraw the totals and the list.
            case "addItemsToOrder":
                myTools.unFreezeScreen(this, progressBar);
                Order orderUpdated = (Order) response.body();
                viewModel.mOrder.postValue(orderUpdated);

                break;

            // Builds the strip with this activity as its several listeners. An empty result hides
            // the strip, its title and the add button.
            case "getCompleteYL":
                List<Product> productsCompleteTl = new ArrayList<>();
                productsCompleteTl.addAll((List<Product>) response.body());
                if (!productsCompleteTl.isEmpty() && productsCompleteTl.size() > 0) {
                    ProductSearchRecyclerViewAdapter adapter = new ProductSearchRecyclerViewAdapter(productsCompleteTl, this, this, this, generalManager, true, this, null);
                    adapter.setAllSingles(true);
                    rvCompleteYL.setAdapter(adapter);
                } else {
                    btnAddBag.setVisibility(View.GONE);
                    rvCompleteYL.setVisibility(View.GONE);
                    completeTheLookTitle.setVisibility(View.GONE);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void error(String service, String method, Object data, String error) {
        myTools.unFreezeScreen(this, progressBar);
        switch (method) {
            case "validateItemStock":
                myTools.unFreezeScreen(this, progressBar);
                enableO3 = false;
                analyticsManager.logErrorMesage(error, "Bolsa");
                break;

            case "validateStockInitial":
                myTools.unFreezeScreen(this, progressBar);
                enableO3 = false;
                analyticsManager.logErrorMesage(error, "Bolsa");
                break;

            // Even when the stock check errors, the summary screen still opens, in this case
            // without a "stock" extra.
            case "validateStock":
                myTools.unFreezeScreen(this, progressBar);
                startActivity(new Intent(this, ResumeActivity.class));
                break;

            case "addItemsToOrder":
                break;

            case "updateClientProfileData":
                break;

            case "getCompleteYL":
                rvCompleteYL.setVisibility(View.GONE);
                completeTheLookTitle.setVisibility(View.GONE);
                break;

            default:
                analyticsManager.logErrorMesage(error, "Bolsa");
                break;
        }
    }

    @Override
    public void failure(String service, String method, String error) {
        myTools.unFreezeScreen(this, progressBar);
        switch (method) {
            case "validateItemStock":
                myTools.unFreezeScreen(this, progressBar);
                enableO3 = false;
                break;

            case "validateStockInitial":
                myTools.unFreezeScreen(this, progressBar);
                enableO3 = false;
                break;

            case "validateStock":
                myTools.unFreezeScreen(this, progressBar);
                startActivity(new Intent(this, ResumeActivity.class));
                break;

            case "getCompleteYL":
                rvCompleteYL.setVisibility(View.GONE);
                completeTheLookTitle.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    @Override
    public void onSelection(Product p) {
        Bundle bundle = new Bundle();
        bundle.putString("productId", p.getProductId());

        myTools.activity_to_activity_bundle(this, ProductDetailActivity.class, bundle);
    }

    /**
     * Stores the chosen variant index and product. Without a stored order id, createOrder runs
     * first, and its success resumes the flow with makeCallProduct.
     */
    public void onSelectionTest(Product prod, int mSelected) {
        this.selectedSize = mSelected;
        this.tempProduct = prod;
        if (generalManager.getOrderId() != null && !generalManager.getOrderId().isEmpty()){
            makeCallProduct();
        }else{
            createOrder();
        }
    }

    /**
     * Creates an order marked with an Android source. The createOrder success case saves the new
     * id and continues the add-to-bag flow.
     */
    public void createOrder(){
        JsonObject body = new JsonObject();
        body.addProperty("utmSource", "app_android");
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.createOrder(generalManager.getVersion(), generalManager.getStoreKey(), "cyvabex", body), "mainAPI", "createOrder", this, this);


    }
    /**
     * Requires tempProduct to be set. The getProductByIdForAdd tag routes the result to
     * fillProductInfo.
     */
    public void makeCallProduct(){
        myTools.freezeScreen(this, progressBar);
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getProductById(generalManager.getVersion(), generalManager.getStoreKey(), "cyvabex", tempProduct.getProductId()), "mainAPI", "getProductByIdForAdd", this, this);
    }




    /**
     * Adds the variant at selectedSize only when its first seller reports it available. A null
     * item id stops with an error toast. An unavailable variant gets the "size not available"
     * toast.
     */
    public void fillProductInfo(Product p){
        try {
            this.tempProduct = p;
           if (p.getItems().get(selectedSize).getSellers().get(0).getCommertialOffer().getIsAvailable() == true) {


                RequestAddOrUpdateOrder requestUpdate = new RequestAddOrUpdateOrder();
                List<com.cyvabex.th.Services.API.Models.Orders.Item> items = new ArrayList<>();
                if (p.getItems().get(selectedSize).getItemID()==null){
                    showToastError("Por el momento no se puede añadir este producto a la bolsa.");
                    return;
                }
                // Adds quantity 1 with seller "1", and records the variant in the manager as the
                // last added item.
                items.add(new com.cyvabex.th.Services.API.Models.Orders.Item(1,0, "1", p.getItems().get(selectedSize).getItemID(),null));
                requestUpdate.setOrderItems(items);
                generalManager.setOrderItem(p.getItems().get(selectedSize));
                myTools.freezeScreen(this, progressBar);
                APIResponse.callRetrofit(Controller.getInstance().mainAPI.addItemsToOrder(generalManager.getVersion(), generalManager.getStoreKey(), "cyvabex", generalManager.getOrderId(), requestUpdate)
                        , "mainAPI", "addItemsToOrder", this, this);
            } else {
                showToast("La talla que seleccionaste no se encuentra disponbile por el momento.");
            }

        }catch (Exception e){
            // Any exception, such as selectedSize past the end of the items list or a missing
            // seller or offer, ends in the same generic error toast.
            showToastError("Por el momento no se puede añadir este producto a la bolsa.");

        }
    }

    @Override
    public void onColorSelection(Integer itemIndex) {

    }

    /**
     * Uses its own inline listener, so the response skips this activity's success switch and only
     * releases the freeze. Passing null as the progress bar freezes the screen without a spinner.
     */
    private void findBySKU(String Sku){
        JsonObject body = new JsonObject();
        body.addProperty("sku", Sku);
        myTools.freezeScreen(this, null);
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.findbysku("v1.2", generalManager.getStoreKey(),"vtex", body), "mainAPI", "getColors", this, new APIListener() {
            @Override
            public void success(String service, String method, Object data) {
                Response response = (Response) data;
                ResponseFindBySKU sku = (ResponseFindBySKU) response.body();
                myTools.unFreezeScreen(BagActivity.this, null);
            }

            @Override
            public void error(String service, String method, Object data, String error) {
                myTools.unFreezeScreen(BagActivity.this, null);
            }

            @Override
            public void failure(String service, String method, String error) {
                myTools.unFreezeScreen(BagActivity.this, null);
            }
        });
    }

}
