/*
 * Holds typed references to the views of the item_store_information layout. bind looks up name,
 * noStock, stock and view12 by ID, in that order. It reuses the root itself as the store field, so
 * the same ConstraintLayout is reachable both as store and through getRoot. Any missing lookup
 * ends bind with a NullPointerException that names the ID.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class ItemStoreInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noStock;

  @NonNull
  public final TextView stock;

  @NonNull
  public final ConstraintLayout store;

  /**
   * Held as a plain View, so a view of any type under this ID satisfies the lookup.
   */
  @NonNull
  public final View view12;

  private ItemStoreInformationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull TextView noStock, @NonNull TextView stock, @NonNull ConstraintLayout store,
      @NonNull View view12) {
    this.rootView = rootView;
    this.name = name;
    this.noStock = noStock;
    this.stock = stock;
    this.store = store;
    this.view12 = view12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. The root is added to it only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_store_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreInformationBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and reaches the exception, with id holding
    // the last ID tried.
    missingId: {
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.noStock;
      TextView noStock = rootView.findViewById(id);
      if (noStock == null) {
        break missingId;
      }

      id = R.id.stock;
      TextView stock = rootView.findViewById(id);
      if (stock == null) {
        break missingId;
      }

      // No lookup is needed because the root itself fills this field. It cannot be missing, so id
      // is not updated for it. A root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout store = (ConstraintLayout) rootView;

      id = R.id.view12;
      View view12 = rootView.findViewById(id);
      if (view12 == null) {
        break missingId;
      }

      return new ItemStoreInformationBinding((ConstraintLayout) rootView, name, noStock, stock,
          store, view12);
    }
    // The resource name of the missing ID, in package:type/entry form, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
