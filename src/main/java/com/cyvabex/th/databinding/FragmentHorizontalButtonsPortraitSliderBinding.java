/*
 * Holds the left button, right button and image of the portrait horizontal-buttons layout, with
 * the same fields and lookup order as the landscape binding. inflate builds
 * R.layout.fragment_horizontal_buttons_portrait_slider and passes the root to bind. bind either
 * returns the filled holder or throws a NullPointerException naming the first view it could not
 * find.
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

public final class FragmentHorizontalButtonsPortraitSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonLeft;

  @NonNull
  public final Button buttonRight;

  @NonNull
  public final ImageView image;

  private FragmentHorizontalButtonsPortraitSliderBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentHorizontalButtonsPortraitSliderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root carries no parent-derived layout parameters and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHorizontalButtonsPortraitSliderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The root is added below only when asked, and
    // then parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_horizontal_buttons_portrait_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHorizontalButtonsPortraitSliderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search. If image alone is missing, the block exits with id
    // equal to R.id.image and the message names that resource.
    missingId: {
      id = R.id.button_left;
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

      // The root is cast to ConstraintLayout; a different top-level view type throws
      // ClassCastException rather than the missing-view exception.
      return new FragmentHorizontalButtonsPortraitSliderBinding((ConstraintLayout) rootView, buttonLeft,
          buttonRight, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
