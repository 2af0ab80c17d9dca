/*
 * Top-level Gson model for a video product component: id, componentType, store, heading, file URL,
 * enabled flag and order, plus VideoProductItem entries that each hold their own wrapped products.
 * Only getters exist, so deserialization fills it. isEnabled and order fall back to false and 0
 * when absent.
 */
package com.cyvabex.app.Services.API.Models.HomePage;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public  class VideoProductResponse implements Serializable {
    @SerializedName("isEnabled")
    private boolean isEnabled;

    @SerializedName("componentType")
    private String componentType;

    @SerializedName("fileUrl")
    private String fileUrl;

    @SerializedName("store")
    private String store;

    @SerializedName("items")
    private List<VideoProductItem> items;

    @SerializedName("id")
    private String id;

    @SerializedName("order")
    private int order;

    @SerializedName("heading")
    private String heading;

    public boolean isEnabled() {
        return isEnabled;
    }

    public String getComponentType() {
        return componentType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getStore() {
        return store;
    }

    public List<VideoProductItem> getItems() {
        return items;
    }

    public String getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public String getHeading() {
        return heading;
    }

}
