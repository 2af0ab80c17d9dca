/*
 * Wraps one Product read from the JSON key productID, so each entry of a VideoProductItem products
 * list yields its Product through getProductID.
 */
package com.cyvabex.app.Services.API.Models.HomePage;

import com.cyvabex.th.Services.API.Models.Products.Product;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class VideoProductProductWrapper implements Serializable {

    @SerializedName("productID")
    private Product productID;

    public Product getProductID() {
        return productID;
    }

    public void setProductID(Product product) {
        this.productID = product;
    }
}
