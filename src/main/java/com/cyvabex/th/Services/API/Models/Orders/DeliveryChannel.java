/*
 * Holds a delivery channel identified only by its string id, with a getter and setter.
 */
package com.cyvabex.th.Services.API.Models.Orders;

public class DeliveryChannel {
    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
