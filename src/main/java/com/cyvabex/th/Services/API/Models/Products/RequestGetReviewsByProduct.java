/*
 * Request body that names a brand and a product for fetching reviews, with optional limit and
 * lastKey values.
 */
package com.cyvabex.th.Services.API.Models.Products;

import java.io.Serializable;

public class RequestGetReviewsByProduct implements Serializable {
    Integer limit;
    Object lastKey;
    String idBrand;
    String idProduct;


    public RequestGetReviewsByProduct(String idBrand,String idProduct,Integer limit,Object lastKey){
        this.idBrand = idBrand;
        this.idProduct = idProduct;
        this.limit = limit;
        this.lastKey = lastKey;
    }
    /**
     * Leaves limit and lastKey null, and Gson by default leaves null fields out of the JSON it
     * writes.
     */
    public RequestGetReviewsByProduct(String idBrand,String idProduct){
        this.idBrand = idBrand;
        this.idProduct = idProduct;
    }

}
