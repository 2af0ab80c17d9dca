/*
 * Binds the fragment_coupon layout, a ConstraintLayout with four TextViews for code, date, number
 * and title. Callers get the binding from inflate or bind, fill the TextViews through the public
 * fields, and display the tree through getRoot.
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

public final class FragmentCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView title;

  private FragmentCouponBinding(@NonNull ConstraintLayout rootView, @NonNull TextView code,
      @NonNull TextView date, @NonNull TextView number, @NonNull TextView title) {
    this.rootView = rootView;
    this.code = code;
    this.date = date;
    this.number = number;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and attachment happens only through addView when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in order code, date, number, title. The block is left at the first miss, so
    // later ids are not checked.
    missingId: {
      TextView code = rootView.findViewById(R.id.code);
      if (code == null) {
        id = R.id.code;
        break missingId;
      }

      TextView date = rootView.findViewById(R.id.date);
      if (date == null) {
        id = R.id.date;
        break missingId;
      }

      TextView number = rootView.findViewById(R.id.number);
      if (number == null) {
        id = R.id.number;
        break missingId;
      }

      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast still needs the root to be a
      // ConstraintLayout.
      return new FragmentCouponBinding((ConstraintLayout) rootView, code, date, number, title);
    }
    // For a missing date, for example, the exception message ends in id/date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
