package com.cyvabex.th.perfil;

import android.view.View;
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
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The shell with a stored session on its Perfil tab, and taps on the profile menu. */
public abstract class PerfilScreens extends BackendTest {

    /** The shell with a stored session of the given account, on the Perfil tab. */
    NavigationActivity perfilTab(String email, String password) throws Exception {
        if (email != null) {
            ResponseSignUp session = Controller.getInstance().mainAPI.authenticateWithCredentials("v1", "guess", "vtex",
                    new RequestAuthenticateWithCredentials(email, password, false)).execute().body();
            GeneralManager.saveObjectToSharedPreference(RuntimeEnvironment.getApplication(), "authenticationInfo", session);
            GeneralManager.saveObjectToSharedPreference(RuntimeEnvironment.getApplication(), "userObject", session.getData().getUser());
            dropProcessState(); // a new process reads the stored user
        }
        GeneralManager.getInstance(RuntimeEnvironment.getApplication());
        Controller.getInstance(RuntimeEnvironment.getApplication());
        NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        ((BottomNavigationView) navigation.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_perfil);
        waitFor(() -> current(navigation) instanceof PerfilFragment);
        return navigation;
    }

    static Fragment current(NavigationActivity navigation) {
        return navigation.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps the menu row with this title in one of the hub's lists. */
    static void tapRow(NavigationActivity navigation, int list, String title) {
        RecyclerView rv = navigation.findViewById(list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (((TextView) row.findViewById(R.id.text)).getText().toString().equals(title)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** The fragment on screen once it is of this type. */
    static <T extends Fragment> T shown(NavigationActivity navigation, Class<T> type) {
        waitFor(() -> type.isInstance(current(navigation)));
        return type.cast(current(navigation));
    }
}
