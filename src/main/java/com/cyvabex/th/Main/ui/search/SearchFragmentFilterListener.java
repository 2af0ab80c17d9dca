/*
 * Click handler that resets the fragment's startItem to 0 and opens SearchFilterActivity through
 * BaseActivity.myTools. It passes the fragment's current search string under the key "search".
 */
package com.cyvabex.th.Main.ui.search;

import android.os.Bundle;
import android.view.View;

import com.cyvabex.th.Base.BaseActivity;

class SearchFragmentFilterListener implements View.OnClickListener {

    final SearchFragment searchFragment;
    SearchFragmentFilterListener(SearchFragment searchFragment){
        this.searchFragment = searchFragment;
    }

    @Override
    public void onClick(View v) {
        searchFragment.startItem = 0;
        Bundle bundle = new Bundle();
        bundle.putString("search",searchFragment.search);
        BaseActivity.myTools.activity_to_activity_notFinished_bundle(searchFragment.navigationActivity,SearchFilterActivity.class, bundle);
    }

}
