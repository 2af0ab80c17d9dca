/*
 * Opens each profile-menu destination, reached by a numeric menu id, the settings button or a
 * navigation action, and checks what each screen shows or does. Most tests call the hub's
 * onSelection with a Pair of id and title, then wait through shown for the expected fragment. The
 * title in the pair does not pick the screen: the help pages test passes the same title for ten
 * ids and gets ten different pages. Results are checked on screen, in Robolectric's toast, dialog,
 * clipboard and log shadows, and by querying the backend through the app's API client.
 */
package com.cyvabex.th.perfil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import androidx.core.util.Pair;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Landing.LandingActivity;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.Main.ui.perfil.CouponsFragment;
import com.cyvabex.th.Main.ui.perfil.DetailCouponFragment;
import com.cyvabex.th.Main.ui.perfil.FAQFragment;
import com.cyvabex.th.Main.ui.perfil.GiftCardsFragment;
import com.cyvabex.th.Main.ui.perfil.HtmlTextFragment;
import com.cyvabex.th.Main.ui.perfil.PaymentMethodsFragment;
import com.cyvabex.th.Main.ui.perfil.PerfilFragment;
import com.cyvabex.th.Main.ui.perfil.SettingsFragment;
import com.cyvabex.th.Main.ui.perfil.SizeGuideFragment;
import com.cyvabex.th.Main.ui.perfil.SocialResponsibilityActivity;
import com.cyvabex.th.Main.ui.perfil.StyleQuestionnaireFragment;
import com.cyvabex.th.Main.ui.perfil.ruleta.RuletaCuponesFragment;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Authentication.RequestAuthenticateWithCredentials;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.ui.cancelaccount.CancelAccountFragment;
import com.cyvabex.th.ui.thanksmessage.ThanksFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The screens the profile menu opens by id: R6–R8, R12–R14, R21 and R22. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest extends PerfilScreens {

    /**
     * Casts the current navigation fragment to the hub. This holds only while PerfilFragment is on
     * screen, so callers go back to it before each new selection.
     */
    private static PerfilFragment hub(NavigationActivity navigation) {
        return (PerfilFragment) current(navigation);
    }

    @Test
    public void savedCardsShowBrandAndMaskedNumber() throws Exception {
        NavigationActivity navigation = perfilTab("ana@example.com", "Secreto1!");
        // Id 7 selects the payment methods screen.
        hub(navigation).onSelection(new Pair<>(7, "Métodos de pago"));
        RecyclerView list = shown(navigation, PaymentMethodsFragment.class).getView().findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        TextView[] texts = textsOf(laidOut(list).getChildAt(0));
        assertEquals("Visa", texts[0].getText().toString());
        // The card number shows only its last four digits, after twelve asterisks.
        assertEquals("************1111", texts[1].getText().toString());
    }

    /**
     * Collects every TextView under row in breadth-first order: row first, then its children level
     * by level. Callers index the result, so this order decides what texts[0] and texts[1] refer
     * to.
     */
    private static TextView[] textsOf(View row) {
        java.util.List<TextView> out = new java.util.ArrayList<>();
        java.util.ArrayDeque<View> todo = new java.util.ArrayDeque<>();
        todo.add(row);
        while (!todo.isEmpty()) {
            View v = todo.poll();
            if (v instanceof TextView) out.add((TextView) v);
            // Only ViewGroups are expanded, so a leaf view ends its branch.
            if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) todo.add(((android.view.ViewGroup) v).getChildAt(i));
        }
        return out.toArray(new TextView[0]);
    }

    @Test
    public void currentCouponsAreListedAndOneOpensInDetail() throws Exception {
        NavigationActivity navigation = perfilTab("ana@example.com", "Secreto1!");
        hub(navigation).onSelection(new Pair<>(9, "Cupones"));
        RecyclerView list = shown(navigation, CouponsFragment.class).getView().findViewById(R.id.list);
        // Two current coupons are listed, and the second row is the one opened below.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The list formats the expiry as day-month-year with a 12-hour clock, while the detail
        // below shows the served timestamp as it is.
        assertEquals("Vigencia: 31-12-2099 11:59 AM", ((TextView) laidOut(list).getChildAt(1).findViewById(R.id.date)).getText().toString());
        laidOut(list).getChildAt(1).performClick();
        View detail = shown(navigation, DetailCouponFragment.class).getView();
        assertEquals("$200 de descuento", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals("Código: AHORRA200", ((TextView) detail.findViewById(R.id.code)).getText().toString());
        assertEquals("Vence el 2099-12-31 11:59:59:000", ((TextView) detail.findViewById(R.id.date)).getText().toString());
    }

    @Test
    public void ruletaCouponsFilterByValidityAndCopyTheirCode() throws Exception {
        NavigationActivity navigation = perfilTab("ana@example.com", "Secreto1!");
        hub(navigation).onSelection(new Pair<>(24, "Cupón"));
        View screen = shown(navigation, RuletaCuponesFragment.class).getView();
        RecyclerView list = screen.findViewById(R.id.rvCupones);
        // Three coupons in all, one expired and two current, as the tab clicks below count.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        screen.findViewById(R.id.button_vencidos).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        screen.findViewById(R.id.button_vigentes).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.textView59).getVisibility());
        laidOut(list).getChildAt(0).findViewById(R.id.copy).performClick();
        // The toast and the clipboard both carry the code of the first current coupon.
        assertEquals("BIENVENIDA10  se ha copiado al portapales.", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) navigation.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("BIENVENIDA10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void ruletaCouponsAreTheUsersOwn() throws Exception {
        NavigationActivity navigation = perfilTab("bruno@example.com", "Clave2024!");
        hub(navigation).onSelection(new Pair<>(24, "Cupón"));
        RecyclerView list = shown(navigation, RuletaCuponesFragment.class).getView().findViewById(R.id.rvCupones);
        // The wait is only for a non-empty list, so the exact count of one is asserted afterwards
        // rather than waited for.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void styleQuizSavesEveryAnsweredProduct() throws Exception {
        NavigationActivity navigation = perfilTab("ana@example.com", "Secreto1!");
        hub(navigation).onSelection(new Pair<>(5, "Cuestionario"));
        View screen = shown(navigation, StyleQuestionnaireFragment.class).getView();
        RecyclerView stack = screen.findViewById(R.id.card_stack_view);
        waitFor(() -> stack.getAdapter() != null);
        // Answers each served product once: even positions like, odd positions dislike, so both
        // kinds of answer get saved.
        int products = stack.getAdapter().getItemCount();
        for (int i = 0; i < products; i++) {
            // Lays the stack out again each round, because the answered card leaves and the next
            // one must be attached before child 0 can be tapped.
            laidOut(stack);
            waitFor(() -> stack.getChildCount() > 0);
            stack.getChildAt(0).findViewById(i % 2 == 0 ? R.id.button_like : R.id.button_dislike).performClick();
            // Advances the main looper by one second so that work posted after the tap runs before
            // the next round.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        // The stack is hidden once every product has been answered.
        waitFor(() -> stack.getVisibility() == View.GONE);
        assertEquals("\uD83D\uDC99", ShadowToast.getTextOfLatestToast());
        // answered quizzes are not served again
        waitFor(() -> {
            try {
                // Asks the server for the quiz again, and an empty data list shows the answers
                // were saved. Checked exceptions from execute are rethrown unchecked because the
                // lambda cannot throw them.
                return Controller.getInstance().mainAPI.getStyleQuiz("v1", "guess", "cyvabex", "doc-0001").execute().body().getData().isEmpty();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    public void settingsDarkModeSwitchChangesTheNightMode() throws Exception {
        NavigationActivity navigation = perfilTab("ana@example.com", "Secreto1!");
        navigation.findViewById(R.id.button_settings).performClick();
        RecyclerView list = shown(navigation, SettingsFragment.class).getView().findViewById(R.id.list);
        laidOut(list);
        // Finds the Dark Mode row by its description, ignoring case, and toggles its switch
        // without animation.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.description)).getText().toString().equalsIgnoreCase("Dark Mode")) {
                ((com.suke.widget.SwitchButton) row.findViewById(R.id.switch_1)).toggle(false);
            }
        }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Resets the process-wide night mode so later tests do not start in dark mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void helpAndLegalPagesShowTheServedContent() throws Exception {
        // No stored session, which shows these pages open without an account.
        NavigationActivity navigation = perfilTab(null, null);
        // ids and titles are parallel arrays: titles[i] is the heading expected for ids[i]. Id 18
        // is left out because it starts an activity, as the next test shows.
        int[] ids = {12, 13, 14, 15, 16, 17, 19, 20, 21, 22};
        String[] titles = {"Preguntas frecuentes", "Guía de tallas", "Términos y condiciones", "Aviso de privacidad", "Aviso legal",
                "Acerca de nosotros", "Facturación", "Plazos de entrega", "Devoluciones", "Medidas de seguridad"};
        for (int i = 0; i < ids.length; i++) {
            int id = ids[i];
            hub(navigation).onSelection(new Pair<>(id, "página"));
            WebView web = shown(navigation, HtmlTextFragment.class).getView().findViewById(R.id.text);
            // The page reaches the WebView through loadDataWithBaseURL, whose last data the shadow
            // records.
            waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.startsWith("<h1>" + titles[i]));
            // Going back returns to the hub, which hub() needs before it casts the current
            // fragment again.
            navigation.onBackPressed();
            shown(navigation, PerfilFragment.class);
        }
    }

    @Test
    public void socialResponsibilityGiftCardsFaqAndSizeGuideOpen() throws Exception {
        NavigationActivity navigation = perfilTab("ana@example.com", "Secreto1!");
        hub(navigation).onSelection(new Pair<>(18, "Responsabilidad social"));
        // Id 18 starts an activity rather than showing a fragment. Its intent is taken from the
        // started intents and launched separately to check that the screen builds.
        Intent social = nextStarted(navigation);
        assertEquals(SocialResponsibilityActivity.class.getName(), social.getComponent().getClassName());
        Robolectric.buildActivity(SocialResponsibilityActivity.class, social).setup();
        hub(navigation).onSelection(new Pair<>(8, "Tarjetas de regalo"));
        shown(navigation, GiftCardsFragment.class);
        navigation.onBackPressed();
        shown(navigation, PerfilFragment.class);
        // The size guide and FAQ are reached through navigation actions from the hub, not through
        // onSelection.
        navigation.navController.navigate(R.id.action_navigation_perfil_to_sizeGuideFragment);
        shown(navigation, SizeGuideFragment.class);
        navigation.onBackPressed();
        shown(navigation, PerfilFragment.class);
        navigation.navController.navigate(R.id.action_navigation_perfil_to_FAQFragment);
        shown(navigation, FAQFragment.class);
    }

    @Test
    public void deletingTheAccountNeedsTheCheckboxThenEndsTheSession() throws Exception {
        // Uses a separate account, because this test deletes it.
        NavigationActivity navigation = perfilTab("carla@example.com", "Inicio123!");
        hub(navigation).onSelection(new Pair<>(23, "Dar de baja mi cuenta"));
        View screen = shown(navigation, CancelAccountFragment.class).getView();
        screen.findViewById(R.id.btn_accept_cancel_account).performClick();
        // The checkbox must be ticked before the confirmation dialog opens.
        assertEquals("Necesitas aceptar términos y condiciones", ShadowToast.getTextOfLatestToast());
        ((CheckBox) screen.findViewById(R.id.check_cancel_account)).setChecked(true);
        screen.findViewById(R.id.btn_accept_cancel_account).performClick();
        // Choosing cancel in the dialog leaves the account in place.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel_confirmation_account).performClick();
        assertFalse(pushContactCleared()); // the account stays, and so does its push contact
        screen.findViewById(R.id.btn_accept_cancel_account).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_accept_confirmation_account).performClick();
        View thanks = shown(navigation, ThanksFragment.class).getView();
        assertTrue(pushContactCleared());
        assertNull(GeneralManager.getInstance().getUser());
        // Logging in with the old credentials must fail, either through an unsuccessful response
        // or through a body whose success flag is false. The && short-circuits, so the body of a
        // failed response is never read.
        assertEquals(false, Controller.getInstance().mainAPI.authenticateWithCredentials("v1", "guess", "vtex",
                new RequestAuthenticateWithCredentials("carla@example.com", "Inicio123!", false)).execute().isSuccessful()
                && Controller.getInstance().mainAPI.authenticateWithCredentials("v1", "guess", "vtex",
                new RequestAuthenticateWithCredentials("carla@example.com", "Inicio123!", false)).execute().body().getSuccess());
        // The second TextView of the thanks screen holds the message, and only its ending is
        // fixed.
        assertTrue(textsOf(thanks)[1].getText().toString().endsWith("! Tu cuenta ha sido cancelada."));
        thanks.findViewById(R.id.btn_next_thanks).performClick();
        assertEquals(LandingActivity.class.getName(), nextStarted(navigation).getComponent().getClassName());
    }

    /**
     * Counts the push contact as cleared when a clearContact message was logged under that tag,
     * among the logs ShadowLog keeps for the test.
     */
    private static boolean pushContactCleared() {
        return ShadowLog.getLogsForTag("Emarsys").stream().anyMatch(log -> log.msg.equals("clearContact"));
    }
}
