/*
 * Carries one list of ItemsReturned through a getter and setter; the field stays null until
 * setItemsReturned stores the reference it is given.
 */
package com.cyvabex.th.Services.API.Models.Products.Autocomplete;

import java.util.List;

public class ResponseAutoComplete {

    private List<ItemsReturned> itemsReturned;

    public List<ItemsReturned> getItemsReturned() { return itemsReturned; }
    public void setItemsReturned(List<ItemsReturned> value) { this.itemsReturned = value; }
}
