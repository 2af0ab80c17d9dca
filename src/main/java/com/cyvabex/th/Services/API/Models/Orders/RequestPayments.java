/*
 * Wraps a list of Payments entries, taken only through the constructor and stored as the same
 * reference.
 */
package com.cyvabex.th.Services.API.Models.Orders;

import java.util.List;

public class RequestPayments {
    private List<Payments> payments;
    public RequestPayments(List<Payments> payments) {
        this.payments = payments;
    }
}
