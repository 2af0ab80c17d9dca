package com.cyvabex.th.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pair;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.BackendTest;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.Main.ui.perfil.PerfilFragment;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Authentication.RequestAuthenticateWithCredentials;
import com.cyvabex.th.Services.API.Models.Authentication.ResponseSignUp;
import com.cyvabex.th.Services.Controller;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;


/** A signed-in user's shell and the screen on top of its navigation host. */
public abstract class SignedInTest extends BackendTest {

    protected NavigationActivity navigation;

    /** A signed-in user's shell, on the Perfil tab. */
    protected void signIn(String email, String password) throws Exception {
        storeSession(email, password);
        navigation = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        navigation.findViewById(R.id.navigation_perfil).performClick();
        waitFor(() -> current() instanceof PerfilFragment);
    }

    /** A user's session stored as the app keeps it, read by a new process. */
    protected void storeSession(String email, String password) throws Exception {
        ResponseSignUp session = Controller.getInstance(RuntimeEnvironment.getApplication()).mainAPI.authenticateWithCredentials("v1", "guess", "vtex",
                new RequestAuthenticateWithCredentials(email, password, false)).execute().body();
        GeneralManager.saveObjectToSharedPreference(RuntimeEnvironment.getApplication(), "authenticationInfo", session);
        GeneralManager.saveObjectToSharedPreference(RuntimeEnvironment.getApplication(), "userObject", session.getData().getUser());
        dropProcessState();
        GeneralManager.getInstance(RuntimeEnvironment.getApplication());
        Controller.getInstance(RuntimeEnvironment.getApplication());
    }

    protected Fragment current() {
        Fragment host = navigation.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        List<Fragment> shown = host.getChildFragmentManager().getFragments();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    protected int destination() {
        return navigation.navController.getCurrentDestination().getId();
    }

    protected void waitForDestination(int id) {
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
        waitFor(() -> field.getAdapter() != null && field.getAdapter().getCount() > 0);
        for (int i = 0; i < field.getAdapter().getCount(); i++) {
            if (value.equals(String.valueOf(field.getAdapter().getItem(i)))) {
                field.getOnItemClickListener().onItemClick(null, null, i, i);
                return;
            }
        }
        throw new AssertionError(value + " not offered");
    }
}
