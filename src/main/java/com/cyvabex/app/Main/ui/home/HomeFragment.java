/*
 * Builds the home screen and reacts to its data. onCreateView inflates the layout, enqueues a
 * counter request with this fragment as the ApiCallback, records a screen view as logged or not
 * logged, and gets an activity-scoped ItemListener view model whose five live data streams it
 * observes. loadBanners rebuilds a vertical layout inside llFragmentContainer and creates one
 * child fragment per HomeBanner, chosen by component type, after two fixed fragments. The API
 * callbacks store counter data in BaseActivity.appState and MessagingPrefs, or show an
 * update-password dialog, and onStop dismisses that dialog.
 */
package com.cyvabex.app.Main.ui.home;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner;
import com.cyvabex.gs.R;

import java.util.List;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiCaller;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.AnalyticsEvents;
import unnamed.AuthTokenResponse;
import unnamed.CappedSet;
import unnamed.Checks2;
import unnamed.ClassReferences;
import unnamed.CounterResponse;
import unnamed.DialogButtonListener;
import unnamed.DialogDismissListener;
import unnamed.ErrorFactory;
import unnamed.HomeBannerObserver;
import unnamed.ImageRequest;
import unnamed.ItemListener;
import unnamed.KClassRef;
import unnamed.Logger3;
import unnamed.MessagingPrefs;
import unnamed.PermissionChecks;
import unnamed.PermissionContract;
import unnamed.PermissionLauncher;
import unnamed.SessionManager2;
import com.cyvabex.th.Services.API.API;
import unnamed.UpdatePasswordResponse;
import unnamed.UserProfile2;
import unnamed.co7;

/**
 * Implements ApiCallback so that requests enqueued with this as the callback report back through
 * success, error or failure. The endpoint name passed to these methods, such as "getCounter",
 * decides which branch handles the response.
 */
