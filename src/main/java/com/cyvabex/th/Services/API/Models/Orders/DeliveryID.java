package com.cyvabex.th.Services.API.Models.Orders;

import java.util.List;

/**
 * Every field except quantity starts null. quantity is a primitive long and reads 0 when never
 * set.
 */
public class DeliveryID {
    private CourierID courierID;
    private WarehouseID warehouseID;
    private String dockID;
    /**
     * Accepts only the CourierName constants; a name outside them cannot be stored here.
     */
    private CourierName courierName;
    private long quantity;
    /**
     * Elements are typed Object, so readers must check each element's runtime type before using
     * it.
     */
    private List<Object> kitItemDetails;

    /**
     * Indicador da opção de frete (deliveryId) do produto no carrinho
     */
    public CourierID getCourierID() {
        return courierID;
    }

    public void setCourierID(CourierID courierID) {
        this.courierID = courierID;
    }

    /**
     * Indicador de qual estoque o produto sairá (deliveryId) do produto no carrinho
     */
    public WarehouseID getWarehouseID() {
        return warehouseID;
    }

    public void setWarehouseID(WarehouseID warehouseID) {
        this.warehouseID = warehouseID;
    }

    /**
     * Indica o centro de distribuição de onde sairá o produto (deliveryId) do produto no carrinho
     */
    public String getDockID() {
        return dockID;
    }

    public void setDockID(String dockID) {
        this.dockID = dockID;
    }

    /**
     * Indica o nome da transportadora (deliveryId) do produto no carrinho
     */
    public CourierName getCourierName() {
        return courierName;
    }

    public void setCourierName(CourierName courierName) {
        this.courierName = courierName;
    }

    /**
     * Indica a quantidade de produto comprada (deliveryId) do produto no carrinho
     */
    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    /**
     * Informações sobre ofertas e montagem de Kits (deliveryId) do produto no carrinho
     */
    public List<Object> getKitItemDetails() {
        return kitItemDetails;
    }

    public void setKitItemDetails(List<Object> kitItemDetails) {
        this.kitItemDetails = kitItemDetails;
    }
}
