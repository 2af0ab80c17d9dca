/*
 * Converts between the single country constant and its string form, MEX; forValue inverts toValue.
 */
package com.cyvabex.th.Services.API.Models.Orders;

import java.io.IOException;

public enum CountryCode {
    MEX;

    public String toValue() {
        switch (this) {
            case MEX: return "MEX";
        }
        return null;
    }

    /**
     * Matching is exact and case-sensitive, so "mex" throws IOException, and a null value throws
     * NullPointerException from equals.
     */
    public static CountryCode forValue(String value) throws IOException {
        if (value.equals("MEX")) return MEX;
        throw new IOException("Cannot deserialize CountryCode");
    }
}
