/*
 * Turns home-screen events into navigation. The constant given at construction chooses which kind
 * of event an instance handles. Banner events open product details, search results, a shoppable
 * video screen or an external link, depending on which fields are filled in; order events open the
 * orders screen. After handling a banner, order or counter event, the matching view-model event is
 * set to null, and a later null delivery then falls through the null checks. The list case does no
 * navigation itself and passes the list to a delayed DispatchRunnable.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.app.Main.ui.home.HomeFragment;
import com.cyvabex.app.Products.ProductDetailActivity;
import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner;
import com.cyvabex.th.Services.API.Models.HomePage.HomeBannerCounter;
import com.cyvabex.app.Videos.ShoppableVideoActivity;
import com.cyvabex.app.Videos.VideoDataHolder;
import com.cyvabex.gs.R;

import java.io.Serializable;
import java.util.List;

public final class HomeBannerObserver implements ValueConsumer {
    /**
     * Chooses the branch in accept: 0 to 3 have their own cases, and any other value takes the
     * counter-banner path.
     */
    public final int which;
    public final HomeFragment fragment;

    public HomeBannerObserver(HomeFragment fragment, int which) {
        this.which = which;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        int which = this.which;
        HomeFragment fragment = this.fragment;
        switch (which) {
            case 0:
                List list = (List) obj;
                // The list is not handled inline; it is posted to the main looper 250 ms later,
                // and the other runnable arguments are passed as given.
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, list, 5, false), 250L);
                return;
            case 1:
                BannerItem item = (BannerItem) obj;
                // Taps are acted on only while the fragment's view lifecycle is RESUMED, so an
                // item that arrives while the view is paused is ignored, as is a null item.
                if (((TrackedLifecycle) fragment.getViewLifecycleOwner().getLifecycle()).state == LifecycleState.RESUMED && item != null) {
                    Bundle bundle = new Bundle();
                    // A non-empty product id takes priority over any search query, and the
                    // carousel name is sent along with it.
                    if (item.getProductId() != null && !item.getProductId().isEmpty()) {
                        bundle.putString("productId", item.getProductId());
                        bundle.putString("carrousel", item.carrousel);
                        MyTools.startActivityWithExtras(fragment.navigationActivity, ProductDetailActivity.class, bundle);
                        return;
                    } else if (item.getSearchQuery() != null && !item.getSearchQuery().isEmpty() && item.getTitle() != null && !item.getTitle().isEmpty()) {
                        bundle.putString("query_text", item.getSearchQuery());
                        bundle.putString("path_title", item.getTitle());
                        try {
                            fragment.navigationActivity.navController.navigate(R.id.action_navigation_home_to_searchResultFragment, bundle, null);
                            return;
                        } catch (IllegalArgumentException unused) {
                            // destination not reachable from the current navigation state
                            return;
                        }
                    } else {
                        // An item with neither a product id nor a complete query and title pair
                        // does nothing.
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                HomeBanner homeBanner = (HomeBanner) obj;
                if (homeBanner != null) {
                    Bundle bannerBundle = new Bundle();
                    // The component type is compared without regard to case. Video banners give
                    // all their items to the shared holder rather than the intent, and only a
                    // start position of 0 is passed as an extra.
                    if (homeBanner.getComponentType() != null && homeBanner.getComponentType().equalsIgnoreCase("InfluencerProductVideos")) {
                        VideoDataHolder.getInstance().setBannerItems(homeBanner.getItems());
                        Intent intent = new Intent(fragment.getActivity(), ShoppableVideoActivity.class);
                        intent.putExtra("start_position", 0);
                        fragment.startActivity(intent);
                    } else if (homeBanner.getSearchQuery() != null) {
                        bannerBundle.putString("query_text", homeBanner.getSearchQuery());
                        bannerBundle.putString("path_title", homeBanner.getHeading());
                        fragment.navigationActivity.navController.navigate(R.id.action_navigation_home_to_searchResultFragment, bannerBundle, null);
                    } else if (homeBanner.getItems() != null && !homeBanner.getItems().isEmpty() && (((BannerItem) homeBanner.getItems().get(0)).getRedirectTo() == null || ((BannerItem) homeBanner.getItems().get(0)).getRedirectTo().isEmpty())) {
                        // Here a product id only has to be non-null, whereas the tap case also
                        // requires it to be non-empty.
                        if (((BannerItem) homeBanner.getItems().get(0)).getProductId() != null) {
                            bannerBundle.putString("productId", ((BannerItem) homeBanner.getItems().get(0)).getProductId());
                            MyTools.startActivityWithExtras(fragment.navigationActivity, ProductDetailActivity.class, bannerBundle);
                        } else if (((BannerItem) homeBanner.getItems().get(0)).getSearchQuery() != null && !((BannerItem) homeBanner.getItems().get(0)).getSearchQuery().isEmpty() && ((BannerItem) homeBanner.getItems().get(0)).getTitle() != null && !((BannerItem) homeBanner.getItems().get(0)).getTitle().isEmpty()) {
                            bannerBundle.putString("query_text", ((BannerItem) homeBanner.getItems().get(0)).getSearchQuery());
                            bannerBundle.putString("path_title", ((BannerItem) homeBanner.getItems().get(0)).getTitle());
                            // A title equal to rebajas in any case also logs a select_promotion
                            // event carrying the query, the title and the upper-cased brand.
                            if (((BannerItem) homeBanner.getItems().get(0)).getTitle().equalsIgnoreCase("rebajas")) {
                                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(fragment.analyticsTracker.context);
                                Bundle promotion = new Bundle();
                                promotion.putString("query", ((BannerItem) homeBanner.getItems().get(0)).getSearchQuery());
                                promotion.putString("item_name", ((BannerItem) homeBanner.getItems().get(0)).getTitle());
                                promotion.putString("item_brand", "gs".toUpperCase());
                                analytics.a(promotion, "select_promotion");
                            }
                            // Banners of type staticButtonsPLP also pass the first item's buttons
                            // to the results screen as a serializable list.
                            if ("staticButtonsPLP".equalsIgnoreCase(homeBanner.getComponentType())) {
                                bannerBundle.putSerializable("list", (Serializable) ((BannerItem) homeBanner.getItems().get(0)).getButtons());
                            }
                            SessionManager2.getInstance2();
                            NavigationActivity navigationActivity = fragment.navigationActivity;
                            // Navigation is skipped when the activity or its nav controller is
                            // null.
                            if (!(navigationActivity == null || navigationActivity.navController == null)) {
                                navigationActivity.navController.navigate(R.id.action_navigation_home_to_searchResultFragment, bannerBundle, null);
                            }
                        }
                    } else if (homeBanner.getItems() != null && !homeBanner.getItems().isEmpty() && ((BannerItem) homeBanner.getItems().get(0)).getRedirectTo() != null && !((BannerItem) homeBanner.getItems().get(0)).getRedirectTo().isEmpty() && !((BannerItem) homeBanner.getItems().get(0)).getRedirectTo().startsWith("#")) {
                        fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((BannerItem) homeBanner.getItems().get(0)).getRedirectTo())));
                    }
                    // This runs after every branch, including ones that did nothing, so each
                    // banner value is handled at most once.
                    fragment.homeViewModel.bannerEvent.setValue(null);
                }
                return;
            case 3:
                OrderForm orderForm = (OrderForm) obj;
                // The view model is also required, because the event is cleared through it after
                // navigating.
                if (orderForm != null && fragment.homeViewModel != null) {
                    fragment.navigationActivity.navController.navigate(R.id.action_navigation_home_to_ordersFragment, null, null);
                    fragment.homeViewModel.orderEvent.setValue(null);
                    return;
                }
                return;
            default:
                // Same routing as case 2, but with no video, analytics or button handling. As in
                // case 2, a redirect starting with "#" is not opened.
                HomeBannerCounter homeBannerCounter = (HomeBannerCounter) obj;
                if (homeBannerCounter != null && fragment.homeViewModel != null) {
                    Bundle counterBundle = new Bundle();
                    if (homeBannerCounter.getSearchQuery() != null) {
                        counterBundle.putString("query_text", homeBannerCounter.getSearchQuery());
                        counterBundle.putString("path_title", homeBannerCounter.getHeading());
                        fragment.navigationActivity.navController.navigate(R.id.action_navigation_home_to_searchResultFragment, counterBundle, null);
                    } else if (homeBannerCounter.getItems() != null && !homeBannerCounter.getItems().isEmpty() && (((BannerItem) homeBannerCounter.getItems().get(0)).getRedirectTo() == null || ((BannerItem) homeBannerCounter.getItems().get(0)).getRedirectTo().isEmpty())) {
                        if (((BannerItem) homeBannerCounter.getItems().get(0)).getProductId() != null) {
                            counterBundle.putString("productId", ((BannerItem) homeBannerCounter.getItems().get(0)).getProductId());
                            MyTools.startActivityWithExtras(fragment.navigationActivity, ProductDetailActivity.class, counterBundle);
                        } else if (((BannerItem) homeBannerCounter.getItems().get(0)).getSearchQuery() != null && !((BannerItem) homeBannerCounter.getItems().get(0)).getSearchQuery().isEmpty() && ((BannerItem) homeBannerCounter.getItems().get(0)).getTitle() != null && !((BannerItem) homeBannerCounter.getItems().get(0)).getTitle().isEmpty()) {
                            counterBundle.putString("query_text", ((BannerItem) homeBannerCounter.getItems().get(0)).getSearchQuery());
                            counterBundle.putString("path_title", ((BannerItem) homeBannerCounter.getItems().get(0)).getTitle());
                            SessionManager2.getInstance2();
                            NavigationActivity navigationActivity = fragment.navigationActivity;
                            if (!(navigationActivity == null || navigationActivity.navController == null)) {
                                navigationActivity.navController.navigate(R.id.action_navigation_home_to_searchResultFragment, counterBundle, null);
                            }
                        }
                    } else if (homeBannerCounter.getItems() != null && !homeBannerCounter.getItems().isEmpty() && ((BannerItem) homeBannerCounter.getItems().get(0)).getRedirectTo() != null && !((BannerItem) homeBannerCounter.getItems().get(0)).getRedirectTo().isEmpty() && !((BannerItem) homeBannerCounter.getItems().get(0)).getRedirectTo().startsWith("#")) {
                        fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((BannerItem) homeBannerCounter.getItems().get(0)).getRedirectTo())));
                    }
                    // The counter event is cleared whether or not any navigation took place.
                    fragment.homeViewModel.counterEvent.setValue(null);
                    return;
                }
                return;
        }
    }
}
