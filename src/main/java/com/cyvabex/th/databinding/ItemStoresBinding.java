/*
 * Holds typed references to the views of the item_stores layout: two images and four text views.
 * inflate builds the tree and passes the root to bind. bind checks the six IDs in field order and
 * returns one instance only when all are found. Otherwise it throws a NullPointerException naming
 * the first ID whose lookup returned null.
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

public final class ItemStoresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imgStorefav;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtState;

  private ItemStoresBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView8,
      @NonNull ImageView imgStorefav, @NonNull TextView txtDistance, @NonNull TextView txtLocation,
      @NonNull TextView txtName, @NonNull TextView txtState) {
    this.rootView = rootView;
    this.imageView8 = imageView8;
    this.imgStorefav = imgStorefav;
    this.txtDistance = txtDistance;
    this.txtLocation = txtLocation;
    this.txtName = txtName;
    this.txtState = txtState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root, and a non-null parent only shapes
    // its layout params. Adding it to the parent happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoresBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before the lookup, so a break leaves id pointing at the view
    // not found. For example, if imageView8 and imgStorefav are present but txtDistance is not,
    // the message names txtDistance and the last three lookups never run.
    missingId: {
      id = R.id.imageView8;
      ImageView imageView8 = rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imgStorefav;
      ImageView imgStorefav = rootView.findViewById(id);
      if (imgStorefav == null) {
        break missingId;
      }

      id = R.id.txtDistance;
      TextView txtDistance = rootView.findViewById(id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      TextView txtLocation = rootView.findViewById(id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtState;
      TextView txtState = rootView.findViewById(id);
      if (txtState == null) {
        break missingId;
      }

      // Reached only when all six views are non-null. The cast needs the root to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new ItemStoresBinding((ConstraintLayout) rootView, imageView8, imgStorefav,
          txtDistance, txtLocation, txtName, txtState);
    }
    // Converts the failing int ID to its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
