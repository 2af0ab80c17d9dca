/*
 * Request body with one field, which Gson writes under the key productReference because that is
 * the field name.
 */
package com.cyvabex.th.Services.API.Models.Products;

import java.io.Serializable;

public class RequestSearchByProductReference implements Serializable {
    String productReference;
    public RequestSearchByProductReference(String productReference){
        this.productReference = productReference;
    }
}
