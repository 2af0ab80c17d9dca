/*
 * Maps two fixed codes to enum constants and back. toValue returns the same text as name(), and
 * forValue matches case-sensitively.
 */
package com.cyvabex.th.Services.API.Models.Promotions;

import java.io.IOException;

public enum Description {

    ENVIOG,
    PROREG;

    public String toValue() {
        switch (this) {
            case ENVIOG: return "ENVIOG";
            case PROREG: return "PROREG";
        }
        return null;
    }

    /**
     * forValue("proreg") throws IOException, and a null value throws NullPointerException at
     * equals.
     */
    public static Description forValue(String value) throws IOException {
        if (value.equals("ENVIOG")) {
            return ENVIOG;
        }
        if (value.equals("PROREG")) {
            return PROREG;
        }
        throw new IOException("Cannot deserialize Description");
    }
}
