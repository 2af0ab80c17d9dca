/*
 * Binds the fragment_size_guide layout, whose root is cast to FrameLayout and exposed through
 * getRoot. No child views are looked up, so bind only checks the root itself.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

import java.util.Objects;

public final class FragmentSizeGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSizeGuideBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSizeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSizeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_size_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSizeGuideBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a NullPointerException whose message is "rootView", instead
    // of reaching the constructor. A root that is not a FrameLayout fails at the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new FragmentSizeGuideBinding((FrameLayout) rootView);
  }
}
