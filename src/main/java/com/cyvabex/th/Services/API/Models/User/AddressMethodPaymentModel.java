/*
 * Groups an id, a flag, logistics entries and the selected addresses into one model that is only
 * written; it has no getters.
 */
package com.cyvabex.th.Services.API.Models.User;

import com.cyvabex.th.Services.API.Models.Orders.LogisticsInfo;

import java.util.List;

/**
 * Body of updateClientShippingData (the order form's shippingData attachment).
 */
public class AddressMethodPaymentModel {
    String id;
    /**
     * Primitive, so it is false unless explicitly set to true.
     */
    boolean clearAddressIfPostalCodeNotFound;
    List<LogisticsInfo> logisticsInfo;
    List<Address> selectedAddresses;

    public AddressMethodPaymentModel() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setClearAddressIfPostalCodeNotFound(boolean clearAddressIfPostalCodeNotFound) {
        this.clearAddressIfPostalCodeNotFound = clearAddressIfPostalCodeNotFound;
    }

    /**
     * Both list setters keep the caller's list reference, so changes made to that list afterwards
     * become part of this model too.
     */
    public void setLogisticsInfo(List<LogisticsInfo> logisticsInfo) {
        this.logisticsInfo = logisticsInfo;
    }

    public void setSelectedAddresses(List<Address> selectedAddresses) {
        this.selectedAddresses = selectedAddresses;
    }
}
