/*
 * Binds the item_coupon layout to typed view references. Inflate loads the layout and hands its
 * root to bind. Bind finds each required child by ID, treats the root itself as innerRelative, and
 * builds the holder with final fields. If a lookup comes back empty, bind throws an exception
 * naming that view's resource ID.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class ItemCouponBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageButton copy;

@NonNull
public final TextView description;

@NonNull
public final ConstraintLayout innerRelative;

@NonNull
public final TextView since;

@NonNull
public final TextView title;

@NonNull
public final TextView until;

@NonNull
public final View view7;

/**
 * The constructor is private. Instances come only from bind, after every view has been found.
 */
private ItemCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton copy,
    @NonNull TextView description, @NonNull ConstraintLayout innerRelative,
    @NonNull TextView since, @NonNull TextView title, @NonNull TextView until,
    @NonNull View view7) {
  this.rootView = rootView;
  this.copy = copy;
  this.description = description;
  this.innerRelative = innerRelative;
  this.since = since;
  this.title = title;
  this.until = until;
  this.view7 = view7;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent is passed only for layout parameters and attachToParent is forced to false. When
  // the caller asks to attach, parent must be non-null, or addView throws NullPointerException.
  View root = inflater.inflate(R.layout.item_coupon, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemCouponBinding bind(@NonNull View rootView) {
  // Each lookup breaks out to the error below when a required view is missing.
  int id;
  missingId: {
    id = R.id.copy;
    // This is the first check, so a layout without R.id.copy fails here before any other view is
    // looked up. The cast throws ClassCastException if the view is not an ImageButton.
    ImageButton copy = (ImageButton) rootView.findViewById(id);
    if (copy == null) {
      break missingId;
    }

    id = R.id.description;
    TextView description = (TextView) rootView.findViewById(id);
    if (description == null) {
      break missingId;
    }

    // innerRelative is not searched by ID: it is the root view cast to ConstraintLayout. It can
    // never be missing, and it is the same object that getRoot returns.
    ConstraintLayout innerRelative = (ConstraintLayout) rootView;

    id = R.id.since;
    TextView since = (TextView) rootView.findViewById(id);
    if (since == null) {
      break missingId;
    }

    id = R.id.title;
    TextView title = (TextView) rootView.findViewById(id);
    if (title == null) {
      break missingId;
    }

    id = R.id.until;
    TextView until = (TextView) rootView.findViewById(id);
    if (until == null) {
      break missingId;
    }

    id = R.id.view7;
    View view7 = rootView.findViewById(id);
    if (view7 == null) {
      break missingId;
    }

    return new ItemCouponBinding((ConstraintLayout) rootView, copy, description, innerRelative,
        since, title, until, view7);
  }
  // Because id was assigned before each search, this names the exact view that was missing. For
  // example, it names until if every earlier lookup succeeded.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
