/*
 * Shows the newsletter consent screen. initViews wires the terms and privacy links and requests
 * the newsletter banners, and the ApiCallback methods route each reply by its call type string.
 * Loaded banners go into a ViewPager adapter that also receives this activity as a
 * BooleanCallback. onResult records the choice on the shared user object; on acceptance it sends
 * the updated user with call type "updateUser", whose success moves on to NavigationActivity.
 * Declining, an empty banner list or a failed banner request also start NavigationActivity and
 * finish this screen.
 */
package com.cyvabex.app.Main.ui.home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityCallbackEntry;
import com.cyvabex.th.MyTools;
import unnamed.AddressRequest;
import unnamed.AnalyticsTracker;
import unnamed.ApiCallHandler;
import unnamed.ApiCallback;
import unnamed.ApiClientFactory;
import unnamed.ApiResponse;
import unnamed.BooleanCallback;
import com.cyvabex.th.Services.API.Models.Banner.Banner;
import com.cyvabex.th.Services.API.Models.Banner.ResponseBanner;
import unnamed.NewsletterLinkListener;
import unnamed.SessionManager2;
import com.cyvabex.th.Services.API.API;
import unnamed.UserProfile2;

public class NewsletterActivity extends BaseActivity implements ApiCallback, BooleanCallback {
    public AnalyticsTracker tracker;
    /**
     * Screen name sent with each screen view in onResume.
     */
    public final String termsApprovalEvent = "terms_and_conditions_approval";
    public ViewPager viewPager;
    public TextView termsText;
    public TextView privacyText;
    /**
     * Filled from each banner reply and handed to the pager adapter; entries are appended, never
     * cleared.
     */
    public final ArrayList<Banner> banners = new ArrayList<>();

    public NewsletterActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_newsletter;
    }

    @Override
    public void initViews() {
        tracker = new AnalyticsTracker(this);

        viewPager = findViewById(R.id.view_pager);
        termsText = findViewById(R.id.txtTerms);
        privacyText = findViewById(R.id.txtPrivacy);

        // Both links share NewsletterLinkListener and differ only in the index, 0 for terms and 1
        // for privacy.
        termsText.setOnClickListener(new NewsletterLinkListener(this, 0));

        privacyText.setOnClickListener(new NewsletterLinkListener(this, 1));

        // The call type "getBannersNewsletter" given here is the key that success and failure
        // switch on, so changing it on one side only breaks the routing.
        ApiCallHandler.enqueue(
                ((API) ApiClientFactory.getInstance().context).getNewsletterBanner(
                        appState.token,
                        appState.sessionValue,
                        "lightsoft"
                ),
                "mainAPI",
                "getBannersNewsletter",
                this);
    }

    @Override
    public void success(String cms, String callType, Object response) {
        ApiResponse result = (ApiResponse) response;

        switch (callType){
            case "getBannersNewsletter":
                ResponseBanner dataPage = (ResponseBanner) result.body;

                // A null or empty data list leaves nothing to choose, so the user is sent straight
                // on to NavigationActivity.
                if(dataPage.getData() != null && !dataPage.getData().isEmpty()) {
                    for (Banner banner : (List<Banner>) dataPage.getData()) {
                        banners.add(banner);
                    }
                }else{
                    MyTools.startActivityAndFinish(this, NavigationActivity.class);
                }

                // The final 0 is the mode this screen passes; PopUpActivity builds the same
                // adapter with 1.
                ActivityCallbackEntry adapter = new ActivityCallbackEntry(this, banners, this, 0);
                viewPager.setAdapter(adapter);
                break;
            // Reached after onResult has sent an accepted consent.
            case "updateUser":
                MyTools.startActivityAndFinish(this, NavigationActivity.class);
                break;
        }
    }

    /**
     * A failure is tracked as an error is. Banners that could not load leave nothing to choose, so
     * the user goes on to NavigationActivity as when none are served.
     */
    @Override
    public void failure(String group, String callType, String type) {
        tracker.trackError(type, "Newsletter");
        if (callType.equals("getBannersNewsletter")) {
            MyTools.startActivityAndFinish(this, NavigationActivity.class);
        }
    }

    @Override
    public void error(String group, String callType, Object error, String messageClass) {
        // Unlike failure, an error is only tracked and the screen stays open.
        tracker.trackError(messageClass, "Newsletter");
    }

    @Override
    public void onResult(Boolean result) {
        // Both flags take the same value, so one choice sets newsletter opt-in and privacy
        // acceptance together.
        appState.userObject.setIsNewsletterOptIn(result);
        appState.userObject.setPrivacyPolicy(result);

        if(result) {
            UserProfile2 user = appState.userObject;
            // The timestamp comes from the "savetimes" preferences; if "timesTamp" was never
            // stored, an empty string is sent.
            user.setPrivacyPolicyTimestamp(getSharedPreferences("savetimes", MODE_PRIVATE).getString("timesTamp", ""));
            // The birth date is rewritten from the long date-time pattern to the date-only pattern
            // before the user is serialized.
            user.setBirthDate(activityHelper.formatDate(appState.userObject.getBirthDate(), "yyyy-MM-dd hh:mm:ss:SSS", "yyyy-MM-dd", ""));

            Gson gson = new Gson();
            String json = gson.toJson(user);

            // The user is sent as JSON inside an AddressRequest; navigation waits for the
            // "updateUser" success.
            ApiCallHandler.enqueue(((API) ApiClientFactory.getInstance().context).updateUserSecurity(appState.token, appState.sessionValue, "vtex", new AddressRequest(json)), "mainAPI", "updateUser", this);

            // The lead event is logged while the update request is still pending, so it is sent
            // whether or not the update later succeeds.
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(tracker.context);
            Bundle bundle2 = new Bundle();
            bundle2.putString("content_group", "Newsletter");
            bundle2.putString("currency", "MXN");
            bundle2.putString("value", "-10%");
            bundle2.putString("popup", "false");
            bundle2.putString("newsletter", "true");
            bundle2.putString("discount", "10");
            mFirebaseAnalytics.a(bundle2, "generate_lead");
        }else{
            MyTools.startActivityAndFinish(this, NavigationActivity.class);
        }
    }

    @Override
    public void onResume(){
        super.onResume();

        // The session's user object decides the label: a null user counts as not logged.
        UserProfile2 user = SessionManager2.getOrCreate(this).userObject;
        if (user != null) {
            tracker.trackScreenView(termsApprovalEvent, "logged");
        }else{
            tracker.trackScreenView(termsApprovalEvent, "not logged");
        }
    }
}
