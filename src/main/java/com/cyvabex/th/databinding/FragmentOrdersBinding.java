/*
 * Binds R.layout.fragment_orders, whose views include SegmentedButton, SpinKit and RecyclerView
 * widgets, to typed final fields. inflate creates the tree and bind fills the fields, throwing on
 * the first missing id, so every constructed instance has all eight public fields set. The root
 * must be a ConstraintLayout.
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

@SuppressWarnings("unused") public final class FragmentOrdersBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final SegmentedButtonGroup buttonGroup;

  @NonNull public final SegmentedButton buttonSegmentedCenter;

  @NonNull public final SegmentedButton buttonSegmentedLeft;

  @NonNull public final SegmentedButton buttonSegmentedRight;

  @NonNull public final TopNavigationBarBinding include4;

  @NonNull public final SpinKitView progress;

  @NonNull public final RecyclerView rvOrders;

  @NonNull public final ConstraintLayout segmentedButtonGroupContainer;

  private FragmentOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull SegmentedButtonGroup buttonGroup, @NonNull SegmentedButton buttonSegmentedCenter,
      @NonNull SegmentedButton buttonSegmentedLeft,
      @NonNull SegmentedButton buttonSegmentedRight,
      @NonNull TopNavigationBarBinding include4, @NonNull SpinKitView progress,
      @NonNull RecyclerView rvOrders,
      @NonNull ConstraintLayout segmentedButtonGroupContainer) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.buttonSegmentedCenter = buttonSegmentedCenter;
    this.buttonSegmentedLeft = buttonSegmentedLeft;
    this.buttonSegmentedRight = buttonSegmentedRight;
    this.include4 = include4;
    this.progress = progress;
    this.rvOrders = rvOrders;
    this.segmentedButtonGroupContainer = segmentedButtonGroupContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attaching by hand keeps the inflated root as the value passed to
    // bind rather than the parent.
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Resource names use underscores while fields use camel case: R.id.button_group lands in
      // buttonGroup and R.id.segmented_button_group_container in segmentedButtonGroupContainer.
      // Searching the XML for a field name will therefore not find its id.
      id = R.id.button_group;
      SegmentedButtonGroup buttonGroup = rootView.findViewById(id);
      if (buttonGroup == null) {
        break missingId;
      }

      // The three segment buttons are checked center, left, right, so if all three were missing
      // the error would name button_segmented_center.
      id = R.id.button_segmented_center;
      SegmentedButton buttonSegmentedCenter = rootView.findViewById(id);
      if (buttonSegmentedCenter == null) {
        break missingId;
      }

      id = R.id.button_segmented_left;
      SegmentedButton buttonSegmentedLeft = rootView.findViewById(id);
      if (buttonSegmentedLeft == null) {
        break missingId;
      }

      id = R.id.button_segmented_right;
      SegmentedButton buttonSegmentedRight = rootView.findViewById(id);
      if (buttonSegmentedRight == null) {
        break missingId;
      }

      id = R.id.include4;
      View include4 = rootView.findViewById(id);
      if (include4 == null) {
        break missingId;
      }
      // A separate TopNavigationBarBinding over this layout's own include. Any missing view inside
      // the include is reported by that nested bind, before progress is looked up.
      TopNavigationBarBinding binding_include4 = TopNavigationBarBinding.bind(include4);

      id = R.id.progress;
      SpinKitView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView rvOrders = rootView.findViewById(id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.segmented_button_group_container;
      ConstraintLayout segmentedButtonGroupContainer = rootView.findViewById(id);
      if (segmentedButtonGroupContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed. A layout whose top
      // element has another class fails here with ClassCastException.
      return new FragmentOrdersBinding((ConstraintLayout) rootView, buttonGroup,
          buttonSegmentedCenter, buttonSegmentedLeft, buttonSegmentedRight, binding_include4,
          progress, rvOrders, segmentedButtonGroupContainer);
    }
    // The message has the same form as in the other bindings; for example, an absent SpinKitView
    // gives one ending in id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
