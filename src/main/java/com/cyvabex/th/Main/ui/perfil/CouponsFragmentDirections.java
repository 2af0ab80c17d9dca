/*
 * Holds the navigation directions for CouponsFragment. Its single factory returns an action-only
 * NavDirections for the coupon-detail action, which carries no arguments.
 */
package com.cyvabex.th.Main.ui.perfil;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyvabex.th.R;

public class CouponsFragmentDirections {
  private CouponsFragmentDirections() {
  }

  public static NavDirections actionCouponsFragmentToDetailCouponFragment() {
    return new ActionOnlyNavDirections(R.id.action_couponsFragment_to_detailCouponFragment);
  }
}
