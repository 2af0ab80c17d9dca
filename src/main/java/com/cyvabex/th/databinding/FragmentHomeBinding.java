/*
 * Binds the fragment_home layout: a ConstraintLayout root and one LinearLayout child,
 * llFragmentContainer. inflate inflates without attaching, adds the root to parent only when
 * asked, then calls bind. bind throws a NullPointerException naming the id if the LinearLayout is
 * absent; otherwise it casts the root and returns the binding.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llFragmentContainer;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llFragmentContainer) {
    this.rootView = rootView;
    this.llFragmentContainer = llFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llFragmentContainer;
      // The lookup expects a LinearLayout. If the view with this id is another class, the
      // assignment fails with ClassCastException rather than taking the missing-id path.
      LinearLayout llFragmentContainer = rootView.findViewById(id);
      if (llFragmentContainer == null) {
        break missingId;
      }

      // Reached only after the single lookup succeeded. The root cast fails with
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, llFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
