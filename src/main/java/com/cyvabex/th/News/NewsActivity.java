/*
 * Opens a fixed web page full-screen inside the app, with a toolbar title and a close button that
 * works like back. onCreate inflates the view binding, matches the system bar colours and icon
 * tint to the night mode, then configures the WebView and loads the page.
 */
package com.cyvabex.th.News;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvabex.th.R;
import com.cyvabex.th.databinding.ActivityNewsBinding;

public class NewsActivity extends AppCompatActivity {
    public ActivityNewsBinding binding;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Retrieve the current window
        Window window = getWindow();
        View decorView = window.getDecorView();

        // Obtener el modo de la configuración actual
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        // The mask keeps only the night bits of uiMode, and any value other than NIGHT_YES,
        // including undefined, takes the light branch.
        if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
            // Modo oscuro
            window.setStatusBarColor(this.getColor(R.color.black));
            window.setNavigationBarColor(this.getColor(R.color.black));
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else {
            // Modo claro (u otros casos)
            window.setStatusBarColor(this.getColor(R.color.white));
            window.setNavigationBarColor(this.getColor(R.color.white));
            // The light-bar flags turn the status and navigation icons dark so they stay visible
            // on the white bars.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }

        binding.toolbar.headerTitle.setText(R.string.noticias);
        // Closing goes through onBackPressed, so it behaves like the system back key.
        binding.toolbar.buttonClose.setOnClickListener(view -> onBackPressed());

        // A plain WebViewClient keeps links loading inside this WebView rather than handing them
        // to another app.
        binding.webview.setWebChromeClient(new WebChromeClient());
        binding.webview.setWebViewClient(new WebViewClient());
        binding.webview.getSettings().setAllowFileAccessFromFileURLs(true);
        binding.webview.getSettings().setAllowUniversalAccessFromFileURLs(true);
        binding.webview.clearCache(true);
        binding.webview.clearHistory();
        binding.webview.getSettings().setAllowContentAccess(true);
        binding.webview.getSettings().setDomStorageEnabled(true);
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setBuiltInZoomControls(true);
        binding.webview.getSettings().setSupportZoom(true);
        // Wide viewport with overview mode lays the page out at its own width and zooms out to fit
        // the screen.
        binding.webview.getSettings().setLoadWithOverviewMode(true);
        binding.webview.getSettings().setUseWideViewPort(true);
        binding.webview.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays on, and the on-screen zoom buttons are hidden.
        binding.webview.getSettings().setDisplayZoomControls(false);
        binding.webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        binding.webview.setScrollbarFadingEnabled(false);

        binding.webview.loadUrl("https://www.shop.example/");

    }
}
