/*
 * Declares storage access for HomeBanner records: insert one, delete all, and look up all banners
 * or one by id.
 */
package com.cyvabex.app.Main.ui.home;

import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner;

import unnamed.df7;

public interface HomeBannerDao {
    void insert(HomeBanner banner);

    void deleteAll();

    df7 getAllBanners();

    df7 getBannerById(String banId);
}
