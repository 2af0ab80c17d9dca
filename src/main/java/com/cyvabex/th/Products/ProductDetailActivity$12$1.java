package com.cyvabex.th.Products;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyvabex.th.Base.BaseActivity;

/**
 * WebViewClient for the size guide shown in webSize. Every callback calls unFreezeScreen, so the
 * progress bar is released however loading ends: start, redirect, finish or error.
 */
class ProductDetailActivity$12$1 extends WebViewClient {
    final ProductDetailActivity$12 this$1;

    ProductDetailActivity$12$1(ProductDetailActivity$12 listener) {
        this.this$1 = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        BaseActivity.myTools.unFreezeScreen(this.this$1.this$0, this.this$1.this$0.progressBar);
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        BaseActivity.myTools.unFreezeScreen(this.this$1.this$0, this.this$1.this$0.progressBar);
        super.onPageStarted(webView, str, bitmap);
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        // Only a finished page shows webSize and headerSize. It also hides txtNoSize with
        // INVISIBLE, which keeps that view's layout space.
        BaseActivity.myTools.unFreezeScreen(this.this$1.this$0, this.this$1.this$0.progressBar);
        this.this$1.this$0.webSize.setVisibility(View.VISIBLE);
        this.this$1.this$0.headerSize.setVisibility(View.VISIBLE);
        this.this$1.this$0.txtNoSize.setVisibility(View.INVISIBLE);
        super.onPageFinished(webView, str);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        BaseActivity.myTools.unFreezeScreen(this.this$1.this$0, this.this$1.this$0.progressBar);
        super.onReceivedError(webView, webResourceRequest, webResourceError);
    }
}
