package com.cyvabex.th.perfil;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.BackendTest;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.Main.ui.perfil.PerfilFragment;
import com.cyvabex.th.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** The shell with a stored session on its Perfil tab, and taps on the profile menu. */
public abstract class PerfilScreens extends BackendTest {

    /** The shell with a stored session of the given account, on the Perfil tab. */
    NavigationActivity perfilTab(String email, String password) throws Exception {
        if (email != null) {
            storeSession(email, password);
            newProcess(); // a new process reads the stored user
        }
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
        RecyclerView rv = laidOut(navigation.findViewById(list));
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (((TextView) row.findViewById(R.id.text)).getText().toString().equals(title)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Taps the entry with this text in the drop-down list that the field shows. */
    static void tapEntry(AutoCompleteTextView field, String entry) {
        waitFor(field::isPopupShowing);
        ListView list = ((ListPopupWindow) ReflectionHelpers.getField(field, "mPopup")).getListView();
        ListAdapter shown = field.getAdapter();
        for (int i = 0; i < shown.getCount(); i++) {
            if (entry.equals(shown.getItem(i))) {
                list.performItemClick(shown.getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    /** The fragment on screen once it is of this type. */
    static <T extends Fragment> T shown(NavigationActivity navigation, Class<T> type) {
        waitFor(() -> type.isInstance(current(navigation)));
        return type.cast(current(navigation));
    }
}
