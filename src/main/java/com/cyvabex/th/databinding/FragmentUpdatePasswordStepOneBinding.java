/*
 * Gives typed access to the fragment_update_password_step_one layout: the root ConstraintLayout, a
 * button, a TextView, a TextInputLayout and the TextInputEditText for the current password. Either
 * inflate overload builds the tree and calls bind, which resolves the four views by id in field
 * order, so each reference is found once and later reads are plain field accesses.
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

public final class FragmentUpdatePasswordStepOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEditBag;

  /**
   * Looked up by its own id, independently of updatePasswordTextInputLayout, so bind does not rely
   * on the edit text sitting inside that layout.
   */
  @NonNull
  public final TextInputEditText currentPassword;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextInputLayout updatePasswordTextInputLayout;

  private FragmentUpdatePasswordStepOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEditBag, @NonNull TextInputEditText currentPassword,
      @NonNull TextView textInfo, @NonNull TextInputLayout updatePasswordTextInputLayout) {
    this.rootView = rootView;
    this.btnEditBag = btnEditBag;
    this.currentPassword = currentPassword;
    this.textInfo = textInfo;
    this.updatePasswordTextInputLayout = updatePasswordTextInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdatePasswordStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdatePasswordStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attachToRoot is false; parent only guides
    // layout params.
    View root = inflater.inflate(R.layout.fragment_update_password_step_one, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdatePasswordStepOneBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnEditBag;
      Button btnEditBag = rootView.findViewById(id);
      if (btnEditBag == null) {
        break missingId;
      }

      // Checked after btnEditBag: if both are absent, the message names btnEditBag.
      id = R.id.currentPassword;
      TextInputEditText currentPassword = rootView.findViewById(id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = rootView.findViewById(id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.updatePasswordTextInputLayout;
      TextInputLayout updatePasswordTextInputLayout = rootView.findViewById(id);
      if (updatePasswordTextInputLayout == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view message if the root is not a
      // ConstraintLayout.
      return new FragmentUpdatePasswordStepOneBinding((ConstraintLayout) rootView, btnEditBag,
          currentPassword, textInfo, updatePasswordTextInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
