/*
 * Shows a countdown banner for one banner id passed in the fragment arguments. onCreate reads the
 * id, then onCreateView checks the required views and binds the ones it uses into an
 * AnimationStore. It fetches the activity-scoped ClickCallback view model and observes that id's
 * banner through a BannerObserver in mode 0, tied to the view's lifecycle. showTimerEnd hides the
 * countdown panels and observes the same banner again with a mode 1 observer. Start and resume set
 * the shared highlightCounter flag, which makes the next view creation flash the digits red once.
 */
package com.cyvabex.app.Main.ui.home;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.n;

import com.cyvabex.gs.R;

import unnamed.AnimationStore;
import unnamed.AppState;
import unnamed.BannerCountdownTimer;
import unnamed.BannerObserver;
import unnamed.Checks;
import unnamed.ClassReferences;
import unnamed.ClickCallback;
import unnamed.CreationExtras;
import unnamed.DelayedAction;
import unnamed.ErrorFactory;
import unnamed.KClassRef;
import unnamed.PreferencesProvider;
import unnamed.ViewFinder;
import unnamed.ViewModelDefaults;
import unnamed.ViewModelFactory;
import unnamed.ViewModelStore;
import unnamed.co7;

/**
 * Fields are filled in onCreate and onCreateView; the observer field lets showTimerEnd replace its
 * own earlier observer.
 */
