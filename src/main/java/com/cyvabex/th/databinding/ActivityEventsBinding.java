/*
 * Binds the activity_events layout: a fragment container plus a toolbar whose own views are bound
 * by a nested HeaderWithTitleBinding. The inflate methods inflate the layout and call bind, which
 * finds both ids, builds the nested binding from the toolbar's subtree, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class ActivityEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  /**
   * Holds a binding, not a view: the toolbar's child views are reached through this object's own
   * fields.
   */
  @NonNull
  public final HeaderWithTitleBinding toolbar;

  private ActivityEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView container, @NonNull HeaderWithTitleBinding toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      FragmentContainerView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View so that any view carrying this id can be handed on to the nested
      // bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Exceptions thrown by the nested bind are not caught here and propagate to the caller.
      HeaderWithTitleBinding binding_toolbar = HeaderWithTitleBinding.bind(toolbar);

      return new ActivityEventsBinding((ConstraintLayout) rootView, container, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
