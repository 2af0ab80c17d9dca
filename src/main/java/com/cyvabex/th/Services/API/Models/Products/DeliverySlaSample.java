/*
 * Holds one delivery sample: a list of per-type entries and a region, both left untyped.
 */
package com.cyvabex.th.Services.API.Models.Products;

import java.io.Serializable;
import java.util.List;

public class DeliverySlaSample implements Serializable {

    /**
     * The elements are plain Object, so callers must cast or inspect whatever the parser stored
     * here.
     */
    private  List<Object> deliverySlaPerTypes;
    private  Object region;

    public  List<Object> getDeliverySlaPerTypes() {
        return deliverySlaPerTypes;
    }

    public  void setDeliverySlaPerTypes(List<Object> deliverySlaPerTypes) {
        this.deliverySlaPerTypes = deliverySlaPerTypes;
    }

    public  Object getRegion() {
        return region;
    }

    public  void setRegion(Object region) {
        this.region = region;
    }
}
