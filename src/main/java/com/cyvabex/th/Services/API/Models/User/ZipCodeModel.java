/*
 * Maps a nested address result. It holds a list of property entries, each with an owner that has
 * an id and an Address, and that Address holds street data, neighborhood, city, state, a Country
 * and a Location2. Every key is read under a lowercase name or a capitalized alternate. Callers go
 * down through getProperties, getValue, getAddress and then the address getters, and any step can
 * return null, so each level needs a null check.
 */
package com.cyvabex.th.Services.API.Models.User;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ZipCodeModel implements Serializable {
    @SerializedName(alternate = {"Properties"}, value = "properties")
    private List<PropertyEntry> properties = null;

    public static class PropertyEntry implements Serializable {
        @SerializedName(alternate = {"Value"}, value = "value")
        private PropertyOwner value;
        /**
         * Private with no getter, so an entry's name is parsed but cannot be read outside this
         * class.
         */
        @SerializedName(alternate = {"Name"}, value = "name")
        private String name;

        public final PropertyOwner getValue() {
            return value;
        }
    }

    public static class PropertyOwner implements Serializable {
        @SerializedName(alternate = {"Address"}, value = "address")
        private Address address;
        /**
         * Private with no getter, so only the address can be reached from an owner.
         */
        @SerializedName(alternate = {"Id"}, value = "id")
        private String id;

        public final Address getAddress() {
            return address;
        }
    }

    /**
     * Inside ZipCodeModel this nested Address shadows the package's own Address class, so the name
     * Address here always means this type.
     */
    public static class Address implements Serializable {
        @SerializedName(alternate = {"StreetType"}, value = "streetType")
        private String streetType;
        @SerializedName(alternate = {"PostalCode"}, value = "postalCode")
        private String postalCode;
        @SerializedName(alternate = {"City"}, value = "city")
        private String city;
        /**
         * verified and isActive are boxed, so keys missing from the input leave them null.
         */
        @SerializedName(alternate = {"Verified"}, value = "verified")
        private Boolean verified;
        @SerializedName(alternate = {"Street"}, value = "street")
        private String street;
        @SerializedName(alternate = {"Complement"}, value = "complement")
        private String complement;
        @SerializedName(alternate = {"IsActive"}, value = "isActive")
        private Boolean isActive;
        /**
         * Location2 keeps lng and lat as boxed Doubles with no getters, so the coordinates are
         * parsed but cannot be read through this model.
         */
        @SerializedName(alternate = {"Location"}, value = "location")
        private Location2 location;
        @SerializedName(alternate = {"StreetAbbreviation"}, value = "streetAbbreviation")
        private String streetAbbreviation;
        @SerializedName(alternate = {"Country"}, value = "country")
        private Country country;
        @SerializedName(alternate = {"Neighborhood"}, value = "neighborhood")
        private String neighborhood;
        @SerializedName(alternate = {"State"}, value = "state")
        private String state;
        @SerializedName(alternate = {"StateAcronym"}, value = "stateAcronym")
        private String stateAcronym;
        @SerializedName(alternate = {"Number"}, value = "number")
        private String number;

        public final String getCity() {
            return city;
        }

        public final Country getCountry() {
            return country;
        }

        public final String getNeighborhood() {
            return neighborhood;
        }

        public final String getState() {
            return state;
        }
    }

    public static class Country implements Serializable {
        @SerializedName(alternate = {"SpecificData"}, value = "specificData")
        private SpecificData specificData;
        @SerializedName(alternate = {"Name"}, value = "name")
        private String name;
        @SerializedName(alternate = {"Id"}, value = "id")
        private String id;

        public final String getName() {
            return name;
        }

        public final String getId() {
            return id;
        }
    }

    /**
     * Declares no fields, so an object under specificData is parsed into an empty instance and all
     * of its contents are dropped.
     */
    public static class SpecificData implements Serializable {
    }

    public static class Location2 implements Serializable {
        @SerializedName(alternate = {"Lng"}, value = "lng")
        private Double lng;
        @SerializedName(alternate = {"Lat"}, value = "lat")
        private Double lat;
    }

    public final List<PropertyEntry> getProperties() {
        return properties;
    }
}
