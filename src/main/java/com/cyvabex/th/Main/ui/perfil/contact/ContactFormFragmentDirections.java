/*
 * Wraps the action from the contact form to its sent screen as an argument-free NavDirections, the
 * same id the form navigates to after a ticket is created.
 */
package com.cyvabex.th.Main.ui.perfil.contact;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyvabex.th.R;

public class ContactFormFragmentDirections {
  private ContactFormFragmentDirections() {
  }

  public static NavDirections actionContactFormFragmentToContactFormSendFragment() {
    return new ActionOnlyNavDirections(R.id.action_contactFormFragment_to_contactFormSendFragment);
  }
}
