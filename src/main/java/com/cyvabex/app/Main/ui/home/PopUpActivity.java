/*
 * Shows pop-up banners in a pager. initViews requests them with call type "getBannersHome".
 * success fills the list and sets an ActivityCallbackEntry adapter in mode 1, or closes the screen
 * when no banners arrive. An error is tracked and also closes the screen. The screen reuses the
 * newsletter layout for its view pager.
 */
package com.cyvabex.app.Main.ui.home;

import androidx.viewpager.widget.ViewPager;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityCallbackEntry;
import unnamed.AnalyticsTracker;
import unnamed.ApiCallHandler;
import unnamed.ApiCallback;
import unnamed.ApiClientFactory;
import unnamed.ApiResponse;
import unnamed.BooleanCallback;
import com.cyvabex.th.Services.API.Models.Banner.Banner;
import com.cyvabex.th.Services.API.Models.Banner.ResponseBanner;
import com.cyvabex.th.Services.API.API;

public class PopUpActivity extends BaseActivity implements ApiCallback, BooleanCallback {
    public ViewPager viewPager;
    public final ArrayList<Banner> banners = new ArrayList<>();
    public AnalyticsTracker tracker;

    public PopUpActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_newsletter;
    }

    @Override
    public void initViews() {
        viewPager = findViewById(R.id.view_pager);

        ApiCallHandler.enqueue(
                ((API) ApiClientFactory.getInstance().context).getPopupBanner(
                        appState.token,
                        appState.sessionValue,
                        "lightsoft"
                ),"mainAPI", "getBannersHome", this);

        // error reports through this tracker, so it has to be set before that callback runs.
        tracker = new AnalyticsTracker(this);
    }

    @Override
    public void success(String cms, String callType, Object response) {
        ApiResponse result = (ApiResponse) response;

        switch (callType){
            case "getBannersHome":
                ResponseBanner dataPage = (ResponseBanner) result.body;

                if(dataPage.getData() != null && !dataPage.getData().isEmpty()) {
                    for (Banner banner : (List<Banner>) dataPage.getData()) {
                        banners.add(banner);
                    }

                    // The adapter is built only for a non-empty list, so this pager is never given
                    // an empty adapter.
                    ActivityCallbackEntry adapter = new ActivityCallbackEntry(this, banners, this, 1);
                    viewPager.setAdapter(adapter);
                }else{
                    // With no banners the pop-up closes instead of showing an empty pager.
                    finish();
                }
                break;
        }
    }

    @Override
    public void error(String group, String callType, Object error, String messageClass) {
        tracker.trackError(messageClass, "PopUp");

        finish();
    }
}
