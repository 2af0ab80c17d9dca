/*
 * Holds one shipping option of an order: an id, delivery channel, name, shipping estimate and
 * pickup-store details, plus client-side fields for distance, selection, flow and stock. Callers
 * read and write it only through plain accessors. No method derives one field from another, so the
 * caller must keep the values consistent.
 */
package com.cyvabex.th.Services.API.Models.Orders;

import com.cyvabex.th.Services.API.Models.O3.response.LogisticsInfoStock;

import java.io.Serializable;

/**
 * distancia, selected, normalFlow and logisticsInfoStock are set by the app on the client side.
 */
public class Sla implements Serializable {
    String id;
    String deliveryChannel;
    String name;
    /**
     * shippingEstimate and pickupStoreInfo have no setters, so outside this package they can only
     * be read, after being filled from incoming data.
     */
    String shippingEstimate;
    PickupStoreInfo pickupStoreInfo;
    /**
     * A primitive, so an Sla never given a distance reports 0.0, which cannot be told apart from a
     * real zero.
     */
    double distancia;
    boolean selected;
    boolean normalFlow;
    LogisticsInfoStock logisticsInfoStock;

    public Sla() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeliveryChannel() {
        return deliveryChannel;
    }

    public void setDeliveryChannel(String deliveryChannel) {
        this.deliveryChannel = deliveryChannel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShippingEstimate() {
        return shippingEstimate;
    }

    public PickupStoreInfo getPickupStoreInfo() {
        return pickupStoreInfo;
    }

    public double getDistancia() {
        return distancia;
    }

    public void setDistancia(double distancia) {
        this.distancia = distancia;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isNormalFlow() {
        return normalFlow;
    }

    public void setNormalFlow(boolean normalFlow) {
        this.normalFlow = normalFlow;
    }

    public LogisticsInfoStock getLogisticsInfoStock() {
        return logisticsInfoStock;
    }

    public void setLogisticsInfoStock(LogisticsInfoStock logisticsInfoStock) {
        this.logisticsInfoStock = logisticsInfoStock;
    }
}
