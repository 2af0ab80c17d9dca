/*
 * Gives typed access to one dialog layout whose RelativeLayout root holds a close ImageButton and
 * an ImageView. The inflate overloads pass the inflated root to bind, which looks up both children
 * and builds the binding, or throws naming the first one not found.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class DialogImageFullBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView imageFull;

  @NonNull
  public final RelativeLayout rlDialogPassword;

  private DialogImageFullBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibClose,
      @NonNull ImageView imageFull, @NonNull RelativeLayout rlDialogPassword) {
    this.rootView = rootView;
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
  public static DialogImageFullBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the root itself. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_image_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageFullBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break leaves id on the view that failed. For example, if ibClose is present and image_full
    // is not, the message names image_full.
    missingId: {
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

      // The root itself is reused for rlDialogPassword. The cast throws ClassCastException when
      // bind receives a view of another type, after both lookups have passed.
      RelativeLayout rlDialogPassword = (RelativeLayout) rootView;

      return new DialogImageFullBinding((RelativeLayout) rootView, ibClose, imageFull,
          rlDialogPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
