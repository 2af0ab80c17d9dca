/*
 * Builds the argument-less navigation actions that lead from the order detail screen to the HTML
 * text screen or to the contact screen.
 */
package com.cyvabex.th.Main.ui.perfil.orders;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyvabex.th.R;

public class OrderDetailFragmentDirections {
  /**
   * The private constructor leaves only the static factories as a way in.
   */
  private OrderDetailFragmentDirections() {
  }

  public static NavDirections actionOrderDetailFragmentToHtmlTextFragment() {
    return new ActionOnlyNavDirections(R.id.action_orderDetailFragment_to_htmlTextFragment);
  }

  public static NavDirections actionOrderDetailFragmentToContactFragment() {
    return new ActionOnlyNavDirections(R.id.action_orderDetailFragment_to_contactFragment);
  }
}
