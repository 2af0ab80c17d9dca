/*
 * Holds one value name, exposed through a getter with no setter.
 */
package com.cyvabex.th.Services.API.Models.Products;

import java.io.Serializable;

public class Value implements Serializable {
    String name;

    public String getName() {
        return name;
    }
}
