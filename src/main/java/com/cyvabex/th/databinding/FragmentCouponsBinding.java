/*
 * Binds the fragment_coupons layout: a segmented button group with left and right buttons inside a
 * container, a RecyclerView, and a SpinKitView progress indicator, all under a ConstraintLayout
 * root. The inflate overloads build the tree and pass its root to bind. bind resolves all six
 * views once, in a fixed order, and stores them in public final fields. After that, callers switch
 * segments, fill the list or show progress through those fields without further lookups. Any
 * missing id ends creation with a NullPointerException that names the resource.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.github.ybq.android.spinkit.SpinKitView;
import com.cyvabex.th.R;

public final class FragmentCouponsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The group and both of its buttons are held as separate fields, each found by its own id.
   */
  @NonNull
  public final SegmentedButtonGroup buttonGroup;

  @NonNull
  public final SegmentedButton buttonSegmentedLeft;

  @NonNull
  public final SegmentedButton buttonSegmentedRight;

  @NonNull
  public final RecyclerView list;

  /**
   * The progress indicator comes from the SpinKit library and is bound like any other required
   * view.
   */
  @NonNull
  public final SpinKitView progress;

  @NonNull
  public final ConstraintLayout segmentedButtonGroupContainer;

  private FragmentCouponsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SegmentedButtonGroup buttonGroup, @NonNull SegmentedButton buttonSegmentedLeft,
      @NonNull SegmentedButton buttonSegmentedRight, @NonNull RecyclerView list,
      @NonNull SpinKitView progress, @NonNull ConstraintLayout segmentedButtonGroupContainer) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.buttonSegmentedLeft = buttonSegmentedLeft;
    this.buttonSegmentedRight = buttonSegmentedRight;
    this.list = list;
    this.progress = progress;
    this.segmentedButtonGroupContainer = segmentedButtonGroupContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. With attachToParent true, addView does the attaching,
    // so the parent must not be null then.
    View root = inflater.inflate(R.layout.fragment_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Resource ids use underscores, while fields use camel case: button_group becomes
      // buttonGroup.
      SegmentedButtonGroup buttonGroup = rootView.findViewById(R.id.button_group);
      if (buttonGroup == null) {
        id = R.id.button_group;
        break missingId;
      }

      SegmentedButton buttonSegmentedLeft = rootView.findViewById(R.id.button_segmented_left);
      if (buttonSegmentedLeft == null) {
        id = R.id.button_segmented_left;
        break missingId;
      }

      SegmentedButton buttonSegmentedRight = rootView.findViewById(R.id.button_segmented_right);
      if (buttonSegmentedRight == null) {
        id = R.id.button_segmented_right;
        break missingId;
      }

      RecyclerView list = rootView.findViewById(R.id.list);
      if (list == null) {
        id = R.id.list;
        break missingId;
      }

      SpinKitView progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        id = R.id.progress;
        break missingId;
      }

      // The container is checked after the buttons it holds, so if both are missing, the button id
      // is the one reported.
      ConstraintLayout segmentedButtonGroupContainer = rootView.findViewById(R.id.segmented_button_group_container);
      if (segmentedButtonGroupContainer == null) {
        id = R.id.segmented_button_group_container;
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // ConstraintLayout.
      return new FragmentCouponsBinding((ConstraintLayout) rootView, buttonGroup, buttonSegmentedLeft,
          buttonSegmentedRight, list, progress, segmentedButtonGroupContainer);
    }
    // A missing list, for example, yields a message ending in id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
