/*
 * Keeps the fragment_update_password_step_two layout's root ConstraintLayout and nine views: two
 * buttons, a TextView and three TextInputLayouts, each paired with a TextInputEditText. Both
 * inflate overloads delegate to bind, which looks the nine ids up one by one from the root and
 * throws at the first absent one, naming it. The btnEditBag and text_info ids are the same R
 * constants the step-one binding uses, resolved here against this layout's tree.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.th.R;

public final class FragmentUpdatePasswordStepTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEditBag;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final TextView textInfo;

  /**
   * Each TextInputLayout and its edit text are separate fields found by separate ids; the binding
   * does not derive one from the other.
   */
  @NonNull
  public final TextInputLayout textinput1;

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

  private FragmentUpdatePasswordStepTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEditBag, @NonNull Button buttonCancel, @NonNull TextView textInfo,
      @NonNull TextInputLayout textinput1, @NonNull TextInputEditText textinput1Edittext,
      @NonNull TextInputLayout textinput2, @NonNull TextInputEditText textinput2Edittext,
      @NonNull TextInputLayout textinput3, @NonNull TextInputEditText textinput3Edittext) {
    this.rootView = rootView;
    this.btnEditBag = btnEditBag;
    this.buttonCancel = buttonCancel;
    this.textInfo = textInfo;
    this.textinput1 = textinput1;
    this.textinput1Edittext = textinput1Edittext;
    this.textinput2 = textinput2;
    this.textinput2Edittext = textinput2Edittext;
    this.textinput3 = textinput3;
    this.textinput3Edittext = textinput3Edittext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdatePasswordStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdatePasswordStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes root the layout's own top view, which bind requires; parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_update_password_step_two, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdatePasswordStepTwoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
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

      id = R.id.text_info;
      TextView textInfo = rootView.findViewById(id);
      if (textInfo == null) {
        break missingId;
      }

      // Each layout is checked before its edit text, so if textinput_1 and its edit text are both
      // absent, only textinput_1 is named.
      id = R.id.textinput_1;
      TextInputLayout textinput1 = rootView.findViewById(id);
      if (textinput1 == null) {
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

      // If only this edit text is absent, six lookups have already passed and the message names
      // textinput_2_edittext.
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

      // All nine lookups have passed here; the cast still needs a ConstraintLayout root.
      return new FragmentUpdatePasswordStepTwoBinding((ConstraintLayout) rootView, btnEditBag,
          buttonCancel, textInfo, textinput1, textinput1Edittext, textinput2, textinput2Edittext,
          textinput3, textinput3Edittext);
    }
    // getResourceName turns the failed int id back into a qualified name ending in id/ and the
    // entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
