package com.cyvabex.th.Services.API.Models.Orders;

import com.cyvabex.th.Services.API.Models.Products.Attachments;

import java.util.List;

/**
 * An item sent in RequestAddOrUpdateOrder.orderItems: SKU id, quantity, seller and the position
 * in the order form (index, null for a new item).
 */
public class Item {
    int quantity;
    Integer index;
    String seller;
    String id;
    List<Attachments> attachments;

    public Item(int quantity, Integer index, String seller, String id, List<Attachments> attachments) {
        this.quantity = quantity;
        this.index = index;
        this.seller = seller;
        this.id = id;
        this.attachments = attachments;
    }
}
