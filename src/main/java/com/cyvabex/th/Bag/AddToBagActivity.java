/*
 * Shows a confirmation screen for the order item held in the GeneralManager singleton, with its
 * first image, names, price and, when the list price differs, a struck-through list price.
 * activityCreated reads that shared item once, so it must be set before this screen opens, and
 * myView supplies the layout it binds to. Closing goes back. The continue button finishes with a
 * result for the caller, and the bag button opens BagActivity.
 */
package com.cyvabex.th.Bag;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.BagActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;

public class AddToBagActivity extends BaseActivity implements APIListener {
    /**
     * Passed as the result code, not as a request code, when the continue button finishes, so the
     * caller's onActivityResult receives 521 in resultCode.
     */
    public static final int REQUEST_CODE_ADDTOBAG = 521;
    Button buttonAction;
    ImageView image;
    TextView price, listPrice, productName;
    GeneralManager generalManager;
    TextView textSize;
    Button buttonContinue;
    ImageView closeButton;

    /**
     * Left empty; nothing in this class starts an API call.
     */
    @Override
    public void success(String identifier, String method, Object response) {

    }

    @Override
    public void error(String identifier, String method, Object errorJson, String errorMsg) {

    }

    @Override
    public void failure(String identifier, String method, String errorMsg) {

    }


    @Override
    public void activityCreated() {

        buttonAction = findViewById(R.id.btnEditBag);
        image = findViewById(R.id.image);
        productName = findViewById(R.id.product_name);
        price = findViewById(R.id.product_price);
        listPrice = findViewById(R.id.list_price);
        textSize = findViewById(R.id.text_size);
        closeButton = findViewById(R.id.close_button);
        buttonContinue = findViewById(R.id.btn_Seguir_Comprando);
        generalManager = GeneralManager.getInstance();
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Without an order item the views keep their layout defaults and the continue button is
        // never wired; only the bag button is set up below.
        if (generalManager.getOrderItem() != null) {
            // Only the first image is shown; a null or empty image list leaves the image view as
            // the layout defines it.
            if (generalManager.getOrderItem().getImages() != null && !generalManager.getOrderItem().getImages().isEmpty()) {
                Glide.with(AddToBagActivity.this).load(generalManager.getOrderItem().getImages().get(0).getImageUrl())
                        .centerCrop()
                        .into(image);
            }
            // The full name goes to the title with one word rewritten to upper case, while the
            // shorter name is shown in the size field below.
            productName.setText(generalManager.getOrderItem().getNameComplete().replace("Guess", "GUESS"));
            buttonContinue.setVisibility(View.VISIBLE);
            buttonContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent returnIntent = new Intent();
                    AddToBagActivity.this.setResult(REQUEST_CODE_ADDTOBAG, returnIntent);
                    finish();
                }
            });

            textSize.setText(generalManager.getOrderItem().getName());
            // A missing seller, offer or price throws and is ignored, leaving the price field with
            // its layout text.
            try {
                price.setText(myTools.currencyFormat(generalManager.getOrderItem().getSellers().get(0).getCommertialOffer().getPrice()));
            } catch (Exception e) {

            }
            try {
                // The red sale price and struck-through list price appear only when the first
                // seller's list price differs from its price, e.g. list 100 and price 80. Equal
                // values hide the list price, and a null list price throws and is ignored.
                if (!generalManager.getOrderItem().getSellers().get(0).getCommertialOffer().getListPrice().equals(generalManager.getOrderItem().getSellers().get(0).getCommertialOffer().getPrice())) {
                    listPrice.setText(myTools.currencyFormat(generalManager.getOrderItem().getSellers().get(0).getCommertialOffer().getListPrice()));
                    listPrice.setPaintFlags(listPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    listPrice.setVisibility(View.VISIBLE);
                    price.setTextColor(getColor(R.color.red));
                } else {
                    listPrice.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        }


        buttonAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myTools.activity_to_activity(AddToBagActivity.this, BagActivity.class);

            }
        });
    }


    @Override
    public int myView() {
        return R.layout.activity_add_to_bag;
    }
}
