package com.cyvabex.app.Main.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.RangeSlider;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.AnalyticsEvents;
import unnamed.ButtonClickListener2;
import unnamed.ClassReferences;
import unnamed.CreationExtras;
import unnamed.ExtrasHelper;
import unnamed.FilterItem;
import unnamed.FilterListener;
import unnamed.FilterViewModel;
import unnamed.KClassRef;
import unnamed.MultiItemAdapter;
import unnamed.PriceRangeChangeListener;
import unnamed.Reporter;
import unnamed.ResultDispatcher;
import unnamed.SliderBase;
import unnamed.ValueConsumer;
import unnamed.ViewModelFactory;
import unnamed.ViewModelProvider;
import unnamed.ViewModelStore;

/**
 * A fragment representing a list of Items.
 */
public class FilterFragment extends Fragment implements FilterListener {

    /**
     * Final and handed to the adapter, so updateItems changes it in place instead of replacing it.
     */
    public final ArrayList items = new ArrayList();
    public MultiItemAdapter adapter;
    public FilterViewModel viewModel;
    public SearchFilterActivity searchActivity;
    public TextView titleView, priceRangeView;
    public ImageView backButton;
    public RangeSlider priceSlider;
    public RecyclerView recyclerView;
    public int columnCount = 1;
    public AnalyticsEvents tracker;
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
        FragmentActivity activity = getActivity();
        ViewModelStore viewModelStore = activity.getViewModelStore();
        ViewModelFactory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        CreationExtras extras = ExtrasHelper.defaultCreationExtras(activity, viewModelStore, defaultViewModelProviderFactory);
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, extras);
        KClassRef modelClass = ClassReferences.instance.classOf(FilterViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            Reporter.fail("Local and anonymous classes can not be ViewModels");
            return null;
        }
        // This is the same default key that ViewModelProvider.get(Class) builds, used in the
        // activity's store. Both filter fragments therefore share one FilterViewModel scoped to
        // the activity.
        viewModel = (FilterViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        titleView = view.findViewById(R.id.title);
        backButton = view.findViewById(R.id.button_back);
        searchActivity = (SearchFilterActivity) getActivity();
        priceRangeView = view.findViewById(R.id.price_range);
        priceSlider = view.findViewById(R.id.slider_multiple_thumbs);
        tracker = new AnalyticsEvents(requireContext());

        SliderBase slider = priceSlider;
        slider.changeListeners.add(new PriceRangeChangeListener(this));

        // Observing with the view's lifecycle stops updates when the view is destroyed. A
        // recreated view registers again.
        viewModel.filterOptions.observe(getViewLifecycleOwner(), new ResultDispatcher(8, this));

        // Set the adapter
        Context context = view.getContext();
        recyclerView = view.findViewById(R.id.list);
        if (columnCount <= 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager());
        }
        else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, columnCount));
        }
        adapter = new MultiItemAdapter(items, getContext(), this, 2);
        recyclerView.setAdapter(adapter);

        backButton.setOnClickListener(new ButtonClickListener2(16, this));

        return view;
    }

    /**
     * Replaces the shown options with the deduplicated itemList. The list must be non-empty, and
     * duplicate colors are removed from itemList itself, not from a copy.
     */
    public void updateItems(List itemList) {
        items.clear();
        List reversedItems;
        // This is used to check if the list is of colors, if it is, it deletes repeted elements based on the color code
        if (((FilterItem) itemList.get(0)).getCode().startsWith("#")) {
            reversedItems = new ArrayList();
            for(int i = 0; i < itemList.size(); i++){
                reversedItems.add(((FilterItem) itemList.get(i)).getCode());
            }
            // Drops an item while its code still occurs more than once, so the last item of each
            // color stays. For codes #111, #222, #111, the first item is dropped, leaving #222,
            // #111.
            for (int i = 0; i < itemList.size(); i++){
                String code = ((FilterItem) itemList.get(i)).getCode();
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
        LinkedHashMap filterItems = new LinkedHashMap();
        for (FilterItem filterItem : (List<FilterItem>) itemList){
            // Names that differ only in case count as duplicates. The later item replaces the
            // value but keeps the first one's position.
            filterItems.put(filterItem.getName().toLowerCase(), filterItem);
        }
        reversedItems = new ArrayList(filterItems.values());
        // The comparator sets the final order. Because List.sort is stable, the map's order only
        // matters for ties.
        reversedItems.sort(new ValueConsumer(15));
        items.addAll(reversedItems);
        adapter.notifyDataSetChanged();
    }
}
