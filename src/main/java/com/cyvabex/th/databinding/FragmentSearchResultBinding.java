/*
 * Gives typed, non-null references to every required view of the search result layout, so callers
 * read fields instead of repeating lookups. Both inflate overloads inflate the layout and end in
 * bind, and a caller holding an already inflated view can call bind directly. bind looks up twenty
 * child views by id in a fixed order and passes them, with the root, to the private constructor.
 * If any view is absent it throws a NullPointerException naming the first missing id, so a
 * returned binding always holds every view.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.cyvabex.th.R;

public final class FragmentSearchResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so a layout with any
   * other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnHombreFiltro;

  @NonNull
  public final Button btnKidsFiltro;

  @NonNull
  public final Button btnMujerFiltro;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageButton buttonFilters;

  @NonNull
  public final TextView buttonStores;

  @NonNull
  public final ConstraintLayout containerFilter;

  /**
   * This RecyclerView and the one in list are separate views, found under the ids filter_list and
   * list.
   */
  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final ImageView iconQr;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView numberItem;

  @NonNull
  public final TextView productPath;

  @NonNull
  public final SpinKitView progress;

  @NonNull
  public final ConstraintLayout searchBar;

  @NonNull
  public final LinearLayout separator;

  @NonNull
  public final LinearLayout separator2;

  @NonNull
  public final AutoCompleteTextView tilSearchStore;

  @NonNull
  public final TextView txtTotalItem;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned a non-null view.
   */
  private FragmentSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnHombreFiltro, @NonNull Button btnKidsFiltro,
      @NonNull Button btnMujerFiltro, @NonNull ImageView buttonBack,
      @NonNull ImageButton buttonFilters, @NonNull TextView buttonStores,
      @NonNull ConstraintLayout containerFilter, @NonNull RecyclerView filterList,
      @NonNull ImageView iconQr, @NonNull ImageView iconSearch,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull RecyclerView list,
      @NonNull TextView numberItem, @NonNull TextView productPath, @NonNull SpinKitView progress,
      @NonNull ConstraintLayout searchBar, @NonNull LinearLayout separator,
      @NonNull LinearLayout separator2, @NonNull AutoCompleteTextView tilSearchStore,
      @NonNull TextView txtTotalItem) {
    this.rootView = rootView;
    this.btnHombreFiltro = btnHombreFiltro;
    this.btnKidsFiltro = btnKidsFiltro;
    this.btnMujerFiltro = btnMujerFiltro;
    this.buttonBack = buttonBack;
    this.buttonFilters = buttonFilters;
    this.buttonStores = buttonStores;
    this.containerFilter = containerFilter;
    this.filterList = filterList;
    this.iconQr = iconQr;
    this.iconSearch = iconSearch;
    this.linearLayoutCompat = linearLayoutCompat;
    this.list = list;
    this.numberItem = numberItem;
    this.productPath = productPath;
    this.progress = progress;
    this.searchBar = searchBar;
    this.separator = separator;
    this.separator2 = separator2;
    this.tilSearchStore = tilSearchStore;
    this.txtTotalItem = txtTotalItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching, because inflate with attach set to true
    // returns the parent rather than the layout root, and bind needs the root. Passing the parent
    // still lets its LayoutParams be applied to the root.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id in id before its lookup, so after a break id still holds the id that
    // failed, and the code after the block uses it to build the message.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: if both
      // btnHombreFiltro and list are absent, the message names btnHombreFiltro and list is never
      // searched.
      id = R.id.btnHombreFiltro;
      Button btnHombreFiltro = rootView.findViewById(id);
      if (btnHombreFiltro == null) {
        break missingId;
      }

      id = R.id.btnKidsFiltro;
      Button btnKidsFiltro = rootView.findViewById(id);
      if (btnKidsFiltro == null) {
        break missingId;
      }

      id = R.id.btnMujerFiltro;
      Button btnMujerFiltro = rootView.findViewById(id);
      if (btnMujerFiltro == null) {
        break missingId;
      }

      // Layout ids with underscores, such as button_back here, become camel-case field names.
      id = R.id.button_back;
      ImageView buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_filters;
      ImageButton buttonFilters = rootView.findViewById(id);
      if (buttonFilters == null) {
        break missingId;
      }

      id = R.id.button_stores;
      TextView buttonStores = rootView.findViewById(id);
      if (buttonStores == null) {
        break missingId;
      }

      id = R.id.container_filter;
      ConstraintLayout containerFilter = rootView.findViewById(id);
      if (containerFilter == null) {
        break missingId;
      }

      id = R.id.filter_list;
      RecyclerView filterList = rootView.findViewById(id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.icon_qr;
      ImageView iconQr = rootView.findViewById(id);
      if (iconQr == null) {
        break missingId;
      }

      id = R.id.icon_search;
      ImageView iconSearch = rootView.findViewById(id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = rootView.findViewById(id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.number_item;
      TextView numberItem = rootView.findViewById(id);
      if (numberItem == null) {
        break missingId;
      }

      id = R.id.product_path;
      TextView productPath = rootView.findViewById(id);
      if (productPath == null) {
        break missingId;
      }

      id = R.id.progress;
      // findViewById is generic, so the result is typed as SpinKitView with no explicit cast; a
      // view of another class under this id would fail with a ClassCastException at this
      // assignment.
      SpinKitView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.search_bar;
      ConstraintLayout searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.separator;
      LinearLayout separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator_2;
      LinearLayout separator2 = rootView.findViewById(id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.tilSearchStore;
      AutoCompleteTextView tilSearchStore = rootView.findViewById(id);
      if (tilSearchStore == null) {
        break missingId;
      }

      id = R.id.txtTotal_item;
      TextView txtTotalItem = rootView.findViewById(id);
      if (txtTotalItem == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded.
      return new FragmentSearchResultBinding((ConstraintLayout) rootView, btnHombreFiltro,
          btnKidsFiltro, btnMujerFiltro, buttonBack, buttonFilters, buttonStores, containerFilter,
          filterList, iconQr, iconSearch, linearLayoutCompat, list, numberItem, productPath,
          progress, searchBar, separator, separator2, tilSearchStore, txtTotalItem);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the missing view rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
