/*
 * Opens the configuration screen from search results: on click it navigates the host activity's
 * navController along the result-to-config action, reached through the fragment's
 * navigationActivity field.
 */
package com.cyvabex.th.Main.ui.search;

import android.view.View;

import com.cyvabex.th.R;

class ConfigButtonClickListener implements View.OnClickListener {
    final SearchResultFragment searchResultFragment;

    ConfigButtonClickListener(SearchResultFragment searchResultFragment) {
        this.searchResultFragment = searchResultFragment;
    }

    @Override
    public void onClick(View view) {
        searchResultFragment.navigationActivity.navController.navigate(R.id.action_searchResultFragment_to_configFragment);
    }
}
