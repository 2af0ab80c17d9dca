/*
 * Static factories for the argument-free navigation actions from the search result destination to
 * the configuration and stores screens, each wrapping only an action id.
 */
package com.cyvabex.th.Main.ui.search;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyvabex.th.R;

public class SearchResultFragmentDirections {
  private SearchResultFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSearchResultFragmentToConfigFragment() {
    return new ActionOnlyNavDirections(R.id.action_searchResultFragment_to_configFragment);
  }

  @NonNull
  public static NavDirections actionSearchResultFragmentToStoresFragment() {
    return new ActionOnlyNavDirections(R.id.action_searchResultFragment_to_storesFragment);
  }
}
