/*
 * Lists the subcategories of the category currently selected in the activity-wide SearchViewModel,
 * as a two-column grid under a title bar. The view model pushes the title and the selected
 * CategoryTree to this fragment; each new tree replaces the grid contents through updateList.
 * Tapping a cell calls back into onSelection, which builds a Bundle with the category query and a
 * "title/name" path and navigates to the search result screen. Tapping the title bar acts as the
 * back button.
 */
package com.cyvabex.th.Main.ui.comprar;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.grzegorzojdana.spacingitemdecoration.Spacing;
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.Main.ui.search.SearchViewModel;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Categories.CategoryTree;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * A fragment representing a list of Items.
 * <p/>
 */
public class ComprarHeaderFragment extends Fragment implements ComprarHeaderCategoryRecyclerViewAdapter.AdapterInterface {

  /**
   * Bundle keys used by newInstance; onCreate reads them back into mParam1 and mParam2.
   */
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";
  SearchViewModel viewModel;
  String TAG = ComprarHeaderFragment.class.getSimpleName();
  /**
   * Rows shown by mAdapter, which is built from this list; updateList refills it in place and then
   * notifies the adapter.
   */
  List<CategoryTree> mList = new ArrayList<>();
  ComprarHeaderCategoryRecyclerViewAdapter mAdapter;
  RecyclerView recyclerView;
  TextView topNavBarTitle;
  ConstraintLayout topNavBar;
  private String mParam1;
  private String mParam2;
  NavigationActivity navigationActivity;

  /**
   * Mandatory empty constructor for the fragment manager to instantiate the
   * fragment (e.g. upon screen orientation changes).
   */
  public ComprarHeaderFragment() {
  }

  @SuppressWarnings("unused")
  public static ComprarHeaderFragment newInstance(String param1, String param2) {
    ComprarHeaderFragment fragment = new ComprarHeaderFragment();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, param1);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      mParam1 = getArguments().getString(ARG_PARAM1);
      mParam2 = getArguments().getString(ARG_PARAM2);
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_comprar_header, container, false);

    // Scoping the provider to the activity returns the same SearchViewModel instance that other
    // fragments of this activity use, so their selections reach this screen.
    viewModel = new ViewModelProvider(getActivity()).get(SearchViewModel.class);
    navigationActivity = (NavigationActivity) getActivity();

    topNavBar = view.findViewById(R.id.top_navigation_bar);
    topNavBarTitle = view.findViewById(R.id.top_navigation_bar_title);

    Context context = getContext();

    // The observer is tied to the view lifecycle, so it stops when the view is destroyed. Null
    // titles are ignored; others are lowercased and then only the first letter is raised, e.g.
    // "ROPA MUJER" becomes "Ropa mujer".
    viewModel.getMainCategoryTitle().observe(getViewLifecycleOwner(), new Observer<String>() {
      @Override
      public void onChanged(String s) {
        if (s != null)
          topNavBarTitle.setText(StringUtils.capitalize(s.toLowerCase()));
      }
    });

    topNavBar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getActivity().onBackPressed();
      }
    });

    recyclerView = (RecyclerView) view.findViewById(R.id.list);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    mAdapter = new ComprarHeaderCategoryRecyclerViewAdapter(mList, getActivity(), this);
    recyclerView.setAdapter(mAdapter);

    // Gaps between grid cells come from the horizontal and vertical margin dimensions, with the
    // two extra Rect values passed to the library Spacing.
    SpacingItemDecoration itemDecoration = new SpacingItemDecoration(
        new Spacing(
            getResources().getDimensionPixelSize(R.dimen.grid_margin_mobile_horizontal),
            getResources().getDimensionPixelSize(R.dimen.grid_margin_mobile_vertical),
            new Rect(0, 10, 0, 0),
            new Rect(0, 10, 0, 0)
        )
    );

    recyclerView.addItemDecoration(itemDecoration);

    // This two-column grid manager replaces the LinearLayoutManager set above.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);

    // An item with view type 1 takes both columns, so it fills a whole row; every other item takes
    // one column. For example, a type-1 item at position 0 fills the first row, and items 1 and 2
    // then share the second.
    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        if (mAdapter.getItemViewType(position) == 1) {
          return 2;
        } else {
          return 1;
        }
      }
    });

    recyclerView.setLayoutManager(gridLayoutManager);

    recyclerView.setAdapter(mAdapter);

    // The tree is used only when it and its category list are non-null. The adapter order is set
    // before updateList so the refresh binds with the new order.
    viewModel.getSelectedCategory().observe(getViewLifecycleOwner(), new Observer<CategoryTree>() {
      @Override
      public void onChanged(CategoryTree categoryTree) {
        if (categoryTree != null && categoryTree.getCategories() != null) {
          mAdapter.order = categoryTree.getTypeOrder();
          updateList(categoryTree.getCategories());
        }
      }
    });

    return view;
  }

  /**
   * Clears mList and copies the new items in, then redraws every row. Passing mList itself would
   * leave it empty, because it is cleared before the copy.
   */
  public void updateList(List<CategoryTree> list) {
    this.mList.clear();
    this.mList.addAll(list);
    mAdapter.notifyDataSetChanged();
  }

  /**
   * Sends the tapped category's query as "other_text" and the path "current title/Name" as
   * "path_title", e.g. title "Mujer" and name "VESTIDOS" give "Mujer/Vestidos". Any exception
   * while filling the bundle is swallowed, so navigation still happens with whatever was put
   * before the failure.
   */
  @Override
  public void onSelection(CategoryTree categoryTree) {
    Bundle bundle = new Bundle();

    try {
      bundle.putString("other_text", categoryTree.getQuery());
      bundle.putString("path_title", topNavBarTitle.getText() + "/" + StringUtils.capitalize(categoryTree.getName().toLowerCase()));
    } catch (Exception exception) {
    }

    navigationActivity.navController.navigate(R.id.action_comprarHeaderFragment_to_searchResultFragment, bundle);
  }
}
