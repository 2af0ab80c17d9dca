/*
 * Stock reply entry pairing a skuId with qtyStock; because qtyStock is a primitive int, a missing
 * quantity reads as 0.
 */
package com.cyvabex.th.Services.API.Models.O3.response;

import com.google.gson.annotations.SerializedName;

public class ItemO3 {
    @SerializedName("skuId")
    public String skuId;
    @SerializedName("qtyStock")
    public int qtyStock;

    public String getSkuId() {
        return skuId;
    }

    public int getQtyStock() {
        return qtyStock;
    }
}
