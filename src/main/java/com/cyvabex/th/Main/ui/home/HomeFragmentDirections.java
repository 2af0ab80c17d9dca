/*
 * Provides argument-free NavDirections for the six actions leaving the home destination. Each
 * factory wraps one action id in an ActionOnlyNavDirections, whose arguments are an empty bundle.
 */
package com.cyvabex.th.Main.ui.home;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyvabex.th.R;

public class HomeFragmentDirections {
  /**
   * Private, so the class is only used through its static factories.
   */
  private HomeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationHomeToSearchResultFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_home_to_searchResultFragment);
  }

  @NonNull
  public static NavDirections actionNavigationHomeToOrdersFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_home_to_ordersFragment);
  }

  @NonNull
  public static NavDirections actionNavigationHomeToHtmlTextFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_home_to_htmlTextFragment);
  }

  @NonNull
  public static NavDirections actionNavigationHomeToContactFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_home_to_contactFragment);
  }

  @NonNull
  public static NavDirections actionNavigationHomeToComprar() {
    return new ActionOnlyNavDirections(R.id.action_navigation_home_to_comprar);
  }

  @NonNull
  public static NavDirections actionNavigationHomeToPerfil() {
    return new ActionOnlyNavDirections(R.id.action_navigation_home_to_perfil);
  }
}
