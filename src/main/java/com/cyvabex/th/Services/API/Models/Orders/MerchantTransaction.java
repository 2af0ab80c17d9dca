/*
 * A merchant's transaction, with its id, the merchant name and the list of payments made under it,
 * all exposed through getters only.
 */
package com.cyvabex.th.Services.API.Models.Orders;

import java.io.Serializable;
import java.util.List;

public class MerchantTransaction implements Serializable {
    String transactionId;
    String merchantName;
    List<Payment> payments;

    public String getTransactionId() {
        return transactionId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public List<Payment> getPayments() {
        return payments;
    }
}
