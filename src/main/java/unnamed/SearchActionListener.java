/*
 * Handles a click on the search screen, with the behaviour fixed by the action code given at
 * construction. Code 0 navigates from the dashboard to the stores destination, 1 starts
 * BarCodeActivity for a result, and any other value opens results for the typed query.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cyvabex.app.Main.ui.search.BarCodeActivity;
import com.cyvabex.app.Main.ui.search.SearchFragment;
import com.cyvabex.app.MyApplication;
import com.cyvabex.gs.R;

public final class SearchActionListener implements android.view.View.OnClickListener {
    public final int action; // 0 = stores, 1 = barcode, otherwise search
    public final SearchFragment fragment;

    public SearchActionListener(SearchFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick( View view) {
        switch (action) {
            case 0:
                fragment.navActivity.navController.navigate(R.id.action_navigation_dashboard_to_storesFragment, null, null);
                break;
            case 1:
                Intent intent = new Intent(fragment.getActivity(), BarCodeActivity.class);
                // The fragment gets the scan result back under request code 10101, so its result
                // handling has to use the same number.
                fragment.startActivityForResult(intent, 10101);
                break;
            default:
                // Only the typed text varies between searches; tracking runs only when
                // MyApplication.analyticsEnabled is set, and reads the input text again.
                fragment.openSearchResults(fragment.searchInput.getText().toString(), "", "", "");
                if (MyApplication.analyticsEnabled) {
                    ServiceLocator.getPredictApi().trackSearch(fragment.searchInput.getText().toString());
                }
                break;
        }
    }
}
