package com.cyvabex.th.Services.API.Models.Banner;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ResponseBanner extends BaseResponse implements Serializable {
    @SerializedName(alternate = {"Data"}, value = "data")
    List<Banner> data;

    public final List getData() {
        return this.data;
    }
}
