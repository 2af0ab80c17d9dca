/*
 * Gives typed access to the notifications layout: two ConstraintLayout sections, four image views,
 * a RecyclerView and a toolbar wrapped in its own HeaderWithTitleBinding. inflate creates the
 * layout and passes its root to bind, and bind can also be used on a view inflated elsewhere. bind
 * resolves each id in turn and builds the object only when every lookup succeeds. Otherwise it
 * throws, naming the first missing id. The toolbar's inner views are reached through the nested
 * toolbar binding rather than through fields of this class.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEvents;

  @NonNull
  public final ConstraintLayout clNews;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageViewv;

  @NonNull
  public final RecyclerView rvNotifications;

  /**
   * Nested binding for the header; callers reach the header's own views through this field.
   */
  @NonNull
  public final HeaderWithTitleBinding toolbar;

  private ActivityNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEvents, @NonNull ConstraintLayout clNews,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageViewv, @NonNull RecyclerView rvNotifications,
      @NonNull HeaderWithTitleBinding toolbar) {
    this.rootView = rootView;
    this.clEvents = clEvents;
    this.clNews = clNews;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageViewv = imageViewv;
    this.rvNotifications = rvNotifications;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only supplies layout params unless
    // attachToParent asks for addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    // Each result is cast to its field type before the null check, so a view with the right id but
    // the wrong class fails with ClassCastException rather than with the missing-view error.
    missingId: {
      id = R.id.clEvents;
      ConstraintLayout clEvents = (ConstraintLayout) rootView.findViewById(id);
      if (clEvents == null) {
        break missingId;
      }

      id = R.id.clNews;
      ConstraintLayout clNews = (ConstraintLayout) rootView.findViewById(id);
      if (clNews == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageViewv;
      ImageView imageViewv = (ImageView) rootView.findViewById(id);
      if (imageViewv == null) {
        break missingId;
      }

      id = R.id.rvNotifications;
      RecyclerView rvNotifications = (RecyclerView) rootView.findViewById(id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched without a cast because HeaderWithTitleBinding.bind takes a plain View; the null
      // check must come first so that bind never receives null.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only after all seven earlier lookups and the toolbar check pass, so any missing
      // view is reported before a nested binding is built.
      HeaderWithTitleBinding binding_toolbar = HeaderWithTitleBinding.bind(toolbar);

      return new ActivityNotificationsBinding((ConstraintLayout) rootView, clEvents, clNews,
          imageView, imageView2, imageView3, imageViewv, rvNotifications, binding_toolbar);
    }
    // If the id cannot be resolved to a name, getResourceName throws Resources.NotFoundException,
    // and the missing-view message is never built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
