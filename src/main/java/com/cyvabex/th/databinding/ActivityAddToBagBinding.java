/*
 * Gives typed access to the views of the add-to-bag layout so callers do not repeat lookups.
 * Either inflate overload builds the view tree from R.layout.activity_add_to_bag and passes it to
 * bind; bind can also be called on a tree that already exists. bind finds each child view once and
 * hands them all to the private constructor. Every field is final and non-null, so a successful
 * binding stays tied to that one tree for its whole life.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class ActivityAddToBagBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEditBag;

  @NonNull
  public final Button btnSeguirComprando;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView listPrice;

  @NonNull
  public final ConstraintLayout productInfoLayout;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to get an instance; it only stores views that bind has
   * already checked for null.
   */
  private ActivityAddToBagBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEditBag,
      @NonNull Button btnSeguirComprando, @NonNull ImageView closeButton,
      @NonNull ImageView image, @NonNull TextView listPrice,
      @NonNull ConstraintLayout productInfoLayout, @NonNull TextView productName,
      @NonNull TextView productPrice, @NonNull TextView textSize, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnEditBag = btnEditBag;
    this.btnSeguirComprando = btnSeguirComprando;
    this.closeButton = closeButton;
    this.image = image;
    this.listPrice = listPrice;
    this.productInfoLayout = productInfoLayout;
    this.productName = productName;
    this.productPrice = productPrice;
    this.textSize = textSize;
    this.title = title;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddToBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container; use the three-argument form when the result goes into a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddToBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so parent only supplies layout params, and attaching is done by
    // hand below; a true attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_add_to_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddToBagBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets each failed lookup jump past the return to the throw, with id still
    // holding the ID that failed; if both image and title are absent, image is checked first, so
    // its ID is the one reported.
    missingId: {
      id = R.id.btnEditBag;
      Button btnEditBag = rootView.findViewById(R.id.btnEditBag);
      if (btnEditBag == null) {
        break missingId;
      }

      id = R.id.btn_Seguir_Comprando;
      Button btnSeguirComprando = rootView.findViewById(R.id.btn_Seguir_Comprando);
      if (btnSeguirComprando == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(R.id.close_button);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.list_price;
      TextView listPrice = rootView.findViewById(R.id.list_price);
      if (listPrice == null) {
        break missingId;
      }

      id = R.id.product_info_layout;
      ConstraintLayout productInfoLayout = rootView.findViewById(R.id.product_info_layout);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = rootView.findViewById(R.id.product_name);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = rootView.findViewById(R.id.product_price);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.text_size;
      TextView textSize = rootView.findViewById(R.id.text_size);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ActivityAddToBagBinding((ConstraintLayout) rootView, btnEditBag,
          btnSeguirComprando, closeButton, image, listPrice, productInfoLayout, productName,
          productPrice, textSize, title);
    }
    // Turns the numeric ID into its package:type/entry resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
