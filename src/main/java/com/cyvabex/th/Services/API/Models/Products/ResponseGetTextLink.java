/*
 * Extends ResponseUserExists with a product list, which getData returns as stored.
 */
package com.cyvabex.th.Services.API.Models.Products;

import com.cyvabex.th.Services.API.Models.Authentication.ResponseUserExists;

import java.util.List;

public class ResponseGetTextLink extends ResponseUserExists {
    List<Product> data;

    public List<Product> getData() {
        return data;
    }
}
