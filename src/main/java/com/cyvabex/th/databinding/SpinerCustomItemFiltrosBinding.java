/*
 * Holds a typed reference to the one text view of the spiner_custom_item_filtros layout. That view
 * is looked up under the platform ID android.R.id.text1 rather than an app ID. inflate passes the
 * root to bind, which returns the binding when text1 is found and throws naming the ID otherwise.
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

public final class SpinerCustomItemFiltrosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text1;

  private SpinerCustomItemFiltrosBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinerCustomItemFiltrosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinerCustomItemFiltrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lends layout params here. Attaching happens only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.spiner_custom_item_filtros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinerCustomItemFiltrosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned only when the lookup fails, which is the one path that reads it in the
      // error branch.
      TextView text1 = rootView.findViewById(android.R.id.text1);
      if (text1 == null) {
        id = android.R.id.text1;
        break missingId;
      }

      return new SpinerCustomItemFiltrosBinding((ConstraintLayout) rootView, text1);
    }
    // The root's resources resolve the platform ID's name for the exception message just as they
    // do app IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
