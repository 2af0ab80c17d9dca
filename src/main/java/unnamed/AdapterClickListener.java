/*
 * Handles a click on one row of an OrderPickupAdapter, with the row position and a mode fixed at
 * construction choosing the action. Mode 0 toggles the clicked StoreEntry, clearing all other
 * entries before selecting it, then refreshes the adapter. Mode 1 forwards either the entry's
 * details or its summary to the adapter's data source. Every other mode forwards the position and
 * the two halves of the details, and only when details exist.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class AdapterClickListener implements View.OnClickListener {
    public final OrderPickupAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                OrderPickupAdapter orderPickupAdapter = this.adapter;
                int index = this.position;
                // The store list must be an ArrayList and position must be a valid index at click
                // time, or the cast or get throws.
                ArrayList list = (ArrayList) orderPickupAdapter.storeList;
                if (((StoreEntry) list.get(index)).isSelected()) {
                    ((StoreEntry) list.get(index)).setSelected(false);
                } else {
                    // Clearing every entry first means the clicked entry ends up as the only
                    // selected one.
                    list.forEach(new ClearSelectionAction());
                    ((StoreEntry) list.get(index)).setSelected(true);
                }
                orderPickupAdapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                OrderPickupAdapter orderPickupAdapter = this.adapter;
                int index = this.position;
                ArrayList list = (ArrayList) orderPickupAdapter.storeList;
                if (((StoreEntry) list.get(index)).hasDetails()) {
                    ((StoreSelectionListener) orderPickupAdapter.dataSource).onDetailsClicked(((StoreEntry) list.get(index)).getDetails());
                } else {
                    ((StoreSelectionListener) orderPickupAdapter.dataSource).onSummaryClicked(((StoreEntry) list.get(index)).getSummary());
                }
                break;
            }
            default: {
                OrderPickupAdapter orderPickupAdapter = this.adapter;
                int index = this.position;
                ArrayList list = (ArrayList) orderPickupAdapter.storeList;
                if (((StoreEntry) list.get(index)).hasDetails()) {
                    ((StoreSelectionListener) orderPickupAdapter.dataSource).onDetailsAction(index, ((StoreEntry) list.get(index)).getDetails().first(), ((StoreEntry) list.get(index)).getDetails().second());
                }
                break;
            }
        }
    }

    public AdapterClickListener(OrderPickupAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    public final int mode;

}
