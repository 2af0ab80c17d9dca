/*
 * Builds the navigation action from the address list to the edit screen with no arguments, for
 * callers that navigate with NavDirections rather than an id.
 */
package com.cyvabex.th.Main.ui.perfil;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyvabex.th.R;

public class AddressesFragmentDirections {
  private AddressesFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAddressesFragmentToEditAddressFragment() {
    return new ActionOnlyNavDirections(R.id.action_addressesFragment_to_editAddressFragment);
  }
}
