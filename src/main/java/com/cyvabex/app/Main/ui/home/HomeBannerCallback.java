/*
 * When the home page loads successfully, its banners are rewritten into local storage. A clear
 * task is queued first, then one task per banner, all on the banner database's write executor.
 * Errors are sent to analytics under "Home-Banner". Failures are ignored.
 */
package com.cyvabex.app.Main.ui.home;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner;

import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.ClearBannersTask;
import unnamed.HomePageData;
import unnamed.TaskDispatcher;

public final class HomeBannerCallback implements ApiCallback {
    public HomeBannerDao bannerDao;

    @Override
    public void success(String api, String method, Object response) {
        if (method.equals("getHomePage")) {
            ApiResponse<HomePageData> apiResponse = (ApiResponse<HomePageData>) response;
            HomePageData home = apiResponse.body;

            // The clear is queued before the inserts so that banners from an earlier load are
            // removed, not mixed with the new ones.
            HomeBannerRoomDatabase.databaseWriteExecutor.execute(new ClearBannersTask(10, this));
            for (HomeBanner banner : home.getBanners()){
                HomeBannerRoomDatabase.databaseWriteExecutor.execute(new TaskDispatcher(20, this, banner));
            }
        }
    }

    @Override
    public void failure(String api, String method, String error) {
    }

    @Override
    public void error(String api, String method, Object response, String error) {
        BaseActivity.analytics.trackError(error, "Home-Banner");
    }
}
