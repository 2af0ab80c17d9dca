/*
 * Binds the fragment_gift_cards layout, which exposes no child views to this class, so the binding
 * holds only the root, cast to FrameLayout. inflate inflates the layout, optionally adds it to
 * parent, and passes it to bind. bind rejects a null root before casting.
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

public final class FragmentGiftCardsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentGiftCardsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gift_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftCardsBinding bind(@NonNull View rootView) {
    // No ids are looked up here, so this explicit check is what turns a null root into an
    // immediate NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentGiftCardsBinding((FrameLayout) rootView);
  }
}
