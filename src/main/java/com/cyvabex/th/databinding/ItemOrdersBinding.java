/*
 * Binds the item_orders layout, with one image, nine text views and one plain view, to typed
 * references. Inflate loads the layout and always finishes through bind. Bind resolves all eleven
 * IDs in a fixed order and returns a holder whose final fields are all non-null. The first ID that
 * does not resolve stops the binding with an exception naming it, so no half-filled holder is ever
 * returned.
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

public final class ItemOrdersBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView imageView33;

@NonNull
public final TextView textNumArticulos;

@NonNull
public final TextView textView55;

@NonNull
public final TextView textView56;

@NonNull
public final TextView textView57;

@NonNull
public final TextView textView58;

@NonNull
public final TextView txtFecha;

@NonNull
public final TextView txtNoPedido;

@NonNull
public final TextView txtStatus;

@NonNull
public final TextView txtTotal;

@NonNull
public final View view7;

/**
 * The constructor is private and takes the root plus the eleven views in declaration order. Only
 * bind calls it.
 */
private ItemOrdersBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView33,
    @NonNull TextView textNumArticulos, @NonNull TextView textView55, @NonNull TextView textView56,
    @NonNull TextView textView57, @NonNull TextView textView58, @NonNull TextView txtFecha,
    @NonNull TextView txtNoPedido, @NonNull TextView txtStatus, @NonNull TextView txtTotal,
    @NonNull View view7) {
  this.rootView = rootView;
  this.imageView33 = imageView33;
  this.textNumArticulos = textNumArticulos;
  this.textView55 = textView55;
  this.textView56 = textView56;
  this.textView57 = textView57;
  this.textView58 = textView58;
  this.txtFecha = txtFecha;
  this.txtNoPedido = txtNoPedido;
  this.txtStatus = txtStatus;
  this.txtTotal = txtTotal;
  this.view7 = view7;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ItemOrdersBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ItemOrdersBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The inflater gets the parent only for layout parameters. Attachment is left to the addView
  // call below, which throws NullPointerException if parent is null while attachToParent is true.
  View root = inflater.inflate(R.layout.item_orders, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ItemOrdersBinding bind(@NonNull View rootView) {
  // Each lookup breaks out to the error below when a required view is missing.
  int id;
  missingId: {
    id = R.id.imageView33;
    // findViewById searches the whole tree under the root, so a view with this ID nested at any
    // depth is accepted.
    ImageView imageView33 = (ImageView) rootView.findViewById(id);
    if (imageView33 == null) {
      break missingId;
    }

    id = R.id.textNumArticulos;
    TextView textNumArticulos = (TextView) rootView.findViewById(id);
    if (textNumArticulos == null) {
      break missingId;
    }

    id = R.id.textView55;
    TextView textView55 = (TextView) rootView.findViewById(id);
    if (textView55 == null) {
      break missingId;
    }

    id = R.id.textView56;
    TextView textView56 = (TextView) rootView.findViewById(id);
    if (textView56 == null) {
      break missingId;
    }

    id = R.id.textView57;
    TextView textView57 = (TextView) rootView.findViewById(id);
    if (textView57 == null) {
      break missingId;
    }

    id = R.id.textView58;
    TextView textView58 = (TextView) rootView.findViewById(id);
    if (textView58 == null) {
      break missingId;
    }

    id = R.id.txtFecha;
    // Worked case: if the layout lacks txtFecha, the six lookups before it succeed, id is
    // R.id.txtFecha when the break runs, and the message gives that ID's name in Android's
    // package:type/entry form.
    TextView txtFecha = (TextView) rootView.findViewById(id);
    if (txtFecha == null) {
      break missingId;
    }

    id = R.id.txtNoPedido;
    TextView txtNoPedido = (TextView) rootView.findViewById(id);
    if (txtNoPedido == null) {
      break missingId;
    }

    id = R.id.txtStatus;
    TextView txtStatus = (TextView) rootView.findViewById(id);
    if (txtStatus == null) {
      break missingId;
    }

    id = R.id.txtTotal;
    TextView txtTotal = (TextView) rootView.findViewById(id);
    if (txtTotal == null) {
      break missingId;
    }

    id = R.id.view7;
    // view7 is kept as a plain View, so any widget type with this ID passes without a cast.
    View view7 = rootView.findViewById(id);
    if (view7 == null) {
      break missingId;
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new ItemOrdersBinding((ConstraintLayout) rootView, imageView33, textNumArticulos,
        textView55, textView56, textView57, textView58, txtFecha, txtNoPedido, txtStatus, txtTotal,
        view7);
  }
  // The last ID tried is the missing one, because every earlier step either succeeded or would
  // already have broken out with its own ID.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
