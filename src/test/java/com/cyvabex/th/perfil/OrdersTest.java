/*
 * Walks through the orders part of the profile: the order list split across three segmented tabs,
 * one order's detail, its invoice activity and the product review activity. The detail tests reach
 * the order through invoicedOrderDetail, which opens the list, switches to the center tab and taps
 * its only row. Activities started from the fragments are taken from the shell's started intents
 * and launched separately with Robolectric. The review tests judge a save by whether that activity
 * finishes.
 */
package com.cyvabex.th.perfil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.Main.ui.perfil.orders.BillingActivity;
import com.cyvabex.th.Main.ui.perfil.orders.OrderDetailFragment;
import com.cyvabex.th.Main.ui.perfil.orders.OrdersFragment;
import com.cyvabex.th.Main.ui.perfil.orders.ReviewProductActivity;
import com.cyvabex.th.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** R9, R10 and R11: orders in three tabs, an order's detail, its invoice screen and reviewing a product. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends PerfilScreens {

    /**
     * Finds a RecyclerView by id under root and lays it out so that its rows exist as children.
     */
    private static RecyclerView laidOut(View root, int id) {
        return laidOut((RecyclerView) root.findViewById(id));
    }

    /**
     * Reads the order number shown in the child at position i. The list must be laid out first, or
     * that child does not exist.
     */
    private static String orderIdAt(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.txtNoPedido)).getText().toString();
    }

    @Test
    public void ordersAreSortedIntoTheirTabsByStatus() throws Exception {
        NavigationActivity navigation = perfilTab("ana@example.com", "Secreto1!");
        tapRow(navigation, R.id.my_account_recyclerview, "Pedidos");
        View screen = shown(navigation, OrdersFragment.class).getView();
        RecyclerView list = screen.findViewById(R.id.rvOrders);
        // The default tab holds one order.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("1400102-01", orderIdAt(laidOut(screen, R.id.rvOrders), 0));
        // created 2024-04-10 18:40
        assertEquals("10-04-2024 06:40", ((TextView) list.getChildAt(0).findViewById(R.id.txtFecha)).getText().toString().substring(0, 16));
        // Each tab click replaces the list's data straight away, so the counts are asserted
        // without a wait. The center and right tabs each hold a different single order.
        screen.findViewById(R.id.button_segmented_center).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("1400101-01", orderIdAt(laidOut(screen, R.id.rvOrders), 0));
        screen.findViewById(R.id.button_segmented_right).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("1400103-01", orderIdAt(laidOut(screen, R.id.rvOrders), 0));
    }

    /** The detail of the invoiced order, opened from the "completed" tab of the orders. */
    private static View invoicedOrderDetail(NavigationActivity navigation) {
        tapRow(navigation, R.id.my_account_recyclerview, "Pedidos");
        View screen = shown(navigation, OrdersFragment.class).getView();
        // Waits until the orders have loaded before switching to the center tab, where the
        // invoiced order sits.
        waitFor(() -> ((RecyclerView) screen.findViewById(R.id.rvOrders)).getAdapter().getItemCount() == 1);
        screen.findViewById(R.id.button_segmented_center).performClick();
        laidOut(screen, R.id.rvOrders).getChildAt(0).performClick();
        return shown(navigation, OrderDetailFragment.class).getView();
    }

    @Test
    public void anInvoicedOrderShowsItsItemsInvoiceAndReview() throws Exception {
        NavigationActivity navigation = perfilTab("ana@example.com", "Secreto1!");
        View detail = invoicedOrderDetail(navigation);
        assertEquals("Faturado", ((TextView) detail.findViewById(R.id.txtStatus)).getText().toString());
        assertEquals("1400101-01", ((TextView) detail.findViewById(R.id.txtNoPedido)).getText().toString());
        RecyclerView items = detail.findViewById(R.id.rvOrderDetail);
        waitFor(() -> items.getAdapter() != null);
        assertEquals(2, items.getAdapter().getItemCount());

        // button9 opens the invoice screen as a new activity.
        detail.findViewById(R.id.button9).performClick();
        Intent invoice = nextStarted(navigation);
        assertEquals(BillingActivity.class.getName(), invoice.getComponent().getClassName());
        Robolectric.buildActivity(BillingActivity.class, invoice).setup();

        laidOut(detail, R.id.rvOrderDetail).getChildAt(0).findViewById(R.id.txtOpinion).performClick();
        Intent review = nextStarted(navigation);
        ReviewProductActivity reviewScreen = Robolectric.buildActivity(ReviewProductActivity.class, review).setup().get();
        // Picks a score before saving. The next test shows that saving without a score keeps the
        // screen open.
        reviewScreen.findViewById(R.id.huella_cuatro_bottom).performClick();
        ((EditText) reviewScreen.findViewById(R.id.textinput_1_edittext)).setText("Muy cómoda");
        reviewScreen.findViewById(R.id.btnSave).performClick();
        // A successful save finishes the review activity.
        waitFor(reviewScreen::isFinishing);
    }

    @Test
    public void aReviewWithoutScoreStaysOpen() throws Exception {
        NavigationActivity navigation = perfilTab("ana@example.com", "Secreto1!");
        View detail = invoicedOrderDetail(navigation);
        waitFor(() -> ((RecyclerView) detail.findViewById(R.id.rvOrderDetail)).getAdapter() != null);
        laidOut(detail, R.id.rvOrderDetail).getChildAt(1).findViewById(R.id.txtOpinion).performClick();
        ReviewProductActivity reviewScreen = Robolectric.buildActivity(ReviewProductActivity.class, nextStarted(navigation)).setup().get();
        reviewScreen.findViewById(R.id.btnSave).performClick();
        // The progress view no longer being visible marks the end of the save attempt. Only then
        // does the check that the screen did not finish mean anything.
        waitFor(() -> reviewScreen.findViewById(R.id.progress).getVisibility() != View.VISIBLE);
        assertFalse(reviewScreen.isFinishing());
    }

    /** Restored after the process was ended, the screen holds no item: Save leaves it open. */
    @Test
    public void aReviewScreenWithNoItemStaysOpenOnSave() throws Exception {
        // Stores a session and starts a new process, then launches the review activity with no
        // intent, so it has no item to review.
        storeSession("ana@example.com", "Secreto1!");
        newProcess();
        ReviewProductActivity reviewScreen = Robolectric.buildActivity(ReviewProductActivity.class).setup().get();
        reviewScreen.findViewById(R.id.huella_cinco_bottom).performClick();
        reviewScreen.findViewById(R.id.btnSave).performClick();
        // Lets pending work run, so that any finish would already have happened before the
        // assertion.
        settle();
        assertFalse(reviewScreen.isFinishing());
    }
}
