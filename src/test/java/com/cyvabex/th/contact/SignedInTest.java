/*
 * Base for screen tests: signIn builds a fresh NavigationActivity for a stored session, and every
 * other helper reads views from the fragment on top of its navigation host, so signIn must run
 * first. Helpers act on views directly, through setText, performClick or item-click listeners, and
 * use BackendTest's waitFor to poll until screens settle.
 */
package com.cyvabex.th.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyvabex.th.BackendTest;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.Main.ui.perfil.PerfilFragment;
import com.cyvabex.th.R;
import com.google.android.material.textfield.TextInputLayout;

import org.robolectric.Robolectric;

import java.util.List;


/** A signed-in user's shell and the screen on top of its navigation host. */
public abstract class SignedInTest extends BackendTest {

    /**
     * Set by signIn and null until then, so any helper called earlier throws NullPointerException.
     */
    protected NavigationActivity navigation;

    /** A signed-in user's shell, on the Perfil tab. */
    protected void signIn(String email, String password) throws Exception {
        // storeSession and newProcess both run before the activity is built, so it starts from
        // that state.
        storeSession(email, password);
        newProcess();
        // setup() carries the activity through create, start and resume, so its views exist.
        navigation = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        navigation.findViewById(R.id.navigation_perfil).performClick();
        waitFor(() -> current() instanceof PerfilFragment);
    }

    protected Fragment current() {
        Fragment host = navigation.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        List<Fragment> shown = host.getChildFragmentManager().getFragments();
        // The last child fragment is taken as the shown screen; null while the host has none,
        // which waitForDestination tolerates.
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    protected int destination() {
        return navigation.navController.getCurrentDestination().getId();
    }

    protected void waitForDestination(int id) {
        // The destination id can change before the new fragment has a view, so both are awaited;
        // every view helper dereferences current().getView().
        waitFor(() -> destination() == id && current() != null && current().getView() != null);
    }

    protected String text(int id) {
        return ((TextView) current().getView().findViewById(id)).getText().toString();
    }

    protected void type(int id, String value) {
        ((EditText) current().getView().findViewById(id)).setText(value);
    }

    protected CharSequence error(int layoutId) {
        return ((TextInputLayout) current().getView().findViewById(layoutId)).getError();
    }

    protected void click(int id) {
        current().getView().findViewById(id).performClick();
    }

    protected void pick(int autocompleteId, String value) {
        AutoCompleteTextView field = current().getView().findViewById(autocompleteId);
        // The adapter may be set or filled after the screen opens, so it is polled until it has
        // items.
        waitFor(() -> field.getAdapter() != null && field.getAdapter().getCount() > 0);
        for (int i = 0; i < field.getAdapter().getCount(); i++) {
            // Items are matched by their String.valueOf text, so value must equal the shown label
            // exactly.
            if (value.equals(String.valueOf(field.getAdapter().getItem(i)))) {
                // Calls the listener with the index as both position and id, without opening the
                // dropdown.
                field.getOnItemClickListener().onItemClick(null, null, i, i);
                return;
            }
        }
        // Reached only when no item matches; names the missing value.
        throw new AssertionError(value + " not offered");
    }
}
