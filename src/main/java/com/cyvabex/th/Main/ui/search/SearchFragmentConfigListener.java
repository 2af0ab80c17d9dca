/*
 * Click handler that sends the owning SearchFragment to the configuration screen. It reads the
 * fragment's navigationActivity, which is only set once onCreateView has run.
 */
package com.cyvabex.th.Main.ui.search;

import android.view.View;

import com.cyvabex.th.R;

class SearchFragmentConfigListener implements View.OnClickListener{

    final SearchFragment searchFragment;
    SearchFragmentConfigListener(SearchFragment searchFragment){
        this.searchFragment = searchFragment;
    }

    @Override
    public void onClick(View v) {
        searchFragment.navigationActivity.navController.navigate(R.id.action_navigation_dashboard_to_ConfigFragment);
    }
}
