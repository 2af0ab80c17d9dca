/*
 * Binds the activity_resume layout: a FrameLayout container plus a toolbar whose own views are
 * reached through a nested HeaderWithBackBinding. bind finds both children by id and fails on the
 * first missing one. It then wraps the toolbar view before constructing the object.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class ActivityResumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout resumeContainer;

  @NonNull
  public final HeaderWithBackBinding toolbar;

  private ActivityResumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout resumeContainer, @NonNull HeaderWithBackBinding toolbar) {
    this.rootView = rootView;
    this.resumeContainer = resumeContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResumeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.resumeContainer;
      FrameLayout resumeContainer = rootView.findViewById(id);
      if (resumeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up as a plain View because only HeaderWithBackBinding.bind needs it.
      // The outer binding keeps the nested binding, not the view.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so it always receives a found view. Anything it
      // throws propagates out of this bind unchanged.
      HeaderWithBackBinding binding_toolbar = HeaderWithBackBinding.bind(toolbar);

      return new ActivityResumeBinding((ConstraintLayout) rootView, resumeContainer,
          binding_toolbar);
    }
    // id still holds R.id.resumeContainer or R.id.toolbar here, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
