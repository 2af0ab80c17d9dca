/*
 * Binds the item_color_watchs_pdp layout to typed references for two CardViews, two ImageViews,
 * two LinearLayouts and the root ConstraintLayout; its required IDs match those of
 * ItemColorWatchsBinding. bind stores the root as clCategory, then checks cvColors,
 * cvColorsSelect, ivColor, ivColorSelected, llColor and llColorSelected in that order. The holder
 * is built only once all six are found; otherwise a NullPointerException names the first missing
 * ID.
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

public final class ItemColorWatchsPdpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child: bind stores the root itself here, so clCategory and getRoot return one object.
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

  private ItemColorWatchsPdpBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemColorWatchsPdpBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller adds the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorWatchsPdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attachment so bind searches the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.item_color_watchs_pdp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorWatchsPdpBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Runs before any ID is recorded, so a root of another type throws ClassCastException before
      // any child is searched.
      ConstraintLayout clCategory = (ConstraintLayout) rootView;

      id = R.id.cvColors;
      CardView cvColors = rootView.findViewById(id);
      if (cvColors == null) {
        break missingId;
      }

      id = R.id.cvColorsSelect;
      // If cvColors exists but cvColorsSelect does not, bind breaks here and names cvColorsSelect
      // without searching the image or linear layouts.
      CardView cvColorsSelect = rootView.findViewById(id);
      if (cvColorsSelect == null) {
        break missingId;
      }

      id = R.id.ivColor;
      ImageView ivColor = rootView.findViewById(id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.ivColorSelected;
      ImageView ivColorSelected = rootView.findViewById(id);
      if (ivColorSelected == null) {
        break missingId;
      }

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

      return new ItemColorWatchsPdpBinding((ConstraintLayout) rootView, clCategory, cvColors,
          cvColorsSelect, ivColor, ivColorSelected, llColor, llColorSelected);
    }
    // The break leaves id at the failed lookup, and getResourceName turns it into the
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
