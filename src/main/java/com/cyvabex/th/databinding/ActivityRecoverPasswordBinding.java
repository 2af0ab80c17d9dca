/*
 * Holds typed references to the views of the activity_recover_password layout so callers reach its
 * ten child views through final fields rather than repeated lookups. Both inflate methods build
 * the tree from that layout and pass its root to bind. bind resolves every child by id and fails
 * on the first one absent, so only a fully resolved tree reaches the private constructor. getRoot
 * returns the very view that bind received.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.th.R;

public final class ActivityRecoverPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot and taken from the view passed to bind. The cast to ConstraintLayout
   * happens only after all children are found, so a root of another type fails with
   * ClassCastException at that last step.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final Button buttonRecoverPassword;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SpinKitView progress;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextInputEditText textinput1Edittext;

  @NonNull
  public final TextInputLayout tilSearchStore;

  @NonNull
  public final TextView title;

  @NonNull
  public final VideoView video;

  /**
   * Private, so every instance comes from bind with all ten views already checked non-null.
   * Arguments are positional and must follow the order used in bind.
   */
  private ActivityRecoverPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull Button buttonRecoverPassword, @NonNull ImageView header,
      @NonNull ImageView image, @NonNull SpinKitView progress, @NonNull TextView textInfo,
      @NonNull TextInputEditText textinput1Edittext, @NonNull TextInputLayout tilSearchStore,
      @NonNull TextView title, @NonNull VideoView video) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.buttonRecoverPassword = buttonRecoverPassword;
    this.header = header;
    this.image = image;
    this.progress = progress;
    this.textInfo = textInfo;
    this.textinput1Edittext = textinput1Edittext;
    this.tilSearchStore = tilSearchStore;
    this.title = title;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and inflate returns the
    // layout's own root rather than the parent. Attaching through addView afterwards keeps that
    // root as bind's input. When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_recover_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in field order and stops at the first null one. id always holds the id
   * under test, so it names whichever view was missing.
   */
  @NonNull
  public static ActivityRecoverPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.button_recover_password;
      Button buttonRecoverPassword = rootView.findViewById(id);
      if (buttonRecoverPassword == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress;
      SpinKitView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = rootView.findViewById(id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.textinput_1_edittext;
      TextInputEditText textinput1Edittext = rootView.findViewById(id);
      if (textinput1Edittext == null) {
        break missingId;
      }

      id = R.id.tilSearchStore;
      TextInputLayout tilSearchStore = rootView.findViewById(id);
      if (tilSearchStore == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video;
      VideoView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      return new ActivityRecoverPasswordBinding((ConstraintLayout) rootView, arrow,
          buttonRecoverPassword, header, image, progress, textInfo, textinput1Edittext,
          tilSearchStore, title, video);
    }
    // Example: if arrow is found but button_recover_password is not, the block is left with id =
    // R.id.button_recover_password, and the message ends with a name of the form
    // package:id/button_recover_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
