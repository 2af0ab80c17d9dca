package com.cyvabex.th.Services.API.Models.Wishlist;

import com.cyvabex.th.Services.API.Models.Products.Product;

import java.io.Serializable;
import java.util.List;

public class Document implements Serializable {
    String id;
    String email;
    List<Product> products;

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public List<Product> getProducts() {
        return products;
    }
}
