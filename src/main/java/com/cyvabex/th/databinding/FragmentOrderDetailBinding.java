/*
 * Holds a typed, final reference to each view the order-detail layout needs, so callers use fields
 * instead of repeated lookups. Both inflate overloads turn R.layout.fragment_order_detail into a
 * view tree and pass its root to bind. bind finds each required id under that root, wraps the
 * included layout in a TopNavigationBarBinding, and only then calls the private constructor. If
 * any id is absent, bind throws before any object is built, so an instance has every field set or
 * does not exist at all. The root is expected to be a NestedScrollView.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

/**
 * Each instance is a fixed snapshot of one inflated tree. Binding the same root again gives a new
 * object that points at the same views, and nothing here updates the fields if views are later
 * removed from the hierarchy.
 */
@SuppressWarnings("unused") public final class FragmentOrderDetailBinding implements
    ViewBinding {
  /**
   * Private and exposed only through getRoot, so the ViewBinding contract hands back the scroll
   * container itself rather than one of the inner views.
   */
  @NonNull private final NestedScrollView rootView;

  @NonNull public final ConstraintLayout barCodeContainer;

  @NonNull public final Button button7;

  @NonNull public final Button button8;

  @NonNull public final Button button9;

  @NonNull public final ConstraintLayout constraintLayout11;

  @NonNull public final ConstraintLayout constraintLayout12;

  @NonNull public final ConstraintLayout constraintLayout21;

  @NonNull public final ConstraintLayout constraintLayout22;

  @NonNull public final Guideline guideline5;

  @NonNull public final Guideline guideline6;

  @NonNull public final ImageView imageBarCode;

  /**
   * Not a view but the binding of an included layout, built by TopNavigationBarBinding.bind on the
   * view found at R.id.include4. Its own fields reach the views inside that include.
   */
  @NonNull public final TopNavigationBarBinding include4;

  @NonNull public final RecyclerView rvOrderDetail;

  @NonNull public final TextView textNumArticulos;

  @NonNull public final TextView textView101;

  @NonNull public final TextView textView102;

  @NonNull public final TextView textView55;

  @NonNull public final TextView textView56;

  @NonNull public final TextView textView57;

  @NonNull public final TextView textView58;

  @NonNull public final TextView textView63;

  @NonNull public final TextView textView64;

  @NonNull public final TextView textView65;

  @NonNull public final TextView textView66;

  @NonNull public final TextView textView67;

  @NonNull public final TextView txtFecha;

  @NonNull public final TextView txtNoPedido;

  @NonNull public final TextView txtStatus;

  @NonNull public final TextView txtTitleBarcode;

  @NonNull public final TextView txtTotal;

  @NonNull public final View view10;

  @NonNull public final View view1010;

  @NonNull public final View view11;

  @NonNull public final View view12;

  @NonNull public final View view13;

  @NonNull public final View view8;

  @NonNull public final View view9;

  @NonNull public final View view91;

  @NonNull public final View view92;

  /**
   * Private so that bind is the only caller, which is what keeps the non-null promise on every
   * field: each argument has already passed a null check there. Many parameters share a type, so
   * swapping two would still compile but would put the wrong view in a field.
   */
  private FragmentOrderDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout barCodeContainer, @NonNull Button button7,
      @NonNull Button button8, @NonNull Button button9,
      @NonNull ConstraintLayout constraintLayout11,
      @NonNull ConstraintLayout constraintLayout12,
      @NonNull ConstraintLayout constraintLayout21,
      @NonNull ConstraintLayout constraintLayout22, @NonNull Guideline guideline5,
      @NonNull Guideline guideline6, @NonNull ImageView imageBarCode,
      @NonNull TopNavigationBarBinding include4, @NonNull RecyclerView rvOrderDetail,
      @NonNull TextView textNumArticulos, @NonNull TextView textView101,
      @NonNull TextView textView102, @NonNull TextView textView55, @NonNull TextView textView56,
      @NonNull TextView textView57, @NonNull TextView textView58, @NonNull TextView textView63,
      @NonNull TextView textView64, @NonNull TextView textView65, @NonNull TextView textView66,
      @NonNull TextView textView67, @NonNull TextView txtFecha, @NonNull TextView txtNoPedido,
      @NonNull TextView txtStatus, @NonNull TextView txtTitleBarcode,
      @NonNull TextView txtTotal, @NonNull View view10, @NonNull View view1010,
      @NonNull View view11, @NonNull View view12, @NonNull View view13, @NonNull View view8,
      @NonNull View view9, @NonNull View view91, @NonNull View view92) {
    this.rootView = rootView;
    this.barCodeContainer = barCodeContainer;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout21 = constraintLayout21;
    this.constraintLayout22 = constraintLayout22;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.imageBarCode = imageBarCode;
    this.include4 = include4;
    this.rvOrderDetail = rvOrderDetail;
    this.textNumArticulos = textNumArticulos;
    this.textView101 = textView101;
    this.textView102 = textView102;
    this.textView55 = textView55;
    this.textView56 = textView56;
    this.textView57 = textView57;
    this.textView58 = textView58;
    this.textView63 = textView63;
    this.textView64 = textView64;
    this.textView65 = textView65;
    this.textView66 = textView66;
    this.textView67 = textView67;
    this.txtFecha = txtFecha;
    this.txtNoPedido = txtNoPedido;
    this.txtStatus = txtStatus;
    this.txtTitleBarcode = txtTitleBarcode;
    this.txtTotal = txtTotal;
    this.view10 = view10;
    this.view1010 = view1010;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
    this.view8 = view8;
    this.view9 = view9;
    this.view91 = view91;
    this.view92 = view92;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so a caller can return or scroll the
   * root without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater cannot build layout params for the root, so layout_ attributes on
   * the XML root element are dropped. Use the three-argument overload when the container is known.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from the parent's type
    // without attaching. Attaching by hand below keeps the returned root as the inflated view;
    // LayoutInflater returns the parent instead when it attaches the view itself.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing-id failure leaves the inflated view already added
    // to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected ids; findViewById also matches the root view
   * itself. Lookups run in field order and stop at the first null. For example, if button7 and
   * every later id are absent, only button7 is reported and the remaining lookups never run.
   */
  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, with id
    // still holding the failing resource. Reaching the return inside the block is the only way out
    // without an exception. The label shares its name with the String declared after the block;
    // Java allows this because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.barCodeContainer;
      // findViewById is generic, so its result is cast to the declared type on assignment. A view
      // of another class under this id throws ClassCastException here and never reaches the null
      // check.
      ConstraintLayout barCodeContainer = rootView.findViewById(id);
      if (barCodeContainer == null) {
        break missingId;
      }

      id = R.id.button7;
      Button button7 = rootView.findViewById(id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button8;
      Button button8 = rootView.findViewById(id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button9;
      Button button9 = rootView.findViewById(id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = rootView.findViewById(id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.constraintLayout12;
      ConstraintLayout constraintLayout12 = rootView.findViewById(id);
      if (constraintLayout12 == null) {
        break missingId;
      }

      id = R.id.constraintLayout21;
      ConstraintLayout constraintLayout21 = rootView.findViewById(id);
      if (constraintLayout21 == null) {
        break missingId;
      }

      id = R.id.constraintLayout22;
      ConstraintLayout constraintLayout22 = rootView.findViewById(id);
      if (constraintLayout22 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.imageBarCode;
      ImageView imageBarCode = rootView.findViewById(id);
      if (imageBarCode == null) {
        break missingId;
      }

      id = R.id.include4;
      // Looked up as a plain View because only the include's root is needed here; the views inside
      // it are resolved by the nested bind below.
      View include4 = rootView.findViewById(id);
      if (include4 == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view exception, which names an id from the
      // included layout rather than from this one. It runs only once include4 itself has been
      // found.
      TopNavigationBarBinding binding_include4 = TopNavigationBarBinding.bind(include4);

      id = R.id.rvOrderDetail;
      RecyclerView rvOrderDetail = rootView.findViewById(id);
      if (rvOrderDetail == null) {
        break missingId;
      }

      id = R.id.textNumArticulos;
      TextView textNumArticulos = rootView.findViewById(id);
      if (textNumArticulos == null) {
        break missingId;
      }

      id = R.id.textView101;
      TextView textView101 = rootView.findViewById(id);
      if (textView101 == null) {
        break missingId;
      }

      id = R.id.textView102;
      TextView textView102 = rootView.findViewById(id);
      if (textView102 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = rootView.findViewById(id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = rootView.findViewById(id);
      if (textView56 == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView textView57 = rootView.findViewById(id);
      if (textView57 == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = rootView.findViewById(id);
      if (textView58 == null) {
        break missingId;
      }

      id = R.id.textView63;
      TextView textView63 = rootView.findViewById(id);
      if (textView63 == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextView textView64 = rootView.findViewById(id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.id.textView65;
      TextView textView65 = rootView.findViewById(id);
      if (textView65 == null) {
        break missingId;
      }

      id = R.id.textView66;
      TextView textView66 = rootView.findViewById(id);
      if (textView66 == null) {
        break missingId;
      }

      id = R.id.textView67;
      TextView textView67 = rootView.findViewById(id);
      if (textView67 == null) {
        break missingId;
      }

      id = R.id.txtFecha;
      TextView txtFecha = rootView.findViewById(id);
      if (txtFecha == null) {
        break missingId;
      }

      id = R.id.txtNoPedido;
      TextView txtNoPedido = rootView.findViewById(id);
      if (txtNoPedido == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtTitleBarcode;
      TextView txtTitleBarcode = rootView.findViewById(id);
      if (txtTitleBarcode == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view1010;
      View view1010 = rootView.findViewById(id);
      if (view1010 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = rootView.findViewById(id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = rootView.findViewById(id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = rootView.findViewById(id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = rootView.findViewById(id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      id = R.id.view91;
      View view91 = rootView.findViewById(id);
      if (view91 == null) {
        break missingId;
      }

      id = R.id.view92;
      View view92 = rootView.findViewById(id);
      if (view92 == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a NestedScrollView. Any other type fails
      // here with ClassCastException, after every child lookup has already succeeded.
      return new FragmentOrderDetailBinding((NestedScrollView) rootView, barCodeContainer, button7,
          button8, button9, constraintLayout11, constraintLayout12, constraintLayout21,
          constraintLayout22, guideline5, guideline6, imageBarCode, binding_include4, rvOrderDetail,
          textNumArticulos, textView101, textView102, textView55, textView56, textView57, textView58,
          textView63, textView64, textView65, textView66, textView67, txtFecha, txtNoPedido,
          txtStatus, txtTitleBarcode, txtTotal, view10, view1010, view11, view12, view13, view8,
          view9, view91, view92);
    }
    // Turns the numeric id into its package:type/entry name, so a missing txtTotal yields a
    // message ending in id/txtTotal and the layout entry can be found without decoding the
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before the constructor runs, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
