/*
 * Banner response that adds the entries found under data or Data to the inherited fields.
 */
package com.cyvabex.th.Services.API.Models.Banner;

import com.cyvabex.th.Services.API.Models.Authentication.ResponseUserExists;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ResponseBanner extends ResponseUserExists implements Serializable {
    @SerializedName(alternate = {"Data"}, value = "data")
    List<Banner> data;

    /**
     * Gson leaves this null, not empty, when neither key is present.
     */
    public final List<Banner> getData() {
        return this.data;
    }
}
