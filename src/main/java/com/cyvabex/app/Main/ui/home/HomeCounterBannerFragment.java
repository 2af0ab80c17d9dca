/*
 * Shows a countdown banner on the home screen, built from the counter data held in the shared
 * AppState. onCreateView inflates the layout, checks that each required view exists and binds the
 * ones it changes. It then fetches an activity-scoped ClickCallback view model and either starts a
 * BannerCountdownTimer for the time left or, once the deadline has passed, calls showTimerEnd to
 * swap the digits for a "timer_end" image. A shared highlightCounter flag, set on start and
 * resume, makes the next view creation flash the digits red through applyTextColor and post a
 * delayed action one second later. onDestroyView cancels the timer so it does not outlive the
 * view.
 */
package com.cyvabex.app.Main.ui.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.n;

import com.bumptech.glide.Glide;
import com.cyvabex.th.Services.API.Models.HomePage.HomeBannerCounter;
import com.cyvabex.gs.R;

import unnamed.AppState;
import unnamed.BannerCountdownTimer;
import unnamed.Checks;
import unnamed.ClassReferences;
import unnamed.ClickCallback;
import unnamed.CounterBannerBinding;
import unnamed.CreationExtras;
import unnamed.DelayedAction;
import unnamed.ErrorFactory;
import unnamed.ImageRequest;
import unnamed.ImageTransitions;
import unnamed.KClassRef;
import unnamed.NavigationClickListener;
import unnamed.PreferencesProvider;
import unnamed.ServerClock;
import unnamed.ViewFinder;
import unnamed.ViewModelDefaults;
import unnamed.ViewModelFactory;
import unnamed.ViewModelStore;
import unnamed.co7;

/**
 * The fields below are filled in during onCreateView and read by the later methods, so
 * applyTextColor and showTimerEnd assume a created view.
 */
