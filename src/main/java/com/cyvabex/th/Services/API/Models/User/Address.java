/*
 * Holds a user address: ids, a name and type, the receiver, postal code, city, state, country,
 * street parts, coordinates and two flags. It is a plain bean. Each setter stores its argument
 * unchanged, and no field is checked against another. userId, addressType, addressQuery and
 * disposable have setters but no getters, so outside the package they are only written.
 */
package com.cyvabex.th.Services.API.Models.User;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * setAddresses is a client-side mark of the selected address in the lists.
 */
public class Address implements Serializable {
    String id;
    /**
     * addressId is kept apart from id, and nothing here keeps the two in step, so a caller must
     * set each one it needs.
     */
    String addressId;
    String userId;
    String addressName;
    String addressType;
    String addressQuery;
    String receiverName;
    /**
     * Kept as a string, so the postal code stays exactly as given, leading zeros included.
     */
    String postalCode;
    String city;
    String state;
    String country;
    String street;
    String number;
    String neighborhood;
    String complement;
    String reference;
    /**
     * Declared as ArrayList rather than List, so callers must supply an ArrayList.
     */
    ArrayList<Double> geoCoordinates;
    /**
     * Primitive booleans, so disposable and setAddresses are false until set.
     */
    boolean disposable;
    boolean setAddresses;

    public Address() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public void setAddressQuery(String addressQuery) {
        this.addressQuery = addressQuery;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    public String getComplement() {
        return complement;
    }

    public void setComplement(String complement) {
        this.complement = complement;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this address.
     */
    public ArrayList<Double> getGeoCoordinates() {
        return geoCoordinates;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here too.
     */
    public void setGeoCoordinates(ArrayList<Double> geoCoordinates) {
        this.geoCoordinates = geoCoordinates;
    }

    public void setDisposable(boolean disposable) {
        this.disposable = disposable;
    }

    public boolean getSetAddresses() {
        return setAddresses;
    }

    public void setSetAddresses(boolean setAddresses) {
        this.setAddresses = setAddresses;
    }
}
