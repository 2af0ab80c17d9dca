/*
 * Receives the API result of a request made by ProductDetailActivity and shows the returned HTML
 * in webSize. On success it loads the body's HTML, installs ProductDetailActivity$13$1 for the
 * page load, sets ProductDetailActivity$13$2 as the click handler of guia_Tallas, and disables
 * guia_Tallas. The success, error and failure paths all end with unFreezeScreen, so the screen is
 * unfrozen however the call ends.
 */
package com.cyvabex.th.Products;

import android.util.Log;

import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.Models.Products.ResponseGuiadeTallas;

import io.github.muddz.styleabletoast.StyleableToast;

import retrofit2.Response;

class ProductDetailActivity$13 implements APIListener {
    final ProductDetailActivity activity;

    ProductDetailActivity$13(ProductDetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    public void success(String apiName, String serviceName, Object object) {
        // object must be a retrofit2 Response. A null body skips the loading but still unfreezes the
        // screen.
        ResponseGuiadeTallas responseGuiadeTallas = (ResponseGuiadeTallas) ((Response) object).body();
        if (responseGuiadeTallas != null) {
            // With a null base URL the HTML is loaded as a plain string, so any relative links
            // inside it have no server to resolve against.
            this.activity.webSize.loadDataWithBaseURL(null, responseGuiadeTallas.getHtml(), "text/html", "UTF-8", null);
            this.activity.webSize.setWebViewClient(new ProductDetailActivity$13$1(this));
            this.activity.guia_Tallas.setOnClickListener(new ProductDetailActivity$13$2(this));
            this.activity.guia_Tallas.setEnabled(false);
        }
        BaseActivity.myTools.unFreezeScreen(this.activity, this.activity.progressBar);
    }

    /**
     * Nothing is sent to analytics here.
     */
    @Override
    public void error(String apiName, String serviceName, Object object, String error) {
        Log.d("ProductDetailFragment", "Error al obtener producto");
        BaseActivity.myTools.unFreezeScreen(this.activity, this.activity.progressBar);
    }

    @Override
    public void failure(String apiName, String serviceName, String error) {
        Log.d("ProductDetailFragment", "Error de conexión");
        // Only a connection failure shows the error text to the user. The error path just logs it.
        StyleableToast.makeText(this.activity, error, R.style.mytoast_error).show();
        BaseActivity.myTools.unFreezeScreen(this.activity, this.activity.progressBar);
    }
}
