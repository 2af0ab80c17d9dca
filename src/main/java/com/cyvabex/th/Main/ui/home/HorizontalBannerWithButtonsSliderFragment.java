/*
 * Shows one home-page banner, chosen by the id in the fragment arguments, as a horizontal
 * RecyclerView whose adapter gets the banner's full item list. Arguments are written by
 * newInstance and read in onCreate, and onCreateView observes the banner through the
 * Activity-scoped HomeViewModel. On each emission it sets the title or page indicator, the snap
 * helper and the layout manager, then binds a new adapter. Only the "collectionSlider" type shows
 * a heading.
 */
package com.cyvabex.th.Main.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.HomePage.HomeBanner;
import com.cyvabex.th.Tools.LinePagerIndicatorDecoration;

/**
 * A fragment representing a list of Items.
 */
public class HorizontalBannerWithButtonsSliderFragment extends Fragment {



    private final static String ARG_COLUMN_COUNT = "column-count";
    private final static String HOME_BANNER_ID = "homebanner_id";


    /**
     * Stays 1 when no arguments are set, which selects the single-row linear layout.
     */
    private int mColumnCount = 1;
    private String bannerId;


    MyHorizontalBannerRecyclerViewAdapter mAdapter;
    private HomeViewModel viewModel;

    TextView titleOnTop;


    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public HorizontalBannerWithButtonsSliderFragment() {
    }

    @SuppressWarnings("unused")
    public static HorizontalBannerWithButtonsSliderFragment newInstance(int columnCount, String homeBannerId) {
        HorizontalBannerWithButtonsSliderFragment fragment = new HorizontalBannerWithButtonsSliderFragment();
        Bundle args = new Bundle();
        args.putString(HOME_BANNER_ID, homeBannerId);
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // getInt returns 0 for a missing key, which also gives the linear layout.
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
            bannerId = getArguments().getString(HOME_BANNER_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_horizontal_product_slider_list, container, false);
        titleOnTop = view.findViewById(R.id.title_on_top);

        // Scoped to the Activity, so this fragment shares the HomeViewModel instance with the
        // other home fragments.
        viewModel =
                new ViewModelProvider(getActivity()).get(HomeViewModel.class);

        // A missing or empty id skips observing, so nothing is bound to the list.
        if (this.bannerId != null && !this.bannerId.isEmpty()) {
            // Bound to the view's lifecycle, so the observer is removed when the view is
            // destroyed.
            viewModel.getHomeBannerById(this.bannerId).observe(getViewLifecycleOwner(), new Observer<HomeBanner>() {
                @Override
                public void onChanged(HomeBanner homeBanner) {
                    if (homeBanner != null) {
                        if (homeBanner.getItems() != null) {

                            Context context = view.getContext();
                            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);

                            //LinePager Indicator Item Decoration
                            recyclerView.setOnFlingListener(null); //Dispose of any previously set listeners
                            // getComponentType must not be null, because equals is called on it.
                            if (homeBanner.getComponentType().equals("collectionSlider")) {
                                titleOnTop.setText(homeBanner.getHeading());
                                titleOnTop.setVisibility(View.VISIBLE);

                            } else {
                                // The check keeps repeated emissions from adding a second
                                // indicator.
                                if (recyclerView.getItemDecorationCount() == 0) {
                                    recyclerView.addItemDecoration(new LinePagerIndicatorDecoration());
                                }

                            }

                            //Gravity snap helper
                            GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.CENTER);
                            // Works only because the fling listener was cleared above; SnapHelper
                            // throws if a different OnFlingListener is already set.
                            snapHelper.attachToRecyclerView(recyclerView);

                            //RecyclerView element orientation & scroll behavior
                            if (mColumnCount <= 1) {
                                LinearLayoutManager layoutMan = new LinearLayoutManager(context);
                                layoutMan.setOrientation(RecyclerView.HORIZONTAL);
                                recyclerView.setLayoutManager(layoutMan);
                            } else {
                                GridLayoutManager layoutMan = new GridLayoutManager(context,mColumnCount);
                                layoutMan.setOrientation(RecyclerView.HORIZONTAL);
                                recyclerView.setLayoutManager(layoutMan);
                            }

                            // The cast requires the host to be a NavigationActivity.
                            NavigationActivity activity = (NavigationActivity) getActivity();

                            // A new adapter is made on each emission, with the banner's items
                            // passed unfiltered.
                            mAdapter = new
                                    MyHorizontalBannerRecyclerViewAdapter(homeBanner.getItems(),
                                    homeBanner.getComponentType(), homeBanner.getOrientation(),
                                    getContext(), viewModel, NavigationActivity.generalManager);
                            recyclerView.setAdapter(mAdapter);
                        }
                    }
                }
            });

        }

        // The list stays empty until the observed banner arrives.
        return view;
    }
}
