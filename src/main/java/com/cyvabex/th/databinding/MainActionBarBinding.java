/*
 * Holds typed references to the views of the main_action_bar layout: three image buttons plus a
 * notification dot container and its text. inflate builds the tree and passes the root to bind.
 * bind checks five IDs in field order and returns one instance only when every lookup succeeds. A
 * null lookup ends bind with a NullPointerException that names the first missing ID.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class MainActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonCart;

  @NonNull
  public final ImageView buttonNotifications;

  @NonNull
  public final ImageView homeButton;

  /**
   * Typed as LinearLayout, so the view under this ID must be one, or the assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout notificationDotContainer;

  @NonNull
  public final TextView notificationDotText;

  private MainActionBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView buttonCart,
      @NonNull ImageView buttonNotifications, @NonNull ImageView homeButton,
      @NonNull LinearLayout notificationDotContainer, @NonNull TextView notificationDotText) {
    this.rootView = rootView;
    this.buttonCart = buttonCart;
    this.buttonNotifications = buttonNotifications;
    this.homeButton = homeButton;
    this.notificationDotContainer = notificationDotContainer;
    this.notificationDotText = notificationDotText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false. A non-null parent only supplies
    // layout params. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.main_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActionBarBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so a break leaves it at the failing ID. For example, if
    // button_cart, button_notifications and homeButton resolve but notification_dot_container does
    // not, the message names notification_dot_container and notification_dot_text is never looked
    // up.
    missingId: {
      id = R.id.button_cart;
      ImageView buttonCart = rootView.findViewById(id);
      if (buttonCart == null) {
        break missingId;
      }

      id = R.id.button_notifications;
      ImageView buttonNotifications = rootView.findViewById(id);
      if (buttonNotifications == null) {
        break missingId;
      }

      id = R.id.homeButton;
      ImageView homeButton = rootView.findViewById(id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.notification_dot_container;
      LinearLayout notificationDotContainer = rootView.findViewById(id);
      if (notificationDotContainer == null) {
        break missingId;
      }

      id = R.id.notification_dot_text;
      TextView notificationDotText = rootView.findViewById(id);
      if (notificationDotText == null) {
        break missingId;
      }

      // Reached only with all five views non-null. The root must be a ConstraintLayout for the
      // cast, otherwise it throws ClassCastException.
      return new MainActionBarBinding((ConstraintLayout) rootView, buttonCart, buttonNotifications,
          homeButton, notificationDotContainer, notificationDotText);
    }
    // The resource name of the failing ID is used so the message identifies the view rather than a
    // raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
