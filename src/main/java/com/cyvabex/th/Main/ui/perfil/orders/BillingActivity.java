package com.cyvabex.app.Main.ui.perfil.orders;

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
import unnamed.NewsBinding;
import unnamed.TaggedHolder2;

/**
 * Shows the invoice request page in a WebView, under a top bar titled with the request-invoice
 * string, with system bar colours that follow the day/night setting.
 */
public class BillingActivity extends AppCompatActivity {

    /**
     * Zero system UI visibility flags, used in dark mode to clear the light-bar flags.
     */
    public static final int NO_FLAG = 0;
    public NewsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NewsBinding.inflate(getLayoutInflater());
        setContentView((ConstraintLayout) binding.rootLayout);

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

        ((TextView) ((TaggedHolder2) binding.secondary).secondary).setText(R.string.Solicitar_Factura);
        ((ImageView) ((TaggedHolder2) binding.secondary).primary).setOnClickListener(new NavigationClickListener(0, this));


        ((WebView) binding.tertiary).setWebChromeClient(new WebChromeClient());
        ((WebView) binding.tertiary).setWebViewClient(new WebViewClient());

        // Permite que interactues con multiples fuentes
        ((WebView) binding.tertiary).getSettings().setAllowFileAccessFromFileURLs(true);
        ((WebView) binding.tertiary).getSettings().setAllowUniversalAccessFromFileURLs(true);
        ((WebView) binding.tertiary).clearCache(true);
        ((WebView) binding.tertiary).clearHistory();
        ((WebView) binding.tertiary).getSettings().setAllowContentAccess(true);

        // Permite el uso de DOM
        ((WebView) binding.tertiary).getSettings().setDomStorageEnabled(true);

        // Permite el uso de JavaScript
        ((WebView) binding.tertiary).getSettings().setJavaScriptEnabled(true);

        // Puede hacer zoom en la pagina web
        ((WebView) binding.tertiary).getSettings().setBuiltInZoomControls(true);

        // Puede hacer zoom in y out
        ((WebView) binding.tertiary).getSettings().setSupportZoom(true);//Ensinuamos que si permita zoom

        ((WebView) binding.tertiary).getSettings().setLoadWithOverviewMode(true);
        ((WebView) binding.tertiary).getSettings().setUseWideViewPort(true);
        ((WebView) binding.tertiary).getSettings().setBuiltInZoomControls(true);
        ((WebView) binding.tertiary).getSettings().setDisplayZoomControls(false);


        ((WebView) binding.tertiary).setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        ((WebView) binding.tertiary).setScrollbarFadingEnabled(false);

        // Definimos la url de la web
        ((WebView) binding.tertiary).loadUrl("https://webportal.edicomgroup.com/customers/examplestore/search.htm");
    }

}
