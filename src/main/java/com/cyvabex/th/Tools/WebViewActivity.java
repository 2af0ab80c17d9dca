package com.cyvabex.app.Tools;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.cyvabex.gs.R;

import com.cyvabex.th.MyTools;
import unnamed.ApiClient;
import unnamed.Checks;
import unnamed.ClickListenerFactory;
import unnamed.CustomWebViewClient;
import unnamed.ProgressIndicatorDrawable;
import unnamed.SessionManager2;
import unnamed.ToolbarBinding;
import unnamed.gka;

/**
 * Shows the "content" extra, either as a URL or as inline HTML. The toolbar can be hidden.
 */
public class WebViewActivity extends AppCompatActivity {
    public String content = "";
    public Boolean loadAsUrl = false,fullScreen = false;
    public MyTools utils;
    public SpinKitView loadingIndicator;
    public ApiClient binding;
    public SessionManager2 sessionManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        utils = new MyTools();
        // Inflates the layout and resolves the views it must contain
        View root = getLayoutInflater().inflate(R.layout.activity_webview, null, false);
        // missingId tracks the view currently being looked up. A missing progress, toolbar or
        // webview view falls through to the failure at the end naming it. Missing toolbar children
        // fail right away.
        int missingId = R.id.progress;
        SpinKitView progressView = (SpinKitView) gka.b(root, R.id.progress);
        if (progressView != null) {
            missingId = R.id.toolbar;
            View toolbarView = gka.b(root, R.id.toolbar);
            if (toolbarView != null) {
                int toolbarMissingId = R.id.button_close;
                ImageView closeButton = (ImageView) gka.b(toolbarView, R.id.button_close);
                if (closeButton == null) {
                    Checks.fail("Missing required view with ID: ".concat(toolbarView.getResources().getResourceName(toolbarMissingId)));
                    return;
                }
                ConstraintLayout toolbarLayout = (ConstraintLayout) toolbarView;
                if (gka.b(toolbarView, R.id.logo_flag) == null) {
                    toolbarMissingId = R.id.logo_flag;
                    Checks.fail("Missing required view with ID: ".concat(toolbarView.getResources().getResourceName(toolbarMissingId)));
                    return;
                }
                ToolbarBinding toolbar = new ToolbarBinding(13, closeButton, toolbarLayout);
                missingId = R.id.webview;
                WebView webView = (WebView) gka.b(root, R.id.webview);
                if (webView != null) {
                    ConstraintLayout layout = (ConstraintLayout) root;
                    // Later code relies on this layout: first is the progress view, second the
                    // ToolbarBinding (first is the close button, second the toolbar layout), third
                    // the WebView.
                    binding = new ApiClient(layout, progressView, toolbar, webView, 8);
                    setContentView(layout);
                    sessionManager = SessionManager2.getInstance2();
                    loadingIndicator = (SpinKitView) binding.first;
                    ProgressIndicatorDrawable indicatorDrawable = new ProgressIndicatorDrawable(2);
                    loadingIndicator.setIndeterminateDrawable(indicatorDrawable);
                    Window window = this.getWindow();
                    View decorView = window.getDecorView();
                    // Bar colours follow night mode. In light mode the light-bar flags make the
                    // system icons dark, so they stay visible on white.
                    int nightModeFlag = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                    if (nightModeFlag == Configuration.UI_MODE_NIGHT_YES) {
                        window.setStatusBarColor(getColor(R.color.black));
                        window.setNavigationBarColor(getColor(R.color.black));
                        decorView.setSystemUiVisibility(0);
                    } else {
                        window.setStatusBarColor(getColor(R.color.white));
                        window.setNavigationBarColor(getColor(R.color.white));
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }

                    // Without extras, content stays "" and both flags stay false. typeData true
                    // means content is a URL.
                    Bundle bundle = getIntent().getExtras();
                    if(bundle != null){
                        content = bundle.getString("content", "");
                        loadAsUrl = bundle.getBoolean("typeData", false);
                        fullScreen = bundle.getBoolean("fullScreen", false);
                    }
                    // fullScreen only hides the toolbar; the system bars are unchanged.
                    if (fullScreen) {
                        ((ConstraintLayout) ((ToolbarBinding) binding.second).second).setVisibility(View.GONE);
                    } else {
                        ((ConstraintLayout) ((ToolbarBinding) binding.second).second).setVisibility(View.VISIBLE);
                    }
                    ((ImageView) ((ToolbarBinding) binding.second).first).setOnClickListener(new ClickListenerFactory(29, this));

                    ((WebView) binding.third).setWebChromeClient(new WebChromeClient());
                    ((WebView) binding.third).setWebViewClient(new WebViewClient());
                    ((WebView) binding.third).getSettings().setAllowFileAccessFromFileURLs(false);
                    ((WebView) binding.third).getSettings().setAllowUniversalAccessFromFileURLs(false);
                    ((WebView) binding.third).clearCache(true);
                    ((WebView) binding.third).clearHistory();
                    ((WebView) binding.third).getSettings().setAllowContentAccess(true);
                    ((WebView) binding.third).getSettings().setDomStorageEnabled(true);
                    ((WebView) binding.third).getSettings().setJavaScriptEnabled(true);
                    ((WebView) binding.third).getSettings().setBuiltInZoomControls(true);
                    ((WebView) binding.third).getSettings().setSupportZoom(true);
                    ((WebView) binding.third).getSettings().setLoadWithOverviewMode(true);
                    ((WebView) binding.third).getSettings().setUseWideViewPort(true);
                    ((WebView) binding.third).setInitialScale(1);
                    ((WebView) binding.third).setWebChromeClient(new WebChromeClient());
                    ((WebView) binding.third).getSettings().setAllowFileAccess(false);
                    ((WebView) binding.third).getSettings().setPluginState(WebSettings.PluginState.ON);
                    ((WebView) binding.third).getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
                    ((WebView) binding.third).setWebViewClient(new WebViewClient());
                    ((WebView) binding.third).getSettings().setJavaScriptEnabled(true);
                    ((WebView) binding.third).getSettings().setLoadWithOverviewMode(true);
                    ((WebView) binding.third).getSettings().setUseWideViewPort(true);
                    ((WebView) binding.third).getSettings().setBuiltInZoomControls(true);
                    ((WebView) binding.third).getSettings().setDisplayZoomControls(false);
                    ((WebView) binding.third).setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
                    ((WebView) binding.third).setScrollbarFadingEnabled(false);
                    // Shown before loading starts; nothing in this class hides it again. Each
                    // setWebViewClient call replaces the previous client, so only the
                    // CustomWebViewClient set next is in effect.
                    utils.showLoading(this, loadingIndicator);
                    ((WebView) binding.third).setWebViewClient(new CustomWebViewClient(2,this));
                    // In URL mode, content without "http" loads nothing. Inline HTML is loaded
                    // with a null base URL.
                    if (loadAsUrl) {
                        if (content.contains("http")) {
                            ((WebView) binding.third).loadUrl(content);
                        }
                    } else {
                        ((WebView) binding.third).loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
                    }
                    // Reached only when every required view was found, skipping the failure below.
                    return;
                }
            }
        }
        // missingId names the first of progress, toolbar or webview that was not found.
        Checks.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
