/*
 * Tests the size button from start to end against a local size-advisor backend: a plain Activity
 * stands in for the product page with the button as its whole content, and initializing the button
 * with a product makes it visible only when the advisor has a chart for that product. Tapping it
 * starts FormActivity, whose fragments are stepped through for clothes or shoes until
 * ResultsFragment shows the recommended size, and finishing writes that size on the button and
 * saves it on the backend. Every wait goes through waitUntil, which idles the main looper while
 * the answers come from another thread.
 */
package com.evmerex.sizebutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.evmerex.sizebutton.model.EvmerexButtonConfiguration;
import com.evmerex.sizebutton.model.SharedSexProfile;
import com.evmerex.sizebutton.ui.FormActivity;
import com.evmerex.sizebutton.ui.fragments.ErrorFragment;
import com.evmerex.sizebutton.ui.fragments.LastStepFormFragment;
import com.evmerex.sizebutton.ui.fragments.MainFormFragment;
import com.evmerex.sizebutton.ui.fragments.ResultsFragment;
import com.evmerex.sizebutton.ui.fragments.ShoesFormFragment;
import com.evmerex.sizebutton.ui.fragments.ShoesImageSelectorFragment;
import com.evmerex.sizebutton.ui.fragments.ShoesMeasuresFragment;
import com.evmerex.sizebutton.ui.fragments.ShoesSizeSelectFragment;
import com.evmerex.sizebutton.ui.fragments.YourMeasuresFormFragment;
import backend.SizeAdvisorBackend;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import unnamed.SizeButtonClient;

/**
 * The size button's jobs: it shows on a product page; the clothes flow and the shoes flow each
 * end with the size the size advisor recommends shown on the button.
 */
