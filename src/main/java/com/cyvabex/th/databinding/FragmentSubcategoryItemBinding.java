/*
 * Exposes an ImageView and a TextView of the fragment_subcategory_item layout, plus its root
 * ConstraintLayout, which is held twice: once as rootView and once as myAccountSubtitle. bind
 * looks up the two child views and takes the root as is, so only image_cat or text can be reported
 * missing.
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

public final class FragmentSubcategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCat;

  /**
   * Always the same object as rootView; bind assigns it from the root without a lookup.
   */
  @NonNull
  public final ConstraintLayout myAccountSubtitle;

  @NonNull
  public final TextView text;

  private FragmentSubcategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCat, @NonNull ConstraintLayout myAccountSubtitle,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.imageCat = imageCat;
    this.myAccountSubtitle = myAccountSubtitle;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubcategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubcategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subcategory_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubcategoryItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.image_cat;
      ImageView imageCat = rootView.findViewById(id);
      if (imageCat == null) {
        break missingId;
      }

      // No null check is needed because this is rootView itself, cast once more.
      ConstraintLayout myAccountSubtitle = (ConstraintLayout) rootView;

      // Checked after image_cat, so when both are absent the message names image_cat.
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root reaches the binding twice: directly as rootView and, via myAccountSubtitle, as a
      // public field.
      return new FragmentSubcategoryItemBinding((ConstraintLayout) rootView, imageCat,
          myAccountSubtitle, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
