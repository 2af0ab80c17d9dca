/*
 * Wraps the fragment_contact_form_send layout in typed fields for a button, a card, an image and
 * three text views. Both inflate overloads end in bind, which looks up all six views in a fixed
 * order and builds the binding only when every one is found. Otherwise it throws, naming the first
 * missing id.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class FragmentContactFormSendBinding implements ViewBinding {
  /**
   * Exposed through getRoot, whose ConstraintLayout type is guaranteed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAction;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  private FragmentContactFormSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAction, @NonNull CardView cardView, @NonNull ImageView imageView12,
      @NonNull TextView textView10, @NonNull TextView textView19, @NonNull TextView textView20) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.cardView = cardView;
    this.imageView12 = imageView12;
    this.textView10 = textView10;
    this.textView19 = textView19;
    this.textView20 = textView20;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactFormSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactFormSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root stays the layout's own top view, not the parent that
    // inflating with attach set to true would return. The parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_contact_form_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is this layout's top view; its own id and every descendant's id are
   * searched.
   */
  @NonNull
  public static FragmentContactFormSendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view that was not found.
      id = R.id.buttonAction;
      Button buttonAction = rootView.findViewById(id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = rootView.findViewById(id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      // Reached only when all six views exist. The cast throws ClassCastException if rootView is
      // not a ConstraintLayout.
      return new FragmentContactFormSendBinding((ConstraintLayout) rootView, buttonAction, cardView,
          imageView12, textView10, textView19, textView20);
    }
    // Turns the id left by the break into its package:type/entry name for the exception message; a
    // later missing view is never reported while an earlier one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
