/*
 * A Gson request body for a gift card. Setters fill in the card and holder details. The clear
 * methods set account ID, callback URL and document to empty strings instead of leaving them null.
 * useGiftCardProvider sets the provider to a fixed value.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GiftCardRequest implements Serializable {


    @SerializedName( alternate = "HolderName", value = "holderName")
    private String holderName = null;

    @SerializedName( alternate = "CardNumber", value ="cardNumber")
    private String cardNumber = null;

    @SerializedName( alternate = "ValidationCode", value = "validationCode")
    private String validationCode = null;

    @SerializedName( alternate = "DueDate", value = "dueDate")
    private String dueDate = null;

    @SerializedName( alternate = "Document", value = "document")
    private String document = null;

    /**
     * Written out as "accountID", but read from that name or from any of three alternate
     * spellings.
     */
    @SerializedName( alternate = {"AccountId", "accountId", "AccountID"}, value = "accountID")
    private String accountId = null;

    @SerializedName( alternate = {"CallbackUrl", "callbackUrl", "CallbackURL"}, value = "callbackURL")
    private String callbackUrl = null;

        @SerializedName( alternate = "RedemptionCode", value = "redemptionCode")
        private String redemptionCode = null;
    
        @SerializedName( alternate = "Provider", value = "provider")
        private String provider = null;

    /**
     * With Gson's default settings, null fields are left out of the output. Setting an empty
     * string makes the key appear with a blank value.
     */
    public final void clearAccountId() {
        this.accountId = "";
    }

    public final void clearCallbackUrl() {
        this.callbackUrl = "";
    }

    public final void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public final void clearDocument() {
        this.document = "";
    }

    public final void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public final void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public final void useGiftCardProvider() {
        this.provider = "axo_giftcard";
    }

    public final void setRedemptionCode(String redemptionCode) {
        this.redemptionCode = redemptionCode;
    }

    public final void setValidationCode(String validationCode) {
        this.validationCode = validationCode;
    }
}
