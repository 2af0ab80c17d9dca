/*
 * Maps two courier name constants to and from their display strings; each toValue result is
 * accepted by forValue.
 */
package com.cyvabex.th.Services.API.Models.Orders;

import java.io.IOException;

public enum CourierName {
    ENVO_ESTNDAR,
    ENVO_ESTNDAR_PS;

    public String toValue() {
        switch (this) {
            case ENVO_ESTNDAR: return "Envío Estándar";
            case ENVO_ESTNDAR_PS: return "Envío Estándar PS";
        }
        return null;
    }

    /**
     * equals compares the exact strings with their accents, so "Envio Estandar" without accents or
     * with an extra space throws IOException, and null throws NullPointerException.
     */
    public static CourierName forValue(String value) throws IOException {
        if (value.equals("Envío Estándar")) return ENVO_ESTNDAR;
        if (value.equals("Envío Estándar PS")) return ENVO_ESTNDAR_PS;
        throw new IOException("Cannot deserialize CourierName");
    }
}
