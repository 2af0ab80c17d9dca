/*
 * Request body pairing an email with untyped lists of wishlist products and tags, all stored as
 * passed without checks or copies.
 */
package com.cyvabex.th.Services.API.Models.Wishlist;

import java.util.List;

public class RequestAddToWishlist {
    String email;
    List<Object> wihlistProducts;
    List<Object> tags;

    public RequestAddToWishlist(String email, List<Object> wihlistProducts, List<Object> tags) {
        this.email = email;
        this.wihlistProducts = wihlistProducts;
        this.tags = tags;
    }
}
