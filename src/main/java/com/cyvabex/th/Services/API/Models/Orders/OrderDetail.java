/*
 * A mutable, serializable bean that holds the details of one order as loose fields, each read and
 * written through a plain getter and setter that do no validation, conversion or defaulting.
 * Nested parts such as shipping, client profile, payment, marketing and rates data are held as
 * references to other model types. Many loosely typed parts are plain Object, so whatever the
 * caller stores is returned unchanged. No field is derived from another, and no method calls any
 * other, so the setters can be called in any order and only the last write to a field counts.
 */
package com.cyvabex.th.Services.API.Models.Orders;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable means Java serialization of an instance succeeds only if every
 * non-null value reachable from its fields is serializable too, including whatever is stored in
 * the Object-typed fields.
 */
public class OrderDetail implements Serializable {

    /**
     * A primitive long, so an order whose total was never set reads as 0 and cannot be told apart
     * from a real zero total. It also keeps whole numbers only, unlike the Number-typed value
     * field.
     */
    private long totalValue;

    /**
     * Dates are kept as raw strings here and in the other date fields, with no parsing or format
     * check. An empty or malformed string is stored and returned as given.
     */
    private String paymentApprovedDate;

    /**
     * orderId, id, orderFormId and orderGroup are separate fields, and none is filled in from
     * another, so each must be set on its own.
     */
    private String orderId;
    private String statusDescription;
    private String status;
    private String clientName;
    private String creationDate;

    private String hostname;

    private String salesChannel;

    private String origin;

    public PackageAttachment getPackageAttachment() {
        return packageAttachment;
    }

    public void setPackageAttachment(PackageAttachment packageAttachment) {
        this.packageAttachment = packageAttachment;
    }

    /**
     * This field is package-private, like several others below, so classes in the same package can
     * read or replace it directly without going through the setter.
     */
    PackageAttachment packageAttachment;

    /**
     * The getter returns this same list reference rather than a copy, so a caller that adds or
     * removes messages through it changes this object's state.
     */
    List<Message> messages;

