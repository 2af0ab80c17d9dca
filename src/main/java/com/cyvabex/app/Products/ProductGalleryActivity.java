/*
 * Shows the images of one product variant as a horizontally paged gallery. setupViews reads the
 * product id, start position and selected variant id from the intent and requests the product by
 * id. It also sets up the list, which draws from the shared items list through ShopItemsAdapter.
 * On success the first returned product is kept, and updateGallery picks the variant, copies its
 * non-swatch images into items, refreshes the adapter and scrolls to the requested position. Error
 * and failure responses show a toast, and errors are also reported to analytics.
 */
package com.cyvabex.app.Products;

import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ApiCaller;
import unnamed.ApiResponse;
import unnamed.AnalyticsEvents;
import unnamed.ButtonClickListener3;
import unnamed.GalleryListener;
import unnamed.ItemData;
import unnamed.MessageToaster;
import com.cyvabex.th.Tools.LinePagerIndicatorDecoration;
import unnamed.ProductImage;
import unnamed.ShopItemsAdapter;
import unnamed.SnapHelperAttacher;
import com.cyvabex.th.Services.API.API;

public class ProductGalleryActivity extends BaseActivity implements ApiCallback, GalleryListener {

    /**
     * Sent as the id in the getProductById request; stays empty if the intent has no extras.
     */
    public String productId = "";
    public Product product;
    /**
     * Id of the variant whose images are shown; empty means the first variant.
     */
    public String selectedProductId = "";

    public RecyclerView recyclerView;

    /**
     * Shared with productAdapter; updateGallery changes it in place so the adapter sees the new
     * images after the notify.
     */
    public final ArrayList items = new ArrayList();
    public final Integer DEFAULT_POSITION = 0;
    /**
     * Index the list scrolls to after each update; 0 unless the intent supplies a position.
     */
    public Integer position = DEFAULT_POSITION;

    public ShopItemsAdapter productAdapter;

    public AnalyticsEvents tracker;


    @Override
    public void setupViews() {
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            productId = intent.getStringExtra("productId");
            position = intent.getIntExtra("position", 0);
            // A missing extra falls back to "", so updateGallery chooses the first item.
            selectedProductId = intent.getExtras().getString("productIdSelected", "");
        }

        tracker = new AnalyticsEvents(this);

        ImageView closeButton = findViewById(R.id.button_close);

        closeButton.setOnClickListener(new ButtonClickListener3(22, this));

        API apiService = (API) ApiClient.getInstance().service;
        // The result comes back through success, error or failure, where the method name
        // "getProductById" tells this call apart.
        ApiCaller.handle(apiService.getProductById(appState.apiVersion, appState.loginType, "cyvabex", productId), "mainAPI", "getProductById", this);

        recyclerView = findViewById(R.id.list);
        recyclerView.setOnFlingListener(null);
        new SnapHelperAttacher().attach(recyclerView);


        LinePagerIndicatorDecoration pageIndicatorDecoration = new LinePagerIndicatorDecoration();
        recyclerView.i(pageIndicatorDecoration);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        ((LinearLayoutManager) mLayoutManager).o1(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);

        productAdapter = new ShopItemsAdapter(
                items, this, this, true, 5
        );
        recyclerView.setAdapter(productAdapter);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_product_gallery;
    }


    /**
     * With no selected id the first variant is used; otherwise the loop keeps going after a match,
     * so the last item whose id equals selectedProductId wins. If none matches, or the chosen
     * variant has no images, items is not cleared and the gallery keeps its previous images.
     */
    public void updateGallery() {
        try {

            ItemData selectedItem = null;

            if ("".equals(selectedProductId)) {
                selectedItem = (ItemData) product.getItems().get(DEFAULT_POSITION);
            } else {
                for (int i = 0; i < product.getItems().size(); i++) {
                    if (((ItemData) product.getItems().get(i)).getId().equals(selectedProductId)) {
                        selectedItem = (ItemData) product.getItems().get(i);
                    }
                }
            }
            if (selectedItem != null) {

                if (selectedItem.getImages() != null && !selectedItem.getImages().isEmpty()) {
                    List images = (List)selectedItem.getImages();

                    items.clear();

                    if (images != null && !images.isEmpty()) {
                        Iterator iterator = images.iterator();

                        // Swatch images are not shown in the gallery
                        while(iterator.hasNext()) {
                            ProductImage image = (ProductImage)iterator.next();
                            // Images with a null type are dropped as well, so types main, swatch,
                            // null and detail leave two entries.
                            if (image.getType() != null && !image.getType().equals("swatch")) {
                                items.add(image);
                            }
                        }
                    }

                    productAdapter.notifyDataSetChanged();
                }
            }
            recyclerView.i0(position);

        }catch(Exception e){
            e.getLocalizedMessage();
        }
    }

    @Override
    public void success(String serviceName, String methodName, @Nullable Object response) {
        // The cast requires the response to be an ApiResponse whose data is a list of products.
        ApiResponse apiResponse = (ApiResponse) response;
        if (methodName.equals("getProductById")) {
            List<Product> products = (List)apiResponse.data;
            // Only the first product is used. An empty data list leaves product null.
            product = products.isEmpty() ? null : products.get(DEFAULT_POSITION);
            updateGallery();
            if (product != null) {
                updateGallery();
            }
        }
    }

    @Override
    public void error(String serviceName, String methodName, @Nullable Object response, String errorMessage) {
        // Shows the error text as a toast and reports it to analytics under the screen label given
        // as the second argument.
        MessageToaster.makeToast(R.style.mytoast_error, this, errorMessage).show();
        tracker.trackError(errorMessage, "Galleria del producto");
    }

    @Override
    public void failure(String serviceName, String methodName, String message) {
        // Failures only show the message; unlike error, nothing is tracked.
        MessageToaster.makeToast(R.style.mytoast_error, this, message).show();
    }

    @Override
    public void onPositionChanged(Integer position) {
    }
}
