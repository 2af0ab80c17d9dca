/*
 * Binds the header_with_back layout to typed references for its back button, its two text views
 * and its root, so callers need not repeat lookups. Both inflate overloads produce a detached view
 * and pass it to bind. bind searches for each child by ID and builds the holder only after all of
 * them are found. A holder therefore never exists with a missing child; the first absent ID stops
 * construction with a NullPointerException that names it.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class HeaderWithBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  /**
   * Refers to the same object as rootView, because bind casts the root itself into this field
   * instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView headerLastBack;

  @NonNull
  public final TextView headerTitle;

  private HeaderWithBackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView buttonBack,
      @NonNull ConstraintLayout header, @NonNull TextView headerLastBack,
      @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.header = header;
    this.headerLastBack = headerLastBack;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderWithBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderWithBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when attachToParent is true. The returned view is then the
    // layout's own root rather than the parent, so bind searches the right tree.
    View root = inflater.inflate(R.layout.header_with_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderWithBackBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_back;
      ImageView buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. Because this follows the
      // button_back check, a missing button is reported first.
      ConstraintLayout header = (ConstraintLayout) rootView;

      id = R.id.header_last_back;
      TextView headerLastBack = rootView.findViewById(id);
      if (headerLastBack == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      return new HeaderWithBackBinding((ConstraintLayout) rootView, buttonBack, header,
          headerLastBack, headerTitle);
    }
    // Reached only through a break, so id still holds the lookup that returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
