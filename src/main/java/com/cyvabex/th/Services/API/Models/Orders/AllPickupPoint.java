/*
 * Pickup point with an id and an Address, where Address holds the postal parts of a location plus
 * GeoCoordinates. The nested types are static Serializable classes, so a whole point can be
 * written with Java serialization.
 */
package com.cyvabex.th.Services.API.Models.Orders;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AllPickupPoint implements Serializable {
    @SerializedName("id")
    String id;
    Address address;

    /**
     * The getter name spells ID in capitals, while the field and JSON key are id.
     */
    public String getID() {
        return id;
    }

    public Address getAddress() {
        return address;
    }

    public static class Address implements Serializable {
        String postalCode;
        String city;
        String neighborhood;
        String number;
        String state;
        String street;
        GeoCoordinates geoCoordinates;

        public String getPostalCode() {
            return postalCode;
        }

        public String getCity() {
            return city;
        }

        public String getNeighborhood() {
            return neighborhood;
        }

        public String getNumber() {
            return number;
        }

        public String getState() {
            return state;
        }

        public String getStreet() {
            return street;
        }

        public GeoCoordinates getGeoCoordinates() {
            return geoCoordinates;
        }
    }

    public static class GeoCoordinates implements Serializable {
        /**
         * Boxed Doubles, so a missing coordinate stays null rather than 0.0, which is itself a
         * valid position.
         */
        Double latitude;
        Double longitude;

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }
    }
}
