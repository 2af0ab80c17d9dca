/*
 * Gson-mapped model of a payment options response. It holds several lists, one of which is made of
 * nested installment options, each carrying its own list of plans. Each field accepts two JSON
 * spellings, and any key missing from the input leaves its field null. The getters hand back the
 * stored lists directly.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PaymentOptionsResponse implements Serializable {
    /**
     * The value name is used for output; input may use either spelling, so "availableTokens" and
     * "AvailableTokens" both fill this field.
     */
    @SerializedName(alternate = {"AvailableTokens"}, value = "availableTokens")
    List<Object> availableTokens;
    @SerializedName(alternate = {"Transactions"}, value = "transactions")
    List<MerchantTransactionData> transactions;
    @SerializedName(alternate = {"PaymentSystems"}, value = "paymentSystems")
    List<PaymentSystemInfo> paymentSystems;
    @SerializedName(alternate = {"Payments"}, value = "payments")
    List<CardPaymentResponse> payments;
    @SerializedName(alternate = {"GiftCards"}, value = "giftCards")
    List<Object> giftCards;
    @SerializedName(alternate = {"InstallmentOptions"}, value = "installmentOptions")
    List<InstallmentOption> installmentOptions;
    @SerializedName(alternate = {"GiftCardMessages"}, value = "giftCardMessages")
    List<Object> giftCardMessages;
    @SerializedName(alternate = {"AvailableAccounts"}, value = "availableAccounts")
    List<Object> availableAccounts;

    /**
     * Returns the stored list itself, not a copy, and null when the JSON had no such key.
     */
    public final List getInstallmentOptions() {
        return installmentOptions;
    }

    public final List getPaymentSystems() {
        return paymentSystems;
    }

    public final List getTransactions() {
        return transactions;
    }

    /**
     * One installment choice: a card bin, display names, a payment system, a numeric value and its
     * plans.
     */
    public static class InstallmentOption implements Serializable {
        @SerializedName(alternate = {"Bin"}, value = "bin")
        String bin;
        @SerializedName(alternate = {"PaymentName"}, value = "paymentName")
        String paymentName;
        @SerializedName(alternate = {"PaymentGroupName"}, value = "paymentGroupName")
        String paymentGroupName;
        @SerializedName(alternate = {"PaymentSystem"}, value = "paymentSystem")
        String paymentSystem;
        /**
         * Declared as Number, so both integer and decimal JSON values deserialize into it.
         */
        @SerializedName(alternate = {"Value"}, value = "value")
        Number value;
        @SerializedName(alternate = {"Installments"}, value = "installments")
        List<InstallmentPlan> installments;

        public final List getInstallments() {
            return installments;
        }

        public final String getPaymentSystem() {
            return paymentSystem;
        }
    }
}
