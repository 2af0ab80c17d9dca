/*
 * Request body that describes the payment transaction for an order. Gson maps it to JSON keys
 * through annotations. It is built in one step through the all-arguments constructor. No getters
 * or setters are declared, so after construction only code in this package can change the fields.
 */
package com.cyvabex.th.Services.API.Models.Orders;

import com.google.gson.annotations.SerializedName;
import com.cyvabex.th.Services.API.Models.Products.Attachments;

public class TransactionForOrder {
    @SerializedName("referenceId")
    String referenceId;

    @SerializedName("savePersonalData")
    Boolean savePersonalData;

    @SerializedName("optinNewsLetter")
    Boolean optinNewsLetter;

    @SerializedName("value")
    Number value;

    @SerializedName("interestValue")
    Integer interestValue;

    @SerializedName("referenceValue")
    Number referenceValue;

    @SerializedName("attachments")
    Attachments attachments;

    @SerializedName("privacyPolicy")
    Boolean privacyPolicy;

    @SerializedName("privacyPolicyTimestamp")
    String privacyPolicyTimestamp;

    /**
     * Stores every argument as given, without null checks. Because nine arguments sit in fixed
     * positions, with several Booleans and Numbers side by side, swapped values of the same type
     * still compile.
     */
    public TransactionForOrder(String referenceId, Boolean savePersonalData, Boolean optinNewsLetter, Number value, Integer interestValue, Number referenceValue, Attachments attachments, Boolean privacyPolicy, String privacyPolicyTimestamp) {
        this.referenceId = referenceId;
        this.savePersonalData = savePersonalData;
        this.optinNewsLetter = optinNewsLetter;
        this.value = value;
        this.interestValue = interestValue;
        this.referenceValue = referenceValue;
        this.attachments = attachments;
        this.privacyPolicy = privacyPolicy;
        this.privacyPolicyTimestamp = privacyPolicyTimestamp;
    }
}
