/*
 * Shows a header bar whose title comes from the shared ComprarViewModel, above a two-column grid
 * of category entries, and opens search results when an entry is picked. onCreateView gets the
 * view model from the activity's store under the same key as the other comprar fragments. It then
 * observes title and headerItems through HeaderObserver instances with codes 0 and 1, and attaches
 * the HeaderHolder adapter over the items list. openCategoryResults() does the navigation,
 * building the result title from the current header title and the picked node's name.
 */
package com.cyvabex.app.Main.ui.comprar;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.grzegorzojdana.spacingitemdecoration.Spacing;
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.gs.R;

import java.util.ArrayList;

import unnamed.ButtonClickListener3;
import com.cyvabex.th.Services.API.Models.Categories.CategoryTree;
import unnamed.Checks2;
import unnamed.ClassReferences;
import unnamed.ComprarViewModel;
import unnamed.CreationExtras;
import unnamed.ErrorFactory;
import unnamed.HeaderHolder;
import unnamed.HeaderClickListener;
import unnamed.HeaderObserver;
import unnamed.HeaderSpanSizeLookup;
import unnamed.KClassRef;
import unnamed.TextUtils2;
import unnamed.ViewModelFactory;
import unnamed.ViewModelStore;
import unnamed.co7;

public class ComprarHeaderFragment extends Fragment implements HeaderClickListener {

    public ComprarViewModel viewModel;
    public NavigationActivity navigationActivity;

    public ConstraintLayout topNavigationBar;
    public TextView title;

    /**
     * Shown through HeaderHolder, which shares the items list and this fragment as its click
     * listener.
     */
    public RecyclerView list;
    public final ArrayList<CategoryTree> items = new ArrayList<>();
    public HeaderHolder adapter;

    public ComprarHeaderFragment() { }
    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public final android.view.View onCreateView(
            android.view.LayoutInflater inflater, android.view.ViewGroup container,
            android.os.Bundle savedInstanceState) {

        android.view.View inflate = inflater.inflate(R.layout.fragment_comprar_header, container, false);

        FragmentActivity activity = getActivity();
        ViewModelStore viewModelStore = activity.getViewModelStore();
        ViewModelFactory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = Checks2.defaultCreationExtras(activity, viewModelStore, defaultViewModelProviderFactory);
        co7 provider = new co7(viewModelStore, defaultViewModelProviderFactory, creationExtras);
        KClassRef modelClass = ClassReferences.factory.getOrCreateKotlinClass(ComprarViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Same guard as in ComprarFragment: without a qualified name, ErrorFactory.fail is called
        // and no view is returned.
        if (qualifiedName == null) {
            ErrorFactory.fail("Local and anonymous classes can not be ViewModels");
            return null;
        }
        viewModel = (ComprarViewModel) provider.x(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));

        navigationActivity = (NavigationActivity) getActivity();

        topNavigationBar = inflate.findViewById(R.id.top_navigation_bar);
        title = inflate.findViewById(R.id.top_navigation_bar_title);
        final Context context = getContext();

        // Code 0 selects the title case inside HeaderObserver; the headerItems observer below uses
        // code 1.
        viewModel.title.observe(getViewLifecycleOwner(), new HeaderObserver(this, 0));

        // Taps anywhere on the top bar go to ButtonClickListener3, created with code 5 and this
        // fragment.
        topNavigationBar.setOnClickListener(new ButtonClickListener3(5,this));

        // Set the adapter
        list = inflate.findViewById(R.id.list);

        list.setLayoutManager(new LinearLayoutManager(context));

        adapter = new HeaderHolder(items, getActivity(),this);
        list.setAdapter(adapter);

        // Spacing takes the horizontal and vertical grid margin dimensions plus two Rect values
        // whose only non-zero side is the top, set to 10.
        SpacingItemDecoration spacing = new SpacingItemDecoration(
                new Spacing(
                        getResources().getDimensionPixelSize(R.dimen.grid_margin_mobile_horizontal),
                        getResources().getDimensionPixelSize(R.dimen.grid_margin_mobile_vertical),
                        new Rect(0,10,0,0),
                        new Rect(0,10,0,0)
                )
        );
        list.i(spacing);


            // This grid replaces the linear manager set above, so entries are laid out in two
            // columns. HeaderSpanSizeLookup, built with this fragment and code 0, is stored on the
            // grid before the grid is attached.
            GridLayoutManager mLayoutManager = new GridLayoutManager(context, 2);
            mLayoutManager.K = new HeaderSpanSizeLookup(this,0);

            list.setLayoutManager(mLayoutManager);
            list.setAdapter(adapter);

        // Observed only after the adapter and grid are in place, so any value HeaderObserver
        // receives finds the list fully configured.
        viewModel.headerItems.observe(getViewLifecycleOwner(), new HeaderObserver(this, 1));

        return inflate;
    }

    /**
     * The bundle is filled in order: link first, then title. If reading the node throws, the
     * bundle keeps only what was put before the failure, and navigation still runs.
     */
    public final void openCategoryResults(CategoryTree node) {

        Bundle bundle = new Bundle();
        try {
            bundle.putString("other_text", node.getLink());
            // The node name is lowercased before capitalizeWords and appended after the current
            // header text and a "/". For example, a title "Mujer" and a node "ROPA" give "Mujer/"
            // plus the capitalised form of "ropa".
            bundle.putString("path_title", title.getText() + "/" + TextUtils2.capitalizeWords(node.getName().toLowerCase()));
        } catch (Exception ignored) {

        }

        navigationActivity.navController.navigate(R.id.action_comprarHeaderFragment_to_searchResultFragment, bundle, null);
    }
}
