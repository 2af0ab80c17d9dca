/*
 * Carries a transaction id and merchant name; there are no getters, so outside the package the
 * values are only set, never read back.
 */
package com.cyvabex.th.Services.API.Models.Orders;

import java.io.Serializable;

public class Transaction implements Serializable {
    String id;
    String merchantName;

    public Transaction() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
}
