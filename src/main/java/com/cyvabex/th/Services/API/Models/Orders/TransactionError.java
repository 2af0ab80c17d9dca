/*
 * Wraps a single Error value, read through its getter and null until assigned.
 */
package com.cyvabex.th.Services.API.Models.Orders;

import java.io.Serializable;

public class TransactionError implements Serializable {
    Error error;

    public Error getError() {
        return error;
    }
}
