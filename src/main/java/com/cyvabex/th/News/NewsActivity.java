package com.cyvabex.app.News;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyvabex.gs.R;

import unnamed.NavigationClickListener;
import unnamed.TaggedHolder2;
import unnamed.NewsBinding;

/**
 * Shows a web page inside a WebView, under a header titled with R.string.noticias.
 */
public class NewsActivity extends AppCompatActivity {
    public NewsBinding binding;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NewsBinding.inflate(getLayoutInflater());
        ConstraintLayout root = (ConstraintLayout) binding.primary;
        setContentView(root);

        // Retrieve the current window
        Window window = getWindow();
        View decorView = window.getDecorView();

        // Obtener el modo de la configuración actual
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
            // Modo oscuro
            window.setStatusBarColor(this.getColor(R.color.black));
            window.setNavigationBarColor(this.getColor(R.color.black));
            // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears the light-bar flags and the icons stay
            // light on the black bars.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else {
            // Modo claro (u otros casos)
            window.setStatusBarColor(this.getColor(R.color.white));
            window.setNavigationBarColor(this.getColor(R.color.white));
            // Light-bar flags draw dark icons so they remain visible on the white bars.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }

        TaggedHolder2 taggedHolder2 = (TaggedHolder2) binding.secondary;

        ((TextView) taggedHolder2.secondary).setText(R.string.noticias);
        ((ImageView) taggedHolder2.primary).setOnClickListener(new NavigationClickListener(29, this));

        ((WebView) binding.tertiary).setWebChromeClient(new WebChromeClient());
        ((WebView) binding.tertiary).setWebViewClient(new WebViewClient());
        ((WebView) binding.tertiary).getSettings().setAllowFileAccessFromFileURLs(true);
        ((WebView) binding.tertiary).getSettings().setAllowUniversalAccessFromFileURLs(true);
        ((WebView) binding.tertiary).clearCache(true);
        ((WebView) binding.tertiary).clearHistory();
        ((WebView) binding.tertiary).getSettings().setAllowContentAccess(true);
        ((WebView) binding.tertiary).getSettings().setDomStorageEnabled(true);
        ((WebView) binding.tertiary).getSettings().setJavaScriptEnabled(true);
        ((WebView) binding.tertiary).getSettings().setBuiltInZoomControls(true);
        ((WebView) binding.tertiary).getSettings().setSupportZoom(true);
        ((WebView) binding.tertiary).getSettings().setLoadWithOverviewMode(true);
        ((WebView) binding.tertiary).getSettings().setUseWideViewPort(true);
        ((WebView) binding.tertiary).getSettings().setBuiltInZoomControls(true);
        ((WebView) binding.tertiary).getSettings().setDisplayZoomControls(false);
        ((WebView) binding.tertiary).setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        ((WebView) binding.tertiary).setScrollbarFadingEnabled(false);

        ((WebView) binding.tertiary).loadUrl("https://www.shop.example/");

    }
}
