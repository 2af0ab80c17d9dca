/*
 * Request body with a single field, search, holding the text to search for.
 */
package com.cyvabex.th.Services.API.Models.Products;

import java.io.Serializable;

public class RequestSearch implements Serializable {
    String search;
    public RequestSearch(String search){
        this.search = search;
    }
}
