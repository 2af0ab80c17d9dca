/*
 * Holds typed references to the views of the top_navigation_bar layout. The root ConstraintLayout
 * doubles as the topNavigationBar field, and the back icon and title are looked up by ID. inflate
 * builds the tree and passes the root to bind. bind returns the binding when both children exist
 * and throws naming the first missing ID otherwise.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class TopNavigationBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object that getRoot returns, since bind fills it from the root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout topNavigationBar;

  @NonNull
  public final ImageView topNavigationBarBackIcon;

  @NonNull
  public final TextView topNavigationBarTitle;

  private TopNavigationBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout topNavigationBar, @NonNull ImageView topNavigationBarBackIcon,
      @NonNull TextView topNavigationBarTitle) {
    this.rootView = rootView;
    this.topNavigationBar = topNavigationBar;
    this.topNavigationBarBackIcon = topNavigationBarBackIcon;
    this.topNavigationBarTitle = topNavigationBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root comes back because attachToRoot is false, and a non-null parent only
    // supplies layout params. Attaching requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.top_navigation_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopNavigationBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root fills this field directly, so only a root that is not a ConstraintLayout can fail
      // here, with ClassCastException rather than the missing-view error.
      ConstraintLayout topNavigationBar = (ConstraintLayout) rootView;

      id = R.id.top_navigation_bar_back_icon;
      ImageView topNavigationBarBackIcon = rootView.findViewById(id);
      if (topNavigationBarBackIcon == null) {
        break missingId;
      }

      id = R.id.top_navigation_bar_title;
      TextView topNavigationBarTitle = rootView.findViewById(id);
      if (topNavigationBarTitle == null) {
        break missingId;
      }

      return new TopNavigationBarBinding((ConstraintLayout) rootView, topNavigationBar,
          topNavigationBarBackIcon, topNavigationBarTitle);
    }
    // id holds the ID of the child whose lookup returned null. For example, if the back icon is
    // found but the title is not, the message names top_navigation_bar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
