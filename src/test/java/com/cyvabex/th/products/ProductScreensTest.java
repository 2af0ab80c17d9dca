/*
 * Tests the screens and panels reached from the product screen, each starting from
 * ProductDetailTest.openProduct: the reviews list, the gallery, the share chooser, the size guide
 * and the size advisor button. Started intents are read with nextStarted and, where the next
 * screen matters, built into that activity to wait for its list. The advisor test points
 * SizeButtonClient at a local SizeAdvisorBackend and restores the earlier server in finally.
 */
package com.cyvabex.th.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.BackendTest;
import com.cyvabex.th.Products.ProductDetailActivity;
import com.cyvabex.th.Products.ProductGalleryActivity;
import com.cyvabex.th.Products.ReviewListActivity;
import com.cyvabex.th.R;

import backend.SizeAdvisorBackend;
import unnamed.SizeButtonClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screens the product screen opens: reviews, gallery, share and the size guide. */
@RunWith(RobolectricTestRunner.class)
public class ProductScreensTest extends BackendTest {

    @Test
    public void readTheReviewsFromTheProductScreen() {
        ProductDetailActivity pdp = ProductDetailTest.openProduct("1001");
        TextView ratings = pdp.findViewById(R.id.text_number_ratings);
        // The count text is awaited because tapping it is what opens the reviews, and it is only
        // clickable in a useful way once loaded.
        waitFor(() -> ratings.getText().toString().equals("2 reseñas"));
        ratings.performClick();
        Intent next = nextStarted(pdp);
        assertEquals(ReviewListActivity.class.getName(), next.getComponent().getClassName());
        ReviewListActivity reviews = Robolectric.buildActivity(ReviewListActivity.class, next).setup().get();
        RecyclerView list = reviews.findViewById(R.id.list);
        // approved reviews only, newest first
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void theGalleryOpensAtTheTappedImage() {
        ProductDetailActivity pdp = ProductDetailTest.openProduct("1004");
        // onSelection(0) is called directly instead of tapping an image; the intent carries 100401
        // as productIdSelected, the image the gallery opens at.
        pdp.onSelection(0);
        Intent next = nextStarted(pdp);
        assertEquals(ProductGalleryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("100401", next.getStringExtra("productIdSelected"));
        ProductGalleryActivity gallery = Robolectric.buildActivity(ProductGalleryActivity.class, next).setup().get();
        RecyclerView images = gallery.findViewById(R.id.list);
        waitFor(() -> images.getAdapter() != null && images.getAdapter().getItemCount() > 0);
    }

    @Test
    public void shareSendsTheProductLinkThroughTheChooser() {
        ProductDetailActivity pdp = ProductDetailTest.openProduct("1001");
        pdp.findViewById(R.id.button_share).performClick();
        Intent chooser = nextStarted(pdp);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT; contains lets the link sit among
        // other text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://www.tienda.example/playera-logo/p?id=1001"));
    }

    @Test
    public void theSizeGuideShowsTheGuideOrTheNoGuideText() {
        ProductDetailActivity pdp = ProductDetailTest.openProduct("1001");
        pdp.findViewById(R.id.ll_guiaTallas).performClick();
        assertEquals(View.VISIBLE, pdp.findViewById(R.id.clGuidaDeTallas).getVisibility());
        // The panel shows either the web guide or the no-guide text, depending on the product, so
        // either one passes.
        boolean guide = pdp.findViewById(R.id.wb_sizes).getVisibility() == View.VISIBLE;
        boolean noGuide = pdp.findViewById(R.id.txtNoGuideSize).getVisibility() == View.VISIBLE;
        assertTrue(guide || noGuide);
        pdp.findViewById(R.id.btnCloseGuia).performClick();
        assertEquals(View.GONE, pdp.findViewById(R.id.clGuidaDeTallas).getVisibility());
    }

    @Test
    public void theSizeAdvisorsButtonShowsOnlyForTheProductsTheAdvisorKnows() throws Exception {
        // The backend's port is read back with port() rather than fixed, and the URL below is
        // built from it.
        SizeAdvisorBackend advisor = SizeAdvisorBackend.start(0);
        String base = SizeButtonClient.getDefaultServer();
        try {
            // The default server is static, so it is saved before and restored in finally; later
            // tests would otherwise keep calling the stopped local backend.
            SizeButtonClient.setDefaultServer("http://127.0.0.1:" + advisor.port());
            View belt = ProductDetailTest.openProduct("1009").findViewById(R.id.btnEvmerex);
            // The advisor does not know 1009, so its button is awaited to become GONE.
            waitFor(() -> belt.getVisibility() == View.GONE);
            View shirt = ProductDetailTest.openProduct("1004").findViewById(R.id.btnEvmerex);
            // settle lets the advisor's answer for 1004 arrive before the visibility is read.
            settle();
            assertEquals(View.VISIBLE, shirt.getVisibility());
        } finally {
            SizeButtonClient.setDefaultServer(base);
            advisor.stop();
        }
    }
}
