/*
 * Drives the home screen under Robolectric against the test backend. Each test stores a session
 * (or enters as a guest), follows the launcher path into NavigationActivity, and then waits for
 * home sections identified by fragment tags such as hb-01. It checks their fragment types, images,
 * taps, wishlist hearts, the counter banner and the order card, and that sections are built once
 * after navigating back or recreating. Waits go through waitRunning, which advances the main
 * looper's clock between polls so delayed posts run. row scrolls a section's list until a given
 * position is bound. The controller field keeps the last started activity so one test can recreate
 * it.
 */
package com.cyvabex.th.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cyvabex.th.BackendTest;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Landing.LandingActivity;
import com.cyvabex.th.Main.GuestLoginActivity;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.Services.API.Models.HomePage.HomeBannerCounter;
import com.cyvabex.th.Services.API.Models.Promotions.Badge;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.th.Services.API.Models.Wishlist.RequestByMail;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cyvabex.th.Products.ProductDetailActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Main.ui.home.HomeViewModel;
import com.cyvabex.th.Main.ui.home.HorizontalBannerSliderFragment;
import com.cyvabex.th.Main.ui.home.HorizontalBannerWithButtonsSliderFragment;
import com.cyvabex.th.Main.ui.home.StaticBannerFragment;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Splash.SplashActivity;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Home: the sections built from the cached home layout, and taps on them. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends BackendTest {

    /** Stores a session as a log-in does, then starts as the launcher does: Splash, biometrics, Navigation. */
    private NavigationActivity startAsUser() throws Exception {
        // The session is stored before the process is renewed, so Splash finds it on setup; that
        // is why the biometric prompt has to be passed before Splash hands over.
        storeSession("ana@example.com", "Secreto1!");
        newProcess();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        passBiometricPrompt();
        // The intent Splash started is reused, so NavigationActivity receives whatever extras
        // Splash put on it, as on a real launch.
        Intent next = nextStarted(splash);
        // Kept in the field so aRecreatedHomeShowsEachSectionOnce can recreate this same activity
        // through its controller.
        controller = Robolectric.buildActivity(NavigationActivity.class, next).setup();
        return controller.get();
    }

    /**
     * Controller of the NavigationActivity most recently built by startAsUser; it stays null until
     * startAsUser runs.
     */
    private ActivityController<NavigationActivity> controller;

    /** How many fragments of the activity carry the tag, once the latest of them shows. */
    private static int copiesOnceShown(NavigationActivity navigation, String tag) {
        // The wait needs the view attached to the window, not just the fragment present, so
        // fragments added by a rebuild have settled before they are counted; a duplicate then
        // shows as a count above 1.
        waitRunning(() -> navigation.getSupportFragmentManager().findFragmentByTag(tag) != null
                && navigation.getSupportFragmentManager().findFragmentByTag(tag).getView() != null
                && navigation.getSupportFragmentManager().findFragmentByTag(tag).getView().isAttachedToWindow());
        int copies = 0;
        // Walks every fragment of the manager rather than using findFragmentByTag, which returns a
        // single match and would hide duplicates.
        for (Fragment f : navigation.getSupportFragmentManager().getFragments()) {
            if (tag.equals(f.getTag())) copies++;
        }
        return copies;
    }

    /** As waitFor, letting the main looper's clock run on, for the screens' delayed posts. */
    private static void waitRunning(BooleanSupplier condition) {
        waitFor(() -> {
            // Each poll moves the paused main looper's clock forward 100 ms and runs what falls
            // due in that window, so postDelayed work of the screens progresses while the
            // condition is polled.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void homeBuildsOneSectionPerComponentType() throws Exception {
        NavigationActivity navigation = startAsUser();
        // Only hb-05 is awaited; hb-01 to hb-04 are read right after without their own wait, so
        // they must already be present by then.
        waitRunning(() -> navigation.getSupportFragmentManager().findFragmentByTag("hb-05") != null);
        Fragment carousel = navigation.getSupportFragmentManager().findFragmentByTag("hb-01");
        // Each tag must map to the fragment class of its component type: sliders at hb-01, hb-02
        // and hb-05, a static banner at hb-03 and a slider with buttons at hb-04.
        assertTrue(carousel instanceof HorizontalBannerSliderFragment);
        assertTrue(navigation.getSupportFragmentManager().findFragmentByTag("hb-02") instanceof HorizontalBannerSliderFragment);
        assertTrue(navigation.getSupportFragmentManager().findFragmentByTag("hb-03") instanceof StaticBannerFragment);
        assertTrue(navigation.getSupportFragmentManager().findFragmentByTag("hb-04") instanceof HorizontalBannerWithButtonsSliderFragment);
        assertTrue(navigation.getSupportFragmentManager().findFragmentByTag("hb-05") instanceof HorizontalBannerSliderFragment);
    }

    @Test
    public void aBannersImageLoadsFromTheBackend() throws Exception {
        NavigationActivity navigation = startAsUser();
        // The view must exist too, since the image is looked up inside it on the next line.
        waitRunning(() -> navigation.getSupportFragmentManager().findFragmentByTag("hb-03") != null
                && navigation.getSupportFragmentManager().findFragmentByTag("hb-03").getView() != null);
        ImageView image = navigation.getSupportFragmentManager().findFragmentByTag("hb-03").getView().findViewById(R.id.image);
        // No assertion follows: the test passes once the image loader has set a drawable from the
        // backend's image.
        waitRunning(() -> image.getDrawable() != null);
    }

    /** The view of the banner's row at this position in the section of that banner id, laid out. */
    private static View row(NavigationActivity navigation, String bannerId, int position) {
        // Requires the fragment for bannerId to exist with its view created; otherwise this line
        // throws NullPointerException.
        RecyclerView list = navigation.getSupportFragmentManager().findFragmentByTag(bannerId).getView().findViewById(R.id.list);
        // Waits until the adapter holds more than position items, e.g. position 1 needs at least
        // 2, since no holder can be bound beyond the end.
        waitRunning(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // A RecyclerView binds only rows in view, so without scrolling, the holder of an
        // off-screen position would stay null.
        list.scrollToPosition(position);
        waitRunning(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tappingBannerItemsOpensTheProductTheWebLinkOrTheSearch() throws Exception {
        NavigationActivity navigation = startAsUser();
        waitRunning(() -> navigation.getSupportFragmentManager().findFragmentByTag("hb-01") != null);

        // Row 1 carries a product, so the tap starts ProductDetailActivity with that product's id
        // and the carousel kind "product" as extras.
        row(navigation, "hb-01", 1).performClick(); // productId 1002
        Intent product = nextStarted(navigation);
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1002", product.getExtras().getString("productId"));
        assertEquals("product", product.getExtras().getString("carrousel"));

        // Row 0 carries a search, which navigates inside the activity to the search result
        // destination instead of starting an activity, so its query and title are read from the
        // back stack entry's arguments.
        row(navigation, "hb-01", 0).performClick(); // searchQuery + title
        waitRunning(() -> navigation.navController.getCurrentDestination().getId() == R.id.searchResultFragment);
        Bundle args = navigation.navController.getCurrentBackStackEntry().getArguments();
        assertEquals("?fq=C:/2/8/81/", args.getString("query_text"));
        assertEquals("Playeras", args.getString("path_title"));
    }

    @Test
    public void bannersWithALinkOpenTheBrowserAndTheCounterBannerCountsDownAndSearches() throws Exception {
        NavigationActivity navigation = startAsUser();
        // The cast to StaticBannerFragment also fails the wait with ClassCastException if hb-07 is
        // another kind of section.
        waitRunning(() -> navigation.getSupportFragmentManager().findFragmentByTag("hb-07") != null
                && ((StaticBannerFragment) navigation.getSupportFragmentManager().findFragmentByTag("hb-07")).getView() != null);
        View linked = navigation.getSupportFragmentManager().findFragmentByTag("hb-07").getView();
        // The tap is repeated on every poll until some started activity is recorded, so a tap made
        // before the banner is ready does not end the test.
        waitRunning(() -> { linked.performClick(); return shadowOf(navigation).peekNextStartedActivity() != null; });
        Intent browser = nextStarted(navigation);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The VIEW intent's data is the banner's link as served by the local backend.
        assertEquals("http://127.0.0.1:8089/media/historia.html", browser.getDataString());

        // The counter banner is found by its own tag, not by an hb- id.
        View counter = navigation.getSupportFragmentManager().findFragmentByTag("HomeCounterBannerFragment").getView();
        TextView days = counter.findViewById(R.id.days);
        // The days field ends in "d" only once the countdown has written to it, so this waits for
        // the first value.
        waitRunning(() -> days.getText().toString().endsWith("d"));
        assertEquals("Venta nocturna", ((TextView) counter.findViewById(R.id.tvTitle)).getText().toString());
        // Removing the "d" leaves the day count, e.g. "400d" gives 400; more than 365 means the
        // served end date lies over a year ahead.
        assertTrue(Long.parseLong(days.getText().toString().replace("d", "")) > 365);
        counter.findViewById(R.id.image).performClick();
        waitRunning(() -> navigation.navController.getCurrentDestination().getId() == R.id.searchResultFragment);
        assertEquals("?fq=H:141", navigation.navController.getCurrentBackStackEntry().getArguments().getString("query_text"));
        assertEquals("Venta nocturna", navigation.navController.getCurrentBackStackEntry().getArguments().getString("path_title"));
    }

    @Test
    public void aCounterBannerLinkingToAnAnchorInTheAppOpensNothing() throws Exception {
        NavigationActivity navigation = startAsUser();
        waitRunning(() -> navigation.getSupportFragmentManager().findFragmentByTag("HomeCounterBannerFragment") != null);
        // A counter whose only item redirects to the in-app anchor "#ofertas"; Gson fills only
        // redirectTo and leaves every other field at its default.
        HomeBannerCounter counter = new Gson().fromJson("{\"items\": [{\"redirectTo\": \"#ofertas\"}]}", HomeBannerCounter.class);
        // Uses the activity as the ViewModelStore owner, so this is the HomeViewModel instance the
        // screen observes.
        HomeViewModel home = new ViewModelProvider(navigation).get(HomeViewModel.class);
        home.setSelectectedBannerItemCounter(counter);
        // Runs the observer's handling of the new selection now, after which the selection is
        // expected to be cleared back to null.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, home.getSelectedBannerItemCounter().getValue());
        // Drains every recorded start and fails if any of them is a VIEW intent, naming the
        // offending intent in the message.
        for (Intent started; (started = shadowOf(navigation).getNextStartedActivity()) != null; ) {
            assertTrue(started.toString(), !Intent.ACTION_VIEW.equals(started.getAction()));
        }
    }

    /**
     * Reads the stored user's wishlist straight from the backend API, apart from the screen. It
     * returns the product ids of the first wishlist in the body, in the backend's order; execute()
     * makes the call synchronously.
     */
    private static List<String> wishlistOfAna() throws Exception {
        List<String> ids = new ArrayList<>();
        for (Product p : Controller.getInstance().mainAPI.getWishlistByEmail("v1", "guess", "cyvabex",
                new RequestByMail("ana@example.com")).execute().body().get(0).getWishlistProducts()) {
            ids.add(p.getProductId());
        }
        return ids;
    }

    @Test
    public void aPromotionLeavingOtherProductsOutIsOnASliderProductsCard() throws Exception {
        NavigationActivity navigation = startAsUser();
        waitRunning(() -> navigation.getSupportFragmentManager().findFragmentByTag("hb-02") != null);
        View shown = row(navigation, "hb-02", 0);
        // Waits for the promotions loaded at start, so the list set below replaces them rather
        // than being replaced by that load later.
        waitRunning(() -> !GeneralManager.getInstance().getPromotions().isEmpty());
        // One active, featured, non-cumulative 20% promotion whose product list is exclusive and
        // names only 1003, so it covers the other products, including 1001 in row 0.
        GeneralManager.getInstance().setPromotions(Arrays.asList(new Gson().fromJson("{name:'20%',text:'-20%',isActive:true,isFeatured:true,"
                + "cumulative:false,percentualDiscountValue:20.0,beginDateUtc:'2024-01-01 12:00:00:000',endDateUtc:'2099-12-31 11:59:59:000',"
                + "products:[{id:'1003'}],productsAreInclusive:false}", Badge.Promotion.class)));
        ((RecyclerView) shown.getParent()).getAdapter().notifyItemChanged(0);
        // Fetched again after notifyItemChanged, because the rebind may place the row in a
        // different view.
        View card = row(navigation, "hb-02", 0); // 1001, bound again with the promotion above
        // Exactly one promotion is listed on the rebound card.
        assertEquals(1, ((RecyclerView) card.findViewById(R.id.rvPromotions)).getAdapter().getItemCount());
    }

    @Test
    public void theHeartOnASliderProductAddsItToTheWishlistAndTheBadgeCountsIt() throws Exception {
        NavigationActivity navigation = startAsUser();
        waitRunning(() -> navigation.getSupportFragmentManager().findFragmentByTag("hb-02") != null);
        // The backend's wishlist already holds 1002, so the badge must read 1 before the heart is
        // touched.
        waitRunning(() -> navigation.favBadge.isVisible() && navigation.favBadge.getNumber() == 1); // 1002 is kept already
        View heart = row(navigation, "hb-02", 0).findViewById(R.id.fav_button); // 1001
        assertEquals(false, heart.isSelected());
        // The heart's selection flips at once on click, while the badge and the backend update
        // later, hence the waits that follow.
        heart.performClick();
        assertTrue(heart.isSelected());
        waitRunning(() -> navigation.favBadge.getNumber() == 2);
        // The added id comes after the one already kept.
        assertEquals(Arrays.asList("1002", "1001"), wishlistOfAna());

        // A second tap on the same heart removes the product again, bringing the badge back to 1.
        heart.performClick();
        waitRunning(() -> navigation.favBadge.getNumber() == 1);
        assertEquals(Arrays.asList("1002"), wishlistOfAna());
    }

    @Test
    public void aGuestsHeartAndFavouritesTabOpenTheGuestLogIn() {
        // No session is stored, so Splash leads to Landing and the guest button leads on to
        // Navigation.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, nextStarted(splash)).setup().get();
        landing.findViewById(R.id.button_invited).performClick();
        NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class, nextStarted(landing)).setup().get();
        waitRunning(() -> navigation.getSupportFragmentManager().findFragmentByTag("hb-02") != null);

        // Without a user, the heart starts the guest log-in instead of touching any wishlist.
        row(navigation, "hb-02", 0).findViewById(R.id.fav_button).performClick();
        assertEquals(GuestLoginActivity.class.getName(), nextStartedFromApp().getComponent().getClassName());

        BottomNavigationView tabs = navigation.findViewById(R.id.nav_view);
        // Choosing the favourites tab as a guest also starts the guest log-in, and the destination
        // must stay on home.
        tabs.setSelectedItemId(R.id.navigation_favoritos);
        assertEquals(GuestLoginActivity.class.getName(), nextStartedFromApp().getComponent().getClassName());
        assertEquals(R.id.navigation_home, navigation.navController.getCurrentDestination().getId());
    }

    @Test
    public void theCardOfAnOrderInProgressGreetsAndOpensTheOrders() throws Exception {
        NavigationActivity navigation = startAsUser();
        waitRunning(() -> navigation.getSupportFragmentManager().findFragmentByTag("ActivityOrderFragment") != null);
        View card = navigation.getSupportFragmentManager().findFragmentByTag("ActivityOrderFragment").getView();
        // The container must become visible once an order in progress is loaded for the stored
        // user.
        waitRunning(() -> card.findViewById(R.id.active_order_container).getVisibility() == View.VISIBLE);
        // The greeting is built from the stored user's first name.
        assertEquals("Hola Ana", ((TextView) card.findViewById(R.id.user_name)).getText().toString());
        assertEquals("Ver pedido", ((TextView) card.findViewById(R.id.button_action)).getText().toString());
        assertTrue(((TextView) card.findViewById(R.id.text_activity)).getText().toString().startsWith("Tienes un pedido en curso"));
        card.findViewById(R.id.button_action).performClick();
        waitRunning(() -> navigation.navController.getCurrentDestination().getId() == R.id.ordersFragment);
    }

    @Test
    public void aDoubleTapOnASliderTitleOpensOneSearchAndBackHomeTheSectionsAreBuiltOnce() throws Exception {
        NavigationActivity navigation = startAsUser();
        waitRunning(() -> navigation.getSupportFragmentManager().findFragmentByTag("hb-02") != null);
        TextView title = navigation.getSupportFragmentManager().findFragmentByTag("hb-02").getView().findViewById(R.id.title_on_top);
        waitRunning(() -> title.getVisibility() == View.VISIBLE);
        // Two clicks with no idling between them model a double tap; a single search destination
        // must result.
        title.performClick();
        title.performClick();
        waitRunning(() -> navigation.navController.getCurrentDestination().getId() == R.id.searchResultFragment);
        assertEquals("?O=OrderByTopSaleDESC", navigation.navController.getCurrentBackStackEntry().getArguments().getString("query_text"));

        // Popping the search returns to home, which rebuilds its sections; copiesOnceShown then
        // checks the rebuild did not add a second hb-02.
        navigation.navController.popBackStack();
        assertEquals(1, copiesOnceShown(navigation, "hb-02"));
    }

    @Test
    public void aRecreatedHomeShowsEachSectionOnce() throws Exception {
        startAsUser();
        waitRunning(() -> controller.get().getSupportFragmentManager().findFragmentByTag("hb-02") != null);
        // recreate() destroys the activity and builds a new one whose fragment manager restores
        // the old fragments, so the home screen must not add hb-02 again.
        controller.recreate();
        NavigationActivity navigation = controller.get();
        assertEquals(1, copiesOnceShown(navigation, "hb-02"));
    }
}
