/*
 * Bundles eight delivery values, all strings, whose field names match the JSON keys of
 * Order.FieldsCustomApps one for one.
 */
package com.cyvabex.th.Services.API.Models.O3.request;

public class RequestCustomData {

    String description;
    String sla;
    String cost;
    String deliverySku;
    String idDeliveryType;
    String address;
    String name;
    String pickuppointID;

    /**
     * Stores every argument unchanged; nulls are kept as given, and cost and idDeliveryType stay
     * strings rather than numbers.
     */
    public RequestCustomData(String description, String sla, String cost, String deliverySku, String idDeliveryType, String address, String name, String pickuppointID) {
        this.description = description;
        this.sla = sla;
        this.cost = cost;
        this.deliverySku = deliverySku;
        this.idDeliveryType = idDeliveryType;
        this.address = address;
        this.name = name;
        this.pickuppointID = pickuppointID;
    }
}
