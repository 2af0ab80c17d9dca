/*
 * Carries one filter option with a name, a value, a map string and a count; map is the only field
 * with a setter.
 */
package com.cyvabex.th.Services.API.Models.Categories;

import java.io.Serializable;

public class Filter implements Serializable {
    String name;
    String value;
    String map;
    /**
     * Boxed, so a missing count stays null instead of 0.
     */
    Integer quantity;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getMap() {
        return map;
    }

    public void setMap(String map) {
        this.map = map;
    }

    public Integer getQuantity() {
        return quantity;
    }
}
