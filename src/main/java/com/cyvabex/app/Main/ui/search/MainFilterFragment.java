/*
 * Lists the main filter groups from a FilterViewModel scoped to the hosting activity. An optional
 * "column-count" argument chooses a linear or a grid layout. The view model is fetched with the
 * same default key the AndroidX provider uses, so this fragment shares the instance with other
 * default lookups in that activity. ResultDispatcher observes mainFilters and calls back into this
 * fragment.
 */
package com.cyvabex.app.Main.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.gs.R;

import java.util.ArrayList;

import unnamed.ClassReferences;
import unnamed.CreationExtras;
import unnamed.ExtrasHelper;
import unnamed.FilterListener2;
import unnamed.FilterViewModel;
import unnamed.KClassRef;
import unnamed.MultiTypeAdapter;
import unnamed.Reporter;
import unnamed.ResultDispatcher;
import unnamed.ViewModelFactory;
import unnamed.ViewModelProvider;
import unnamed.ViewModelStore;

/**
 * A fragment representing a list of Items.
 */
public class MainFilterFragment extends Fragment implements FilterListener2 {

    /**
     * The adapter is given this same list, so changes to it show only after the adapter is
     * notified.
     */
    public final ArrayList items = new ArrayList();
    public MultiTypeAdapter adapter;
    public FilterViewModel viewModel;
    public SearchFilterActivity searchActivity;
    public int columnCount = 1;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent. For example, 0 or 1 gives a linear list,
            // and 3 gives a three-column grid.
            columnCount = getArguments().getInt("column-count");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_filter_list, container, false);
        FragmentActivity activity = getActivity();
        // Taking the store and factory from the activity, not from the fragment, is what shares
        // the model across that activity's fragments.
        ViewModelStore viewModelStore = activity.getViewModelStore();
        ViewModelFactory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        CreationExtras extras = ExtrasHelper.defaultCreationExtras(activity, viewModelStore, defaultViewModelProviderFactory);
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, extras);
        KClassRef modelClass = ClassReferences.instance.classOf(FilterViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name. In that case no view is returned, if
        // Reporter.fail returns at all.
        if (qualifiedName == null) {
            Reporter.fail("Local and anonymous classes can not be ViewModels");
            return null;
        }
        viewModel = (FilterViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        searchActivity = (SearchFilterActivity) getActivity();

        // Using the view lifecycle owner stops observation when the view is destroyed. LiveData
        // delivers only to a started owner, so the first value arrives after recyclerView and
        // adapter below are assigned.
        viewModel.mainFilters.observe(getViewLifecycleOwner(), new ResultDispatcher(10, this));

        // Set the adapter
        Context context = view.getContext();
        recyclerView = view.findViewById(R.id.list);
        if (columnCount <= 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, columnCount));
        }
        // The adapter receives this fragment as its listener.
        adapter = new MultiTypeAdapter(items, this, 4);
        recyclerView.setAdapter(adapter);
        return view;
    }
}
