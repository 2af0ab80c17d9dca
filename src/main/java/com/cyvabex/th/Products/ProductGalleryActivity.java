/*
 * Shows a product's images in a horizontal RecyclerView that snaps to the centre. It reads the
 * product id, a start position and an optional selected item id from the launching Intent, then
 * requests that product from the API. The request starts in activityCreated before the list and
 * adapter are set up, so the callback relies on them existing by the time it runs. success takes
 * the first product of the body and runs fillProductInfo. That method picks an item, refills the
 * shared productImageList through updateImageList, and scrolls to the start position.
 */
package com.cyvabex.th.Products;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Products.Image;
import com.cyvabex.th.Services.API.Models.Products.Item;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;
import com.cyvabex.th.Tools.LinePagerIndicatorDecoration;

import io.github.muddz.styleabletoast.StyleableToast;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ProductGalleryActivity extends BaseActivity implements APIListener, ProductImageRecyclerViewAdapter.AdapterInterface {

    ImageView buttonClose;
    Product product;
    // Lista de imagenes.
    List<Image> productImageList = new ArrayList<>();
    // Id del producto.
    String productId = "";
    /**
     * Item id to show. When it is empty, fillProductInfo uses the item at index instead.
     */
    String productIdSelected = "";
    // Recylcler View
    RecyclerView recyclerView;
    LinePagerIndicatorDecoration linePagerIndicatorDecoration;
    // Recyler Adapter.
    ProductImageRecyclerViewAdapter mAdapter;
    // Indice de la imagen seleccionada.
    Integer index = 0;
    // Posicion de imagen seleccionada.
    Integer position = 0;
    AnalyticsManager analyticsManager;

    @Override
    public int myView() {
        return R.layout.activity_product_gallery;
    }

    @Override
    public void activityCreated() {
        Intent intent = getIntent();
        // Extras are read only when present, and a missing "position" falls back to 0. A missing
        // productIdSelected falls back to "", so fillProductInfo uses the item at index.
        if (intent.getExtras() != null) {
            productId = intent.getStringExtra("productId");
            position = intent.getIntExtra("position", 0);
            productIdSelected = intent.getExtras().getString("productIdSelected", "");
        }

        analyticsManager = new AnalyticsManager(this);
        buttonClose = (ImageView) findViewById(R.id.button_close);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        makeCallProduct();

        recyclerView = (RecyclerView) findViewById(R.id.list);
        // The fling listener has to be cleared first because SnapHelper.attachToRecyclerView
        // throws IllegalStateException if an OnFlingListener is already set.
        recyclerView.setOnFlingListener(null);

        final GravitySnapHelper gravitySnapHelper = new GravitySnapHelper(Gravity.CENTER);
        gravitySnapHelper.attachToRecyclerView(recyclerView);

        linePagerIndicatorDecoration = new LinePagerIndicatorDecoration();
        recyclerView.addItemDecoration(linePagerIndicatorDecoration);

        final LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layout);

        // The adapter holds productImageList itself. updateImageList therefore has to edit that
        // same list in place, because assigning a new list to the field would leave the adapter
        // showing the old one. Passing true for isCenterCrop means image taps get no listener.
        mAdapter = new ProductImageRecyclerViewAdapter(productImageList, this, this, true);
        recyclerView.setAdapter(mAdapter);
        addListeners();

    }

    public void addListeners() {

    }

    @Override
    public void onSelection(Integer position) {

    }

    /**
     * Picks the item and loads its images. When productIdSelected is set, the loop keeps the last
     * item whose ItemID matches and leaves item null if none match. In that case the image list is
     * unchanged and only the scroll runs. Any exception, such as a null product or index past the
     * end of getItems(), is only logged.
     */
    public void fillProductInfo() {
        Item item;
        try {
            if ("".equals(productIdSelected)) {
                item = product.getItems().get(index);
            }
            else {
                item = null;
                for (int i = 0; i < product.getItems().size(); i++) {
                    if (product.getItems().get(i).getItemID().equals(productIdSelected)) {
                        item = product.getItems().get(i);
                    }
                }
            }
            if (item != null && item.getImages() != null && !item.getImages().isEmpty()) {
                updateImageList(item.getImages());
            }
            recyclerView.scrollToPosition(position);

        } catch (Exception ex) {
            Log.d("ProductGalleryActivity", ex.getLocalizedMessage());
        }
    }

    public void makeCallProduct() {
        // success only acts when methodName is "getProductById", the name passed here. The version
        // and store key come from generalManager.
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getProductById(generalManager.getVersion(), generalManager.getStoreKey(), "cyvabex", productId),
                "mainAPI", "getProductById", this, this);

    }

    @SuppressWarnings("ConstantConditions")
    public void updateImageList(List<Image> imageList) {
        productImageList.clear();
        if (imageList != null && !imageList.isEmpty()) {
            for (Image image : imageList) {
                if (image.getImageLabel() != null && !image.getImageLabel().equals("swatch")) {
                    productImageList.add(image);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void success(String className, String methodName, Object response) {
        @SuppressWarnings("unchecked")
        Response<List<Product>> response1 = (Response<List<Product>>) response;
        // Any other method name falls through with no action.
        switch (methodName) {

            case "getProductById":
                // The first product of the body is taken. This line sits outside fillProductInfo's
                // try, so a null body or an empty list throws here.
                product = response1.body().get(0);
                fillProductInfo();
                if (product != null) {
                    fillProductInfo();
                }
        }
    }

    @Override
    public void error(String className, String methodName, Object response, String error) {
        StyleableToast.makeText(this, error, R.style.mytoast_error).show();
        // The error is shown as a toast and also logged to analytics under "Galleria del
        // producto".
        analyticsManager.logErrorMesage(error, "Galleria del producto");
    }

    @Override
    public void failure(String className, String methodName, String throwable) {
        // A connection failure only shows the message. Unlike error, nothing is sent to analytics.
        StyleableToast.makeText(this, throwable, R.style.mytoast_error).show();
    }
}