    public Boolean getLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(Boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * Boolean wrappers read null until set, so unboxing an unset one into a boolean throws a
     * NullPointerException.
     */
    Boolean loggedIn;
    /**
     * This field is reached through getCheckedIn and setCheckedIn, so its accessor property name
     * differs from the field name.
     */
    Boolean isCheckedIn;
    String id;

    public Object getStoreId() {
        return storeId;
    }

    public void setStoreId(Object storeId) {
        this.storeId = storeId;
    }

    /**
     * Object-typed fields accept any value; callers must check the runtime type before casting
     * what the getter returns.
     */
    Object storeId;
    Object checkedInPickupPointId;

    public Boolean getCheckedIn() {
        return isCheckedIn;
    }

    public void setCheckedIn(Boolean checkedIn) {
        isCheckedIn = checkedIn;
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

    /**
     * These element types are nested in Order, while items below uses the Products package's Item.
     */
    List<Order.SelectableGift> selectableGifts;
    Boolean allowManualPrice;
    Boolean canEditData;
    Object userProfileId;
    Object userType;
    Boolean ignoreProfileData;
    /**
     * A Number may hold an Integer, Long, Double or other subtype. It is returned exactly as
     * stored, with no rounding or conversion to totalValue's long.
     */
    Number value;

    public List<Message> getMessages() {
        return messages;
    }


    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    /**
     * The fully qualified type is needed because this package has its own Item type, which
     * RequestAddOrUpdateOrder uses unqualified. A plain Item here would resolve to that one
     * instead.
     */
    List<com.cyvabex.th.Services.API.Models.Products.Item> items;

    public List<com.cyvabex.th.Services.API.Models.Products.Item> getItems() {
        return items;
    }

    public void setItems(List<com.cyvabex.th.Services.API.Models.Products.Item> items) {
        this.items = items;
    }

    public List<Order.SelectableGift> getSelectableGifts() {
        return selectableGifts;
    }

    public void setSelectableGifts(List<Order.SelectableGift> selectableGifts) {
        this.selectableGifts = selectableGifts;
    }

    public List<Order.TotalizerItem> getTotalizers() {
        return totalizers;
    }

    public void setTotalizers(List<Order.TotalizerItem> totalizers) {
        this.totalizers = totalizers;
    }

    public ShippingData getShippingData() {
        return shippingData;
    }

    public void setShippingData(ShippingData shippingData) {
        this.shippingData = shippingData;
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

    StorePreferenceData storePreferenceData;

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

    public Object getCustomData() {
        return customData;
    }

    public void setCustomData(Object customData) {
        this.customData = customData;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    String orderGroup;

    public String getOrderGroup() {
        return orderGroup;
    }

    public void setOrderGroup(String orderGroup) {
        this.orderGroup = orderGroup;
    }

    /**
     * Like the other list fields, this holds whatever list reference was set, or null, and the
     * getter hands back that same reference.
     */
    List<MerchantTransaction> merchantTransactions;

    public List<MerchantTransaction> getMerchantTransactions() {
        return merchantTransactions;
    }

    public void setMerchantTransactions(List<MerchantTransaction> merchantTransactions) {
        this.merchantTransactions = merchantTransactions;
    }

    List<Order.TotalizerItem> totalizers;
    ShippingData shippingData;
    ClientProfileData clientProfileData;
    PaymentData paymentData;
    MarketingData marketingData;
    Object commercialConditionData;

    Object giftRegistryData;
    Object openTextField;
    Object invoiceData;
    Object customData;
    Object itemMetadata;
    Object hooksData;
    RatesAndBenefitsData ratesAndBenefitsData;
    Object subscriptionData;
    Object itemsOrdination;

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public long getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(long totalValue) {
        this.totalValue = totalValue;
    }

    public String getPaymentNames() {
        return paymentNames;
    }

    public void setPaymentNames(String paymentNames) {
        this.paymentNames = paymentNames;
    }

    /**
     * The payment names are one String, not a list, so any joining of several names happens before
     * the setter is called.
     */
    private String paymentNames;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    /**
     * The sequence is a String, so ordering by it compares text, not numbers.
     */
    private String sequence;


    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getSalesChannel() {
        return salesChannel;
    }

    public void setSalesChannel(String salesChannel) {
        this.salesChannel = salesChannel;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    /**
     * Both workflow flags are primitive booleans that read false until set. Each has two readers,
     * getX here and isX further down, which return the same field.
     */
    private boolean workflowInErrorState;
    private boolean workflowInRetry;

    public boolean getWorkflowInErrorState() {
        return workflowInErrorState;
    }

    public void setWorkflowInErrorState(boolean workflowInErrorState) {
        this.workflowInErrorState = workflowInErrorState;
    }

    public boolean getWorkflowInRetry() {
        return workflowInRetry;
    }

    public void setWorkflowInRetry(boolean workflowInRetry) {
        this.workflowInRetry = workflowInRetry;
    }

    private String lastMessageUnread;

    public String getLastMessageUnread() {
        return lastMessageUnread;
    }

    public void setLastMessageUnread(String lastMessageUnread) {
        this.lastMessageUnread = lastMessageUnread;
    }

    /**
     * The three shipping estimates are independent strings; nothing keeps the minimum at or before
     * the estimate, or the estimate at or before the maximum.
     */
    private String shippingEstimatedDate;

    private String shippingEstimatedDateMax;

    private String shippingEstimatedDateMin;


    public String getShippingEstimatedDate() {
        return shippingEstimatedDate;
    }

    public void setShippingEstimatedDate(String shippingEstimatedDate) {
        this.shippingEstimatedDate = shippingEstimatedDate;
    }

    public String getShippingEstimatedDateMax() {
        return shippingEstimatedDateMax;
    }

    public void setShippingEstimatedDateMax(String shippingEstimatedDateMax) {
        this.shippingEstimatedDateMax = shippingEstimatedDateMax;
    }

    public String getShippingEstimatedDateMin() {
        return shippingEstimatedDateMin;
    }

    public void setShippingEstimatedDateMin(String shippingEstimatedDateMin) {
        this.shippingEstimatedDateMin = shippingEstimatedDateMin;
    }

    /**
     * A primitive boolean that reads false until set, while the two list fields beside it are
     * untyped Objects.
     */
    private boolean orderIsComplete;
    private Object listID;
    private Object listType;

    public boolean getOrderIsComplete() {
        return orderIsComplete;
    }

    public void setOrderIsComplete(boolean orderIsComplete) {
        this.orderIsComplete = orderIsComplete;
    }

    public Object getListID() {
        return listID;
    }

    public void setListID(Object listID) {
        this.listID = listID;
    }

    public Object getListType() {
        return listType;
    }

    public void setListType(Object listType) {
        this.listType = listType;
    }

    private String authorizedDate;
    private Object callCenterOperatorName;
    /**
     * totalItems is set separately from the items list, so nothing keeps it equal to that list's
     * size. For example, a list of 3 items can sit beside a totalItems of 0 if the count was never
     * set.
     */
    private long totalItems;
    private String currencyCode;

    public String getAuthorizedDate() {
        return authorizedDate;
    }

    public void setAuthorizedDate(String authorizedDate) {
        this.authorizedDate = authorizedDate;
    }

    public Object getCallCenterOperatorName() {
        return callCenterOperatorName;
    }

    public void setCallCenterOperatorName(Object callCenterOperatorName) {
        this.callCenterOperatorName = callCenterOperatorName;
    }

    public long getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(long totalItems) {
        this.totalItems = totalItems;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    /**
     * The invoice input and output are untyped and independent of invoiceData.
     */
    private Object invoiceOutput;
    private Object invoiceInput;

    public Object getInvoiceOutput() {
        return invoiceOutput;
    }

    public void setInvoiceOutput(Object invoiceOutput) {
        this.invoiceOutput = invoiceOutput;
    }

    public Object getInvoiceInput() {
        return invoiceInput;
    }

    public void setInvoiceInput(Object invoiceInput) {
        this.invoiceInput = invoiceInput;
    }

    private String lastChange;

    public String getLastChange() {
        return lastChange;
    }

    public void setLastChange(String lastChange) {
        this.lastChange = lastChange;
    }

    /**
     * isAllDelivered and isAnyDelivered are independent flags; nothing stops isAllDelivered being
     * true while isAnyDelivered is false.
     */
    private boolean isAllDelivered;

    public boolean getIsAllDelivered() {
        return isAllDelivered;
    }

    /**
     * This setter and setAllDelivered further down both write the same field, so whichever is
     * called last decides its value.
     */
    public void setIsAllDelivered(boolean all) {
        isAllDelivered = all;
    }

    private boolean isAnyDelivered;

    public boolean getIsAnyDelivered() {
        return isAnyDelivered;
    }

    public void setIsAnyDelivered(boolean anyDelivered) {
        isAnyDelivered = anyDelivered;
    }
    /**
     * Any value is accepted here and returned unchanged.
     */
    private Object giftCardProviders;

    public Object getGiftCardProviders() {
        return giftCardProviders;
    }

    public void setGiftCardProviders(Object giftCardProviders) {
        this.giftCardProviders = giftCardProviders;
    }



    public String getPaymentApprovedDate() {
        return paymentApprovedDate;
    }

    public void setPaymentApprovedDate(String paymentApprovedDate) {
        this.paymentApprovedDate = paymentApprovedDate;
    }

    private String readyForHandlingDate;

    public String getReadyForHandlingDate() {
        return readyForHandlingDate;
    }

    public void setReadyForHandlingDate(String readyForHandlingDate) {
        this.readyForHandlingDate = readyForHandlingDate;
    }

    /**
     * Delivery dates are untyped, unlike the string date fields above.
     */
    private Object deliveryDates;

    public Object getDeliveryDates() {
        return deliveryDates;
    }

    public void setDeliveryDates(Object deliveryDates) {
        this.deliveryDates = deliveryDates;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * marketPlaceOrderId is an Object while orderId is a String, so the two are not
     * interchangeable without a check and cast.
     */
    private Object marketPlaceOrderId;

    public Object getMarketPlaceOrderId() { return marketPlaceOrderId; }

    public void setMarketPlaceOrderId(Object marketPlaceOrderId) {
        this.marketPlaceOrderId = marketPlaceOrderId;
    }

    private String affiliateId;

    public String getAffiliateId() {
        return affiliateId;
    }

    public void setAffiliateId(String affiliateId) {
        this.affiliateId = affiliateId;
    }

    /**
     * This reads the same field as getWorkflowInErrorState, so the two always agree.
     */
    public boolean isWorkflowInErrorState() {
        return workflowInErrorState;
    }

    public boolean isWorkflowInRetry() {
        return workflowInRetry;
    }

    public boolean isOrderIsComplete() {
        return orderIsComplete;
    }

    /**
     * A method may share the field's name because Java keeps methods and fields in separate
     * namespaces. This one returns the same value as getIsAllDelivered.
     */
    public boolean isAllDelivered() {
        return isAllDelivered;
    }

    /**
     * Writes the same field as setIsAllDelivered.
     */
    public void setAllDelivered(boolean allDelivered) {
        isAllDelivered = allDelivered;
    }

    public boolean isAnyDelivered() {
        return isAnyDelivered;
    }

    /**
     * Writes the same field as setIsAnyDelivered.
     */
    public void setAnyDelivered(boolean anyDelivered) {
        isAnyDelivered = anyDelivered;
    }

    /**
     * orderFormId is kept apart from orderId and id, with no link between them.
     */
    private String orderFormId;

    public String getOrderFormId() {
        return orderFormId;
    }

    public void setOrderFormId(String orderFormId) {
        this.orderFormId = orderFormId;
    }



}
