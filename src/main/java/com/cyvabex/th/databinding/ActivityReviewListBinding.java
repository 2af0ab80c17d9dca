/*
 * Binds the activity_review_list layout to eight typed fields: five huella image views, a
 * RecyclerView, a LinearLayout rating container and a rating text view. inflate builds the tree
 * and hands its root to bind. bind requires every child by id in a fixed order and throws on the
 * first one absent, so the private constructor only ever receives non-null views.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class ActivityReviewListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final RecyclerView list;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final TextView textRating;

  /**
   * Only bind calls this, and arguments are positional. The five huella views all share the
   * ImageView type, so a swapped argument would still compile.
   */
  private ActivityReviewListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView huellaCincoBottom, @NonNull ImageView huellaCuatroBottom,
      @NonNull ImageView huellaDosBottom, @NonNull ImageView huellaTresBottom,
      @NonNull ImageView huellaUnoBottom, @NonNull RecyclerView list,
      @NonNull LinearLayout ratingContainer, @NonNull TextView textRating) {
    this.rootView = rootView;
    this.huellaCincoBottom = huellaCincoBottom;
    this.huellaCuatroBottom = huellaCuatroBottom;
    this.huellaDosBottom = huellaDosBottom;
    this.huellaTresBottom = huellaTresBottom;
    this.huellaUnoBottom = huellaUnoBottom;
    this.list = list;
    this.ratingContainer = ratingContainer;
    this.textRating = textRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind. Attaching happens
    // afterwards and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_review_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run cinco, cuatro, dos, tres, uno, then list, rating_container and text_rating. id is
   * updated before each one so the error can name the missing view.
   */
  @NonNull
  public static ActivityReviewListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // The RecyclerView is only found here; this binding sets no adapter or layout manager on it.
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.rating_container;
      LinearLayout ratingContainer = rootView.findViewById(id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.text_rating;
      TextView textRating = rootView.findViewById(id);
      if (textRating == null) {
        break missingId;
      }

      return new ActivityReviewListBinding((ConstraintLayout) rootView, huellaCincoBottom,
          huellaCuatroBottom, huellaDosBottom, huellaTresBottom, huellaUnoBottom, list,
          ratingContainer, textRating);
    }
    // Example: if huella_cuatro_bottom and huella_uno_bottom are both missing, the search stops at
    // huella_cuatro_bottom, so only that name appears in the message. Once that view is added, the
    // next bind reports huella_uno_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
