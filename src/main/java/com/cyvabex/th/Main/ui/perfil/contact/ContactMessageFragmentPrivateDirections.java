/*
 * Typed NavDirections for the action from the private contact message screen to the contact send
 * screen, with no arguments.
 */
package com.cyvabex.th.Main.ui.perfil.contact;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyvabex.th.R;

public class ContactMessageFragmentPrivateDirections {
  private ContactMessageFragmentPrivateDirections() {
  }

  @NonNull
  public static NavDirections actionContactMessageFragmentPrivateToContactFormSendFragment() {
    return new ActionOnlyNavDirections(R.id.action_contactMessageFragmentPrivate_to_contactFormSendFragment);
  }
}
