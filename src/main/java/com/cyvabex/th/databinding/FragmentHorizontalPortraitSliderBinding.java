/*
 * Exposes the content text, image and item-number text of the portrait horizontal slider layout,
 * whose root is a LinearLayout. The inflate overloads build
 * R.layout.fragment_horizontal_portrait_slider and call bind on the root. bind finds the three
 * views in a fixed order and returns the holder, or throws a NullPointerException with the first
 * missing view's resource name.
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
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class FragmentHorizontalPortraitSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView itemNumber;

  private FragmentHorizontalPortraitSliderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull ImageView image, @NonNull TextView itemNumber) {
    this.rootView = rootView;
    this.content = content;
    this.image = image;
    this.itemNumber = itemNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHorizontalPortraitSliderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHorizontalPortraitSliderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, and the root is added manually below. A true attachToParent with a
    // null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_horizontal_portrait_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHorizontalPortraitSliderBinding bind(@NonNull View rootView) {
    int id;
    // Order is content, image, item_number. If content and item_number are both absent, the error
    // names only content, since the block exits at the first null.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The resource is item_number while the field is itemNumber.
      id = R.id.item_number;
      TextView itemNumber = rootView.findViewById(id);
      if (itemNumber == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout's root element changes
      // type, even when all three children exist.
      return new FragmentHorizontalPortraitSliderBinding((LinearLayout) rootView, content, image,
          itemNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
