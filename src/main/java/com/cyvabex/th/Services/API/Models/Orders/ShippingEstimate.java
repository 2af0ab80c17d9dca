/*
 * Enum of two shipping-estimate codes with a two-way mapping to the short strings used on the
 * wire.
 */
package com.cyvabex.th.Services.API.Models.Orders;

import java.io.IOException;

public enum  ShippingEstimate {
    THE_5_BD,
    THE_6_D;

    public String toValue() {
        switch (this) {
            case THE_5_BD:
                return "5bd";
            case THE_6_D:
                return "6d";
            default:
                // Cannot be reached, because each constant has its own case.
                return null;

        }
    }


    /**
     * The match is exact and case-sensitive. Any other string throws IOException, and a null value
     * throws NullPointerException from value.equals.
     */
    public static ShippingEstimate forValue(String value) throws IOException {
        if (value.equals("5bd")) return THE_5_BD;
        if (value.equals("6d")) return THE_6_D;
        throw new IOException("Cannot deserialize ShippingEstimate");
    }
}
