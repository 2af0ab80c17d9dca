/*
 * Holds a single string value with a getter and no setter, so it is read-only outside its package.
 */
package com.cyvabex.th.Services.API.Models.Products;

import java.io.Serializable;

public class ReferenceID implements Serializable {
    String value;

    public String getValue() {
        return value;
    }
}
