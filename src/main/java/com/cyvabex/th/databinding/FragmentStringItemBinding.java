/*
 * Binds the fragment_string_item layout, a ConstraintLayout root containing one TextView, to typed
 * fields. inflate builds the hierarchy and passes it to bind. bind looks up the text by id and
 * throws with that id's resource name if it is missing.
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

public final class FragmentStringItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView and getRoot, since bind uses the root itself here
   * instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout myAccountSubtitle;

  @NonNull
  public final TextView text;

  private FragmentStringItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout myAccountSubtitle, @NonNull TextView text) {
    this.rootView = rootView;
    this.myAccountSubtitle = myAccountSubtitle;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStringItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStringItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_string_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStringItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup, so this part cannot go missing. Only the cast can fail, with
      // ClassCastException, when the root is not a ConstraintLayout.
      ConstraintLayout myAccountSubtitle = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new FragmentStringItemBinding((ConstraintLayout) rootView, myAccountSubtitle, text);
    }
    // Reached only through the break after the text lookup, so id has always been assigned by this
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
