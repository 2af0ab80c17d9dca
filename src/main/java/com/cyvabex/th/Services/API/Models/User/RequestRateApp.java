package com.cyvabex.th.Services.API.Models.User;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class RequestRateApp implements Serializable {
    /**
     * Each field is named by a lowercase value with a capitalized alternate. Score is boxed, so it
     * may be null.
     */
    @SerializedName(alternate = {"Build"}, value = "build")
    String build;
    @SerializedName(alternate = {"Comment"}, value = "comment")
    String comment;
    @SerializedName(alternate = {"Email"}, value = "email")
    String email;
    @SerializedName(alternate = {"Os"}, value = "os")
    String os;
    @SerializedName(alternate = {"OsVersion"}, value = "osVersion")
    String osVersion;
    @SerializedName(alternate = {"Score"}, value = "score")
    Integer score;
}
