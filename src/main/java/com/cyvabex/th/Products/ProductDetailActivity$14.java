package com.cyvabex.th.Products;

import android.util.Log;

import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.Models.Products.ResponseGuiadeTallas;

import io.github.muddz.styleabletoast.StyleableToast;

import retrofit2.Response;

/**
 * APIListener for the size-guide request. On success it loads the returned HTML into webSize and
 * locks guia_Tallas.
 */
class ProductDetailActivity$14 implements APIListener {
    final ProductDetailActivity this$0;

    ProductDetailActivity$14(ProductDetailActivity detailActivity) {
        this.this$0 = detailActivity;
    }

    @Override
    public void success(String str, String str2, Object obj) {
        // obj must be a retrofit2 Response. A null body skips the loading but still unfreezes the
        // screen.
        ResponseGuiadeTallas responseGuiadeTallas = (ResponseGuiadeTallas) ((Response) obj).body();
        if (responseGuiadeTallas != null) {
            new StringBuilder().append(responseGuiadeTallas.getHtml());
            // The base URL and history URL are null. The HTML string is rendered as text/html in
            // UTF-8.
            this.this$0.webSize.loadDataWithBaseURL((String) null, responseGuiadeTallas.getHtml(), "text/html", "UTF-8", (String) null);
            this.this$0.webSize.setWebViewClient(new ProductDetailActivity$14$1(this));
            this.this$0.guia_Tallas.setOnClickListener(new ProductDetailActivity$14$2(this));
            this.this$0.guia_Tallas.setEnabled(false);
        }
        BaseActivity.myTools.unFreezeScreen(this.this$0, this.this$0.progressBar);
    }

    @Override
    public void error(String str, String str2, Object obj, String str3) {
        Log.d("ProductDetailFragment", "Error al obtener producto");
        // str3 goes to analytics as the error message under "Detalle de Producto".
        this.this$0.analyticsManager.logErrorMesage(str3, "Detalle de Producto");
        BaseActivity.myTools.unFreezeScreen(this.this$0, this.this$0.progressBar);
    }

    @Override
    public void failure(String str, String str2, String str3) {
        Log.d("ProductDetailFragment", "Error de conexión");
        StyleableToast.makeText(this.this$0, str3, R.style.mytoast_error).show();
        BaseActivity.myTools.unFreezeScreen(this.this$0, this.this$0.progressBar);
    }
}
