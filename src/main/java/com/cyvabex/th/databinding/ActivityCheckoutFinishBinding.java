/*
 * Gives typed references to the views of the activity_checkout_finish layout that this class looks
 * up by id. Both inflate methods inflate that layout and hand the tree to bind, which can also be
 * called directly on an existing tree. bind finds the 22 ids one after another under the root and
 * builds an instance only when all of them are present. Otherwise it stops at the first missing id
 * and throws a NullPointerException naming it.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class ActivityCheckoutFinishBinding implements ViewBinding {
  /**
   * The root passed to bind, stored as a ConstraintLayout after the cast in bind and handed back
   * by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field has the same name as the id bind uses for it (R.id.button6 for button6), and
   * is non-null once the instance exists.
   */
  @NonNull
  public final Button button6;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgArrowResum;

  @NonNull
  public final ImageView imgClose;

  /**
   * Only the reference is held; bind leaves this layout's visibility and children as the layout
   * file defines them.
   */
  @NonNull
  public final LinearLayout llDetailResum;

  /**
   * bind sets no adapter or layout manager here, so the list shows nothing until the caller
   * supplies both.
   */
  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtEnvio;

  @NonNull
  public final TextView txtNameFinish;

  @NonNull
  public final TextView txtSubTotal;

  @NonNull
  public final TextView txtTotal;

  /**
   * Private so that bind, which rejects any null lookup first, is the only way to build an
   * instance; it only stores the references.
   */
  private ActivityCheckoutFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button6, @NonNull ConstraintLayout constraintLayout9,
      @NonNull ImageView imageView31, @NonNull ImageView imageView32, @NonNull ImageView imgArrow,
      @NonNull ImageView imgArrowResum, @NonNull ImageView imgClose,
      @NonNull LinearLayout llDetailResum, @NonNull RecyclerView rvOrder,
      @NonNull TextView textView35, @NonNull TextView textView40, @NonNull TextView textView41,
      @NonNull TextView textView42, @NonNull TextView textView44, @NonNull TextView textView47,
      @NonNull TextView textView48, @NonNull TextView txtDiscount, @NonNull TextView txtEmail,
      @NonNull TextView txtEnvio, @NonNull TextView txtNameFinish, @NonNull TextView txtSubTotal,
      @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.button6 = button6;
    this.constraintLayout9 = constraintLayout9;
    this.imageView31 = imageView31;
    this.imageView32 = imageView32;
    this.imgArrow = imgArrow;
    this.imgArrowResum = imgArrowResum;
    this.imgClose = imgClose;
    this.llDetailResum = llDetailResum;
    this.rvOrder = rvOrder;
    this.textView35 = textView35;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.textView44 = textView44;
    this.textView47 = textView47;
    this.textView48 = textView48;
    this.txtDiscount = txtDiscount;
    this.txtEmail = txtEmail;
    this.txtEnvio = txtEnvio;
    this.txtNameFinish = txtNameFinish;
    this.txtSubTotal = txtSubTotal;
    this.txtTotal = txtTotal;
  }

  /**
   * Returns the same ConstraintLayout every time, narrowed from View so no cast is needed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the returned root has no
   * LayoutParams from a container.
   */
  @NonNull
  public static ActivityCheckoutFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case, because attaching here would make inflate
    // return parent rather than the layout's own top view that bind expects.
    View root = inflater.inflate(R.layout.activity_checkout_finish, parent, false);
    // Requires a non-null parent when true; a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree rooted at a ConstraintLayout that contains all 22 ids.
   */
  @NonNull
  public static ActivityCheckoutFinishBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup first stores its id in id, so leaving the block with break keeps the failing id
    // for the message below; success never reaches the code after the block because it returns
    // inside.
    missingId: {
      id = R.id.button6;
      // The found view is cast to the declared type on assignment, so a view of the wrong class
      // under this id throws ClassCastException rather than breaking out.
      Button button6 = rootView.findViewById(id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = rootView.findViewById(id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView imageView31 = rootView.findViewById(id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.id.imageView32;
      ImageView imageView32 = rootView.findViewById(id);
      if (imageView32 == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgArrowResum;
      ImageView imgArrowResum = rootView.findViewById(id);
      if (imgArrowResum == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llDetailResum;
      LinearLayout llDetailResum = rootView.findViewById(id);
      if (llDetailResum == null) {
        break missingId;
      }

      id = R.id.rvOrder;
      RecyclerView rvOrder = rootView.findViewById(id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = rootView.findViewById(id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = rootView.findViewById(id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = rootView.findViewById(id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = rootView.findViewById(id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = rootView.findViewById(id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView textView47 = rootView.findViewById(id);
      if (textView47 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = rootView.findViewById(id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.txtDiscount;
      TextView txtDiscount = rootView.findViewById(id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = rootView.findViewById(id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtEnvio;
      TextView txtEnvio = rootView.findViewById(id);
      if (txtEnvio == null) {
        break missingId;
      }

      id = R.id.txtNameFinish;
      TextView txtNameFinish = rootView.findViewById(id);
      if (txtNameFinish == null) {
        break missingId;
      }

      id = R.id.txtSubTotal;
      TextView txtSubTotal = rootView.findViewById(id);
      if (txtSubTotal == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      // Runs only after all 22 lookups returned views; the root's type is checked only by this
      // cast, which throws ClassCastException if it is not a ConstraintLayout.
      return new ActivityCheckoutFinishBinding((ConstraintLayout) rootView, button6,
          constraintLayout9, imageView31, imageView32, imgArrow, imgArrowResum, imgClose,
          llDetailResum, rvOrder, textView35, textView40, textView41, textView42, textView44,
          textView47, textView48, txtDiscount, txtEmail, txtEnvio, txtNameFinish, txtSubTotal,
          txtTotal);
    }
    // Example: if R.id.txtEmail is missing, id still holds it, and getResourceName yields a name
    // like package:id/txtEmail for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers see the failure at bind time and are not forced
    // to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
