/*
 * Connects the product-bag layout to typed view references. Either inflate overload builds the
 * tree from R.layout.fragment_product_bag and hands its root to bind, which looks up fourteen
 * child views by ID and checks that each is present. bind then passes them with the root to the
 * private constructor, which stores them as public final fields. Callers then reach the buttons,
 * price and quantity texts and the stock message without doing their own lookups. Because the
 * constructor is private, inflate and bind are the only way to get an instance, and a missing view
 * throws before any instance exists.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.th.R;

public final class FragmentProductBagBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to ConstraintLayout, so a layout whose top element is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnEditBag;

  @NonNull
  public final Button btnMoveToFav;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout productInfoLayout;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productNotAvailable;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productQuantity;

  @NonNull
  public final TextView sellingPrice;

  @NonNull
  public final TextInputLayout textinput;

  /**
   * Typed as a plain AutoCompleteTextView here, while the favourites binding types its view with
   * the same ID name as InstantAutoComplete. Each binding checks only its own declared type.
   */
  @NonNull
  public final AutoCompleteTextView textinput4Autocomplete;

  @NonNull
  public final TextView tvMessageStock;

  /**
   * Private, so instances come only from bind, which passes each view after checking it is
   * non-null. The fields therefore never hold null.
   */
  private FragmentProductBagBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnEditBag, @NonNull Button btnMoveToFav, @NonNull Button btnSave,
      @NonNull ImageView image, @NonNull ConstraintLayout productInfoLayout,
      @NonNull TextView productName, @NonNull TextView productNotAvailable,
      @NonNull TextView productPrice, @NonNull TextView productQuantity,
      @NonNull TextView sellingPrice, @NonNull TextInputLayout textinput,
      @NonNull AutoCompleteTextView textinput4Autocomplete, @NonNull TextView tvMessageStock) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEditBag = btnEditBag;
    this.btnMoveToFav = btnMoveToFav;
    this.btnSave = btnSave;
    this.image = image;
    this.productInfoLayout = productInfoLayout;
    this.productName = productName;
    this.productNotAvailable = productNotAvailable;
    this.productPrice = productPrice;
    this.productQuantity = productQuantity;
    this.sellingPrice = sellingPrice;
    this.textinput = textinput;
    this.textinput4Autocomplete = textinput4Autocomplete;
    this.tvMessageStock = tvMessageStock;
  }

  /**
   * Returns the object bind received, typed as ConstraintLayout rather than the plain View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Has no parent, so the root's layout params are not resolved against a container and the view
   * is not attached anywhere. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentProductBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params. inflate therefore returns the layout's own root, not the parent, which is what bind
    // needs; the attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_product_bag, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductBagBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // id is declared outside this labelled block so that a break leaves behind the ID of the
    // lookup that failed. The return inside the block runs only when all fourteen lookups succeed.
    missingId: {
      id = R.id.btnCancel;
      // findViewById searches rootView and its descendants, and its result type is taken from the
      // local variable. A view with this ID but a different class throws ClassCastException here
      // instead of reaching the null check.
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      // Example: if btnCancel is found but btnEditBag is not, id now holds R.id.btnEditBag. The
      // break skips the remaining twelve lookups, and the exception names btnEditBag.
      id = R.id.btnEditBag;
      Button btnEditBag = rootView.findViewById(id);
      if (btnEditBag == null) {
        break missingId;
      }

      id = R.id.btnMoveToFav;
      Button btnMoveToFav = rootView.findViewById(id);
      if (btnMoveToFav == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.product_info_layout;
      ConstraintLayout productInfoLayout = rootView.findViewById(id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_not_available;
      TextView productNotAvailable = rootView.findViewById(id);
      if (productNotAvailable == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_quantity;
      TextView productQuantity = rootView.findViewById(id);
      if (productQuantity == null) {
        break missingId;
      }

      id = R.id.selling_price;
      TextView sellingPrice = rootView.findViewById(id);
      if (sellingPrice == null) {
        break missingId;
      }

      id = R.id.textinput;
      TextInputLayout textinput = rootView.findViewById(id);
      if (textinput == null) {
        break missingId;
      }

      id = R.id.textinput_4_autocomplete;
      AutoCompleteTextView textinput4Autocomplete = rootView.findViewById(id);
      if (textinput4Autocomplete == null) {
        break missingId;
      }

      id = R.id.tv_message_stock;
      TextView tvMessageStock = rootView.findViewById(id);
      if (tvMessageStock == null) {
        break missingId;
      }

      // The root is cast, not looked up, so its type is checked only here, after every child has
      // been found.
      return new FragmentProductBagBinding((ConstraintLayout) rootView, btnCancel, btnEditBag,
          btnMoveToFav, btnSave, image, productInfoLayout, productName, productNotAvailable,
          productPrice, productQuantity, sellingPrice, textinput, textinput4Autocomplete,
          tvMessageStock);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never see a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
