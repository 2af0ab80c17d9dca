/*
 * Wraps the one navigation action from the product-actions screen to the return-product screen as
 * an argument-free NavDirections; the private constructor leaves only the static factory.
 */
package com.cyvabex.th.Main.ui.perfil.contact;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyvabex.th.R;

public class ContactActionProductFragmentDirections {
  private ContactActionProductFragmentDirections() {
  }

  public static NavDirections actionContactActionProductFragmentToContactReturnProductFragment() {
    return new ActionOnlyNavDirections(R.id.action_contactActionProductFragment_to_contactReturnProductFragment);
  }
}
