/*
 * Holds the home screen's shared state: the banner list, loaded once from the repository when the
 * model is built, and four selection holders that screens set and observe. The fragments get it
 * through an Activity-scoped ViewModelProvider, so a value set in one fragment reaches observers
 * in the others. Lookups of a single banner by id go to the repository on each call.
 */
package com.cyvabex.th.Main.ui.home;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cyvabex.th.Services.API.Models.HomePage.HomeBanner;
import com.cyvabex.th.Services.API.Models.HomePage.HomeBannerCounter;
import com.cyvabex.th.Services.API.Models.HomePage.HomePageBannerItem;
import com.cyvabex.th.Services.API.Models.Orders.OrderDetail;

import java.util.List;

public class HomeViewModel extends AndroidViewModel {


    /**
     * Built from the Application, so its lifetime does not depend on any single Activity.
     */
    private HomeBannerRepository repository;
    private MutableLiveData<HomePageBannerItem> selectedHomeBannerItem;
    private MutableLiveData<OrderDetail> selectedOrder;

    private LiveData<List<HomeBanner>>  homeBannerList;
    private MutableLiveData<HomeBanner> selectedHomeBanner;

    private MutableLiveData<HomeBannerCounter> selectedBannerItemCounter;

    public HomeViewModel(Application application) {
        super(application);

        this.repository = new HomeBannerRepository(application);
        // Fetched once here, so every call to getHomeBanners returns this same LiveData.
        this.homeBannerList = repository.getHomeBanners();
        // The selection holders start empty, so observers receive nothing until a setter runs.
        this.selectedHomeBannerItem = new MutableLiveData<>();
        this.selectedHomeBanner = new MutableLiveData<>();
        this.selectedOrder = new MutableLiveData<>();
        this.selectedBannerItemCounter = new MutableLiveData<>();
    }


    /**
     * setValue must be called on the main thread, as LiveData requires.
     */
    public void setSelectedHomeBannerItem(HomePageBannerItem homePageBannerItem) {
        selectedHomeBannerItem.setValue(homePageBannerItem);
    }

    public LiveData<HomeBanner> getSelectedHomeBanner() {
        return selectedHomeBanner;
    }

    public void setSelectedHomeBanner(HomeBanner selected) {
        selectedHomeBanner.setValue(selected);
    }

    public LiveData<OrderDetail> getSelectedOrder() {
        return selectedOrder;
    }

    public void setSelectedOrder(OrderDetail order) {
        selectedOrder.setValue(order);
    }

    public LiveData<HomePageBannerItem> getSelectedHomeBannerItem() {
        return selectedHomeBannerItem;
    }

    public LiveData<List<HomeBanner>> getHomeBanners() {
        return homeBannerList;
    }

    /**
     * Not cached here; each call goes to the repository.
     */
    public LiveData<HomeBanner> getHomeBannerById(String bannerId) {
        return repository.getHomeBannerById(bannerId);
    }

    public void setSelectectedBannerItemCounter(HomeBannerCounter itemCounter) {
        selectedBannerItemCounter.setValue(itemCounter);
    }

    public LiveData<HomeBannerCounter> getSelectedBannerItemCounter() {
        return selectedBannerItemCounter;
    }
}
