/*
 * Gson envelope holding a success flag, HomeBannerCounter data and two message strings, each read
 * from its named key.
 */
package com.cyvabex.th.Services.API.Models.HomePage;

import com.google.gson.annotations.SerializedName;

public class ResponseCounter  {
    @SerializedName("success")
    public Boolean success;

    @SerializedName("data")
    public HomeBannerCounter data;

    @SerializedName("messageToDisplay")
    public String messageToDisplay;

    @SerializedName("messageError")
    public String messageError;

}
