/*
 * Holds one autocomplete result name, exposed through a getter with no setter.
 */
package com.cyvabex.th.Services.API.Models.Products.Autocomplete;

public class ItemsReturned {
    String name;

    public String getName() {
        return name;
    }
}
