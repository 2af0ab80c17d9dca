package com.cyvabex.th.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.BackendTest;
import com.cyvabex.th.Products.ProductDetailActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The product screen: what a product shows, and adding a size to the bag. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest extends BackendTest {

    /** The start as a guest (Splash bootstraps catalogues and the bag), then the product screen a card opens. */
    static ProductDetailActivity openProduct(String productId) {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        nextStarted(splash);
        Intent intent = new Intent().putExtra("productId", productId);
        ProductDetailActivity pdp = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        TextView name = pdp.findViewById(R.id.product_name);
        waitFor(() -> name.getText().length() > 0);
        return pdp;
    }

    @Test
    public void viewAProductShowsNamePricesSizesStarsAndCompleteTheLook() {
        ProductDetailActivity pdp = openProduct("1001");
        assertEquals("Playera logo", ((TextView) pdp.findViewById(R.id.product_name)).getText().toString());
        assertEquals("$599.00", ((TextView) pdp.findViewById(R.id.product_price)).getText().toString());
        assertEquals("$799.00", ((TextView) pdp.findViewById(R.id.product_price_with_discount)).getText().toString());
        RecyclerView sizes = pdp.findViewById(R.id.list_sizes);
        assertEquals(2, sizes.getAdapter().getItemCount());
        TextView ratings = pdp.findViewById(R.id.text_number_ratings);
        waitFor(() -> ratings.getText().toString().equals("2 reseñas"));
        assertEquals("4.5", ((TextView) pdp.findViewById(R.id.text_rating)).getText().toString());
        RecyclerView look = pdp.findViewById(R.id.list_suggestions);
        waitFor(() -> look.getVisibility() == View.VISIBLE);
        assertTrue(look.getAdapter().getItemCount() > 0);
    }
}
