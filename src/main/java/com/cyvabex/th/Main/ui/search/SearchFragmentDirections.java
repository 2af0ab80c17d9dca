/*
 * Static factories for the navigation actions that leave the dashboard search destination. Each
 * returns an ActionOnlyNavDirections with only the action id and no arguments, unlike
 * SearchFragment.search, which navigates with an id plus a Bundle.
 */
package com.cyvabex.th.Main.ui.search;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyvabex.th.R;

public class SearchFragmentDirections {
  /**
   * Private constructor, because the class only offers static factories.
   */
  private SearchFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationDashboardToStoresFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_dashboard_to_storesFragment);
  }

  @NonNull
  public static NavDirections actionNavigationDashboardToConfigFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_dashboard_to_ConfigFragment);
  }

  @NonNull
  public static NavDirections actionNavigationDashboardToSearchResultFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_dashboard_to_searchResultFragment);
  }
}
