/*
 * Holds a review summary with average as a Float and reviews as an Integer. Both are boxed, so
 * missing JSON values stay null.
 */
package com.cyvabex.th.Services.API.Models.Products;

import java.io.Serializable;

public  class ReviewAverage implements Serializable {
    Float average;
    Integer reviews;

    public Float getAverage() {
        return average;
    }

    public void setAverage(Float average) {
        this.average = average;
    }

    public Integer getReviews() {
        return reviews;
    }

    public void setReviews(Integer reviews) {
        this.reviews = reviews;
    }


}
