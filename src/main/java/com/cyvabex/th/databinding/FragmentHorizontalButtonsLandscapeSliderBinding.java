/*
 * Holds typed references to the left button, right button and image of the landscape
 * horizontal-buttons layout. The inflate overloads build
 * R.layout.fragment_horizontal_buttons_landscape_slider and hand the root to bind. bind looks up
 * the three views in order and builds the holder, or throws a NullPointerException naming the
 * first absent ID.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class FragmentHorizontalButtonsLandscapeSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonLeft;

  @NonNull
  public final Button buttonRight;

  @NonNull
  public final ImageView image;

  private FragmentHorizontalButtonsLandscapeSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonLeft, @NonNull Button buttonRight, @NonNull ImageView image) {
    this.rootView = rootView;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHorizontalButtonsLandscapeSliderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root unattached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHorizontalButtonsLandscapeSliderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only supplies layout
    // parameters. The root is attached manually below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_horizontal_buttons_landscape_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHorizontalButtonsLandscapeSliderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run left button, right button, image. If both buttons are missing, only button_left
    // is reported, because the block is left at the first null.
    missingId: {
      id = R.id.button_left;
      // findViewById returns a generic type, so a view under button_left that is not a Button
      // fails with ClassCastException on this assignment.
      Button buttonLeft = rootView.findViewById(id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.button_right;
      Button buttonRight = rootView.findViewById(id);
      if (buttonRight == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout. The cast only runs after all three lookups succeed.
      return new FragmentHorizontalButtonsLandscapeSliderBinding((ConstraintLayout) rootView, buttonLeft,
          buttonRight, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
