/*
 * Consent screen shown as banners in a pager. On creation it links the terms and privacy texts to
 * their screens, then requests the newsletter banners. When a banner choice comes back through
 * onSelection, an opt-in sets the newsletter and privacy flags on the user and sends updateUser;
 * an opt-out goes straight to NavigationActivity. A successful update, an empty banner response or
 * a failed banner request also move on to NavigationActivity. The method name given to APIResponse
 * is what success and failure switch on.
 */
package com.cyvabex.th.Main.ui.home;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Landing.PrivacyPolicyActivity;
import com.cyvabex.th.Landing.TermsAndConditionsActivity;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Banner.Banner;
import com.cyvabex.th.Services.API.Models.Banner.ResponseBanner;
import com.cyvabex.th.Services.API.Models.Tommy.RequestBase64;
import com.cyvabex.th.Services.API.Models.User.User;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class NewsletterActivity extends BaseActivity implements APIListener, ViewPagerAdapter.AdapterInterface {
    /**
     * Key of the stored timestamp in the "savetimes" preferences that makeCallUpdateUser reads.
     */
    public final static String TIME = "timesTamp";
    public final static String SAVETIMES = "savetimes";

    ViewPager viewPager;
    TextView terms,privacity;
    List<Banner> mBanners = new ArrayList<>();
    AnalyticsManager analyticsManager;

    /**
     * Screen name sent with each screen view in onResume.
     */
    String screen_name = "terms_and_conditions_approval";


    @Override
    public int myView() {
        return R.layout.activity_newsletter;
    }

    @Override
    public void activityCreated() {
        analyticsManager = new AnalyticsManager(this);

        viewPager = findViewById(R.id.view_pager);
        terms = findViewById(R.id.txtTerms);
        privacity = findViewById(R.id.txtPrivacy);

        terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished, so going back from the terms returns here.
                myTools.activity_to_activity_notFinished(NewsletterActivity.this, TermsAndConditionsActivity.class);

            }
        });

        privacity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myTools.activity_to_activity_notFinished(NewsletterActivity.this, PrivacyPolicyActivity.class);

            }
        });

        // Requested after the listeners are wired; the pager gets its adapter only when success
        // runs.
        makeCall();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null user is reported with the "not logged" label on every resume.
        if(GeneralManager.getInstance(this).getUser() != null){
            analyticsManager.screen_view(screen_name,"logged");
        }else{
            analyticsManager.screen_view(screen_name,"not logged");

        }

    }

    @Override
    public void failure(String apiName, String methodName, String message) {
        // Logged as an error is. Banners that could not load leave nothing to choose, so the app
        // goes on as it does when none are served.
        analyticsManager.logErrorMesage(message,"Newsletter");
        // Only the banner request moves on here; a failed updateUser is just logged and the user
        // stays on this screen.
        if (methodName.equals("getBannersNewsletter")) {
            myTools.activity_to_activity(this, NavigationActivity.class);
        }
    }
     @Override
    public void onSelection(Banner banner,Boolean optIn) {
        // Both flags take the same value before the branch, so an opt-out also sets them to false
        // locally.
        generalManager.getUser().setNewsletterOptIn(optIn);
        generalManager.getUser().setPrivacyPolicy(optIn);
        if(optIn){
            makeCallUpdateUser();
            // Recorded as soon as the update is sent, before its result is known.
            analyticsManager.generateLead();
        }else{
            myTools.activity_to_activity(this,NavigationActivity.class);
        }

    }

    @Override
    public void success(String apiName, String methodName, Object object) {
        // The callback object is the Retrofit Response, and its body is read as a ResponseBanner.
        Response response = (Response) object;
        switch (methodName) {
            case "getBannersNewsletter":

                ResponseBanner bannerResponse = (ResponseBanner) response.body();
                // Null or empty data leads to NavigationActivity, and the adapter below is still
                // set with whatever mBanners holds.
                if (bannerResponse.getData() != null && !bannerResponse.getData().isEmpty()) {
                    for (Banner banner : bannerResponse.getData())
                    {
                        mBanners.add(banner);
                    }

                } else {
                    myTools.activity_to_activity(this,
                        NavigationActivity.class);


                }
                // This activity is passed as the AdapterInterface, so a pick in the pager comes
                // back to onSelection.
                ViewPagerAdapter adapter = new ViewPagerAdapter(this, mBanners,this,0);
                viewPager.setAdapter(adapter);

                break;

            case "updateUser": {
                // The consent update succeeded, so the user moves on to the main screen.
                myTools.activity_to_activity(this,NavigationActivity.class);
                break;
            }




        }

    }

    @Override
    public void error(String apiName, String methodName, Object object, String message) {
        // Only logged; the screen stays open.
        analyticsManager.logErrorMesage(message,"Newsletter");
    }

    public void makeCall() {
        // The name "getBannersNewsletter" must match the case in success and the check in failure.
        APIResponse.callRetrofit(

                Controller.getInstance().mainAPI.getBannersNewsletter(
                        generalManager.getVersion(),
                        generalManager.getStoreKey(),
                        "lightsoft"

                ),
                "mainAPI",
                "getBannersNewsletter",
                this,
                this
        );

    }

    public void makeCallUpdateUser(){
        User user = generalManager.getUser();
        // When no timestamp has been stored, getString returns the empty string as the default.
        SharedPreferences time = getSharedPreferences(SAVETIMES, MODE_PRIVATE);
        user.setPrivacyPolicyTimestamp(time.getString(TIME, ""));
        // The birth date is passed with two date patterns, and the current value is passed again
        // as the last argument.
        user.setBirthDate(myTools.getFormattedHour(generalManager.getUser().getBirthDate(),
                    "yyyy-MM-dd hh:mm:ss:SSS", "yyyy-MM-dd", generalManager.getUser().getBirthDate()));

        // Serialized after the edits above, so the JSON carries the timestamp and the reformatted
        // date.
        String jsonUser = new Gson().toJson(user);

        // The method name "updateUser" routes the response to its case in success.
        APIResponse.callRetrofit(
                Controller.getInstance().mainAPI.updateUser(
                        generalManager.getVersion(),
                        generalManager.getStoreKey(),
                        "vtex",
                        new RequestBase64(jsonUser)
                ),
                "mainAPI",
                "updateUser",
                this,
                this
        );

    }
}
