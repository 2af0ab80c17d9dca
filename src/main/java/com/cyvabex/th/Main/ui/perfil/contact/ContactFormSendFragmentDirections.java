/*
 * Wraps the action from the contact send screen back to the profile destination as a NavDirections
 * with no arguments.
 */
package com.cyvabex.th.Main.ui.perfil.contact;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyvabex.th.R;

public class ContactFormSendFragmentDirections {
  private ContactFormSendFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionContactFormSendFragmentToNavigationPerfil() {
    return new ActionOnlyNavDirections(R.id.action_contactFormSendFragment_to_navigation_perfil);
  }
}
