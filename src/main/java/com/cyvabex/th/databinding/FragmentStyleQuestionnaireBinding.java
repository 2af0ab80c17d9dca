/*
 * Keeps the root ConstraintLayout of the fragment_style_questionnaire layout plus direct
 * references to a button, a CardStackView and two TextViews inside it. Both inflate overloads
 * build the tree and pass its root to bind, which finds each view once and throws if any is
 * absent, so callers read fields instead of searching again.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class FragmentStyleQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonGoBack;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textFinalMessage;

  private FragmentStyleQuestionnaireBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonGoBack, @NonNull CardStackView cardStackView,
      @NonNull TextView textDescription, @NonNull TextView textFinalMessage) {
    this.rootView = rootView;
    this.buttonGoBack = buttonGoBack;
    this.cardStackView = cardStackView;
    this.textDescription = textDescription;
    this.textFinalMessage = textFinalMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStyleQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStyleQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent, which is
    // what bind needs; parent still supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_style_questionnaire, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStyleQuestionnaireBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.button_go_back;
      Button buttonGoBack = rootView.findViewById(id);
      if (buttonGoBack == null) {
        break missingId;
      }

      id = R.id.card_stack_view;
      CardStackView cardStackView = rootView.findViewById(id);
      if (cardStackView == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_final_message;
      TextView textFinalMessage = rootView.findViewById(id);
      if (textFinalMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout,
      // even though all four lookups passed.
      return new FragmentStyleQuestionnaireBinding((ConstraintLayout) rootView, buttonGoBack,
          cardStackView, textDescription, textFinalMessage);
    }
    // id still holds the failed lookup: if both TextViews are absent, text_description is checked
    // first, so only its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