public class HomeCounterBannerFragment extends n {
    /**
     * Built only once every required view is found; it holds the digits, image, title and
     * containers that later code changes.
     */
    public CounterBannerBinding binding;
    public Context context;
    /**
     * App-wide state from AppState.getInstance2; it supplies the banner data and receives the
     * deadline as expireTime.
     */
    public AppState session;
    /**
     * Copied from the session at view creation; showTimerEnd reads it again to find the end image,
     * and it may be null when no banner was loaded.
     */
    public HomeBannerCounter bannerCounter;
    /**
     * Scoped to the activity, so it is the same instance other users of that activity's store get
     * under the default key.
     */
    public ClickCallback viewModel;
    /**
     * Stays null when the deadline had already passed at view creation, the banner had too few
     * items or there was no activity, so onDestroyView checks it before cancelling.
     */
    public BannerCountdownTimer timer;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflated against the container without attaching it; the fragment manager attaches the
        // returned view.
        View view = inflater.inflate(R.layout.fragment_home_counter_banner, container, false);
        // Required views are looked up in order; the first missing one is reported below
        int missingId = R.id.clData;
        // missingId is set before each lookup, so when a lookup returns null the failure below
        // names that view; e.g. if num_hours is absent, missingId still holds R.id.num_hours when
        // control falls out of the nesting.
        ConstraintLayout clData = (ConstraintLayout) ViewFinder.findChildViewById(view, R.id.clData);
        if (clData != null) {
            // The inflated root is itself the top ConstraintLayout, and it is passed twice into
            // the binding below.
            ConstraintLayout root = (ConstraintLayout) view;
            missingId = R.id.days;
            // Views that are checked but not kept (days, hours, lldata, lltext, minutes, point,
            // point1, segund) only have to exist; the binding holds just the ones the code later
            // changes.
            if ((TextView) ViewFinder.findChildViewById(view, R.id.days) != null) {
                missingId = R.id.hours;
                if ((TextView) ViewFinder.findChildViewById(view, R.id.hours) != null) {
                    missingId = R.id.image;
                    ImageView image = (ImageView) ViewFinder.findChildViewById(view, R.id.image);
                    if (image != null) {
                        missingId = R.id.lldata;
                        if ((ConstraintLayout) ViewFinder.findChildViewById(view, R.id.lldata) != null) {
                            missingId = R.id.lltext;
                            if ((ConstraintLayout) ViewFinder.findChildViewById(view, R.id.lltext) != null) {
                                missingId = R.id.minutes;
                                if ((TextView) ViewFinder.findChildViewById(view, R.id.minutes) != null) {
                                    missingId = R.id.num_days;
                                    TextView numDays = (TextView) ViewFinder.findChildViewById(view, R.id.num_days);
                                    if (numDays != null) {
                                        missingId = R.id.num_hours;
                                        TextView numHours = (TextView) ViewFinder.findChildViewById(view, R.id.num_hours);
                                        if (numHours != null) {
                                            missingId = R.id.num_min;
                                            TextView numMin = (TextView) ViewFinder.findChildViewById(view, R.id.num_min);
                                            if (numMin != null) {
                                                missingId = R.id.num_seg;
                                                TextView numSeg = (TextView) ViewFinder.findChildViewById(view, R.id.num_seg);
                                                if (numSeg != null) {
                                                    missingId = R.id.point;
                                                    if ((TextView) ViewFinder.findChildViewById(view, R.id.point) != null) {
                                                        missingId = R.id.point1;
                                                        if ((TextView) ViewFinder.findChildViewById(view, R.id.point1) != null) {
                                                            missingId = R.id.segund;
                                                            if ((TextView) ViewFinder.findChildViewById(view, R.id.segund) != null) {
                                                                missingId = R.id.tvTitle;
                                                                TextView tvTitle = (TextView) ViewFinder.findChildViewById(view, R.id.tvTitle);
                                                                if (tvTitle != null) {
                                                                    binding = new CounterBannerBinding(root, clData, root, image,
                                                                            numDays, numHours, numMin, numSeg, tvTitle);
                                                                    context = root.getContext();
                                                                    session = AppState.getInstance2();
                                                                    // The field keeps the reference held by the session
                                                                    // at this moment.
                                                                    bannerCounter = session.bannerCounter;
                                                                    // Without an activity there is no view model store,
                                                                    // so the whole banner set-up is skipped and the
                                                                    // views keep their layout visibility; the highlight
                                                                    // check below still runs.
                                                                    if (getActivity() != null) {
                                                                        // Activity-scoped view model stored under its default key
                                                                        FragmentActivity activity = getActivity();
                                                                        ViewModelStore store = activity.getViewModelStore();
                                                                        ViewModelFactory factory = activity.getDefaultViewModelProviderFactory();
                                                                        // Store, factory and extras all come from the
                                                                        // activity rather than the fragment, which scopes
                                                                        // the model to the activity.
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
                                                                        // The key is the default-key prefix plus the
                                                                        // qualified class name, so every caller using this
                                                                        // scheme for ClickCallback gets one shared instance.
                                                                        viewModel = (ClickCallback) provider.x(modelClass,
                                                                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
                                                                        HomeBannerCounter hbc = bannerCounter;

                                                                        // The banner is shown only with at least two items;
                                                                        // null data, a null list or a single item fall to
                                                                        // the else branch, which hides everything.
                                                                        if (hbc != null && hbc.getItems() != null && !hbc.getItems().isEmpty() && bannerCounter.getItems().size() > 1) {
                                                                            ((TextView) binding.tvTitle).setText(hbc.getHeading());
                                                                            // Headings over 18 characters get uniform auto-size
                                                                            // between 12 and 16 sp in 1 sp steps, so a
                                                                            // 25-character heading shrinks to fit; a
                                                                            // 10-character one uses the fixed text_size
                                                                            // dimension, set in pixels because getDimension
                                                                            // returns pixels.
                                                                            if (hbc.getHeading().length() > 18) {
                                                                                ((TextView) binding.tvTitle).setAutoSizeTextTypeUniformWithConfiguration(12, 16, 1, TypedValue.COMPLEX_UNIT_SP);
                                                                            } else {
                                                                                ((TextView) binding.tvTitle).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size));
                                                                            }
                                                                            // Runs before the preferences below are read, with
                                                                            // the server's current timestamp taken from the
                                                                            // banner.
                                                                            ServerClock.sync(context, hbc.getCurrentTimestamp());
                                                                            // The banner timestamp becomes the shared deadline
                                                                            // that the remaining time is measured against.
                                                                            session.expireTime = hbc.getTimestamp();
                                                                            ((ConstraintLayout) binding.clData).setVisibility(View.VISIBLE);
                                                                            ((ConstraintLayout) binding.rootCopy).setVisibility(View.VISIBLE);
                                                                            long timerTime = session.expireTime;
                                                                            // Missing keys read as 0, so with nothing saved the
                                                                            // formula below reduces to deadline minus the
                                                                            // current elapsed realtime.
                                                                            SharedPreferences timerPrefs = context.getSharedPreferences("timer_prefs", Context.MODE_PRIVATE);
                                                                            long serverTime = timerPrefs.getLong("server_time", 0L);
                                                                            long systemTime = timerPrefs.getLong("elapsed_time", 0L);
                                                                            long currentTime = SystemClock.elapsedRealtime();

                                                                            // Remaining time measured against the saved server time and elapsed realtime
                                                                            long correctedRemainingTime = timerTime - (currentTime - systemTime + serverTime);
                                                                            // Worked example: deadline 10,000,000, saved server
                                                                            // time 9,000,000, saved elapsed 500,000 and current
                                                                            // elapsed 800,000 give 10,000,000 - (300,000 +
                                                                            // 9,000,000) = 700,000 left, so the timer starts; a
                                                                            // result of 0 or less shows the end image at once.
                                                                            if (correctedRemainingTime <= 0) {
                                                                                showTimerEnd();
                                                                            } else {
                                                                                // The timer gets this fragment and the corrected
                                                                                // remaining time, so its count starts from the value
                                                                                // just computed rather than from the raw deadline.
                                                                                timer = new BannerCountdownTimer(this, correctedRemainingTime, 0);
                                                                                timer.start();
                                                                            }
                                                                            ((ImageView) binding.image).setOnClickListener(new NavigationClickListener(24, this));
                                                                        } else {
                                                                            ((ImageView) binding.image).setVisibility(View.GONE);
                                                                            ((ConstraintLayout) binding.clData).setVisibility(View.GONE);
                                                                            ((ConstraintLayout) binding.rootCopy).setVisibility(View.GONE);
                                                                            // Clearing the flag here makes the highlight check
                                                                            // below skip the red flash for a hidden banner.
                                                                            PreferencesProvider.highlightCounter = Boolean.FALSE;
                                                                        }
                                                                    }
                                                                    // onCreateView runs before onStart and onResume, so
                                                                    // this reads a flag left by an earlier start or
                                                                    // resume of this or any other code sharing
                                                                    // PreferencesProvider.
                                                                    if (PreferencesProvider.highlightCounter) {
                                                                        applyTextColor(true);
                                                                        ((ConstraintLayout) binding.root).postDelayed(new DelayedAction(11, this), 1000L);
                                                                        // Cleared at once, so the flash happens a single
                                                                        // time until a start or resume sets the flag again.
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
        // Reached only when a lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        ErrorFactory.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Null when no timer was started; cancelling stops its callbacks from reaching the views
        // of a destroyed view.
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
        // Masking uiMode keeps only the night bits, so NIGHT_YES gives white, while NIGHT_NO or an
        // undefined mode give black.
        int nightModeFlags = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        int mColor = nightModeFlags == Configuration.UI_MODE_NIGHT_YES ? context.getColor(R.color.white) : context.getColor(R.color.black);
        // Flash mode overrides the theme colour with red; only the four digit views change, and
        // the unit labels keep their colour.
        if (isFlash) {
            mColor = Color.RED;
        }
        ((TextView) binding.numDays).setTextColor(mColor);
        ((TextView) binding.numHours).setTextColor(mColor);
        ((TextView) binding.numMin).setTextColor(mColor);
        ((TextView) binding.numSeg).setTextColor(mColor);
    }

    /**
     * Shows the end state: the data panel goes away, and the root and image become visible even if
     * the create path had hidden them.
     */
    public final void showTimerEnd() {
        ((ConstraintLayout) binding.rootCopy).setVisibility(View.VISIBLE);
        ((ImageView) binding.image).setVisibility(View.VISIBLE);
        ((ConstraintLayout) binding.clData).setVisibility(View.GONE);
        // An activity is needed as the Glide context, so without one the image keeps whatever it
        // showed before.
        if (getActivity() != null) {
            HomeBannerCounter hbc = bannerCounter;
            if (hbc != null && hbc.getItems() != null) {
                for (int i = 0; i < bannerCounter.getItems().size(); i++) {
                    // Items are matched on image type "timer_end"; each match starts a load into
                    // the same image view, Glide clears an earlier request on that target so the
                    // last match wins, and with no match the image is left unchanged.
                    if (("timer_end").equals(bannerCounter.getItems().get(i).getImageTypeCounter()))
                        ((ImageRequest) Glide.with(getActivity())
                                .load(bannerCounter.getItems().get(i).getFileUrl())
                                .c())
                                .transition(ImageTransitions.defaultTransition())
                                .into((ImageView) binding.image);
                }
            }
        }
    }
}
