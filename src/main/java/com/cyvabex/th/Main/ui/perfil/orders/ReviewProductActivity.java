/*
 * Lets the user rate and comment on one product item and posts the review to the main API. On
 * creation it loads the item stored in generalManager, shows its name and image, and wires five
 * star images that set score from 1 to 5. The save button calls makeCall, which builds the JSON
 * body from the item, the current user, score and comment text; success closes the activity, while
 * error logs the message and failure only hides the spinner.
 */
package com.cyvabex.th.Main.ui.perfil.orders;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;
import com.cyvabex.th.BuildConfig;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Products.Item;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;

public class ReviewProductActivity extends BaseActivity implements APIListener {


    /**
     * The five huella images act as the rating stars; a tap on the n-th one sets score to n.
     */
    ImageView productImage, huella1, huella2, huella3, huella4, huella5, buttonClose;
    TextView productName;
    Item order;
    /**
     * Chosen rating, 0 until a star is tapped and 1 to 5 after.
     */
    Integer score = 0;
    TextInputEditText comment;
    Button buttonSave;
    ProgressBar progressBar;
    AnalyticsManager analyticsManager;


    @Override
    public int myView() {
        return R.layout.activity_review_product;
    }

    @Override
    public void activityCreated() {

        productImage = findViewById(R.id.product_image);
        productName = findViewById(R.id.product_name);
        comment = findViewById(R.id.textinput_1_edittext);
        buttonSave = findViewById(R.id.btnSave);
        huella1 = findViewById(R.id.huella_uno_bottom);
        huella2 = findViewById(R.id.huella_dos_bottom);
        huella3 = findViewById(R.id.huella_tres_bottom);
        huella4 = findViewById(R.id.huella_cuatro_bottom);
        huella5 = findViewById(R.id.huella_cinco_bottom);
        buttonClose = findViewById(R.id.button_close);

        progressBar = findViewById(R.id.progress);

        DoubleBounce doubleBounce = new DoubleBounce();
        progressBar.setIndeterminateDrawable(doubleBounce);

        // The item to review comes from generalManager rather than the intent; if it is null the
        // name and image stay unset and makeCall sends nothing.
        order = generalManager.getOrderItem();
        analyticsManager = new AnalyticsManager(this);

        if (order != null){
            productName.setText(order.getName());

            // Rewrites the image URL by swapping every "-55-55" segment for "-230-300", so
            // ".../photo-55-55/a.jpg" becomes ".../photo-230-300/a.jpg"; URLs without that segment
            // load unchanged.
            String urlColi = order.getImageUrl();
            if (order.getImageUrl().contains("-55-55")) {
                urlColi = order.getImageUrl().replace("-55-55", "-230-300");

            }
            // Glide center-crops the image into productImage and cross-fades it in once loaded.
            Glide.with(this).load(urlColi).centerCrop().transition(DrawableTransitionOptions.withCrossFade()).into(productImage);

        }


        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });



        // Saving uses whatever score and comment are set at the moment of the tap.
        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeCall();
            }
        });

        // Each star listener repaints all five images so stars up to and including the tapped one
        // are active and the rest inactive; tapping the third after the fifth turns off the fourth
        // and fifth and sets score to 3.
        huella1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                huella1.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
                huella2.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_inactive , null));
                huella3.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_inactive, null));
                huella4.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_inactive, null));
                huella5.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_inactive, null));
                score = 1;
            }
        });

        huella2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                huella1.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
                huella2.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active , null));
                huella3.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_inactive, null));
                huella4.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_inactive, null));
                huella5.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_inactive, null));
                score = 2;
            }
        });

        huella3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                huella1.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
                huella2.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active , null));
                huella3.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
                huella4.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_inactive, null));
                huella5.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_inactive, null));
                score = 3;
            }
        });

        huella4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                huella1.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
                huella2.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active , null));
                huella3.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
                huella4.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
                huella5.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_inactive, null));
                score = 4;
            }
        });

        huella5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                huella1.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
                huella2.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active , null));
                huella3.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
                huella4.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
                huella5.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_active, null));
                score = 5;
            }
        });

        // Inicializamos sin huellas activas

        huella1.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_inactive, null));
        huella2.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_inactive , null));
        huella3.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_inactive, null));
        huella4.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_inactive, null));
        huella5.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_inactive, null));
        // makeCall sends score as it is, so saving before any star tap sends 0.
        score = 0;



    }

    /**
     * Posts the review for the current item. Returns before showing the spinner when no item was
     * loaded, so nothing is sent and the screen stays open.
     */
    public void makeCall() {
        if (order == null) {
            return;
        }
        myTools.showProgress(this,progressBar);
        JsonObject body = new JsonObject();
        // idBrand is a fixed literal, and idProduct is the loaded item's product id.
        body.addProperty("idBrand", "guess-prd");
        body.addProperty("idProduct",order.getProductId());
        // The user's id, and their first and last names joined by one space, come from
        // generalManager's current user.
        body.addProperty("idUser", generalManager.getUser().getId());
        body.addProperty("userName", generalManager.getUser().getFirstName() + " " + generalManager.getUser().getLastName());
        body.addProperty("score", score);
        // message is the comment field's text as typed, possibly empty.
        body.addProperty("message", comment.getText().toString());

        // deviceInfo nests a fixed "android" osVersion and the app's numeric build version code.
        JsonObject device = new JsonObject();
        device.addProperty("osVersion", "android");
        device.addProperty("buildVersion",BuildConfig.VERSION_CODE);

        body.add("deviceInfo", device);
        // The service and method names returned to the callbacks are "mainAPI" and "addReview";
        // this activity serves as both context and listener.
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.addReview(
                generalManager.getVersion(),
                generalManager.getStoreKey(),
                "cyvabex",
                body),"mainAPI", "addReview", this,this);
    }


    @Override
    public void success(String service, String method, Object response) {
        // On success the spinner is hidden and the activity finishes, returning to the screen
        // below it.
        myTools.hideProgress(this,progressBar);
        finish();
    }

    @Override
    public void error(String service, String method, Object response, String msg) {
        myTools.hideProgress(this,progressBar);
        // Logs the server message under "Calificar Producto"; the screen stays open and the save
        // button remains wired, so the user can send again.
        analyticsManager.logErrorMesage(msg,"Calificar Producto");
    }

    @Override
    public void failure(String service, String method, String msg) {
        // Only hides the spinner; no message is shown and the screen stays open.
        myTools.hideProgress(this,progressBar);


    }

}
