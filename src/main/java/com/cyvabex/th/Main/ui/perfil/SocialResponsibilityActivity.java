/*
 * Builds the page in onCreate: it inflates the binding, sets up the header and the WebView, and
 * only then sends the single HTML request. The APIListener callbacks get the result. success
 * writes the returned HTML into the same WebView that onCreate prepared. The binding field is the
 * state these methods share, so it must exist before makeCall runs.
 */
package com.cyvabex.th.Main.ui.perfil;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Legal.ResponseHtml;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.databinding.ActivitySocialResponsibilityBinding;

import retrofit2.Response;

/**
 * Social responsibility page (profile menu 18 and the "/es_lan/about-us" deeplink). The HTML comes
 * from getSocialResponsibilityHTML and is shown in a WebView under a header with a close button.
 */
public class SocialResponsibilityActivity extends AppCompatActivity implements APIListener {

    ActivitySocialResponsibilityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated and set as content before any view is touched, and success reads
        // it later, so this must stay first.
        binding = ActivitySocialResponsibilityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.headerTitle.setText(R.string.responsabilidad_social);
        binding.toolbar.buttonClose.setOnClickListener(view -> onBackPressed());

        binding.webview.setWebChromeClient(new WebChromeClient());
        // With a WebViewClient set, links tapped in the page open inside this WebView instead of
        // going to an outside browser.
        binding.webview.setWebViewClient(new WebViewClient());
        binding.webview.getSettings().setAllowFileAccessFromFileURLs(false);
        binding.webview.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Cache and history are wiped on each open, so the page never shows a stored copy and back
        // never steps into earlier pages.
        binding.webview.clearCache(true);
        binding.webview.clearHistory();
        binding.webview.getSettings().setAllowContentAccess(true);
        binding.webview.getSettings().setDomStorageEnabled(true);
        // Scripts and DOM storage are enabled for whatever the returned HTML includes.
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setBuiltInZoomControls(true);
        binding.webview.getSettings().setSupportZoom(true);
        // Overview mode with a wide viewport scales a page wider than the screen down to fit its
        // width. Pinch zoom still works, and the zoom buttons stay hidden.
        binding.webview.getSettings().setLoadWithOverviewMode(true);
        binding.webview.getSettings().setUseWideViewPort(true);
        binding.webview.getSettings().setDisplayZoomControls(false);
        binding.webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.webview.setScrollbarFadingEnabled(false);

        makeCall();
    }

    public void makeCall() {
        // Same request as HtmlTextFragment's id 18: this endpoint is called with "v1.1".
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getSocialResponsibilityHTML("v1.1", GeneralManager.getInstance().getStoreKey(), "lightsoft"), "mainAPI", "getSocialResponsibilityHTML", this, this);
    }

    @Override
    public void success(String service, String method, Object response) {
        // These casts expect a Retrofit Response whose body is a ResponseHtml. A null body or null
        // data throws here.
        Response result = (Response) response;
        ResponseHtml responseHtml = (ResponseHtml) result.body();

        // With a null base URL the HTML loads against about:blank, so relative links and images in
        // it have no server to resolve against.
        binding.webview.loadDataWithBaseURL(null, responseHtml.getData().getContent(), "text/html", "UTF-8", null);
    }

    @Override
    public void error(String service, String method, Object error, String errorMessage) {
        // As in HtmlTextFragment, errors are only logged and the page stays empty.
        BaseActivity.analyticsManager.logErrorMesage(errorMessage, "Html-Text");
    }

    /**
     * Unlike error, this callback does nothing at all: the page stays blank and nothing is logged.
     */
    @Override
    public void failure(String service, String method, String errorMessage) {
    }
}
