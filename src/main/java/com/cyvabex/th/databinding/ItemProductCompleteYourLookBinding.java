/*
 * Holds typed references to the views of the item_product_complete_your_look layout, so callers do
 * not repeat ID lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up seven child views by ID, stops at the first one missing, and otherwise wraps them
 * with the root in one instance. Every field is final and set once in the private constructor, so
 * an instance can only come from bind.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class ItemProductCompleteYourLookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView color;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageButton favButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout sustainableLine;

  @NonNull
  public final TextView sustainableText;

  private ItemProductCompleteYourLookBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView color, @NonNull TextView description, @NonNull ImageButton favButton,
      @NonNull ImageView image, @NonNull TextView price, @NonNull RelativeLayout sustainableLine,
      @NonNull TextView sustainableText) {
    this.rootView = rootView;
    this.color = color;
    this.description = description;
    this.favButton = favButton;
    this.image = image;
    this.price = price;
    this.sustainableLine = sustainableLine;
    this.sustainableText = sustainableText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCompleteYourLookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCompleteYourLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, and a non-null parent
    // still supplies its layout params. Attaching is done by hand below. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_product_complete_your_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCompleteYourLookBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here first, so after a break this variable names the view that was
    // missing.
    int id;
    // Any null lookup breaks out of this block to the error path, and only a full run reaches the
    // return. Lookups run in field order and the first missing one is reported. For example, if
    // color is found but description is not, the exception names description and the five later
    // IDs are never checked.
    missingId: {
      id = R.id.color;
      TextView color = rootView.findViewById(id);
      if (color == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fav_button;
      ImageButton favButton = rootView.findViewById(id);
      if (favButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.sustainable_line;
      RelativeLayout sustainableLine = rootView.findViewById(id);
      if (sustainableLine == null) {
        break missingId;
      }

      id = R.id.sustainable_text;
      TextView sustainableText = rootView.findViewById(id);
      if (sustainableText == null) {
        break missingId;
      }

      return new ItemProductCompleteYourLookBinding((ConstraintLayout) rootView, color, description,
          favButton, image, price, sustainableLine, sustainableText);
    }
    // getResourceName turns the int ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
