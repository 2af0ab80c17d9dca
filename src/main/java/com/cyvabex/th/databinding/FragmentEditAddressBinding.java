/*
 * Wraps the inflated edit-address layout, whose root is a ConstraintLayout, and holds direct
 * references to its two buttons, the progress indicator, the text input layouts with their edit
 * fields, an InstantAutoComplete field and the store-search layout. Callers either call inflate,
 * which inflates the layout resource and hands the root to bind, or call bind on a view hierarchy
 * they already have. bind looks up every child by id once, in a fixed order, and the private
 * constructor stores the results in final fields, so a binding never swaps its views after
 * creation. If any required id is absent, no binding is built and bind throws instead.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.th.R;
import com.cyvabex.th.Tools.InstantAutoComplete;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Once bind has
 * returned, all view fields are public, final and non-null.
 */
public final class FragmentEditAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEditBag;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final SpinKitView progress;

  /**
   * The first input row is held only by its edit field. Unlike rows 2 to 8, no TextInputLayout
   * reference is stored for it.
   */
  @NonNull
  public final TextInputEditText textinput1Edittext;

  @NonNull
  public final TextInputLayout textinput2;

  @NonNull
  public final TextInputEditText textinput2Edittext;

  @NonNull
  public final TextInputLayout textinput3;

  @NonNull
  public final TextInputEditText textinput3Edittext;

  @NonNull
  public final TextInputLayout textinput4;

  @NonNull
  public final TextInputEditText textinput4Edittext;

  @NonNull
  public final TextInputLayout textinput5;

  @NonNull
  public final TextInputEditText textinput5Edittext;

  @NonNull
  public final TextInputLayout textinput6;

  @NonNull
  public final TextInputEditText textinput6Edittext;

  @NonNull
  public final TextInputLayout textinput7;

  @NonNull
  public final TextInputEditText textinput7Edittext;

  @NonNull
  public final TextInputLayout textinput8;

  @NonNull
  public final InstantAutoComplete textinput8Autocomplete;

  @NonNull
  public final TextInputLayout tilSearchStore;

  /**
   * Private, so bind is the only way to create an instance. It receives views that bind has
   * already checked for null and only copies them into fields.
   */
  private FragmentEditAddressBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEditBag,
      @NonNull Button buttonCancel, @NonNull SpinKitView progress,
      @NonNull TextInputEditText textinput1Edittext, @NonNull TextInputLayout textinput2,
      @NonNull TextInputEditText textinput2Edittext, @NonNull TextInputLayout textinput3,
      @NonNull TextInputEditText textinput3Edittext, @NonNull TextInputLayout textinput4,
      @NonNull TextInputEditText textinput4Edittext, @NonNull TextInputLayout textinput5,
      @NonNull TextInputEditText textinput5Edittext, @NonNull TextInputLayout textinput6,
      @NonNull TextInputEditText textinput6Edittext, @NonNull TextInputLayout textinput7,
      @NonNull TextInputEditText textinput7Edittext, @NonNull TextInputLayout textinput8,
      @NonNull InstantAutoComplete textinput8Autocomplete, @NonNull TextInputLayout tilSearchStore) {
    this.rootView = rootView;
    this.btnEditBag = btnEditBag;
    this.buttonCancel = buttonCancel;
    this.progress = progress;
    this.textinput1Edittext = textinput1Edittext;
    this.textinput2 = textinput2;
    this.textinput2Edittext = textinput2Edittext;
    this.textinput3 = textinput3;
    this.textinput3Edittext = textinput3Edittext;
    this.textinput4 = textinput4;
    this.textinput4Edittext = textinput4Edittext;
    this.textinput5 = textinput5;
    this.textinput5Edittext = textinput5Edittext;
    this.textinput6 = textinput6;
    this.textinput6Edittext = textinput6Edittext;
    this.textinput7 = textinput7;
    this.textinput7Edittext = textinput7Edittext;
    this.textinput8 = textinput8;
    this.textinput8Autocomplete = textinput8Autocomplete;
    this.tilSearchStore = tilSearchStore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root gets no layout params from a container and is not
    // attached anywhere. The caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout params
    // that match that parent's type, and the attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_edit_address, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here. Passing attachToParent true with a null parent therefore
      // fails with a NullPointerException after the layout has already been inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each findViewById searches rootView and its descendants. The lookups run in field order and
    // stop at the first one that returns null, so only the first missing id is ever reported.
    missingId: {
      id = R.id.btnEditBag;
      Button btnEditBag = rootView.findViewById(id);
      if (btnEditBag == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      Button buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.progress;
      SpinKitView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textinput_1_edittext;
      TextInputEditText textinput1Edittext = rootView.findViewById(id);
      if (textinput1Edittext == null) {
        break missingId;
      }

      id = R.id.textinput_2;
      TextInputLayout textinput2 = rootView.findViewById(id);
      if (textinput2 == null) {
        break missingId;
      }

      id = R.id.textinput_2_edittext;
      TextInputEditText textinput2Edittext = rootView.findViewById(id);
      if (textinput2Edittext == null) {
        break missingId;
      }

      id = R.id.textinput_3;
      TextInputLayout textinput3 = rootView.findViewById(id);
      if (textinput3 == null) {
        break missingId;
      }

      id = R.id.textinput_3_edittext;
      TextInputEditText textinput3Edittext = rootView.findViewById(id);
      if (textinput3Edittext == null) {
        break missingId;
      }

      id = R.id.textinput_4;
      TextInputLayout textinput4 = rootView.findViewById(id);
      if (textinput4 == null) {
        break missingId;
      }

      id = R.id.textinput_4_edittext;
      TextInputEditText textinput4Edittext = rootView.findViewById(id);
      if (textinput4Edittext == null) {
        break missingId;
      }

      id = R.id.textinput_5;
      TextInputLayout textinput5 = rootView.findViewById(id);
      if (textinput5 == null) {
        break missingId;
      }

      id = R.id.textinput_5_edittext;
      TextInputEditText textinput5Edittext = rootView.findViewById(id);
      if (textinput5Edittext == null) {
        break missingId;
      }

      id = R.id.textinput_6;
      TextInputLayout textinput6 = rootView.findViewById(id);
      if (textinput6 == null) {
        break missingId;
      }

      id = R.id.textinput_6_edittext;
      TextInputEditText textinput6Edittext = rootView.findViewById(id);
      if (textinput6Edittext == null) {
        break missingId;
      }

      id = R.id.textinput_7;
      TextInputLayout textinput7 = rootView.findViewById(id);
      if (textinput7 == null) {
        break missingId;
      }

      id = R.id.textinput_7_edittext;
      TextInputEditText textinput7Edittext = rootView.findViewById(id);
      if (textinput7Edittext == null) {
        break missingId;
      }

      id = R.id.textinput_8;
      TextInputLayout textinput8 = rootView.findViewById(id);
      if (textinput8 == null) {
        break missingId;
      }

      id = R.id.textinput_8_autocomplete;
      InstantAutoComplete textinput8Autocomplete = rootView.findViewById(id);
      if (textinput8Autocomplete == null) {
        break missingId;
      }

      id = R.id.tilSearchStore;
      TextInputLayout tilSearchStore = rootView.findViewById(id);
      if (tilSearchStore == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The cast requires the root passed in to be
      // a ConstraintLayout; any other type throws ClassCastException here, even though every child
      // was found.
      return new FragmentEditAddressBinding((ConstraintLayout) rootView, btnEditBag, buttonCancel,
          progress, textinput1Edittext, textinput2, textinput2Edittext, textinput3,
          textinput3Edittext, textinput4, textinput4Edittext, textinput5, textinput5Edittext,
          textinput6, textinput6Edittext, textinput7, textinput7Edittext, textinput8,
          textinput8Autocomplete, tilSearchStore);
    }
    // Example: if textinput_5 is absent, the earlier lookups pass and id still holds
    // R.id.textinput_5 when the break fires. getResourceName turns that id into its full resource
    // name, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers are not forced to handle a
    // layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
