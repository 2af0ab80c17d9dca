package com.cyvabex.th.Tools;

import androidx.room.TypeConverter;

import com.cyvabex.th.Services.API.Models.HomePage.HomePageBannerItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Room converter for the items column of homebanner_table: the banner's item list is stored as
 * one JSON string.
 */
public class HomePageBannerItemTypeConverter {

    private static final Gson gson = new Gson();

    /**
     * A null string gives a null list.
     */
    @TypeConverter
    public static List<HomePageBannerItem> storedStringToVisits(String data) {
        if (data == null) {
            return null;
        }
        Type listType = new TypeToken<List<HomePageBannerItem>>() {}.getType();
        return gson.fromJson(data, listType);
    }

    /**
     * A null list is stored as NULL.
     */
    @TypeConverter
    public static String visitsToStoredString(List<HomePageBannerItem> items) {
        if (items == null) {
            return null;
        }
        return gson.toJson(items);
    }
}
