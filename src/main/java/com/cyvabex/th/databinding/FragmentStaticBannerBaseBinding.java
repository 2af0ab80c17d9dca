/*
 * Binds the fragment_static_banner_base layout, whose LinearLayout root is exposed twice: through
 * getRoot and as the public base field, which are the same object. bind does no child lookups, so
 * it fails only on a null root or a root that is not a LinearLayout.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

import java.util.Objects;

public final class FragmentStaticBannerBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout base;

  private FragmentStaticBannerBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout base) {
    this.rootView = rootView;
    this.base = base;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStaticBannerBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStaticBannerBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_static_banner_base, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStaticBannerBaseBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // base is the root itself, not a descendant, so anything done through base, such as adding
    // children, acts on the view getRoot returns.
    LinearLayout base = (LinearLayout) rootView;

    return new FragmentStaticBannerBaseBinding((LinearLayout) rootView, base);
  }
}
