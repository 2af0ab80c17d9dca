/*
 * Binds the item_contact_product layout to typed view references. Inflate loads the layout and
 * passes its root to bind. Bind looks up each required child by ID and builds the holder, or
 * throws an exception naming the first child it cannot find. Callers then use the public final
 * fields instead of calling findViewById again, and use getRoot for the view to place in a parent
 * or return from an adapter.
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

public final class ItemContactProductBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView imageView13;

@NonNull
public final ImageView imageView14;

@NonNull
public final TextView textView21;

@NonNull
public final TextView textView22;

@NonNull
public final View view3;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field is set
 * from a view that bind has already checked for null.
 */
private ItemContactProductBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView13,
    @NonNull ImageView imageView14, @NonNull TextView textView21, @NonNull TextView textView22,
    @NonNull View view3) {
  this.rootView = rootView;
  this.imageView13 = imageView13;
  this.imageView14 = imageView14;
  this.textView21 = textView21;
  this.textView22 = textView22;
  this.view3 = view3;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemContactProductBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemContactProductBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The layout is inflated with attachToParent false, so the parent only supplies layout
  // parameters for the root. Attaching is left to addView below, which needs a non-null parent
  // when attachToParent is true.
  View root = inflater.inflate(R.layout.item_contact_product, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemContactProductBinding bind(@NonNull View rootView) {
  // Each lookup breaks out to the error below when a required view is missing.
  int id;
  missingId: {
    id = R.id.imageView13;
    // findViewById searches the root and all of its descendants. The cast throws
    // ClassCastException if the view with this ID is not an ImageView.
    ImageView imageView13 = (ImageView) rootView.findViewById(id);
    if (imageView13 == null) {
      break missingId;
    }

    id = R.id.imageView14;
    ImageView imageView14 = (ImageView) rootView.findViewById(id);
    if (imageView14 == null) {
      break missingId;
    }

    id = R.id.textView21;
    TextView textView21 = (TextView) rootView.findViewById(id);
    if (textView21 == null) {
      break missingId;
    }

    id = R.id.textView22;
    TextView textView22 = (TextView) rootView.findViewById(id);
    if (textView22 == null) {
      break missingId;
    }

    id = R.id.view3;
    View view3 = rootView.findViewById(id);
    if (view3 == null) {
      break missingId;
    }

    // The cast needs the layout's top view to be a ConstraintLayout, because getRoot returns that
    // type.
    return new ItemContactProductBinding((ConstraintLayout) rootView, imageView13, imageView14,
        textView21, textView22, view3);
  }
  // id still holds the ID of the lookup that failed, because each step assigns it before
  // searching. The message therefore names the first missing view in the order checked above.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
