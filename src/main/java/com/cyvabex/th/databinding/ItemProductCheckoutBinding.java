/*
 * Binds the item_product_checkout layout, with one product image and five text views, to typed
 * references. Inflate loads the layout and routes the root through bind. Bind finds every child by
 * ID in a fixed order and returns a holder with final, non-null fields, or throws an exception
 * naming the first ID that could not be found.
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

public final class ItemProductCheckoutBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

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

@NonNull
public final TextView tvSellingPrice;

/**
 * The constructor is private, so every instance is built by bind from views that have already
 * passed the null checks.
 */
private ItemProductCheckoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivProduct,
    @NonNull TextView tvProductDescription, @NonNull TextView tvProductName,
    @NonNull TextView tvProductPrice, @NonNull TextView tvProductQty,
    @NonNull TextView tvSellingPrice) {
  this.rootView = rootView;
  this.ivProduct = ivProduct;
  this.tvProductDescription = tvProductDescription;
  this.tvProductName = tvProductName;
  this.tvProductPrice = tvProductPrice;
  this.tvProductQty = tvProductQty;
  this.tvSellingPrice = tvSellingPrice;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemProductCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemProductCheckoutBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToParent is kept away from the inflater, so the view is not attached during inflation.
  // When it is true, addView attaches the view and needs a non-null parent.
  View root = inflater.inflate(R.layout.item_product_checkout, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemProductCheckoutBinding bind(@NonNull View rootView) {
  // Each lookup breaks out to the error below when a required view is missing.
  int id;
  missingId: {
    id = R.id.ivProduct;
    // The cast throws ClassCastException if the view with ID ivProduct is not an ImageView. A
    // missing view instead returns null and breaks out to the error below.
    ImageView ivProduct = (ImageView) rootView.findViewById(id);
    if (ivProduct == null) {
      break missingId;
    }

    id = R.id.tvProductDescription;
    TextView tvProductDescription = (TextView) rootView.findViewById(id);
    if (tvProductDescription == null) {
      break missingId;
    }

    id = R.id.tvProductName;
    TextView tvProductName = (TextView) rootView.findViewById(id);
    if (tvProductName == null) {
      break missingId;
    }

    id = R.id.tvProductPrice;
    TextView tvProductPrice = (TextView) rootView.findViewById(id);
    if (tvProductPrice == null) {
      break missingId;
    }

    id = R.id.tvProductQty;
    TextView tvProductQty = (TextView) rootView.findViewById(id);
    if (tvProductQty == null) {
      break missingId;
    }

    id = R.id.tvSellingPrice;
    // tvSellingPrice is looked up last, so the exception names it only when the five earlier views
    // are all present.
    TextView tvSellingPrice = (TextView) rootView.findViewById(id);
    if (tvSellingPrice == null) {
      break missingId;
    }

    // The root must be a ConstraintLayout, the type that getRoot returns.
    return new ItemProductCheckoutBinding((ConstraintLayout) rootView, ivProduct,
        tvProductDescription, tvProductName, tvProductPrice, tvProductQty, tvSellingPrice);
  }
  // getResourceName turns the failing ID in id into its resource name, so the exception states
  // which view the layout lacks rather than a bare number.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
