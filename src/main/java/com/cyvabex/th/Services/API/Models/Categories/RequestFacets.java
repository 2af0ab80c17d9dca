/*
 * Wraps one search string, set by the constructor.
 */
package com.cyvabex.th.Services.API.Models.Categories;

public class RequestFacets {

    String search;

    public RequestFacets(String search){
        this.search = search;
    }
}
