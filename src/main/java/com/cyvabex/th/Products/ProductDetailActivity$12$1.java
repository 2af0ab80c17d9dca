/*
 * Watches the page load in webSize for the HTML that ProductDetailActivity$12.success sets, and
 * calls BaseActivity.myTools.unFreezeScreen at each of its four callbacks. Of these, only
 * onPageFinished changes the layout. It shows webSize and headerSize and hides txtNoSize, so that
 * text stays up until a page has fully loaded. Each override then hands off to the default
 * WebViewClient behaviour, so link handling and error reporting stay as they were.
 */
package com.cyvabex.th.Products;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyvabex.th.Base.BaseActivity;

class ProductDetailActivity$12$1 extends WebViewClient {
    final ProductDetailActivity$12 listener;

    ProductDetailActivity$12$1(ProductDetailActivity$12 listener) {
        this.listener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        BaseActivity.myTools.unFreezeScreen(this.listener.activity, this.listener.activity.progressBar);
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        BaseActivity.myTools.unFreezeScreen(this.listener.activity, this.listener.activity.progressBar);
        super.onPageStarted(webView, url, bitmap);
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        BaseActivity.myTools.unFreezeScreen(this.listener.activity, this.listener.activity.progressBar);
        this.listener.activity.webSize.setVisibility(View.VISIBLE);
        this.listener.activity.headerSize.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the space txtNoSize takes in the layout, so the views
        // shown above do not shift.
        this.listener.activity.txtNoSize.setVisibility(View.INVISIBLE);
        super.onPageFinished(webView, url);
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        BaseActivity.myTools.unFreezeScreen(this.listener.activity, this.listener.activity.progressBar);
        super.onReceivedError(webView, webResourceRequest, webResourceError);
    }
}
