/*
 * Serializable order-model type that holds a pickup point's id, display name and Address, exposed
 * only through getters with no setters.
 */
package com.cyvabex.th.Services.API.Models.Orders;

import com.cyvabex.th.Services.API.Models.User.Address;

import java.io.Serializable;

public class PickupPoint implements Serializable {
    String id;
    String friendlyName;
    Address address;

    public String getId() {
        return id;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public Address getAddress() {
        return address;
    }
}
