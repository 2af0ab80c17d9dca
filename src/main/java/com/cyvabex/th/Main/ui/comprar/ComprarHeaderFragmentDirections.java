/*
 * Builds the argument-free NavDirections for the action from the category header screen to search
 * results; any query must be passed in a separate Bundle.
 */
package com.cyvabex.th.Main.ui.comprar;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyvabex.th.R;

public class ComprarHeaderFragmentDirections {
  private ComprarHeaderFragmentDirections() {
  }

  public static NavDirections actionComprarHeaderFragmentToSearchResultFragment() {
    return new ActionOnlyNavDirections(R.id.action_comprarHeaderFragment_to_searchResultFragment);
  }
}
