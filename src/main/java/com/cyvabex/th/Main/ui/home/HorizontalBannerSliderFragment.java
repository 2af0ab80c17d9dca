/*
 * Shows one home-page banner, chosen by the id in the fragment arguments, as a horizontal
 * RecyclerView. newInstance stores the column count and id, onCreate reads them back, and
 * onCreateView observes that banner through the Activity-scoped HomeViewModel. Each emission sets
 * up the list again: the title or indicator, the snap helper, the layout manager and a new
 * adapter. Carousel items go to the adapter unchanged; other types pass through a price filter
 * into mList. Tapping the title publishes the banner as the selected home banner for other
 * observers.
 */
package com.cyvabex.th.Main.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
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
import com.cyvabex.th.Services.API.Models.HomePage.HomePageBannerItem;
import com.cyvabex.th.Tools.LinePagerIndicatorDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment representing a list of Items.
 */
public class HorizontalBannerSliderFragment extends Fragment {


    /**
     * Log tag used by both refresh timers.
     */
    String TAG = HorizontalBannerSliderFragment.class.getSimpleName();

    private final static String ARG_COLUMN_COUNT = "column-count";
    private final static String HOME_BANNER_ID = "homebanner_id";


    /**
     * Stays 1 when no arguments are set, which selects the single-row linear layout.
     */
    private int mColumnCount = 1;
    private String bannerId;


    MyHorizontalBannerRecyclerViewAdapter mAdapter;
    private HomeViewModel viewModel;

    /**
     * Backing list for non-carousel adapters; it is filled in place, so the adapter sees new items
     * after notifyDataSetChanged.
     */
    List<HomePageBannerItem> mList = new ArrayList<>();
    RecyclerView rv;
    TextView titleOnTop;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public HorizontalBannerSliderFragment() {
    }

    /**
     * Arguments go in a Bundle so they are restored when the framework recreates the fragment.
     */
    @SuppressWarnings("unused")
    public static HorizontalBannerSliderFragment newInstance(int columnCount, String homeBannerId) {
        HorizontalBannerSliderFragment fragment = new HorizontalBannerSliderFragment();
        Bundle args = new Bundle();
        args.putString(HOME_BANNER_ID, homeBannerId);
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, bannerId stays null and onCreateView observes nothing.
        if (getArguments() != null) {
            // getInt returns 0 for a missing key, and 0 also takes the linear-layout branch.
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
            bannerId = getArguments().getString(HOME_BANNER_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_horizontal_product_slider_list, container, false);
        titleOnTop = view.findViewById(R.id.title_on_top);
        mList = new ArrayList<>();
        // Scoped to the Activity, so every fragment it hosts shares one HomeViewModel instance.
        viewModel =
                new ViewModelProvider(getActivity()).get(HomeViewModel.class);

        rv = (RecyclerView) view.findViewById(R.id.list);

        // A missing or empty id skips observing entirely, leaving the list with no adapter.
        if (this.bannerId != null && !this.bannerId.isEmpty()) {
            // Tied to the view's lifecycle, so the observer stops when the view is destroyed and a
            // recreated view registers a new one.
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
                            // Only these two types show the title; the other types get the page
                            // indicator instead.
                            if (homeBanner.getComponentType().equals("collectionSlider") || homeBanner.getComponentType().equals("productsSlider")) {
                                if (homeBanner.getHeading() != null) {
                                    titleOnTop.setText(homeBanner.getHeading());
                                    titleOnTop.setVisibility(View.VISIBLE);

                                } else {
                                    titleOnTop.setVisibility(View.GONE);
                                }

                                // The click listener is set only when there is a non-empty search
                                // query to act on.
                                if (homeBanner.getSearchQuery() != null && !homeBanner.getSearchQuery().isEmpty()) {
                                    titleOnTop.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Sets the selected home banner, which notifies
                                            // everyone observing getSelectedHomeBanner.
                                            viewModel.setSelectedHomeBanner(homeBanner);
                                        }
                                    });
                                }


                            } else if (recyclerView.getItemDecorationCount() == 0) {
                                // Added only when there is no decoration yet, so repeated
                                // emissions do not stack indicators.
                                recyclerView.addItemDecoration(new LinePagerIndicatorDecoration());
                            }

