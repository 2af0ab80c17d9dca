/*
 * Gives typed access to the views of the barcode scanner layout: a ZXingScannerView from the
 * me.dm7 scanner library plus an image and text views for product details. Either inflate overload
 * builds the tree from R.layout.activity_bar_code_scanner and forwards it to bind, or bind is
 * called on an existing tree. bind finds the six child views once and passes them to the private
 * constructor. Nothing here starts or stops the scanner; the view is returned just as the layout
 * creates it.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class ActivityBarCodeScannerBinding implements ViewBinding {
  /**
   * Root of the bound tree; only getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView productDesc;

  @NonNull
  public final ConstraintLayout productInfoLayout;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final ZXingScannerView scannerView;

  /**
   * Stores views that bind has already checked, so every public field is non-null from
   * construction on.
   */
  private ActivityBarCodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView productDesc,
      @NonNull ConstraintLayout productInfoLayout, @NonNull TextView productName,
      @NonNull TextView productPrice, @NonNull ZXingScannerView scannerView) {
    this.rootView = rootView;
    this.image = image;
    this.productDesc = productDesc;
    this.productInfoLayout = productInfoLayout;
    this.productName = productName;
    this.productPrice = productPrice;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarCodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when given, only shapes layout params, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_bar_code_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarCodeScannerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A missing view breaks here with id naming it; for example, if product_name and scanner_view
    // are both missing, product_name is reported because it is checked first.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.product_desc;
      TextView productDesc = rootView.findViewById(R.id.product_desc);
      if (productDesc == null) {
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

      // Checked last, so a layout that lacks the scanner but also lacks an earlier view reports
      // the earlier one.
      id = R.id.scanner_view;
      ZXingScannerView scannerView = rootView.findViewById(R.id.scanner_view);
      if (scannerView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; otherwise it throws
      // ClassCastException even with all children present.
      return new ActivityBarCodeScannerBinding((ConstraintLayout) rootView, image, productDesc,
          productInfoLayout, productName, productPrice, scannerView);
    }
    // Converts the numeric ID to its package:type/entry resource name so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
