/*
 * Holds typed references to the arrow image and header text of the list_category_group layout.
 * inflate passes the root to bind, which finds arrow and then description_header. The binding is
 * returned only when both exist; otherwise bind throws with the missing ID's name.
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

public final class ListCategoryGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView descriptionHeader;

  private ListCategoryGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView descriptionHeader) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.descriptionHeader = descriptionHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCategoryGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCategoryGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back. Attaching happens only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.list_category_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCategoryGroupBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. A null result breaks to the exception, so
    // description_header is checked only after arrow is found.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.description_header;
      TextView descriptionHeader = rootView.findViewById(id);
      if (descriptionHeader == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, otherwise it throws ClassCastException.
      return new ListCategoryGroupBinding((ConstraintLayout) rootView, arrow, descriptionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
