/*
 * Gives typed access to the fragment_gift_item layout: a CheckBox, an ImageView and four TextViews
 * under a ConstraintLayout root. inflate inflates the layout, optionally adds it to parent, then
 * hands the root to bind. bind looks up each id in order and stops at the first missing one with a
 * NullPointerException naming its resource. Only when all are found does it cast the root and
 * build the instance, so every field of a returned binding is non-null.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class FragmentGiftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvProductDescription;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductQty;

  /**
   * Private, so instances come only from bind, after all six views have been found.
   */
  private FragmentGiftItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView ivProduct, @NonNull TextView tvProductDescription,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
      @NonNull TextView tvProductQty) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivProduct = ivProduct;
    this.tvProductDescription = tvProductDescription;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductQty = tvProductQty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated row itself is returned. Attaching happens by hand
    // below, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check jumps past the return. id still holds the failing lookup, which
    // the error message uses.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tvProductDescription;
      TextView tvProductDescription = rootView.findViewById(id);
      if (tvProductDescription == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      TextView tvProductPrice = rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tvProductQty;
      TextView tvProductQty = rootView.findViewById(id);
      if (tvProductQty == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root passed in is of another
      // class.
      return new FragmentGiftItemBinding((ConstraintLayout) rootView, checkBox, ivProduct,
          tvProductDescription, tvProductName, tvProductPrice, tvProductQty);
    }
    // For example, a layout without tvProductQty leaves id at R.id.tvProductQty, and the message
    // ends with that resource's id/tvProductQty name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
