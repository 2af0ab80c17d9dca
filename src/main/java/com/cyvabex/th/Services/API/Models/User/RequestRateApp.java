/*
 * Collects an app rating: build, comment, email, OS name and version, and a score, all write-only.
 * With Gson, each value name is the key written on output, and the alternates are only accepted
 * when reading.
 */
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

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * No range check is made, so any Integer is stored as given, including null or a negative
     * number.
     */
    public void setScore(Integer score) {
        this.score = score;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setBuild(String build) {
        this.build = build;
    }
}
