/*
 * Maps the lowercase strings active and inactive to constants and back: toValue(ACTIVE) gives
 * "active", and forValue("active") gives ACTIVE again.
 */
package com.cyvabex.th.Services.API.Models.Promotions;

import java.io.IOException;

public enum Status {
    ACTIVE,
    INACTIVE;

    public String toValue() {
        switch (this) {
            case ACTIVE: return "active";
            case INACTIVE: return "inactive";
        }
        return null;
    }

    /**
     * The match is case-sensitive: forValue("ACTIVE"), which is what name() yields, throws
     * IOException.
     */
    public static Status forValue(String value) throws IOException {
        if (value.equals("active")) return ACTIVE;
        if (value.equals("inactive")) return INACTIVE;
        throw new IOException("Cannot deserialize Status");
    }
}
