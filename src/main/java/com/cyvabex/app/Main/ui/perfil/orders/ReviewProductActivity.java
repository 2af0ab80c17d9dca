/*
 * Shows the product held in appState.product so the user can review it. The screen has the
 * product's name and image, a comment field and five footprint images used as rating stars. The
 * close and save buttons and each footprint get listener objects built with this activity and a
 * numeric index. Results of the API call come back through the ApiCallback methods. Success hides
 * the progress bar and closes the screen, failure only hides it, and error hides it and records
 * the error under the "Calificar Producto" label.
 */
package com.cyvabex.app.Main.ui.perfil.orders;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.gs.R;

import unnamed.ApiCallback;
import unnamed.AnalyticsEvents;
import unnamed.ImageLoader;
import unnamed.CappedSet;
import unnamed.ProductItem;
import unnamed.ProgressIndicatorDrawable;
import unnamed.ReviewClickListener;
import unnamed.ReviewStarClickListener;

public class ReviewProductActivity extends BaseActivity implements ApiCallback {
    public AnalyticsEvents dialogHelper;
    public ProgressBar progressBar;
    public ProductItem product;
    /**
     * Starts at INITIAL_VALUE (0) and is set back to 0 at the end of initViews, so every new
     * screen opens with no rating chosen.
     */
    public Integer selectedRating = INITIAL_VALUE;

    // Vistas
    public ImageView productImage;
    public TextView productName;
    public TextInputEditText commentInput;
    public ImageView closeButton;
    public ImageView footprintOne, footprintTwo, footprintThree, footprintFour, footprintFive;
    public Button saveButton;


    public static final int INITIAL_VALUE = 0;

    @Override
    public final int getLayoutId() { return R.layout.activity_review_product; }

    @Override
    public final void initViews() {
        productImage  = findViewById(R.id.product_image);
        productName   = findViewById(R.id.product_name);
        commentInput  = findViewById(R.id.textinput_1_edittext);
        saveButton    = findViewById(R.id.btnSave);
        footprintOne = findViewById(R.id.huella_uno_bottom);
        footprintTwo = findViewById(R.id.huella_dos_bottom);
        footprintThree = findViewById(R.id.huella_tres_bottom);
        footprintFour = findViewById(R.id.huella_cuatro_bottom);
        footprintFive = findViewById(R.id.huella_cinco_bottom);
        closeButton   = findViewById(R.id.button_close);
        progressBar = findViewById(R.id.progress);
        progressBar.setIndeterminateDrawable(new ProgressIndicatorDrawable(2));

        // When no product is stored, the name and image are left as the layout defines them, but
        // all listeners below are still attached.
        product = appState.product;
        dialogHelper = new AnalyticsEvents(this);

        if (product != null) {
            productName.setText(product.getName());
            String urlImage = product.getImageUrl();
            // Swap the small thumbnail size for a larger one
            if (product.getImageUrl().contains("-55-55")) {
                // For example "shoe-55-55.jpg" becomes "shoe-230-300.jpg"; replace changes every
                // occurrence of the token, not just the first.
                urlImage = product.getImageUrl().replace("-55-55", "-230-300");
            }
            // Loads the possibly enlarged URL into productImage through Glide, passing the
            // CappedSet.create() result into the chain.
            com.bumptech.glide.a.b(this).c(this).r(urlImage).c().O(CappedSet.create()).L(productImage);
        }

        // Listeners
        closeButton.setOnClickListener(new ReviewClickListener(this, 0));
        // Close and save share one listener class and differ only in the index passed with this
        // activity (0 for close, 1 for save).
        saveButton.setOnClickListener(new ReviewClickListener(this, 1));

        // Clicks de estrellas
        footprintOne.setOnClickListener(new ReviewStarClickListener(this, 0));
        // Each footprint passes its zero-based position, so footprintOne sends 0 and footprintFive
        // sends 4.
        footprintTwo.setOnClickListener(new ReviewStarClickListener(this, 1));
        footprintThree.setOnClickListener(new ReviewStarClickListener(this, 2));
        footprintFour.setOnClickListener(new ReviewStarClickListener(this, 3));
        footprintFive.setOnClickListener(new ReviewStarClickListener(this, 4));

        // Estado inicial
        ImageLoader.setDrawable(this, R.drawable.huella_48, null, footprintOne);
        // All five footprints are reset to huella_48. The fifth is set directly from resources
        // with a null theme instead of through ImageLoader.
        ImageLoader.setDrawable(this, R.drawable.huella_48, null, footprintTwo);
        ImageLoader.setDrawable(this, R.drawable.huella_48, null, footprintThree);
        ImageLoader.setDrawable(this, R.drawable.huella_48, null, footprintFour);
        footprintFive.setImageDrawable(getResources().getDrawable(R.drawable.huella_48, null));

        this.selectedRating = 0;
    }


    @Override
    public final void success(String url, String message, Object response) {
        activityHelper.hideProgress(progressBar);
        finish();
    }

    @Override
    public final void failure(String url, String message, String response) {
        activityHelper.hideProgress(progressBar);
    }

    @Override
    public final void error(String url, String message, Object response, String password) {
        activityHelper.hideProgress(progressBar);
        // Forwards the last callback argument (named password) to trackError, together with the
        // screen label.
        dialogHelper.trackError(password, "Calificar Producto");
    }
}