// The size button needs nothing of the app's own start-up
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SizeButtonJobTest {

    /**
     * Started fresh in setUp and stopped in tearDown, so saved recommendations begin empty in each
     * test.
     */
    private SizeAdvisorBackend backend;
    private Activity productPage;
    private EvmerexButton button;
    /**
     * Set by openForm or by a test itself; it drives lifecycle changes of the form.
     */
    private ActivityController<FormActivity> formController;

    @Before
    public void setUp() throws Exception {
        backend = SizeAdvisorBackend.start(0);
        SizeButtonClient.setDefaultServer("http://127.0.0.1:" + backend.port());
        // The profile is a shared singleton, so it is cleared so values from an earlier test do
        // not prefill this one.
        SharedSexProfile.INSTANCE.clearValues();
        productPage = Robolectric.buildActivity(Activity.class).setup().get();
        button = new EvmerexButton(productPage);
        // The button is the page's only view, so its visibility can be checked directly.
        productPage.setContentView(button);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void clothesFlowShowsTheRecommendedSizeOnTheButton() {
        FormActivity form = openForm("1004", "ana@example.com");
        MainFormFragment main = waitForFragment(form, MainFormFragment.class);
        assertNotNull(main);

        // the typed measures, not the defaults (176 cm, 78 kg, 35 years: L)
        setText(form, R.id.ti_et_height_metric, "165");
        setText(form, R.id.ti_et_weight_metric, "58");
        setText(form, R.id.ti_et_age_main_metric, "30");
        click(form, R.id.btn_main_continue);
        waitForFragment(form, LastStepFormFragment.class);
        // The age typed on the main step is carried over to the last step.
        assertEquals("30", ((TextView) form.findViewById(R.id.ti_et_age)).getText().toString());

        // The typed 165 cm, 58 kg and 30 years give S, not the L of the defaults.
        TextView size = recommend(form);
        assertEquals("S", size.getText().toString());

        click(form, R.id.btnRecommendFinish);
        assertTrue(form.isFinishing());
        assertEquals("S", button.getText().toString());
        // The first saved recommendation records the product, the user given to the button and the
        // size chosen.
        Map<String, Object> saved = backend.savedRecommendations().get(0);
        assertEquals("1004", saved.get("product"));
        assertEquals("ana@example.com", saved.get("user"));
        assertEquals("S", saved.get("size"));
    }

    @Test
    public void clothesFlowInImperialUnitsSizesTheTypedMeasures() {
        FormActivity form = openForm("1005", "AnonymousUser");
        waitForFragment(form, MainFormFragment.class);
        form.findViewById(R.id.toggle_cm_in).performClick(); // to feet, inches and pounds
        setText(form, R.id.ti_et_feet_main, "6");
        setText(form, R.id.ti_et_inches_main, "1");
        setText(form, R.id.ti_et_weight_imperial, "203");
        setText(form, R.id.ti_et_age_main_imperial, "30");
        click(form, R.id.btn_main_continue);
        waitForFragment(form, LastStepFormFragment.class);
        TextView size = recommend(form);
        // 6 ft 1 in and 203 lb need XL
        assertEquals("XL", size.getText().toString());
    }

    @Test
    public void clothesFlowWithDetailedMeasuresShowsTheRecommendedSizeOnTheButton() {
        FormActivity form = openForm("1004", "AnonymousUser");
        waitForFragment(form, MainFormFragment.class);
        click(form, R.id.tv_your_measures);
        waitForFragment(form, YourMeasuresFormFragment.class);

        setText(form, R.id.ti_et_height_measures_metric, "166");
        setText(form, R.id.ti_et_chest_measures_metric, "85");
        setText(form, R.id.ti_et_waist_measures_metric, "71");
        click(form, R.id.btn_measures_continue);
        waitForFragment(form, LastStepFormFragment.class);
        TextView size = recommend(form);
        // the 85 cm chest and the 71 cm waist fit XS; the hips the form sends unasked (100 cm, M) is left out
        assertEquals("XS", size.getText().toString());

        click(form, R.id.btnRecommendFinish);
        assertEquals("XS", button.getText().toString());
    }

    @Test
    public void shoesFlowFromFootLengthShowsTheRecommendedSizeOnTheButton() {
        FormActivity form = openForm("1008", "AnonymousUser");
        waitForFragment(form, ShoesFormFragment.class);

        // "I know my foot length": the default male foot (26.5 cm) is preselected
        click(form, R.id.tv_to_basic_measures);
        waitForFragment(form, ShoesMeasuresFragment.class);
        // Continuing with no change sends the preselected foot length.
        click(form, R.id.btn_main_continue);
        waitForFragment(form, ShoesImageSelectorFragment.class);
        TextView size = recommend(form);
        // (26.5 cm + 1.5) * 1.5 = EU 42
        assertEquals("42", size.getText().toString());

        click(form, R.id.btnRecommendFinish);
        assertEquals("42", button.getText().toString()); // as the clothes sizes: the library prefixes only ids that say SHOES
    }

    @Test
    public void shoesFlowFromABrandSizeAppliesTheBrandOffset() {
        FormActivity form = openForm("1008", "AnonymousUser");
        waitForFragment(form, ShoesFormFragment.class);
        GridView brands = form.findViewById(R.id.gv_shoe_favs);
        waitUntil(() -> brands.getAdapter() != null && brands.getAdapter().getCount() > 0);
        // Trotamundo (second brand for men) runs half a size small
        brands.performItemClick(null, 1, brands.getAdapter().getItemId(1));
        waitForFragment(form, ShoesSizeSelectFragment.class);
        GridView sizes = form.findViewById(R.id.gv_shoe_sizes);
        // EU 39, 40, 41, 42 ... : pick 42
        sizes.performItemClick(null, 3, 3);
        waitForFragment(form, ResultsFragment.class);
        TextView size = form.findViewById(R.id.tvRecommendSizeInfo);
        waitUntil(() -> size.getVisibility() == View.VISIBLE);
        assertEquals("43", size.getText().toString());
    }

    @Test
    public void shoesFormKeepsTheSearchedBrandsWhenComingBack() {
        FormActivity form = openForm("1008", "AnonymousUser");
        waitForFragment(form, ShoesFormFragment.class);
        setText(form, R.id.etSearch, "Trot");
        // The looper clock is advanced by 300 ms so that the delayed search runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the search waits for typing to pause
        GridView brands = form.findViewById(R.id.gv_shoe_favs);
        waitUntil(() -> brands.getAdapter().getCount() == 1);
        brands.performItemClick(null, 0, brands.getAdapter().getItemId(0));
        waitForFragment(form, ShoesSizeSelectFragment.class);
        click(form, R.id.btn_go_back_sizes);
        waitForFragment(form, ShoesFormFragment.class);
        // Advanced again so that a delayed search after coming back has run before the grid is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        GridView shown = form.findViewById(R.id.gv_shoe_favs);
        // the field shows "Trot" again, and so does the grid: Trotamundo alone
        assertEquals("Trot", ((TextView) form.findViewById(R.id.etSearch)).getText().toString());
        waitUntil(() -> shown.getAdapter().getCount() == 1);
    }

    @Test
    public void resultsShowEachSizeSystemOnceAfterTheAppComesBack() {
        FormActivity form = openForm("1004", "AnonymousUser");
        waitForFragment(form, MainFormFragment.class);
        click(form, R.id.btn_main_continue);
        waitForFragment(form, LastStepFormFragment.class);
        recommend(form);
        RadioGroup systems = form.findViewById(R.id.radioGroup);
        // The count before the lifecycle change is the reference for the one after.
        int shown = systems.getChildCount(); // INT, EU, US and UK
        formController.pause().stop().restart().start().resume(); // the app goes to the background and back
        // A wall-clock second of idling lets any repeated request finish before the counts are
        // compared.
        long until = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > until); // time for an answer to a repeated request
        assertEquals(shown, systems.getChildCount());
        // Only one recommendation is saved, so coming back does not send it again.
        assertEquals(1, backend.savedRecommendations().size());
    }

    @Test
    public void startingAgainAfterAFailedPopupRequestOpensTheForm() {
        Intent intent = formIntent("1004", "AnonymousUser");
        // Port 1 has no server, so the form's first request fails and the error step is shown.
        SizeButtonClient.setDefaultServer("http://127.0.0.1:1"); // the popup request finds no server
        formController = Robolectric.buildActivity(FormActivity.class, intent).setup();
        waitForFragment(formController.get(), ErrorFragment.class);
        SizeButtonClient.setDefaultServer("http://127.0.0.1:" + backend.port());
        // With the server restored, the start button retries and the form goes to its main step.
        click(formController.get(), R.id.btnRecommendStart);
        waitUntil(() -> current(formController.get()) instanceof MainFormFragment);
    }

    @Test
    public void theButtonShowsAgainForAProductWithAChart() {
        EvmerexButtonConfiguration config = new EvmerexButtonConfiguration();
        config.setProductId("NO_CHART");
        button.initialize(config);
        // A product with no chart hides the button once the advisor answers.
        waitUntil(() -> button.getVisibility() == View.GONE);
        config.setProductId("1004");
        button.initialize(config);
        // Initializing again with a product that has a chart shows it again.
        waitUntil(() -> button.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theButtonStaysHiddenOnceTheAdvisorSaysNo() {
        EvmerexButtonConfiguration config = new EvmerexButtonConfiguration();
        config.setProductId("NO_CHART");
        button.initialize(config);
        waitUntil(() -> button.getVisibility() == View.GONE);
        button.setVisibility(View.VISIBLE); // as the product page does once a size is shown
        // Once hidden after a "no", a later setVisibility(VISIBLE) leaves the button gone.
        assertEquals(View.GONE, button.getVisibility());
    }

    // ---------------------------------------------------------------------------- helpers

    private FormActivity openForm(String productId, String user) {
        formController = Robolectric.buildActivity(FormActivity.class, formIntent(productId, user)).setup();
        return formController.get();
    }

    /** Shows the button for the product and taps it; the form's intent. */
    private Intent formIntent(String productId, String user) {
        EvmerexButtonConfiguration config = new EvmerexButtonConfiguration();
        config.setProductId(productId);
        config.setUser(user);
        button.initialize(config);
        // Waits until the cached value read by backendSessionPending is set, meaning the button's
        // first exchange with the backend is done.
        waitUntil(() -> !backendSessionPending());
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        // Tapping the button starts the form from the product page; that intent is returned so the
        // form can be built from it.
        Intent intent = shadowOf(productPage).getNextStartedActivity();
        assertEquals(FormActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private boolean backendSessionPending() {
        String sk = com.evmerex.sizebutton.cache.SizeCache.Companion.getInstance(productPage).getCacheSK();
        // Both null and empty count as not yet received.
        return sk == null || sk.isEmpty();
    }

    /** Asks for the recommendation and waits until the results show the size. */
    private static TextView recommend(FormActivity form) {
        click(form, R.id.btn_recommend_me);
        // The size text is filled and shown after the results step is in place, so visibility is
        // awaited on top of the fragment.
        waitForFragment(form, ResultsFragment.class);
        TextView size = form.findViewById(R.id.tvRecommendSizeInfo);
        waitUntil(() -> size.getVisibility() == View.VISIBLE);
        return size;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T waitForFragment(FormActivity form, Class<T> type) {
        // The fragment must be of the type and have a view, so fields can be looked up in it right
        // after.
        waitUntil(() -> type.isInstance(current(form)) && current(form).getView() != null);
        return (T) current(form);
    }

    private static Fragment current(FormActivity form) {
        return form.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void setText(Activity activity, int id, String value) {
        TextView input = activity.findViewById(id);
        // Focus is given, then taken away, so that checks tied to losing focus run on the new
        // text.
        input.requestFocus();
        input.setText(value);
        input.clearFocus();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick returns false when the view has no click listener, so the assertion fails
        // on a tap that would do nothing.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds (the advisor answers on another thread). */
    static void waitUntil(BooleanSupplier condition) {
        // Each wait has 10 seconds; the condition is checked after every idle pass, so it is
        // checked at least once even if time has run out.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // The short sleep lets the thread answering requests move on between idle passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Interruption fails the test instead of being ignored.
                throw new AssertionError(e);
            }
        }
    }
}
