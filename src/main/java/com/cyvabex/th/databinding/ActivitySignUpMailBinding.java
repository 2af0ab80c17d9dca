/*
 * Gives typed access to the activity_sign_up_mail layout: a ConstraintLayout root and twelve
 * children, including a Facebook SDK LoginButton and a VideoView. Either inflate overload builds
 * the tree and passes its root to bind. bind looks up each child by id in declaration order, stops
 * at the first absent one, and reports it by resource name. Otherwise it builds one instance
 * through the private constructor, so every field a caller reads is non-null and belongs to the
 * same view tree as getRoot.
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

import com.facebook.login.widget.LoginButton;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.th.R;

public final class ActivitySignUpMailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final ImageView buttonLoginFb;

  @NonNull
  public final ImageView buttonLoginGoogle;

  /**
   * The Facebook SDK's LoginButton type. The view under fb_login_button must be that class, or the
   * typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final LoginButton fbLoginButton;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageView image;

  /**
   * A SpinKitView from the SpinKit library. It is only bound here, and nothing in this class shows
   * or hides it.
   */
  @NonNull
  public final SpinKitView progress;

  /**
   * Bound by the id textinput_1_child, not textinput_1_edittext as in the other sign-up bindings.
   * A layout using the other id name fails the lookup.
   */
  @NonNull
  public final TextInputEditText textinput1Child;

  @NonNull
  public final TextInputLayout tilSearchStore;

  @NonNull
  public final TextView title;

  /**
   * A VideoView that is only bound here. Nothing in this class sets a source or starts playback.
   */
  @NonNull
  public final VideoView video;

  /**
   * Private, so bind is the sole caller. Its arguments follow the lookup order and are stored
   * unchanged.
   */
  private ActivitySignUpMailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull Button buttonLogin, @NonNull ImageView buttonLoginFb,
      @NonNull ImageView buttonLoginGoogle, @NonNull LoginButton fbLoginButton,
      @NonNull ImageView header, @NonNull ImageView image, @NonNull SpinKitView progress,
      @NonNull TextInputEditText textinput1Child, @NonNull TextInputLayout tilSearchStore,
      @NonNull TextView title, @NonNull VideoView video) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.buttonLogin = buttonLogin;
    this.buttonLoginFb = buttonLoginFb;
    this.buttonLoginGoogle = buttonLoginGoogle;
    this.fbLoginButton = fbLoginButton;
    this.header = header;
    this.image = image;
    this.progress = progress;
    this.textinput1Child = textinput1Child;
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
  public static ActivitySignUpMailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself. The alternative returns the parent, which bind
    // would then search and wrongly cast. A true attachToParent is handled by addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_up_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpMailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      // Each step first stores its id in id, so a break carries the failing id out of the labelled
      // block. For example, a missing button_login skips the remaining ten lookups.
      id = R.id.button_login;
      Button buttonLogin = rootView.findViewById(id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.button_login_fb;
      ImageView buttonLoginFb = rootView.findViewById(id);
      if (buttonLoginFb == null) {
        break missingId;
      }

      id = R.id.button_login_google;
      ImageView buttonLoginGoogle = rootView.findViewById(id);
      if (buttonLoginGoogle == null) {
        break missingId;
      }

      id = R.id.fb_login_button;
      // findViewById casts to the assigned type. A plain Button under fb_login_button would
      // therefore throw ClassCastException here, not the missing-view exception below.
      LoginButton fbLoginButton = rootView.findViewById(id);
      if (fbLoginButton == null) {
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

      id = R.id.textinput_1_child;
      TextInputEditText textinput1Child = rootView.findViewById(id);
      if (textinput1Child == null) {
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
      // Last lookup. When it succeeds, all twelve children have been found.
      VideoView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      // Builds the binding only after every check has passed. The root cast throws
      // ClassCastException when rootView is not a ConstraintLayout.
      return new ActivitySignUpMailBinding((ConstraintLayout) rootView, arrow, buttonLogin,
          buttonLoginFb, buttonLoginGoogle, fbLoginButton, header, image, progress,
          textinput1Child, tilSearchStore, title, video);
    }
    // getResourceName expands id to package:type/entry, for example ...:id/video, which is
    // appended to the message of the NullPointerException thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
