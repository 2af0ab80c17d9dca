/*
 * Shows a checkout web page in a WebView, loaded from the "url" extra, and reports the outcome to
 * the caller through the activity result. Each link followed inside the page is reloaded in the
 * same view, and a blocking progress dialog stays up until that page finishes. A finished URL
 * containing "return?token" returns RESULT_OK with the full URL in the "result" extra. A URL
 * containing "cancel?token" closes without setting a result, and the close button or back press
 * sets RESULT_CANCELED.
 */
package com.cyvabex.th.Bag;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvabex.th.R;
import com.cyvabex.th.databinding.ActivityPaypalPaymentBinding;

public class PaypalPaymentActivity extends AppCompatActivity {

    ActivityPaypalPaymentBinding binding;
    /**
     * Latch: once a return page sets it, every later onPageFinished also returns RESULT_OK and
     * finishes. onCreate resets it to false before the first load.
     */
    Boolean returnToken = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaypalPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //SWAP HEADER FOR THIS ACTIVITY
        binding.toolbar.headerTitle.setText(R.string.paypal);
        binding.toolbar.buttonClose.setOnClickListener(v->onBackPressed());
        returnToken = false;
        // The dialog cannot be cancelled. onPageFinished dismisses it and shouldOverrideUrlLoading
        // shows it again.
        final ProgressDialog progDailog = ProgressDialog.show(this, "Cargando",
                "Un momento por favor...", true);
        progDailog.setCancelable(false);
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setLoadWithOverviewMode(true);
        binding.webview.getSettings().setUseWideViewPort(true);
        binding.webview.setWebViewClient(new WebViewClient() {
            Boolean canGoBack = false;
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                try{
                    progDailog.show();
                }catch (Exception ignored){}
                // Loading the URL here and returning true keeps navigation in this WebView instead
                // of handing the URL to another app.
                view.loadUrl(request.getUrl().toString());
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String urlD) {
                try {
                    if (progDailog.isShowing()) {
                        progDailog.dismiss();
                    }
                } catch (IllegalArgumentException ignored) {}
                if(urlD.contains("return?token") || returnToken){
                    returnToken = true;
                    Intent intent = new Intent();
                    // The whole finished URL, token query included, is handed back so the caller
                    // can read the token from it.
                    intent.putExtra("result", urlD);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                if(urlD.contains("cancel?token")){
                    finish();
                }
            }
        });
        Intent intent = getIntent();
        // With no extras nothing is loaded, so the WebView stays blank and the dialog stays up.
        if (intent.getExtras() != null) {
            String url = intent.getStringExtra("url");
            binding.webview.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED,new Intent());
        finish();
    }
}
