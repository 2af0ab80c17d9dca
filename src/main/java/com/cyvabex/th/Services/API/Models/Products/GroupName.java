/*
 * Enum of payment-system groups with a two-way mapping between each constant and its camel-case
 * wire string. toValue and forValue are exact inverses for all six constants. Installment and
 * InstallmentOption use this type for their group field.
 */
package com.cyvabex.th.Services.API.Models.Products;

import java.io.IOException;
import java.io.Serializable;

public enum GroupName implements Serializable {
    CREDIT_CARD_PAYMENT_GROUP,
    CUSTOM201_PAYMENT_GROUP_PAYMENT_GROUP,
    DEBIT_CARD_PAYMENT_GROUP,
    GIFT_CARD_PAYMENT_GROUP,
    PAY_PAL_PAYMENT_GROUP,
    PROMISSORY_PAYMENT_GROUP
    ;

    public String toValue() {
        switch (this) {
            case CREDIT_CARD_PAYMENT_GROUP:
                return "creditCardPaymentGroup";
            case CUSTOM201_PAYMENT_GROUP_PAYMENT_GROUP:
                return "custom201PaymentGroupPaymentGroup";
            case DEBIT_CARD_PAYMENT_GROUP:
                return "debitCardPaymentGroup";
            case GIFT_CARD_PAYMENT_GROUP:
                return "giftCardPaymentGroup";
            case PAY_PAL_PAYMENT_GROUP:
                return "payPalPaymentGroup";
            case PROMISSORY_PAYMENT_GROUP:
                return "promissoryPaymentGroup";
            default:
                // Cannot be reached, because every constant has its own case.
                return null;
        }
    }

    /**
     * Checks each string in turn with a case-sensitive equals. For example,
     * "debitCardPaymentGroup" returns DEBIT_CARD_PAYMENT_GROUP, while "DebitCardPaymentGroup"
     * throws IOException. A null value throws NullPointerException.
     */
    public static GroupName forValue(String value) throws IOException {
        if (value.equals("creditCardPaymentGroup")) return CREDIT_CARD_PAYMENT_GROUP;
        if (value.equals("custom201PaymentGroupPaymentGroup")) return CUSTOM201_PAYMENT_GROUP_PAYMENT_GROUP;
        if (value.equals("debitCardPaymentGroup")) return DEBIT_CARD_PAYMENT_GROUP;
        if (value.equals("giftCardPaymentGroup")) return GIFT_CARD_PAYMENT_GROUP;
        if (value.equals("payPalPaymentGroup")) return PAY_PAL_PAYMENT_GROUP;
        if (value.equals("promissoryPaymentGroup")) return PROMISSORY_PAYMENT_GROUP;
        throw new IOException("Cannot deserialize GroupName");
    }
}
