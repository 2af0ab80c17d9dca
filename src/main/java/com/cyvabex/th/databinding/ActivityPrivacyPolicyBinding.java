/*
 * Binds the privacy policy screen layout: a LinearLayout container and a toolbar wrapped in a
 * HeaderWithFlagBinding. inflate builds the layout and passes its root to bind. bind checks the
 * container first and the toolbar second, and throws naming the first absent id.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Checked before the toolbar, so when both are missing the error names
   * htmlTextFragmentContainer.
   */
  @NonNull
  public final LinearLayout htmlTextFragmentContainer;

  @NonNull
  public final HeaderWithFlagBinding toolbar;

  private ActivityPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout htmlTextFragmentContainer, @NonNull HeaderWithFlagBinding toolbar) {
    this.rootView = rootView;
    this.htmlTextFragmentContainer = htmlTextFragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.htmlTextFragmentContainer;
      LinearLayout htmlTextFragmentContainer = (LinearLayout) rootView.findViewById(id);
      if (htmlTextFragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Built last, after both lookups have succeeded, so no header binding exists when bind
      // throws.
      HeaderWithFlagBinding binding_toolbar = HeaderWithFlagBinding.bind(toolbar);

      // The cast requires the layout's top view to be a ConstraintLayout; any other type fails
      // with ClassCastException.
      return new ActivityPrivacyPolicyBinding((ConstraintLayout) rootView,
          htmlTextFragmentContainer, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
