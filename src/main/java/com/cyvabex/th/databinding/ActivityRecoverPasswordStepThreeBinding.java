/*
 * Binds the activity_recover_password_step_three layout, whose root is a FrameLayout, to six typed
 * fields: two buttons and two pairs of text input layouts and edit texts. inflate builds the tree
 * from that layout and hands its root to bind. bind looks up every child by id, throws on the
 * first one missing, and only then constructs the object.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.th.R;

public final class ActivityRecoverPasswordStepThreeBinding implements ViewBinding {
  /**
   * Set from the view given to bind. The FrameLayout cast runs only after all six lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnEditBag;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final TextInputEditText textinput1Edittext;

  @NonNull
  public final TextInputLayout textinput2;

  @NonNull
  public final TextInputEditText textinput2Edittext;

  @NonNull
  public final TextInputLayout tilSearchStore;

  private ActivityRecoverPasswordStepThreeBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnEditBag, @NonNull Button buttonCancel,
      @NonNull TextInputEditText textinput1Edittext, @NonNull TextInputLayout textinput2,
      @NonNull TextInputEditText textinput2Edittext, @NonNull TextInputLayout tilSearchStore) {
    this.rootView = rootView;
    this.btnEditBag = btnEditBag;
    this.buttonCancel = buttonCancel;
    this.textinput1Edittext = textinput1Edittext;
    this.textinput2 = textinput2;
    this.textinput2Edittext = textinput2Edittext;
    this.tilSearchStore = tilSearchStore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecoverPasswordStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoverPasswordStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, not the parent, so bind sees the
    // expected tree. Attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recover_password_step_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go in field order. A missing view leaves the labeled block with id still set to that
   * view's id, and later views are never searched.
   */
  @NonNull
  public static ActivityRecoverPasswordStepThreeBinding bind(@NonNull View rootView) {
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

      // tilSearchStore and textinput_1_edittext are also ids in the recover password layout. Each
      // lookup searches only this root's tree, so the shared names do not collide.
      id = R.id.tilSearchStore;
      TextInputLayout tilSearchStore = rootView.findViewById(id);
      if (tilSearchStore == null) {
        break missingId;
      }

      return new ActivityRecoverPasswordStepThreeBinding((FrameLayout) rootView, btnEditBag,
          buttonCancel, textinput1Edittext, textinput2, textinput2Edittext, tilSearchStore);
    }
    // Example: with btnEditBag and button_cancel present but textinput_1_edittext absent, the
    // message names textinput_1_edittext even if textinput_2 is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
