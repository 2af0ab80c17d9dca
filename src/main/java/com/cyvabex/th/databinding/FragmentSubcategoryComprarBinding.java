/*
 * Holds the fragment_subcategory_comprar layout's root ConstraintLayout and references to a
 * button, a ShapeableImageView, an ImageView, a TextView and a RecyclerView. The inflate overloads
 * create the tree and delegate to bind, which resolves the five views in field order and stops at
 * the first one that is absent.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyvabex.th.R;

public final class FragmentSubcategoryComprarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ImageView ivBeforeCategory;

  /**
   * Only located by bind; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvBeforeCategory;

  private FragmentSubcategoryComprarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button, @NonNull ShapeableImageView image,
      @NonNull ImageView ivBeforeCategory, @NonNull RecyclerView list,
      @NonNull TextView tvBeforeCategory) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.ivBeforeCategory = ivBeforeCategory;
    this.list = list;
    this.tvBeforeCategory = tvBeforeCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubcategoryComprarBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubcategoryComprarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root even when a parent is given;
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_subcategory_comprar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubcategoryComprarBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image;
      // A view carrying the image id that is not a ShapeableImageView fails at this assignment
      // with ClassCastException instead of the missing-view message.
      ShapeableImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivBeforeCategory;
      ImageView ivBeforeCategory = rootView.findViewById(id);
      if (ivBeforeCategory == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tvBeforeCategory;
      TextView tvBeforeCategory = rootView.findViewById(id);
      if (tvBeforeCategory == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new FragmentSubcategoryComprarBinding((ConstraintLayout) rootView, button, image,
          ivBeforeCategory, list, tvBeforeCategory);
    }
    // With button present but image absent, id was last set to R.id.image, so the message names
    // image rather than button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
