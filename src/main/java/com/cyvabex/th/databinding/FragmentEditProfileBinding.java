/*
 * Wraps the inflated edit-profile layout, whose root is a ConstraintLayout, and exposes a button,
 * the progress indicator, a gender picker with its TextInputLayout, numbered input rows and the
 * store-search layout as typed fields. inflate turns the layout resource into views and passes the
 * root to bind. bind resolves each child by id in one fixed pass and only then calls the private
 * constructor. The object is therefore built either complete or not at all, and a missing view
 * ends the pass with an exception that names the first absent id.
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
 * Fields are assigned once in the constructor and never reassigned, so a binding stays tied to the
 * single view tree it was created from.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEditBag;

  /**
   * Both this gender field and textinput4Autocomplete are typed as InstantAutoComplete, so a
   * layout that declares either id with a different widget class would fail when findViewById
   * assigns it.
   */
  @NonNull
  public final InstantAutoComplete editGender;

  @NonNull
  public final TextInputLayout materialGender;

  @NonNull
  public final SpinKitView progress;

  /**
   * Row 1 keeps only its edit field, with no TextInputLayout reference, while rows 2, 3, 5 and 6
   * keep both the layout and the edit field.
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

  /**
   * Private, so instances exist only through bind, which has already rejected every null view
   * before this runs.
   */
  private FragmentEditProfileBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEditBag,
      @NonNull InstantAutoComplete editGender, @NonNull TextInputLayout materialGender,
      @NonNull SpinKitView progress, @NonNull TextInputEditText textinput1Edittext,
      @NonNull TextInputLayout textinput2, @NonNull TextInputEditText textinput2Edittext,
      @NonNull TextInputLayout textinput3, @NonNull TextInputEditText textinput3Edittext,
      @NonNull TextInputLayout textinput4, @NonNull InstantAutoComplete textinput4Autocomplete,
      @NonNull TextInputLayout textinput5, @NonNull TextInputEditText textinput5Edittext,
      @NonNull TextInputLayout textinput6, @NonNull TextInputEditText textinput6Edittext,
      @NonNull TextInputLayout tilSearchStore) {
    this.rootView = rootView;
    this.btnEditBag = btnEditBag;
    this.editGender = editGender;
    this.materialGender = materialGender;
    this.progress = progress;
    this.textinput1Edittext = textinput1Edittext;
    this.textinput2 = textinput2;
    this.textinput2Edittext = textinput2Edittext;
    this.textinput3 = textinput3;
    this.textinput3Edittext = textinput3Edittext;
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
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and must
    // be placed into a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded; parent is used only so the inflater can
    // produce layout params suited to it, and attaching happens in the branch below.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, and the first null result jumps past the constructor call, so
    // later views are never searched for.
    missingId: {
      id = R.id.btnEditBag;
      Button btnEditBag = rootView.findViewById(id);
      if (btnEditBag == null) {
        break missingId;
      }

      id = R.id.edit_gender;
      InstantAutoComplete editGender = rootView.findViewById(id);
      if (editGender == null) {
        break missingId;
      }

      id = R.id.material_gender;
      TextInputLayout materialGender = rootView.findViewById(id);
      if (materialGender == null) {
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

      // Reached only after all sixteen views are found. The cast assumes the root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentEditProfileBinding((ConstraintLayout) rootView, btnEditBag, editGender,
          materialGender, progress, textinput1Edittext, textinput2, textinput2Edittext, textinput3,
          textinput3Edittext, textinput4, textinput4Autocomplete, textinput5, textinput5Edittext,
          textinput6, textinput6Edittext, tilSearchStore);
    }
    // id still holds the value of the failed lookup. For example, a missing edit_gender is
    // reported by its full resource name, produced by getResourceName from that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
