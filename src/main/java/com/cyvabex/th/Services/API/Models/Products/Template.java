/*
 * Maps payment group template identifiers between enum constants and hyphenated strings. toValue
 * gives the string for a constant and forValue parses a string back into a constant, so the two
 * methods undo each other over the six listed values.
 */
package com.cyvabex.th.Services.API.Models.Products;

import java.io.IOException;
import java.io.Serializable;

public enum Template implements Serializable {
    CREDIT_CARD_PAYMENT_GROUP_TEMPLATE,
    CUSTOM201_PAYMENT_GROUP_PAYMENT_GROUP_TEMPLATE,
    DEBIT_CARD_PAYMENT_GROUP_TEMPLATE,
    GIFT_CARD_PAYMENT_GROUP_TEMPLATE,
    PAY_PAL_PAYMENT_GROUP_TEMPLATE,
    PROMISSORY_PAYMENT_GROUP_TEMPLATE;

    public String toValue() {
        switch (this) {
            case CREDIT_CARD_PAYMENT_GROUP_TEMPLATE: return "creditCardPaymentGroup-template";
            case CUSTOM201_PAYMENT_GROUP_PAYMENT_GROUP_TEMPLATE: return "custom201PaymentGroupPaymentGroup-template";
            case DEBIT_CARD_PAYMENT_GROUP_TEMPLATE: return "debitCardPaymentGroup-template";
            case GIFT_CARD_PAYMENT_GROUP_TEMPLATE: return "giftCardPaymentGroup-template";
            case PAY_PAL_PAYMENT_GROUP_TEMPLATE: return "payPalPaymentGroup-template";
            case PROMISSORY_PAYMENT_GROUP_TEMPLATE: return "promissoryPaymentGroup-template";
        }
        // Reached only when a constant has no case above. Every current constant has one, so
        // adding a constant without a case makes toValue return null for it.
        return null;
    }

    /**
     * Matching is exact and case-sensitive. For example, "payPalPaymentGroup-template" returns
     * PAY_PAL_PAYMENT_GROUP_TEMPLATE, while "PayPalPaymentGroup-template" throws IOException, and
     * a null value throws NullPointerException from value.equals.
     */
    public static Template forValue(String value) throws IOException {
        if (value.equals("creditCardPaymentGroup-template")) return CREDIT_CARD_PAYMENT_GROUP_TEMPLATE;
        if (value.equals("custom201PaymentGroupPaymentGroup-template")) return CUSTOM201_PAYMENT_GROUP_PAYMENT_GROUP_TEMPLATE;
        if (value.equals("debitCardPaymentGroup-template")) return DEBIT_CARD_PAYMENT_GROUP_TEMPLATE;
        if (value.equals("giftCardPaymentGroup-template")) return GIFT_CARD_PAYMENT_GROUP_TEMPLATE;
        if (value.equals("payPalPaymentGroup-template")) return PAY_PAL_PAYMENT_GROUP_TEMPLATE;
        if (value.equals("promissoryPaymentGroup-template")) return PROMISSORY_PAYMENT_GROUP_TEMPLATE;
        throw new IOException("Cannot deserialize Template");
    }
}
