/*
 * Holds a typed reference to the single text view of the list_category_item layout. inflate builds
 * the tree and passes the root to bind. bind returns the binding when description_item is found
 * and throws a NullPointerException naming that ID when it is not.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class ListCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionItem;

  private ListCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionItem) {
    this.rootView = rootView;
    this.descriptionItem = descriptionItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. It is attached to only if
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, id is assigned only on the failure path. The error path may still read it
      // because the only way there is the break right after that assignment.
      TextView descriptionItem = rootView.findViewById(R.id.description_item);
      if (descriptionItem == null) {
        id = R.id.description_item;
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise it throws ClassCastException.
      return new ListCategoryItemBinding((ConstraintLayout) rootView, descriptionItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
