/*
 * Gives typed access to one dialog layout with a RelativeLayout root and eighteen children: seven
 * Buttons, three ConstraintLayouts, three LinearLayouts, an EditText, a RatingBar and three
 * TextViews. The inflate overloads pass the inflated root to bind. bind searches for the children
 * in field order, assigns the root itself to rlRateApp, and builds the binding only when every
 * lookup succeeded. Callers then reach each view through its public final field instead of
 * searching the tree again.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class DialogRateAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LlComments;

  @NonNull
  public final Button btnCerrar;

  /**
   * btnNo and buttonNo are separate views bound from different ids, so changing one leaves the
   * other untouched.
   */
  @NonNull
  public final Button btnNo;

  /**
   * Bound from btnNo_Comment. Several fields drop the underscores of their ids, as clbuttonYesNot,
   * editComment, ratingContainer, txtMejorar and txtNum also do.
   */
  @NonNull
  public final Button btnNoComment;

  @NonNull
  public final Button btnRate;

  @NonNull
  public final Button btnSendComment;

  @NonNull
  public final Button buttonNo;

  @NonNull
  public final Button buttonSi;

  @NonNull
  public final ConstraintLayout clButtons;

  @NonNull
  public final ConstraintLayout clButtons1;

  @NonNull
  public final ConstraintLayout clbuttonYesNot;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout lLStarRate;

  @NonNull
  public final RatingBar ratingBarStar;

  @NonNull
  public final LinearLayout ratingContainer;

  /**
   * The same object as rootView, because bind takes it by a cast from the root instead of by id.
   */
  @NonNull
  public final RelativeLayout rlRateApp;

  @NonNull
  public final TextView txtMejorar;

  @NonNull
  public final TextView txtNum;

  /**
   * There are twenty positional parameters with many repeated types. Reordering the seven Button
   * or three ConstraintLayout arguments would compile but mismatch fields, so keep this aligned
   * with the call at the end of bind.
   */
  private DialogRateAppBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout LlComments,
      @NonNull Button btnCerrar, @NonNull Button btnNo, @NonNull Button btnNoComment,
      @NonNull Button btnRate, @NonNull Button btnSendComment, @NonNull Button buttonNo,
      @NonNull Button buttonSi, @NonNull ConstraintLayout clButtons,
      @NonNull ConstraintLayout clButtons1, @NonNull ConstraintLayout clbuttonYesNot,
      @NonNull EditText editComment, @NonNull TextView header, @NonNull LinearLayout lLStarRate,
      @NonNull RatingBar ratingBarStar, @NonNull LinearLayout ratingContainer,
      @NonNull RelativeLayout rlRateApp, @NonNull TextView txtMejorar, @NonNull TextView txtNum) {
    this.rootView = rootView;
    this.LlComments = LlComments;
    this.btnCerrar = btnCerrar;
    this.btnNo = btnNo;
    this.btnNoComment = btnNoComment;
    this.btnRate = btnRate;
    this.btnSendComment = btnSendComment;
    this.buttonNo = buttonNo;
    this.buttonSi = buttonSi;
    this.clButtons = clButtons;
    this.clButtons1 = clButtons1;
    this.clbuttonYesNot = clbuttonYesNot;
    this.editComment = editComment;
    this.header = header;
    this.lLStarRate = lLStarRate;
    this.ratingBarStar = ratingBarStar;
    this.ratingContainer = ratingContainer;
    this.rlRateApp = rlRateApp;
    this.txtMejorar = txtMejorar;
    this.txtNum = txtNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate returning the layout root. When attachToParent is true the
    // root is added by hand, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is written before each lookup, so a break leaves it naming the view that failed. For
    // example, if LlComments through ratingBarStar resolve but rating_container is null, the
    // message names rating_container and the later views are never searched.
    missingId: {
      id = R.id.LlComments;
      // Because findViewById is generic, a view carrying this id but of another class throws
      // ClassCastException at this assignment.
      LinearLayout LlComments = rootView.findViewById(id);
      if (LlComments == null) {
        break missingId;
      }

      id = R.id.btnCerrar;
      Button btnCerrar = rootView.findViewById(id);
      if (btnCerrar == null) {
        break missingId;
      }

      id = R.id.btnNo;
      Button btnNo = rootView.findViewById(id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnNo_Comment;
      Button btnNoComment = rootView.findViewById(id);
      if (btnNoComment == null) {
        break missingId;
      }

      id = R.id.btnRate;
      Button btnRate = rootView.findViewById(id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btnSendComment;
      Button btnSendComment = rootView.findViewById(id);
      if (btnSendComment == null) {
        break missingId;
      }

      id = R.id.buttonNo;
      Button buttonNo = rootView.findViewById(id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.buttonSi;
      Button buttonSi = rootView.findViewById(id);
      if (buttonSi == null) {
        break missingId;
      }

      id = R.id.clButtons;
      ConstraintLayout clButtons = rootView.findViewById(id);
      if (clButtons == null) {
        break missingId;
      }

      id = R.id.clButtons1;
      ConstraintLayout clButtons1 = rootView.findViewById(id);
      if (clButtons1 == null) {
        break missingId;
      }

      id = R.id.clbutton_Yes_Not;
      ConstraintLayout clbuttonYesNot = rootView.findViewById(id);
      if (clbuttonYesNot == null) {
        break missingId;
      }

      id = R.id.edit_Comment;
      EditText editComment = rootView.findViewById(id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.lLStarRate;
      LinearLayout lLStarRate = rootView.findViewById(id);
      if (lLStarRate == null) {
        break missingId;
      }

      id = R.id.ratingBarStar;
      RatingBar ratingBarStar = rootView.findViewById(id);
      if (ratingBarStar == null) {
        break missingId;
      }

      id = R.id.rating_container;
      LinearLayout ratingContainer = rootView.findViewById(id);
      if (ratingContainer == null) {
        break missingId;
      }

      // The cast sits between the rating_container and txt_mejorar lookups. A root that is not a
      // RelativeLayout therefore throws ClassCastException only after the first sixteen lookups
      // succeed.
      RelativeLayout rlRateApp = (RelativeLayout) rootView;

      id = R.id.txt_mejorar;
      TextView txtMejorar = rootView.findViewById(id);
      if (txtMejorar == null) {
        break missingId;
      }

      id = R.id.txt_num;
      TextView txtNum = rootView.findViewById(id);
      if (txtNum == null) {
        break missingId;
      }

      // Reached only with all eighteen children found. The root is cast again here for the private
      // rootView field.
      return new DialogRateAppBinding((RelativeLayout) rootView, LlComments, btnCerrar, btnNo,
          btnNoComment, btnRate, btnSendComment, buttonNo, buttonSi, clButtons, clButtons1,
          clbuttonYesNot, editComment, header, lLStarRate, ratingBarStar, ratingContainer,
          rlRateApp, txtMejorar, txtNum);
    }
    // Yields a name like "com.cyvabex.th:id/txt_num" when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
