/*
 * Shows popup banners in a pager on the newsletter layout and finishes itself in every other
 * outcome: no banners, an error, a failure or any selection. makeCall requests getBannersPopup but
 * tags the call "getBannersHome", which is the label success switches on. makeCallUpdateUser
 * reformats the user's birth date and sends the user as Base64-wrapped JSON.
 */
package com.cyvabex.th.Main.ui.home;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.cyvabex.th.Base.BaseActivity;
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

public class PopUpActivity extends BaseActivity  implements APIListener , ViewPagerAdapter.AdapterInterface {
    ViewPager viewPager;
    AnalyticsManager analyticsManager;
    /**
     * Filled from the popup response and handed to the pager adapter.
     */
    List<Banner> mBanners = new ArrayList<>();

    @Override
    public int myView() {
        return R.layout.activity_newsletter;
    }

    @Override
    public void activityCreated() {
        viewPager = findViewById(R.id.view_pager);
        // Started before analyticsManager is set on the next line.
        makeCall();
        analyticsManager = new AnalyticsManager(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public void makeCall(){
        APIResponse.callRetrofit(

                Controller.getInstance().mainAPI.getBannersPopup(
                        generalManager.getVersion(),
                        generalManager.getStoreKey(),
                        "lightsoft"
                ),
                "mainAPI",
                "getBannersHome",
                this,
                this
        );
    }

    @Override
    public void success(String apiName, String methodName, Object object) {
        Response response = (Response) object;
        switch (methodName) {
            case "getBannersHome":

                ResponseBanner bannerResponse = (ResponseBanner) response.body();
                // Null or empty data closes the popup and no adapter is set.
                if (bannerResponse.getData() != null && !bannerResponse.getData().isEmpty()) {
                    for (Banner banner : bannerResponse.getData())
                    {
                        mBanners.add(banner);
                    }
                    // This activity is the AdapterInterface, so any pick ends in onSelection.
                    ViewPagerAdapter adapter = new ViewPagerAdapter(this, mBanners,this,1);
                    viewPager.setAdapter(adapter);
                } else {
                    finish();

                }

                break;
        }
    }

    @Override
    public void error(String apiName, String methodName, Object object, String message) {
        analyticsManager.logErrorMesage(message,"PopUp");
        // Logged first, then the popup closes.
        finish();

    }

    @Override
    public void failure(String apiName, String methodName, String message) {
        // Closes without logging.
        finish();

    }
    @Override
    public void onSelection(Banner banner, Boolean isSelected) {
        // Any selection closes the popup, whatever its value.
        finish();
    }
    public void makeCallUpdateUser(){
        User user = generalManager.getUser();
        // The last argument here is the empty string, where NewsletterActivity passes the stored
        // birth date.
        user.setBirthDate(myTools.getFormattedHour(generalManager.getUser().getBirthDate(),
                "yyyy-MM-dd hh:mm:ss:SSS", "yyyy-MM-dd", ""));

        String jsonUser = new Gson().toJson(user);

        // success has no "updateUser" case, so a successful response leads to no further action.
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
