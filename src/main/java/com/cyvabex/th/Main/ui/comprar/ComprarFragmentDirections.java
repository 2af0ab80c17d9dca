/*
 * Navigation actions out of the shopping-categories screen, each returned as an
 * ActionOnlyNavDirections that wraps one action id and carries no arguments.
 */
package com.cyvabex.th.Main.ui.comprar;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyvabex.th.R;

public class ComprarFragmentDirections {
  /**
   * Private so the class is used only through its static factory methods.
   */
  private ComprarFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationComprarToStoresFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_comprar_to_storesFragment);
  }

  @NonNull
  public static NavDirections actionNavigationComprarToSearchFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_comprar_to_searchFragment);
  }

  @NonNull
  public static NavDirections actionNavigationComprarToSearchResultFragment() {
    // Carries no Bundle; ComprarFragment navigates to this same action id directly when it needs
    // to pass arguments.
    return new ActionOnlyNavDirections(R.id.action_navigation_comprar_to_searchResultFragment);
  }

  @NonNull
  public static NavDirections actionNavigationComprarToComprarHeaderFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_comprar_to_comprarHeaderFragment);
  }

  @NonNull
  public static NavDirections actionNavigationComprarSelf() {
    return new ActionOnlyNavDirections(R.id.action_navigation_comprar_self);
  }

  @NonNull
  public static NavDirections actionNavigationComprarToSubcategoryComprarFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_comprar_to_subcategoryComprarFragment);
  }
}
