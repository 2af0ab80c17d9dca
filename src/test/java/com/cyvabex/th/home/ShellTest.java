/*
 * Exercises the navigation shell under Robolectric against the test backend. Each test enters
 * through start(), which ends the previous NavigationActivity, renews the process, clears recorded
 * dialogs and started activities, then runs Splash (passing biometrics when a user is stored) and
 * builds NavigationActivity from the intent Splash started. The tests cover the bag and wishlist
 * badges, the bell, bag and tab buttons, the daily version check with its blocking dialog, and the
 * pop-up banners. They also cover how web links and push extras are routed to search, product or
 * notification screens. nextMatching skips unrelated starts, such as the pop-up, so each check
 * sees the screen it expects.
 */
package com.cyvabex.th.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cyvabex.th.BackendTest;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.BagActivity;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.Main.NotificationsActivity;
import com.cyvabex.th.Main.ui.home.PopUpActivity;
import com.cyvabex.th.Products.ProductDetailActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Orders.Item;
import com.cyvabex.th.Services.API.Models.Orders.RequestAddOrUpdateOrder;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Splash.SplashActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** The shell: tabs, bell, bag badge, the version check, the pop-up and the deep-link router. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest extends BackendTest {

    /**
     * Moves the paused main looper's clock forward 100 ms before each check, so delayed posts of
     * the shell run while waiting.
     */
    private static void waitRunning(BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** A new process started by the launcher with this intent: Splash, biometrics when a user is stored, Navigation. */
    private NavigationActivity start(Intent launch) throws Exception {
        if (running != null) {
            running.pause().stop().destroy(); // the previous process ends
        }
        newProcess();
        // Forgets dialogs of the earlier start, so getLatestDialog only reports what this start
        // shows.
        ShadowDialog.reset();
        // The loop has no body: each call removes one recorded start, and the loop ends once the
        // record is empty.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the previous process started is gone with it
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The biometric prompt is passed only when a user is stored; a guest launch goes on
        // without it.
        if (GeneralManager.getInstance().getUser() != null) {
            passBiometricPrompt();
        }
        // Accepts the first start that names a component other than PopUpActivity, skipping the
        // pop-up and any start left over from before.
        Intent next = nextMatching(splash, i -> i.getComponent() != null && i.getComponent().getPackageName() != null
                && !i.getComponent().getClassName().equals(PopUpActivity.class.getName())); // late answers of the previous process
        // Fails if Splash routed anywhere but NavigationActivity.
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
        running = Robolectric.buildActivity(NavigationActivity.class, next).setup();
        return running.get();
    }

    /**
     * Controller of the current NavigationActivity; null until the first start in a test, and torn
     * down by the next start.
     */
    private ActivityController<NavigationActivity> running;

    private NavigationActivity start() throws Exception {
        return start(new Intent(Intent.ACTION_MAIN));
    }

    /** The next started activity that matches, skipping others (the pop-up the shell may open first). */
    private static Intent nextMatching(Activity from, Predicate<Intent> wanted) {
        // A one-element array, because the lambda below may only capture effectively final locals
        // but has to hand back the match.
        Intent[] found = new Intent[1];
        waitRunning(() -> {
            // Starts that do not match are consumed and dropped, so later reads will not see them
            // either.
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null && wanted.test(i)) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    private static Intent nextOf(Activity from, Class<?> type) {
        return nextMatching(from, i -> i.getComponent() != null && i.getComponent().getClassName().equals(type.getName()));
    }

    @Test
    public void theShellShowsTheBagCountAndOpensTheBellTheBagAndTheTabs() throws Exception {
        storeSession("ana@example.com", "Secreto1!");
        // Creates an order form on the backend with one Item and stores its id under orderId, so
        // the shell finds this bag when it starts.
        String bag = Controller.getInstance().mainAPI.createOrder("v1", "guess", "cyvabex", new JsonObject()).execute().body().getOrderFormId();
        RequestAddOrUpdateOrder items = new RequestAddOrUpdateOrder();
        items.setOrderItems(Collections.singletonList(new Item(2, null, "1", "100101", null)));
        Controller.getInstance().mainAPI.addItemsToOrder("v1", "guess", "cyvabex", bag, items).execute();
        GeneralManager.saveObjectToSharedPreference(RuntimeEnvironment.getApplication(), "orderId", bag);

        NavigationActivity navigation = start();
        // The bag dot is read right after start, without a wait.
        assertEquals(View.VISIBLE, navigation.findViewById(R.id.notification_dot_container).getVisibility());
        assertEquals("1", ((TextView) navigation.findViewById(R.id.notification_dot_text)).getText().toString());
        waitRunning(() -> navigation.favBadge.isVisible() && navigation.favBadge.getNumber() == 1);

        navigation.findViewById(R.id.button_notifications).performClick();
        nextOf(navigation, NotificationsActivity.class);
        navigation.findViewById(R.id.button_cart).performClick();
        nextOf(navigation, BagActivity.class);

        BottomNavigationView tabs = navigation.findViewById(R.id.nav_view);
        // Selects each tab in turn and waits for the destination to become that tab's id, ending
        // back on home.
        for (int tab : new int[]{R.id.navigation_dashboard, R.id.navigation_comprar, R.id.navigation_favoritos, R.id.navigation_perfil, R.id.navigation_home}) {
            tabs.setSelectedItemId(tab);
            waitRunning(() -> navigation.navController.getCurrentDestination().getId() == tab);
        }
    }

    @Test
    public void theVersionIsCheckedOnceADayAndAForcedUpdateBlocksTheApp() throws Exception {
        storeSession("ana@example.com", "Secreto1!");
        NavigationActivity first = start();
        // TIMEVALIDATEVERSION holds when the next version check is due; after the first start it
        // must be more than 23 hours ahead of now.
        long next = PreferenceManager.getDefaultSharedPreferences(first).getLong("TIMEVALIDATEVERSION", 0);
        assertTrue(next > System.currentTimeMillis() + 23 * 3600 * 1000L);
        // Waits for the shell's answers to arrive, which here show up as the pop-up being started;
        // no dialog may be shown by then.
        waitRunning(() -> shadowOf(first).getNextStartedActivity() != null); // answers arrive (the pop-up opens)
        assertNull(ShadowDialog.getLatestDialog());

        // a release that needs a newer app: not asked again the same day
        backend.minAppVersion("Android", 300);
        start();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(next, PreferenceManager.getDefaultSharedPreferences(first).getLong("TIMEVALIDATEVERSION", 0));

        // a day later it is asked, and the answer blocks the app
        PreferenceManager.getDefaultSharedPreferences(first).edit().putLong("TIMEVALIDATEVERSION", System.currentTimeMillis() - 1).commit();
        NavigationActivity dayLater = start();
        waitRunning(() -> ShadowDialog.getLatestDialog() != null);
        Dialog blocking = ShadowDialog.getLatestDialog();
        // The dialog cannot be cancelled, so the user cannot dismiss it and go on.
        assertFalse(shadowOf(blocking).isCancelable());
        blocking.findViewById(R.id.btnActualizar).performClick();
        // The update button opens the store page through a VIEW intent.
        Intent store = nextMatching(dayLater, i -> Intent.ACTION_VIEW.equals(i.getAction()));
        assertEquals("https://play.google.com/store/apps/details?id=com.cyvabex.gs", store.getDataString());

        // until the next check, the stored answer blocks every start without asking
        start();
        // This start comes before the new due time, so the dialog here comes from the stored
        // answer rather than a new check.
        waitRunning(() -> ShadowDialog.getLatestDialog() != null);
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
    }

    @Test
    public void thePopUpShowsTheServedBannersOnceAndAButtonClosesIt() throws Exception {
        storeSession("ana@example.com", "Secreto1!");
        NavigationActivity navigation = start();
        // The pop-up is built from the intent Navigation started for it.
        PopUpActivity popUp = Robolectric.buildActivity(PopUpActivity.class, nextOf(navigation, PopUpActivity.class)).setup().get();
        ViewPager pager = popUp.findViewById(R.id.view_pager);
        // A single child page means the backend served one pop-up banner.
        waitRunning(() -> pager.getAdapter() != null && pager.getChildCount() == 1);
        View page = pager.getChildAt(0);
        assertEquals("20% en jeans", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals("Aplica en piezas seleccionadas", ((TextView) page.findViewById(R.id.subtitle)).getText().toString());
        assertEquals("Aceptar", ((TextView) page.findViewById(R.id.button_1)).getText().toString()); // white on the black button
        page.findViewById(R.id.button_1).performClick();
        assertTrue(popUp.isFinishing());

        // the same process does not show it again
        NavigationActivity again = Robolectric.buildActivity(NavigationActivity.class, navigation.getIntent()).setup().get();
        waitRunning(() -> again.getSupportFragmentManager().findFragmentByTag("hb-01") != null);
        Intent other;
        while ((other = shadowOf(again).getNextStartedActivity()) != null) {
            assertFalse(other.getComponent() != null && PopUpActivity.class.getName().equals(other.getComponent().getClassName()));
        }
    }

    private NavigationActivity openLink(String path) throws Exception {
        // Every link is rooted at the same host, so only the path and query vary between cases.
        return start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.store.example" + path)));
    }

    private NavigationActivity openPush(String type, String value) throws Exception {
        // A push is modelled as a MAIN intent whose type and value extras Splash receives.
        return start(new Intent(Intent.ACTION_MAIN).putExtra("type_notification", type).putExtra("value_notification", value));
    }

    private static Bundle searchArguments(NavigationActivity navigation) {
        waitRunning(() -> navigation.navController.getCurrentDestination().getId() == R.id.searchResultFragment);
        return navigation.navController.getCurrentBackStackEntry().getArguments();
    }

    private static String productOpened(NavigationActivity navigation) {
        return nextOf(navigation, ProductDetailActivity.class).getExtras().getString("productId");
    }

    @Test
    public void deepLinksAndPushesOpenTheirScreens() throws Exception {
        // A category link must land on the search results, with its query in other_text and its
        // path as the title.
        Bundle women = searchArguments(openLink("/ropa-mujer"));
        assertEquals("?fq=C:/2/8/&O=OrderByReleaseDateDESC", women.getString("other_text"));
        assertEquals("ropa/mujer", women.getString("path_title"));
        // A path with a trailing slash must still resolve to its category query.
        assertEquals("?fq=C:/3/58/&O=OrderByReleaseDateDESC", searchArguments(openLink("/hombre/zapatos/")).getString("other_text"));

        NavigationActivity brand = openLink("/jeans");
        // This link must open the shop tab instead of a search.
        waitRunning(() -> brand.navController.getCurrentDestination().getId() == R.id.navigation_comprar);
        NavigationActivity help = openLink("/preguntas-frecuentes");
        waitRunning(() -> help.navController.getBackStackEntry(R.id.navigation_perfil) != null);

        // Three product link forms: by SKU with a tracking parameter, by the link text ending in
        // /p, and by an id parameter.
        assertEquals("1001", productOpened(openLink("/p?idsku=100101&utm_source=mail"))); // by SKU
        assertEquals("1002", productOpened(openLink("/jeans-skinny/p"))); // by link text
        assertEquals("1003", productOpened(openLink("/bolsa?id=1003")));

        assertEquals("1002", productOpened(openPush("04", "1002")));
        // Type 03 carries a path and a query joined by "+"; the query becomes other_text and the
        // path becomes the title, e.g. "nina-vestidos" gives "niña  vestidos" with two spaces.
        Bundle collection = searchArguments(openPush("03", "nina-vestidos+?fq=C:/1/"));
        assertEquals("?fq=C:/1/", collection.getString("other_text"));
        assertEquals("niña  vestidos", collection.getString("path_title"));
        // Type 02 opens the notifications screen.
        nextOf(openPush("02", "ev-01"), NotificationsActivity.class);
    }

    @Test
    public void aProductLinkWithFurtherParametersOpensThatProduct() throws Exception {
        assertEquals("1003", productOpened(openLink("/bolsa?id=1003&utm_source=mail")));
    }

    @Test
    public void theCategoryLinksListTheirProducts() throws Exception {
        for (String link : new String[]{"/ropa-mujer", "/ropa-hombre", "/mujer/accesorios", "/hombre/accesorios", "/mujer/zapatos", "/hombre/zapatos"}) {
            NavigationActivity navigation = openLink(link);
            searchArguments(navigation);
            // The search result fragment is read as the first child fragment of the nav host, and
            // number_item shows its result count.
            TextView count = navigation.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                    .getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.number_item);
            // The wait ends on either outcome, a count containing " de " or a bare "0", so an
            // empty result fails the assertion with the link named instead of the wait.
            waitRunning(() -> count.getText().toString().contains(" de ") || count.getText().toString().equals("0"));
            assertTrue(link + ": " + count.getText(), count.getText().toString().contains(" de "));
        }
    }
}