                            //Gravity snap helper
                            GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.CENTER);
                            // A new helper is made on each emission. SnapHelper throws
                            // IllegalStateException when another OnFlingListener is already set,
                            // so the null fling listener above lets this attach succeed.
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

                            // The cast requires the host Activity to be a NavigationActivity.
                            NavigationActivity activity = (NavigationActivity) getActivity();
                            if (homeBanner.getComponentType().equals("carousel")) {
                                // Carousel banners get the full item list, with no price check.
                                mAdapter = new MyHorizontalBannerRecyclerViewAdapter(homeBanner.getItems(),
                                        homeBanner.getComponentType(), homeBanner.getOrientation(),
                                        getContext(), viewModel, NavigationActivity.generalManager);
                                recyclerView.setAdapter(mAdapter);
                                // Runs for 3000 ms in 1000 ms steps, so onTick logs about once a
                                // second and onFinish refreshes the adapter once, after about
                                // three seconds.
                                new CountDownTimer(3000, 1000){
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        Log.d(TAG, "Inici\u00f3");
                                    }

                                    @Override
                                    public void onFinish() {
                                        mAdapter.notifyDataSetChanged();
                                        Log.d(TAG, "Termin\u00f3");
                                    }
                                }.start();
                            } else {
                                // mList is empty at this point; the loop below fills it.
                                mAdapter = new MyHorizontalBannerRecyclerViewAdapter(mList,
                                        homeBanner.getComponentType(), homeBanner.getOrientation(),
                                        getContext(), viewModel, NavigationActivity.generalManager);
                                recyclerView.setAdapter(mAdapter);
                                try {
                                    // Matches are gathered in mListTemp and added only after the
                                    // whole loop completes. An item that throws is skipped and
                                    // the remaining items are still kept.
                                    mList.clear();

                                    // Keep only products whose first SKU has a positive price
                                    List<HomePageBannerItem> mListTemp = new ArrayList<>();
                                    for (HomePageBannerItem homePageBannerItem : homeBanner.getItems()) {
                                        try {
                                            // Keeps an item only if its first SKU's first seller
                                            // has a price whose intValue is above 0. intValue
                                            // drops the fraction, so 0.5 gives 0 and the item is
                                            // dropped, while 12.9 gives 12 and it is kept. A null
                                            // product or an empty seller list throws, and the
                                            // catch below skips that item.
                                            if (homePageBannerItem.getVtexProduct().getItems() != null && homePageBannerItem.getVtexProduct().getItems().size() > 0 && homePageBannerItem.getVtexProduct().getItems().get(0) != null && homePageBannerItem.getVtexProduct().getItems().get(0).getSellers().get(0).getCommertialOffer().getPrice().intValue() > 0) {

                                                mListTemp.add(homePageBannerItem);
                                            }
                                        } catch (Exception e) {
                                            // String.valueOf turns a null message into the text
                                            // "null" for the log call.
                                            Log.d("Product_Banner", String.valueOf(e.getMessage()));
                                        }

                                    }
                                    // Added in one step, then one notifyDataSetChanged redraws the
                                    // list.
                                    mList.addAll(mListTemp);
                                    mAdapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.getMessage();
                                    Log.d("Product_Banner", e.getMessage());
                                }

                                // Gives a second refresh of the filtered list about three seconds
                                // after binding.
                                new CountDownTimer(3000, 1000){

                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        Log.d(TAG, "Inici\u00f3");
                                    }

                                    @Override
                                    public void onFinish() {
                                        mAdapter.notifyDataSetChanged();
                                        Log.d(TAG, "Termin\u00f3");
                                    }
                                }.start();

                            }


                        }
                    }
                }
            });

        }

        // Returned at once; the list fills later, when the LiveData emits.
        return view;
    }
}
