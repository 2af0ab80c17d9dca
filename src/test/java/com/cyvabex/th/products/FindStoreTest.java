package com.cyvabex.th.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.BackendTest;
import com.cyvabex.th.Products.ProductDetailActivity;
import com.cyvabex.th.Products.findStore.FindStoreFragment;
import com.cyvabex.th.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Find the product in a store: size, then state, then the stores with their stock. */
@RunWith(RobolectricTestRunner.class)
public class FindStoreTest extends BackendTest {

    /** Taps the row of the list whose text (anywhere in the row) equals the given text. */
    private static void tapRow(RecyclerView list, String text) {
        waitFor(() -> laidOut(list).getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (hasText(row, text)) {
                View body = row.findViewById(R.id.body);
                (body != null ? body : row).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView) return ((TextView) v).getText().toString().trim().equals(text);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Opens the dialog of product 1001 and picks size M and Ciudad de México, whose two stores show. */
    private static View storesOfMexicoCityForSizeM() {
        ProductDetailActivity pdp = ProductDetailTest.openProduct("1001");
        pdp.findViewById(R.id.btnDisponibilidadTienda).performClick();
        waitFor(() -> pdp.getSupportFragmentManager().findFragmentByTag("FindStoreFragment") != null);
        FindStoreFragment dialog = (FindStoreFragment) pdp.getSupportFragmentManager().findFragmentByTag("FindStoreFragment");
        waitFor(() -> dialog.getView() != null);
        View root = dialog.getView();

        tapRow(root.findViewById(R.id.rvSizes), "M");
        tapRow(root.findViewById(R.id.rvState), "Ciudad de México");
        RecyclerView stores = root.findViewById(R.id.rvStores);
        waitFor(() -> root.findViewById(R.id.clStores).getVisibility() == View.VISIBLE && stores.getAdapter().getItemCount() == 2);
        return root;
    }

    @Test
    public void findTheChosenSizeInTheStoresOfAStateAndToggleTheStoresWithStock() {
        View root = storesOfMexicoCityForSizeM();
        RecyclerView stores = root.findViewById(R.id.rvStores);
        waitFor(() -> hasText(laidOut(stores), "Piezas: 1")); // each store's stock answer has arrived

        // GS01 has one M, GS02 none: "with stock" keeps GS01 only, the toggle back shows both
        root.findViewById(R.id.btnModoListStores).performClick();
        assertEquals(1, stores.getAdapter().getItemCount());
        root.findViewById(R.id.btnModoListStores).performClick();
        assertEquals(2, stores.getAdapter().getItemCount());
    }

    @Test
    public void anotherStatePickedWithTheStockFilterOnListsOnlyThatStatesStores() {
        View root = storesOfMexicoCityForSizeM();
        RecyclerView stores = root.findViewById(R.id.rvStores);
        root.findViewById(R.id.btnModoListStores).performClick();

        // with the filter on, back to the states and on to Jalisco: its one store, GS03, which has no M
        root.findViewById(R.id.icBack).performClick();
        tapRow(root.findViewById(R.id.rvState), "Jalisco");
        waitFor(() -> root.findViewById(R.id.clStores).getVisibility() == View.VISIBLE && stores.getAdapter().getItemCount() == 1);
        root.findViewById(R.id.btnModoListStores).performClick();
        root.findViewById(R.id.btnModoListStores).performClick();
        assertEquals(1, stores.getAdapter().getItemCount());
        assertTrue(hasText(laidOut(stores), "ALVERA PONIENTE"));
    }
}
