/*
 * Process-wide singleton that holds the current list of home page banner items so different
 * screens can share it. The setter turns null into an empty list, so getBannerItems never returns
 * null. The list is stored and returned by reference, not copied.
 */
package com.cyvabex.app.Videos;

import java.util.ArrayList;
import java.util.List;

import com.cyvabex.th.Services.API.Models.HomePage.HomePageBannerItem;

/**
 * Clase singleton para almacenar y compartir datos de videos
 */
public class VideoDataHolder {
    private static VideoDataHolder instance;
    private List<HomePageBannerItem> bannerItems = new ArrayList<>();
    
    public static synchronized VideoDataHolder getInstance() {
        if (instance == null) {
            instance = new VideoDataHolder();
        }
        return instance;
    }
    
    public List<HomePageBannerItem> getBannerItems() {
        return bannerItems;
    }
    
    public void setBannerItems(List<HomePageBannerItem> bannerItems) {
        this.bannerItems = bannerItems != null ? bannerItems : new ArrayList<>();
    }
}
