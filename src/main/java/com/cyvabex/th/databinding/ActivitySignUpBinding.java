/*
 * Gives typed access to the activity_sign_up layout: its ConstraintLayout root and 33 child views,
 * each a public final field. Either inflate overload builds the tree and passes the root to bind.
 * bind looks up every child by id in a fixed order, exits at the first absent one with an
 * exception naming its id, and otherwise builds a single instance through the private constructor.
 * A caller holding an instance can therefore use every field without null checks. The fields stay
 * valid only as long as the view tree they came from.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.th.R;
import com.cyvabex.th.Tools.InstantAutoComplete;

public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView buttonLoginFb;

  @NonNull
  public final ImageView buttonLoginGoogle;

  @NonNull
  public final Button buttonSignUp;

  @NonNull
  public final CheckBox cbPrivacy;

  /**
   * InstantAutoComplete is a project class. findViewById casts its result to the declared type, so
   * the view carrying edit_gender must be that class or bind throws ClassCastException here.
   */
  @NonNull
  public final InstantAutoComplete editGender;

  @NonNull
  public final LinearLayout llPrivacy;

  /**
   * A ConstraintLayout inside the tree, distinct from the root even though both have the same
   * type. getRoot returns rootView, never this one.
   */
  @NonNull
  public final ConstraintLayout llTerm;

  @NonNull
  public final TextInputLayout materialGender;

  /**
   * A SpinKitView from the SpinKit library. It is bound like any other child, and its visibility
   * is not touched here.
   */
  @NonNull
  public final SpinKitView progress;

  @NonNull
  public final RelativeLayout termsAndCond;

  /**
   * Unlike inputs 2 to 9, input 1 has no TextInputLayout field in this class. Only its edit text
   * is looked up and required.
   */
  @NonNull
  public final TextInputEditText textinput1Edittext;

  /**
   * The TextInputLayout and its edit field textinput2Edittext are found by separate ids. bind
   * checks only that each exists, not that one contains the other. The same holds for pairs 3 to
   * 9.
   */
  @NonNull
  public final TextInputLayout textinput2;

  @NonNull
  public final TextInputEditText textinput2Edittext;

  @NonNull
  public final TextInputLayout textinput3;

  @NonNull
  public final TextInputEditText textinput3Edittext;

  @NonNull
  public final TextInputLayout textinput4;

  @NonNull
  public final TextInputEditText textinput4Edittext;

  @NonNull
  public final TextInputLayout textinput5;

  @NonNull
  public final TextInputEditText textinput5Edittext;

  @NonNull
  public final TextInputLayout textinput6;

  /**
   * Pair 6 is the one pair whose edit field is an InstantAutoComplete rather than a
   * TextInputEditText. A layout that uses a plain edit text under this id fails the cast in bind.
   */
  @NonNull
  public final InstantAutoComplete textinput6Autocomplete;

  @NonNull
  public final TextInputLayout textinput7;

  @NonNull
  public final TextInputEditText textinput7Edittext;

  @NonNull
  public final TextInputLayout textinput8;

  @NonNull
  public final TextInputEditText textinput8Edittext;

  @NonNull
  public final TextInputLayout textinput9;

  @NonNull
  public final TextInputEditText textinput9Edittext;

  /**
   * Looked up by the id tilSearchStore. Because that id is required, the layout must declare it
   * even though the other sign-up screens declare their own view under the same id name.
   */
  @NonNull
  public final TextInputLayout tilSearchStore;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtPrivacy;

  /**
   * Required in the same way as txtPrivacy. Both ids must be present, or bind fails at whichever
   * one comes first.
   */
  @NonNull
  public final TextView txtPrivacy3;

  @NonNull
  public final TextView txtTerms;

  /**
   * Private, so bind is the only caller. Arguments arrive in the same order the lookups ran and
   * are stored unchanged.
   */
  private ActivitySignUpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView buttonLoginFb, @NonNull ImageView buttonLoginGoogle,
      @NonNull Button buttonSignUp, @NonNull CheckBox cbPrivacy,
      @NonNull InstantAutoComplete editGender, @NonNull LinearLayout llPrivacy,
      @NonNull ConstraintLayout llTerm, @NonNull TextInputLayout materialGender,
      @NonNull SpinKitView progress, @NonNull RelativeLayout termsAndCond,
      @NonNull TextInputEditText textinput1Edittext, @NonNull TextInputLayout textinput2,
      @NonNull TextInputEditText textinput2Edittext, @NonNull TextInputLayout textinput3,
      @NonNull TextInputEditText textinput3Edittext, @NonNull TextInputLayout textinput4,
      @NonNull TextInputEditText textinput4Edittext, @NonNull TextInputLayout textinput5,
      @NonNull TextInputEditText textinput5Edittext, @NonNull TextInputLayout textinput6,
      @NonNull InstantAutoComplete textinput6Autocomplete, @NonNull TextInputLayout textinput7,
      @NonNull TextInputEditText textinput7Edittext, @NonNull TextInputLayout textinput8,
      @NonNull TextInputEditText textinput8Edittext, @NonNull TextInputLayout textinput9,
      @NonNull TextInputEditText textinput9Edittext, @NonNull TextInputLayout tilSearchStore,
      @NonNull TextView title, @NonNull TextView txtPrivacy, @NonNull TextView txtPrivacy3,
      @NonNull TextView txtTerms) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.buttonLoginFb = buttonLoginFb;
    this.buttonLoginGoogle = buttonLoginGoogle;
    this.buttonSignUp = buttonSignUp;
    this.cbPrivacy = cbPrivacy;
    this.editGender = editGender;
    this.llPrivacy = llPrivacy;
    this.llTerm = llTerm;
    this.materialGender = materialGender;
    this.progress = progress;
    this.termsAndCond = termsAndCond;
    this.textinput1Edittext = textinput1Edittext;
    this.textinput2 = textinput2;
    this.textinput2Edittext = textinput2Edittext;
    this.textinput3 = textinput3;
    this.textinput3Edittext = textinput3Edittext;
    this.textinput4 = textinput4;
    this.textinput4Edittext = textinput4Edittext;
    this.textinput5 = textinput5;
    this.textinput5Edittext = textinput5Edittext;
    this.textinput6 = textinput6;
    this.textinput6Autocomplete = textinput6Autocomplete;
    this.textinput7 = textinput7;
    this.textinput7Edittext = textinput7Edittext;
    this.textinput8 = textinput8;
    this.textinput8Edittext = textinput8Edittext;
    this.textinput9 = textinput9;
    this.textinput9Edittext = textinput9Edittext;
    this.tilSearchStore = tilSearchStore;
    this.title = title;
    this.txtPrivacy = txtPrivacy;
    this.txtPrivacy3 = txtPrivacy3;
    this.txtTerms = txtTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root itself rather than the parent.
    // attachToParent is honoured by the addView below instead, which requires a non-null parent
    // whenever the flag is true.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each lookup writes its id into the shared id variable before searching. A break therefore
    // leaves the failing id in place for the message after the block, and any later lookups are
    // skipped.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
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

      id = R.id.button_sign_up;
      Button buttonSignUp = rootView.findViewById(id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.cb_privacy;
      CheckBox cbPrivacy = rootView.findViewById(id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.edit_gender;
      // The search covers rootView and all of its descendants. With duplicate ids the first match
      // found is returned, which may not be the intended view.
      InstantAutoComplete editGender = rootView.findViewById(id);
      if (editGender == null) {
        break missingId;
      }

      id = R.id.ll_Privacy;
      LinearLayout llPrivacy = rootView.findViewById(id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.llTerm;
      // Lookups run in field order. For example, if both ll_Privacy and llTerm are absent, only
      // ll_Privacy is reported.
      ConstraintLayout llTerm = rootView.findViewById(id);
      if (llTerm == null) {
        break missingId;
      }

      id = R.id.material_gender;
      TextInputLayout materialGender = rootView.findViewById(id);
      if (materialGender == null) {
        break missingId;
      }

      id = R.id.progress;
      SpinKitView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.terms_and_cond;
      RelativeLayout termsAndCond = rootView.findViewById(id);
      if (termsAndCond == null) {
        break missingId;
      }

      id = R.id.textinput_1_edittext;
      TextInputEditText textinput1Edittext = rootView.findViewById(id);
      if (textinput1Edittext == null) {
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

      id = R.id.textinput_3;
      TextInputLayout textinput3 = rootView.findViewById(id);
      if (textinput3 == null) {
        break missingId;
      }

      id = R.id.textinput_3_edittext;
      TextInputEditText textinput3Edittext = rootView.findViewById(id);
      if (textinput3Edittext == null) {
        break missingId;
      }

      id = R.id.textinput_4;
      TextInputLayout textinput4 = rootView.findViewById(id);
      if (textinput4 == null) {
        break missingId;
      }

      id = R.id.textinput_4_edittext;
      TextInputEditText textinput4Edittext = rootView.findViewById(id);
      if (textinput4Edittext == null) {
        break missingId;
      }

      id = R.id.textinput_5;
      TextInputLayout textinput5 = rootView.findViewById(id);
      if (textinput5 == null) {
        break missingId;
      }

      id = R.id.textinput_5_edittext;
      TextInputEditText textinput5Edittext = rootView.findViewById(id);
      if (textinput5Edittext == null) {
        break missingId;
      }

      id = R.id.textinput_6;
      TextInputLayout textinput6 = rootView.findViewById(id);
      if (textinput6 == null) {
        break missingId;
      }

      id = R.id.textinput_6_autocomplete;
      // The implicit cast to InstantAutoComplete happens at this assignment, before the null
      // check. A wrong view type surfaces as ClassCastException rather than the missing-view
      // exception.
      InstantAutoComplete textinput6Autocomplete = rootView.findViewById(id);
      if (textinput6Autocomplete == null) {
        break missingId;
      }

      id = R.id.textinput_7;
      TextInputLayout textinput7 = rootView.findViewById(id);
      if (textinput7 == null) {
        break missingId;
      }

      id = R.id.textinput_7_edittext;
      TextInputEditText textinput7Edittext = rootView.findViewById(id);
      if (textinput7Edittext == null) {
        break missingId;
      }

      id = R.id.textinput_8;
      TextInputLayout textinput8 = rootView.findViewById(id);
      if (textinput8 == null) {
        break missingId;
      }

      id = R.id.textinput_8_edittext;
      TextInputEditText textinput8Edittext = rootView.findViewById(id);
      if (textinput8Edittext == null) {
        break missingId;
      }

      id = R.id.textinput_9;
      TextInputLayout textinput9 = rootView.findViewById(id);
      if (textinput9 == null) {
        break missingId;
      }

      id = R.id.textinput_9_edittext;
      TextInputEditText textinput9Edittext = rootView.findViewById(id);
      if (textinput9Edittext == null) {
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

      id = R.id.txtPrivacy;
      TextView txtPrivacy = rootView.findViewById(id);
      if (txtPrivacy == null) {
        break missingId;
      }

      id = R.id.txtPrivacy3;
      TextView txtPrivacy3 = rootView.findViewById(id);
      if (txtPrivacy3 == null) {
        break missingId;
      }

      id = R.id.txtTerms;
      TextView txtTerms = rootView.findViewById(id);
      if (txtTerms == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned views. The cast throws ClassCastException if the
      // supplied root is not a ConstraintLayout.
      return new ActivitySignUpBinding((ConstraintLayout) rootView, arrow, buttonLoginFb,
          buttonLoginGoogle, buttonSignUp, cbPrivacy, editGender, llPrivacy, llTerm,
          materialGender, progress, termsAndCond, textinput1Edittext, textinput2, textinput2Edittext,
          textinput3, textinput3Edittext, textinput4, textinput4Edittext, textinput5,
          textinput5Edittext, textinput6, textinput6Autocomplete, textinput7, textinput7Edittext,
          textinput8, textinput8Edittext, textinput9, textinput9Edittext, tilSearchStore, title,
          txtPrivacy, txtPrivacy3, txtTerms);
    }
    // getResourceName gives the full package:type/entry form, so a missing txtTerms is reported as
    // ...:id/txtTerms. The NullPointerException is thrown deliberately, with that name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
