package com.cyvabex.th.Services.API.Models.Categories;

import java.io.Serializable;

/**
 * An image of a category node (CategoryTree.images).
 */
public class Resource implements Serializable {
    String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
