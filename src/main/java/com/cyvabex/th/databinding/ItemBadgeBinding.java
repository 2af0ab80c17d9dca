/*
 * Binds the item_badge layout to typed references for a badge container, its text and the root.
 * bind looks up badge, then badgeText, and constructs the holder only when both are found.
 * Otherwise it throws a NullPointerException naming the missing ID.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class ItemBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID rather than cast from the root. findViewById also checks the view it is called on,
   * so this is the root only when the root itself carries R.id.badge.
   */
  @NonNull
  public final ConstraintLayout badge;

  @NonNull
  public final TextView badgeText;

  private ItemBadgeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout badge,
      @NonNull TextView badgeText) {
    this.rootView = rootView;
    this.badge = badge;
    this.badgeText = badgeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, so bind is always given the inflated layout root.
    View root = inflater.inflate(R.layout.item_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.badge;
      ConstraintLayout badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.badgeText;
      TextView badgeText = rootView.findViewById(id);
      if (badgeText == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after both lookups succeed.
      return new ItemBadgeBinding((ConstraintLayout) rootView, badge, badgeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
