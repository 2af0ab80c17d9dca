/*
 * Builds argument-free NavDirections for the two actions that leave the subcategory screen: to
 * search results and to the category header screen. Data such as the search query must be passed
 * in a separate Bundle.
 */
package com.cyvabex.th.Main.ui.comprar;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyvabex.th.R;

public class SubcategoryComprarFragmentDirections {
  private SubcategoryComprarFragmentDirections() {
  }

  public static NavDirections actionSubcategoryComprarFragmentToSearchResultFragment() {
    return new ActionOnlyNavDirections(R.id.action_subcategoryComprarFragment_to_searchResultFragment);
  }

  public static NavDirections actionSubcategoryComprarFragment3ToComprarHeaderFragment() {
    return new ActionOnlyNavDirections(R.id.action_subcategoryComprarFragment3_to_comprarHeaderFragment);
  }
}
