/*
 * Handles every click on a search results screen, with one listener type serving several buttons
 * through the action code given at construction. Actions 0 to 2 pick a filter: they highlight the
 * chosen button, reset the other two, set the extra query text, rewind paging to the first page
 * and reload products from the fragment. Action 3 goes back, action 4 opens the sort dialog, and
 * any other code flips the product grid between four and two columns. All state read or written
 * belongs to the fragment, so each listener must be built with the fragment whose views it
 * changes.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cyvabex.app.Main.ui.search.SearchResultFragment;
import com.cyvabex.app.Main.ui.search.SortByDialogFragment;
import com.cyvabex.gs.R;

public final class SearchFilterClickListener implements View.OnClickListener {
    public final int action;
    public final SearchResultFragment fragment;

    public SearchFilterClickListener(SearchResultFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Each filter case below sets hasExtraParams and extraParams together; only the query text
        // differs, so a new filter needs both fields and its own button highlight.
        switch (action) {
            case 0:
                fragment.hasExtraParams = true;
                fragment.womenFilterButton.setBackground(fragment.getResources().getDrawable(R.drawable.profile_btn_bg, null));
                fragment.womenFilterButton.setTextColor(fragment.getResources().getColor(R.color.genderText));
                fragment.menFilterButton.setBackground(fragment.getResources().getDrawable(R.drawable.button_ck_darkmode_gender, null));
                fragment.kidsFilterButton.setBackground(fragment.getResources().getDrawable(R.drawable.button_ck_darkmode_gender, null));
                fragment.kidsFilterButton.setTextColor(fragment.getResources().getColor(R.color.colorPrimaryDark));
                fragment.menFilterButton.setTextColor(fragment.getResources().getColor(R.color.colorPrimaryDark));
                // Replaces, not appends, any previous filter, so picking a second filter drops the
                // first.
                fragment.extraParams = "&fq=specificationFilter_21:Mujer";
                // Paging restarts at offset 0 with the limit set to one page size, for example a
                // page size of 20 gives offset 0 and limit 20, so results do not continue from the
                // old filter's position.
                fragment.pageOffset = 0;
                fragment.pageLimit = fragment.pageSize;
                // The adapter is told to refresh before the reload is requested.
                fragment.productAdapter.notifyDataSetChanged();
                fragment.reloadProducts();
                break;
            case 1:
                fragment.hasExtraParams = true;
                fragment.menFilterButton.setBackground(fragment.getResources().getDrawable(R.drawable.profile_btn_bg, null));
                fragment.menFilterButton.setTextColor(fragment.getResources().getColor(R.color.genderText));
                fragment.womenFilterButton.setBackground(fragment.getResources().getDrawable(R.drawable.button_ck_darkmode_gender, null));
                fragment.kidsFilterButton.setBackground(fragment.getResources().getDrawable(R.drawable.button_ck_darkmode_gender, null));
                fragment.womenFilterButton.setTextColor(fragment.getResources().getColor(R.color.colorPrimaryDark));
                fragment.kidsFilterButton.setTextColor(fragment.getResources().getColor(R.color.colorPrimaryDark));
                fragment.extraParams = "&fq=specificationFilter_21:Hombre";
                fragment.pageOffset = 0;
                fragment.pageLimit = fragment.pageSize;
                fragment.productAdapter.notifyDataSetChanged();
                fragment.reloadProducts();
                break;
            case 2:
                fragment.hasExtraParams = true;
                fragment.kidsFilterButton.setBackground(fragment.getResources().getDrawable(R.drawable.profile_btn_bg, null));
                fragment.kidsFilterButton.setTextColor(fragment.getResources().getColor(R.color.genderText));
                fragment.womenFilterButton.setBackground(fragment.getResources().getDrawable(R.drawable.button_ck_darkmode_gender, null));
                fragment.menFilterButton.setBackground(fragment.getResources().getDrawable(R.drawable.button_ck_darkmode_gender, null));
                fragment.womenFilterButton.setTextColor(fragment.getResources().getColor(R.color.colorPrimaryDark));
                fragment.menFilterButton.setTextColor(fragment.getResources().getColor(R.color.colorPrimaryDark));
                fragment.extraParams = "&ft=KIDS";
                fragment.pageOffset = 0;
                fragment.pageLimit = fragment.pageSize;
                fragment.productAdapter.notifyDataSetChanged();
                fragment.reloadProducts();
                break;
            case 3:
                fragment.getActivity().onBackPressed();
                break;
            case 4: {
                // The current order is passed to the dialog under the key sort, so the dialog can
                // show the active choice.
                String order = fragment.currentOrder;
                SortByDialogFragment dialogFragment = new SortByDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("sort", order);
                dialogFragment.setArguments(bundle);
                // The dialog is shown on the parent fragment manager with the tag SortDialog.
                dialogFragment.show(fragment.getParentFragmentManager(), "SortDialog");
                break;
            }
            default:
                // The flag is flipped first, so the branch below shows the new layout: a false
                // flag becomes four columns, a true flag becomes two.
                fragment.fourColumnGrid = !fragment.fourColumnGrid;
                if (fragment.fourColumnGrid) {
                    fragment.gridLayoutManager.setSpanCount(4);
                    // The adapter's grid mode is kept equal to the span count so items are bound
                    // for the same column count the layout uses.
                    fragment.productAdapter.gridMode = 4;
                    fragment.productAdapter.notifyDataSetChanged();
                    fragment.columnsButton.setImageResource(R.drawable.ic_four_item);
                    // Posting to the product list runs the fragment runnable after pending layout
                    // work on that view, not during this click.
                    fragment.productList.post(new FragmentRunnable(fragment, 1));
                } else {
                    fragment.gridLayoutManager.setSpanCount(2);
                    fragment.productAdapter.gridMode = 2;
                    fragment.productAdapter.notifyDataSetChanged();
                    fragment.columnsButton.setImageResource(R.drawable.ic_two_item);
                }
                break;
        }
    }
}
