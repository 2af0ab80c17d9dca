package com.cyvabex.th.Services.API.Models.FindStore;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.Controller;

import retrofit2.Response;

/**
 * Fetches one store's stock through the main API and publishes the response body through
 * stockStore.
 */
public class StockStoreRepository implements APIListener
{
    Context context;
    public MutableLiveData<ResponseStockStore> stockStore = new MutableLiveData<>();

    public StockStoreRepository(Context context)
    {
        this.context = context;
    }

    public void getStockStore(String storeID, RequestStockStore request)
    {
        // The service and method strings are passed back unchanged to success, error and failure,
        // which take this object as listener.
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getStockStore(storeID,request),"mainAPI", "getStoreStock", context, this);
    }

    /**
     * The cast is unchecked and only holds because this listener is used only for the
     * getStockStore call.
     */
    @Override
    public void success(String service, String method, Object response)
    {
        Response<ResponseStockStore> value = (Response<ResponseStockStore>)response;
        // Answers arrive on the main thread, one per store asked: each reaches the observers (a
        // posted value would be replaced by the next store's). A response with no body gives null.
        stockStore.setValue(value.body());
    }

    @Override
    public void error(String service, String method, Object response, String messageToDisplay)
    {
        stockStore.setValue(null);
    }

    @Override
    public void failure(String service, String method, String messageToDisplay)
    {
        stockStore.setValue(null);
    }
}
