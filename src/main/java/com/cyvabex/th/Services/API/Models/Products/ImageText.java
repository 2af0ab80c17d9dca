/*
 * Single-constant enum that maps one fixed image text to and from its hyphenated wire string.
 */
package com.cyvabex.th.Services.API.Models.Products;

import java.io.IOException;
import java.io.Serializable;

public enum ImageText implements Serializable {
    SUDADERA_CON_LOGO_DISTINTIVO_BORDADO_TOMMY_HILFIGER;

    public String toValue() {
        switch (this) {
            case SUDADERA_CON_LOGO_DISTINTIVO_BORDADO_TOMMY_HILFIGER:
                return "Sudadera-con-logo-distintivo-bordado-Tommy-Hilfiger";
            default:
                return null;
        }
    }

    /**
     * Only that exact hyphenated string is accepted. Any other text throws IOException, and null
     * throws NullPointerException.
     */
    public static ImageText forValue(String value) throws IOException {
        if (value.equals("Sudadera-con-logo-distintivo-bordado-Tommy-Hilfiger")) return SUDADERA_CON_LOGO_DISTINTIVO_BORDADO_TOMMY_HILFIGER;
        throw new IOException("Cannot deserialize ImageText");
    }
}
