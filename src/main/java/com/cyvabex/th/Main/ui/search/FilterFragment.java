package com.cyvabex.th.Main.ui.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.RangeSlider;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Categories.Filter;
import com.cyvabex.th.Tools.AnalyticsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * A fragment representing a list of Items.
 */
public class FilterFragment extends Fragment implements FilterRecyclerViewAdapter.AdapterInterface {

    /**
     * Final and handed to the adapter, so updateItems changes it in place instead of replacing it.
     */
    public final ArrayList<Filter> items = new ArrayList<>();
    public FilterRecyclerViewAdapter adapter;
    public FilterViewModel viewModel;
    public SearchFilterActivity searchActivity;
    public TextView titleView, priceRangeView;
    public ImageView backButton;
    public RangeSlider priceSlider;
    public RecyclerView recyclerView;
    public int columnCount = 1;
    public AnalyticsManager tracker;
    public String searchQuery = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key yields 0, which still selects the single-column list below.
            columnCount = getArguments().getInt("column-count");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_list, container, false);
        // Scoped to the activity, so this is the FilterViewModel that SearchFilterActivity and
        // MainFilterFragment use.
        viewModel = new ViewModelProvider(getActivity()).get(FilterViewModel.class);
        titleView = view.findViewById(R.id.title);
        backButton = view.findViewById(R.id.button_back);
        searchActivity = (SearchFilterActivity) getActivity();
        priceRangeView = view.findViewById(R.id.price_range);
        priceSlider = view.findViewById(R.id.slider_multiple_thumbs);
        tracker = new AnalyticsManager(requireContext());

        // "Limpiar filtros" replaces generalManager's list, so the selection is taken from there
        // each time a group is opened. The activity's observer writes the same list back.
        viewModel.setSelectedFilters(BaseActivity.generalManager.getmFilters());

        // Observing with the view's lifecycle stops updates when the view is destroyed. A
        // recreated view registers again.
        viewModel.getmFilters().observe(getViewLifecycleOwner(), new Observer<Pair<List<Filter>, String>>() {
            @Override
            public void onChanged(Pair<List<Filter>, String> group) {
                if (group == null) return;
                titleView.setText(group.second);
                // The title is saved under "name" even when the filter list turns out to be null.
                // apply() writes asynchronously.
                SharedPreferences prefs = requireActivity().getSharedPreferences("savename", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("name", group.second);
                editor.apply();
                if (group.first == null) return;
                // Every group, prices included, is shown as a list of options; each price range
                // is one option with map "P".
                recyclerView.setVisibility(View.VISIBLE);
                priceSlider.setVisibility(View.GONE);
                priceRangeView.setVisibility(View.GONE);
                try {
                    updateItems(group.first);
                } catch (Exception ignored) {
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Set the adapter
        Context context = view.getContext();
        recyclerView = view.findViewById(R.id.list);
        if (columnCount <= 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, columnCount));
        }
        adapter = new FilterRecyclerViewAdapter(items, getContext(), this);
        recyclerView.setAdapter(adapter);

        // Back to the group list; its view is rebuilt and shows the selected-filter bar again.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchActivity.navController.popBackStack();
            }
        });

        return view;
    }

    /**
     * Replaces the shown options with the deduplicated itemList. An empty list clears the options,
     * and duplicate colors are removed from itemList itself, not from a copy.
     */
    public void updateItems(List<Filter> itemList) {
        items.clear();
        List<String> reversedItems;
        // This is used to check if the list is of colors, if it is, it deletes repeted elements based on the color code
        if (!itemList.isEmpty() && itemList.get(0).getValue() != null && itemList.get(0).getValue().startsWith("#")) {
            reversedItems = new ArrayList<>();
            for(int i = 0; i < itemList.size(); i++){
                reversedItems.add(itemList.get(i).getValue());
            }
            // Drops an item while its code still occurs more than once, so the last item of each
            // color stays. For codes #111, #222, #111, the first item is dropped, leaving #222,
            // #111.
            for (int i = 0; i < itemList.size(); i++){
                String code = itemList.get(i).getValue();
                int f = Collections.frequency(reversedItems, code);
                if (f > 1){
                    reversedItems.remove(code);
                    // i-- is needed because the removal shifts the next item into slot i. The code
                    // list and itemList lose the same entry, so their indices stay aligned.
                    itemList.remove(i);
                    i--;
                }
            }
        }

        // This is used to delete repeted elements based on the filter item name
        LinkedHashMap<String, Filter> filterItems = new LinkedHashMap<>();
        for (Filter filterItem : itemList){
            // Names that differ only in case count as duplicates. The later item replaces the
            // value but keeps the first one's position.
            filterItems.put(filterItem.getName().toLowerCase(), filterItem);
        }
        // Options keep the order the response gave them.
        items.addAll(filterItems.values());
        adapter.notifyDataSetChanged();
    }

    /**
     * Options come anew with every filters response, so a selected option is matched by its map
     * and value rather than by identity.
     */
    @Override
    public boolean isFilterSelected(Filter filter) {
        return findSelected(filter) != null;
    }

    /**
     * Checking adds the option to the selection (once) and logs it under the group title;
     * unchecking removes it. The selection is generalManager's list, which the results screen
     * queries with.
     */
    @Override
    public void onCheckedFilter(Filter filter, boolean isChecked) {
        Filter selected = findSelected(filter);
        if (isChecked) {
            if (selected == null) {
                viewModel.addSelectedFilter(filter);
                tracker.logFilterUsage(filter, titleView.getText().toString());
            }
        } else if (selected != null) {
            viewModel.removeSelectedFilter(selected);
        }
    }

    private Filter findSelected(Filter filter) {
        for (Filter selected : viewModel.getSelectedFilters().getValue()) {
            if (Objects.equals(selected.getMap(), filter.getMap()) && Objects.equals(selected.getValue(), filter.getValue())) {
                return selected;
            }
        }
        return null;
    }
}
