/*
 * Pairs a product id with a boxed Boolean flag. Both are set by the constructor and can be
 * replaced by the setters, and the flag may be null.
 */
package com.cyvabex.th.Services.API.Models.StyleQuestionnaire;

public class Product {
    String productId;
    Boolean iLike;

    public Product(String productId, Boolean iLike) {
        this.productId = productId;
        this.iLike = iLike;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Boolean getiLike() {
        return iLike;
    }

    public void setiLike(Boolean iLike) {
        this.iLike = iLike;
    }
}
