/*
 * Tests the product screen as a guest against a running backend. openProduct passes through the
 * splash, builds ProductDetailActivity for a product id and waits for its name. openProduct and
 * serverBag are package-visible and are also used by the store, favourites and product-screens
 * tests. The tests check what a product shows, adding sizes to the bag, the gift-card form and the
 * rule that a gift card cannot share the bag. serverBag reads the order from the server so that
 * each add is confirmed where it is stored. One test binds a colour swatch holder twice to catch a
 * background left over from the earlier bind.
 */
package com.cyvabex.th.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.BackendTest;
import com.cyvabex.th.Products.ColorsAdapter;
import com.cyvabex.th.Products.ProductDetailActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Catalogues.ResponseColors;
import com.cyvabex.th.Splash.SplashActivity;

import android.app.Dialog;
import android.widget.EditText;

import com.cyvabex.th.Bag.AddToBagActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Services.API.Models.Orders.Order;
import com.cyvabex.th.Services.API.Models.Products.Item;
import com.cyvabex.th.Services.Controller;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The product screen: what a product shows, and adding a size to the bag. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest extends BackendTest {

    /** The start as a guest (Splash bootstraps catalogues and the bag), then the product screen a card opens. */
    static ProductDetailActivity openProduct(String productId) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The intent the splash starts is taken without being built: only the splash's start-up
        // work is needed, and taking it off leaves the next nextStarted in a test to return the
        // product screen's own intent.
        nextStarted(splash);
        Intent intent = new Intent().putExtra("productId", productId);
        ProductDetailActivity pdp = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        TextView name = pdp.findViewById(R.id.product_name);
        // A non-empty name is the sign that the product has loaded; prices, sizes and buttons are
        // read only after it.
        waitFor(() -> name.getText().length() > 0);
        return pdp;
    }

    @Test
    public void viewAProductShowsNamePricesSizesStarsAndCompleteTheLook() {
        ProductDetailActivity pdp = openProduct("1001");
        assertEquals("Playera logo", ((TextView) pdp.findViewById(R.id.product_name)).getText().toString());
        // For 1001, product_price holds $599.00 and product_price_with_discount holds $799.00, the
        // pair behind the discount badge checked in the next test.
        assertEquals("$599.00", ((TextView) pdp.findViewById(R.id.product_price)).getText().toString());
        assertEquals("$799.00", ((TextView) pdp.findViewById(R.id.product_price_with_discount)).getText().toString());
        RecyclerView sizes = pdp.findViewById(R.id.list_sizes);
        assertEquals(2, sizes.getAdapter().getItemCount());
        TextView ratings = pdp.findViewById(R.id.text_number_ratings);
        // The rating count fills in after the product name, so its text is awaited before the
        // average is read.
        waitFor(() -> ratings.getText().toString().equals("2 reseñas"));
        assertEquals("4.5", ((TextView) pdp.findViewById(R.id.text_rating)).getText().toString());
        RecyclerView look = pdp.findViewById(R.id.list_suggestions);
        // The complete-the-look list is visible only once suggestions have arrived, so its
        // visibility is awaited.
        waitFor(() -> look.getVisibility() == View.VISIBLE);
        assertTrue(look.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aDiscountedCardOfCompleteTheLookBindsWhole() {
        // System.err is swapped for an auto-flushing buffer, so a failure in the card's bind that
        // is printed rather than thrown still fails the test through the check at the end.
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        try {
            ProductDetailActivity pdp = openProduct("1002");
            RecyclerView look = pdp.findViewById(R.id.list_suggestions);
            waitFor(() -> look.getVisibility() == View.VISIBLE);
            View card = laidOut(look).findViewHolderForAdapterPosition(0).itemView; // 1001, $599 instead of $799
            assertEquals("Playera logo", ((TextView) card.findViewById(R.id.description)).getText().toString());
            assertEquals("$799.00", ((TextView) card.findViewById(R.id.priceDis)).getText().toString());
            TextView badge = card.findViewById(R.id.tv_disccount_search);
            // $599 against $799 is (799 − 599) / 799 ≈ 25.03% off, shown as "- 25%".
            assertEquals("- 25%", badge.getText().toString());
            assertTrue(badge.isShown());
        } finally {
            // Restoring in finally puts System.err back even when an assertion fails, so later
            // tests print normally.
            System.setErr(err);
        }
        // The check runs after the try block, so it covers everything printed while the product
        // and its suggestions were bound.
        assertFalse(printed.toString(), printed.toString().contains("ProductSearchRecyclerViewAdapter.onBindViewHolder"));
    }

    /** Taps the size shown with this text in the size list. */
    static void tapSize(ProductDetailActivity pdp, String size) {
        RecyclerView sizes = pdp.findViewById(R.id.list_sizes);
        // Only rows currently laid out as children are searched, so a size outside the visible
        // rows is not found and raises the AssertionError below.
        waitFor(() -> sizes.getChildCount() > 0);
        for (int i = 0; i < sizes.getChildCount(); i++) {
            View row = sizes.getChildAt(i);
            if (((TextView) row.findViewById(R.id.txt_Talla)).getText().toString().equals(size)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no size " + size);
    }

    /** The bag as the server keeps it. */
    static Order serverBag() throws Exception {
        GeneralManager gm = GeneralManager.getInstance();
        // The order is read by the id GeneralManager holds, with its version and store key, and
        // execute() waits for the answer.
        return Controller.getInstance().mainAPI.getOrder(gm.getVersion(), gm.getStoreKey(), "cyvabex", gm.getOrderId()).execute().body();
    }

    @Test
    public void addTheChosenSizeShowsTheAddedScreenAndContinueClosesTheProduct() throws Exception {
        ProductDetailActivity pdp = openProduct("1001");
        // Size M is chosen before button_1, so the add uses M.
        tapSize(pdp, "M");
        pdp.findViewById(R.id.button_1).performClick();
        Intent added = nextStarted(pdp);
        assertEquals(AddToBagActivity.class.getName(), added.getComponent().getClassName());
        // The bag's first line is 1001 in size M, item 100102, as soon as the added screen has
        // been started.
        assertEquals("100102", serverBag().getItems().get(0).getItemID());

        AddToBagActivity screen = Robolectric.buildActivity(AddToBagActivity.class, added).setup().get();
        assertEquals("Playera logo Negro M", ((TextView) screen.findViewById(R.id.product_name)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.list_price).getVisibility());
        screen.findViewById(R.id.btn_Seguir_Comprando).performClick();
        // Seguir comprando ends the added screen with REQUEST_CODE_ADDTOBAG as its result code.
        assertEquals(AddToBagActivity.REQUEST_CODE_ADDTOBAG, shadowOf(screen).getResultCode());
        // receiveResult hands that result to the product screen as onActivityResult would, and the
        // product screen finishes on it.
        shadowOf(pdp).receiveResult(added, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(pdp.isFinishing());
    }

    @Test
    public void aSoldOutSizeShowsTheNoticeAndAddingItGivesTheUnavailableMessage() throws Exception {
        ProductDetailActivity pdp = openProduct("1002");
        tapSize(pdp, "28");
        // Size 28 of 1002 is sold out: the notice shows and the add button is hidden.
        assertEquals(View.VISIBLE, pdp.findViewById(R.id.tallDisponible).getVisibility());
        assertEquals(View.GONE, pdp.findViewById(R.id.button_1).getVisibility());
        // performClick still runs on a GONE view, so this checks that the add path itself refuses
        // the size: a toast and an empty bag.
        pdp.findViewById(R.id.button_1).performClick();
        waitFor(() -> "La talla que seleccionaste no se encuentra disponbile por el momento.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, serverBag().getItems().size());
    }

    @Test
    public void aGiftCardAsAPresentAsksForTheFormAndIsSentWithIt() throws Exception {
        ProductDetailActivity pdp = openProduct("1006");
        // For gift card 1006, button_1 opens the gift-card dialog instead of adding straight away.
        pdp.findViewById(R.id.button_1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View form = dialog.findViewById(R.id.RlGiftCard);
        form.findViewById(R.id.btnContinuar).performClick();
        // Continuing with neither choice checked shows the forceSelect notice.
        assertEquals(View.VISIBLE, form.findViewById(R.id.forceSelect).getVisibility());

        ((android.widget.CheckBox) form.findViewById(R.id.cbSI)).setChecked(true);
        // With cbSI checked, each continue fails on a later field once the earlier ones are
        // filled: the name, then the email format, then the date.
        form.findViewById(R.id.btnContinuar).performClick();
        assertEquals("Campo Obligatorio", field(form, R.id.tietNameSend).getError().toString());
        field(form, R.id.tietNameSend).setText("Ana");
        field(form, R.id.tietAlias).setText("Anita");
        // An email with no top-level domain is refused as invalid.
        field(form, R.id.tietEmailSend).setText("luis@example");
        form.findViewById(R.id.btnContinuar).performClick();
        assertEquals("Coloque un correo valido", field(form, R.id.tietEmailSend).getError().toString());
        field(form, R.id.tietEmailSend).setText("luis@example.com");
        field(form, R.id.tietConfirmarEmail).setText("luis@example.com");
        field(form, R.id.tietMessage).setText("Feliz cumpleaños");
        form.findViewById(R.id.btnContinuar).performClick();
        assertEquals("Campo Obligatorio", field(form, R.id.tietDateSend).getError().toString());
        field(form, R.id.tietDateSend).setText("05/03/2030");
        // With every field valid, continue adds the card and starts the added screen.
        form.findViewById(R.id.btnContinuar).performClick();

        assertEquals(AddToBagActivity.class.getName(), nextStarted(pdp).getComponent().getClassName());
        Item line = serverBag().getItems().get(0);
        assertEquals("100601", line.getItemID());
        // The bag line is item 100601 and carries a first attachment named GiftCard.
        assertEquals("GiftCard", line.getAttachments().get(0).getName());
    }

    @Test
    public void aGiftCardWhoseConfirmationDiffersFromTheEmailIsNotSent() throws Exception {
        ProductDetailActivity pdp = openProduct("1006");
        pdp.findViewById(R.id.button_1).performClick();
        View form = ShadowDialog.getLatestDialog().findViewById(R.id.RlGiftCard);
        ((android.widget.CheckBox) form.findViewById(R.id.cbSI)).setChecked(true);
        field(form, R.id.tietNameSend).setText("Ana");
        field(form, R.id.tietAlias).setText("Anita");
        field(form, R.id.tietEmailSend).setText("luis@example.com");
        // The confirmation differs from the email by one letter.
        field(form, R.id.tietConfirmarEmail).setText("luiz@example.com");
        field(form, R.id.tietMessage).setText("Feliz cumpleaños");
        field(form, R.id.tietDateSend).setText("05/03/2030");
        form.findViewById(R.id.btnContinuar).performClick();
        // settle lets pending work run, so the empty bag shows that nothing was sent, not that the
        // send had not finished yet.
        settle();
        assertEquals(0, serverBag().getItems().size());
        // A confirmation that does not match is reported with the same "Campo Obligatorio" error
        // as an empty field.
        assertEquals("Campo Obligatorio", field(form, R.id.tietConfirmarEmail).getError().toString());
    }

    @Test
    public void aGiftCardCannotShareTheBagWithOtherItems() throws Exception {
        ProductDetailActivity pdp = openProduct("1001");
        pdp.findViewById(R.id.button_1).performClick();
        // The added screen's intent is taken without being built; the bag now holds 1001.
        nextStarted(pdp);
        Intent intent = new Intent().putExtra("productId", "1006");
        // The gift-card screen is built directly, without another splash, so the bag from the
        // first product is still in place.
        ProductDetailActivity giftCard = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        waitFor(() -> ((TextView) giftCard.findViewById(R.id.product_name)).getText().length() > 0);
        giftCard.findViewById(R.id.button_1).performClick();
        assertEquals(giftCard.getString(R.string.dont_buy_giftcard), ShadowToast.getTextOfLatestToast());
        // The refused gift card leaves the bag at its one earlier item.
        assertEquals(1, serverBag().getItems().size());
    }

    @Test
    public void aColourSwatchReusedForTheMulticolourDropsTheEarlierBackground() {
        ProductDetailActivity pdp = openProduct("1001");
        // Gson builds two colours, a red with a hex value and a Multicolor entry, so the two binds
        // below meet different kinds of colour.
        List<ResponseColors.Color> colours = Arrays.asList(new Gson().fromJson("[{\"name\":\"Rojo\",\"value\":\"#C0392B\",\"isSelect\":false},"
                + "{\"name\":\"Multicolor\",\"value\":\"\",\"isSelect\":false}]",
                ResponseColors.Color[].class));
        // The selection callback does nothing because only binding is checked.
        ColorsAdapter adapter = new ColorsAdapter(colours, pdp, position -> { });
        ColorsAdapter.ViewHolder swatch = adapter.onCreateViewHolder(new android.widget.FrameLayout(pdp), 0);
        adapter.onBindViewHolder(swatch, 0);
        adapter.onBindViewHolder(swatch, 1); // the same swatch, as a scrolled list reuses it
        // After Multicolor is bound into the holder that showed red, its background must be a
        // transparent ColorDrawable, not the red.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) swatch.llcolor.getBackground()).getColor());
    }

    private static EditText field(View form, int id) {
        // findViewById's generic result is cast to EditText on return, so an id of another view
        // type fails here with ClassCastException.
        return form.findViewById(id);
    }
}
