/*
 * Binds the fragment_filter_list layout to final fields under a ConstraintLayout root: the
 * buttonBack image, a header LinearLayout, a RecyclerView, the priceRange and title text views,
 * and a RangeSlider. Construction always runs through bind, which is reached directly or from
 * inflate and looks the six children up by id in declaration order. The first failed lookup ends
 * the search and becomes an exception naming that resource. So no partly filled binding is ever
 * returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.RangeSlider;
import com.cyvabex.th.R;

public final class FragmentFilterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView priceRange;

  /**
   * The field is typed as the Material RangeSlider, so the view with this id must be that class or
   * a subclass; the generic findViewById result is cast on assignment in bind.
   */
  @NonNull
  public final RangeSlider sliderMultipleThumbs;

  @NonNull
  public final TextView title;

  private FragmentFilterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonBack, @NonNull LinearLayout headerContainer,
      @NonNull RecyclerView list, @NonNull TextView priceRange,
      @NonNull RangeSlider sliderMultipleThumbs, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.headerContainer = headerContainer;
    this.list = list;
    this.priceRange = priceRange;
    this.sliderMultipleThumbs = sliderMultipleThumbs;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. When attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.fragment_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order here fixes which id is reported. If button_back and title were both absent, the
      // message would name button_back.
      id = R.id.button_back;
      ImageView buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.price_range;
      TextView priceRange = rootView.findViewById(id);
      if (priceRange == null) {
        break missingId;
      }

      id = R.id.slider_multiple_thumbs;
      RangeSlider sliderMultipleThumbs = rootView.findViewById(id);
      if (sliderMultipleThumbs == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All six children were found, but the root itself must still be a ConstraintLayout for this
      // cast to succeed.
      return new FragmentFilterListBinding((ConstraintLayout) rootView, buttonBack,
          headerContainer, list, priceRange, sliderMultipleThumbs, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the full package-qualified resource name returned by getResourceName, not the
    // bare id number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
