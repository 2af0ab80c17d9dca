/*
 * Request body for updating a wishlist, storing its six values as passed. Wishlist's add and
 * delete methods fill id, email and wishlistProducts and pass null for followers, auto_filter and
 * tags.
 */
package com.cyvabex.th.Services.API.Models.Wishlist;

import java.util.List;

public class RequestUpdateWishlist {
    String id;
    List<Object> followers;
    String auto_filter;
    String email;
    List<Object> wishlistProducts;
    List<Object> tags;

    public RequestUpdateWishlist(String id, List<Object> followers, String auto_filter, String email, List<Object> wishlistProducts, List<Object> tags) {
        this.id = id;
        this.followers = followers;
        this.auto_filter = auto_filter;
        this.email = email;
        this.wishlistProducts = wishlistProducts;
        this.tags = tags;
    }
}
