/*
 * Binds the item_order_detail layout, with one image and six text views, to typed references.
 * Inflate loads the layout and passes the root to bind. Bind searches for each ID in turn and
 * either builds the holder or throws an exception that names the first ID it could not find. The
 * fields are final and set once, so a holder stays tied to the view tree it was built from.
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

public final class ItemOrderDetailBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView imgDetail;

@NonNull
public final TextView textView69;

@NonNull
public final TextView txtDesc;

@NonNull
public final TextView txtName;

@NonNull
public final TextView txtOpinion;

@NonNull
public final TextView txtPrice;

@NonNull
public final TextView txtRef;

/**
 * The constructor is private, so holders come only from bind and never hold a null view.
 */
private ItemOrderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgDetail,
    @NonNull TextView textView69, @NonNull TextView txtDesc, @NonNull TextView txtName,
    @NonNull TextView txtOpinion, @NonNull TextView txtPrice, @NonNull TextView txtRef) {
  this.rootView = rootView;
  this.imgDetail = imgDetail;
  this.textView69 = textView69;
  this.txtDesc = txtDesc;
  this.txtName = txtName;
  this.txtOpinion = txtOpinion;
  this.txtPrice = txtPrice;
  this.txtRef = txtRef;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToParent is not passed to the inflater. The root is added to the parent below instead,
  // so parent must be non-null when attachToParent is true.
  View root = inflater.inflate(R.layout.item_order_detail, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemOrderDetailBinding bind(@NonNull View rootView) {
  // Each lookup breaks out to the error below when a required view is missing.
  int id;
  missingId: {
    id = R.id.imgDetail;
    // The cast throws ClassCastException if the view with ID imgDetail is not an ImageView. The
    // null check below only covers an ID that is absent.
    ImageView imgDetail = (ImageView) rootView.findViewById(id);
    if (imgDetail == null) {
      break missingId;
    }

    id = R.id.textView69;
    // Like every field here, textView69 keeps the name of its layout ID. The error message uses
    // that same name if the view is missing.
    TextView textView69 = (TextView) rootView.findViewById(id);
    if (textView69 == null) {
      break missingId;
    }

    id = R.id.txtDesc;
    TextView txtDesc = (TextView) rootView.findViewById(id);
    if (txtDesc == null) {
      break missingId;
    }

    id = R.id.txtName;
    TextView txtName = (TextView) rootView.findViewById(id);
    if (txtName == null) {
      break missingId;
    }

    id = R.id.txtOpinion;
    TextView txtOpinion = (TextView) rootView.findViewById(id);
    if (txtOpinion == null) {
      break missingId;
    }

    id = R.id.txtPrice;
    TextView txtPrice = (TextView) rootView.findViewById(id);
    if (txtPrice == null) {
      break missingId;
    }

    id = R.id.txtRef;
    TextView txtRef = (TextView) rootView.findViewById(id);
    if (txtRef == null) {
      break missingId;
    }

    // The root must be a ConstraintLayout, because both the field and getRoot use that type.
    return new ItemOrderDetailBinding((ConstraintLayout) rootView, imgDetail, textView69, txtDesc,
        txtName, txtOpinion, txtPrice, txtRef);
  }
  // Since id was set just before the failing search, the message names that view. For example, if
  // txtPrice is absent while the five views before it exist, the message ends with txtPrice's
  // resource name.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
