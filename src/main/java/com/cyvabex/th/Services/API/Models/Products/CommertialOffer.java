/*
 * Gson model of a product's commercial offer: stock, prices, installments, delivery samples,
 * discounts and payment options. Each key has a Pascal-case alternate, so either spelling is read
 * on input. On output the camel-case value is written. Numeric prices are kept as Number so the
 * exact parsed value survives, and only price and listPrice are converted to Double on read. The
 * primitive fields fall back to Java defaults when their key is missing.
 */
package com.cyvabex.th.Services.API.Models.Products;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CommertialOffer implements Serializable {

    @SerializedName(value = "availableQuantity", alternate = {"AvailableQuantity"})
    private  long availableQuantity;

    @SerializedName(value = "buyTogether", alternate = {"BuyTogether"})
    private  List<Object> buyTogether;

    @SerializedName(value = "cacheVersionUsedToCallCheckout", alternate = {"CacheVersionUsedToCallCheckout"})
    private  String cacheVersionUsedToCallCheckout;

    @SerializedName(value = "deliverySlaSamples", alternate = {"DeliverySlaSamples"})
    private  List<DeliverySlaSample> deliverySlaSamples;

    @SerializedName(value = "deliverySlaSamplesPerRegion", alternate = {"DeliverySlaSamplesPerRegion"})
    private  DeliverySlaSamplesPerRegion deliverySlaSamplesPerRegion;

    @SerializedName(value = "discountHighLight", alternate = {"DiscountHighLight"})
    private  List<DiscountHighlight> discountHighLight;

    @SerializedName(value = "getInfoErrorMessage", alternate = {"GetInfoErrorMessage"})
    private  Object getInfoErrorMessage;

    @SerializedName(value = "giftSkuIDS", alternate = {"GiftSkuIDS"})
    private  List<String> giftSkuIDS;

    @SerializedName(value = "installments", alternate = {"Installments"})
    private  List<Installment> installments;

    @SerializedName(value = "isAvailable", alternate = {"IsAvailable"})
    private  boolean isAvailable;

    @SerializedName(value = "itemMetadataAttachment", alternate = {"ItemMetadataAttachment"})
    private  List<Object> itemMetadataAttachment;

    @SerializedName(value = "listPrice", alternate = {"ListPrice"})
    private  Number listPrice;


    @SerializedName(value = "paymentOptions", alternate = {"PaymentOptions"})
    private PaymentOptions paymentOptions;

    @SerializedName(value = "price", alternate = {"Price"})
    private  Number price;

    @SerializedName(value = "priceValidUntil", alternate = {"PriceValidUntil"})
    private  String priceValidUntil;

    @SerializedName(value = "priceWithoutDiscount", alternate = {"PriceWithoutDiscount"})
    private  Number priceWithoutDiscount;

    @SerializedName(value = "rewardValue" , alternate = {"RewardValue"})
    private  Number rewardValue;

    @SerializedName(value = "saleChannel", alternate = {"SaleChannel"} )
    private  long saleChannel;

    @SerializedName(value = "tax", alternate = {"Tax"})
    private  Number tax;

    @SerializedName(value = "teasers", alternate = {"Teasers"})
    private List<DiscountHighlight> teasers;



    public DeliverySlaSamplesPerRegion getDeliverySlaSamplesPerRegion() {
        return deliverySlaSamplesPerRegion;
    }
    public void setDeliverySlaSamplesPerRegion(DeliverySlaSamplesPerRegion deliverySlaSamplesPerRegion) {
        this.deliverySlaSamplesPerRegion = deliverySlaSamplesPerRegion;
    }

    public List<Installment> getInstallments() {
        return installments;
    }

    public void setInstallments(List<Installment> installments) {
        this.installments = installments;
    }

    public List<DiscountHighlight> getDiscountHighLight() {
        return discountHighLight;
    }

    public void setDiscountHighLight(List<DiscountHighlight> discountHighLight) {
        this.discountHighLight = discountHighLight;
    }

    public List<String> getGiftSkuIDS() {
        return giftSkuIDS;
    }

    public void setGiftSkuIDS(List<String> giftSkuIDS) {
        this.giftSkuIDS = giftSkuIDS;
    }

    public List<DiscountHighlight> getTeasers() {
        return teasers;
    }

    public void setTeasers(List<DiscountHighlight> teasers) {
        this.teasers = teasers;
    }

    public List<Object> getBuyTogether() {
        return buyTogether;
    }

    public void setBuyTogether(List<Object> buyTogether) {
        this.buyTogether = buyTogether;
    }

    public  List<Object> getItemMetadataAttachment() {
        return itemMetadataAttachment;
    }
    public  void setItemMetadataAttachment(List<Object> itemMetadataAttachment) {
        this.itemMetadataAttachment = itemMetadataAttachment;
    }

    /**
     * Converts the stored Number to Double and keeps null as null instead of throwing. For
     * example, a parsed 200 returns 200.0 and 199.9 returns 199.9.
     */
    public Double getPrice() {
        return price == null ? null : price.doubleValue();
    }

    public void setPrice(Number price) {
        this.price = price;
    }

    /**
     * Same null-safe conversion as getPrice. The remaining price fields are returned as raw
     * Number.
     */
    public Double getListPrice() {
        return listPrice == null ? null : listPrice.doubleValue();
    }

    public void setListPrice(Number listPrice) {
        this.listPrice = listPrice;
    }

    public Number getPriceWithoutDiscount() {
        return priceWithoutDiscount;
    }

    public void setPriceWithoutDiscount(Number priceWithoutDiscount) {
        this.priceWithoutDiscount = priceWithoutDiscount;
    }

    public Number getRewardValue() {
        return rewardValue;
    }

    public void setRewardValue(Number rewardValue) {
        this.rewardValue = rewardValue;
    }

    public  void setTax(Number tax) {
        this.tax = tax;
    }

    public  String getPriceValidUntil() {
        return priceValidUntil;
    }

    public  void setPriceValidUntil(String priceValidUntil) {
        this.priceValidUntil = priceValidUntil;
    }

    /**
     * Returns the same field as getIsAvailable, so either name gives the same answer.
     */
    public  boolean isAvailable() {
        return isAvailable;
    }
    public  void setAvailable(boolean available) {
        isAvailable = available;
    }

    public  long getAvailableQuantity() {
        return availableQuantity;
    }

    public  void setAvailableQuantity(long availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    /**
     * A second accessor for isAvailable. Its setter, setIsAvailable, writes the same field as
     * setAvailable.
     */
    public boolean getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(boolean available) {
        isAvailable = available;
    }

    /**
     * Returns the raw Number without a Double conversion, unlike price and listPrice.
     */
    public  Number getTax() {
        return tax;
    }

    public long getSaleChannel() {
        return saleChannel;
    }

    public void setSaleChannel(long saleChannel) {
        this.saleChannel = saleChannel;
    }

    public List<DeliverySlaSample> getDeliverySlaSamples() {
        return deliverySlaSamples;
    }

    public void setDeliverySlaSamples(List<DeliverySlaSample> deliverySlaSamples) {
        this.deliverySlaSamples = deliverySlaSamples;
    }

    public Object getGetInfoErrorMessage() {
        return getInfoErrorMessage;
    }

    public void setGetInfoErrorMessage(Object getInfoErrorMessage) {
        this.getInfoErrorMessage = getInfoErrorMessage;
    }

    public String getCacheVersionUsedToCallCheckout() {
        return cacheVersionUsedToCallCheckout;
    }

    public void setCacheVersionUsedToCallCheckout(String cacheVersionUsedToCallCheckout) {
        this.cacheVersionUsedToCallCheckout = cacheVersionUsedToCallCheckout;
    }

    public PaymentOptions getPaymentOptions() {
        return paymentOptions;
    }

    public void setPaymentOptions(PaymentOptions paymentOptions) {
        this.paymentOptions = paymentOptions;
    }


    /**
     * An inner class, so every instance is bound to an enclosing CommertialOffer.
     */
    public class DiscountHighlight implements Serializable{
        /**
         * The JSON key is this literal string, angle brackets included. No alternate is given, so
         * only that exact key fills discountKey.
         */
        @SerializedName(value = "<Name>k__BackingField")
        String discountKey;

        public String getDiscountKey() {
            return discountKey;
        }

        public void setDiscountKey(String discountKey) {
            this.discountKey = discountKey;
        }
    }

}
