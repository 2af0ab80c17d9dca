/*
 * Binds the activity_refresh_session layout to six typed fields: two buttons, two text views, and
 * a text input layout with its edit text. inflate builds the tree and passes its root to bind,
 * which requires every child by id before the private constructor runs. As a result, a binding
 * never holds a null view.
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

public final class ActivityRefreshSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnRecuperarPassword;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextInputLayout textinput2;

  @NonNull
  public final TextInputEditText textinput2Edittext;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after all six lookups have succeeded. Arguments are matched by position.
   */
  private ActivityRefreshSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAction, @NonNull Button btnRecuperarPassword, @NonNull TextView subtitle,
      @NonNull TextInputLayout textinput2, @NonNull TextInputEditText textinput2Edittext,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnRecuperarPassword = btnRecuperarPassword;
    this.subtitle = subtitle;
    this.textinput2 = textinput2;
    this.textinput2Edittext = textinput2Edittext;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefreshSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefreshSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root for bind. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_refresh_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order btnAction, btnRecuperarPassword, subtitle, textinput_2,
   * textinput_2_edittext, title. The first null one ends the block with id pointing at it.
   */
  @NonNull
  public static ActivityRefreshSessionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAction;
      Button btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnRecuperarPassword;
      Button btnRecuperarPassword = rootView.findViewById(id);
      if (btnRecuperarPassword == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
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

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityRefreshSessionBinding((ConstraintLayout) rootView, btnAction,
          btnRecuperarPassword, subtitle, textinput2, textinput2Edittext, title);
    }
    // Example: if subtitle is present but textinput_2 is missing, the message names textinput_2
    // and the two later views are never searched. A root that is not a ConstraintLayout instead
    // fails at the cast above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
