/*
 * Runs a ZXing camera scanner and returns the first decoded text to the caller as the "text" extra
 * with RESULT_OK, then finishes. Camera permission is requested through Dexter when it is not
 * already granted. The camera runs only between onResume and onPause. A product preview is filled
 * by fillProductInfo after a getProductById reply, and tapping the preview opens
 * ProductDetailActivity for that product.
 */
package com.cyvabex.th.Main.ui.search;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.zxing.Result;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.MyTools;
import com.cyvabex.th.Products.ProductDetailActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Products.Item;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;

import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import retrofit2.Response;

public class BarCodeScannerActivity extends BaseActivity implements ZXingScannerView.ResultHandler, APIListener {

    private ZXingScannerView mScannerView;

    final int REQUEST_CODE_QR_SCAN=101;

    public int position;

    Product product;

    View productInfoLayout;
    ImageView productImage;
    TextView textTitle;

    TextView headerTitle;

    TextView textDescription;

    TextView textPrice;

    ImageView buttonBack;

    AnalyticsManager analyticsManager;

    @Override
    public int myView() {
        return R.layout.activity_bar_code_scanner;
    }

    @Override
    public void activityCreated() {
        mScannerView = findViewById(R.id.scanner_view);
        productInfoLayout=findViewById(R.id.product_info_layout);
        productImage=findViewById(R.id.image);
        textTitle=findViewById(R.id.product_name);
        headerTitle=findViewById(R.id.header_title);
        textDescription=findViewById(R.id.product_desc);
        textPrice=findViewById(R.id.product_price);
        buttonBack=findViewById(R.id.button_close);

        headerTitle.setText(R.string.header_title_escanear);

        analyticsManager= new AnalyticsManager(this);

        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {finish();}
        });

        productInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Uses the last product loaded. The preview only becomes visible after
                // fillProductInfo has filled it from a product.
                bundle.putString("productId", product.getProductId());
                myTools.activity_to_activity_notFinished_bundle(BarCodeScannerActivity.this, ProductDetailActivity.class, bundle);
            }
        });


    }


    @Override
    public void onResume() {
        super.onResume();
        // The handler is registered before the camera starts, so the first decode reaches
        // handleResult. It is registered again on each resume.
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.

        // Start camera on resume
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        // With permission already granted the camera starts directly; otherwise Dexter asks for
        // it. A denial closes the screen. When a rationale should be shown, the request simply
        // continues without one.
        if(result!= PackageManager.PERMISSION_GRANTED){
            Dexter.withContext(this).withPermission(Manifest.permission.CAMERA).withListener(new PermissionListener() {
                @Override
                public void onPermissionGranted(PermissionGrantedResponse response) {
                    mScannerView.startCamera();
                }

                @Override
                public void onPermissionDenied(PermissionDeniedResponse response) {
                    finish();

                }

                @Override
                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                    token.continuePermissionRequest();
                }
            }).check();
        }else{
            mScannerView.startCamera();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here releases the camera while the screen is hidden; onResume starts it again.
        mScannerView.stopCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        Log.v("RESULT BARCODE", rawResult.getText()+"     "+rawResult.toString()); // Prints scan results
        Log.v("RESULT BARCODE", rawResult.getBarcodeFormat().toString()); // Prints the scan format (qrcode, pdf417 etc.)

        Intent intent = new Intent();
        intent.putExtra("text", rawResult.getText());
        setResult(RESULT_OK, intent);
        finish();
    }

    public void makeCallProduct(String productId) {
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getProductById(generalManager.getVersion(),generalManager.getStoreKey(),"cyvabex", productId), "mainAPI", "getProductById", this, this);
    }

    /**
     * Reads the first item, its first image and the first seller's list price, which is shown as
     * "$" followed by MyTools.currencyFormat of the value. Any exception, such as a null product
     * or an empty list, hides the preview and resumes the camera preview so scanning continues. A
     * null first item leaves the layout as it was.
     */
    public void fillProductInfo(){
        try{
            Item item = product.getItems().get(0);

            if(item!=null) {
                Glide.with(BarCodeScannerActivity.this).load(item.getImages().get(0).getImageUrl()).centerCrop().transition(DrawableTransitionOptions.withCrossFade()).into(productImage);
                textTitle.setText(product.getProductName());
                textDescription.setText(product.getProductReference());
                textPrice.setText("$" + MyTools.currencyFormat("" + item.getSellers().get(0).getCommertialOffer().getListPrice()));
                productInfoLayout.setVisibility(View.VISIBLE);
            }
            }catch(Exception e){
               productInfoLayout.setVisibility(View.GONE);
                mScannerView.resumeCameraPreview(this);
            }

    }

    @Override
    public void success(String type, String method, Object object) {
        Response response = (Response) object;
        switch (method) {
            case "getProductById":
                // The product becomes the first element of the response list. When it is null, the
                // first fillProductInfo call falls into its catch, which hides the preview and
                // resumes scanning.
                product=((List<Product>)response.body()).get(0);
                fillProductInfo();
                if(product!=null){
                    fillProductInfo();
                }
                break;

        }
    }

    @Override
    public void error(String type, String method, Object object, String message) {
        showToast("Invalid Product ID");
        analyticsManager.logErrorMesage(message,"Escáner de Código de Barras");
        // Reuses the last loaded product. If none has been loaded, the preview is hidden and the
        // camera preview resumes.
        fillProductInfo();
    }

    @Override
    public void failure(String type, String method, String message) {
        showToast(message);
        fillProductInfo();
    }

}
