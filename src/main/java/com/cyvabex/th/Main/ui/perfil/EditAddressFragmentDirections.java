/*
 * Holds the navigation action from the address editor to the profile destination, for use with a
 * NavController.
 */
package com.cyvabex.th.Main.ui.perfil;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyvabex.th.R;

public class EditAddressFragmentDirections {
  private EditAddressFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionEditAddressFragmentToNavigationPerfil() {
    return new ActionOnlyNavDirections(R.id.action_editAddressFragment_to_navigation_perfil);
  }
}
