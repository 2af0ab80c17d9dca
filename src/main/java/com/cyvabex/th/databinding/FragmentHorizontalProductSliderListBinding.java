/*
 * Holds the RecyclerView and the title text that sit above it in the product slider list layout.
 * The inflate overloads build R.layout.fragment_horizontal_product_slider_list and pass the root
 * to bind. bind finds list, then title_on_top. It returns the holder only when both exist;
 * otherwise it throws a NullPointerException naming the first one missing.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class FragmentHorizontalProductSliderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView titleOnTop;

  private FragmentHorizontalProductSliderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull TextView titleOnTop) {
    this.rootView = rootView;
    this.list = list;
    this.titleOnTop = titleOnTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHorizontalProductSliderListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHorizontalProductSliderListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; attachment is done manually below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_horizontal_product_slider_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHorizontalProductSliderListBinding bind(@NonNull View rootView) {
    int id;
    // If list is missing, the error names list even when title_on_top is also absent, because
    // lookup stops at the first null.
    missingId: {
      id = R.id.list;
      // No adapter is set on the RecyclerView here; callers must configure it after binding.
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title_on_top;
      TextView titleOnTop = rootView.findViewById(id);
      if (titleOnTop == null) {
        break missingId;
      }

      // A root of another type than ConstraintLayout throws ClassCastException after both lookups
      // pass.
      return new FragmentHorizontalProductSliderListBinding((ConstraintLayout) rootView, list,
          titleOnTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
