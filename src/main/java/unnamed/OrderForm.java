package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * Order form model read from JSON. Most fields take a camelCase key with a capitalized alternate,
 * and the order of value and alternate in the annotation does not matter.
 */
public class OrderForm implements Serializable {
    @JsonField(value = "affiliateId", alternate = {"AffiliateId"})
    private String affiliateId;
    /**
     * The JSON key isAllDelivered fills allDelivered. isAnyDelivered and isCheckedIn drop their
     * prefix the same way.
     */
    @JsonField(value = "isAllDelivered", alternate = {"IsAllDelivered"})
    private boolean allDelivered;
    /**
     * Boxed Booleans such as this one can be null, so a missing key differs from false. Primitive
     * boolean fields cannot tell them apart.
     */
    @JsonField(value = "allowManualPrice", alternate = {"AllowManualPrice"})
    Boolean allowManualPrice;
    @JsonField(value = "isAnyDelivered", alternate = {"IsAnyDelivered"})
    private boolean anyDelivered;
    /**
     * Dates are kept as raw strings with no parsing here. Callers parse them in whatever format
     * the JSON carries.
     */
    @JsonField(value = "authorizedDate", alternate = {"AuthorizedDate"})
    private String authorizedDate;
    @JsonField(value = "orderIsComplete", alternate = {"OrderIsComplete"})
    private boolean orderIsComplete;
    /**
     * Object-typed fields hold whatever the parser builds for that key, with no fixed structure.
     */
    @JsonField(alternate = {"CallCenterOperatorName"}, value = "callCenterOperatorName")
    private Object callCenterOperatorName;
    @JsonField(value = "canEditData", alternate = {"CanEditData"})
    Boolean canEditData;
    @JsonField(alternate = {"CheckedInPickupPointId"}, value = "checkedInPickupPointId")
    Object checkedInPickupPointId;
    @JsonField(value = "isCheckedIn", alternate = {"IsCheckedIn"})
    Boolean checkedIn;
    @JsonField(alternate = {"ClientName"}, value = "clientName")
    private String clientName;
    @JsonField(alternate = {"ClientProfileData"}, value = "clientProfileData")
    ClientProfileData clientProfileData;
    @JsonField(alternate = {"CommercialConditionData"}, value = "commercialConditionData")
    Object commercialConditionData;
    @JsonField(value = "creationDate", alternate = {"CreationDate"})
    private String creationDate;
    @JsonField(alternate = {"CurrencyCode"}, value = "currencyCode")
    private String currencyCode;
    @JsonField(alternate = {"CustomData"}, value = "customData")
    Object customData;
    @JsonField(alternate = {"DeliveryDates"}, value = "deliveryDates")
    private Object deliveryDates;
    @JsonField(alternate = {"GiftCardProviders"}, value = "giftCardProviders")
    private Object giftCardProviders;
    @JsonField(alternate = {"GiftRegistryData"}, value = "giftRegistryData")
    Object giftRegistryData;
    @JsonField(alternate = {"HooksData"}, value = "hooksData")
    Object hooksData;
    @JsonField(value = "hostname", alternate = {"Hostname"})
    private String hostname;
    @JsonField(value = "id", alternate = {"Id"})
    String id;
    @JsonField(value = "ignoreProfileData", alternate = {"IgnoreProfileData"})
    Boolean ignoreProfileData;
    @JsonField(alternate = {"ItemMetadata"}, value = "itemMetadata")
    Object itemMetadata;
    @JsonField(alternate = {"ItemsOrdination"}, value = "itemsOrdination")
    Object itemsOrdination;
    @JsonField(alternate = {"InvoiceData"}, value = "invoiceData")
    Object invoiceData;
    @JsonField(alternate = {"InvoiceInput"}, value = "invoiceInput")
    private Object invoiceInput;
    @JsonField(alternate = {"InvoiceOutput"}, value = "invoiceOutput")
    private Object invoiceOutput;
    @JsonField(value = "lastChange", alternate = {"LastChange"})
    private String lastChange;
    @JsonField(alternate = {"LastMessageUnread"}, value = "lastMessageUnread")
    private String lastMessageUnread;
    @JsonField(value = "loggedIn", alternate = {"LoggedIn"})
    Boolean loggedIn;
    @JsonField(alternate = {"ListType"}, value = "listType")
    private Object listType;
    /**
     * The primary key is listID, with listId and ListId as alternates.
     */
    @JsonField(alternate = {"listId", "ListId"}, value = "listID")
    private Object listId;
    @JsonField(value = "marketPlaceOrderId", alternate = {"MarketPlaceOrderId"})
    private Object marketPlaceOrderId;
    @JsonField(value = "marketingData", alternate = {"MarketingData"})
    Coupon2 marketingData;
    @JsonField(value = "merchantTransactions", alternate = {"MerchantTransactions"})
    List<MerchantTransactionData> merchantTransactions;
    @JsonField(value = "messages", alternate = {"Messages"})
    List<MessageData> messages;
    @JsonField(alternate = {"OrderFormId"}, value = "orderFormId")
    private String orderFormId;
    @JsonField(value = "orderGroup", alternate = {"OrderGroup"})
    String orderGroup;
    @JsonField(value = "orderId", alternate = {"OrderId"})
    private String orderId;
    @JsonField(alternate = {"Origin"}, value = "origin")
    private String origin;
    @JsonField(value = "packageAttachment", alternate = {"PackageAttachment"})
    AttachmentData packageAttachment;
    @JsonField(value = "paymentApprovedDate", alternate = {"PaymentApprovedDate"})
    private String paymentApprovedDate;
    @JsonField(value = "paymentData", alternate = {"PaymentData"})
    PaymentOptionsResponse paymentData;
    @JsonField(value = "paymentNames", alternate = {"PaymentNames"})
    private String paymentNames;
    @JsonField(alternate = {"Items"}, value = "items")
    List<ItemData> items;
    @JsonField(alternate = {"OpenTextField"}, value = "openTextField")
    Object openTextField;
    @JsonField(alternate = {"RatesAndBenefitsData"}, value = "ratesAndBenefitsData")
    RatesAndBenefitsData ratesAndBenefitsData;
    @JsonField(value = "readyForHandlingDate", alternate = {"ReadyForHandlingDate"})
    private String readyForHandlingDate;
    @JsonField(alternate = {"SalesChannel"}, value = "salesChannel")
    private String salesChannel;
    /**
     * Selectable gifts and totalizers reuse the nested types of AccountResponse, so changes there
     * change this model too.
     */
    @JsonField(value = "selectableGifts", alternate = {"SelectableGifts"})
    List<AccountResponse.SelectableGift> selectableGifts;
    @JsonField(value = "sequence", alternate = {"Sequence"})
    private String sequence;
    @JsonField(value = "shippingData", alternate = {"ShippingData"})
    DeliveryOptions shippingData;
    /**
     * Unlike the other fields, the capitalized key is primary here and the camelCase spelling is
     * the alternate. Both still fill this field.
     */
    @JsonField(value = "ShippingEstimatedDate", alternate = {"shippingEstimatedDate"})
    private String shippingEstimatedDate;
    @JsonField(value = "shippingEstimatedDateMax", alternate = {"ShippingEstimatedDateMax"})
    private String shippingEstimatedDateMax;
    @JsonField(value = "shippingEstimatedDateMin", alternate = {"ShippingEstimatedDateMin"})
    private String shippingEstimatedDateMin;
    @JsonField(value = "shortCreationDate", alternate = {"ShortCreationDate"})
    private String shortCreationDate;
    @JsonField(value = "status", alternate = {"Status"})
    private String status;
    @JsonField(value = "statusDescription", alternate = {"StatusDescription"})
    private String statusDescription;
    @JsonField(value = "storeId", alternate = {"StoreId"})
    Object storeId;
    @JsonField(value = "storePreferenceData", alternate = {"StorePreferenceData"})
    RegionSettings storePreferenceData;
    @JsonField(value = "subscriptionData", alternate = {"SubscriptionData"})
    Object subscriptionData;
    /**
     * Totals are primitive longs: a missing key reads as 0, not null.
     */
    @JsonField(alternate = {"TotalItems"}, value = "totalItems")
    private long totalItems;
    @JsonField(value = "totalValue", alternate = {"TotalValue"})
    private long totalValue;
    @JsonField(value = "totalizers", alternate = {"Totalizers"})
    List<AccountResponse.Totalizer> totalizers;
    @JsonField(value = "totals", alternate = {"Totals"})
    List<Object> totals;
    @JsonField(value = "userProfileId", alternate = {"UserProfileId"})
    Object userProfileId;
    @JsonField(alternate = {"UserType"}, value = "userType")
    Object userType;
    /**
     * The JSON key value fills amount. Its getter name must not be confused with totalValue.
     */
    @JsonField(alternate = {"Value"}, value = "value")
    Number amount;
    @JsonField(value = "workflowInErrorState", alternate = {"WorkflowInErrorState"})
    private boolean workflowInErrorState;
    @JsonField(value = "workflowInRetry", alternate = {"WorkflowInRetry"})
    private boolean workflowInRetry;

    public final String getCreationDate() {
        return this.creationDate;
    }

    /**
     * Returns the stored list itself, so changes made by a caller alter this order form.
     */
    public final List getItems() {
        return this.items;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final AttachmentData getPackageAttachment() {
        return this.packageAttachment;
    }

    public final PaymentOptionsResponse getPaymentData() {
        return this.paymentData;
    }

    public final String getSequence() {
        return this.sequence;
    }

    public final DeliveryOptions getShippingData() {
        return this.shippingData;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getStatusDescription() {
        return this.statusDescription;
    }

    public final long getTotalItems() {
        return this.totalItems;
    }

    public final long getTotalValue() {
        return this.totalValue;
    }
}
