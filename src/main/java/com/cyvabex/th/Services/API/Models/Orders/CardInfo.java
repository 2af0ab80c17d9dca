/*
 * Card payment details: the payment system name and a card number string, exposed through getters
 * only.
 */
package com.cyvabex.th.Services.API.Models.Orders;

import java.io.Serializable;

public class CardInfo implements Serializable {
    String paymentSystemName;
    String cardNumber;

    public String getPaymentSystemName() {
        return paymentSystemName;
    }

    public String getCardNumber() {
        return cardNumber;
    }
}
