/*
 * Maps two courier constants to and from their string codes; forValue(c.toValue()) returns c for
 * each constant.
 */
package com.cyvabex.th.Services.API.Models.Orders;

import java.io.IOException;

public enum CourierID {
    THE_15_CFE94,
    THE_17_A2677;

    public String toValue() {
        switch (this) {
            case THE_15_CFE94: return "15cfe94";
            case THE_17_A2677: return "17a2677";
        }
        return null;
    }

    /**
     * Only the two exact codes are accepted; any other string throws IOException, and null throws
     * NullPointerException, so a new code needs a new constant here.
     */
    public static CourierID forValue(String value) throws IOException {
        if (value.equals("15cfe94")) return THE_15_CFE94;
        if (value.equals("17a2677")) return THE_17_A2677;
        throw new IOException("Cannot deserialize CourierID");
    }
}
