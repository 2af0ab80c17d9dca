/*
 * Exposes the navigation action from the orders list to the order detail screen as an
 * argument-free NavDirections object, reachable only through its static factory.
 */
package com.cyvabex.th.Main.ui.perfil.orders;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyvabex.th.R;

public class OrdersFragmentDirections {
  private OrdersFragmentDirections() {
  }

  public static NavDirections actionOrdersFragmentToOrderDetailFragment() {
    return new ActionOnlyNavDirections(R.id.action_ordersFragment_to_orderDetailFragment);
  }
}
