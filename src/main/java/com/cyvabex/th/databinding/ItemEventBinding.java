/*
 * Binds the item_event layout, with one image and five text views, to typed references. Inflate
 * loads the layout and always routes its root through bind. Bind resolves each ID in a fixed order
 * and either returns a holder with every field non-null or throws on the first view it cannot
 * find.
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

public final class ItemEventBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView imageView5;

@NonNull
public final TextView tvDate;

@NonNull
public final TextView tvDayText;

@NonNull
public final TextView tvDescription;

@NonNull
public final TextView tvName;

@NonNull
public final TextView tvNumberDay;

/**
 * The constructor is private, so every instance comes from bind and holds views that were already
 * checked for null.
 */
private ItemEventBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView5,
    @NonNull TextView tvDate, @NonNull TextView tvDayText, @NonNull TextView tvDescription,
    @NonNull TextView tvName, @NonNull TextView tvNumberDay) {
  this.rootView = rootView;
  this.imageView5 = imageView5;
  this.tvDate = tvDate;
  this.tvDayText = tvDayText;
  this.tvDescription = tvDescription;
  this.tvName = tvName;
  this.tvNumberDay = tvNumberDay;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Attaching is done by hand below, not by the inflater, so the same bind call serves both the
  // attached and the detached case. A true attachToParent with a null parent throws
  // NullPointerException at addView.
  View root = inflater.inflate(R.layout.item_event, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemEventBinding bind(@NonNull View rootView) {
  // Each lookup breaks out to the error below when a required view is missing.
  int id;
  missingId: {
    id = R.id.imageView5;
    // Lookups run in the order imageView5, tvDate, tvDayText, tvDescription, tvName, tvNumberDay.
    // That order decides which ID the error reports when several are absent.
    ImageView imageView5 = (ImageView) rootView.findViewById(id);
    if (imageView5 == null) {
      break missingId;
    }

    id = R.id.tvDate;
    TextView tvDate = (TextView) rootView.findViewById(id);
    if (tvDate == null) {
      break missingId;
    }

    id = R.id.tvDayText;
    TextView tvDayText = (TextView) rootView.findViewById(id);
    if (tvDayText == null) {
      break missingId;
    }

    id = R.id.tvDescription;
    TextView tvDescription = (TextView) rootView.findViewById(id);
    if (tvDescription == null) {
      break missingId;
    }

    id = R.id.tvName;
    TextView tvName = (TextView) rootView.findViewById(id);
    if (tvName == null) {
      break missingId;
    }

    id = R.id.tvNumberDay;
    TextView tvNumberDay = (TextView) rootView.findViewById(id);
    if (tvNumberDay == null) {
      break missingId;
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new ItemEventBinding((ConstraintLayout) rootView, imageView5, tvDate, tvDayText,
        tvDescription, tvName, tvNumberDay);
  }
  // getResourceName turns the int ID held in id into its name. For example, a missing tvName is
  // reported by its resource name and not by a number.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
