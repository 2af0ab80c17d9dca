/*
 * A product's id and name, with a list of Item entries. The class only has getters and no member
 * assigns the fields, so unset ones read as null.
 */
package com.cyvabex.th.Services.API.Models.bag;

import com.cyvabex.th.Services.API.Models.Products.Item;

import java.util.List;

public class CompleteYourLookModel {
    String productId;
    String productName;
    List<Item> items;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public List<Item> getItems() {
        return items;
    }
}
