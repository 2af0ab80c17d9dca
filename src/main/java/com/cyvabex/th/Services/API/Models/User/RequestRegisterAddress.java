/*
 * Holds the address fields sent when an address is registered or updated: ids, name, type,
 * receiver, postal code and the location parts. It has only setters. Each one stores its argument
 * unchanged, and any field left unset stays null.
 */
package com.cyvabex.th.Services.API.Models.User;

/**
 * Sent as JSON inside a RequestBase64 by registerNewAddress and updateAddress.
 */
public class RequestRegisterAddress {
    /**
     * None of these fields carries a SerializedName annotation, so each JSON key comes from the
     * field name under the serializer's naming rules.
     */
    String id;
    String userId;
    String addressName;
    String addressType;
    String receiverName;
    String postalCode;
    String city;
    String state;
    String country;
    String street;
    String number;
    String neighborhood;
    String complement;
    String reference;

    public RequestRegisterAddress() {
    }

    /**
     * Compared with Address, there is no addressId, addressQuery, coordinates or flags, so only
     * the fields declared here are carried.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    public void setComplement(String complement) {
        this.complement = complement;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}
