/*
 * Wishlist model that Gson fills from JSON and that is kept in step with the server through API
 * calls. Adding a product records its id locally if it is absent, then requests the product by id
 * and hands the reply to an AddProductCallback tied to this wishlist. Removing a product deletes
 * every local match and sends the remaining ids in an update request. fetchWishlist loads the
 * wishlist for ownerEmail and copies the first result's fields into this instance. products may be
 * null until deserialization, a fetch or an add sets it.
 */
package unnamed;

import com.cyvabex.th.Services.API.API;
import android.content.Context;

import com.cyvabex.th.Services.API.Models.Products.Product;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Wishlist implements Serializable {

    public Wishlist() {
    }

    public void addProduct(Context context, Product product, ApiCallback callback) {
        // A null product or a product without an id is ignored, and in that case the callback is
        // never called.
        if (product != null && product.getProductId() != null) {
            addProductById(context, product.getProductId(), callback);
        }
    }
    public void addProductById(Context context, String productId, ApiCallback callback) {
        // The list is created lazily because it stays null when the JSON lacks it or before the
        // first fetch.
        if (products == null) {
            this.products = new ArrayList<>();
        }

        // Adds a placeholder Product holding only the id, which prevents duplicates. The server
        // request below is sent even when the id was already in the list.
        if (!containsProduct(productId)) {
            Product product = new Product();
            product.setProductId(productId);
            products.add(product);
        }

        ApiCall<List<Product>> resp = ((API)ApiClient.getInstance().api).getProductById(SessionManager.getInstance().apiVersion,SessionManager.getInstance().loginType, "storeapp", productId);
        // AddProductCallback gets this wishlist, the id and the caller's callback, so it can act
        // on the fetched product.
        AddProductCallback addProductCallback = new AddProductCallback();
        addProductCallback.wishlist = this;
        addProductCallback.productId = productId;
        addProductCallback.callback = callback;
        ApiCaller.call(resp, "mainAPI", "getProductById", addProductCallback);
    }

    public void removeProduct(Product product, ApiCallback callback) {
        if (product != null && product.getProductId() != null) {
            removeProductById(product.getProductId(), callback);
        }
    }

    public void removeProductById(String productId, ApiCallback callback) {
        List<WishlistItem> wishlistItems = new ArrayList<WishlistItem>();
        if (products != null) {
            // Iterates backwards so that removing by index does not shift entries still to be
            // checked. Every matching entry is removed, not just the first.
            for (int i = products.size() - 1;i >= 0;i--) {
                Product product = products.get(i);
                if (product != null && product.getProductId() != null && product.getProductId().equals(productId)) {
                    products.remove(i);
                }
            }

            // The request carries every remaining product id, not only the one removed. When
            // products is null it is sent with an empty list.
            for (Product product: products) {
                if (product != null && product.getProductId() != null) {
                    WishlistItem wishlistItem = new WishlistItem(product.getProductId());
                    wishlistItems.add(wishlistItem);
                }
            }
        }
        ApiCall<ArrayList<Wishlist>> resp = ((API)ApiClient.getInstance().api)
                .updateWishlist(SessionManager.getInstance().apiVersion,SessionManager.getInstance().loginType, "storeapp",new WishlistUpdateRequest(wishlistId,ownerEmail, wishlistItems));
        ApiCaller.call(resp, "mainAPI", "updateWishlist",callback);
    }

    public List<Product> getProducts() {
        return products;
    }

    public boolean containsProduct(String productId) {
        // Scans the whole list without stopping at the first match. A null list, null entries and
        // entries without an id never match.
        Boolean found = false;
        if (products != null) {
            for (Product product: products) {
                if (product != null && product.getProductId() != null && product.getProductId().equals(productId)) {
                    found = true;
                }
            }
        }
        return found;
    }

    /**
     * Each JSON field is accepted under both its camelCase and PascalCase key through the
     * alternates.
     */
    @SerializedName(value = "id", alternate = "Id")
    String wishlistId;

    @SerializedName(value = "email", alternate = "Email")
    String ownerEmail;

    @SerializedName(value = "accountId", alternate = "AccountId")
    String accountId;

    @SerializedName(value = "accountName", alternate = "AccountName")
    String accountName;

    /**
     * This field's primary key is auto_filter, and both camelCase spellings are accepted as
     * alternates.
     */
    @SerializedName(value = "auto_filter", alternate = {"autoFilter", "AutoFilter"})
    String autoFilter;

    @SerializedName(value = "dataEntityId", alternate = "DataEntityId")
    String dataEntityId;

    @SerializedName(value = "updatedIn", alternate = "UpdatedIn")
    String updatedIn;

    @SerializedName(value = "createdIn", alternate = "CreatedIn")
    String createdIn;

    @SerializedName(value = "lastInteractionIn", alternate = "LastInteractionIn")
    String lastInteractionIn;

    @SerializedName(value = "wishlistProducts", alternate = "WishlistProducts")
    List<Product> products;

    @SerializedName(value = "tags", alternate = "Tags")
    List<Object> tags;

    @SerializedName(value = "followers", alternate = "Followers")
    List<Object> followers;

    public void fetchWishlist(WishlistResultCallback callback) {

        // The lookup uses only ownerEmail, so that field must be set before this call.
        ApiCall<ArrayList<Wishlist>> resp = ((API)ApiClient.getInstance().api)
                .getWishlistByEmail(SessionManager.getInstance().apiVersion,SessionManager.getInstance().loginType, "storeapp",new EmailRequest(ownerEmail));
        ApiCaller.call(resp, "mainAPI", "getWishlist",new ApiCallback() {

            @Override
            public void onResponse(Object response) {
                ArrayList<Wishlist> wishlists = (ArrayList<Wishlist>)response;
                // An empty result leaves this instance unchanged and reports false to the
                // callback.
                if (wishlists.size() > 0) {
                    // Only the first wishlist is used
                    Wishlist thisWishlist = wishlists.get(0);

                    // wishlistId and ownerEmail are not copied. products, tags and followers are
                    // taken as references from the fetched object.
                    Wishlist.this.accountId = thisWishlist.accountId;
                    Wishlist.this.accountName = thisWishlist.accountName;
                    Wishlist.this.autoFilter = thisWishlist.autoFilter;
                    Wishlist.this.dataEntityId = thisWishlist.dataEntityId;
                    Wishlist.this.updatedIn = thisWishlist.updatedIn;
                    Wishlist.this.createdIn = thisWishlist.createdIn;
                    Wishlist.this.lastInteractionIn = thisWishlist.lastInteractionIn;
                    Wishlist.this.products = thisWishlist.products;
                    Wishlist.this.tags = thisWishlist.tags;
                    Wishlist.this.followers = thisWishlist.followers;

                    if (callback != null) {
                        callback.onResultFetched(true);
                    }
                } else {
                    if (callback != null) {
                        callback.onResultFetched(false);
                    }
                }
            }
        });

    }
}
