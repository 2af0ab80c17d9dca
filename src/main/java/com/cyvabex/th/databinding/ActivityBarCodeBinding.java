/*
 * Gives typed access to the views of the barcode-entry layout: a barcode image, camera and
 * keyboard buttons, two subtitles and an edit field. Callers use either inflate overload, which
 * builds the tree from R.layout.activity_bar_code and forwards it to bind, or call bind on an
 * existing tree. bind resolves all six child views once and hands them to the private constructor,
 * and the final fields then stay tied to that tree.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class ActivityBarCodeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barCode;

  @NonNull
  public final ImageButton buttonCamera;

  @NonNull
  public final ImageButton buttonKeyboard;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView subtitle2;

  @NonNull
  public final AppCompatEditText tilSearchStore;

  /**
   * Private so that instances exist only after bind has checked every view for null.
   */
  private ActivityBarCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView barCode,
      @NonNull ImageButton buttonCamera, @NonNull ImageButton buttonKeyboard,
      @NonNull TextView subtitle, @NonNull TextView subtitle2,
      @NonNull AppCompatEditText tilSearchStore) {
    this.rootView = rootView;
    this.barCode = barCode;
    this.buttonCamera = buttonCamera;
    this.buttonKeyboard = buttonKeyboard;
    this.subtitle = subtitle;
    this.subtitle2 = subtitle2;
    this.tilSearchStore = tilSearchStore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, leaving the root detached and without parent layout
   * params.
   */
  @NonNull
  public static ActivityBarCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so parent only supplies layout params; attaching happens below, and only
    // when requested.
    View root = inflater.inflate(R.layout.activity_bar_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarCodeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks here with id set to that view, so the throw below names the first one
    // missing in this order.
    missingId: {
      id = R.id.bar_code;
      ImageView barCode = rootView.findViewById(R.id.bar_code);
      if (barCode == null) {
        break missingId;
      }

      id = R.id.button_camera;
      ImageButton buttonCamera = rootView.findViewById(R.id.button_camera);
      if (buttonCamera == null) {
        break missingId;
      }

      id = R.id.button_keyboard;
      ImageButton buttonKeyboard = rootView.findViewById(R.id.button_keyboard);
      if (buttonKeyboard == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(R.id.subtitle);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      TextView subtitle2 = rootView.findViewById(R.id.subtitle2);
      if (subtitle2 == null) {
        break missingId;
      }

      // Looked up as AppCompatEditText, so the layout element with this ID has to be that type or
      // a subclass.
      id = R.id.tilSearchStore;
      AppCompatEditText tilSearchStore = rootView.findViewById(R.id.tilSearchStore);
      if (tilSearchStore == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root itself must be a ConstraintLayout
      // for the cast to hold.
      return new ActivityBarCodeBinding((ConstraintLayout) rootView, barCode, buttonCamera,
          buttonKeyboard, subtitle, subtitle2, tilSearchStore);
    }
    // Resolves the failing ID to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
