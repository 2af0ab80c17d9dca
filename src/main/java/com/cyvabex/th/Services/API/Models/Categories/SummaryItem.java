/*
 * Holds two counts, displayed items and total items, for one filter group, readable under
 * lower-camel or capitalized keys.
 */
package com.cyvabex.th.Services.API.Models.Categories;

import com.google.gson.annotations.SerializedName;

public class SummaryItem {
    /**
     * This is a primitive long, so an absent key leaves 0 rather than null.
     */
    @SerializedName(value = "displayedItems", alternate = "DisplayedItems")
    private long displayedItems;
    @SerializedName(value = "totalItems", alternate = "TotalItems")
    private long totalItems;

    public long getDisplayedItems() {
        return displayedItems;
    }

    public void setDisplayedItems(long displayedItems) {
        this.displayedItems = displayedItems;
    }

    public long getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(long totalItems) {
        this.totalItems = totalItems;
    }
}
