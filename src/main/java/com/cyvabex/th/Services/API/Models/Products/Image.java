/*
 * Describes one product image: id, label, tag, alt text, URL and last-modified value. Getters are
 * the only accessors, and no setter or constructor assigns the fields here.
 */
package com.cyvabex.th.Services.API.Models.Products;

import java.io.Serializable;

public class Image implements Serializable {
    private  String imageId;
    private  String imageLabel;
    /**
     * Kept as a raw String and never parsed into a date.
     */
    private  String imageLastModified;
    private  String imageTag;
    private  String imageText;
    private  String imageUrl;

    public  String getImageId() {
        return imageId;
    }

    public  String getImageLabel() {
        return imageLabel;
    }

    public  String getImageTag() {
        return imageTag;
    }

    public  String getImageUrl() {
        return imageUrl;
    }

    public  String getImageText() {
        return imageText;
    }

    public  String getImageLastModified() {
        return imageLastModified;
    }
}
