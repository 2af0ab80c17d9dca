/*
 * Gson-mapped order form with one field per JSON key, each accepting a lowercase-first key and a
 * capitalised one. Deserialisation fills the fields by name, and the getters expose a subset as
 * stored, with no copying or defaults beyond Java's. Being Serializable, it can be written with
 * Java serialisation, which also walks every non-null field object.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderForm implements Serializable {
    /**
     * Gson writes the value name and reads either the value or any alternate; if a JSON object
     * holds both spellings, the one read later overwrites the field.
     */
    @SerializedName(value = "affiliateId", alternate = {"AffiliateId"})
    private String affiliateId;
    /**
     * Primitive flags like this one stay false when the key is absent or null, so absence and
     * false cannot be told apart.
     */
    @SerializedName(value = "isAllDelivered", alternate = {"IsAllDelivered"})
    private boolean allDelivered;
    /**
     * Boxed Boolean fields instead stay null when the key is missing, giving three states: true,
     * false and absent.
     */
    @SerializedName(value = "allowManualPrice", alternate = {"AllowManualPrice"})
    Boolean allowManualPrice;
    @SerializedName(value = "isAnyDelivered", alternate = {"IsAnyDelivered"})
    private boolean anyDelivered;
    @SerializedName(value = "authorizedDate", alternate = {"AuthorizedDate"})
    private String authorizedDate;
    @SerializedName(value = "orderIsComplete", alternate = {"OrderIsComplete"})
    private boolean orderIsComplete;
    /**
     * Attribute order inside SerializedName has no effect; value is still the name used on output.
     */
    @SerializedName(alternate = {"CallCenterOperatorName"}, value = "callCenterOperatorName")
    private Object callCenterOperatorName;
    @SerializedName(value = "canEditData", alternate = {"CanEditData"})
    Boolean canEditData;
    @SerializedName(alternate = {"CheckedInPickupPointId"}, value = "checkedInPickupPointId")
    Object checkedInPickupPointId;
    /**
     * The field name checkedIn differs from the JSON key isCheckedIn; only the annotation decides
     * the key.
     */
    @SerializedName(value = "isCheckedIn", alternate = {"IsCheckedIn"})
    Boolean checkedIn;
    @SerializedName(alternate = {"ClientName"}, value = "clientName")
    private String clientName;
    /**
     * Nested JSON objects are read into the declared class.
     */
    @SerializedName(alternate = {"ClientProfileData"}, value = "clientProfileData")
    ClientProfileData clientProfileData;
    @SerializedName(alternate = {"CommercialConditionData"}, value = "commercialConditionData")
    Object commercialConditionData;
    @SerializedName(value = "creationDate", alternate = {"CreationDate"})
    private String creationDate;
    @SerializedName(alternate = {"CurrencyCode"}, value = "currencyCode")
    private String currencyCode;
    @SerializedName(alternate = {"CustomData"}, value = "customData")
    Object customData;
    @SerializedName(alternate = {"DeliveryDates"}, value = "deliveryDates")
    private Object deliveryDates;
    @SerializedName(alternate = {"GiftCardProviders"}, value = "giftCardProviders")
    private Object giftCardProviders;
    @SerializedName(alternate = {"GiftRegistryData"}, value = "giftRegistryData")
    Object giftRegistryData;
    @SerializedName(alternate = {"HooksData"}, value = "hooksData")
    Object hooksData;
    @SerializedName(value = "hostname", alternate = {"Hostname"})
    private String hostname;
    /**
     * Package-private fields such as this one have no getter and are read directly by code in the
     * same package.
     */
    @SerializedName(value = "id", alternate = {"Id"})
    String id;
    @SerializedName(value = "ignoreProfileData", alternate = {"IgnoreProfileData"})
    Boolean ignoreProfileData;
    @SerializedName(alternate = {"ItemMetadata"}, value = "itemMetadata")
    Object itemMetadata;
    @SerializedName(alternate = {"ItemsOrdination"}, value = "itemsOrdination")
    Object itemsOrdination;
    @SerializedName(alternate = {"InvoiceData"}, value = "invoiceData")
    Object invoiceData;
    @SerializedName(alternate = {"InvoiceInput"}, value = "invoiceInput")
    private Object invoiceInput;
    @SerializedName(alternate = {"InvoiceOutput"}, value = "invoiceOutput")
    private Object invoiceOutput;
    @SerializedName(value = "lastChange", alternate = {"LastChange"})
    private String lastChange;
    @SerializedName(alternate = {"LastMessageUnread"}, value = "lastMessageUnread")
    private String lastMessageUnread;
    @SerializedName(value = "loggedIn", alternate = {"LoggedIn"})
    Boolean loggedIn;
    @SerializedName(alternate = {"ListType"}, value = "listType")
    private Object listType;
    /**
     * Three keys feed this field: listID, listId and ListId; output uses listID.
     */
    @SerializedName(alternate = {"listId", "ListId"}, value = "listID")
    private Object listId;
    @SerializedName(value = "marketPlaceOrderId", alternate = {"MarketPlaceOrderId"})
    private Object marketPlaceOrderId;
    @SerializedName(value = "marketingData", alternate = {"MarketingData"})
    MarketingData marketingData;
    /**
     * Lists stay null when the key is absent, rather than becoming empty.
     */
    @SerializedName(value = "merchantTransactions", alternate = {"MerchantTransactions"})
    List<MerchantTransactionData> merchantTransactions;
    @SerializedName(value = "messages", alternate = {"Messages"})
    List<MessageData> messages;
    @SerializedName(alternate = {"OrderFormId"}, value = "orderFormId")
    private String orderFormId;
    @SerializedName(value = "orderGroup", alternate = {"OrderGroup"})
    String orderGroup;
    @SerializedName(value = "orderId", alternate = {"OrderId"})
    private String orderId;
    @SerializedName(alternate = {"Origin"}, value = "origin")
    private String origin;
    @SerializedName(value = "packageAttachment", alternate = {"PackageAttachment"})
    AttachmentData packageAttachment;
    @SerializedName(value = "paymentApprovedDate", alternate = {"PaymentApprovedDate"})
    private String paymentApprovedDate;
    @SerializedName(value = "paymentData", alternate = {"PaymentData"})
    PaymentOptionsResponse paymentData;
    @SerializedName(value = "paymentNames", alternate = {"PaymentNames"})
    private String paymentNames;
    @SerializedName(alternate = {"Items"}, value = "items")
    List<ItemData> items;
    @SerializedName(alternate = {"OpenTextField"}, value = "openTextField")
    Object openTextField;
    @SerializedName(alternate = {"RatesAndBenefitsData"}, value = "ratesAndBenefitsData")
    RatesAndBenefitsData ratesAndBenefitsData;
    @SerializedName(value = "readyForHandlingDate", alternate = {"ReadyForHandlingDate"})
    private String readyForHandlingDate;
    @SerializedName(alternate = {"SalesChannel"}, value = "salesChannel")
    private String salesChannel;
    @SerializedName(value = "selectableGifts", alternate = {"SelectableGifts"})
    List<AccountResponse.SelectableGift> selectableGifts;
    @SerializedName(value = "sequence", alternate = {"Sequence"})
    private String sequence;
    @SerializedName(value = "shippingData", alternate = {"ShippingData"})
    DeliveryOptions shippingData;
    /**
     * The casing is reversed here: output uses ShippingEstimatedDate with a capital S, while
     * shippingEstimatedDate is still accepted.
     */
    @SerializedName(value = "ShippingEstimatedDate", alternate = {"shippingEstimatedDate"})
    private String shippingEstimatedDate;
    @SerializedName(value = "shippingEstimatedDateMax", alternate = {"ShippingEstimatedDateMax"})
    private String shippingEstimatedDateMax;
    @SerializedName(value = "shippingEstimatedDateMin", alternate = {"ShippingEstimatedDateMin"})
    private String shippingEstimatedDateMin;
    @SerializedName(value = "shortCreationDate", alternate = {"ShortCreationDate"})
    private String shortCreationDate;
    @SerializedName(value = "status", alternate = {"Status"})
    private String status;
    @SerializedName(value = "statusDescription", alternate = {"StatusDescription"})
    private String statusDescription;
    @SerializedName(value = "storeId", alternate = {"StoreId"})
    Object storeId;
    @SerializedName(value = "storePreferenceData", alternate = {"StorePreferenceData"})
    RegionSettings storePreferenceData;
    @SerializedName(value = "subscriptionData", alternate = {"SubscriptionData"})
    Object subscriptionData;
    /**
     * Long fields need whole JSON numbers; a value such as 3.5 makes Gson reject the whole parse,
     * while a missing key leaves 0.
     */
    @SerializedName(alternate = {"TotalItems"}, value = "totalItems")
    private long totalItems;
    @SerializedName(value = "totalValue", alternate = {"TotalValue"})
    private long totalValue;
    @SerializedName(value = "totalizers", alternate = {"Totalizers"})
    List<AccountResponse.Totalizer> totalizers;
    /**
     * Elements of totals are untyped, so each is whatever Gson builds for that JSON value.
     */
    @SerializedName(value = "totals", alternate = {"Totals"})
    List<Object> totals;
    @SerializedName(value = "userProfileId", alternate = {"UserProfileId"})
    Object userProfileId;
    @SerializedName(alternate = {"UserType"}, value = "userType")
    Object userType;
    /**
     * The JSON key value maps to the field amount; as a Number it accepts integers and decimals
     * alike.
     */
    @SerializedName(alternate = {"Value"}, value = "value")
    Number amount;
    /**
     * Like the other primitives, both workflow flags read false when missing.
     */
    @SerializedName(value = "workflowInErrorState", alternate = {"WorkflowInErrorState"})
    private boolean workflowInErrorState;
    @SerializedName(value = "workflowInRetry", alternate = {"WorkflowInRetry"})
    private boolean workflowInRetry;

    /**
     * Dates and ids are kept as raw strings; no parsing happens here.
     */
    public final String getCreationDate() {
        return this.creationDate;
    }

    /**
     * Returns the stored list itself, so changes made through it change this form; null when items
     * were absent.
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

    /**
     * 0 when the key was missing, same as a real zero count.
     */
    public final long getTotalItems() {
        return this.totalItems;
    }

    /**
     * Returned unscaled as read; no unit conversion is applied here.
     */
    public final long getTotalValue() {
        return this.totalValue;
    }
}
