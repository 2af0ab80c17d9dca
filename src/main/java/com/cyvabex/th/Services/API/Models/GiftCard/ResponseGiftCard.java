/*
 * Gift card reply holding balance and totalBalance as boxed Doubles, which stay null when absent.
 */
package com.cyvabex.th.Services.API.Models.GiftCard;

public class ResponseGiftCard {
    Double balance;
    Double totalBalance;

    public Double getBalance() {
        return balance;
    }

    public Double getTotalBalance() {
        return totalBalance;
    }
}
