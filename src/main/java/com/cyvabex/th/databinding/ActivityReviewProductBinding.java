/*
 * Binds the activity_review_product layout to sixteen typed fields. Among them are five huella
 * image views, a comment input with its edit text, a SpinKitView progress view, a word counter,
 * and a toolbar exposed as a nested HeaderWithTitleBinding. inflate builds the tree from the
 * layout and hands its root to bind, which resolves each child by id in field order and throws on
 * the first absent one. Only when every lookup succeeds does bind cast the root to
 * ConstraintLayout and call the private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.th.R;

public final class ActivityReviewProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView escribe;

  @NonNull
  public final ImageView huellaCincoBottom;

  @NonNull
  public final ImageView huellaCuatroBottom;

  @NonNull
  public final ImageView huellaDosBottom;

  @NonNull
  public final ImageView huellaTresBottom;

  @NonNull
  public final ImageView huellaUnoBottom;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final SpinKitView progress;

  @NonNull
  public final TextView question;

  @NonNull
  public final LinearLayout ratingContainer;

  /**
   * textViewComment is the TextInputLayout found under id text_view_comment. Its edit text is the
   * separate textinput1Edittext field.
   */
  @NonNull
  public final TextInputLayout textViewComment;

  @NonNull
  public final TextInputEditText textinput1Edittext;

  /**
   * Holds the nested binding built from the toolbar view rather than the view itself.
   */
  @NonNull
  public final HeaderWithTitleBinding toolbar;

  @NonNull
  public final TextView wordCounter;

  /**
   * Only bind calls this. Its seventeen arguments are positional, and several share a type: six
   * ImageViews and four TextViews. A misordered call would therefore still compile.
   */
  private ActivityReviewProductBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull TextView escribe, @NonNull ImageView huellaCincoBottom,
      @NonNull ImageView huellaCuatroBottom, @NonNull ImageView huellaDosBottom,
      @NonNull ImageView huellaTresBottom, @NonNull ImageView huellaUnoBottom,
      @NonNull ImageView productImage, @NonNull TextView productName,
      @NonNull SpinKitView progress, @NonNull TextView question,
      @NonNull LinearLayout ratingContainer, @NonNull TextInputLayout textViewComment,
      @NonNull TextInputEditText textinput1Edittext, @NonNull HeaderWithTitleBinding toolbar,
      @NonNull TextView wordCounter) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.escribe = escribe;
    this.huellaCincoBottom = huellaCincoBottom;
    this.huellaCuatroBottom = huellaCuatroBottom;
    this.huellaDosBottom = huellaDosBottom;
    this.huellaTresBottom = huellaTresBottom;
    this.huellaUnoBottom = huellaUnoBottom;
    this.productImage = productImage;
    this.productName = productName;
    this.progress = progress;
    this.question = question;
    this.ratingContainer = ratingContainer;
    this.textViewComment = textViewComment;
    this.textinput1Edittext = textinput1Edittext;
    this.toolbar = toolbar;
    this.wordCounter = wordCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as inflate's result for bind. With attachToParent
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_review_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child, including the nested toolbar, must be present. The labeled block is left at the
   * first null lookup, with id naming that view.
   */
  @NonNull
  public static ActivityReviewProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.escribe;
      TextView escribe = rootView.findViewById(id);
      if (escribe == null) {
        break missingId;
      }

      id = R.id.huella_cinco_bottom;
      ImageView huellaCincoBottom = rootView.findViewById(id);
      if (huellaCincoBottom == null) {
        break missingId;
      }

      id = R.id.huella_cuatro_bottom;
      ImageView huellaCuatroBottom = rootView.findViewById(id);
      if (huellaCuatroBottom == null) {
        break missingId;
      }

      id = R.id.huella_dos_bottom;
      ImageView huellaDosBottom = rootView.findViewById(id);
      if (huellaDosBottom == null) {
        break missingId;
      }

      id = R.id.huella_tres_bottom;
      ImageView huellaTresBottom = rootView.findViewById(id);
      if (huellaTresBottom == null) {
        break missingId;
      }

      id = R.id.huella_uno_bottom;
      ImageView huellaUnoBottom = rootView.findViewById(id);
      if (huellaUnoBottom == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      // This SpinKitView uses the id progress, as the progress view in the recover password layout
      // does. Lookups are confined to this root, so the two do not conflict.
      id = R.id.progress;
      SpinKitView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.rating_container;
      LinearLayout ratingContainer = rootView.findViewById(id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.text_view_comment;
      TextInputLayout textViewComment = rootView.findViewById(id);
      if (textViewComment == null) {
        break missingId;
      }

      id = R.id.textinput_1_edittext;
      TextInputEditText textinput1Edittext = rootView.findViewById(id);
      if (textinput1Edittext == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because it is handed to HeaderWithTitleBinding.bind rather than
      // stored directly.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before word_counter is searched, so anything it throws surfaces
      // first, even if word_counter is also missing.
      HeaderWithTitleBinding binding_toolbar = HeaderWithTitleBinding.bind(toolbar);

      // id is reassigned after the nested bind, so a missing word_counter is reported under its
      // own id rather than under toolbar's.
      id = R.id.word_counter;
      TextView wordCounter = rootView.findViewById(id);
      if (wordCounter == null) {
        break missingId;
      }

      return new ActivityReviewProductBinding((ConstraintLayout) rootView, btnSave, escribe,
          huellaCincoBottom, huellaCuatroBottom, huellaDosBottom, huellaTresBottom, huellaUnoBottom,
          productImage, productName, progress, question, ratingContainer, textViewComment,
          textinput1Edittext, binding_toolbar, wordCounter);
    }
    // Example: if btnSave and escribe exist but huella_cinco_bottom does not, the message names
    // huella_cinco_bottom and none of the thirteen later children are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
