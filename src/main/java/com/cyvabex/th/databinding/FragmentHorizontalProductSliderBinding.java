/*
 * Binds the product card layout, giving typed access to its add-to-cart button, favourite image
 * button, price and discount texts, badge containers and three RecyclerViews. Either inflate
 * overload builds R.layout.fragment_horizontal_product_slider and passes the root to bind. bind
 * performs 24 required lookups in a fixed order, then hands them all to the private constructor. A
 * missing view stops the process with a NullPointerException naming the first absent ID, so every
 * field of a constructed holder is non-null. Nothing here sets text, visibility or adapters;
 * callers fill the views after binding.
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

public final class FragmentHorizontalProductSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAgregarCarrito;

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
   * Typed as ImageButton, so a view under fav_button of another class makes bind throw
   * ClassCastException at its lookup.
   */
  @NonNull
  public final ImageButton favButton;

  @NonNull
  public final TextView flag;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceDis;

  /**
   * rvBadges, rvColors and rvPromotions are only located here. No adapter or layout manager is
   * attached in this class, so callers must supply them before the lists show anything.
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
   * The constructor is private, so bind is the only way to build an instance. Its parameter order
   * matches both the field list and bind's final call. Adding or removing a view means changing
   * the field, this signature and bind together, or arguments shift onto the wrong fields.
   */
  private FragmentHorizontalProductSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAgregarCarrito, @NonNull ConstraintLayout clBlueBadge,
      @NonNull ConstraintLayout clBlueBadge2, @NonNull ConstraintLayout clDiscount,
      @NonNull ConstraintLayout clDiscount2, @NonNull TextView color,
      @NonNull TextView description, @NonNull ImageView exclusiveLine,
      @NonNull TextView exclusivoText, @NonNull ImageButton favButton, @NonNull TextView flag,
      @NonNull ImageView image, @NonNull TextView price, @NonNull TextView priceDis,
      @NonNull RecyclerView rvBadges, @NonNull RecyclerView rvColors,
      @NonNull RecyclerView rvPromotions, @NonNull ImageView sustainableLine,
      @NonNull TextView sustainableText, @NonNull TextView tvBlueBadge,
      @NonNull TextView tvBlueBadge2, @NonNull TextView tvDisccountSearch,
      @NonNull TextView tvDiscount, @NonNull TextView tvDiscount2) {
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
    this.image = image;
    this.price = price;
    this.priceDis = priceDis;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHorizontalProductSliderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates the card with no parent, so it has no parent-derived layout parameters and stays
    // detached until added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHorizontalProductSliderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The root is added below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_horizontal_product_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHorizontalProductSliderBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its ID into id before calling findViewById. Leaving the block at the first
    // null therefore keeps that ID for the error message.
    missingId: {
      // The resource is btn_Agregar_Carrito while the field is btnAgregarCarrito.
      id = R.id.btn_Agregar_Carrito;
      Button btnAgregarCarrito = rootView.findViewById(id);
      if (btnAgregarCarrito == null) {
        break missingId;
      }

      // clBlueBadge and clBlueBadge2 are both required, as are clDiscount and clDiscount2. A
      // layout with only one view of either pair fails at the missing one.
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

      // Because lookups stop at the first null, the reported ID depends on this order. If both
      // flag and rvColors are missing, the message names flag, which is searched earlier.
      id = R.id.flag;
      TextView flag = rootView.findViewById(id);
      if (flag == null) {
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

      id = R.id.rvBadges;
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

      // The resource is tv_disccount_search and the field tvDisccountSearch. The layout and this
      // line must keep the same ID name for the lookup to succeed.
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

      // The root is cast only after all 24 children are found. A non-ConstraintLayout root throws
      // ClassCastException here instead of the missing-view exception.
      return new FragmentHorizontalProductSliderBinding((ConstraintLayout) rootView,
          btnAgregarCarrito, clBlueBadge, clBlueBadge2, clDiscount, clDiscount2, color,
          description, exclusiveLine, exclusivoText, favButton, flag, image, price, priceDis,
          rvBadges, rvColors, rvPromotions, sustainableLine, sustainableText, tvBlueBadge,
          tvBlueBadge2, tvDisccountSearch, tvDiscount, tvDiscount2);
    }
    // getResourceName turns the saved numeric ID into its package:type/name form, which is
    // appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
