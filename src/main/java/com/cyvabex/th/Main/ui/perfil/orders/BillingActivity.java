package com.cyvabex.th.Main.ui.perfil.orders;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvabex.th.R;
import com.cyvabex.th.databinding.ActivityNewsBinding;

/**
 * Shows the invoice request page in a WebView, under a top bar titled with the request-invoice
 * string, with system bar colours that follow the day/night setting.
 */
public class BillingActivity extends AppCompatActivity {

    /**
     * Zero system UI visibility flags, used in dark mode to clear the light-bar flags.
     */
    public static final int NO_FLAG = 0;
    public ActivityNewsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        View decorView = window.getDecorView();

        // Masking uiMode keeps only the night bits, so the check ignores the UI type bits stored
        // in the same field.
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            // El modo oscuro está activado, establecer la barra de estado en negro
            window.setStatusBarColor(getColor(R.color.black));
            window.setNavigationBarColor(getColor(R.color.black));
            // Clearing the light-bar flags makes the status and navigation icons draw light, so
            // they stay visible on black.
            decorView.setSystemUiVisibility(NO_FLAG);
        }
        else {
            // El modo oscuro no está activado, establecer la barra de estado en blanco
            window.setStatusBarColor(getColor(R.color.white));
            window.setNavigationBarColor(getColor(R.color.white));
            // Both light-bar flags switch the status and navigation icons to dark, so they stay
            // visible on the white bars.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }

        binding.toolbar.headerTitle.setText(R.string.Solicitar_Factura);
        binding.toolbar.buttonClose.setOnClickListener(view -> onBackPressed());


        binding.webview.setWebChromeClient(new WebChromeClient());
        binding.webview.setWebViewClient(new WebViewClient());

        // Permite que interactues con multiples fuentes
        binding.webview.getSettings().setAllowFileAccessFromFileURLs(true);
        binding.webview.getSettings().setAllowUniversalAccessFromFileURLs(true);
        binding.webview.clearCache(true);
        binding.webview.clearHistory();
        binding.webview.getSettings().setAllowContentAccess(true);

        // Permite el uso de DOM
        binding.webview.getSettings().setDomStorageEnabled(true);

        // Permite el uso de JavaScript
        binding.webview.getSettings().setJavaScriptEnabled(true);

        // Puede hacer zoom en la pagina web
        binding.webview.getSettings().setBuiltInZoomControls(true);

        // Puede hacer zoom in y out
        binding.webview.getSettings().setSupportZoom(true);//Ensinuamos que si permita zoom

        binding.webview.getSettings().setLoadWithOverviewMode(true);
        binding.webview.getSettings().setUseWideViewPort(true);
        binding.webview.getSettings().setBuiltInZoomControls(true);
        binding.webview.getSettings().setDisplayZoomControls(false);


        binding.webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.webview.setScrollbarFadingEnabled(false);

        // Definimos la url de la web
        binding.webview.loadUrl("https://webportal.edicomgroup.com/customers/examplestore/search.htm");
    }

}
