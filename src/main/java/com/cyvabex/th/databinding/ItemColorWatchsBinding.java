/*
 * Binds the item_color_watchs layout to typed references for two CardViews, two ImageViews, two
 * LinearLayouts and the root. Each inflate path ends in bind, which casts the root into clCategory
 * and then checks six child IDs in a fixed order. The holder is built only when all six are found,
 * so both members of each plain-and-selected pair must be present. The first missing ID is
 * reported by resource name in a NullPointerException.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class ItemColorWatchsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, filled by casting the root in bind rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout clCategory;

  @NonNull
  public final CardView cvColors;

  @NonNull
  public final CardView cvColorsSelect;

  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final ImageView ivColorSelected;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llColorSelected;

  /**
   * Private; bind is the only way to obtain an instance.
   */
  private ItemColorWatchsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCategory, @NonNull CardView cvColors,
      @NonNull CardView cvColorsSelect, @NonNull ImageView ivColor,
      @NonNull ImageView ivColorSelected, @NonNull LinearLayout llColor,
      @NonNull LinearLayout llColorSelected) {
    this.rootView = rootView;
    this.clCategory = clCategory;
    this.cvColors = cvColors;
    this.cvColorsSelect = cvColorsSelect;
    this.ivColor = ivColor;
    this.ivColorSelected = ivColorSelected;
    this.llColor = llColor;
    this.llColorSelected = llColorSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorWatchsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorWatchsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_color_watchs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorWatchsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before id is ever assigned, so a root that is not a ConstraintLayout throws
      // ClassCastException before any lookup. The error path reads id only after a break, so it
      // never sees an unassigned value.
      ConstraintLayout clCategory = (ConstraintLayout) rootView;

      id = R.id.cvColors;
      CardView cvColors = rootView.findViewById(id);
      if (cvColors == null) {
        break missingId;
      }

      id = R.id.cvColorsSelect;
      CardView cvColorsSelect = rootView.findViewById(id);
      if (cvColorsSelect == null) {
        break missingId;
      }

      id = R.id.ivColor;
      // If a view with this ID is not an ImageView, the assignment throws ClassCastException
      // rather than reaching the null check.
      ImageView ivColor = rootView.findViewById(id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.ivColorSelected;
      ImageView ivColorSelected = rootView.findViewById(id);
      if (ivColorSelected == null) {
        break missingId;
      }

      // With both image views present but llColor and llColorSelected absent, bind breaks here and
      // names llColor.
      id = R.id.llColor;
      LinearLayout llColor = rootView.findViewById(id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.llColorSelected;
      LinearLayout llColorSelected = rootView.findViewById(id);
      if (llColorSelected == null) {
        break missingId;
      }

      return new ItemColorWatchsBinding((ConstraintLayout) rootView, clCategory, cvColors,
          cvColorsSelect, ivColor, ivColorSelected, llColor, llColorSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
