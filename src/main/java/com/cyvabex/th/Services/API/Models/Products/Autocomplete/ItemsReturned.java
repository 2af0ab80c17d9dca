package com.cyvabex.th.Services.API.Models.Products.Autocomplete;

public class ItemsReturned {
    String name;
    String productId;

    public String getName() {
        return name;
    }

    public String getProductId() {
        return productId;
    }
}
