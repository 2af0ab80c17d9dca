/*
 * Binds the views of the fragment_favoritos layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind finds each of the twelve child views by id and passes them, with the root, to the private
 * constructor. A binding is returned only when every lookup succeeds. Otherwise the first id that
 * finds no view stops the search and raises an exception naming that id, and getRoot returns the
 * inflated root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.cyvabex.th.R;

/**
 * Every public field is final and is set once, by the constructor, from a lookup that bind has
 * already checked for null.
 */
public final class FragmentFavoritosBinding implements ViewBinding {
  /**
   * The inflated top-level view is typed as ConstraintLayout because bind casts the given root to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEditBag;

  @NonNull
  public final Guideline guidelinemid;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView listPopular;

  @NonNull
  public final ConstraintLayout noFavContainer;

  @NonNull
  public final ImageView noFavIcon;

  @NonNull
  public final TextView noFavText1;

  @NonNull
  public final TextView noFavText2;

  @NonNull
  public final ConstraintLayout parentConstraintLayout;

  @NonNull
  public final SpinKitView progress;

  @NonNull
  public final SpinKitView progressPopular;

  @NonNull
  public final TextView titlePopular;

  /**
   * The constructor is private, so instances come only through bind, after all twelve lookups have
   * succeeded.
   */
  private FragmentFavoritosBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEditBag,
      @NonNull Guideline guidelinemid, @NonNull RecyclerView list,
      @NonNull RecyclerView listPopular, @NonNull ConstraintLayout noFavContainer,
      @NonNull ImageView noFavIcon, @NonNull TextView noFavText1, @NonNull TextView noFavText2,
      @NonNull ConstraintLayout parentConstraintLayout, @NonNull SpinKitView progress,
      @NonNull SpinKitView progressPopular, @NonNull TextView titlePopular) {
    this.rootView = rootView;
    this.btnEditBag = btnEditBag;
    this.guidelinemid = guidelinemid;
    this.list = list;
    this.listPopular = listPopular;
    this.noFavContainer = noFavContainer;
    this.noFavIcon = noFavIcon;
    this.noFavText1 = noFavText1;
    this.noFavText2 = noFavText2;
    this.parentConstraintLayout = parentConstraintLayout;
    this.progress = progress;
    this.progressPopular = progressPopular;
    this.titlePopular = titlePopular;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentFavoritosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is still passed to the inflater so it can build layout params for that container,
   * but the attaching is done here with addView. When attachToParent is true, parent must be
   * non-null.
   */
  @NonNull
  public static FragmentFavoritosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favoritos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind then resolves the children from the new root, so a layout lacking any required id
    // throws before a binding exists.
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritosBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if both list and
      // title_popular were absent, the message would name list, because it is checked first.
      id = R.id.btnEditBag;
      Button btnEditBag = rootView.findViewById(id);
      if (btnEditBag == null) {
        break missingId;
      }

      id = R.id.guidelinemid;
      Guideline guidelinemid = rootView.findViewById(id);
      if (guidelinemid == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_popular;
      RecyclerView listPopular = rootView.findViewById(id);
      if (listPopular == null) {
        break missingId;
      }

      id = R.id.no_fav_container;
      ConstraintLayout noFavContainer = rootView.findViewById(id);
      if (noFavContainer == null) {
        break missingId;
      }

      id = R.id.no_fav_icon;
      ImageView noFavIcon = rootView.findViewById(id);
      if (noFavIcon == null) {
        break missingId;
      }

      id = R.id.no_fav_text_1;
      TextView noFavText1 = rootView.findViewById(id);
      if (noFavText1 == null) {
        break missingId;
      }

      id = R.id.no_fav_text_2;
      TextView noFavText2 = rootView.findViewById(id);
      if (noFavText2 == null) {
        break missingId;
      }

      id = R.id.parent_constraint_layout;
      ConstraintLayout parentConstraintLayout = rootView.findViewById(id);
      if (parentConstraintLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      SpinKitView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressPopular;
      SpinKitView progressPopular = rootView.findViewById(id);
      if (progressPopular == null) {
        break missingId;
      }

      id = R.id.title_popular;
      TextView titlePopular = rootView.findViewById(id);
      if (titlePopular == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root class throws
      // ClassCastException here even though every child was found.
      return new FragmentFavoritosBinding((ConstraintLayout) rootView, btnEditBag, guidelinemid,
          list, listPopular, noFavContainer, noFavIcon, noFavText1, noFavText2,
          parentConstraintLayout, progress, progressPopular, titlePopular);
    }
    // Reached only through a break. The message carries the full resource name, e.g.
    // com.cyvabex.th:id/list_popular when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers that catch by type must catch
    // that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
