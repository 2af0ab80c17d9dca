/*
 * Reads only the capitalised ProductId key. getProductId returns null if that key is absent.
 */
package com.cyvabex.th.Services.API.Models.HomePage;

import com.google.gson.annotations.SerializedName;

public class ResponseFindBySKU {
    @SerializedName("ProductId")
    String ProductId;

    public String getProductId() {
        return ProductId;
    }
}
