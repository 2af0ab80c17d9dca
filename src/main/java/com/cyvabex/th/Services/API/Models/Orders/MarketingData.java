/*
 * Holds the marketing data of an order, which here is only a coupon string with a getter and
 * setter.
 */
package com.cyvabex.th.Services.API.Models.Orders;

public class MarketingData {
    String coupon;

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }
}
