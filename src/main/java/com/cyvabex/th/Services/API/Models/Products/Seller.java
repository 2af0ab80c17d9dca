/*
 * Holds a seller's commercial offer, read through its getter and null until assigned.
 */
package com.cyvabex.th.Services.API.Models.Products;

import java.io.Serializable;

public class Seller implements Serializable {
    CommertialOffer commertialOffer;

    public CommertialOffer getCommertialOffer() {
        return commertialOffer;
    }
}
