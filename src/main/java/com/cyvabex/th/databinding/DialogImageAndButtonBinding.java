/*
 * Gives typed access to one dialog layout whose RelativeLayout root holds a close Button, a close
 * ImageButton and an ImageView. Both inflate overloads lead into bind, which resolves each
 * required child once. It then either builds the instance through the private constructor or
 * throws, naming the first view it could not find. The fields are final, so a binding keeps
 * pointing at the view tree it was bound to.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class DialogImageAndButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView imageFull;

  /**
   * Refers to the same object as rootView, because bind takes it from the root by a cast instead
   * of a lookup.
   */
  @NonNull
  public final RelativeLayout rlDialogPassword;

  private DialogImageAndButtonBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull ImageButton ibClose, @NonNull ImageView imageFull,
      @NonNull RelativeLayout rlDialogPassword) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ibClose = ibClose;
    this.imageFull = imageFull;
    this.rlDialogPassword = rlDialogPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageAndButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageAndButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root rather than the parent, and
    // attaching is done by hand below. If the flag is true and the parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_image_and_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageAndButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent view. For
    // example, if btnClose and ibClose resolve but image_full does not, the message names
    // image_full.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.image_full;
      ImageView imageFull = rootView.findViewById(id);
      if (imageFull == null) {
        break missingId;
      }

      RelativeLayout rlDialogPassword = (RelativeLayout) rootView;

      return new DialogImageAndButtonBinding((RelativeLayout) rootView, btnClose, ibClose,
          imageFull, rlDialogPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
