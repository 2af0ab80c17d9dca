/*
 * Builds the home screen and decides where taps on its banners lead. When the view is created, it
 * requests the counter banner, logs a screen view and observes an activity-scoped HomeViewModel. A
 * banner list triggers populateHomePage, which stacks fragments into a generated container.
 * Selection values open a product, a search result, an external link or the orders screen. Network
 * replies come back through the APIListener callbacks, and the method key passed to
 * APIResponse.callRetrofit picks the case. The populated flag and the past banner count kept on
 * NavigationActivity, plus the saved container id, decide when the stack is rebuilt and which old
 * fragments are removed.
 */
package com.cyvabex.th.Main.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Landing.LandingActivity;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.Products.ProductDetailActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Authentication.ResponseUpdatePassword;
import com.cyvabex.th.Services.API.Models.HomePage.HomeBanner;
import com.cyvabex.th.Services.API.Models.HomePage.HomeBannerCounter;
import com.cyvabex.th.Services.API.Models.HomePage.HomePageBannerItem;
import com.cyvabex.th.Services.API.Models.HomePage.ResponseCounter;
import com.cyvabex.th.Services.API.Models.HomePage.ResponseHomePage;
import com.cyvabex.th.Services.API.Models.Orders.OrderDetail;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;

import io.github.muddz.styleabletoast.StyleableToast;

import java.util.List;

import retrofit2.Response;

/**
 * Registered as the listener for every request it starts, so each reply for this screen lands in
 * success, error or failure below.
 */
public class HomeFragment extends Fragment implements APIListener {

    /**
     * Screen name sent with the screen_view event in onCreateView.
     */
    String screen_name = "home";

    ProgressBar progressBar;
    LinearLayout fragContainer;
    /**
     * Id of the generated LinearLayout that holds the home sections. It is 0 until a build has
     * run, and it survives recreation through onSaveInstanceState so the old sections can be found
     * and removed.
     */
    private int bannerLayoutId;
    ResponseUpdatePassword responseUpdatePass;
    /**
     * Latest counter reply. It starts as an empty object and is replaced in success() when
     * getCounter answers.
     */
    ResponseCounter responseCounter;
    NavigationActivity navigationActivity;
    AnalyticsManager analyticsManager;
    private HomeViewModel viewModel;

    /**
     * Password update dialog built by the last successful getUpdatePassword reply; onStop
     * dismisses it.
     */
    Dialog updatePassword;

