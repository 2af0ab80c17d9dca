/*
 * Holds one response whose sections (items, totals, payment, shipping, profile, messages and more)
 * Gson maps from JSON, and the whole object can be Java-serialized. Each field's @SerializedName
 * takes the lowerCamel key as its primary name and also accepts the UpperCamel spelling on input,
 * so either casing from the server fills the same field. Nested lists and objects map to their own
 * Serializable classes, three of which are declared at the end of the class. Sections typed as
 * Object keep whatever Gson builds for them. Fields are package-private; public final getters
 * expose only some of them.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AccountResponse implements Serializable {

        /**
         * id has no getter. When the JSON carries both "id" and "Id", Gson keeps whichever one it
         * reads last.
         */
        @SerializedName(value = "id", alternate = { "Id" })
        String id;

        public final String getOrderFormId() {
            return orderFormId;
        }
        @SerializedName(value = "orderFormId", alternate = { "OrderFormId" })
        String orderFormId;

        /**
         * Returns the raw List type, so callers receive elements as Object and must cast each one
         * to ItemData. The result is null when the JSON had no items key.
         */
        public final List getItems() {
            return items;
        }

        @SerializedName(value = "items", alternate = { "Items" })
        List<ItemData> items;

        public final MarketingData getMarketingData() {
            return marketingData;
        }
        @SerializedName(value = "marketingData", alternate = { "MarketingData" })
        MarketingData marketingData;

        public final ClientProfileData getClientProfileData() {
            return clientProfileData;
        }
        @SerializedName(value = "clientProfileData", alternate = { "ClientProfileData" })
        ClientProfileData clientProfileData;

        public final RatesAndBenefitsData getRatesAndBenefitsData() {
            return ratesAndBenefitsData;
        }
        @SerializedName(value = "ratesAndBenefitsData", alternate = { "RatesAndBenefitsData" })
        RatesAndBenefitsData ratesAndBenefitsData;

        public final PaymentOptionsResponse getPaymentData() {
            return paymentData;
        }
        @SerializedName(value = "paymentData", alternate = { "PaymentData" })
        PaymentOptionsResponse paymentData;

        /**
         * storePreferenceData has no getter and is read directly from within the package.
         */
        @SerializedName(value = "storePreferenceData", alternate = { "StorePreferenceData" })
        RegionSettings storePreferenceData;
        public final DeliveryOptions getShippingData() {
            return shippingData;
        }
        @SerializedName(value = "shippingData", alternate = { "ShippingData" })
        DeliveryOptions shippingData;

        public final List getSelectableGifts() {
            return selectableGifts;
        }
        @SerializedName(value = "selectableGifts", alternate = { "SelectableGifts" })
        List<SelectableGift> selectableGifts;

        public final List getTotalizers() {
            return totalizers;
        }
        @SerializedName(value = "totalizers", alternate = { "Totalizers" })
        List<Totalizer> totalizers;

        @SerializedName(value = "customData", alternate = { "CustomData" })
        CustomData customData;

        /**
         * Fields typed Object receive what Gson's default Object handling builds from the JSON
         * value: maps for objects, lists for arrays, and strings, numbers, booleans or null
         * otherwise.
         */
        @SerializedName(value = "itemMetadata", alternate = { "ItemMetadata" })
        Object itemMetadata;

        @SerializedName(value = "hooksData", alternate = { "HooksData" })
        Object hooksData;

        /**
         * value is declared as Number, so callers should convert it with methods such as
         * doubleValue() rather than casting it to a concrete numeric class.
         */
        public final Number getValue() {
            return value;
        }
        @SerializedName(value = "value", alternate = { "Value" })
        Number value;

        /**
         * These Boolean wrappers stay null when the key is missing. Unboxing one into a boolean
         * without a null check throws NullPointerException.
         */
        @SerializedName(value = "allowManualPrice", alternate = { "AllowManualPrice" })
        Boolean allowManualPrice;

        @SerializedName(value = "canEditData", alternate = { "CanEditData" })
        Boolean canEditData;

        @SerializedName(value = "ignoreProfileData", alternate = { "IgnoreProfileData" })
        Boolean ignoreProfileData;

        @SerializedName(value = "isCheckedIn", alternate = { "IsCheckedIn" })
        Boolean isCheckedIn;

        @SerializedName(value = "loggedIn", alternate = { "LoggedIn" })
        Boolean loggedIn;

        public final List getMerchantTransactions() {
            return merchantTransactions;
        }
        @SerializedName(value = "merchantTransactions", alternate = { "MerchantTransactions" })
        List<MerchantTransactionData> merchantTransactions;

        @SerializedName(value = "commercialConditionData", alternate = { "CommercialConditionData" })
        Object commercialConditionData;

        @SerializedName(value = "giftRegistryData", alternate = { "GiftRegistryData" })
        Object giftRegistryData;

        @SerializedName(value = "openTextField", alternate = { "OpenTextField" })
        Object openTextField;

        @SerializedName(value = "invoiceData", alternate = { "InvoiceData" })
        Object invoiceData;

        @SerializedName(value = "subscriptionData", alternate = { "SubscriptionData" })
        Object subscriptionData;

        @SerializedName(value = "itemsOrdination", alternate = { "ItemsOrdination" })
        Object itemsOrdination;

        @SerializedName(value = "checkedInPickupPointId", alternate = { "CheckedInPickupPointId" })
        Object  checkedInPickupPointId;

        @SerializedName(value = "salesChannel", alternate = { "SalesChannel" })
        String salesChannel;

        @SerializedName(value = "storeId", alternate = { "StoreId" })
        Object storeId;

        public final String getOrderGroup() {
            return orderGroup;
        }
        @SerializedName(value = "orderGroup", alternate = { "OrderGroup" })
        String orderGroup;

        public final List getMessages() {
            return messages;
        }
        @SerializedName(value = "messages", alternate = { "Messages" })
        List<MessageData> messages;

        @SerializedName(value = "userProfileId", alternate = { "UserProfileId" })
        Object userProfileId;

        @SerializedName(value = "userType", alternate = { "UserType" })
        Object userType;



        /**
         * availableQuantity is a boxed Integer and is null when the key is absent.
         * getAvailableGifts returns a raw List whose elements must be cast to ItemData.
         */
        public static class SelectableGift implements Serializable {
            @SerializedName(value = "id", alternate = { "Id" })
            String id;
            public final Integer getAvailableQuantity() {
                return availableQuantity;
            }
            @SerializedName(value = "availableQuantity", alternate = { "AvailableQuantity" })
            Integer availableQuantity;
            public final List getAvailableGifts() {
                return availableGifts;
            }
            @SerializedName(value = "availableGifts", alternate = { "AvailableGifts" })
            List<ItemData> availableGifts;
        }

        public static class Totalizer implements Serializable {
            public final String getId() {
                return id;
            }
            @SerializedName(value = "id", alternate = { "Id" })
            String id;
            /**
             * Unlike the outer class's Number value, this total is a Double, so Gson parses it
             * straight to a double. name has no getter.
             */
            public final Double getValue() {
                return value;
            }
            @SerializedName(value = "value", alternate = { "Value" })
            Double value;
            @SerializedName(value = "name", alternate = { "Name" })
            String name;
        }

        /**
         * Each entry of customApps stays a raw Object, shaped only by the JSON that was sent.
         */
        public static class CustomData implements Serializable {
            @SerializedName(value = "customApps", alternate = { "CustomApps" })
            List<Object> customApps;
        }
    }
