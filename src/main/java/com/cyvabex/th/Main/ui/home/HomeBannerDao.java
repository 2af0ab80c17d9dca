/*
 * Room access to homebanner_table. Reads return LiveData, so observers get fresh results after
 * writes, and banners come sorted by their order column. Both insert and update replace a
 * conflicting row, so update also adds banners that are not stored yet.
 */
package com.cyvabex.th.Main.ui.home;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.cyvabex.th.Services.API.Models.HomePage.HomeBanner;

import java.util.List;

@Dao
public interface HomeBannerDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HomeBanner homeBanner);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void update(HomeBanner homeBanner);

    @Delete
    void delete(HomeBanner homeBanner);

    @Query("SELECT * from homebanner_table ORDER BY `order` ASC")
    LiveData<List<HomeBanner>> getHomeBanners();

    @Query("DELETE FROM homebanner_table")
    void nukeTable();

    @Query("SELECT * FROM homebanner_table WHERE id = :id")
    LiveData<HomeBanner> getHomeBannerById(String id);

}
