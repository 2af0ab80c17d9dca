/*
 * Holds one coupon record as a flat bean: each of its eight fields, all Strings or wrapper types,
 * has a matching getter and setter and no other logic. Fields have package access and start null,
 * so getArchived or getMaxItemsPerClient return null until they are set.
 */
package com.cyvabex.th.Services.API.Models.Promotions;

public class Coupon {
    String promotionName;
    /**
     * Dates and intervals are stored as the text supplied; nothing here parses them or compares
     * promotionExpirationDate with lastModifiedUtc.
     */
    String promotionExpirationDate;
    String lastModifiedUtc;
    String utmSource;
    String couponCode;
    /**
     * Accessed as getArchived and setArchived, without the is prefix the field carries.
     */
    Boolean isArchived;
    /**
     * No range check is made: zero, negative and null values are stored as given.
     */
    Integer maxItemsPerClient;
    String expirationIntervalPerUse;

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getPromotionExpirationDate() {
        return promotionExpirationDate;
    }

    public void setPromotionExpirationDate(String promotionExpirationDate) {
        this.promotionExpirationDate = promotionExpirationDate;
    }

    public String getLastModifiedUtc() {
        return lastModifiedUtc;
    }

    public void setLastModifiedUtc(String lastModifiedUtc) {
        this.lastModifiedUtc = lastModifiedUtc;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public Boolean getArchived() {
        return isArchived;
    }

    public void setArchived(Boolean archived) {
        isArchived = archived;
    }

    public Integer getMaxItemsPerClient() {
        return maxItemsPerClient;
    }

    public void setMaxItemsPerClient(Integer maxItemsPerClient) {
        this.maxItemsPerClient = maxItemsPerClient;
    }

    public String getExpirationIntervalPerUse() {
        return expirationIntervalPerUse;
    }

    public void setExpirationIntervalPerUse(String expirationIntervalPerUse) {
        this.expirationIntervalPerUse = expirationIntervalPerUse;
    }
}
