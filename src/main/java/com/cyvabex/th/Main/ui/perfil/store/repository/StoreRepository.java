/*
 * Fetches the stores that match a keyword from the main API and publishes them through the
 * listStores LiveData. getStores returns at once; a later success posts the response body, and a
 * failure posts null. The error callback only logs and posts nothing. postValue lets these
 * callbacks update the LiveData from any thread.
 */
package com.cyvabex.th.Main.ui.perfil.store.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Store.StoreModel;
import com.cyvabex.th.Services.Controller;

import java.util.ArrayList;

import retrofit2.Response;

public class StoreRepository implements APIListener {
    public MutableLiveData<ArrayList<StoreModel>> listStores = new MutableLiveData<>();
   Context context;

    public StoreRepository(Context context) {
        this.context = context;

    }

    /**
     * Sends the keyword as the "keyword" property of a JSON body, together with the version and
     * store key from GeneralManager and a fixed platform string. The "mainAPI"/"getStores" tags
     * come back as type and method in the listener callbacks.
     */
    public void getStores(final String  keyword){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("keyword",keyword);
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getStores(GeneralManager.getInstance().getVersion(),GeneralManager.getInstance().getStoreKey(),"vtex",jsonObject),"mainAPI","getStores",context,this);
    }

    @Override
    public void success(String type, String method, Object object) {
        Response<ArrayList<StoreModel>> response = (Response<ArrayList<StoreModel>>) object;
        // The posted value is the body as returned, so it can be null even on success.
        listStores.postValue(response.body());

    }

    @Override
    public void failure(String type, String method, String message) {
        // Null tells observers the request failed, as opposed to an empty result list.
        listStores.postValue(null);
    }

    @Override
    public void error(String type, String method, Object object, String message) {
        // Nothing is posted here, so observers keep their last value after an error.
        BaseActivity.analyticsManager.logErrorMesage(message,"Repositorio/Tiendas");
    }
}
