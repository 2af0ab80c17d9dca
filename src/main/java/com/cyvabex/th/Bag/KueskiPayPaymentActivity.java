/*
 * Runs a web payment page in a WebView and reports the outcome to the caller as an activity
 * result. A page that finishes on a URL containing "return?accountName" returns that URL in the
 * "result" extra with RESULT_OK. A URL containing "checkout" just closes the screen, and back or
 * close returns RESULT_CANCELED. A modal progress dialog is shown on each navigation and dismissed
 * when a page finishes.
 */
package com.cyvabex.th.Bag;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvabex.th.R;
import com.cyvabex.th.databinding.ActivityKueskiPayPaymentBinding;

public class KueskiPayPaymentActivity extends AppCompatActivity {

    ActivityKueskiPayPaymentBinding binding;
    /**
     * Once set to true, every later onPageFinished treats the page as the return page. It is reset
     * to false before the first load.
     */
    Boolean returnToken = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityKueskiPayPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.headerTitle.setText(R.string.kueski);
        binding.toolbar.buttonClose.setOnClickListener(view -> onBackPressed());
        returnToken = false;
        // The dialog cannot be cancelled by the user, so only onPageFinished dismisses it.
        final ProgressDialog progDailog = ProgressDialog.show(KueskiPayPaymentActivity.this, "Cargando", "Un momento por favor...", true);
        progDailog.setCancelable(false);
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.setWebChromeClient(new WebChromeClient());
        // File URLs cannot reach other files or origins, while JavaScript and DOM storage are
        // enabled for the payment page.
        binding.webview.getSettings().setAllowFileAccessFromFileURLs(false);
        binding.webview.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // Cache and history are cleared so each payment session starts without earlier pages.
        binding.webview.clearCache(true);
        binding.webview.clearHistory();
        binding.webview.getSettings().setAllowContentAccess(true);
        binding.webview.getSettings().setDomStorageEnabled(true);
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setBuiltInZoomControls(true);
        binding.webview.getSettings().setSupportZoom(true);
        binding.webview.getSettings().setLoadWithOverviewMode(true);
        binding.webview.getSettings().setUseWideViewPort(true);
        binding.webview.getSettings().setBuiltInZoomControls(true);
        binding.webview.getSettings().setDisplayZoomControls(false);
        binding.webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.webview.setScrollbarFadingEnabled(false);

        binding.webview.setWebViewClient(new WebViewClient() {
            Boolean canGoBack = false;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                try {
                    progDailog.show();
                } catch (Exception e) {
                }
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    if (progDailog.isShowing()) {
                        progDailog.dismiss();
                    }
                } catch (IllegalArgumentException ignored) {

                }
                // Hand the return URL back to the caller once the payment flow redirects
                if (url.contains("return?accountName") || returnToken) {

                    returnToken = true;
                    // The whole finished URL is returned, for example one containing
                    // "return?accountName=...", so the caller must parse it.
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("result", url);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }

                // No result is set in this branch, so the caller receives RESULT_CANCELED unless
                // the branch above has already set RESULT_OK.
                if (url.contains("checkout")) {
                    finish();
                }
            }
        });

        Intent broadcastIntent = getIntent();
        // The page is loaded only when the intent has extras. Without them the WebView stays empty
        // behind the progress dialog.
        if (broadcastIntent.getExtras() != null) {
            String url = broadcastIntent.getStringExtra("url");
            binding.webview.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }
}
