/*
 * Navigation directions for the product list: one factory that wraps the action id leading to the
 * action-product screen, with no arguments.
 */
package com.cyvabex.th.Main.ui.perfil.contact;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyvabex.th.R;

public class ContactProductFragmentDirections {
  private ContactProductFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionContactProductFragmentToContactActionProductFragment() {
    return new ActionOnlyNavDirections(R.id.action_contactProductFragment_to_contactActionProductFragment);
  }
}
