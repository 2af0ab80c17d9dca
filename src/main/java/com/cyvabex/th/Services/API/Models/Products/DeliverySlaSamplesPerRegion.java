/*
 * Wraps a single DeliverySlaSample held in the field named the0, with a getter and setter.
 */
package com.cyvabex.th.Services.API.Models.Products;

import java.io.Serializable;

public class DeliverySlaSamplesPerRegion implements Serializable {

    private  DeliverySlaSample the0;

    public  DeliverySlaSample getThe0() {
        return the0;
    }

    public  void setThe0(DeliverySlaSample the0) {
        this.the0 = the0;
    }
}
