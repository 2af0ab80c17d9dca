/*
 * Loads the shopping order through the main API and publishes the result in mOrder. An empty or
 * null id creates a new order, and any other id fetches that order. Both calls report back through
 * the APIListener methods, which post the order body on success and null on error or failure, so
 * observers must treat null as a failed load.
 */
package com.cyvabex.th.Bag;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Orders.Order;
import com.cyvabex.th.Services.Controller;

import retrofit2.Call;
import retrofit2.Response;

public class BagRepository implements APIListener {

    /**
     * Filled with postValue, so results can arrive from any thread and observers receive them on
     * the main thread.
     */
    public MutableLiveData<Order> mOrder = new MutableLiveData<>();
    Context context;
    String orderId;
    /**
     * The orderId given here is stored, but callOrder uses the id passed to it instead.
     */
    public BagRepository(Context context, String orderId) {
        this.context = context;
        this.orderId = orderId;
    }

    public void callOrder(String orderId) {
        if(orderId==null || orderId.equals("")){
            createOrder();
        }else{
            getOrder(orderId);
        }

    }

    public void getOrder(String orderId) {

        Call<Order> call = Controller.getInstance().mainAPI.getOrder(GeneralManager.getInstance().getVersion(), GeneralManager.getInstance().getStoreKey(), "cyvabex",orderId);
        APIResponse.callRetrofit(call, "mainAPI", "getOrder", context, this);

    }

    public void createOrder() {
        JsonObject order = new JsonObject();
        // The new order is created with a JSON body carrying only the utmSource property.
        order.addProperty("utmSource", "app_android");
        Call<Order> call = Controller.getInstance().mainAPI.createOrder(GeneralManager.getInstance().getVersion(), GeneralManager.getInstance().getStoreKey(), "cyvabex",order);
        APIResponse.callRetrofit(call, "mainAPI", "createOrder", context, this);

    }

    @Override
    public void success(String identifier, String method, Object response) {
        Response retrofitResponse = (Response) response;
        switch (method) {
            case "createOrder":
            case "getOrder":
                Order order  = (Order) retrofitResponse.body();
                mOrder.postValue(order);
            break;


        }
    }

    @Override
    public void error(String identifier, String method, Object errorJson, String errorMsg) {
        mOrder.postValue(null);
    }

    @Override
    public void failure(String identifier, String method, String errorMsg) {
        mOrder.postValue(null);
    }

}
