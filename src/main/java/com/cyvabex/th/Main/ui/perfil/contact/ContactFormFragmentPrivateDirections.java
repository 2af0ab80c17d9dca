/*
 * Gives a typed NavDirections for the action from the private contact form to the private order
 * detail screen; the action carries no arguments.
 */
package com.cyvabex.th.Main.ui.perfil.contact;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyvabex.th.R;

public class ContactFormFragmentPrivateDirections {
  private ContactFormFragmentPrivateDirections() {
  }

  @NonNull
  public static NavDirections actionContactFormFragmentPrivateToContactOrderDetailFragmentPrivate(
      ) {
    return new ActionOnlyNavDirections(R.id.action_contactFormFragmentPrivate_to_contactOrderDetailFragmentPrivate);
  }
}
