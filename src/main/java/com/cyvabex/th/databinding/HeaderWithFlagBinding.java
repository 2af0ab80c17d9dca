/*
 * Binds the header_with_flag layout to typed references for a close button, a flag image and the
 * root. Inflation passes through bind, which requires both image views to be present and treats
 * the root itself as the header. A missing child ends bind with a NullPointerException naming that
 * ID, so no half-filled holder is ever returned.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class HeaderWithFlagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by looking up a child.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView logoFlag;

  private HeaderWithFlagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonClose, @NonNull ConstraintLayout header,
      @NonNull ImageView logoFlag) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.header = header;
    this.logoFlag = logoFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderWithFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderWithFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_with_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderWithFlagBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_close;
      ImageView buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a ConstraintLayout, but only after
      // button_close has been found.
      ConstraintLayout header = (ConstraintLayout) rootView;

      id = R.id.logo_flag;
      // The assignment casts the result to ImageView. A view with this ID but of another type
      // therefore throws ClassCastException instead of reaching the null check.
      ImageView logoFlag = rootView.findViewById(id);
      if (logoFlag == null) {
        break missingId;
      }

      return new HeaderWithFlagBinding((ConstraintLayout) rootView, buttonClose, header, logoFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
