/*
 * Binds the fragment_stores layout, rooted at a ConstraintLayout, to thirteen typed fields. One of
 * them is a nested TopNavigationBarBinding for an included layout rather than a plain view. Both
 * inflate overloads end in bind, which looks up each view by id in a fixed order and casts it to
 * its declared type. bind throws NullPointerException naming the first id it cannot find, so an
 * instance only exists when every listed view, including the included bar's root, was present.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.cyvabex.th.R;

public final class FragmentStoresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView iconSearch;

  /**
   * Built from the view found under R.id.include, wrapped by TopNavigationBarBinding.bind. The
   * included bar's children are read through this object's fields rather than looked up again.
   */
  @NonNull
  public final TopNavigationBarBinding include;

  /**
   * Typed as the SpinKit library's view. The cast in bind fails with ClassCastException if the
   * layout puts a different widget under this id.
   */
  @NonNull
  public final SpinKitView progress;

  @NonNull
  public final RecyclerView rvFavorites;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final RecyclerView rvStoreNear;

  @NonNull
  public final LinearLayout separator;

  /**
   * Declared as AutoCompleteTextView, so the widget under this id must be one or a subclass of it.
   */
  @NonNull
  public final AutoCompleteTextView tilSearchStore;

  @NonNull
  public final TextView txtCancelSearch;

  @NonNull
  public final TextView txtTagFav;

  @NonNull
  public final TextView txtTagNear;

  @NonNull
  public final TextView txtTagSearch;

  private FragmentStoresBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView iconSearch,
      @NonNull TopNavigationBarBinding include, @NonNull SpinKitView progress,
      @NonNull RecyclerView rvFavorites, @NonNull RecyclerView rvSearch,
      @NonNull RecyclerView rvStoreNear, @NonNull LinearLayout separator,
      @NonNull AutoCompleteTextView tilSearchStore, @NonNull TextView txtCancelSearch,
      @NonNull TextView txtTagFav, @NonNull TextView txtTagNear, @NonNull TextView txtTagSearch) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.iconSearch = iconSearch;
    this.include = include;
    this.progress = progress;
    this.rvFavorites = rvFavorites;
    this.rvSearch = rvSearch;
    this.rvStoreNear = rvStoreNear;
    this.separator = separator;
    this.tilSearchStore = tilSearchStore;
    this.txtCancelSearch = txtCancelSearch;
    this.txtTagFav = txtTagFav;
    this.txtTagNear = txtTagNear;
    this.txtTagSearch = txtTagSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters. A true attachToParent
    // adds the view afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoresBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves it naming the missing view. Views are
    // checked in this order, so when several are missing only the first is reported.
    missingId: {
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.icon_search;
      ImageView iconSearch = (ImageView) rootView.findViewById(id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.include;
      // Kept as a plain View because it is only handed to the nested binding. The null check here
      // reports the include id itself when the included layout is absent.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // If this call throws, the lookups below are never reached, so a failure in the included bar
      // shows up before any later view of this layout is checked.
      TopNavigationBarBinding binding_include = TopNavigationBarBinding.bind(include);

      id = R.id.progress;
      SpinKitView progress = (SpinKitView) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvFavorites;
      RecyclerView rvFavorites = (RecyclerView) rootView.findViewById(id);
      if (rvFavorites == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = (RecyclerView) rootView.findViewById(id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.rvStoreNear;
      RecyclerView rvStoreNear = (RecyclerView) rootView.findViewById(id);
      if (rvStoreNear == null) {
        break missingId;
      }

      id = R.id.separator;
      LinearLayout separator = (LinearLayout) rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tilSearchStore;
      AutoCompleteTextView tilSearchStore = (AutoCompleteTextView) rootView.findViewById(id);
      if (tilSearchStore == null) {
        break missingId;
      }

      id = R.id.txtCancelSearch;
      TextView txtCancelSearch = (TextView) rootView.findViewById(id);
      if (txtCancelSearch == null) {
        break missingId;
      }

      id = R.id.txtTagFav;
      TextView txtTagFav = (TextView) rootView.findViewById(id);
      if (txtTagFav == null) {
        break missingId;
      }

      id = R.id.txtTagNear;
      TextView txtTagNear = (TextView) rootView.findViewById(id);
      if (txtTagNear == null) {
        break missingId;
      }

      id = R.id.txtTagSearch;
      TextView txtTagSearch = (TextView) rootView.findViewById(id);
      if (txtTagSearch == null) {
        break missingId;
      }

      // Argument order must follow the constructor. Three RecyclerViews and four TextViews share
      // types, so a swap would compile but bind the wrong views.
      return new FragmentStoresBinding((ConstraintLayout) rootView, constraintLayout3, iconSearch,
          binding_include, progress, rvFavorites, rvSearch, rvStoreNear, separator, tilSearchStore,
          txtCancelSearch, txtTagFav, txtTagNear, txtTagSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
