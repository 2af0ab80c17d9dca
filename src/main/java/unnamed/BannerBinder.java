/*
 * Binds a delivered home-page banner into one of three banner fragments, chosen by kind: 0 fills a
 * horizontal product slider, 1 fills a slider with buttons, and any other value loads a static
 * banner image. Kinds 0 and 1 set up the RecyclerView inside the held view (fling listener reset,
 * optional decoration, snap helper, linear or grid layout, then an adapter), while the default
 * branch expects the view itself to be an ImageView. A null banner, or null items in the slider
 * kinds, leaves the UI untouched.
 */
package unnamed;

import com.cyvabex.th.Services.API.Models.HomePage.HomePageBannerItem;
import com.cyvabex.th.Tools.LinePagerIndicatorDecoration;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.ui.home.HorizontalBannerSliderFragment;
import com.cyvabex.app.Main.ui.home.HorizontalBannerWithButtonsSliderFragment;
import com.cyvabex.app.Main.ui.home.StaticBannerFragment;
import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.Objects;

public final class BannerBinder implements ValueConsumer {

    /**
     * Cast to the fragment subclass matching kind; a mismatch throws ClassCastException on the
     * first accept.
     */
    public final androidx.fragment.app.n fragment;
    public final View view;
    public final int kind;

    public BannerBinder(
            androidx.fragment.app.n fragment, View view, int kind) {

        this.kind = kind;
        this.fragment = fragment;
        this.view = view;

    }

