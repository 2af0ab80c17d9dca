/*
 * Models a whole order form, as carried in ResponseCustomData.data: identifiers, sales channel and
 * login state, cart items, selectable gifts and totalizers, plus nested blocks for shipping,
 * client profile, payment, marketing, store preferences, rates and benefits and custom data. Under
 * Gson's default naming, fields without SerializedName map to JSON keys of the same name.
 * customData is bound explicitly and leads through CustomDataO3 and CustomApps to
 * FieldsCustomApps, whose keys match RequestCustomData. Blocks typed Object have no model here, so
 * Gson fills them with its generic maps, lists, strings, numbers or booleans. The inner classes
 * are non-static, so each instance is tied to an enclosing Order.
 */
package com.cyvabex.th.Services.API.Models.Orders;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Order {
    String orderGroup;
    List<MerchantTransaction> merchantTransactions;
    String orderFormId;
    String salesChannel;
    Boolean loggedIn;
    Boolean isCheckedIn;
    /**
     * storeId, checkedInPickupPointId, userProfileId and userType are typed Object, unlike the
     * String userProfileId in BuyerProfile, so check the runtime type before casting; for example,
     * a JSON string arrives as a String.
     */
    Object storeId;
    Object checkedInPickupPointId;
    Boolean allowManualPrice;
    Boolean canEditData;
    Object userProfileId;
    Object userType;
    Boolean ignoreProfileData;
    /**
     * value is a Number whose runtime class depends on how it was filled, so read it with
     * doubleValue() or longValue() instead of casting to one subclass.
     */
    Number value;
    List<Message> messages;
    /**
     * The cart items use the Item model from the Products package, written out in full, so order
     * items and product items share one type.
     */
    List<com.cyvabex.th.Services.API.Models.Products.Item> items;
    List<SelectableGift> selectableGifts;
    List<TotalizerItem> totalizers;
    ShippingData shippingData;
    ClientProfileData clientProfileData;
    PaymentData paymentData;
    MarketingData marketingData;
    Object commercialConditionData;
    StorePreferenceData storePreferenceData;
    Object giftRegistryData;
    Object openTextField;
    Object invoiceData;
    /**
     * The explicit key equals the field name; customData has a getter but no setter, so code
     * outside this package can only read it.
     */
    @SerializedName("customData")
    CustomDataO3 customData;
    Object itemMetadata;
    Object hooksData;
    RatesAndBenefitsData ratesAndBenefitsData;
    Object subscriptionData;
    Object itemsOrdination;
    String id;

    /**
     * Leaves every field null, including each nested block and list, so callers must check a block
     * for null before reading into it.
     */
    public Order(){

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderGroup() {
        return orderGroup;
    }

    public void setOrderGroup(String orderGroup) {
        this.orderGroup = orderGroup;
    }

    public List<MerchantTransaction> getMerchantTransactions() {
        return merchantTransactions;
    }

    public void setMerchantTransactions(List<MerchantTransaction> merchantTransactions) {
        this.merchantTransactions = merchantTransactions;
    }

    public String getOrderFormId() {
        return orderFormId;
    }

    public void setOrderFormId(String orderFormId) {
        this.orderFormId = orderFormId;
    }

    public String getSalesChannel() {
        return salesChannel;
    }

    public void setSalesChannel(String salesChannel) {
        this.salesChannel = salesChannel;
    }

    public Boolean getLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(Boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * Returns isCheckedIn; the accessor names drop the "is" prefix, so accessor-based tools see a
     * property named checkedIn.
     */
    public Boolean getCheckedIn() {
        return isCheckedIn;
    }

    public void setCheckedIn(Boolean checkedIn) {
        isCheckedIn = checkedIn;
    }

    public Object getStoreId() {
        return storeId;
    }

    public void setStoreId(Object storeId) {
        this.storeId = storeId;
    }

    public Object getCheckedInPickupPointId() {
        return checkedInPickupPointId;
    }

    public void setCheckedInPickupPointId(Object checkedInPickupPointId) {
        this.checkedInPickupPointId = checkedInPickupPointId;
    }

    public Boolean getAllowManualPrice() {
        return allowManualPrice;
    }

    public void setAllowManualPrice(Boolean allowManualPrice) {
        this.allowManualPrice = allowManualPrice;
    }

    public Boolean getCanEditData() {
        return canEditData;
    }

    public void setCanEditData(Boolean canEditData) {
        this.canEditData = canEditData;
    }

    public Object getUserProfileId() {
        return userProfileId;
    }

    public void setUserProfileId(Object userProfileId) {
        this.userProfileId = userProfileId;
    }

    public Object getUserType() {
        return userType;
    }

    public void setUserType(Object userType) {
        this.userType = userType;
    }

    public Boolean getIgnoreProfileData() {
        return ignoreProfileData;
    }

    public void setIgnoreProfileData(Boolean ignoreProfileData) {
        this.ignoreProfileData = ignoreProfileData;
    }

    public Number getValue() {
        return value;
    }

    public void setValue(Number value) {
        this.value = value;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    public List<com.cyvabex.th.Services.API.Models.Products.Item> getItems() {
        return items;
    }

    public void setItems(List<com.cyvabex.th.Services.API.Models.Products.Item> items) {
        this.items = items;
    }

    public List<SelectableGift> getSelectableGifts() {
        return selectableGifts;
    }

    public void setSelectableGifts(List<SelectableGift> selectableGifts) {
        this.selectableGifts = selectableGifts;
    }

    public List<TotalizerItem> getTotalizers() {
        return totalizers;
    }

    public void setTotalizers(List<TotalizerItem> totalizers) {
        this.totalizers = totalizers;
    }

    public ShippingData getShippingData() {
        return shippingData;
    }

    /**
     * Accepts any object but casts it to ShippingData, so any other type throws
     * ClassCastException, while null passes the cast and clears the field.
     */
    public void setShippingData(Object shippingData) {
        this.shippingData = (ShippingData) shippingData;
    }

    public ClientProfileData getClientProfileData() {
        return clientProfileData;
    }

    public void setClientProfileData(ClientProfileData clientProfileData) {
        this.clientProfileData = clientProfileData;
    }

    public PaymentData getPaymentData() {
        return paymentData;
    }

    public void setPaymentData(PaymentData paymentData) {
        this.paymentData = paymentData;
    }

    public MarketingData getMarketingData() {
        return marketingData;
    }

    public void setMarketingData(MarketingData marketingData) {
        this.marketingData = marketingData;
    }

    public Object getCommercialConditionData() {
        return commercialConditionData;
    }

    public void setCommercialConditionData(Object commercialConditionData) {
        this.commercialConditionData = commercialConditionData;
    }

    public StorePreferenceData getStorePreferenceData() {
        return storePreferenceData;
    }

    public void setStorePreferenceData(StorePreferenceData storePreferenceData) {
        this.storePreferenceData = storePreferenceData;
    }

    public Object getGiftRegistryData() {
        return giftRegistryData;
    }

    public void setGiftRegistryData(Object giftRegistryData) {
        this.giftRegistryData = giftRegistryData;
    }

    public Object getOpenTextField() {
        return openTextField;
    }

    public void setOpenTextField(Object openTextField) {
        this.openTextField = openTextField;
    }

    public Object getInvoiceData() {
        return invoiceData;
    }

    public void setInvoiceData(Object invoiceData) {
        this.invoiceData = invoiceData;
    }

    public CustomDataO3 getCustomData() {
        return customData;
    }

    public Object getItemMetadata() {
        return itemMetadata;
    }

    public void setItemMetadata(Object itemMetadata) {
        this.itemMetadata = itemMetadata;
    }

    public Object getHooksData() {
        return hooksData;
    }

    public void setHooksData(Object hooksData) {
        this.hooksData = hooksData;
    }

    /**
     * This overload is chosen over the Object one whenever the argument's static type is
     * ShippingData or the argument is a literal null, because it is the more specific match; both
     * end in the same assignment.
     */
    public void setShippingData(ShippingData shippingData) {
        this.shippingData = shippingData;
    }

    public RatesAndBenefitsData getRatesAndBenefitsData() {
        return ratesAndBenefitsData;
    }

    public void setRatesAndBenefitsData(RatesAndBenefitsData ratesAndBenefitsData) {
        this.ratesAndBenefitsData = ratesAndBenefitsData;
    }

    public Object getSubscriptionData() {
        return subscriptionData;
    }

    public void setSubscriptionData(Object subscriptionData) {
        this.subscriptionData = subscriptionData;
    }

    public Object getItemsOrdination() {
        return itemsOrdination;
    }

    public void setItemsOrdination(Object itemsOrdination) {
        this.itemsOrdination = itemsOrdination;
    }

    /**
     * A gift choice with an id, a quantity and candidate gift items; as an inner class it can only
     * be created through an existing Order, e.g. order.new SelectableGift().
     */
    public class SelectableGift {
        String id;
        /**
         * availableQuantity is an Integer and may be null; unboxing a null in arithmetic throws
         * NullPointerException.
         */
        Integer availableQuantity;
        List<com.cyvabex.th.Services.API.Models.Products.Item> availableGifts;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Integer getAvailableQuantity() {
            return availableQuantity;
        }

        public void setAvailableQuantity(Integer availableQuantity) {
            this.availableQuantity = availableQuantity;
        }

        public List<com.cyvabex.th.Services.API.Models.Products.Item> getAvailableGifts() {
            return availableGifts;
        }

        public void setAvailableGifts(List<com.cyvabex.th.Services.API.Models.Products.Item> availableGifts) {
            this.availableGifts = availableGifts;
        }
    }

    /**
     * One named total line of the order, kept in the totalizers list, with a Double value that is
     * null when the JSON gives none.
     */
    public class TotalizerItem {
        String id;
        String name;
        Double value;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Double getValue() {
            return value;
        }

        public void setValue(Double value) {
            this.value = value;
        }
    }

    /**
     * Wraps the customApps list under customData; both the wrapper and the list can be null, so
     * order.getCustomData().getCustomApps() needs two null checks.
     */
    public class CustomDataO3{
        @SerializedName("customApps")
        List<CustomApps> customApps;

        public List<CustomApps> getCustomApps() {
            return customApps;
        }
    }

    /**
     * Identifies one custom app by its id and major strings and carries its field values; only
     * getters are declared.
     */
    public class CustomApps{
        @SerializedName("id")
        String id;
        @SerializedName("major")
        String major;
        @SerializedName("fields")
        FieldsCustomApps fields;

        public FieldsCustomApps getFields() {
            return fields;
        }

        public String getId() {
            return id;
        }

        public String getMajor() {
            return major;
        }
    }

    /**
     * Holds the eight delivery values stored in a custom app, all as strings, under keys that
     * match the RequestCustomData fields one for one.
     */
    public class FieldsCustomApps{
        @SerializedName("description")
        String description;
        @SerializedName("sla")
        String sla;
        /**
         * cost and idDeliveryType are strings here but ints in DeliveryOptionStock, so numeric use
         * needs parsing: Integer.parseInt("99") gives 99, and a non-numeric or null value throws
         * NumberFormatException.
         */
        @SerializedName("cost")
        String cost;
        @SerializedName("deliverySku")
        String deliverySku;
        @SerializedName("idDeliveryType")
        String idDeliveryType;
        @SerializedName("address")
        String address;
        @SerializedName("name")
        String name;
        @SerializedName("pickuppointID")
        String pickuppointID;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getCost() {
            return cost;
        }

        public String getDeliverySku() {
            return deliverySku;
        }

        public String getDescription() {
            return description;
        }

        public String getIdDeliveryType() {
            return idDeliveryType;
        }

        public String getPickuppointID() {
            return pickuppointID;
        }

        public String getSla() {
            return sla;
        }
    }
}
