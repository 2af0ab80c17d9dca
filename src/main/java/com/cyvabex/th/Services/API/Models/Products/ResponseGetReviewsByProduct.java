/*
 * Holds one page of product reviews plus a next key, each read under a lowercase name or a
 * capitalized alternate.
 */
package com.cyvabex.th.Services.API.Models.Products;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ResponseGetReviewsByProduct implements Serializable {
    /**
     * nextKey has no getter, so outside the package only the reviews list can be read.
     */
    @SerializedName(alternate = {"NextKey"}, value = "nextKey")
    String nextKey;
    @SerializedName(alternate = {"Reviews"}, value = "reviews")
    List<Review> reviews;

    public final List<Review> getReviews() {
        return this.reviews;
    }
}
