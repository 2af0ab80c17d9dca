/*
 * Wraps the fragment_contact_return_product layout in one object whose final fields point straight
 * at its two buttons, the included navigation bar, the RecyclerView and a plain View. A caller
 * inflates through one of the inflate overloads, or binds an existing root with bind, then reaches
 * views through the fields and the ConstraintLayout returned by getRoot. Every field is resolved
 * once in bind, so a binding that exists always has all five views.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class FragmentContactReturnProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddProduct;

  @NonNull
  public final Button btnEditBag;

  @NonNull
  public final TopNavigationBarBinding include2;

  @NonNull
  public final RecyclerView rvContactProduct;

  /**
   * Typed only as View, so calls through this field get nothing beyond what View itself offers.
   */
  @NonNull
  public final View view4;

  private FragmentContactReturnProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddProduct, @NonNull Button btnEditBag,
      @NonNull TopNavigationBarBinding include2, @NonNull RecyclerView rvContactProduct,
      @NonNull View view4) {
    this.rootView = rootView;
    this.btnAddProduct = btnAddProduct;
    this.btnEditBag = btnEditBag;
    this.include2 = include2;
    this.rvContactProduct = rvContactProduct;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactReturnProductBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactReturnProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given, and addView below
    // does the attaching. This keeps both paths returning the layout's own root, which bind needs
    // for its cast.
    View root = inflater.inflate(R.layout.fragment_contact_return_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactReturnProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Views are checked one at a time in this order. When several ids are missing, only the
      // first one is reported, for example btnAddProduct before btnEditBag.
      Button btnAddProduct = rootView.findViewById(R.id.btnAddProduct);
      if (btnAddProduct == null) {
        id = R.id.btnAddProduct;
        break missingId;
      }

      Button btnEditBag = rootView.findViewById(R.id.btnEditBag);
      if (btnEditBag == null) {
        id = R.id.btnEditBag;
        break missingId;
      }

      View include2 = rootView.findViewById(R.id.include2);
      if (include2 == null) {
        id = R.id.include2;
        break missingId;
      }
      // Included layouts get their own binding object built from the found view, not a bare View
      // field.
      TopNavigationBarBinding binding_include2 = TopNavigationBarBinding.bind(include2);

      RecyclerView rvContactProduct = rootView.findViewById(R.id.rvContactProduct);
      if (rvContactProduct == null) {
        id = R.id.rvContactProduct;
        break missingId;
      }

      View view4 = rootView.findViewById(R.id.view4);
      if (view4 == null) {
        id = R.id.view4;
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is handed a view that is not a
      // ConstraintLayout.
      return new FragmentContactReturnProductBinding((ConstraintLayout) rootView, btnAddProduct,
          btnEditBag, binding_include2, rvContactProduct, view4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
