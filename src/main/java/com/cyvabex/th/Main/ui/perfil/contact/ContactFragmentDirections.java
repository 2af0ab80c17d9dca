/*
 * Typed NavDirections for the two actions leaving the contact entry screen, one to the general
 * contact form and one to the private order form, neither with arguments.
 */
package com.cyvabex.th.Main.ui.perfil.contact;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyvabex.th.R;

public class ContactFragmentDirections {
  private ContactFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionContactFragmentToContactFormFragment() {
    return new ActionOnlyNavDirections(R.id.action_contactFragment_to_contactFormFragment);
  }

  @NonNull
  public static NavDirections actionContactFragmentToContactFormFragmentPrivate() {
    return new ActionOnlyNavDirections(R.id.action_contactFragment_to_contactFormFragmentPrivate);
  }
}
