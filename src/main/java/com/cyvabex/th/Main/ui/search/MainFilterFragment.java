/*
 * Shows the filter groups, each a list of filters with its title, in a RecyclerView and opens a
 * group when it is tapped. It observes mainFilters of the activity-scoped FilterViewModel. Each
 * new value is copied into the list the adapter holds, and the hosting SearchFilterActivity is
 * then asked to refresh its strip of selected tags. On a tap it stores the chosen group in
 * mFilters, hides the activity's tag strip and clear button, and navigates to the filter fragment.
 * The activity is cast to SearchFilterActivity, so the fragment can only be hosted there.
 */
package com.cyvabex.th.Main.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Categories.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment representing a list of filter groups.
 */
public class MainFilterFragment extends Fragment implements FilterStringRecyclerViewAdapter.AdapterInterface {

    private static final String ARG_COLUMN_COUNT = "column-count";
    private int mColumnCount = 1;
    RecyclerView recyclerView;

    /**
     * The adapter keeps this same list reference, so updateList changes its contents in place
     * rather than assigning a new list.
     */
    List<Pair<List<Filter>,String>>  mList = new ArrayList<>();
    FilterStringRecyclerViewAdapter mAdapter;
    FilterViewModel viewModel;
    SearchFilterActivity searchFilterActivity;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public MainFilterFragment() {
    }

    @SuppressWarnings("unused")
    public static MainFilterFragment newInstance(int columnCount) {
        MainFilterFragment fragment = new MainFilterFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, which the check below treats the same as 1.
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_filter_list, container, false);

    // Scoped to the activity so this is the instance SearchFilterActivity fills in success().
    viewModel = new ViewModelProvider(getActivity()).get(FilterViewModel.class);

        searchFilterActivity = (SearchFilterActivity) getActivity();
        // The first delivery comes only once the view lifecycle is started, which is after
        // mAdapter is assigned below, so updateList can use it.
        viewModel.getMainFilters().observe(getViewLifecycleOwner(), new Observer<List<Pair<List<Filter>, String>>>() {
            @Override
            public void onChanged(List<Pair<List<Filter>, String>> filters) {

                if (filters !=null) updateList(filters);
            }
        });

        // Set the adapter
        Context context = view.getContext();
        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        // A count of 0 or 1 gives a vertical list; for example 3 gives a three-column grid.
        if (mColumnCount <= 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, mColumnCount));
        }

        mAdapter = new FilterStringRecyclerViewAdapter(mList, this);
        recyclerView.setAdapter(mAdapter);



        return view;
    }

    public void updateList(List<Pair<List<Filter>, String>> filters) {
        mList.clear();
        mList.addAll(filters);
        mAdapter.notifyDataSetChanged();
        // After each change of groups the activity rebuilds its selected-filter tags from
        // generalManager.
        searchFilterActivity.updateListFilters();

    }
    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onSelection(Pair<List<Filter>, String> filter) {
        // The chosen group is stored in the shared ViewModel before navigating, so it is already
        // set when the next destination is created.
        viewModel.setmFilters(filter);
        searchFilterActivity.filterLayout.setVisibility(View.GONE);
        searchFilterActivity.buttonClearFilters.setVisibility(View.GONE);
        searchFilterActivity.navController.navigate(R.id.action_mainFilterFragment_to_filterFragment);

    }
}
