package com.cyvabex.th.Services.API.Models.Wishlist;

import java.io.Serializable;

/**
 * Body of createWishlist and updateWishlist. The callers only check that it arrived, then reload
 * the wishlist with getWishlistByEmail.
 */
public class Document implements Serializable {
}
