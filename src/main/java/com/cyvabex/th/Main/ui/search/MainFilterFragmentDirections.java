/*
 * Builds the argument-free navigation action from the main filter list to the filter screen.
 */
package com.cyvabex.th.Main.ui.search;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyvabex.th.R;

public class MainFilterFragmentDirections {
  private MainFilterFragmentDirections() {
  }

  public static NavDirections actionMainFilterFragmentToFilterFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFilterFragment_to_filterFragment);
  }
}
