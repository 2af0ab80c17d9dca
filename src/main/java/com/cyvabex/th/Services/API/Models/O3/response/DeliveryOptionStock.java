/*
 * Describes one delivery option from a stock lookup: its address, cost, SKU, description, delivery
 * type, name, pickup point and sla, each as a public field with a plain getter and setter. The
 * names match RequestCustomData and Order.FieldsCustomApps except deliverySKU, whose
 * capitalisation differs from deliverySku. Also, cost and idDeliveryType are int here but strings
 * there, so copying an option across needs a String conversion, e.g. cost 99 becomes "99".
 */
package com.cyvabex.th.Services.API.Models.O3.response;

public class DeliveryOptionStock {
    public String address;
    /**
     * As a primitive int, cost reads 0 when it was never set, so a missing cost cannot be told
     * apart from a zero cost.
     */
    public int cost;
    public String deliverySKU;
    public String description;
    public int idDeliveryType;
    public String name;
    public String pickuppointID;
    public String sla;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIdDeliveryType() {
        return idDeliveryType;
    }

    public void setIdDeliveryType(int idDeliveryType) {
        this.idDeliveryType = idDeliveryType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSla() {
        return sla;
    }

    public void setSla(String sla) {
        this.sla = sla;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public String getDeliverySKU() {
        return deliverySKU;
    }

    public void setDeliverySKU(String deliverySKU) {
        this.deliverySKU = deliverySKU;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPickuppointID() {
        return pickuppointID;
    }

    public void setPickuppointID(String pickuppointID) {
        this.pickuppointID = pickuppointID;
    }
}
