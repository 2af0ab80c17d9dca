/*
 * Has the single constant REGULAR, which toValue writes as "regular". forValue accepts only that
 * exact lowercase string, throws IOException for any other text and throws NullPointerException
 * for null.
 */
package com.cyvabex.th.Services.API.Models.Promotions;

import java.io.IOException;

public enum Type {
    REGULAR;

    public String toValue() {
        switch (this) {
            case REGULAR: return "regular";
        }
        return null;
    }

    public static Type forValue(String value) throws IOException {
        if (value.equals("regular")) return REGULAR;
        throw new IOException("Cannot deserialize Type");
    }
}
