/*
 * Request body carrying one email; Wishlist uses it to fetch wishlists.
 */
package com.cyvabex.th.Services.API.Models.Wishlist;

public class RequestByMail {
    String email;

    public RequestByMail(String email) {
        this.email = email;
    }
}
