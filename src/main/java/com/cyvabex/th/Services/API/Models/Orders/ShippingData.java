/*
 * Shipping section: the chosen User.Address, the addresses available, per-item LogisticsInfo
 * entries and pickup points. Each getter returns its stored value directly, and any part left
 * unset stays null.
 */
package com.cyvabex.th.Services.API.Models.Orders;

import com.cyvabex.th.Services.API.Models.User.Address;

import java.io.Serializable;
import java.util.List;

public class ShippingData implements Serializable {
    Address address;
    List<Address> availableAddresses;
    List<LogisticsInfo> logisticsInfo;
    List<PickupPoint> pickupPoints;

    public Address getAddress() {
        return address;
    }

    public List<Address> getAvailableAddresses() {
        return availableAddresses;
    }

    public List<LogisticsInfo> getLogisticsInfo() {
        return logisticsInfo;
    }

    public List<PickupPoint> getPickupPoints() {
        return pickupPoints;
    }
}
