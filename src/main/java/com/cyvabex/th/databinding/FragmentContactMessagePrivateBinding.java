/*
 * Wraps the fragment_contact_message_private layout, the largest of these bindings, with
 * twenty-four required views: text inputs, two InstantAutoComplete fields, a select-all checkbox
 * inside its own ConstraintLayout, a RecyclerView, a progress indicator, many text views and the
 * included top navigation bar. The inflate overloads create the tree and pass its root to bind.
 * bind resolves every view in a fixed order and constructs the binding only when all are present.
 * A caller holds one instance per inflated tree and reads the final fields directly; nothing in
 * the class changes after construction.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.th.R;
import com.cyvabex.th.Tools.InstantAutoComplete;

public final class FragmentContactMessagePrivateBinding implements ViewBinding {
  /**
   * Reached through getRoot; bind's cast ensures it is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An InstantAutoComplete field, so a different widget under autocomplete_CFDI fails with a
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final InstantAutoComplete autocompleteCFDI;

  @NonNull
  public final Button btnEditBag;

  @NonNull
  public final CheckBox checkboxSelectAll;

  @NonNull
  public final EditText editTextTextMultiLine;

  /**
   * Nested binding built from the included bar's subtree, not the raw view; its child views are
   * reached through include's own fields.
   */
  @NonNull
  public final TopNavigationBarBinding include;

  /**
   * A ConstraintLayout inside the root, looked up by its own id; it is a separate view from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout layoutSelectAll;

  /**
   * Only the view is bound here; its adapter and layout manager are not set anywhere in this
   * class.
   */
  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final SpinKitView progress;

  @NonNull
  public final TextView text;

  /**
   * The field name differs in form from its id: R.id.text_view_1 is held in textView1, while
   * R.id.textView18 keeps its name in textView18.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textViewProductos;

  @NonNull
  public final TextInputLayout textinput4;

  @NonNull
  public final InstantAutoComplete textinput4Autocomplete;

  @NonNull
  public final TextInputLayout textinputCFDI;

  @NonNull
  public final TextInputEditText textinputRfc;

  @NonNull
  public final TextInputLayout tilRFC;

  private FragmentContactMessagePrivateBinding(@NonNull ConstraintLayout rootView,
      @NonNull InstantAutoComplete autocompleteCFDI, @NonNull Button btnEditBag,
      @NonNull CheckBox checkboxSelectAll, @NonNull EditText editTextTextMultiLine,
      @NonNull TopNavigationBarBinding include, @NonNull ConstraintLayout layoutSelectAll,
      @NonNull RecyclerView productRecyclerView, @NonNull SpinKitView progress, @NonNull TextView text,
      @NonNull TextView textView1, @NonNull TextView textView18, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView textViewProductos, @NonNull TextInputLayout textinput4,
      @NonNull InstantAutoComplete textinput4Autocomplete, @NonNull TextInputLayout textinputCFDI,
      @NonNull TextInputEditText textinputRfc, @NonNull TextInputLayout tilRFC) {
    this.rootView = rootView;
    this.autocompleteCFDI = autocompleteCFDI;
    this.btnEditBag = btnEditBag;
    this.checkboxSelectAll = checkboxSelectAll;
    this.editTextTextMultiLine = editTextTextMultiLine;
    this.include = include;
    this.layoutSelectAll = layoutSelectAll;
    this.productRecyclerView = productRecyclerView;
    this.progress = progress;
    this.text = text;
    this.textView1 = textView1;
    this.textView18 = textView18;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textViewProductos = textViewProductos;
    this.textinput4 = textinput4;
    this.textinput4Autocomplete = textinput4Autocomplete;
    this.textinputCFDI = textinputCFDI;
    this.textinputRfc = textinputRfc;
    this.tilRFC = tilRFC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactMessagePrivateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params; the caller
    // adds getRoot() to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactMessagePrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the returned view is the layout's top view;
    // with true LayoutInflater would return the parent and bind would search from there. The
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_contact_message_private, parent, false);
    // Manual attachment after inflation keeps root pointing at the layout while still placing it
    // inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is the top view of this layout. findViewById matches rootView itself
   * first, then searches its descendants and returns the first match for each id.
   */
  @NonNull
  public static FragmentContactMessagePrivateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup, so a break leaves the id of the first missing view; if
      // autocomplete_CFDI is found but btnEditBag is not, id ends as R.id.btnEditBag and no later
      // view is checked.
      id = R.id.autocomplete_CFDI;
      InstantAutoComplete autocompleteCFDI = rootView.findViewById(id);
      if (autocompleteCFDI == null) {
        break missingId;
      }

      id = R.id.btnEditBag;
      Button btnEditBag = rootView.findViewById(id);
      if (btnEditBag == null) {
        break missingId;
      }

      id = R.id.checkbox_select_all;
      CheckBox checkboxSelectAll = rootView.findViewById(id);
      if (checkboxSelectAll == null) {
        break missingId;
      }

      id = R.id.editTextTextMultiLine;
      EditText editTextTextMultiLine = rootView.findViewById(id);
      if (editTextTextMultiLine == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The outer lookups continue only after TopNavigationBarBinding.bind has built the nested
      // binding from the included subtree.
      TopNavigationBarBinding binding_include = TopNavigationBarBinding.bind(include);

      id = R.id.layout_select_all;
      ConstraintLayout layoutSelectAll = rootView.findViewById(id);
      if (layoutSelectAll == null) {
        break missingId;
      }

      id = R.id.product_recycler_view;
      RecyclerView productRecyclerView = rootView.findViewById(id);
      if (productRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress;
      SpinKitView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_view_1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.text_view_2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view_3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.text_view_4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.text_view_5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.text_view_6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.text_view_7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.text_view_8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textViewProductos;
      TextView textViewProductos = rootView.findViewById(id);
      if (textViewProductos == null) {
        break missingId;
      }

      id = R.id.textinput_4;
      TextInputLayout textinput4 = rootView.findViewById(id);
      if (textinput4 == null) {
        break missingId;
      }

      id = R.id.textinput_4_autocomplete;
      InstantAutoComplete textinput4Autocomplete = rootView.findViewById(id);
      if (textinput4Autocomplete == null) {
        break missingId;
      }

      id = R.id.textinput_CFDI;
      TextInputLayout textinputCFDI = rootView.findViewById(id);
      if (textinputCFDI == null) {
        break missingId;
      }

      id = R.id.textinput_rfc;
      TextInputEditText textinputRfc = rootView.findViewById(id);
      if (textinputRfc == null) {
        break missingId;
      }

      id = R.id.tilRFC;
      TextInputLayout tilRFC = rootView.findViewById(id);
      if (tilRFC == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, even though every child view was found.
      return new FragmentContactMessagePrivateBinding((ConstraintLayout) rootView,
          autocompleteCFDI, btnEditBag, checkboxSelectAll, editTextTextMultiLine,
          binding_include, layoutSelectAll, productRecyclerView, progress, text, textView1,
          textView18, textView2, textView3, textView4, textView5, textView6, textView7, textView8,
          textViewProductos, textinput4, textinput4Autocomplete, textinputCFDI, textinputRfc,
          tilRFC);
    }
    // Only a break reaches here, so id holds the first missing view's id; getResourceName gives
    // its package:type/entry name, such as one ending in id/btnEditBag, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a mismatch between this layout and the fields as a NullPointerException that names
    // only the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
