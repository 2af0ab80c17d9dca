/*
 * Binds the item_address_delivery layout, whose root is a RelativeLayout, to typed references for
 * a background view, a LinearLayout with ID swipeable_content, five text views and the root.
 * Inflation funnels into bind, which checks seven child IDs in a fixed order and builds the holder
 * only when every one is present. The container field is the root itself, so container and getRoot
 * return one object. The first ID missing in lookup order is turned into its resource name for a
 * thrown NullPointerException.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class ItemAddressDeliveryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so any widget carrying R.id.background satisfies the lookup.
   */
  @NonNull
  public final View background;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout swipeableContent;

  @NonNull
  public final TextView txtCityAndState;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtNameAddress;

  @NonNull
  public final TextView txtNameAndStreet;

  @NonNull
  public final TextView txtPhone;

  private ItemAddressDeliveryBinding(@NonNull RelativeLayout rootView, @NonNull View background,
      @NonNull RelativeLayout container, @NonNull LinearLayout swipeableContent,
      @NonNull TextView txtCityAndState, @NonNull TextView txtEmail,
      @NonNull TextView txtNameAddress, @NonNull TextView txtNameAndStreet,
      @NonNull TextView txtPhone) {
    this.rootView = rootView;
    this.background = background;
    this.container = container;
    this.swipeableContent = swipeableContent;
    this.txtCityAndState = txtCityAndState;
    this.txtEmail = txtEmail;
    this.txtNameAddress = txtNameAddress;
    this.txtNameAndStreet = txtNameAndStreet;
    this.txtPhone = txtPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressDeliveryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.background;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a root that is not a RelativeLayout throws
      // ClassCastException even when later children are also missing.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.swipeable_content;
      // The assignment casts the found view to LinearLayout, so a different widget type with this
      // ID throws ClassCastException instead of reaching the null check.
      LinearLayout swipeableContent = rootView.findViewById(id);
      if (swipeableContent == null) {
        break missingId;
      }

      id = R.id.txtCityAndState;
      TextView txtCityAndState = rootView.findViewById(id);
      if (txtCityAndState == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      // If both txtEmail and txtPhone are absent, the break happens here and the message names
      // txtEmail; txtPhone is never searched.
      TextView txtEmail = rootView.findViewById(id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtNameAddress;
      TextView txtNameAddress = rootView.findViewById(id);
      if (txtNameAddress == null) {
        break missingId;
      }

      id = R.id.txtNameAndStreet;
      TextView txtNameAndStreet = rootView.findViewById(id);
      if (txtNameAndStreet == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView txtPhone = rootView.findViewById(id);
      if (txtPhone == null) {
        break missingId;
      }

      return new ItemAddressDeliveryBinding((RelativeLayout) rootView, background, container,
          swipeableContent, txtCityAndState, txtEmail, txtNameAddress, txtNameAndStreet,
          txtPhone);
    }
    // id still holds the failed lookup's ID, because each assignment to id comes before its
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
