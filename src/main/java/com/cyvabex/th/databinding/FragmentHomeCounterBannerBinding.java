/*
 * Gives callers typed references to the nine named views of the home counter banner layout, so
 * each is found once instead of on every use. Both inflate overloads build the tree from
 * R.layout.fragment_home_counter_banner and pass its root to bind. bind can also be called on a
 * tree inflated elsewhere. It resolves every required child in a fixed order and then builds the
 * immutable holder. If a child is absent, construction stops with a NullPointerException naming
 * that ID, so any holder that exists has every field set.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class FragmentHomeCounterBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final TextView days;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout lldata;

  @NonNull
  public final ConstraintLayout lltext;

  @NonNull
  public final LinearLayout separator;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvTitle;

  private FragmentHomeCounterBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clData, @NonNull ConstraintLayout clTop, @NonNull TextView days,
      @NonNull ImageView image, @NonNull ConstraintLayout lldata, @NonNull ConstraintLayout lltext,
      @NonNull LinearLayout separator, @NonNull TextView time, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clData = clData;
    this.clTop = clTop;
    this.days = days;
    this.image = image;
    this.lldata = lldata;
    this.lltext = lltext;
    this.separator = separator;
    this.time = time;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCounterBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to derive layout parameters from, so the root keeps
    // none from its parent and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCounterBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be generated for the root. Attaching is
    // always false here and is done by hand below, so the root is added exactly once.
    View root = inflater.inflate(R.layout.fragment_home_counter_banner, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCounterBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A break out of this labeled block therefore
    // leaves id holding the first missing view's ID for the error below.
    missingId: {
      id = R.id.clData;
      ConstraintLayout clData = rootView.findViewById(id);
      if (clData == null) {
        break missingId;
      }

      // clTop is not looked up: the root itself is cast, so clTop and getRoot return the same
      // object. A root that is not a ConstraintLayout throws ClassCastException here, after clData
      // is found but before days is checked.
      ConstraintLayout clTop = (ConstraintLayout) rootView;

      id = R.id.days;
      TextView days = rootView.findViewById(id);
      if (days == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lldata;
      ConstraintLayout lldata = rootView.findViewById(id);
      if (lldata == null) {
        break missingId;
      }

      id = R.id.lltext;
      ConstraintLayout lltext = rootView.findViewById(id);
      if (lltext == null) {
        break missingId;
      }

      id = R.id.separator;
      LinearLayout separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentHomeCounterBannerBinding((ConstraintLayout) rootView, clData, clTop, days,
          image, lldata, lltext, separator, time, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception shows
    // a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
