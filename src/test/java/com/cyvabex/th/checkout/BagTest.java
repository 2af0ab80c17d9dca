/*
 * Checks the bag screen against the test backend. signedInWithBag creates an order over the app's
 * API, fills it with SKUs and points GeneralManager at that user and order, and only then is
 * BagActivity built. Rows are reached through row(), which binds a fresh holder rather than
 * relying on what is laid out, and each test waits for the adapter count before touching rows.
 * From the totals, SKU 100101 is the $599.00 line at row 0 and 100201 the $1,499.00 line at row 1.
 */
package com.cyvabex.th.checkout;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.BackendTest;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.BagActivity;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.Products.ProductDetailActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Orders.Item;
import com.cyvabex.th.Services.API.Models.Authentication.ResponseSignUp;
import com.cyvabex.th.Services.API.Models.Orders.Order;
import com.cyvabex.th.Services.API.Models.Orders.RequestAddOrUpdateOrder;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.th.Services.API.Models.Wishlist.RequestByMail;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Splash.SplashActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The bag: lines, totals, quantities, removal, favourites, stock and "complete your look". */
@RunWith(RobolectricTestRunner.class)
public class BagTest extends BackendTest {

    /** A signed-in user with a bag on the server holding the given SKUs (sku, quantity pairs). */
    static String signedInWithBag(Object... skuQty) throws Exception {
        // Arguments must alternate a String SKU and an Integer quantity. An odd count throws
        // ArrayIndexOutOfBoundsException at skuQty[i + 1], and other types fail the casts. The
        // order id is both stored in GeneralManager and returned, so callers can also persist it.
        Controller api = Controller.getInstance(RuntimeEnvironment.getApplication());
        ResponseSignUp session = storeSession("ana@example.com", "Secreto1!");
        JsonObject utm = new JsonObject();
        utm.addProperty("utmSource", "app_android");
        // The bag is created directly over the API rather than through the screens, so the
        // activity under test only has to read it.
        Order order = api.mainAPI.createOrder("v1", "guess", "cyvabex", utm).execute().body();
        List<Item> items = new ArrayList<>();
        for (int i = 0; i < skuQty.length; i += 2) {
            items.add(new Item((Integer) skuQty[i + 1], null, "1", (String) skuQty[i], null));
        }
        RequestAddOrUpdateOrder add = new RequestAddOrUpdateOrder();
        add.setOrderItems(items);
        api.mainAPI.addItemsToOrder("v1", "guess", "cyvabex", order.getOrderFormId(), add).execute();
        // User and order id are set only after the items are added, so they are in place before
        // any activity is built.
        GeneralManager.getInstance(RuntimeEnvironment.getApplication()).setUser(session.getData().getUser());
        GeneralManager.getInstance().setOrderId(order.getOrderFormId());
        return order.getOrderFormId();
    }

