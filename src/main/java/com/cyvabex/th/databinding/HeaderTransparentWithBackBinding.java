/*
 * Holds the header_transparent_with_back layout's root ConstraintLayout twice, as rootView and as
 * header, plus an ImageView close button and a title TextView. bind finds the two child views by
 * id and reuses the root for header, so only button_close or header_title can be reported missing.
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

public final class HeaderTransparentWithBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView headerTitle;

  private HeaderTransparentWithBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonClose, @NonNull ConstraintLayout header,
      @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.header = header;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTransparentWithBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTransparentWithBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root equal to the layout's top view, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.header_transparent_with_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTransparentWithBackBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.button_close;
      ImageView buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      // No null check because this is rootView itself; the cast fails with ClassCastException if
      // the root is another type.
      ConstraintLayout header = (ConstraintLayout) rootView;

      // Checked after button_close, so when both are absent the message names button_close.
      id = R.id.header_title;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      return new HeaderTransparentWithBackBinding((ConstraintLayout) rootView, buttonClose, header,
          headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
