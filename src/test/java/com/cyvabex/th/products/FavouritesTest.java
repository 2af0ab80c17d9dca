/*
 * Tests favourites against a running backend. startLoggedIn brings a stored session through the
 * splash and biometric prompt into the navigation shell, and open loads a product screen. The
 * tests then toggle the heart, call the wishlist's addProduct directly, open the Favoritos tab and
 * bind the favourites adapter by hand. serverWishlist reads the list back from the server, so each
 * check covers what was stored, not only the local GeneralManager copy. The wishlist carries over
 * between tests, so a test that adds a product removes it again, leaving 1002 as the only entry
 * the other checks expect.
 */
package com.cyvabex.th.products;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.BackendTest;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.GuestLoginActivity;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.Main.ui.favoritos.ProductFavRecyclerViewAdapter;
import com.cyvabex.th.Products.ProductDetailActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.Models.Wishlist.RequestByMail;
import com.cyvabex.th.Services.API.Models.Wishlist.Wishlist;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Splash.SplashActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Favourites: the heart on the product screen and the Favoritos tab. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest extends BackendTest {

    /** The start with a stored user (Ana), through the biometric prompt, to the navigation shell. */
    private NavigationActivity startLoggedIn() throws Exception {
        storeSession("ana@example.com", "Secreto1!");
        newProcess();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        passBiometricPrompt();
        // The shell is built from the intent the splash started, so it gets whatever extras the
        // splash put on it.
        NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class, nextStarted(splash)).setup().get();
        // A non-null wishlist id is taken as the sign that the logged-in wishlist has loaded;
        // tests that read or change it right after start-up would otherwise race that loading.
        waitFor(() -> GeneralManager.getInstance().getWishlist().getId() != null);
        return navigation;
    }

    private static List<String> serverWishlist() throws Exception {
        // execute() makes the request synchronously on the test thread, so the returned ids
        // reflect the server at the moment of the call.
        List<Wishlist> lists = Controller.getInstance().mainAPI.getWishlistByEmail("v1", "guess", "cyvabex",
                new RequestByMail("ana@example.com")).execute().body();
        List<String> ids = new ArrayList<>();
        // Only the first list is read, and ids keep the server's order, which is why the
        // expectation after adding 1001 is 1002 followed by 1001.
        for (com.cyvabex.th.Services.API.Models.Products.Product p : lists.get(0).getWishlistProducts()) ids.add(p.getProductId());
        return ids;
    }

    private static ProductDetailActivity open(String productId) {
        ProductDetailActivity pdp = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra("productId", productId)).setup().get();
        // A filled product name is the sign that the product's data has arrived; buttons such as
        // the heart are clicked only after it.
        waitFor(() -> ((TextView) pdp.findViewById(R.id.product_name)).getText().length() > 0);
        return pdp;
    }

    @Test
    public void theHeartAddsAndRemovesTheProductFromTheWishlist() throws Exception {
        startLoggedIn();
        ProductDetailActivity pdp = open("1001");
        pdp.findViewById(R.id.button_fav).performClick();
        // Waiting on the local copy first gives the add request time to finish before the server
        // is queried.
        waitFor(() -> GeneralManager.getInstance().getWishlist().isProductInWishlist("1001"));
        assertEquals(List.of("1002", "1001"), serverWishlist());

        // A second tap on the same heart removes the product, leaving the server list as it was
        // before the test.
        pdp.findViewById(R.id.button_fav).performClick();
        waitFor(() -> !GeneralManager.getInstance().getWishlist().isProductInWishlist("1001"));
        assertEquals(List.of("1002"), serverWishlist());
    }

    @Test
    public void anIdOfNoProductIsNotAddedAndTheCallerIsTold() throws Exception {
        NavigationActivity navigation = startLoggedIn();
        List<String> told = new ArrayList<>();
        // addProduct is called directly with an id that names no product, and the listener records
        // which of its three callbacks ran.
        GeneralManager.getInstance().getWishlist().addProduct(navigation, "9999", new APIListener() {
            @Override
            public void success(String apiName, String serviceName, Object object) {
                told.add("success");
            }

            @Override
            public void error(String apiName, String serviceName, Object object, String error) {
                told.add("error");
            }

            @Override
            public void failure(String apiName, String serviceName, String error) {
                told.add("failure");
            }
        });
        // The callback can arrive later, so the list is awaited before it is checked; a single
        // "error" entry also shows that neither success nor failure fired.
        waitFor(() -> !told.isEmpty());
        assertEquals(List.of("error"), told);
        assertEquals(List.of("1002"), serverWishlist());
    }

    @Test
    public void aGuestsHeartOpensTheGuestLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The intent the splash starts is taken without being built, so the next started intent
        // read below is the one the heart starts.
        nextStarted(splash);
        ProductDetailActivity pdp = open("1001");
        pdp.findViewById(R.id.button_fav).performClick();
        assertEquals(GuestLoginActivity.class.getName(), nextStartedFromApp().getComponent().getClassName());
    }

    @Test
    public void theFavoritosTabShowsTheWishlistAndTheBestSellers() throws Exception {
        NavigationActivity navigation = startLoggedIn();
        ((BottomNavigationView) navigation.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_favoritos);
        // The tab's views exist only once its screen has been inflated, so the popular list is
        // awaited before it is used.
        waitFor(() -> navigation.findViewById(R.id.list_popular) != null);
        RecyclerView popular = navigation.findViewById(R.id.list_popular);
        // The favourites list is looked up inside the popular list's parent view rather than from
        // the activity root.
        RecyclerView favourites = ((android.view.View) popular.getParent()).findViewById(R.id.list);
        // Both adapters are set after their data arrives; one favourite matches a server list that
        // holds only 1002.
        waitFor(() -> favourites.getAdapter() != null && favourites.getAdapter().getItemCount() == 1
                && popular.getAdapter() != null && popular.getAdapter().getItemCount() > 0);
        assertEquals(5, popular.getAdapter().getItemCount());
    }

    @Test
    public void theFavouritesSizePickerOffersTheProductsSizesAndAddsTheChosenOne() throws Exception {
        NavigationActivity navigation = startLoggedIn();
        ProductDetailActivity pdp = open("1004");
        pdp.findViewById(R.id.button_fav).performClick();
        // Adding 1004 from the product screen before the tab opens gives the favourites list two
        // rows, which is the count awaited below.
        waitFor(() -> GeneralManager.getInstance().getWishlist().isProductInWishlist("1004"));
        ((BottomNavigationView) navigation.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_favoritos);
        waitFor(() -> navigation.findViewById(R.id.list_popular) != null);
        RecyclerView favourites = ((android.view.View) navigation.findViewById(R.id.list_popular).getParent()).findViewById(R.id.list);
        waitFor(() -> favourites.getAdapter() != null && favourites.getAdapter().getItemCount() == 2);
        android.view.View row = null;
        // The test does not rely on row order, so both positions are checked and the row titled
        // "Camisa oxford" is kept.
        for (int i = 0; i < 2; i++) {
            android.view.View r = laidOut(favourites).findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) r.findViewById(R.id.product_name)).getText().toString().equals("Camisa oxford")) row = r;
        }
        AutoCompleteTextView sizes = row.findViewById(R.id.textinput_4_autocomplete);
        ((android.widget.ArrayAdapter<?>) sizes.getAdapter()).getFilter().filter(""); // the whole list, as it drops down
        waitFor(() -> sizes.getAdapter().getCount() > 1);
        // Product 1004 offers exactly two sizes, M then L, in that order.
        assertEquals(2, sizes.getAdapter().getCount());
        assertEquals("M", sizes.getAdapter().getItem(0));
        assertEquals("L", sizes.getAdapter().getItem(1));
        // The item-click listener is called directly with position 1, which selects L the way
        // picking it from the dropdown would.
        sizes.getOnItemClickListener().onItemClick(null, null, 1, 1);
        row.findViewById(R.id.btnEditBag).performClick();
        // The condition passed to waitFor cannot throw checked exceptions, so serverBag's
        // exception is rethrown wrapped in a RuntimeException.
        waitFor(() -> {
            try {
                com.cyvabex.th.Services.API.Models.Orders.Order bag = ProductDetailTest.serverBag();
                return bag != null && bag.getItems().size() == 1;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // The bag line must be product 1004 in the size L chosen above, which is item 100402.
        assertEquals("100402", ProductDetailTest.serverBag().getItems().get(0).getItemID());

        pdp.findViewById(R.id.button_fav).performClick(); // the wishlist as the other tests find it
        waitFor(() -> !GeneralManager.getInstance().getWishlist().isProductInWishlist("1004"));
    }

    @Test
    public void aFavouriteCardReusedForAnotherProductShowsThatProductsSizesAndPrice() throws Exception {
        NavigationActivity navigation = startLoggedIn();
        List<com.cyvabex.th.Services.API.Models.Products.Product> products = new ArrayList<>();
        for (String id : new String[]{"1001", "1005", "1007"}) { // discounted, one size, full price with sizes
            products.add(Controller.getInstance().mainAPI.getProductById("v1", "guess", "cyvabex", id).execute().body().get(0));
        }
        // The adapter is built directly with three products fetched from the server and is bound
        // without a RecyclerView.
        ProductFavRecyclerViewAdapter adapter = new ProductFavRecyclerViewAdapter(products, navigation, null);
        // One holder is created and bound to each product in turn, so whatever an earlier product
        // set has to be overwritten by the next bind.
        ProductFavRecyclerViewAdapter.ViewHolder card = adapter.onCreateViewHolder(new android.widget.FrameLayout(navigation), 0);
        for (int i = 0; i < products.size(); i++) {
            adapter.onBindViewHolder(card, i); // the same card, as a scrolled list reuses it
        }
        // After the last bind the card shows 1007's full price, an empty product_desc and a
        // visible size picker; nothing left over from the discounted 1001 or the one-size 1005 may
        // remain.
        assertEquals("$1,199.00", card.price.getText().toString());
        assertEquals("", card.product_desc.getText().toString());
        assertEquals(android.view.View.VISIBLE, card.itemView.findViewById(R.id.textinput_4_autocomplete).getVisibility());
    }
}
