/*
 * Wraps the fragment_contact_form_private layout so callers reach its views through typed fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind, or a caller with an existing tree calls bind directly. bind resolves every required view
 * by id in a fixed order and only then calls the private constructor, so no instance exists with a
 * view missing. The included top navigation bar is held as its own nested binding, and all fields
 * are final once set.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.th.R;
import com.cyvabex.th.Tools.InstantAutoComplete;

public final class FragmentContactFormPrivateBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout; the cast in bind guarantees the root is one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEditBag;

  @NonNull
  public final EditText editTextTextMultiLine;

  /**
   * Holds a nested binding for the included bar rather than its raw view, so the bar's children
   * are reached through include's own fields.
   */
  @NonNull
  public final TopNavigationBarBinding include;

  @NonNull
  public final SpinKitView progress;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextInputEditText textinput1Edittext;

  @NonNull
  public final TextInputLayout textinput2;

  @NonNull
  public final TextInputEditText textinput2Edittext;

  @NonNull
  public final TextInputLayout textinput4;

  /**
   * Typed as the project's InstantAutoComplete, so a different widget under this id fails with a
   * ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final InstantAutoComplete textinput4Autocomplete;

  @NonNull
  public final TextInputLayout textinput5;

  @NonNull
  public final TextInputEditText textinput5Edittext;

  @NonNull
  public final TextInputLayout textinput6;

  @NonNull
  public final TextInputEditText textinput6Edittext;

  @NonNull
  public final TextInputLayout tilSearchStore;

  private FragmentContactFormPrivateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEditBag, @NonNull EditText editTextTextMultiLine,
      @NonNull TopNavigationBarBinding include, @NonNull SpinKitView progress,
      @NonNull TextView textView18, @NonNull TextInputEditText textinput1Edittext,
      @NonNull TextInputLayout textinput2, @NonNull TextInputEditText textinput2Edittext,
      @NonNull TextInputLayout textinput4, @NonNull InstantAutoComplete textinput4Autocomplete,
      @NonNull TextInputLayout textinput5, @NonNull TextInputEditText textinput5Edittext,
      @NonNull TextInputLayout textinput6, @NonNull TextInputEditText textinput6Edittext,
      @NonNull TextInputLayout tilSearchStore) {
    this.rootView = rootView;
    this.btnEditBag = btnEditBag;
    this.editTextTextMultiLine = editTextTextMultiLine;
    this.include = include;
    this.progress = progress;
    this.textView18 = textView18;
    this.textinput1Edittext = textinput1Edittext;
    this.textinput2 = textinput2;
    this.textinput2Edittext = textinput2Edittext;
    this.textinput4 = textinput4;
    this.textinput4Autocomplete = textinput4Autocomplete;
    this.textinput5 = textinput5;
    this.textinput5Edittext = textinput5Edittext;
    this.textinput6 = textinput6;
    this.textinput6Edittext = textinput6Edittext;
    this.tilSearchStore = tilSearchStore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactFormPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached; the
    // caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactFormPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here because with true LayoutInflater returns the parent
    // instead of the layout's top view, and bind would then search from the wrong root. The parent
    // is still passed so the root's layout params are built from it.
    View root = inflater.inflate(R.layout.fragment_contact_form_private, parent, false);
    // Adding the root by hand afterwards attaches it to the parent while root keeps pointing at
    // the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be the top view of this layout. findViewById checks rootView
   * itself and then its descendants, returning the first match.
   */
  @NonNull
  public static FragmentContactFormPrivateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves id naming exactly the missing
      // view; for example, if btnEditBag is found but editTextTextMultiLine is not, id ends as
      // R.id.editTextTextMultiLine.
      id = R.id.btnEditBag;
      Button btnEditBag = rootView.findViewById(id);
      if (btnEditBag == null) {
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
      // The bar is found as a plain View and passed to TopNavigationBarBinding.bind, which builds
      // the nested binding from that subtree before the outer lookups go on.
      TopNavigationBarBinding binding_include = TopNavigationBarBinding.bind(include);

      id = R.id.progress;
      SpinKitView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = rootView.findViewById(id);
      if (textView18 == null) {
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

      id = R.id.tilSearchStore;
      TextInputLayout tilSearchStore = rootView.findViewById(id);
      if (tilSearchStore == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentContactFormPrivateBinding((ConstraintLayout) rootView, btnEditBag,
          editTextTextMultiLine, binding_include, progress, textView18, textinput1Edittext,
          textinput2, textinput2Edittext, textinput4, textinput4Autocomplete, textinput5,
          textinput5Edittext, textinput6, textinput6Edittext, tilSearchStore);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // it into the package:type/entry form, such as one ending in id/editTextTextMultiLine, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported, even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
