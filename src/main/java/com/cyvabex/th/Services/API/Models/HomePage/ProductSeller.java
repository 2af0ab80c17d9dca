/*
 * Pairs a seller id with that seller's commercial offer. The getter and setter store and return
 * the offer reference as given.
 */
package com.cyvabex.th.Services.API.Models.HomePage;

public class ProductSeller
{
    String sellerId;

    ProductCommertialOffer commertialOffer;

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public ProductCommertialOffer getCommertialOffer() {
        return commertialOffer;
    }

    public void setComertialOffer(ProductCommertialOffer commertialOffer) {
        this.commertialOffer = commertialOffer;
    }
}
