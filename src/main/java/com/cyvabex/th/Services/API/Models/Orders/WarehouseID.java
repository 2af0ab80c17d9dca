/*
 * Single-constant enum that maps a warehouse identifier to and from its wire string.
 */
package com.cyvabex.th.Services.API.Models.Orders;

import java.io.IOException;

public enum WarehouseID {
    THE_1_1;

    public String toValue() {
        switch (this) {
            case THE_1_1:
                return "1_1";
            default:
                return null;
        }
    }

    /**
     * Only the exact string "1_1" is accepted. Anything else throws IOException, and null throws
     * NullPointerException.
     */
    public static WarehouseID forValue(String value) throws IOException {
        if (value.equals("1_1")) return THE_1_1;
        throw new IOException("Cannot deserialize WarehouseID");
    }
}
