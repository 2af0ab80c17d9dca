/*
 * Gives the home screen banners from local storage and refreshes them from the network. Reads
 * return the DAO's LiveData directly. Writes are queued on the database's one-thread write
 * executor, so callers return before rows change. A successful getHomePage response empties the
 * table and then queues one insert per returned banner, and observers of the list see the table
 * refill.
 */
package com.cyvabex.th.Main.ui.home;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.HomePage.HomeBanner;
import com.cyvabex.th.Services.API.Models.HomePage.ResponseHomePage;
import com.cyvabex.th.Services.Controller;

import java.util.List;

import retrofit2.Response;

public class HomeBannerRepository implements APIListener {

    private HomeBannerDao homeBannerDao;
    private LiveData<List<HomeBanner>> homeBanners;
    Application application;

    HomeBannerRoomDatabase database;

    HomeBannerRepository(Application application) {
        database = HomeBannerRoomDatabase.getDatabase(application);
        homeBannerDao = database.homeBannerDao();
        // Fetched once in the constructor, and every getHomeBanners call returns this same
        // LiveData, which follows the table.
        homeBanners = homeBannerDao.getHomeBanners();
        this.application = application;

    }

    /***
     * Gets HomePages that are stored in database, And load new ones if needed
     * @return Observable list of HomePages
     */
    LiveData<List<HomeBanner>> getHomeBanners() {
        // getValue stays null until the LiveData has delivered a result to an observer, so an
        // early call starts a network load even if rows are already stored.
        if (homeBanners == null || homeBanners.getValue() == null) {
            loadHomeBanners();
        }
        return homeBanners;
    }

    /***
     * Loads HomePage from API
     */
    public void loadHomeBanners() {
        // The result comes back through this listener's success, error or failure method, tagged
        // with the method name "getHomePage".
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getHomePage("v1.1", "lightsoft", "guess"),
                "mainAPI", "getHomePage", application, this);
    }

    /***
     * Gets HomePage from database by id
     * @param id Filter value
     * @return Observable HomePage
     */
    LiveData<HomeBanner> getHomeBannerById(String id) {
        return homeBannerDao.getHomeBannerById(id);
    }

    /***
     * Add HomePage to database
     * @param homeBanner HomePage
     */
    void insert(HomeBanner homeBanner) {
        // Queued rather than run on the caller's thread, so the row is not yet written when this
        // method returns.
        HomeBannerRoomDatabase.databaseWriteExecutor.execute(() -> {
            homeBannerDao.insert(homeBanner);
        });
    }

    /***
     * Delete Home from database
     * @param homeBanner HomeBanner
     */
    void delete(HomeBanner homeBanner) {
        HomeBannerRoomDatabase.databaseWriteExecutor.execute(() -> {
            homeBannerDao.delete(homeBanner);
        });
    }

    /***
     * Update HomePage in database
     * @param homeBanner HomeBanner
     */
    void update(HomeBanner homeBanner) {
        HomeBannerRoomDatabase.databaseWriteExecutor.execute(() -> {
            homeBannerDao.update(homeBanner);
        });
    }

    /***
     * Delete all data in database
     */
    void clearTable() {
        HomeBannerRoomDatabase.databaseWriteExecutor.execute(() -> {
            homeBannerDao.nukeTable();
        });
    }

    @Override
    public void success(String id, String methodName, Object response) {
        switch (methodName) {
            case "getHomePage":
                // The clear and every insert go to the same one-thread executor, so they run in
                // this order: first the table is emptied, then rows are added in response order.
                clearTable();
                ResponseHomePage result = ((Response<ResponseHomePage>) response).body();
                for (HomeBanner homeBanner : result.getData()) {
                    insert(homeBanner);
                }
                break;
        }
    }

    @Override
    public void failure(String id, String methodName, String errorMessage) {

    }

    @Override
    public void error(String id, String methodName, Object response, String errorCode) {
        // Logs the error code under the home banner tag; rows already stored are left as they are.
        BaseActivity.analyticsManager.logErrorMesage(errorCode, "Home-Banner");

    }
}
