/*
 * Binds the item_color layout, whose root is a CardView and whose only exposed view is that same
 * root under the name cvColor.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class ItemColorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvColor;

  private ItemColorBinding(@NonNull CardView rootView, @NonNull CardView cvColor) {
    this.rootView = rootView;
    this.cvColor = cvColor;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
    // There are no child lookups that could fail, so this explicit check gives the only
    // NullPointerException path, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // cvColor and rootView end up as the same object; a root of another type throws
    // ClassCastException here.
    CardView cvColor = (CardView) rootView;

    return new ItemColorBinding((CardView) rootView, cvColor);
  }
}
