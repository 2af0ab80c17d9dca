/*
 * Gives typed access to the views of the activity_search_filter layout, so callers use fields
 * instead of repeated findViewById calls. Both inflate overloads build the view tree and hand its
 * root to bind. bind finds each required child by id, stops at the first one that is absent, and
 * otherwise wraps the root and the five children in one instance whose fields never change.
 * getRoot returns the same root that bind received, and that root must be a ConstraintLayout.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class ActivitySearchFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEditBag;

  @NonNull
  public final TextView buttonClearFilters;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final RecyclerView filterList;

  /**
   * Private, so bind is the only way to get an instance, and every field has passed its null check
   * by the time one exists.
   */
  private ActivitySearchFilterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEditBag,
      @NonNull TextView buttonClearFilters, @NonNull ImageButton buttonClose,
      @NonNull LinearLayout filterLayout, @NonNull RecyclerView filterList) {
    this.rootView = rootView;
    this.btnEditBag = btnEditBag;
    this.buttonClearFilters = buttonClearFilters;
    this.buttonClose = buttonClose;
    this.filterLayout = filterLayout;
    this.filterList = filterList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root. With true it would return the
    // parent, and bind would then search and cast the wrong view. Attaching is done by hand below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFilterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btnEditBag;
      Button btnEditBag = rootView.findViewById(id);
      if (btnEditBag == null) {
        break missingId;
      }

      id = R.id.button_clear_filters;
      TextView buttonClearFilters = rootView.findViewById(id);
      if (buttonClearFilters == null) {
        break missingId;
      }

      id = R.id.button_close;
      ImageButton buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filter_list;
      RecyclerView filterList = rootView.findViewById(id);
      if (filterList == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The cast throws ClassCastException if the bound
      // root is not a ConstraintLayout.
      return new ActivitySearchFilterBinding((ConstraintLayout) rootView, btnEditBag,
          buttonClearFilters, buttonClose, filterLayout, filterList);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // turns it into a package:type/entry name such as ...:id/filter_list for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
