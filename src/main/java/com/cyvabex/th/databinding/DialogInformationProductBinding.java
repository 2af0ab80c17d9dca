/*
 * Gives typed access to one dialog layout: a RelativeLayout root holding a close Button and
 * ImageButton, a ConstraintLayout named container, two TextViews and an ImageView. The inflate
 * overloads produce the root and pass it to bind. bind resolves the six children in field order
 * and hands them to the private constructor. A missing child ends binding with a
 * NullPointerException that names it, so a returned binding holds no null view reference.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class DialogInformationProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Bound from the resource id description_product. Underscored ids become camel-case field names,
   * so search the layout for the underscored form.
   */
  @NonNull
  public final TextView descriptionProduct;

  /**
   * Bound from head_colection, which keeps that spelling in both the id and the field.
   */
  @NonNull
  public final TextView headColection;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView imageFull;

  /**
   * The same object as rootView, because bind assigns it from the root instead of searching for
   * it.
   */
  @NonNull
  public final RelativeLayout rlDialogPassword;

  private DialogInformationProductBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnClose, @NonNull ConstraintLayout container,
      @NonNull TextView descriptionProduct, @NonNull TextView headColection,
      @NonNull ImageButton ibClose, @NonNull ImageView imageFull,
      @NonNull RelativeLayout rlDialogPassword) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.container = container;
    this.descriptionProduct = descriptionProduct;
    this.headColection = headColection;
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
  public static DialogInformationProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInformationProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the root itself. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_information_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInformationProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and the first null leaves the block. For example, if btnClose,
    // container and description_product resolve but head_colection does not, the three found views
    // are dropped and id still holds the head_colection id.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.container;
      // Because findViewById is generic, a view with this id but a different class throws
      // ClassCastException at this assignment instead of being skipped.
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description_product;
      TextView descriptionProduct = rootView.findViewById(id);
      if (descriptionProduct == null) {
        break missingId;
      }

      id = R.id.head_colection;
      TextView headColection = rootView.findViewById(id);
      if (headColection == null) {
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

      // Casting the root throws ClassCastException if bind is handed a view that is not a
      // RelativeLayout, and this happens only after all six children were found.
      RelativeLayout rlDialogPassword = (RelativeLayout) rootView;

      return new DialogInformationProductBinding((RelativeLayout) rootView, btnClose, container,
          descriptionProduct, headColection, ibClose, imageFull, rlDialogPassword);
    }
    // Gives the full resource name, for example "com.cyvabex.th:id/container" when the container
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
