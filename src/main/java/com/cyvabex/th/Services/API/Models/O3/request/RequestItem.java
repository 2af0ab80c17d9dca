/*
 * Write-only request line with a SKU id and a quantity, filled through setters after the no-arg
 * constructor.
 */
package com.cyvabex.th.Services.API.Models.O3.request;

public class RequestItem {
    String skuId;
    Integer qty;

    public RequestItem() {
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }
}
