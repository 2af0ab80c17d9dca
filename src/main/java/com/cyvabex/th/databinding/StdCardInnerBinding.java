/*
 * Holds typed references to the views of the std_card_inner layout: like and dislike images, a
 * guideline, an image and a title. inflate builds the tree and passes the root to bind. bind looks
 * up five IDs in field order and fills innerRelative with the root itself, so that field and
 * getRoot return the same view. The first null lookup makes bind throw a NullPointerException
 * naming that ID.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class StdCardInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonDislike;

  @NonNull
  public final ImageView buttonLike;

  /**
   * A Guideline is looked up like any other child, so it must exist under center_guideline or bind
   * throws.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout innerRelative;

  @NonNull
  public final TextView title;

  private StdCardInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonDislike, @NonNull ImageView buttonLike,
      @NonNull Guideline centerGuideline, @NonNull ImageView image,
      @NonNull ConstraintLayout innerRelative, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonDislike = buttonDislike;
    this.buttonLike = buttonLike;
    this.centerGuideline = centerGuideline;
    this.image = image;
    this.innerRelative = innerRelative;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StdCardInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StdCardInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root, and a non-null parent only sets its layout
    // params. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.std_card_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StdCardInnerBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup so the error path reports the right one. For
    // example, if both buttons are found but center_guideline is not, the message names
    // center_guideline and image and title are skipped.
    missingId: {
      id = R.id.button_dislike;
      ImageView buttonDislike = rootView.findViewById(id);
      if (buttonDislike == null) {
        break missingId;
      }

      id = R.id.button_like;
      ImageView buttonLike = rootView.findViewById(id);
      if (buttonLike == null) {
        break missingId;
      }

      id = R.id.center_guideline;
      Guideline centerGuideline = rootView.findViewById(id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot be missing and id is left unchanged. A
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout innerRelative = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only once all five looked-up views are non-null.
      return new StdCardInnerBinding((ConstraintLayout) rootView, buttonDislike, buttonLike,
          centerGuideline, image, innerRelative, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
