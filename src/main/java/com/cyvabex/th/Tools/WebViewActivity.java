/*
 * Shows either a URL or an HTML string from the intent extras in a WebView. The status and
 * navigation bar colors follow night mode, the header can be hidden, and a loading indicator stays
 * up until the page finishes or reports an error. All work happens in onCreate: the layout is
 * bound, the bars are styled, the extras are read, the WebView is configured and the single load
 * is started.
 */
package com.cyvabex.th.Tools;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.cyvabex.th.R;

import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.MyTools;
import com.cyvabex.th.databinding.ActivityWebviewBinding;

public class WebViewActivity extends AppCompatActivity {
    public String content = "";
    public Boolean loadAsUrl = false,fullScreen = false;
    public MyTools utils;
    public SpinKitView loadingIndicator;
    public ActivityWebviewBinding binding;
    public GeneralManager sessionManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        utils = new MyTools();
        // Inflates the layout; bind throws naming the first of progress, toolbar (with its
        // button_close and logo_flag) or webview that is missing.
        binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sessionManager = GeneralManager.getInstance();
        loadingIndicator = binding.progress;
        DoubleBounce indicatorDrawable = new DoubleBounce();
        loadingIndicator.setIndeterminateDrawable(indicatorDrawable);
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        // The mask keeps only the night-mode bits. Black bars are used only for NIGHT_YES;
        // NIGHT_NO and undefined both get white bars with the light flags set, which makes the bar
        // icons dark.
        int nightModeFlag = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightModeFlag == Configuration.UI_MODE_NIGHT_YES) {
            window.setStatusBarColor(getColor(R.color.black));
            window.setNavigationBarColor(getColor(R.color.black));
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else {
            window.setStatusBarColor(getColor(R.color.white));
            window.setNavigationBarColor(getColor(R.color.white));
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // "content" holds the URL or HTML, "typeData" set to true means content is a URL, and
        // "fullScreen" hides the header. Each of these falls back to its default when the key or
        // the whole bundle is missing.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            content = bundle.getString("content", "");
            loadAsUrl = bundle.getBoolean("typeData", false);
            fullScreen = bundle.getBoolean("fullScreen", false);
        }
        if (fullScreen) {
            binding.toolbar.header.setVisibility(View.GONE);
        } else {
            binding.toolbar.header.setVisibility(View.VISIBLE);
        }
        binding.toolbar.buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.webview.setWebChromeClient(new WebChromeClient());
        binding.webview.setWebViewClient(new WebViewClient());
        binding.webview.getSettings().setAllowFileAccessFromFileURLs(false);
        binding.webview.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // The cache and history are cleared before anything is loaded, so the page is fetched
        // again instead of coming from an earlier visit.
        binding.webview.clearCache(true);
        binding.webview.clearHistory();
        binding.webview.getSettings().setAllowContentAccess(true);
        binding.webview.getSettings().setDomStorageEnabled(true);
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setBuiltInZoomControls(true);
        binding.webview.getSettings().setSupportZoom(true);
        binding.webview.getSettings().setLoadWithOverviewMode(true);
        binding.webview.getSettings().setUseWideViewPort(true);
        // Initial scale 1, together with overview mode and the wide viewport set here, makes the
        // page open zoomed out to fit the screen width.
        binding.webview.setInitialScale(1);
        binding.webview.setWebChromeClient(new WebChromeClient());
        binding.webview.getSettings().setAllowFileAccess(false);
        // When a setting is set more than once in this block, the later call wins; for example,
        // the plugin state ends as ON_DEMAND.
        binding.webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.webview.getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        binding.webview.setWebViewClient(new WebViewClient());
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setLoadWithOverviewMode(true);
        binding.webview.getSettings().setUseWideViewPort(true);
        binding.webview.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays on through the built-in controls, but the on-screen zoom buttons are
        // hidden.
        binding.webview.getSettings().setDisplayZoomControls(false);
        binding.webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.webview.setScrollbarFadingEnabled(false);
        // Shown before loading starts; the client set next hides it again. Each
        // setWebViewClient call replaces the previous client, so only that one is in effect.
        utils.showLoading(this, loadingIndicator);
        binding.webview.setWebViewClient(new WebViewClient() {
            // showLoading also blocks touches, so loading ends with hideLoading however it ends.
            @Override
            public void onPageFinished(WebView view, String url) {
                MyTools.hideLoading(WebViewActivity.this, loadingIndicator);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                MyTools.hideLoading(WebViewActivity.this, loadingIndicator);
                super.onReceivedError(view, request, error);
            }
        });
        if (loadAsUrl) {
            if (content.contains("http")) {
                binding.webview.loadUrl(content);
            } else {
                MyTools.hideLoading(this, loadingIndicator);
            }
        } else {
            // The HTML is loaded with no base URL, as UTF-8 text/html.
            binding.webview.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
    }
}
