/*
 * Holds the data block of a stock response: a list of logistics entries and a list of items, each
 * bound to its JSON key.
 */
package com.cyvabex.th.Services.API.Models.O3.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseDataStockO3 {
    /**
     * When its key is absent from the JSON, Gson leaves a list null rather than empty, so check
     * for null before iterating.
     */
    @SerializedName("logisticsInfo")
    public ArrayList<LogisticsInfoStock> logisticsInfo;

    @SerializedName("items")
    public ArrayList<ItemO3> items;

    public ArrayList<LogisticsInfoStock> getLogisticsInfo() {
        return logisticsInfo;
    }

    public void setLogisticsInfo(ArrayList<LogisticsInfoStock> logisticsInfo) {
        this.logisticsInfo = logisticsInfo;
    }

    public ArrayList<ItemO3> getItems() {
        return items;
    }

    public void setItems(ArrayList<ItemO3> items) {
        this.items = items;
    }
}
