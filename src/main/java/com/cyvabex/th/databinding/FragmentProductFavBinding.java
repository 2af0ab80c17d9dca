/*
 * Binds the favourites product layout. inflate creates the tree from R.layout.fragment_product_fav
 * and gives its root to bind, which locates eleven child views: a plain background View, an edit
 * button, an image, several text views and an input layout with its autocomplete field. bind
 * passes them to the private constructor, and the instance exposes them as public final fields
 * tied to that one inflated tree. A missing child makes bind throw before any instance exists, so
 * callers never get a partial binding.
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

import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.th.R;
import com.cyvabex.th.Tools.InstantAutoComplete;

public final class FragmentProductFavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so a widget of any class with this ID satisfies the lookup. Only its
   * presence is checked.
   */
  @NonNull
  public final View background;

  @NonNull
  public final Button btnEditBag;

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
  public final TextView productPriceDesc;

  @NonNull
  public final TextInputLayout textinput;

  /**
   * Declared as InstantAutoComplete, unlike the bag binding's AutoCompleteTextView under the same
   * ID name. The view in this layout must match this class.
   */
  @NonNull
  public final InstantAutoComplete textinput4Autocomplete;

  @NonNull
  public final TextView tvTxtTalla;

  /**
   * Private, so only bind calls it, and only after confirming that every argument is non-null.
   */
  private FragmentProductFavBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull Button btnEditBag, @NonNull ImageView image, @NonNull TextView listPrice,
      @NonNull ConstraintLayout productInfoLayout, @NonNull TextView productName,
      @NonNull TextView productPrice, @NonNull TextView productPriceDesc,
      @NonNull TextInputLayout textinput,
      @NonNull InstantAutoComplete textinput4Autocomplete, @NonNull TextView tvTxtTalla) {
    this.rootView = rootView;
    this.background = background;
    this.btnEditBag = btnEditBag;
    this.image = image;
    this.listPrice = listPrice;
    this.productInfoLayout = productInfoLayout;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productPriceDesc = productPriceDesc;
    this.textinput = textinput;
    this.textinput4Autocomplete = textinput4Autocomplete;
    this.tvTxtTalla = tvTxtTalla;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the parent supply layout params without
    // attaching the view. It also keeps the returned view as the layout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_product_fav, parent, false);
    // An attachToParent of true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductFavBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // id outlives the labelled block, so after a break it still holds the ID whose lookup returned
    // null.
    missingId: {
      id = R.id.background;
      // background is the first lookup. If it is missing, the other ten are never searched and the
      // message names background.
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btnEditBag;
      Button btnEditBag = rootView.findViewById(id);
      if (btnEditBag == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.list_price;
      TextView listPrice = rootView.findViewById(id);
      if (listPrice == null) {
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

      id = R.id.product_price;
      TextView productPrice = rootView.findViewById(id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_price_desc;
      TextView productPriceDesc = rootView.findViewById(id);
      if (productPriceDesc == null) {
        break missingId;
      }

      id = R.id.textinput;
      TextInputLayout textinput = rootView.findViewById(id);
      if (textinput == null) {
        break missingId;
      }

      id = R.id.textinput_4_autocomplete;
      InstantAutoComplete textinput4Autocomplete = rootView.findViewById(id);
      if (textinput4Autocomplete == null) {
        break missingId;
      }

      id = R.id.tv_txt_talla;
      TextView tvTxtTalla = rootView.findViewById(id);
      if (tvTxtTalla == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all eleven children have been found.
      return new FragmentProductFavBinding((ConstraintLayout) rootView, background, btnEditBag,
          image, listPrice, productInfoLayout, productName, productPrice, productPriceDesc,
          textinput, textinput4Autocomplete, tvTxtTalla);
    }
    // Turns the int ID into its package:type/entry resource name for the exception text. It throws
    // Resources.NotFoundException for an ID with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
