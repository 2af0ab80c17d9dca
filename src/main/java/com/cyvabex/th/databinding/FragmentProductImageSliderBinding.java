/*
 * Binds the image-slider layout, whose root is a LinearLayout. inflate builds it from
 * R.layout.fragment_product_image_slider, and bind finds two text views and a ZoomageView and
 * stores them in public final fields through the private constructor. A missing view stops binding
 * with an exception naming the first absent ID.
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

import com.jsibbold.zoomage.ZoomageView;
import com.cyvabex.th.R;

public final class FragmentProductImageSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView itemNumber;

  /**
   * Typed as ZoomageView from the com.jsibbold.zoomage library, so the view with this ID must be
   * that class or a subclass.
   */
  @NonNull
  public final ZoomageView ivProduct;

  private FragmentProductImageSliderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull TextView itemNumber, @NonNull ZoomageView ivProduct) {
    this.rootView = rootView;
    this.content = content;
    this.itemNumber = itemNumber;
    this.ivProduct = ivProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the LinearLayout root as the returned view. Attaching is done
    // separately by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductImageSliderBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // Example: if content and item_number exist but ivProduct does not, id ends as R.id.ivProduct
    // and the message names ivProduct.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.item_number;
      TextView itemNumber = rootView.findViewById(id);
      if (itemNumber == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ZoomageView ivProduct = rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so the layout must keep a LinearLayout at its top.
      return new FragmentProductImageSliderBinding((LinearLayout) rootView, content, itemNumber,
          ivProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
