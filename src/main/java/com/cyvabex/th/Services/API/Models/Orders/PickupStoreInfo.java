/*
 * Pickup store summary with a friendly name and a User.Address, rather than the
 * AllPickupPoint.Address type.
 */
package com.cyvabex.th.Services.API.Models.Orders;

import com.cyvabex.th.Services.API.Models.User.Address;

import java.io.Serializable;

public class PickupStoreInfo implements Serializable {
    String friendlyName;
    Address address;

    public String getFriendlyName() {
        return friendlyName;
    }

    public Address getAddress() {
        return address;
    }
}
