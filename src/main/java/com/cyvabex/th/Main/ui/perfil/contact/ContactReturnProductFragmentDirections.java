/*
 * Builds the single argument-less navigation action that leads from the product-return screen to
 * the return-product list screen.
 */
package com.cyvabex.th.Main.ui.perfil.contact;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyvabex.th.R;

public class ContactReturnProductFragmentDirections {
  /**
   * The private constructor leaves only the static factory as a way in.
   */
  private ContactReturnProductFragmentDirections() {
  }

  public static NavDirections actionContactReturnProductFragmentToContactReturnProductListFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_contactReturnProductFragment_to_contactReturnProductListFragment);
  }
}
