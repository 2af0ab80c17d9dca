package unnamed;

import java.io.Serializable;
import java.util.List;

public class ProfileData implements Serializable {
    @NullableTypeMarker
    @JsonName(alternate = {"Properties"}, value = "properties")
    private List<PropertyEntry> properties = null;

    public static class PropertyEntry implements Serializable {
        @NullableTypeMarker
        @JsonName(alternate = {"Value"}, value = "value")
        private PropertyOwner value;
        @NullableTypeMarker
        @JsonName(alternate = {"Name"}, value = "name")
        private String name;

        public final PropertyOwner getValue() {
            return value;
        }
    }

    public static class PropertyOwner implements Serializable {
        @NullableTypeMarker
        @JsonName(alternate = {"Address"}, value = "address")
        private Address address;
        @NullableTypeMarker
        @JsonName(alternate = {"Id"}, value = "id")
        private String id;

        public final Address getAddress() {
            return address;
        }
    }

    public static class Address implements Serializable {
        @NullableTypeMarker
        @JsonName(alternate = {"StreetType"}, value = "streetType")
        private String streetType;
        @NullableTypeMarker
        @JsonName(alternate = {"PostalCode"}, value = "postalCode")
        private String postalCode;
        @NullableTypeMarker
        @JsonName(alternate = {"City"}, value = "city")
        private String city;
        @NullableTypeMarker
        @JsonName(alternate = {"Verified"}, value = "verified")
        private Boolean verified;
        @NullableTypeMarker
        @JsonName(alternate = {"Street"}, value = "street")
        private String street;
        @NullableTypeMarker
        @JsonName(alternate = {"Complement"}, value = "complement")
        private String complement;
        @NullableTypeMarker
        @JsonName(alternate = {"IsActive"}, value = "isActive")
        private Boolean isActive;
        @NullableTypeMarker
        @JsonName(alternate = {"Location"}, value = "location")
        private Location2 location;
        @NullableTypeMarker
        @JsonName(alternate = {"StreetAbbreviation"}, value = "streetAbbreviation")
        private String streetAbbreviation;
        @NullableTypeMarker
        @JsonName(alternate = {"Country"}, value = "country")
        private Country country;
        @NullableTypeMarker
        @JsonName(alternate = {"Neighborhood"}, value = "neighborhood")
        private String neighborhood;
        @NullableTypeMarker
        @JsonName(alternate = {"State"}, value = "state")
        private String state;
        @NullableTypeMarker
        @JsonName(alternate = {"StateAcronym"}, value = "stateAcronym")
        private String stateAcronym;
        @NullableTypeMarker
        @JsonName(alternate = {"Number"}, value = "number")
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
        @NullableTypeMarker
        @JsonName(alternate = {"SpecificData"}, value = "specificData")
        private SpecificData specificData;
        @NullableTypeMarker
        @JsonName(alternate = {"Name"}, value = "name")
        private String name;
        @NullableTypeMarker
        @JsonName(alternate = {"Id"}, value = "id")
        private String id;

        public final String getName() {
            return name;
        }
    }

    public static class SpecificData implements Serializable {
    }

    public static class Location2 implements Serializable {
        @NullableTypeMarker
        @JsonName(alternate = {"Lng"}, value = "lng")
        private Double lng;
        @NullableTypeMarker
        @JsonName(alternate = {"Lat"}, value = "lat")
        private Double lat;
    }

    public final List getProperties() {
        return properties;
    }
}
