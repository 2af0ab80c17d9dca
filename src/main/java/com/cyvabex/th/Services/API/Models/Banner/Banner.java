/*
 * Describes one banner entry that Gson fills from JSON and that can travel through Java
 * serialization. Callers read its display text and file details through final getters. The privacy
 * flag is the only field with a setter, so code can change it after parsing.
 */
package com.cyvabex.th.Services.API.Models.Banner;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Each field accepts a camelCase key and a capitalized alternate. Dates and the policy timestamp
 * stay unparsed strings. privacyPolicy is a boxed Boolean, so it is null when the key is absent,
 * and only some fields have getters.
 */
public class Banner implements Serializable {

    /**
     * Kept as free text; nothing in this class checks or interprets its value.
     */
    @SerializedName(value = "status", alternate = {"Status"})
    String status;


    @SerializedName(value = "dateBegin", alternate = {"DateBegin"})
    String dateBegin;


    @SerializedName(value = "dateEnd", alternate = {"DateEnd"})
    String dateEnd;


    @SerializedName(value = "title", alternate = {"Title"})
    String title;


    @SerializedName(value = "description", alternate = {"Description"})
    String description;


    @SerializedName(value = "subtitle", alternate = {"Subtitle"})
    String subtitle;


    @SerializedName(value = "footer", alternate = {"Footer"})
    String footer;


    @SerializedName(value = "image", alternate = {"Image"})
    String image;


    /**
     * Reachable through getFileUrl, unlike image, imageName and imagePath, which this class never
     * reads back.
     */
    @SerializedName(value = "fileUrl", alternate = {"FileUrl"})
    String fileUrl;

    @SerializedName(value = "imageName", alternate = {"ImageName"})
    String imageName;

    @SerializedName(value = "imagePath", alternate = {"ImagePath"})
    String imagePath;

    @SerializedName(value = "fileType", alternate = {"FileType"})
    String fileType;


    @SerializedName(value = "storeKeyName", alternate = {"StoreKeyName"})
    String storeKeyName;


    /**
     * Three states are possible: true, false, or null when neither key spelling appears.
     */
    @SerializedName(value = "privacyPolicy", alternate = {"PrivacyPolicy"})
    Boolean privacyPolicy;


    @SerializedName(value = "privacyPolicyTimestamp", alternate = {"PrivacyPolicyTimestamp"})
    String privacyPolicyTimestamp;

    /**
     * Getters are final, so a subclass cannot change what they return.
     */
    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getFileUrl() {
        return this.fileUrl;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getFooter() {
        return this.footer;
    }

    public final String getFileType() {
        return this.fileType;
    }

    /**
     * Passing null puts the flag back into the same state as a missing key.
     */
    public final void setPrivacyPolicy(Boolean privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }
}
