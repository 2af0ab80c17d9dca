/*
 * Holds one video entry of a home page component, mapped from JSON by Gson through the
 * SerializedName keys: file URL, title, subtitle, description, enabled flag, position, expiry
 * timestamp, uuid and wrapped products. Only getters exist, so deserialization fills it. When a
 * key is absent, the primitive fields keep false or 0.
 */
package com.cyvabex.app.Services.API.Models.HomePage;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class VideoProductItem implements Serializable {

    @SerializedName("isEnabled")
    private boolean isEnabled;

    @SerializedName("fileUrl")
    private String fileUrl;

    @SerializedName("description")
    private String description;

    @SerializedName("title")
    private String title;

    @SerializedName("products")
    private List<VideoProductProductWrapper> products;

    @SerializedName("order")
    private int order;

    @SerializedName("timestampExpiration")
    private long timestampExpiration;

    @SerializedName("uuid")
    private String uuid;

    @SerializedName("subtitle")
    private String subtitle;

    public boolean isEnabled() {
        return isEnabled;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public List<VideoProductProductWrapper> getProducts() {
        return products;
    }

    public int getOrder() {
        return order;
    }

    public long getTimestampExpiration() {
        return timestampExpiration;
    }

    public String getUuid() {
        return uuid;
    }

    public String getSubtitle() {
        return subtitle;
    }

}