public class HomeFragment extends Fragment implements ApiCallback {
    /**
     * Screen label passed to trackScreen, together with "logged" or "not logged" depending on
     * whether a session user exists.
     */
    public final String screenName = "home";
    /**
     * Set only in success for "getUpdatePassword" when the dialog is actually built. onStop
     * dismisses it but never clears the field.
     */
    public Dialog updatePasswordDialog;
    public LinearLayout fragmentContainer;
    public AnalyticsEvents analyticsTracker;
    public NavigationActivity navigationActivity;
    public ItemListener homeViewModel;
    /**
     * Id of the vertical layout made by the last loadBanners call. It stays 0 until a layout
     * exists, and 0 makes loadBanners skip removing old banner fragments. View.generateViewId
     * never yields 0, so a real layout id cannot be confused with "none".
     */
    private int bannerLayoutId;
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is started. onCreateView launches it with the notification permission.
     */
    public final PermissionLauncher notificationPermissionLauncher = registerForActivityResult(new PermissionContract(1), new Logger3(9));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Assumes the host activity is a NavigationActivity; any other host throws
        // ClassCastException here. hasPendingAction is reset each time the view is built.
        this.navigationActivity = (NavigationActivity) getActivity();
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        this.navigationActivity.hasPendingAction = Boolean.FALSE;
        ProgressBar progressBar = (ProgressBar) root.findViewById(R.id.progress);
        this.analyticsTracker = new AnalyticsEvents(requireContext());
        new CounterResponse();
        // Counter request for the current store id. ApiCaller.enqueue tags it with "mainAPI" and
        // "getCounter", and success matches that same endpoint string to parse a CounterResponse.
        ApiCall<CounterResponse> counterCall = ((API) ApiClient.getInstance().context).getCounter(BaseActivity.appState.storeId);
        getContext();
        ApiCaller.enqueue(counterCall, "mainAPI", "getCounter", this);
        // A non-null session user object is what counts as "logged" for analytics.
        UserProfile2 userData = SessionManager2.getOrCreate(getContext()).userObject;
        if (userData != null) {
            AnalyticsEvents analyticsEvents = this.analyticsTracker;
            analyticsEvents.trackScreen(this.screenName, "logged");
        } else {
            AnalyticsEvents analyticsEvents2 = this.analyticsTracker;
            analyticsEvents2.trackScreen(this.screenName, "not logged");
        }
        // The view model comes from the activity's ViewModelStore under the default key
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus the class's qualified name.
        // HorizontalBannerSliderFragment builds the same key from the same store, so both get one
        // shared ItemListener instance.
        if (getActivity() != null) {
            FragmentActivity activity = getActivity();
            ViewModelStore viewModelStore = activity.getViewModelStore();
            ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
            CreationExtras defaultViewModelCreationExtras = ErrorFactory.defaultCreationExtras(activity, viewModelStore, defaultViewModelProviderFactory);
            co7 provider = new co7(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
            KClassRef modelClass = ClassReferences.factory.getKotlinClass(ItemListener.class);
            String modelClassName = modelClass.getQualifiedName();
            // Local and anonymous classes have no qualified name, so no default key can be built
            // for them.
            if (modelClassName == null) {
                Checks2.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                return null;
            }
            this.homeViewModel = (ItemListener) provider.x(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelClassName));
        }
        // One observer per live data stream, each a HomeBannerObserver on this fragment with an
        // index from 0 to 4 that tells the streams apart. Binding to the view lifecycle owner
        // detaches the observers when this view is destroyed, so a rebuilt view does not receive
        // duplicate callbacks.
        this.homeViewModel.bannersLiveData.e(getViewLifecycleOwner(), new HomeBannerObserver(this, 0));
        this.homeViewModel.counterLiveData.e(getViewLifecycleOwner(), new HomeBannerObserver(this, 1));
        this.homeViewModel.statusLiveData.e(getViewLifecycleOwner(), new HomeBannerObserver(this, 2));
        this.homeViewModel.messageLiveData.e(getViewLifecycleOwner(), new HomeBannerObserver(this, 3));
        this.homeViewModel.progressLiveData.e(getViewLifecycleOwner(), new HomeBannerObserver(this, 4));
        this.fragmentContainer = (LinearLayout) root.findViewById(R.id.llFragmentContainer);
        // POST_NOTIFICATIONS is a runtime permission only from API 33. The request runs only when
        // the permission is not yet granted (checkSelfPermission returns 0 for granted) and no
        // rationale is due. If a rationale is due, nothing is launched.
        if (Build.VERSION.SDK_INT >= 33 && PermissionChecks.checkSelfPermission(getContext(), "android.permission.POST_NOTIFICATIONS") != 0 && !shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
            this.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }
        return root;
    }

    /**
     * Rebuilds the banner area from the given list. If the fragment is not attached, or its
     * context, resources or view is missing, it calls super.onStart() and leaves bannerLayout
     * null, so the loop below creates nothing. Exceptions during setup are swallowed, and only
     * per-banner failures are logged.
     */
    public final void loadBanners(List<HomeBanner> homeBanners) {
            LinearLayout bannerLayout = null;
            try {
                if (getActivity() != null) {
                    if (getContext() == null || getActivity().getResources() == null || getView() == null || !isAdded()) {
                        super.onStart();
                    } else {
                        // Banner fragments from an earlier build are removed before the container is cleared.
                        FragmentManager previousManager = getActivity().getSupportFragmentManager();
                        // Removes every fragment in the activity's manager whose container id
                        // matches the previous layout, then commits with commitAllowingStateLoss
                        // so the call does not throw when state has already been saved.
                        if (this.bannerLayoutId != 0) {
                            FragmentTransaction removal = previousManager.beginTransaction();
                            for (Fragment previous : previousManager.getFragments()) {
                                if (previous != null && previous.getId() == this.bannerLayoutId) {
                                    removal.remove(previous);
                                }
                            }
                            removal.commitAllowingStateLoss();
                        }
                        // Clears old views only after the old fragments are scheduled for removal.
                        // A fresh layout then receives a new generated id.
                        this.fragmentContainer.removeAllViews();
                        LinearLayout layout = new LinearLayout(getActivity());
                        bannerLayout = layout;
                        // Once the layout exists, failures while filling it still leave it usable for the banners below
                        try {
                            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the
                            // layout spans the container and grows with its children.
                            layout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                            layout.setOrientation(LinearLayout.VERTICAL);
                            layout.setId(View.generateViewId());
                            // Remembering the new id lets the next call remove only this build's
                            // fragments.
                            this.bannerLayoutId = layout.getId();
                            this.fragmentContainer.addView(layout);
                            // MessagingPrefs.initialized is forced to TRUE on every rebuild. The
                            // getCounter branch of success overwrites it with the counter's
                            // enabled state, so the value depends on which runs last.
                            MessagingPrefs.initialized = Boolean.TRUE;
                            FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                            // ActiveOrderFragment, with empty "param1" and "param2" arguments,
                            // gets its transaction first and HomeCounterBannerFragment gets the
                            // second. Both target the new layout id before any banner fragment.
                            androidx.fragment.app.a transaction = new androidx.fragment.app.a(supportFragmentManager);
                            int id = layout.getId();
                            Fragment activeOrderFragment = new ActiveOrderFragment();
                            Bundle args = new Bundle();
                            args.putString("param1", "");
                            args.putString("param2", "");
                            activeOrderFragment.setArguments(args);
                            transaction.d(id, activeOrderFragment, "ActivityOrderFragment", 1);
                            transaction.k();
                            FragmentManager supportFragmentManager2 = getActivity().getSupportFragmentManager();
                            androidx.fragment.app.a transaction2 = new androidx.fragment.app.a(supportFragmentManager2);
                            transaction2.d(layout.getId(), new HomeCounterBannerFragment(), "HomeCounterBannerFragment", 1);
                            transaction2.k();
                        } catch (Exception e) {
                        }
                    }
                }
            } catch (Exception e) {
            }

            // Each banner is handled in its own try, so one failing banner is logged and the rest
            // still load. A null component type makes the String switch throw a
            // NullPointerException, which is caught and logged the same way. Banner fragments are
            // tagged with the banner id unless noted otherwise.
            for (HomeBanner banner : homeBanners) {
                if (bannerLayout != null) {
                    try {
                        switch (banner.getComponentType()) {
                            case "collectionSlider":
                            case "productsSlider": {
                                // Both slider types use HorizontalBannerSliderFragment, but only
                                // "productsSlider" banners are also sent to analytics.
                                if (banner.getComponentType().equals("productsSlider")) {
                                    this.analyticsTracker.trackBanner(banner);
                                }
                                FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                                androidx.fragment.app.a transaction = new androidx.fragment.app.a(supportFragmentManager);
                                transaction.d(bannerLayout.getId(), HorizontalBannerSliderFragment.newInstance(banner.getId()), banner.getId(), 1);
                                transaction.k();
                                break;
                            }
                            // "InfluencerProductVideos" builds the same StaticBannerFragment as
                            // "static" and "staticButtonsPLP", passing the id, content alignment
                            // and height size.
                            case "InfluencerProductVideos": {
                                FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                                androidx.fragment.app.a transaction = new androidx.fragment.app.a(supportFragmentManager);
                                transaction.d(bannerLayout.getId(), StaticBannerFragment.createInstance(banner.getId(), banner.getAlignContent(), banner.getHeightSize()), banner.getId(), 1);
                                transaction.k();
                                break;
                            }
                            // Category, grid, carousel-with-buttons, expandable and video banners
                            // each pass "homebanner_id" and a column count of 1 in a new Bundle.
                            case "categorySlider": {
                                try {
                                    FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                                    androidx.fragment.app.a transaction = new androidx.fragment.app.a(supportFragmentManager);
                                    int id = bannerLayout.getId();
                                    Fragment fragment = new CategorySliderfragment();
                                    Bundle args = new Bundle();
                                    args.putString("homebanner_id", banner.getId());
                                    args.putInt("column-count", 1);
                                    fragment.setArguments(args);
                                    transaction.d(id, fragment, banner.getId(), 1);
                                    transaction.k();
                                } catch (Exception e2) {
                                    e2.getMessage();
                                }
                                break;
                            }
                            case "staticGridColumn": {
                                try {
                                    FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                                    androidx.fragment.app.a transaction = new androidx.fragment.app.a(supportFragmentManager);
                                    int id = bannerLayout.getId();
                                    Fragment fragment = new GridBannerSliderFragment();
                                    Bundle args = new Bundle();
                                    args.putString("homebanner_id", banner.getId());
                                    args.putInt("column-count", 1);
                                    args.putString("heading", banner.getId());
                                    fragment.setArguments(args);
                                    // The grid fragment's tag is the banner heading, not its id.
                                    // The same holds for the expandable and video banners.
                                    transaction.d(id, fragment, banner.getHeading(), 1);
                                    transaction.k();
                                } catch (Exception e2) {
                                    e2.getMessage();
                                }
                                break;
                            }
                            case "static":
                            case "staticButtonsPLP": {
                                FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                                androidx.fragment.app.a transaction = new androidx.fragment.app.a(supportFragmentManager);
                                transaction.d(bannerLayout.getId(), StaticBannerFragment.createInstance(banner.getId(), banner.getAlignContent(), banner.getHeightSize()), banner.getId(), 1);
                                transaction.k();
                                break;
                            }
                            case "carouselWithButtons": {
                                FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                                androidx.fragment.app.a transaction = new androidx.fragment.app.a(supportFragmentManager);
                                int id = bannerLayout.getId();
                                Fragment fragment = new HorizontalBannerWithButtonsSliderFragment();
                                Bundle args = new Bundle();
                                args.putString("homebanner_id", banner.getId());
                                args.putInt("column-count", 1);
                                fragment.setArguments(args);
                                transaction.d(id, fragment, banner.getId(), 1);
                                transaction.k();
                                break;
                            }
                            case "carousel": {
                                FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                                androidx.fragment.app.a transaction = new androidx.fragment.app.a(supportFragmentManager);
                                transaction.d(bannerLayout.getId(), HorizontalBannerSliderFragment.newInstance(banner.getId()), banner.getId(), 1);
                                transaction.k();
                                break;
                            }
                            case "bank": {
                                FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                                androidx.fragment.app.a transaction = new androidx.fragment.app.a(supportFragmentManager);
                                int id = bannerLayout.getId();
                                Fragment fragment = new SliderBannerBankFragment();
                                Bundle args = new Bundle();
                                args.putString("homebanner_id", banner.getId());
                                fragment.setArguments(args);
                                transaction.d(id, fragment, banner.getId(), 1);
                                transaction.k();
                                break;
                            }
                            // Counter and text-slider fragments get a null tag.
                            case "counterBannerSimple": {
                                FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                                androidx.fragment.app.a transaction = new androidx.fragment.app.a(supportFragmentManager);
                                int id = bannerLayout.getId();
                                Fragment fragment = new HomeCounterBannerFragment2();
                                Bundle args = new Bundle();
                                args.putString("homebanner_id", banner.getId());
                                fragment.setArguments(args);
                                transaction.d(id, fragment, (String) null, 1);
                                transaction.k();
                                break;
                            }
                            case "sliderText": {
                                FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                                androidx.fragment.app.a transaction = new androidx.fragment.app.a(supportFragmentManager);
                                int id = bannerLayout.getId();
                                Fragment fragment = new SliderTextFragment();
                                Bundle args = new Bundle();
                                args.putString("homebanner_id", banner.getId());
                                fragment.setArguments(args);
                                transaction.d(id, fragment, (String) null, 1);
                                transaction.k();
                                break;
                            }
                            case "expandableSlider": {
                                FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                                androidx.fragment.app.a transaction = new androidx.fragment.app.a(supportFragmentManager);
                                int id = bannerLayout.getId();
                                Fragment fragment = new ExpandableBannerFragment();
                                Bundle args = new Bundle();
                                args.putString("homebanner_id", banner.getId());
                                args.putInt("column-count", 1);
                                fragment.setArguments(args);
                                transaction.d(id, fragment, banner.getHeading(), 1);
                                transaction.k();
                                break;
                            }
                            case "videoWithButtons": {
                                FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                                androidx.fragment.app.a transaction = new androidx.fragment.app.a(supportFragmentManager);
                                int id = bannerLayout.getId();
                                Fragment fragment = new VideoWithButtonsBannerFragment();
                                Bundle args = new Bundle();
                                args.putString("homebanner_id", banner.getId());
                                args.putInt("column-count", 1);
                                fragment.setArguments(args);
                                transaction.d(id, fragment, banner.getHeading(), 1);
                                transaction.k();
                                break;
                            }
                            // "spotify", "brandsSlider" and any type not listed create no
                            // fragment.
                            case "spotify":
                            case "brandsSlider":
                            default:
                                break;
                        }
                    } catch (Exception e22) {
                        Log.e("HOMEFRAGMENT", "ERROR ADDING A FRAGMENT", e22);
                    }
                }
            }

    }

    @Override
    public final void error(String serviceName, String endpointName, Object genericResponse, String url) {
        // The response is cast to ApiResponse before the endpoint is checked, so a different
        // response type throws ClassCastException.
        ApiResponse response = (ApiResponse) genericResponse;
        if (endpointName.equals("getUpdatePassword")) {
            UpdatePasswordResponse body = (UpdatePasswordResponse) response.body;
        }
    }

    @Override
    public final void failure(String serviceName, String endpointName, String message) {
    }

    @Override
    public final void onStop() {
        // Dismissing in onStop keeps the update-password dialog from staying attached to a window
        // that is no longer shown.
        super.onStop();
        Dialog dialog = this.updatePasswordDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void success(String serviceName, String endpointName, Object genericResponse) {
        Object obj = ((ApiResponse) genericResponse).body;
        switch (endpointName) {
            case "getAuthenticationToken":
                AuthTokenResponse authTokenResponse = (AuthTokenResponse) obj;
                return;
            // Stores counter.getTimestamp() as expireTimeA and keeps the whole counter, even a
            // null one, as appState.bannerCounter. initialized becomes TRUE only for a non-null
            // counter whose getEnabled() is true. For example, a null counter gives bannerCounter
            // null and initialized FALSE.
            case "getCounter":
                CounterResponse counterResponse = (CounterResponse) obj;
                if (counterResponse.counter != null) {
                    BaseActivity.appState.expireTimeA = counterResponse.counter.getTimestamp();
                    counterResponse.counter.getCurrentTimestamp();
                }
                BaseActivity.appState.bannerCounter = counterResponse.counter;
                if (counterResponse.counter != null) {
                    if (counterResponse.counter.getEnabled()) {
                        MessagingPrefs.initialized = Boolean.TRUE;
                    } else {
                        MessagingPrefs.initialized = Boolean.FALSE;
                    }
                } else {
                    MessagingPrefs.initialized = Boolean.FALSE;
                }
                if (counterResponse.counter != null) {
                    counterResponse.counter.getTimestamp();
                    counterResponse.counter.getCurrentTimestamp();
                    counterResponse.counter.getTimestamp();
                    counterResponse.counter.getCurrentTimestamp();
                }
                return;
            // The dialog is shown only if the body is non-null, its show flag is true and a
            // session user exists. Any exception while building it, such as a missing content or
            // image field, is caught and the dialog is not shown.
            case "getUpdatePassword":
                UpdatePasswordResponse updatePasswordResponse = (UpdatePasswordResponse) obj;
                new UpdatePasswordResponse();
                if (updatePasswordResponse != null) {
                    try {
                        if (updatePasswordResponse.show) {
                            Dialog dialog = new Dialog(requireActivity());
                            UserProfile2 sessionUser = SessionManager2.getOrCreate(getContext()).userObject;
                            if (sessionUser != null) {
                                this.updatePasswordDialog = dialog;
                                // The dialog is stored in the field before it is filled, so onStop
                                // can dismiss it once it is showing.
                                this.updatePasswordDialog.setContentView(R.layout.dialog_update_password);
                                ImageButton ibClose = (ImageButton) this.updatePasswordDialog.findViewById(R.id.ibClose);
                                ImageView image_update_password = (ImageView) this.updatePasswordDialog.findViewById(R.id.image_update_password);
                                TextView title_update_password = (TextView) this.updatePasswordDialog.findViewById(R.id.title_update_password);
                                TextView description_update_password = (TextView) this.updatePasswordDialog.findViewById(R.id.description_update_password);
                                Button btnClose = (Button) this.updatePasswordDialog.findViewById(R.id.btnClose);
                                Button btnUpdate = (Button) this.updatePasswordDialog.findViewById(R.id.btnUpdate);
                                ((ImageRequest) com.bumptech.glide.Glide.with(requireActivity()).r(updatePasswordResponse.content.image.url).c()).withTransition(CappedSet.create()).into(image_update_password);
                                title_update_password.setText(updatePasswordResponse.content.title);
                                description_update_password.setText(updatePasswordResponse.content.description);
                                // btnClose gets a listener built from the dialog, while ibClose
                                // and btnUpdate get DialogButtonListener instances built from this
                                // fragment with indices 0 and 1.
                                btnClose.setOnClickListener(new DialogDismissListener(this.updatePasswordDialog, 0));
                                ibClose.setOnClickListener(new DialogButtonListener(this, 0));
                                btnUpdate.setOnClickListener(new DialogButtonListener(this, 1));
                                // A transparent window background shows only the layout's own
                                // shape. The layout spans the width (-1) with wrapped height (-2),
                                // and gravity 17 is Gravity.CENTER.
                                this.updatePasswordDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                this.updatePasswordDialog.getWindow().setLayout(-1, -2);
                                this.updatePasswordDialog.getWindow().setGravity(17);
                                this.updatePasswordDialog.setCancelable(true);
                                this.updatePasswordDialog.show();
                                return;
                            }
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.getMessage();
                        return;
                    }
                } else {
                    return;
                }
            default:
                return;
        }
    }
}
