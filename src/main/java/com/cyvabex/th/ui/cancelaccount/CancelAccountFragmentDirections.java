/*
 * Navigation directions for the cancel-account screen: one action, taking no arguments, that leads
 * to the thanks screen.
 */
package com.cyvabex.th.ui.cancelaccount;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyvabex.th.R;

public class CancelAccountFragmentDirections {
  private CancelAccountFragmentDirections() {
  }

  public static NavDirections actionCancelAccountFragmentToThanksFragment() {
    return new ActionOnlyNavDirections(R.id.action_cancelAccountFragment_to_thanksFragment);
  }
}
