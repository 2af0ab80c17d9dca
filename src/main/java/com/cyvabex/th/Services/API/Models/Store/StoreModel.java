/*
 * Describes one store: id, name, address parts, phone, whatsapp, horario, coordinates, type and
 * distance. Every field is a string, including latitude and longitude, so callers must parse them
 * before doing any arithmetic.
 */
package com.cyvabex.th.Services.API.Models.Store;

import java.io.Serializable;

public class StoreModel implements Serializable {
    String id;
    String name;
    String address;
    String city;
    String state;
    String postalCode;
    String phone;
    String whatsapp;
    String horario;
    String latitude;
    String longitude;
    String typeStore;
    String distance;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public String getHorario() {
        return horario;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getTypeStore() {
        return typeStore;
    }

    public String getDistance() {
        return distance;
    }

    /**
     * distance is the only field with a setter. It is stored as a string, so any number must be
     * formatted by the caller before it is stored.
     */
    public void setDistance(String distance) {
        this.distance = distance;
    }
}
