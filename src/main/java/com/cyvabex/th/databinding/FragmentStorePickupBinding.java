/*
 * Exposes the fragment_store_pickup layout as a holder of typed fields: a ConstraintLayout root
 * plus eleven child views, among them a button, a RecyclerView and seven TextViews. inflate builds
 * the hierarchy and hands it to bind, and bind can also be used alone on a view inflated
 * elsewhere. bind finds each child by id in a fixed order and either returns a fully filled holder
 * or throws. So every public field is non-null once an instance exists.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class FragmentStorePickupBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind gets it by casting the view it was given, so that view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSelectStore;

  @NonNull
  public final ConstraintLayout clStoreMap;

  @NonNull
  public final LinearLayout llSelector;

  @NonNull
  public final RecyclerView rvPickup;

  @NonNull
  public final TextView textView72;

  @NonNull
  public final TextView textView73;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtList;

  @NonNull
  public final TextView txtMap;

  @NonNull
  public final TextView txtName;

  /**
   * Private, so bind is the only caller, and every argument has already passed a null check there.
   */
  private FragmentStorePickupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSelectStore, @NonNull ConstraintLayout clStoreMap,
      @NonNull LinearLayout llSelector, @NonNull RecyclerView rvPickup,
      @NonNull TextView textView72, @NonNull TextView textView73, @NonNull TextView txtAddress,
      @NonNull TextView txtDistance, @NonNull TextView txtList, @NonNull TextView txtMap,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnSelectStore = btnSelectStore;
    this.clStoreMap = clStoreMap;
    this.llSelector = llSelector;
    this.rvPickup = rvPickup;
    this.textView72 = textView72;
    this.textView73 = textView73;
    this.txtAddress = txtAddress;
    this.txtDistance = txtDistance;
    this.txtList = txtList;
    this.txtMap = txtMap;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorePickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorePickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters here. Attaching is a separate
    // step, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_store_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorePickupBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so a break leaves id naming the view that was not
    // found. When several views are missing, the first in this order, from btnSelectStore to
    // txtName, is the one reported.
    missingId: {
      id = R.id.btnSelectStore;
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // the view under this id is not a Button.
      Button btnSelectStore = (Button) rootView.findViewById(id);
      if (btnSelectStore == null) {
        break missingId;
      }

      id = R.id.clStoreMap;
      ConstraintLayout clStoreMap = (ConstraintLayout) rootView.findViewById(id);
      if (clStoreMap == null) {
        break missingId;
      }

      id = R.id.llSelector;
      LinearLayout llSelector = (LinearLayout) rootView.findViewById(id);
      if (llSelector == null) {
        break missingId;
      }

      id = R.id.rvPickup;
      RecyclerView rvPickup = (RecyclerView) rootView.findViewById(id);
      if (rvPickup == null) {
        break missingId;
      }

      id = R.id.textView72;
      TextView textView72 = (TextView) rootView.findViewById(id);
      if (textView72 == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView textView73 = (TextView) rootView.findViewById(id);
      if (textView73 == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = (TextView) rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtDistance;
      TextView txtDistance = (TextView) rootView.findViewById(id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txtList;
      TextView txtList = (TextView) rootView.findViewById(id);
      if (txtList == null) {
        break missingId;
      }

      id = R.id.txtMap;
      TextView txtMap = (TextView) rootView.findViewById(id);
      if (txtMap == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = (TextView) rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list: several parameters share
      // the TextView type, so a swap would still compile.
      return new FragmentStorePickupBinding((ConstraintLayout) rootView, btnSelectStore, clStoreMap,
          llSelector, rvPickup, textView72, textView73, txtAddress, txtDistance, txtList, txtMap,
          txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
