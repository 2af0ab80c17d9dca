/*
 * Request body filled entirely by setters after the no-arg constructor: a postal code, a delivery
 * type and a list of RequestItem lines.
 */
package com.cyvabex.th.Services.API.Models.O3.request;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of getStock (logistics/deliveryinfo).
 */
public class RequestStockO3 {
    String postalCode;
    String deliveryType;
    /**
     * Declared as ArrayList rather than List, so setItems accepts only that concrete type.
     */
    ArrayList<RequestItem> items;

    public RequestStockO3() {
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setItems(ArrayList<RequestItem> items) {
        this.items = items;
    }
}
