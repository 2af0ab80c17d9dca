package com.cyvabex.th.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.BackendTest;
import com.cyvabex.th.Landing.LandingActivity;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.Main.ui.comprar.ComprarFragment;
import com.cyvabex.th.Main.ui.comprar.SubcategoryComprarFragment;
import com.cyvabex.th.Main.ui.search.SearchResultFragment;
import com.cyvabex.th.R;
import com.cyvabex.th.Splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Comprar and search: categories, text search, barcode, results, filters, quick add. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends BackendTest {

    /** Splash, then the landing screen's guest entry, then the shell on the given tab. */
    static NavigationActivity startAsGuestOn(int tab) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, nextStarted(splash)).setup().get();
        landing.findViewById(R.id.button_invited).performClick();
        NavigationActivity nav = Robolectric.buildActivity(NavigationActivity.class, nextStarted(landing)).setup().get();
        nav.findViewById(tab).performClick();
        return nav;
    }

    /** The fragment the shell shows once it is of the given type. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(NavigationActivity nav, Class<T> type) {
        Fragment[] f = new Fragment[1];
        waitFor(() -> type.isInstance(f[0] = nav.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments().get(0)) && f[0].isResumed());
        return (T) f[0];
    }

    /** The row at a position of a list, scrolled to and laid out. */
    static View row(RecyclerView list, int position) {
        waitFor(() -> list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The results screen once its count shows, e.g. "3 de 3". */
    static String count(SearchResultFragment results) {
        TextView count = results.getView().findViewById(R.id.number_item);
        waitFor(() -> count.getText().toString().contains(" de ") || count.getText().toString().equals("0"));
        return count.getText().toString();
    }

    @Test
    public void categoryCarouselOpensTheResultsOfTheCategory() {
        NavigationActivity nav = startAsGuestOn(R.id.navigation_comprar);
        ComprarFragment comprar = shown(nav, ComprarFragment.class);
        View mujer = row(comprar.getView().findViewById(R.id.list), 0);
        assertEquals("Comprar Mujer", ((TextView) mujer.findViewById(R.id.button)).getText().toString());
        mujer.findViewById(R.id.button).performClick();
        assertEquals("2 de 3", count(shown(nav, SearchResultFragment.class))); // the bag without stock is left out
    }

    @Test
    public void categoryGroupWithOneChildGoesStraightToItsResults() {
        NavigationActivity nav = startAsGuestOn(R.id.navigation_comprar);
        ComprarFragment comprar = shown(nav, ComprarFragment.class);
        ExpandableListView groups = row(comprar.getView().findViewById(R.id.list), 1).findViewById(R.id.listGS);
        // Hombre: Ropa has two children and expands in place; Accesorios has one and searches it
        assertTrue(groups.performItemClick(null, 0, 0));
        assertTrue(groups.isGroupExpanded(0));
        assertTrue(shown(nav, ComprarFragment.class) == comprar);
        groups.performItemClick(null, groups.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1)), 1);
        SearchResultFragment results = shown(nav, SearchResultFragment.class);
        assertEquals("0", count(results));
        assertEquals("No se encontraron resultados a tu búsqueda", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void subcategoryGridOpensTheResultsOfTheSubcategory() {
        NavigationActivity nav = startAsGuestOn(R.id.navigation_comprar);
        ComprarFragment comprar = shown(nav, ComprarFragment.class);
        RecyclerView names = row(comprar.getView().findViewById(R.id.list), 0).findViewById(R.id.list);
        row(names, 1).performClick(); // Bolsas has no sub-categories
        assertEquals("No tiene subcategorias", ShadowToast.getTextOfLatestToast());
        row(names, 0).performClick(); // Ropa
        SubcategoryComprarFragment grid = shown(nav, SubcategoryComprarFragment.class);
        View jeans = row(grid.getView().findViewById(R.id.list), 1);
        assertEquals("Jeans", ((TextView) jeans.findViewById(R.id.text)).getText().toString());
        jeans.performClick();
        SearchResultFragment results = shown(nav, SearchResultFragment.class);
        assertEquals("1 de 1", count(results));
        assertEquals("Mujer/Ropa/Jeans", ((TextView) results.getView().findViewById(R.id.product_path)).getText().toString());
    }
}
