/*
 * Shows a scan screen with a text input and close, keyboard and camera buttons, whose click
 * listeners all call back into this activity. Setup ends by simulating a keyboard-button tap, so
 * the screen opens in that mode. As an ApiCallback, a product lookup that returns products opens
 * the detail screen for the first one. Errors and failures only show a toast.
 */
package com.cyvabex.app.Main.ui.search;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Products.ProductDetailActivity;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.gs.R;

import java.util.List;

import unnamed.ActivityLauncher;
import unnamed.AnalyticsEvents;
import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.BarCodeActivityCallback;
import unnamed.BarCodeClickListener;
import unnamed.ItemClickListener;
import unnamed.ResultLauncher;
import unnamed.ScanContract;
import unnamed.SessionManager2;

public class BarCodeActivity extends BaseActivity implements ApiCallback {
    /**
     * registerForActivityResult has to run before the activity reaches STARTED, so both launchers
     * are created as field initialisers. The two launchers differ only in the int given to
     * ScanContract and to BarCodeActivityCallback.
     */
    public final ResultLauncher scanLauncher = registerForActivityResult(
            new ScanContract(1),
            new BarCodeActivityCallback(this, 0)
    );

    public final ResultLauncher pickLauncher = registerForActivityResult(
            new ScanContract(2),
            new BarCodeActivityCallback(this, 1)
    );
    public TextView headerTitle;
    public Product product;
    public static final int DEFAULT_SCAN_MODE = 0;
    public EditText searchInput;
    public ImageView closeButton, cameraButton, keyboardButton;
    public AnalyticsEvents tracker;

    @Override
    public void setupViews() {
        headerTitle = findViewById(R.id.header_title);
        closeButton = findViewById(R.id.button_close);
        cameraButton = findViewById(R.id.button_camera);
        keyboardButton = findViewById(R.id.button_keyboard);
        searchInput = findViewById(R.id.tilSearchStore);
        tracker = new AnalyticsEvents(this);
        SessionManager2.getInstance2();
        headerTitle.setText("Escanear");

        closeButton.setOnClickListener(new BarCodeClickListener(this, 0));
        keyboardButton.setOnClickListener(new BarCodeClickListener(this, 1));
        cameraButton.setOnClickListener(new BarCodeClickListener(this, 2));
        searchInput.setOnEditorActionListener(new ItemClickListener(this));

        // callOnClick runs the keyboard listener as if tapped, so that mode is active before the
        // user touches anything.
        keyboardButton.callOnClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the camera button's selected state on every return to the screen. The null check
        // covers a resume before setupViews has assigned the button.
        if(cameraButton != null) cameraButton.setSelected(false);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_bar_code;
    }

    @Override
    public void success(String requestTag, String errorMessage, Object data) {
        ApiResponse response = (ApiResponse) data;
        // The match is on the second string argument, not on requestTag, and any other response is
        // ignored.
        if ("getProductById".equals(errorMessage)) {
            List<Product> productos = (List<Product>) response.data;
            // A null or empty list opens nothing and gives the user no feedback.
            if (productos != null && !productos.isEmpty()) {
                product = productos.get(0);
                Bundle extras = new Bundle();
                extras.putString("productId", product.getProductId());
                // Only the product id is passed, so the detail screen depends on nothing else from
                // this response.
                ActivityLauncher.launchActivityWithExtras(BarCodeActivity.this, ProductDetailActivity.class, extras);
            }
        }
    }

    @Override
    public void error(String requestTag, String errorMessage, Object errorBody, String errorType) {
        Toast.makeText(BarCodeActivity.this, "Invalid Product ID", Toast.LENGTH_SHORT).show();
        // tracker is created in setupViews, so this call relies on setup having run first.
        tracker.trackError(errorType, "Código de Barras");
    }

    @Override
    public void failure(String requestTag, String errorMessage, String errorType) {
        Toast.makeText(BarCodeActivity.this, errorType, Toast.LENGTH_SHORT).show();
    }
}
