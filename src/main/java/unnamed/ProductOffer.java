/*
 * Gson-mapped offer for one product: price figures, stock, availability and promotion lists, read
 * from either casing of each key. Only stock, availability, prices and discount highlights have
 * getters; the other fields are filled during parsing but are private with no accessor in this
 * class.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductOffer implements Serializable {
    @SerializedName(value = "availableQuantity", alternate = {"AvailableQuantity"})
    private long availableQuantity;
    @SerializedName(value = "cacheVersionUsedToCallCheckout", alternate = {"CacheVersionUsedToCallCheckout"})
    private String cacheVersionUsedToCallCheckout;
    @SerializedName(value = "deliverySlaSamples", alternate = {"DeliverySlaSamples"})
    private List<DeliverySlaSample> deliverySlaSamples;
    @SerializedName(value = "discountHighLight", alternate = {"DiscountHighLight"})
    private List<DiscountHighlight> discountHighlights;
    /**
     * Three spellings are accepted: giftSkuIDS, GiftSkuIDS and giftSkuIds.
     */
    @SerializedName(value = "giftSkuIDS", alternate = {"GiftSkuIDS", "giftSkuIds"})
    private List<String> giftSkuIds;
    @SerializedName(value = "getInfoErrorMessage", alternate = {"GetInfoErrorMessage"})
    private Object getInfoErrorMessage;
    @SerializedName(value = "installments", alternate = {"Installments"})
    private List<Installment> installments;
    /**
     * Defaults to false when missing, so an offer without the key reads as unavailable.
     */
    @SerializedName(value = "isAvailable", alternate = {"IsAvailable"})
    private boolean isAvailable;
    @SerializedName(value = "itemMetadataAttachment", alternate = {"ItemMetadataAttachment"})
    private List<Object> itemMetadataAttachments;
    /**
     * Price fields are Number so both integer and decimal JSON values parse; they stay null when
     * absent.
     */
    @SerializedName(value = "listPrice", alternate = {"ListPrice"})
    private Number listPrice;
    /**
     * Accepts name, Name and k__BackingField; output always uses name.
     */
    @SerializedName(value = "name", alternate = {"k__BackingField", "Name"})
    private NameData name;
    @SerializedName(value = "paymentOptions", alternate = {"PaymentOptions"})
    private PaymentOptionsData paymentOptions;
    @SerializedName(value = "price", alternate = {"Price"})
    private Number price;
    @SerializedName(value = "priceValidUntil", alternate = {"PriceValidUntil"})
    private String priceValidUntil;
    @SerializedName(value = "priceWithoutDiscount", alternate = {"PriceWithoutDiscount"})
    private Number priceWithoutDiscount;
    @SerializedName(value = "rewardValue", alternate = {"RewardValue"})
    private Number rewardValue;
    /**
     * Needs a whole JSON number; a decimal fails the parse.
     */
    @SerializedName(value = "saleChannel", alternate = {"SaleChannel"})
    private long saleChannel;
    @SerializedName(value = "tax", alternate = {"Tax"})
    private Number tax;
    /**
     * Teasers share the DiscountHighlight type with discountHighlights but have no getter.
     */
    @SerializedName(value = "teasers", alternate = {"Teasers"})
    private List<DiscountHighlight> teasers;
    @SerializedName(value = "buyTogether", alternate = {"BuyTogether"})
    private List<Object> buyTogether;

    public final long getAvailableQuantity() {
        return this.availableQuantity;
    }

    public final List getDiscountHighlights() {
        return this.discountHighlights;
    }

    public final boolean isAvailable() {
        return this.isAvailable;
    }

    public final Number getListPrice() {
        return this.listPrice;
    }

    public final Number getPrice() {
        return this.price;
    }

    public final Number getPriceWithoutDiscount() {
        return this.priceWithoutDiscount;
    }

    public static class DiscountHighlight implements Serializable {
        /**
         * Output uses the first key, <Name>k__BackingField; on input discountKey and DiscountKey
         * are also accepted.
         */
        @SerializedName(value = "<Name>k__BackingField", alternate = {"discountKey", "DiscountKey"})
        String key;

        public final String getKey() {
            return this.key;
        }
    }
}
