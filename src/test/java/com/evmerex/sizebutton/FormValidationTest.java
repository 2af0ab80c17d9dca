/*
 * Checks the size form's input rules: FormActivity for product 1004 is built against a local
 * size-advisor backend, and invalid heights, weights and ages keep the user on the same step, with
 * the allowed range written as the field's error. setUp points the client at the backend and
 * clears the shared profile before each test. The helpers drive fields as a user would, focusing,
 * typing and then leaving, and they idle the main looper so that validation runs. waitUntil comes
 * from SizeButtonJobTest and lets the backend's answers arrive.
 */
package com.evmerex.sizebutton;

import static com.evmerex.sizebutton.SizeButtonJobTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;
import backend.SizeAdvisorBackend;
import com.evmerex.sizebutton.constants.KeysKt;
import com.evmerex.sizebutton.model.SharedSexProfile;
import com.evmerex.sizebutton.ui.FormActivity;
import com.evmerex.sizebutton.ui.fragments.LastStepFormFragment;
import com.evmerex.sizebutton.ui.fragments.MainFormFragment;
import com.google.android.material.textfield.TextInputLayout;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.SizeButtonClient;

/** The size form's input rules: ranges from the advisor's limits, in metric and imperial units. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FormValidationTest {

    private SizeAdvisorBackend backend;
    private FormActivity form;

    @Before
    public void setUp() throws Exception {
        // The client is pointed at the port the backend reports, so each test talks to its own
        // instance.
        backend = SizeAdvisorBackend.start(0);
        SizeButtonClient.setDefaultServer("http://127.0.0.1:" + backend.port());
        // The profile is a singleton that lives across tests, so values from one test would
        // otherwise carry into the next.
        SharedSexProfile.INSTANCE.clearValues();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FormActivity.class)
                .putExtra(KeysKt.PRODUCT_DATA_KEY, "1004");
        form = Robolectric.buildActivity(FormActivity.class, intent).setup().get();
        // The form is ready only once the main step is shown and has a view to find fields in.
        waitUntil(() -> current() instanceof MainFormFragment && current().getView() != null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void imperialHeightWithinTheLimitsIsAccepted() {
        toImperial();
        setText(R.id.ti_et_feet_main, "5");
        setText(R.id.ti_et_inches_main, "10");
        click(R.id.btn_main_continue);
        waitUntil(() -> current() instanceof LastStepFormFragment);
    }

    @Test
    public void imperialHeightAboveTheLimitIsRejectedWithTheRange() {
        toImperial();
        setText(R.id.ti_et_feet_main, "8");
        setText(R.id.ti_et_inches_main, "0");
        click(R.id.btn_main_continue);
        assertTrue(current() instanceof MainFormFragment);
        // 8 ft 0 in is above the 7 ft 2 in upper limit, so the error gives the range in feet and
        // inches and the step does not change.
        assertEquals("1 ft. 8 in. - 7 ft. 2 in.", error(R.id.til_feet_main));
    }

    @Test
    public void metricWeightOutsideTheLimitsIsRejectedWithTheRange() {
        setText(R.id.ti_et_weight_metric, "500");
        click(R.id.btn_main_continue);
        assertTrue(current() instanceof MainFormFragment);
        // 500 is above the metric weight limit of 200, so the whole range is shown.
        assertEquals("3 - 200", error(R.id.til_weight_metric));
    }

    @Test
    public void lastStepNeedsAnAgeWithinTheLimits() {
        click(R.id.btn_main_continue);
        waitUntil(() -> current() instanceof LastStepFormFragment && current().getView() != null);
        // Leaving the field empty raises the range error as soon as focus is lost, before any
        // button is pressed.
        setText(R.id.ti_et_age, "");
        assertEquals("1 - 99", error(R.id.til_age));
        click(R.id.btn_recommend_me);
        assertTrue(current() instanceof LastStepFormFragment);
        setText(R.id.ti_et_age, "40");
        // A valid age clears the error, which error reads as "".
        assertEquals("", error(R.id.til_age));
    }

    private Fragment current() {
        return form.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private String error(int layoutId) {
        CharSequence e = ((TextInputLayout) form.findViewById(layoutId)).getError();
        // A field with no error reads as "", so an empty string means valid.
        return e == null ? "" : e.toString();
    }

    private void setText(int id, String value) {
        TextView input = form.findViewById(id);
        // Focus is given and then taken away so that validation tied to losing focus runs for the
        // new text.
        input.requestFocus();
        input.setText(value);
        input.clearFocus();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void toImperial() {
        // the cm/in toggle has no click listener, only a checked-change one
        form.findViewById(R.id.toggle_cm_in).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        assertTrue(form.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
