/*
 * Gives typed access to the activity_sign_up_code layout: a ConstraintLayout root and eight child
 * views. inflate builds the tree, and bind checks each required id in order, failing on the first
 * absent one. bind builds an instance only when every lookup succeeds, so all fields are non-null.
 * getRoot returns the root that was passed to bind.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.th.R;

public final class ActivitySignUpCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final Button btnEditBag;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textInfo;

  /**
   * Only the edit field of input 1 is bound here. No TextInputLayout field is paired with it in
   * this class.
   */
  @NonNull
  public final TextInputEditText textinput1Edittext;

  @NonNull
  public final TextInputLayout tilSearchStore;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind after all eight lookups have passed.
   */
  private ActivitySignUpCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull Button btnEditBag, @NonNull ImageView header, @NonNull ImageView image,
      @NonNull TextView textInfo, @NonNull TextInputEditText textinput1Edittext,
      @NonNull TextInputLayout tilSearchStore, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.btnEditBag = btnEditBag;
    this.header = header;
    this.image = image;
    this.textInfo = textInfo;
    this.textinput1Edittext = textinput1Edittext;
    this.tilSearchStore = tilSearchStore;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached, and with no parent it gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of the parent, which bind needs for its
    // search and cast. Attaching then happens by addView, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_up_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpCodeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found. For
    // example, a missing header skips the checks for image, text_info and the rest.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.btnEditBag;
      Button btnEditBag = rootView.findViewById(id);
      if (btnEditBag == null) {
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

      id = R.id.text_info;
      TextView textInfo = rootView.findViewById(id);
      if (textInfo == null) {
        break missingId;
      }

      // findViewById casts to TextInputEditText, so a different view class under this id throws
      // ClassCastException here rather than reaching the null check.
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

      // The cast of rootView throws ClassCastException when the bound root is not a
      // ConstraintLayout.
      return new ActivitySignUpCodeBinding((ConstraintLayout) rootView, arrow, btnEditBag, header,
          image, textInfo, textinput1Edittext, tilSearchStore, title);
    }
    // Turns the numeric id into its package:type/entry name, for example ...:id/title, so the
    // exception message shows which id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
