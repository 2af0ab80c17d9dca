/*
 * Binds the style-1 product layout. inflate builds the tree from
 * R.layout.fragment_product_style_1, and bind looks up twenty-six child views in a fixed order:
 * one Button, one ImageButton, four ConstraintLayouts, thirteen TextViews, four ImageViews and
 * three RecyclerViews. bind then passes them with the root to the private constructor. Callers
 * read these public final fields rather than searching the tree. Each lookup is checked before the
 * next starts, so a missing view aborts binding with an exception naming the first absent ID, and
 * no instance is created.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class FragmentProductStyle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAgregarCarrito;

  /**
   * clBlueBadge, clBlueBadge2, clDiscount and clDiscount2 are looked up only as containers. The
   * text views inside them are separate fields, found later in bind.
   */
  @NonNull
  public final ConstraintLayout clBlueBadge;

  @NonNull
  public final ConstraintLayout clBlueBadge2;

  @NonNull
  public final ConstraintLayout clDiscount;

  @NonNull
  public final ConstraintLayout clDiscount2;

  @NonNull
  public final TextView color;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView exclusiveLine;

  @NonNull
  public final TextView exclusivoText;

  /**
   * Declared as ImageButton rather than Button, so the layout's fav_button view must be an
   * ImageButton or a subclass.
   */
  @NonNull
  public final ImageButton favButton;

  @NonNull
  public final TextView flag;

  @NonNull
  public final TextView hashtag;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceDis;

  @NonNull
  public final ImageView pride;

  /**
   * The three RecyclerView fields are only located here. This class sets no adapter or layout
   * manager on them, so the code using the binding must configure them.
   */
  @NonNull
  public final RecyclerView rvBadges;

  @NonNull
  public final RecyclerView rvColors;

  @NonNull
  public final RecyclerView rvPromotions;

  @NonNull
  public final ImageView sustainableLine;

  @NonNull
  public final TextView sustainableText;

  @NonNull
  public final TextView tvBlueBadge;

  @NonNull
  public final TextView tvBlueBadge2;

  @NonNull
  public final TextView tvDisccountSearch;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscount2;

  /**
   * Takes twenty-six view arguments in the same order as the lookups in bind. Many of them share a
   * type, so swapping two same-typed arguments at the call would still compile but bind the wrong
   * views.
   */
  private FragmentProductStyle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAgregarCarrito, @NonNull ConstraintLayout clBlueBadge,
      @NonNull ConstraintLayout clBlueBadge2, @NonNull ConstraintLayout clDiscount,
      @NonNull ConstraintLayout clDiscount2, @NonNull TextView color,
      @NonNull TextView description, @NonNull ImageView exclusiveLine,
      @NonNull TextView exclusivoText, @NonNull ImageButton favButton, @NonNull TextView flag,
      @NonNull TextView hashtag, @NonNull ImageView image, @NonNull TextView price,
      @NonNull TextView priceDis, @NonNull ImageView pride, @NonNull RecyclerView rvBadges,
      @NonNull RecyclerView rvColors, @NonNull RecyclerView rvPromotions,
      @NonNull ImageView sustainableLine, @NonNull TextView sustainableText,
      @NonNull TextView tvBlueBadge, @NonNull TextView tvBlueBadge2,
      @NonNull TextView tvDisccountSearch, @NonNull TextView tvDiscount,
      @NonNull TextView tvDiscount2) {
    this.rootView = rootView;
    this.btnAgregarCarrito = btnAgregarCarrito;
    this.clBlueBadge = clBlueBadge;
    this.clBlueBadge2 = clBlueBadge2;
    this.clDiscount = clDiscount;
    this.clDiscount2 = clDiscount2;
    this.color = color;
    this.description = description;
    this.exclusiveLine = exclusiveLine;
    this.exclusivoText = exclusivoText;
    this.favButton = favButton;
    this.flag = flag;
    this.hashtag = hashtag;
    this.image = image;
    this.price = price;
    this.priceDis = priceDis;
    this.pride = pride;
    this.rvBadges = rvBadges;
    this.rvColors = rvColors;
    this.rvPromotions = rvPromotions;
    this.sustainableLine = sustainableLine;
    this.sustainableText = sustainableText;
    this.tvBlueBadge = tvBlueBadge;
    this.tvBlueBadge2 = tvBlueBadge2;
    this.tvDisccountSearch = tvDisccountSearch;
    this.tvDiscount = tvDiscount;
    this.tvDiscount2 = tvDiscount2;
  }

  /**
   * Returns the ConstraintLayout that was passed to bind, narrowing ViewBinding's View return
   * type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root's layout params are not resolved against a container and the view
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which is what bind casts.
    // Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_product_style_1, parent, false);
    // An attachToParent of true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductStyle1Binding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // id is declared outside the block so that a break carries the failed ID to the throw after
    // it.
    missingId: {
      id = R.id.btn_Agregar_Carrito;
      // Example: a layout that lacks only clDiscount2 passes the first four lookups and breaks at
      // the fifth with id set to R.id.clDiscount2. It skips the remaining twenty-one lookups, and
      // the message names clDiscount2.
      Button btnAgregarCarrito = rootView.findViewById(id);
      if (btnAgregarCarrito == null) {
        break missingId;
      }

      id = R.id.clBlueBadge;
      ConstraintLayout clBlueBadge = rootView.findViewById(id);
      if (clBlueBadge == null) {
        break missingId;
      }

      id = R.id.clBlueBadge2;
      ConstraintLayout clBlueBadge2 = rootView.findViewById(id);
      if (clBlueBadge2 == null) {
        break missingId;
      }

      id = R.id.clDiscount;
      ConstraintLayout clDiscount = rootView.findViewById(id);
      if (clDiscount == null) {
        break missingId;
      }

      id = R.id.clDiscount2;
      ConstraintLayout clDiscount2 = rootView.findViewById(id);
      if (clDiscount2 == null) {
        break missingId;
      }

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

      id = R.id.exclusive_line;
      ImageView exclusiveLine = rootView.findViewById(id);
      if (exclusiveLine == null) {
        break missingId;
      }

      id = R.id.exclusivo_text;
      TextView exclusivoText = rootView.findViewById(id);
      if (exclusivoText == null) {
        break missingId;
      }

      id = R.id.fav_button;
      ImageButton favButton = rootView.findViewById(id);
      if (favButton == null) {
        break missingId;
      }

      id = R.id.flag;
      TextView flag = rootView.findViewById(id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.hashtag;
      TextView hashtag = rootView.findViewById(id);
      if (hashtag == null) {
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

      id = R.id.priceDis;
      TextView priceDis = rootView.findViewById(id);
      if (priceDis == null) {
        break missingId;
      }

      id = R.id.pride;
      ImageView pride = rootView.findViewById(id);
      if (pride == null) {
        break missingId;
      }

      id = R.id.rvBadges;
      // A view with this ID that is not a RecyclerView throws ClassCastException on assignment
      // instead of reaching the null check.
      RecyclerView rvBadges = rootView.findViewById(id);
      if (rvBadges == null) {
        break missingId;
      }

      id = R.id.rvColors;
      RecyclerView rvColors = rootView.findViewById(id);
      if (rvColors == null) {
        break missingId;
      }

      id = R.id.rvPromotions;
      RecyclerView rvPromotions = rootView.findViewById(id);
      if (rvPromotions == null) {
        break missingId;
      }

      id = R.id.sustainable_line;
      ImageView sustainableLine = rootView.findViewById(id);
      if (sustainableLine == null) {
        break missingId;
      }

      id = R.id.sustainable_text;
      TextView sustainableText = rootView.findViewById(id);
      if (sustainableText == null) {
        break missingId;
      }

      id = R.id.tvBlueBadge;
      TextView tvBlueBadge = rootView.findViewById(id);
      if (tvBlueBadge == null) {
        break missingId;
      }

      id = R.id.tvBlueBadge2;
      TextView tvBlueBadge2 = rootView.findViewById(id);
      if (tvBlueBadge2 == null) {
        break missingId;
      }

      id = R.id.tv_disccount_search;
      TextView tvDisccountSearch = rootView.findViewById(id);
      if (tvDisccountSearch == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDiscount2;
      TextView tvDiscount2 = rootView.findViewById(id);
      if (tvDiscount2 == null) {
        break missingId;
      }

      // Runs only after all twenty-six checks pass. The cast of the root to ConstraintLayout is
      // the one type check that no lookup makes.
      return new FragmentProductStyle1Binding((ConstraintLayout) rootView, btnAgregarCarrito,
          clBlueBadge, clBlueBadge2, clDiscount, clDiscount2, color, description, exclusiveLine,
          exclusivoText, favButton, flag, hashtag, image, price, priceDis, pride, rvBadges,
          rvColors, rvPromotions, sustainableLine, sustainableText, tvBlueBadge, tvBlueBadge2,
          tvDisccountSearch, tvDiscount, tvDiscount2);
    }
    // getResourceName gives the package:type/entry name of the failed ID for the message. It
    // throws Resources.NotFoundException for an ID with no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception signals the first missing view, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