    @Override
    public final void accept(Object data) {

        switch (kind){

            case 0: {

                HomeBanner banner = (HomeBanner) data;

                HorizontalBannerSliderFragment horizontalBannerSliderFragment = (HorizontalBannerSliderFragment) fragment;
                if (banner != null && banner.getItems() != null) {
                    Context context = view.getContext();
                    RecyclerView rv = view.findViewById(R.id.list);
                    // The fling listener is cleared on every delivery so the snap-helper attach
                    // below does not meet a listener left by an earlier delivery.
                    rv.setOnFlingListener(null); // Clear OnFlingListener if previous
                    //noinspection ConstantConditions
                    if (banner.getComponentType().equals("collectionSlider") || banner.getComponentType().equals("productsSlider")) {
                        // Just Title
                        if (banner.getHeading() != null) {
                            horizontalBannerSliderFragment.titleView.setText(banner.getHeading());
                            horizontalBannerSliderFragment.titleView.setVisibility(View.VISIBLE);
                        } else {
                            horizontalBannerSliderFragment.titleView.setVisibility(View.GONE);
                        }
                        // The title becomes clickable only with a non-empty search query;
                        // ClickRouter is built with mode 8 and this binder.
                        if (banner.getSearchQuery() != null && !banner.getSearchQuery().isEmpty()) {
                            horizontalBannerSliderFragment.titleView.setOnClickListener(new ClickRouter(8, this, banner));
                        }
                    } else if (rv.getTag(R.id.list) == null) {
                        rv.i( new LinePagerIndicatorDecoration());
                        rv.setTag(R.id.list, Boolean.TRUE);
                    }
                    new SnapHelperAttacher().attach(rv);// Attach the snap helper
                    // Column counts of 0 or 1 get a LinearLayoutManager; larger counts get a
                    // GridLayoutManager with that many spans, e.g. columnCount 3 gives three
                    // spans, and both are given RecyclerView.HORIZONTAL through o1.
                    if(horizontalBannerSliderFragment.columnCount <= 1){
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager();
                        linearLayoutManager.o1(RecyclerView.HORIZONTAL);
                        rv.setLayoutManager(linearLayoutManager);
                    }else{
                        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, horizontalBannerSliderFragment.columnCount);
                        linearLayoutManager.o1(RecyclerView.HORIZONTAL);
                        rv.setLayoutManager(linearLayoutManager);
                    }

                    // Applied for every component type, so a non-empty heading is shown even on
                    // types the first title check skipped.
                    if (banner.getHeading() != null && !banner.getHeading().isEmpty()) {
                        horizontalBannerSliderFragment.titleView.setText(banner.getHeading());
                        horizontalBannerSliderFragment.titleView.setVisibility(View.VISIBLE);
                    }
                    // 'carousel' must match exactly but 'InfluencerProductVideos' in any case;
                    // these types hand the banner's own item list to the adapter and start
                    // BannerThread in mode 0.
                    if (banner.getComponentType().equals("carousel") || banner.getComponentType().equalsIgnoreCase("InfluencerProductVideos")) {
                        horizontalBannerSliderFragment.productAdapter = new ProductSliderAdapter3(banner.getItems(), banner.getComponentType(), banner.getOrientation(), horizontalBannerSliderFragment.getContext(), horizontalBannerSliderFragment.viewModel, BaseActivity.appState, horizontalBannerSliderFragment.requireActivity(), horizontalBannerSliderFragment, horizontalBannerSliderFragment.navigationActivity, horizontalBannerSliderFragment);
                        rv.setAdapter(horizontalBannerSliderFragment.productAdapter);
                        new BannerThread(this, 0).start();
                    } else {
                        // Other types bind the adapter to the fragment's shared products list
                        // first, then refill that list and notify, so the adapter shows the
                        // filtered items without being rebuilt.
                        horizontalBannerSliderFragment.productAdapter = new ProductSliderAdapter3(horizontalBannerSliderFragment.products, banner.getComponentType(), banner.getOrientation(), horizontalBannerSliderFragment.getContext(), horizontalBannerSliderFragment.viewModel, BaseActivity.appState, horizontalBannerSliderFragment.requireActivity(), horizontalBannerSliderFragment, horizontalBannerSliderFragment.navigationActivity, horizontalBannerSliderFragment);
                        rv.setAdapter(horizontalBannerSliderFragment.productAdapter);
                        try {
                            horizontalBannerSliderFragment.products.clear();
                            // Only items whose product passes isInStock are kept; items A in
                            // stock, B not, C in stock leave products as [A, C].
                            ArrayList<HomePageBannerItem> arrayList = new ArrayList<>();
                            for (HomePageBannerItem item : banner.getItems()) {
                                if (HorizontalBannerSliderFragment.isInStock(item.getVtexProduct()))
                                {
                                    arrayList.add(item);
                                }
                            }
                            horizontalBannerSliderFragment.products.addAll(arrayList);
                            horizontalBannerSliderFragment.productAdapter.notifyDataSetChanged();
                        } catch (Exception exception) {
                            //noinspection ConstantConditions
                            exception.getMessage();
                            Objects.toString(exception.getMessage());
                            // If filtering throws, products was already cleared and addAll never
                            // ran, so the adapter is refreshed to show an empty list.
                            horizontalBannerSliderFragment.productAdapter.notifyDataSetChanged();
                        }
                        new BannerThread(this, 1).start();
                    }
                }

                break;
            }

            case 1: {

                HomeBanner carouselBanner = (HomeBanner) data;
                HorizontalBannerWithButtonsSliderFragment horizontalBannerWithButtonsSliderFragment = (HorizontalBannerWithButtonsSliderFragment) fragment;
                if (carouselBanner != null && carouselBanner.getItems() != null) {
                    Context context = view.getContext();
                    RecyclerView rv = view.findViewById(R.id.list);
                    rv.setOnFlingListener(null); // Clear OnFlingListener if previous
                    //noinspection ConstantConditions
                    if (carouselBanner.getComponentType().equals("collectionSlider")) {
                        horizontalBannerWithButtonsSliderFragment.titleText.setText(carouselBanner.getHeading());
                        horizontalBannerWithButtonsSliderFragment.titleText.setVisibility(View.VISIBLE);
                    } else if (rv.getTag(R.id.list) == null) {
                        rv.i( new LinePagerIndicatorDecoration());
                        rv.setTag(R.id.list, Boolean.TRUE);
                    }
                    new SnapHelperAttacher().attach(rv);// Attach the snap helper
                    if(horizontalBannerWithButtonsSliderFragment.columnCount <= 1){
                        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager();
                        linearLayoutManager2.o1(RecyclerView.HORIZONTAL);
                        rv.setLayoutManager(linearLayoutManager2);
                    }else{
                        GridLayoutManager linearLayoutManager2 = new GridLayoutManager(context, horizontalBannerWithButtonsSliderFragment.columnCount);
                        linearLayoutManager2.o1(RecyclerView.HORIZONTAL);
                        rv.setLayoutManager(linearLayoutManager2);
                    }
                    // This kind always uses the banner's unfiltered items and passes the
                    // fragment's bannerId where kind 0 passes navigationActivity.
                    rv.setAdapter(new ProductSliderAdapter3(carouselBanner.getItems(), carouselBanner.getComponentType(), carouselBanner.getOrientation(), horizontalBannerWithButtonsSliderFragment.getContext(), horizontalBannerWithButtonsSliderFragment.viewModel, BaseActivity.appState, horizontalBannerWithButtonsSliderFragment.requireActivity(), horizontalBannerWithButtonsSliderFragment, horizontalBannerWithButtonsSliderFragment.bannerId, horizontalBannerWithButtonsSliderFragment));
                }

                break;
            }

            default:

                HomeBanner staticBannerBanner = (HomeBanner) data;

                StaticBannerFragment staticBannerFragment = (StaticBannerFragment) fragment;
                if (staticBannerBanner != null) {
                    // The banner is stored on the fragment even when no image URL is found.
                    staticBannerFragment.banner = staticBannerBanner;
                    String url;
                    // The URL falls back in order: the banner's own fileUrl if non-empty, else the
                    // first item's fileUrl, else null; a banner with an empty fileUrl and items
                    // [X, Y] loads X's URL.
                    if (staticBannerBanner.getFileUrl() != null && !staticBannerBanner.getFileUrl().isEmpty()) {
                        url = staticBannerBanner.getFileUrl();
                    } else if (staticBannerBanner.getItems() != null && !staticBannerBanner.getItems().isEmpty()) {
                        url = staticBannerBanner.getItems().get(0).getFileUrl();
                    } else {
                        url = null;
                    }

                    // A null or empty result skips loading, leaving the view as it was.
                    if (url != null && !url.isEmpty()) {
                        // The request built from the fragment's activity and the URL is cast to
                        // ImageRequest, given CappedSet.create() as its transition, and loaded
                        // into the held view, which must be an ImageView for this kind.
                        ImageRequest imageRequest = (ImageRequest) com.bumptech.glide.a.f(staticBannerFragment.getActivity())
                                .r(url).j();
                        imageRequest.applyTransition(CappedSet.create()).loadInto((ImageView) view);
                    }
                }

                break;
        }

    }

}
