/*
 * Lets the user enter a barcode by typing or by launching BarCodeScannerActivity, then returns the
 * code to the caller as the "text" extra with RESULT_OK and finishes. The keyboard and camera
 * buttons act as a toggle pair through their selected state. The screen starts in keyboard mode. A
 * scanner result arrives in onActivityResult under request code 101 and is passed on unchanged.
 * makeCallProduct and the APIListener callbacks look a product up by id and open its detail
 * screen.
 */
package com.cyvabex.th.Main.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.Products.ProductDetailActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;

import java.util.List;

import retrofit2.Response;

public class BarCodeActivity extends BaseActivity implements APIListener {

    TextView headerTitle;
    ImageView buttonClose,buttonCamera, buttonKeyboard;

    EditText textInput;

    AnalyticsManager analyticsManager;


    Product product;

    @Override
    public int myView() {
        return R.layout.activity_bar_code;
    }

    @Override
    public void activityCreated() {
        headerTitle = findViewById(R.id.header_title);
        buttonClose = findViewById(R.id.button_close);
        buttonCamera = findViewById(R.id.button_camera);
        buttonKeyboard = findViewById(R.id.button_keyboard);

        analyticsManager= new AnalyticsManager(this);


        headerTitle.setText("Escanear");

        textInput = findViewById(R.id.tilSearchStore);

        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Each tap flips the selection. Selecting shows the soft keyboard and clears the camera
        // toggle; deselecting hides the keyboard.
        buttonKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonKeyboard.setSelected(!buttonKeyboard.isSelected());
                if (buttonKeyboard.isSelected()) {
                    myTools.showSoftKeyboard(BarCodeActivity.this, textInput);
                    buttonCamera.setSelected(false);
                } else {
                    myTools.hideKeyboard(BarCodeActivity.this);
                }
            }
        });

        // A tap always clears the keyboard toggle. The scanner starts, with request code 101, only
        // when this tap turns the camera toggle on.
        buttonCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonKeyboard.setSelected(false);
                buttonCamera.setSelected(!buttonCamera.isSelected());
                if (buttonCamera.isSelected()) {
                    Intent intent = new Intent(BarCodeActivity.this, BarCodeScannerActivity.class);
                    startActivityForResult(intent, 101);
                }

            }
        });


        textInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the length is checked, from 10 to 13 characters inclusive. A 12-character
                // code such as "012345678905" is returned, while a 9-character entry shows the
                // error instead. Returning false leaves the editor's default action handling in
                // place.
                if(v.getText().toString().length()>=10 && v.getText().toString().length()<=13) {
                    Intent intent = new Intent();
                    intent.putExtra("text", v.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    textInput.setError("Código invalido.");
                }
                return false;
            }
        });


        textInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });


        // Simulates a tap so the screen opens with the keyboard toggle selected and the soft
        // keyboard showing.
        buttonKeyboard.callOnClick();

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for 101, including a cancel, clears the camera toggle. Without this the next
        // tap would only deselect it and not launch the scanner.
        if (requestCode == 101) {
            buttonCamera.setSelected(false);
        }

        // Unlike typed input, scanned text skips the length check. It is shown in the field and
        // passed straight back to the caller.
        if(requestCode==101 && resultCode==RESULT_OK && data != null){
            textInput.setText(data.getExtras().getString("text", ""));
            Intent intent = new Intent();
            intent.putExtra("text", data.getExtras().getString("text", ""));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Queries the product by id. The reply is routed to success under the "getProductById" method
     * tag.
     */
    public void makeCallProduct(String productId) {
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getProductById(generalManager.getVersion(),generalManager.getStoreKey(),"cyvabex", productId), "mainAPI", "getProductById", this, this);
    }

    @Override
    public void success(String type, String method, Object object) {
        Response response = (Response) object;
        switch (method) {
            case "getProductById":
                // Takes the first product in the response list and opens ProductDetailActivity
                // with its id, keeping this screen on the back stack.
                product=((List<Product>)response.body()).get(0);

                Bundle bundle = new Bundle();
                bundle.putString("productId", this.product.getProductId());
                myTools.activity_to_activity_notFinished_bundle(this, ProductDetailActivity.class, bundle);
                break;

        }
    }

    @Override
    public void error(String type, String method, Object object, String message) {
        showToast("Invalid Product ID");
        analyticsManager.logErrorMesage(message,"Código de Barras");

    }

    @Override
    public void failure(String type, String method, String message) {
        showToast(message);

    }

}