    // The result of the permission request is not used
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            });

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast assumes the host is NavigationActivity, whose populated flag and past banner
        // count gate the rebuild in the banner observer.
        navigationActivity = (NavigationActivity) getActivity();
        View root = inflater.inflate(R.layout.fragment_home, container, false);

        // Cleared on every new view, so the first non-empty banner list delivered to this view
        // always rebuilds the sections, even when the count matches the last build.
        navigationActivity.setPopulated(false);
        // Restores the container id so populateHomePage can remove the sections that the
        // activity's fragment manager brought back.
        if (savedInstanceState != null) bannerLayoutId = savedInstanceState.getInt("bannerLayoutId");

        progressBar = root.findViewById(R.id.progress);

        analyticsManager = new AnalyticsManager(requireContext());

        responseCounter = new ResponseCounter();
        // Requested on every view creation. success() stores the reply in the shared general
        // manager, and error() ignores it.
        makeCounterBanner();

        // The logged or not-logged label is decided once here, from whether a user is stored at
        // view creation.
        if (GeneralManager.getInstance(getContext()).getUser() != null) {
            analyticsManager.screen_view(this.screen_name, "logged");
        } else {
            analyticsManager.screen_view(this.screen_name, "not logged");
        }

        //===========================================================
        if (getActivity() != null) {
            // Scoped to the activity, so the selections observed below are shared with anything
            // that gets HomeViewModel from the same activity, and they outlive this view.
            viewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);
        }

        // Each observer is bound to the view lifecycle, so it is removed when the view is
        // destroyed, and a fresh set is added on the next onCreateView.
        viewModel.getHomeBanners().observe(getViewLifecycleOwner(), new Observer<List<HomeBanner>>() {
            @SuppressLint("NewApi")
            @Override
            public void onChanged(List<HomeBanner> homeBanners) {

                Handler handler = new Handler(Looper.getMainLooper());

                // Post a delayed Runnable to run after 250 ms
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (homeBanners != null) {
                            // A banner count that differs from the last build forces a rebuild.
                            // For example, 5 banners built before and 6 now clears the flag, while
                            // a new list of the same size with the flag still set is not rebuilt.
                            if (navigationActivity.getPastHome().intValue() != homeBanners.size()) {
                                navigationActivity.setPopulated(false);
                            }
                        }

                        // A null or empty list never builds anything and leaves the flag as it
                        // was.
                        if (homeBanners != null && !homeBanners.isEmpty() && !navigationActivity.getPopulated()) {
                            // The flag and count are recorded before building. A build that fails
                            // inside populateHomePage is therefore not retried until the count
                            // changes or a new view is created.
                            navigationActivity.setPopulated(true);
                            navigationActivity.setPastHome(homeBanners.size());
                            populateHomePage(homeBanners);

                            String titlesCarousel = "";
                            String compoType = "";

                            // Adds one line per item of each banner whose type contains carousel
                            // or static, which also matches carouselWithButtons. Two items titled
                            // A and B give "A\nB\n", and the type is repeated on two lines.
                            for (HomeBanner response : homeBanners) {

                                if (response.getItems() != null && !response.getItems().isEmpty()) {
                                    if (response.getComponentType() != null && (response.getComponentType().contains("carousel") || response.getComponentType().contains("static"))) {
                                        for (int it = 0; response.getItems().size() > it; it++) {
                                            titlesCarousel = titlesCarousel + response.getItems().get(it).getTitle() + "\n";
                                            compoType = compoType + response.getComponentType() + "\n";
                                        }
                                    }
                                }
                            }

                            try {
                                // Title text of 63 characters or more is cut to its first 63, and
                                // three dots are appended when logging. For example, a
                                // 70-character string is sent as 63 characters plus the dots.
                                if (titlesCarousel.length() >= 63) {
                                    titlesCarousel = titlesCarousel.substring(0, 63);
                                }

                                // Type text of 43 characters or more is cut to its first 40; a
                                // 42-character string is sent whole.
                                if (compoType.length() >= 43) {
                                    compoType = compoType.substring(0, 40);
                                }
                                analyticsManager.logViewContentList("Banners", titlesCarousel + "...", compoType + "...", "Banners");
                            } catch (Exception error) {
                                // Any exception while trimming or logging shows an error toast and
                                // logs the message.
                                StyleableToast.makeText(requireActivity(), "Ha ocurrido un error, por favor intente de nuevo más tarde", R.style.mytoast_error).show();
                                error.getMessage();
                                Log.d("HOME_FAIL", error.getMessage());
                            }
                        }
                    }
                }, 250);
            }
        });


        viewModel.getSelectedHomeBannerItem().observe(getViewLifecycleOwner(), new Observer<HomePageBannerItem>() {

            @Override
            public void onChanged(HomePageBannerItem homePageBannerItem) {

                // LiveData hands its latest value to an observer when the view becomes active, at
                // STARTED and before RESUMED. This observer does not clear the selection, so the
                // RESUMED check keeps a stored tap from reopening a product or search when the
                // user comes back.
                if (getViewLifecycleOwner().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED && homePageBannerItem != null) {

                    Bundle bundle = new Bundle();
                    // A product id wins over a search, and the reference type is forwarded under
                    // carrousel. A search needs both a non-empty query and a non-empty title;
                    // otherwise the tap does nothing.
                    if (homePageBannerItem.getProductId() != null && !homePageBannerItem.getProductId().isEmpty()) {
                        bundle.putString("productId", homePageBannerItem.getProductId());
                        bundle.putString("carrousel", homePageBannerItem.getReferenceType());

                        NavigationActivity.myTools.activity_to_activity_notFinished_bundle(navigationActivity, ProductDetailActivity.class, bundle);
                    } else if (homePageBannerItem.getSearchQuery() != null && !homePageBannerItem.getSearchQuery().isEmpty() && homePageBannerItem.getTitle() != null && !homePageBannerItem.getTitle().isEmpty()) {
                        bundle.putString("query_text", homePageBannerItem.getSearchQuery());
                        bundle.putString("path_title", homePageBannerItem.getTitle());
                        openSearchResults(bundle);
                    }
                }
            }
        });

        viewModel.getSelectedHomeBanner().observe(getViewLifecycleOwner(), new Observer<HomeBanner>() {

            @Override
            public void onChanged(HomeBanner homeBanner) {

                // Order of precedence: the banner's own search query, then the first item's
                // product id (only when it has no redirect), then the first item's query and
                // title, and finally the first item's redirect URL unless it is an in-app "#"
                // anchor. Items after the first are never consulted.
                if (homeBanner != null) {
                    Bundle bundle = new Bundle();
                    // Only null is checked, so a banner with an empty search query still opens the
                    // search, with its heading as the title.
                    if (homeBanner.getSearchQuery() != null) {
                        bundle.putString("query_text", homeBanner.getSearchQuery());
                        bundle.putString("path_title", homeBanner.getHeading());

                        openSearchResults(bundle);
                    } else if (homeBanner.getItems() != null && !homeBanner.getItems().isEmpty() && (homeBanner.getItems().get(0).getRedirectTo() == null || homeBanner.getItems().get(0).getRedirectTo().isEmpty())) {
                        // Reached only when the first item has no redirect. If that item has
                        // neither a product id nor a query plus a title, nothing opens.
                        if (homeBanner.getItems().get(0).getProductId() != null) {
                            if (homeBanner.getItems() != null && !homeBanner.getItems().isEmpty()) {
                                bundle.putString("productId", homeBanner.getItems().get(0).getProductId());

                                NavigationActivity.myTools.activity_to_activity_notFinished_bundle(navigationActivity, ProductDetailActivity.class, bundle);
                            }
                        } else if (homeBanner.getItems() != null && !homeBanner.getItems().isEmpty() && homeBanner.getItems().get(0).getSearchQuery() != null && !homeBanner.getItems().get(0).getSearchQuery().isEmpty() && homeBanner.getItems().get(0).getTitle() != null && !homeBanner.getItems().get(0).getTitle().isEmpty()) {
                            bundle.putString("query_text", homeBanner.getItems().get(0).getSearchQuery());
                            bundle.putString("path_title", homeBanner.getItems().get(0).getTitle());
                            // A first item titled rebajas, in any letter case, also logs a
                            // select-promotion event for the banner.
                            if (homeBanner.getItems().get(0).getTitle().equalsIgnoreCase("rebajas")) {
                                analyticsManager.logSelectPromotion(homeBanner);
                            }

                            // The title is stored in the shared general manager even when
                            // navigation is skipped below because the nav controller is missing.
                            GeneralManager.getInstance().path = homeBanner.getItems().get(0).getTitle();
                            if (navigationActivity != null && navigationActivity.navController != null) {
                                openSearchResults(bundle);
                            }
                        }
                    } else if (homeBanner.getItems() != null && !homeBanner.getItems().isEmpty() && homeBanner.getItems().get(0).getRedirectTo() != null && !homeBanner.getItems().get(0).getRedirectTo().isEmpty() && !homeBanner.getItems().get(0).getRedirectTo().startsWith("#")) {
                        // Hands the link to whichever app handles ACTION_VIEW for it.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(homeBanner.getItems().get(0).getRedirectTo()));
                        startActivity(intent);
                    }
                    // Clearing the selection keeps LiveData from replaying this tap to the next
                    // observer. The null it delivers back is ignored by the check above.
                    viewModel.setSelectedHomeBanner(null);
                }
            }
        });

        viewModel.getSelectedOrder().observe(getViewLifecycleOwner(), new Observer<OrderDetail>() {

            @Override
            public void onChanged(OrderDetail orderDetail) {

                if (orderDetail != null && viewModel != null) {
                    // Opens the orders screen without arguments, then clears the selection so it
                    // is not replayed.
                    navigationActivity.navController.navigate(R.id.action_navigation_home_to_ordersFragment);
                    viewModel.setSelectedOrder(null);


                }
            }
        });


        viewModel.getSelectedBannerItemCounter().observe(getViewLifecycleOwner(), new Observer<HomeBannerCounter>() {

            @Override
            public void onChanged(HomeBannerCounter homeBannerCounter) {

                // Same order of precedence as the banner observer above, applied to the counter
                // banner and its first item, but without the promotion event.
                if (homeBannerCounter != null && viewModel != null) {

                    Bundle bundle = new Bundle();
                    if (homeBannerCounter.getSearchQuery() != null) {
                        bundle.putString("query_text", homeBannerCounter.getSearchQuery());
                        bundle.putString("path_title", homeBannerCounter.getHeading());

                        openSearchResults(bundle);
                    } else if (homeBannerCounter.getItems() != null && !homeBannerCounter.getItems().isEmpty() && (homeBannerCounter.getItems().get(0).getRedirectTo() == null || homeBannerCounter.getItems().get(0).getRedirectTo().isEmpty())) {
                        if (homeBannerCounter.getItems().get(0).getProductId() != null) {
                            if (homeBannerCounter.getItems() != null && !homeBannerCounter.getItems().isEmpty()) {
                                bundle.putString("productId", homeBannerCounter.getItems().get(0).getProductId());

                                NavigationActivity.myTools.activity_to_activity_notFinished_bundle(navigationActivity, ProductDetailActivity.class, bundle);
                            }
                        } else if (homeBannerCounter.getItems() != null && !homeBannerCounter.getItems().isEmpty() && homeBannerCounter.getItems().get(0).getSearchQuery() != null && !homeBannerCounter.getItems().get(0).getSearchQuery().isEmpty() && homeBannerCounter.getItems().get(0).getTitle() != null && !homeBannerCounter.getItems().get(0).getTitle().isEmpty()) {
                            bundle.putString("query_text", homeBannerCounter.getItems().get(0).getSearchQuery());
                            bundle.putString("path_title", homeBannerCounter.getItems().get(0).getTitle());

                            GeneralManager.getInstance().path = homeBannerCounter.getItems().get(0).getTitle();
                            if (navigationActivity != null && navigationActivity.navController != null) {
                                openSearchResults(bundle);
                            }
                        }
                    } else if (homeBannerCounter.getItems() != null && !homeBannerCounter.getItems().isEmpty() && homeBannerCounter.getItems().get(0).getRedirectTo() != null && !homeBannerCounter.getItems().get(0).getRedirectTo().isEmpty() && !homeBannerCounter.getItems().get(0).getRedirectTo().startsWith("#")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(homeBannerCounter.getItems().get(0).getRedirectTo()));
                        startActivity(intent);
                    }

                    // Cleared for the same reason as the banner selection, so a recreated view
                    // does not reopen it.
                    viewModel.setSelectectedBannerItemCounter(null);

                }
            }
        });

        // Outer container from the layout. populateHomePage empties it and adds the generated
        // inner container to it.
        fragContainer = root.findViewById(R.id.llFragmentContainer);
        askNotificationPermission();
        return root;
    }

    /**
     * Opens the search results for a banner. navigate() throws when the current destination has
     * no such action, for example when a second tap arrives after the first has already left home.
     */
    private void openSearchResults(Bundle bundle) {
        try {
            navigationActivity.navController.navigate(R.id.action_navigation_home_to_searchResultFragment, bundle);
        } catch (IllegalArgumentException e) {
            Log.i("NavigationToSearchResultFragment", "User Can´t open 2 links at once");
        }
    }

    /**
     * On API 33 and above, asks for the notification permission only when it is not granted and no
     * rationale is due. When a rationale is due, nothing is asked and nothing is shown.
     */
    private void askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.POST_NOTIFICATIONS) !=
                    PackageManager.PERMISSION_GRANTED) {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    // Directly ask for the permission
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                }
            }
        }
    }

    /**
     * The method key passed is getAuthenticationToken, so success() and error() handle this reply
     * under that name, not under getHomePage.
     */
    public void makeCallGetHomePage() {
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getHomePage("v1.1", "lightsoft", "guess"), "mainAPI", "getAuthenticationToken", getContext(), this);
    }

    /**
     * Asks for the counter banner of the current store key; the reply is handled in the getCounter
     * cases.
     */
    public void makeCounterBanner() {
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getCounter(BaseActivity.generalManager.getStoreKey()), "mainAPI", "getCounter", getContext(), this);
    }

    /**
     * This removes the fragments of an earlier build, clears the container and adds one vertical
     * LinearLayout with a generated id. It then adds the active order section, the counter section,
     * and one fragment per banner, in list order. Each commitNow runs synchronously, so the
     * on-screen order follows the call order. The state-loss variant still commits after the
     * activity state has been saved.
     */
    public void populateHomePage(List<HomeBanner> allBanners) {
        // Local container that hides the field. It stays null when the guard fails or an exception
        // is thrown, and then the banner loop below adds nothing.
        LinearLayout fragContainer = null;
        try {
            if (getActivity() != null) {
                // Each section is added through the activity's support fragment manager, not this
                // fragment's child manager. The sections therefore outlive this view and must be
                // removed by container id.
                if (getContext() != null && getActivity().getResources() != null && getView() != null && isAdded()) {
                    // Fragments added by an earlier build are removed before their layout is.
                    if (this.bannerLayoutId != 0) {
                        FragmentManager manager = getActivity().getSupportFragmentManager();
                        FragmentTransaction removal = manager.beginTransaction();
                        for (Fragment previous : manager.getFragments()) {
                            // Matches fragments by the container id they were added into, which is
                            // the id kept from the previous build.
                            if (previous != null && previous.getId() == this.bannerLayoutId) {
                                removal.remove(previous);
                            }
                        }
                        removal.commitNowAllowingStateLoss();
                    }
                    this.fragContainer.removeAllViews();
                    fragContainer = new LinearLayout(getActivity());
                    fragContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    fragContainer.setOrientation(LinearLayout.VERTICAL);
                    // A fresh generated id on each build keeps the new sections apart from any old
                    // fragment still holding the previous id.
                    fragContainer.setId(View.generateViewId());
                    this.bannerLayoutId = fragContainer.getId();

                    this.fragContainer.addView(fragContainer);
                    // The active order section goes first and the counter section second, both
                    // with empty string arguments, so every banner section follows them.
                    getActivity().getSupportFragmentManager().beginTransaction().add(fragContainer.getId(), ActiveOrderFragment.newInstance("", ""), "ActivityOrderFragment").commitNowAllowingStateLoss();
                    getActivity().getSupportFragmentManager().beginTransaction().add(fragContainer.getId(), HomeCounterBannerFragment.newInstance("", ""), "HomeCounterBannerFragment").commitNowAllowingStateLoss();
                } else {
                    // Calls the override, which only calls super.onStart(); no section is built in
                    // this case.
                    this.onStart();
                }
            }
        } catch (Exception ee) {
            Log.e("HOMEFRAGMENT", "ERROR ADDING A FRAGMENToooo");
        }

        for (HomeBanner banner : allBanners) {
            if (fragContainer != null) {
                try {
                    // A null component type throws here, is caught below, and only that banner is
                    // skipped. Types that are not listed add nothing.
                    switch (banner.getComponentType()) {
                        case "carousel":
                            Log.d("HomeFragment", "CAROUSEL");
                            try {
                                // Each banner fragment is tagged with the banner id and receives
                                // it as an argument. Carousel, products slider and collection
                                // slider all use HorizontalBannerSliderFragment with 1 as the
                                // first argument.
                                getActivity().getSupportFragmentManager().beginTransaction().add(fragContainer.getId(), HorizontalBannerSliderFragment.newInstance(1, banner.getId()), banner.getId()).commitNowAllowingStateLoss();
                            } catch (Exception exception) {
                                Log.e("HOMEFRAGMENT", "ERROR ADDING A FRAGMENT", exception);
                            }
                            break;
                        case "carouselWithButtons":
                            Log.d("HomeFragment", "CAROUSELWITHBUTTONS");
                            // Unlike the cases around it, a failure here falls to the outer catch,
                            // which logs without the exception.
                            getActivity().getSupportFragmentManager().beginTransaction().add(fragContainer.getId(), HorizontalBannerWithButtonsSliderFragment.newInstance(1, banner.getId()), banner.getId()).commitNowAllowingStateLoss();
                            break;
                        case "static":
                            Log.d("HomeFragment", "STATIC");
                            try {
                                getActivity().getSupportFragmentManager().beginTransaction().add(fragContainer.getId(), StaticBannerFragment.newInstance(banner.getId(), banner.getAlignContent(), banner.getHeightSize()), banner.getId()).commitNowAllowingStateLoss();
                            } catch (Exception exception) {
                                Log.e("HOMEFRAGMENT", "ERROR ADDING A FRAGMENT", exception);
                            }
                            break;
                        // Brand slider and spotify entries only log; no fragment is added for
                        // them.
                        case "brandsSlider":
                            Log.d("HomeFragment", "BRANDSLIDER");
                            break;
                        case "productsSlider":
                            Log.d("HomeFragment", "PRODUCTSLIDER");

                            // The products slider is the only type that logs a carousel view
                            // before its fragment is added.
                            analyticsManager.viewCarrousel(banner);
                            getActivity().getSupportFragmentManager().beginTransaction().add(fragContainer.getId(), HorizontalBannerSliderFragment.newInstance(1, banner.getId()), banner.getId()).commitNowAllowingStateLoss();
                            break;
                        case "collectionSlider":
                            Log.d("HomeFragment", "COLLECTIONSLIDER");
                            try {
                                getActivity().getSupportFragmentManager().beginTransaction().add(fragContainer.getId(), HorizontalBannerSliderFragment.newInstance(1, banner.getId()), banner.getId()).commitNowAllowingStateLoss();
                            } catch (Exception exception) {
                                Log.e("HOMEFRAGMENT", "ERROR ADDING A FRAGMENT", exception);
                            }
                            break;
                        case "spotify":
                            Log.d("HomeFragment", "SPOTIFY");
                            break;
                    }
                } catch (Exception ex) {
                    Log.e("HOMEFRAGMENT", "ERROR ADDING A FRAGMENT");
                }
            }
        }
    }

    /**
     * Only defers to the framework; populateHomePage also calls it directly when it cannot build.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The activity's manager restores the sections with it; a recreated home removes them by this id.
        outState.putInt("bannerLayoutId", bannerLayoutId);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses any open password dialog when the fragment stops. A new dialog is only built
        // by the next successful getUpdatePassword reply.
        if (updatePassword != null) {
            updatePassword.dismiss();
        }
    }

    /**
     * Asks for the password update notice of the current store key; a successful reply builds the
     * dialog in success().
     */
    public void makeCallGetUpdatePassword() {
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getUpdatePassword(BaseActivity.generalManager.getStoreKey()), "mainAPI", "getUpdatePassword", getContext(), this);
    }

    @SuppressLint("NewApi")
    @Override
    public void success(String service, String method, Object objResponse) {
        // Each reply is cast to a Retrofit Response, and the method key chosen at request time
        // selects the handling.
        Response response = (Response) objResponse;
        switch (method) {
            case "getAuthenticationToken":
                ResponseHomePage responseHomePage = (ResponseHomePage) response.body();

                break;
            case "getUpdatePassword":
                ResponseUpdatePassword responseUpdatePassword = (ResponseUpdatePassword) response.body();
                responseUpdatePass = new ResponseUpdatePassword();
                if (responseUpdatePassword != null) {
                    try {
                        // getSuccess() is compared with true, so a null flag unboxes and throws.
                        // The catch below logs it, and no dialog is shown.
                        if (responseUpdatePassword.getSuccess() == true) {
                            Dialog dialog = new Dialog(requireActivity());

                            // The dialog is only built while a user is stored; otherwise the reply
                            // is dropped.
                            if (GeneralManager.getInstance(getContext()).getUser() != null) {
                                updatePassword = dialog;
                                updatePassword.setContentView(R.layout.dialog_update_password);

                                ImageButton btnClose = updatePassword.findViewById(R.id.ibClose);

                                ImageView title = updatePassword.findViewById(R.id.image_update_password);
                                TextView titlePassword = updatePassword.findViewById(R.id.title_update_password);
                                TextView descriptionPassword = updatePassword.findViewById(R.id.description_update_password);
                                Button btnRecoverPassword = updatePassword.findViewById(R.id.btnClose);
                                Button btnPassword = updatePassword.findViewById(R.id.btnUpdate);

                                Glide.with(requireActivity()).load(responseUpdatePassword.getData().getImageData().getUrlFile()).centerCrop().transition(DrawableTransitionOptions.withCrossFade()).into(title);

                                titlePassword.setText(responseUpdatePassword.getData().getTitle());
                                descriptionPassword.setText(responseUpdatePassword.getData().getText());

                                // Both the btnClose button and the ibClose image button only
                                // dismiss the dialog.
                                btnRecoverPassword.setOnClickListener(v -> {
                                    dialog.dismiss();
                                });


                                btnClose.setOnClickListener(v -> {
                                    updatePassword.dismiss();
                                });

                                // The update button deletes the stored user, opens the landing
                                // screen on a cleared back stack and finishes this activity.
                                btnPassword.setOnClickListener(v -> {
                                    BaseActivity.generalManager.deleteUser(requireActivity());
                                    BaseActivity.myTools.activity_to_activity_clear_stack(requireActivity(), LandingActivity.class);
                                    requireActivity().finish();
                                });

                                // Transparent window background at full width and content height,
                                // centred. Back can also cancel the dialog.
                                updatePassword.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                updatePassword.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                updatePassword.getWindow().setGravity(Gravity.CENTER);

                                updatePassword.setCancelable(true);

                                updatePassword.show();


                            }
                        }

                    } catch (Exception ex) {
                        Log.d("UpdatePassword", ex.getMessage());
                    }

                }
                break;
            case "getCounter":
                // The counter data and its two timestamps go to the shared general manager, where
                // other code can read them, and the reply is also kept in this fragment.
                ResponseCounter responseCounter = (ResponseCounter) response.body();
                BaseActivity.generalManager.setTimestampCounter(responseCounter.data.getTimestamp());
                BaseActivity.generalManager.setCurentTimestamp(responseCounter.data.getCurrentTimestamp());
                this.responseCounter = responseCounter;
                BaseActivity.generalManager.setHomeBannerCounter(responseCounter.data);

                break;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void error(String service, String method, Object objResponse, String message) {
        Response response = (Response) objResponse;
        switch (method) {
            // Counter errors are ignored, so the general manager keeps whatever counter it held
            // before.
            case "getCounter":
                break;

            case "getUpdatePassword":
                // Logs the HTTP message. The tag only depends on whether the body and its success
                // flag are present.
                ResponseUpdatePassword responseUpdatePassword = (ResponseUpdatePassword) response.body();
                if (responseUpdatePassword != null && responseUpdatePassword.getSuccess() != null) {
                    Log.d("ERRORUPDATEPASSWORDNULL", response.message());
                } else {
                    Log.d("ERRORUPDATEPASSWORD", response.message());
                }
                break;
        }
    }

    /**
     * Failures of every request are ignored here.
     */
    @Override
    public void failure(String service, String method, String message) {

    }


}
