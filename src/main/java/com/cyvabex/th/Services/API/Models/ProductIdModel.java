/*
 * Wraps one productId string, set once by the constructor.
 */
package com.cyvabex.th.Services.API.Models;

public class ProductIdModel {

    String productId;

    public ProductIdModel(String productId){
        this.productId = productId;
    }
}
