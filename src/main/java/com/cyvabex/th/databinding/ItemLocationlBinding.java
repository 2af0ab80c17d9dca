/*
 * Binds the item_locationl layout to typed references. body is the root itself, and size and
 * view12 are found by ID. Inflate hands the loaded root to bind, which throws an exception naming
 * whichever of those two IDs is missing.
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

public final class ItemLocationlBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ConstraintLayout body;

@NonNull
public final TextView size;

@NonNull
public final View view12;

/**
 * The constructor is private; bind passes the root view twice, as rootView and as body.
 */
private ItemLocationlBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout body,
    @NonNull TextView size, @NonNull View view12) {
  this.rootView = rootView;
  this.body = body;
  this.size = size;
  this.view12 = view12;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemLocationlBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemLocationlBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The inflater does not attach the view, so parent only shapes the layout parameters. Attachment
  // happens through addView, which needs a non-null parent.
  View root = inflater.inflate(R.layout.item_locationl, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemLocationlBinding bind(@NonNull View rootView) {
  // Each lookup breaks out to the error below when a required view is missing.
  int id;
  missingId: {
    // body needs no lookup and no null check: it is the root cast to ConstraintLayout, so body and
    // getRoot always refer to the same view.
    ConstraintLayout body = (ConstraintLayout) rootView;

    id = R.id.size;
    TextView size = (TextView) rootView.findViewById(id);
    if (size == null) {
      break missingId;
    }

    id = R.id.view12;
    View view12 = rootView.findViewById(id);
    if (view12 == null) {
      break missingId;
    }

    return new ItemLocationlBinding((ConstraintLayout) rootView, body, size, view12);
  }
  // Only size and view12 can reach this line, so id holds one of those two IDs here.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
