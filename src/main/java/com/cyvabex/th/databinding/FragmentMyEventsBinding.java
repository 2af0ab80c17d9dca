/*
 * Binds the seven views of the my-events layout to typed fields. inflate inflates the layout, adds
 * the root to the parent only when asked, and passes it to bind. bind checks the ids in a fixed
 * order and stops at the first one not found, throwing NullPointerException with that id's
 * resource name. A binding exists only when every view was found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

/**
 * Holds the views of fragment_my_events: the month switcher (previous, current and next month with
 * two arrows), the event list and the empty-list notice.
 */
public final class FragmentMyEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBefore;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView noEvents;

  @NonNull
  public final RecyclerView rvEvents;

  @NonNull
  public final TextView tvMonthAfter;

  @NonNull
  public final TextView tvMonthBefore;

  @NonNull
  public final TextView tvMonthCurrent;

  /**
   * The parameters follow the same order as the arguments in bind. Three of them are TextViews, so
   * swapping two of them would compile and silently show month labels in the wrong places.
   */
  private FragmentMyEventsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBefore,
      @NonNull ImageView ivNext, @NonNull TextView noEvents, @NonNull RecyclerView rvEvents,
      @NonNull TextView tvMonthAfter, @NonNull TextView tvMonthBefore,
      @NonNull TextView tvMonthCurrent) {
    this.rootView = rootView;
    this.ivBefore = ivBefore;
    this.ivNext = ivNext;
    this.noEvents = noEvents;
    this.rvEvents = rvEvents;
    this.tvMonthAfter = tvMonthAfter;
    this.tvMonthBefore = tvMonthBefore;
    this.tvMonthCurrent = tvMonthCurrent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root instead of the parent. With attachToParent true
    // and a null parent, the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyEventsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // ivBefore is checked first, so if several views are missing, the message names the earliest
      // one in this sequence.
      id = R.id.ivBefore;
      // The generic findViewById casts on assignment, so a view of another type with this id
      // throws ClassCastException.
      ImageView ivBefore = rootView.findViewById(id);
      if (ivBefore == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.noEvents;
      TextView noEvents = rootView.findViewById(id);
      if (noEvents == null) {
        break missingId;
      }

      id = R.id.rvEvents;
      // Only the RecyclerView is found here; bind sets no adapter or layout manager on it.
      RecyclerView rvEvents = rootView.findViewById(id);
      if (rvEvents == null) {
        break missingId;
      }

      id = R.id.tvMonthAfter;
      TextView tvMonthAfter = rootView.findViewById(id);
      if (tvMonthAfter == null) {
        break missingId;
      }

      id = R.id.tvMonthBefore;
      TextView tvMonthBefore = rootView.findViewById(id);
      if (tvMonthBefore == null) {
        break missingId;
      }

      id = R.id.tvMonthCurrent;
      TextView tvMonthCurrent = rootView.findViewById(id);
      if (tvMonthCurrent == null) {
        break missingId;
      }

      // This throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentMyEventsBinding((ConstraintLayout) rootView, ivBefore, ivNext, noEvents,
          rvEvents, tvMonthAfter, tvMonthBefore, tvMonthCurrent);
    }
    // This resolves the last id assigned before the break, which is the missing view's id, to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
