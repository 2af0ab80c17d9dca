/*
 * Binds the fragment_size layout. inflate creates the tree from R.layout.fragment_size, and bind
 * casts its root to LinearLayout, exposing it both through getRoot and as sizeLL. bind also
 * requires one child, txtTalla, found by R.id.txt_Talla. A missing child aborts with a
 * NullPointerException naming that id.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class FragmentSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sizeLL;

  @NonNull
  public final TextView txtTalla;

  private FragmentSizeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sizeLL,
      @NonNull TextView txtTalla) {
    this.rootView = rootView;
    this.sizeLL = sizeLL;
    this.txtTalla = txtTalla;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. attachToParent true requires a non-null parent for
    // the addView call.
    View root = inflater.inflate(R.layout.fragment_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSizeBinding bind(@NonNull View rootView) {
    // The root layout doubles as the sizeLL view.
    LinearLayout rootView2 = (LinearLayout) rootView;

    // This is the only lookup that can fail by absence. A root that is not a LinearLayout has
    // already failed at the cast above with ClassCastException.
    TextView txtTalla = rootView.findViewById(R.id.txt_Talla);
    if (txtTalla == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.txt_Talla);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentSizeBinding((LinearLayout) rootView, rootView2, txtTalla);
  }
}
