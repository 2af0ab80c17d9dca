/*
 * Gives typed access to the views of the size-picking layout, including two RecyclerViews for the
 * color and size lists. Callers get an instance from either inflate overload, which builds the
 * tree from R.layout.activity_add_to_size_bolsa and passes it to bind, or from bind on an existing
 * tree. bind looks up all ten child views once and passes them to the private constructor, so
 * later code reads fields instead of searching the tree. No adapters or listeners are set here;
 * both RecyclerViews come back exactly as the layout defines them.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class ActivityAddToSizeBolsaBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEditBag;

  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView listColorsModal;

  @NonNull
  public final RecyclerView listSizes;

  @NonNull
  public final TextView productDescuento;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView textSizeAmerican;

  @NonNull
  public final TextView tvEligeSize;

  private ActivityAddToSizeBolsaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEditBag, @NonNull ImageView image, @NonNull AppCompatImageView ivClose,
      @NonNull RecyclerView listColorsModal, @NonNull RecyclerView listSizes,
      @NonNull TextView productDescuento, @NonNull TextView productName,
      @NonNull TextView productPrice, @NonNull TextView textSizeAmerican,
      @NonNull TextView tvEligeSize) {
    this.rootView = rootView;
    this.btnEditBag = btnEditBag;
    this.image = image;
    this.ivClose = ivClose;
    this.listColorsModal = listColorsModal;
    this.listSizes = listSizes;
    this.productDescuento = productDescuento;
    this.productName = productName;
    this.productPrice = productPrice;
    this.textSizeAmerican = textSizeAmerican;
    this.tvEligeSize = tvEligeSize;
  }

  /**
   * Returns the ConstraintLayout type instead of plain View, so no cast is needed at the call
   * site.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddToSizeBolsaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is built without a container's
    // layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddToSizeBolsaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; parent is used only to build layout
    // params, and the addView call below does the attaching.
    View root = inflater.inflate(R.layout.activity_add_to_size_bolsa, parent, false);
    if (attachToParent) {
      // Runs only when asked, and needs a non-null parent; passing true with null fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddToSizeBolsaBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id left at that view's ID; reaching the return
    // means all ten views were found.
    missingId: {
      id = R.id.btnEditBag;
      Button btnEditBag = rootView.findViewById(R.id.btnEditBag);
      if (btnEditBag == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      // Both lists are typed RecyclerView, so a layout that uses a plain ViewGroup under these IDs
      // fails with a ClassCastException rather than the missing-view error.
      id = R.id.listColorsModal;
      RecyclerView listColorsModal = rootView.findViewById(R.id.listColorsModal);
      if (listColorsModal == null) {
        break missingId;
      }

      id = R.id.list_sizes;
      RecyclerView listSizes = rootView.findViewById(R.id.list_sizes);
      if (listSizes == null) {
        break missingId;
      }

      id = R.id.product_descuento;
      TextView productDescuento = rootView.findViewById(R.id.product_descuento);
      if (productDescuento == null) {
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

      id = R.id.text_size_american;
      TextView textSizeAmerican = rootView.findViewById(R.id.text_size_american);
      if (textSizeAmerican == null) {
        break missingId;
      }

      id = R.id.tvEligeSize;
      TextView tvEligeSize = rootView.findViewById(R.id.tvEligeSize);
      if (tvEligeSize == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top element must itself be a
      // ConstraintLayout.
      return new ActivityAddToSizeBolsaBinding((ConstraintLayout) rootView, btnEditBag, image,
          ivClose, listColorsModal, listSizes, productDescuento, productName, productPrice,
          textSizeAmerican, tvEligeSize);
    }
    // Only reached by a break, so id names the first view in check order that was absent; for
    // example, if ivClose and tvEligeSize are both missing, ivClose is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
