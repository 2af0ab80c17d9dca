/*
 * Binds the item_address layout to typed references for three text views and its root. bind checks
 * textView52, tvAdress and tvMail in that order and creates the holder once all of them are found.
 * The first one absent is named in a thrown NullPointerException. The root is cast to
 * ConstraintLayout only when the holder is constructed.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView tvAdress;

  @NonNull
  public final TextView tvMail;

  /**
   * Private, so instances come only from bind, which has already checked that every child is
   * non-null.
   */
  private ItemAddressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView52,
      @NonNull TextView tvAdress, @NonNull TextView tvMail) {
    this.rootView = rootView;
    this.textView52 = textView52;
    this.tvAdress = tvAdress;
    this.tvMail = tvMail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Unlike the header bindings, no field here holds the root under another name, so the only
    // root cast is at the return below.
    missingId: {
      id = R.id.textView52;
      TextView textView52 = rootView.findViewById(id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.tvAdress;
      TextView tvAdress = rootView.findViewById(id);
      if (tvAdress == null) {
        break missingId;
      }

      id = R.id.tvMail;
      TextView tvMail = rootView.findViewById(id);
      if (tvMail == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // lookups have succeeded.
      return new ItemAddressBinding((ConstraintLayout) rootView, textView52, tvAdress, tvMail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