    /** The row the list shows at this position (bound as the list binds it; not all fit on screen). */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Works for positions the screen has not laid out; its views are new ones bound by the
        // adapter, not the ones the list displays.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void theBagShowsItsLinesAndTotals() throws Exception {
        signedInWithBag("100101", 1, "100201", 1);
        BagActivity bag = Robolectric.buildActivity(BagActivity.class).setup().get();
        RecyclerView list = bag.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, bag.findViewById(R.id.bag_container).getVisibility());
        assertEquals("$2,098.00", ((TextView) bag.findViewById(R.id.textView25)).getText().toString());
        assertEquals("$2,098.00", ((TextView) bag.findViewById(R.id.textView39)).getText().toString());
    }

    @Test
    public void aQuantityChoiceAndASwipeRefreshTheTotals() throws Exception {
        signedInWithBag("100101", 1, "100201", 1);
        BagActivity bag = Robolectric.buildActivity(BagActivity.class).setup().get();
        RecyclerView list = bag.findViewById(R.id.list);
        TextView total = bag.findViewById(R.id.textView39);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        AutoCompleteTextView quantity = row(list, 1).itemView.findViewById(R.id.textinput_4_autocomplete);
        // Picking position 3 of the quantity dropdown on row 1 (100201) is expected to make the
        // total $599.00 + 3 × $1,499.00 = $5,096.00.
        quantity.getOnItemClickListener().onItemClick(null, null, 3, 3);
        waitFor(() -> total.getText().toString().equals("$5,096.00"));

        // The swipe gesture itself is the device's; its callback is what the bag answers.
        Field helper = BagActivity.class.getDeclaredField("itemTouchHelper");
        // Both fields are private, so reflection is used to reach the callback. Renaming
        // itemTouchHelper in BagActivity, or a change to ItemTouchHelper's internal field name,
        // breaks this test.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        helper.setAccessible(true);
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(helper.get(bag))).onSwiped(row(list, 0), ItemTouchHelper.START);
        // Swiping row 0 removes the $599.00 line, leaving one row and 3 × $1,499.00 = $4,497.00.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && total.getText().toString().equals("$4,497.00"));
    }

    @Test
    public void aLineMovedToFavouritesLeavesTheBagForTheWishlist() throws Exception {
        String orderId = signedInWithBag("100101", 1, "100201", 1);
        // Saving the order id under "orderId" lets the bag survive newProcess(). The whole start
        // (splash, biometric prompt, navigation) is then replayed so the wishlist gets loaded.
        GeneralManager.saveObjectToSharedPreference(RuntimeEnvironment.getApplication(), "orderId", orderId);
        newProcess();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        passBiometricPrompt();
        Robolectric.buildActivity(NavigationActivity.class, nextStarted(splash)).setup();
        // The bag is opened only after the wishlist id is known, so the move below has a wishlist
        // in GeneralManager.
        waitFor(() -> GeneralManager.getInstance().getWishlist().getId() != null);

        BagActivity bag = Robolectric.buildActivity(BagActivity.class).setup().get();
        RecyclerView list = bag.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        row(list, 0).itemView.findViewById(R.id.btnMoveToFav).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Row 0, the $599.00 line, left the bag; only the $1,499.00 line remains.
        assertEquals("$1,499.00", ((TextView) bag.findViewById(R.id.textView39)).getText().toString());
        List<String> wished = new ArrayList<>();
        for (Product p : Controller.getInstance().mainAPI.getWishlistByEmail("v1", "guess", "cyvabex",
                new RequestByMail("ana@example.com")).execute().body().get(0).getWishlistProducts()) wished.add(p.getProductId());
        // List.of compares in order, so the wishlist must hold 1002 before 1001.
        assertEquals(List.of("1002", "1001"), wished);
    }

    @Test
    public void completeYourLookShowsTheDepartmentsOtherProductsInStockAndOpensOne() throws Exception {
        signedInWithBag("100101", 1);
        BagActivity bag = Robolectric.buildActivity(BagActivity.class).setup().get();
        RecyclerView look = bag.findViewById(R.id.rvCompleteYL);
        waitFor(() -> look.getAdapter() != null);
        // Same department (Mujer), another category, in stock: the jeans and the shoes, not the sold-out bag.
        assertEquals(2, look.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, look.getVisibility());
        // row() binds a detached holder, so this click runs the adapter's listener; the first
        // suggestion is product 1002, which the next Intent carries.
        row(look, 0).itemView.performClick();
        Intent next = nextStarted(bag);
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", next.getStringExtra("productId"));
    }

    @Test
    public void aGuestMovingALineToFavouritesIsAskedToLogIn() throws Exception {
        signedInWithBag("100101", 1, "100201", 1);
        // The bag exists on the server but the user is cleared, so the screen runs as a guest.
        GeneralManager.getInstance().setUser(null);
        BagActivity bag = Robolectric.buildActivity(BagActivity.class).setup().get();
        RecyclerView list = bag.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        row(list, 0).itemView.findViewById(R.id.btnMoveToFav).performClick();
        // The login screen is read with nextStartedFromApp rather than nextStarted(bag). The move
        // is not made, so both lines remain.
        assertEquals("com.cyvabex.th.Main.GuestLoginActivity", nextStartedFromApp().getComponent().getClassName());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void withNothingToCompleteTheLookTheCarouselAndItsTitleAreHidden() throws Exception {
        // A bag holding only 100601 leaves nothing to suggest. Both the carousel and its title,
        // textView54, must end up GONE, not just empty.
        signedInWithBag("100601", 1);
        BagActivity bag = Robolectric.buildActivity(BagActivity.class).setup().get();
        waitFor(() -> bag.findViewById(R.id.rvCompleteYL).getVisibility() == View.GONE);
        assertEquals(View.GONE, bag.findViewById(R.id.textView54).getVisibility());
    }
}
