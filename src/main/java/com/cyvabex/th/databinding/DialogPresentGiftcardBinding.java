/*
 * Gives typed access to one dialog layout with a RelativeLayout root, a LinearLayout, a Button,
 * two CheckBoxes, a TextView, six TextInputLayouts and six TextInputEditTexts. The inflate
 * overloads produce the root view and pass it to bind. bind looks up seventeen children in a fixed
 * order and takes the root itself for RlGiftCard. It calls the private constructor only when every
 * lookup succeeded. The fields are final and public, so callers read and configure the views
 * directly through the binding.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.th.R;

public final class DialogPresentGiftcardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LLDataPresent;

  /**
   * The same object as rootView, because bind assigns it by casting the root rather than by
   * searching for an id.
   */
  @NonNull
  public final RelativeLayout RlGiftCard;

  @NonNull
  public final Button btnContinuar;

  /**
   * cbNO and cbSI are independent CheckBox references, and nothing in this binding links their
   * checked states.
   */
  @NonNull
  public final CheckBox cbNO;

  @NonNull
  public final CheckBox cbSI;

  @NonNull
  public final TextView forceSelect;

  @NonNull
  public final TextInputLayout tielConfirmarEmail;

  @NonNull
  public final TextInputLayout tielDateSend;

  @NonNull
  public final TextInputLayout tielEmailSend;

  @NonNull
  public final TextInputLayout tielMessage;

  @NonNull
  public final TextInputLayout tielNameSend;

  @NonNull
  public final TextInputEditText tietAlias;

  @NonNull
  public final TextInputEditText tietConfirmarEmail;

  @NonNull
  public final TextInputEditText tietDateSend;

  @NonNull
  public final TextInputEditText tietEmailSend;

  @NonNull
  public final TextInputEditText tietMessage;

  @NonNull
  public final TextInputEditText tietNameSend;

  /**
   * Although its prefix differs from the tiel fields, this is also a TextInputLayout. Fields sort
   * by name with uppercase first, which places it last.
   */
  @NonNull
  public final TextInputLayout tilAlias;

  /**
   * All nineteen arguments are positional and many share a type. Swapping two TextInputEditText or
   * TextInputLayout arguments would still compile but wire fields to the wrong views, so keep this
   * order matched with the call at the end of bind.
   */
  private DialogPresentGiftcardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LLDataPresent, @NonNull RelativeLayout RlGiftCard,
      @NonNull Button btnContinuar, @NonNull CheckBox cbNO, @NonNull CheckBox cbSI,
      @NonNull TextView forceSelect, @NonNull TextInputLayout tielConfirmarEmail,
      @NonNull TextInputLayout tielDateSend, @NonNull TextInputLayout tielEmailSend,
      @NonNull TextInputLayout tielMessage, @NonNull TextInputLayout tielNameSend,
      @NonNull TextInputEditText tietAlias, @NonNull TextInputEditText tietConfirmarEmail,
      @NonNull TextInputEditText tietDateSend, @NonNull TextInputEditText tietEmailSend,
      @NonNull TextInputEditText tietMessage, @NonNull TextInputEditText tietNameSend,
      @NonNull TextInputLayout tilAlias) {
    this.rootView = rootView;
    this.LLDataPresent = LLDataPresent;
    this.RlGiftCard = RlGiftCard;
    this.btnContinuar = btnContinuar;
    this.cbNO = cbNO;
    this.cbSI = cbSI;
    this.forceSelect = forceSelect;
    this.tielConfirmarEmail = tielConfirmarEmail;
    this.tielDateSend = tielDateSend;
    this.tielEmailSend = tielEmailSend;
    this.tielMessage = tielMessage;
    this.tielNameSend = tielNameSend;
    this.tietAlias = tietAlias;
    this.tietConfirmarEmail = tietConfirmarEmail;
    this.tietDateSend = tietDateSend;
    this.tietEmailSend = tietEmailSend;
    this.tietMessage = tietMessage;
    this.tietNameSend = tietNameSend;
    this.tilAlias = tilAlias;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPresentGiftcardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPresentGiftcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root, which bind needs, instead of the
    // parent. With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_present_giftcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPresentGiftcardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each assignment to id comes before its lookup, so a break leaves id on the failing view. For
    // example, with LLDataPresent through tielConfirmarEmail found and tielDateSend absent, the
    // exception names tielDateSend and no later view is searched.
    missingId: {
      id = R.id.LLDataPresent;
      // Because findViewById is generic, a view with this id but a different class throws
      // ClassCastException at this assignment rather than being skipped.
      LinearLayout LLDataPresent = rootView.findViewById(id);
      if (LLDataPresent == null) {
        break missingId;
      }

      // This cast runs right after the LLDataPresent check. A root that is not a RelativeLayout
      // therefore fails here with ClassCastException before any later lookup.
      RelativeLayout RlGiftCard = (RelativeLayout) rootView;

      id = R.id.btnContinuar;
      Button btnContinuar = rootView.findViewById(id);
      if (btnContinuar == null) {
        break missingId;
      }

      id = R.id.cbNO;
      CheckBox cbNO = rootView.findViewById(id);
      if (cbNO == null) {
        break missingId;
      }

      id = R.id.cbSI;
      CheckBox cbSI = rootView.findViewById(id);
      if (cbSI == null) {
        break missingId;
      }

      id = R.id.forceSelect;
      TextView forceSelect = rootView.findViewById(id);
      if (forceSelect == null) {
        break missingId;
      }

      id = R.id.tielConfirmarEmail;
      TextInputLayout tielConfirmarEmail = rootView.findViewById(id);
      if (tielConfirmarEmail == null) {
        break missingId;
      }

      id = R.id.tielDateSend;
      TextInputLayout tielDateSend = rootView.findViewById(id);
      if (tielDateSend == null) {
        break missingId;
      }

      id = R.id.tielEmailSend;
      TextInputLayout tielEmailSend = rootView.findViewById(id);
      if (tielEmailSend == null) {
        break missingId;
      }

      id = R.id.tielMessage;
      TextInputLayout tielMessage = rootView.findViewById(id);
      if (tielMessage == null) {
        break missingId;
      }

      id = R.id.tielNameSend;
      TextInputLayout tielNameSend = rootView.findViewById(id);
      if (tielNameSend == null) {
        break missingId;
      }

      id = R.id.tietAlias;
      TextInputEditText tietAlias = rootView.findViewById(id);
      if (tietAlias == null) {
        break missingId;
      }

      id = R.id.tietConfirmarEmail;
      TextInputEditText tietConfirmarEmail = rootView.findViewById(id);
      if (tietConfirmarEmail == null) {
        break missingId;
      }

      id = R.id.tietDateSend;
      TextInputEditText tietDateSend = rootView.findViewById(id);
      if (tietDateSend == null) {
        break missingId;
      }

      id = R.id.tietEmailSend;
      TextInputEditText tietEmailSend = rootView.findViewById(id);
      if (tietEmailSend == null) {
        break missingId;
      }

      id = R.id.tietMessage;
      TextInputEditText tietMessage = rootView.findViewById(id);
      if (tietMessage == null) {
        break missingId;
      }

      id = R.id.tietNameSend;
      TextInputEditText tietNameSend = rootView.findViewById(id);
      if (tietNameSend == null) {
        break missingId;
      }

      id = R.id.tilAlias;
      TextInputLayout tilAlias = rootView.findViewById(id);
      if (tilAlias == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views. The root is cast a second
      // time here for the private rootView field.
      return new DialogPresentGiftcardBinding((RelativeLayout) rootView, LLDataPresent, RlGiftCard,
          btnContinuar, cbNO, cbSI, forceSelect, tielConfirmarEmail, tielDateSend, tielEmailSend,
          tielMessage, tielNameSend, tietAlias, tietConfirmarEmail, tietDateSend, tietEmailSend,
          tietMessage, tietNameSend, tilAlias);
    }
    // Produces a name like "com.cyvabex.th:id/tilAlias" for the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
