/*
 * Navigation directions for the order-detail contact screen: its one factory wraps the action id
 * that leads to the private message screen, with no arguments attached.
 */
package com.cyvabex.th.Main.ui.perfil.contact;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyvabex.th.R;

public class ContactOrderDetailFragmentPrivateDirections {
  private ContactOrderDetailFragmentPrivateDirections() {
  }

  @NonNull
  public static NavDirections actionContactOrderDetailFragmentPrivateToContactMessageFragmentPrivate(
      ) {
    return new ActionOnlyNavDirections(R.id.action_contactOrderDetailFragmentPrivate_to_contactMessageFragmentPrivate);
  }
}
