package com.cyvabex.th.Services.API.Models.GiftCard;

public class ResponseGiftCard {
    String id;
    Double balance;
    Double totalBalance;

    public String getId() {
        return id;
    }

    public Double getBalance() {
        return balance;
    }

    public Double getTotalBalance() {
        return totalBalance;
    }
}
