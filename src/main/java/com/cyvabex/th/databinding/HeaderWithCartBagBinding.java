/*
 * Binds the header_with_cart_bag layout to typed references for its cart and close image views,
 * its title text and its root. Inflation goes through the three-argument inflate, which hands the
 * inflated root to bind. bind looks up the children in a fixed order and constructs the holder
 * only after all are found. The first ID missing in that order becomes the message of the thrown
 * NullPointerException.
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

public final class HeaderWithCartBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonCart;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView headerTitle;

  private HeaderWithCartBagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonCart, @NonNull ImageView buttonClose,
      @NonNull ConstraintLayout header, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.buttonCart = buttonCart;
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
  public static HeaderWithCartBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the result is a detached view that the
    // caller must place in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderWithCartBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_with_cart_bag, parent, false);
    if (attachToParent) {
      // The view is added here, after inflating with attachment off, so bind receives the layout
      // root rather than the parent that an attaching inflate would return.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderWithCartBagBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides the error message: if both button_close and header_title are absent,
      // button_close is checked first and is the one named.
      id = R.id.button_cart;
      ImageView buttonCart = rootView.findViewById(id);
      if (buttonCart == null) {
        break missingId;
      }

      id = R.id.button_close;
      ImageView buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      ConstraintLayout header = (ConstraintLayout) rootView;

      id = R.id.header_title;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      return new HeaderWithCartBagBinding((ConstraintLayout) rootView, buttonCart, buttonClose,
          header, headerTitle);
    }
    // getResourceName yields the qualified package:type/entry form, so the message carries the
    // readable ID rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
