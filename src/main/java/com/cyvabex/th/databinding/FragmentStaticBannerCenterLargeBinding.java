/*
 * Binds the fragment_static_banner_center_large layout. inflate creates the tree, and bind
 * requires an ImageView with R.id.image somewhere under a root that must be a LinearLayout. The
 * binding then exposes that image along with the root.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class FragmentStaticBannerCenterLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  private FragmentStaticBannerCenterLargeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStaticBannerCenterLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStaticBannerCenterLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_static_banner_center_large, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStaticBannerCenterLargeBinding bind(@NonNull View rootView) {
    // The search includes the root itself. If the id is absent, the resource name of R.id.image
    // goes into the NullPointerException message, and the root cast below is never reached.
    ImageView image = rootView.findViewById(R.id.image);
    if (image == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentStaticBannerCenterLargeBinding((LinearLayout) rootView, image);
  }
}