public class HomeCounterBannerFragment2 extends n {
    /**
     * The holder's root and rootCopy both point at the inflated layout.
     */
    public AnimationStore binding;
    public Context context;
    public AppState session;
    /**
     * Read from the "homebanner_id" argument; it stays null without arguments, and then no banner
     * is observed at creation.
     */
    public String bannerId;
    public ClickCallback viewModel;
    /**
     * Null unless assigned, which is why onDestroyView checks it before cancelling.
     */
    public BannerCountdownTimer timer;
    /**
     * The mode 1 observer added by the latest showTimerEnd call; null until the first call.
     */
    private BannerObserver endObserver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was created without a bundle, which leaves
        // bannerId null.
        if (getArguments() != null) {
            bannerId = getArguments().getString("homebanner_id");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout_ attributes are not resolved against the
        // container; the fragment manager attaches the returned view.
        ConstraintLayout rootView = (ConstraintLayout) getLayoutInflater().inflate(R.layout.fragment_home_counter_banner_fragment2, null, false);
        // Required views are looked up in order; the first missing one is reported below
        int missingId = R.id.clData;
        // missingId is set before each lookup, so a null result is reported by that view's name
        // below; e.g. a layout without clTop fails naming R.id.clTop.
        ConstraintLayout clData = (ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.clData);
        if (clData != null) {
            missingId = R.id.clHeader;
            // clHeader, days, hours, image_counter, lldata, lltext, minutes, point, point1 and
            // segund must exist but are not kept.
            if ((ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.clHeader) != null) {
                missingId = R.id.clTop;
                ConstraintLayout clTop = (ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.clTop);
                if (clTop != null) {
                    missingId = R.id.days;
                    if ((TextView) ViewFinder.findChildViewById(rootView, R.id.days) != null) {
                        missingId = R.id.hours;
                        if ((TextView) ViewFinder.findChildViewById(rootView, R.id.hours) != null) {
                            missingId = R.id.image;
                            ImageView image = (ImageView) ViewFinder.findChildViewById(rootView, R.id.image);
                            if (image != null) {
                                missingId = R.id.image_counter;
                                if ((ImageView) ViewFinder.findChildViewById(rootView, R.id.image_counter) != null) {
                                    missingId = R.id.lldata;
                                    if ((ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.lldata) != null) {
                                        missingId = R.id.lltext;
                                        if ((ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.lltext) != null) {
                                            missingId = R.id.minutes;
                                            if ((TextView) ViewFinder.findChildViewById(rootView, R.id.minutes) != null) {
                                                missingId = R.id.num_days;
                                                TextView numDays = (TextView) ViewFinder.findChildViewById(rootView, R.id.num_days);
                                                if (numDays != null) {
                                                    missingId = R.id.num_hours;
                                                    TextView numHours = (TextView) ViewFinder.findChildViewById(rootView, R.id.num_hours);
                                                    if (numHours != null) {
                                                        missingId = R.id.num_min;
                                                        TextView numMin = (TextView) ViewFinder.findChildViewById(rootView, R.id.num_min);
                                                        if (numMin != null) {
                                                            missingId = R.id.num_seg;
                                                            TextView numSeg = (TextView) ViewFinder.findChildViewById(rootView, R.id.num_seg);
                                                            if (numSeg != null) {
                                                                missingId = R.id.point;
                                                                if ((TextView) ViewFinder.findChildViewById(rootView, R.id.point) != null) {
                                                                    missingId = R.id.point1;
                                                                    if ((TextView) ViewFinder.findChildViewById(rootView, R.id.point1) != null) {
                                                                        missingId = R.id.segund;
                                                                        if ((TextView) ViewFinder.findChildViewById(rootView, R.id.segund) != null) {
                                                                            missingId = R.id.tvTitle;
                                                                            TextView tvTitle = (TextView) ViewFinder.findChildViewById(rootView, R.id.tvTitle);
                                                                            if (tvTitle != null) {
                                                                                // Filled field by field with the views the later
                                                                                // methods change.
                                                                                AnimationStore views = new AnimationStore();
                                                                                views.root = rootView;
                                                                                views.rootCopy = rootView;
                                                                                views.clData = clData;
                                                                                views.clTop = clTop;
                                                                                views.image = image;
                                                                                views.numDays = numDays;
                                                                                views.numHours = numHours;
                                                                                views.numMin = numMin;
                                                                                views.numSeg = numSeg;
                                                                                views.tvTitle = tvTitle;
                                                                                binding = views;
                                                                                context = rootView.getContext();
                                                                                session = AppState.getInstance2();

                                                                                // Without an activity no view model is fetched and
                                                                                // nothing is observed, yet the view is still
                                                                                // returned.
                                                                                if (getActivity() != null) {
                                                                                    // Activity-scoped view model stored under its default key
                                                                                    FragmentActivity activity = getActivity();
                                                                                    ViewModelStore store = activity.getViewModelStore();
                                                                                    ViewModelFactory factory = activity.getDefaultViewModelProviderFactory();
                                                                                    // Store, factory and extras come from the activity,
                                                                                    // so the model is shared across fragments of that
                                                                                    // activity.
                                                                                    CreationExtras extras = ViewModelDefaults.creationExtras(activity, store, factory);
                                                                                    co7 provider = new co7(store, factory, extras);
                                                                                    KClassRef modelClass = ClassReferences.factory.kotlinClass(ClickCallback.class);
                                                                                    String className = modelClass.getQualifiedName();
                                                                                    // A class with no qualified name cannot form the
                                                                                    // default key, so creation stops here.
                                                                                    if (className == null) {
                                                                                        Checks.fail("Local and anonymous classes can not be ViewModels");
                                                                                        return null;
                                                                                    }
                                                                                    // Same default key scheme as the other banner, so
                                                                                    // both get the one ClickCallback instance from the
                                                                                    // activity's store.
                                                                                    viewModel = (ClickCallback) provider.x(modelClass,
                                                                                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
                                                                                    // A missing or empty id skips observing. This fragment's
                                                                                    // view is the lifecycle owner.
                                                                                    if (bannerId != null && !bannerId.isEmpty())
                                                                                        viewModel.getBanner(bannerId).observe(getViewLifecycleOwner(), new BannerObserver(this, 0));
                                                                                }
                                                                                // onCreateView runs before onStart and onResume, so
                                                                                // this reads the flag left by an earlier start or
                                                                                // resume.
                                                                                if (PreferencesProvider.highlightCounter) {
                                                                                    applyTextColor(true);
                                                                                    ((ConstraintLayout) binding.root).postDelayed(new DelayedAction(13, this), 1000L);
                                                                                    // Cleared at once so the flash happens a single time
                                                                                    // until the flag is set again.
                                                                                    PreferencesProvider.highlightCounter = Boolean.FALSE;
                                                                                }
                                                                                return (ConstraintLayout) binding.root;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names that view's resource.
        ErrorFactory.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cancelled only if one was set, so its callbacks stop reaching a destroyed view.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-arms the red flash for the next view creation; onStart sets the same flag.
        PreferencesProvider.highlightCounter = Boolean.TRUE;
    }

    @Override
    public final void onStart() {
        super.onStart();
        PreferencesProvider.highlightCounter = Boolean.TRUE;
    }

    public final void applyTextColor(boolean isFlash) {
        // Masking uiMode keeps only the night bits, so NIGHT_YES gives white and any other value
        // gives black.
        int nightModeFlags = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        int mColor = nightModeFlags == Configuration.UI_MODE_NIGHT_YES ? context.getColor(R.color.white) : context.getColor(R.color.black);
        // Flash mode overrides the theme colour with red on the four digit views only.
        if (isFlash) {
            mColor = Color.RED;
        }
        ((TextView) binding.numDays).setTextColor(mColor);
        ((TextView) binding.numHours).setTextColor(mColor);
        ((TextView) binding.numMin).setTextColor(mColor);
        ((TextView) binding.numSeg).setTextColor(mColor);
    }

    /**
     * Unlike the other banner, the top container is hidden too and no image is loaded here;
     * further updates come from the mode 1 observer.
     */
    public final void showTimerEnd() {
        ((ImageView) binding.image).setVisibility(View.VISIBLE);
        ((ConstraintLayout) binding.clData).setVisibility(View.GONE);
        ((ConstraintLayout) binding.clTop).setVisibility(View.GONE);
        // Needs an activity, the same condition under which viewModel was set at creation; the
        // panels are hidden either way.
        if (getActivity() != null) {
            // Observes again with mode 1 instead of the 0 used at creation, replacing the
            // mode 1 observer added by an earlier call.
            if (endObserver != null) viewModel.getBanner(bannerId).removeObserver(endObserver);
            // Kept in the field so the next call can remove this exact observer.
            endObserver = new BannerObserver(this, 1);
            // getViewLifecycleOwner ties the observer to the current view's lifecycle rather than
            // to the fragment's.
            viewModel.getBanner(bannerId).observe(getViewLifecycleOwner(), endObserver);
        }
    }
}
