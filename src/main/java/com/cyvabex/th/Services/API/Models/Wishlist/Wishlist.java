/*
 * Holds one wishlist as the backend returns it and keeps it in step with the server through
 * Controller's mainAPI. Each request goes through APIResponse.callRetrofit, with the version and
 * store key taken from GeneralManager. refreshWishlist fetches wishlists by this object's email
 * and copies the first one into this instance via updateValues. The add and delete methods build a
 * whole product list from wishlistProducts, with one item more or less, and send it with
 * updateWishlist. They never change the local fields, so the local copy shows an update only after
 * a later successful refresh.
 */
package com.cyvabex.th.Services.API.Models.Wishlist;

import android.content.Context;

import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.ui.favoritos.FavViewModel;
import com.cyvabex.th.Services.API.API;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.ProductIdModel;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.th.Services.Controller;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class Wishlist {

    /**
     * Sent as the wishlist id in every update request, so it must be filled before calling the add
     * or delete methods.
     */
    String id;
    List<Object> followers;
    String auto_filter;
    String createdIn;
    String email;
    /**
     * The source for every update list and for isProductInWishlist; each of those methods treats
     * null as an empty list.
     */
    List<Product> wishlistProducts;
    List<Object> tags;
    String dataEntityId;
    String accountId;
    String updatedIn;
    String lastInteractionIn;
    String accountName;

    /**
     * Copies all twelve fields from newValue. The lists are assigned by reference, so both objects
     * share the same list instances afterwards, and a null in newValue overwrites the local value
     * with null.
     */
    public void updateValues(Wishlist newValue) {
        this.id = newValue.getId();
        this.followers = newValue.getFollowers();
        this.auto_filter = newValue.getAuto_filter();
        this.createdIn = newValue.getCreatedIn();
        this.email = newValue.getEmail();
        this.wishlistProducts = newValue.getWishlistProducts();
        this.tags = newValue.getTags();
        this.dataEntityId = newValue.getDataEntityId();
        this.accountId = newValue.getAccountId();
        this.updatedIn = newValue.getUpdatedIn();
        this.lastInteractionIn = newValue.getLastInteractionIn();
        this.accountName = newValue.getAccountName();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Object> getFollowers() {
        return followers;
    }

    public void setFollowers(List<Object> followers) {
        this.followers = followers;
    }

    public String getAuto_filter() {
        return auto_filter;
    }

    public void setAuto_filter(String auto_filter) {
        this.auto_filter = auto_filter;
    }

    public String getCreatedIn() {
        return createdIn;
    }

    public void setCreatedIn(String createdIn) {
        this.createdIn = createdIn;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<Product> getWishlistProducts() {
        return wishlistProducts;
    }

    public void setWishlistProducts(List<Product> wishlistProducts) {
        this.wishlistProducts = wishlistProducts;
    }

    public List<Object> getTags() {
        return tags;
    }

    public void setTags(List<Object> tags) {
        this.tags = tags;
    }

    public String getDataEntityId() {
        return dataEntityId;
    }

    public void setDataEntityId(String dataEntityId) {
        this.dataEntityId = dataEntityId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getUpdatedIn() {
        return updatedIn;
    }

    public void setUpdatedIn(String updatedIn) {
        this.updatedIn = updatedIn;
    }

    public String getLastInteractionIn() {
        return lastInteractionIn;
    }

    public void setLastInteractionIn(String lastInteractionIn) {
        this.lastInteractionIn = lastInteractionIn;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    /**
     * Results arrive only through the listener below; this overload updates the fields and tells
     * no caller or view about it.
     */
    public void refreshWishlist(Context context) {
        API mainAPI = Controller.getInstance().mainAPI;
        RequestByMail requestByMail = new RequestByMail(this.getEmail());
        // The request body carries only this object's email, so the email must be set before
        // refreshing. The raw Call is matched by the cast in success.
        Call call = mainAPI.getWishlistByEmail(
                GeneralManager.getInstance().getVersion(),
                GeneralManager.getInstance().getStoreKey(),
                "cyvabex",
                requestByMail);
        APIResponse.callRetrofit(call,
                "mainAPI",
                "getWishlist",
                context, new APIListener() {
            @Override
            public void success(String tag, String methodName, Object o) {
                // Unchecked cast: it relies on the listener receiving the Retrofit Response of the
                // getWishlistByEmail call made above.
                Response<List<Wishlist>> wishlistReq = ((Response<List<Wishlist>>) o);
                List<Wishlist> wishlist = wishlistReq.body();
                // Only the first wishlist of the result is used; an empty result leaves this
                // object unchanged.
                if (!wishlist.isEmpty()) {
                    Wishlist mWishlist = wishlist.get(0);
                    updateValues(mWishlist);
                }

            }

            // Errors and failures are ignored, so a failed refresh leaves the old values in place
            // with no notice to anyone.
            @Override
            public void error(String tag, String methodName, Object o, String message) {

            }

            @Override
            public void failure(String tag, String methodName, String message) {

            }
        });
    }

    /**
     * Same request and copy as the overload above. After a non-empty result it also hands this
     * instance to viewModel, which may be null.
     */
    public void refreshWishlist(Context context, FavViewModel viewModel) {
        API mainAPI = Controller.getInstance().mainAPI;
        RequestByMail requestByMail = new RequestByMail(this.getEmail());
        Call call = mainAPI.getWishlistByEmail(
                GeneralManager.getInstance().getVersion(),
                GeneralManager.getInstance().getStoreKey(),
                "cyvabex",
                requestByMail);
        APIResponse.callRetrofit(call,
                "mainAPI",
                "getWishlist",
                context, new APIListener() {
            @Override
            public void success(String tag, String methodName, Object o) {
                Response<List<Wishlist>> wishlistReq = ((Response<List<Wishlist>>) o);
                List<Wishlist> wishlist = wishlistReq.body();


                List<ProductIdModel> wishlistUpdatedFormed = new ArrayList<>();
                try {
                    if (getWishlistProducts() != null) {

                        for (int size = 0; getWishlistProducts().size() > size; size++) {
                            wishlistUpdatedFormed.remove(new ProductIdModel(getWishlistProducts().get(size).getProductId()));

                        }
                    }

                }catch (Exception e){

                }
                if (!wishlist.isEmpty()) {
                    Wishlist mWishlist = wishlist.get(0);
                    // Wishlist.this is passed rather than mWishlist, so the view model holds the
                    // same object whose fields were just overwritten.
                    updateValues(mWishlist);
                    //Actualizar también la vista si fuera necesario
                    if (viewModel != null) viewModel.setWishlist(Wishlist.this);
                }

            }

            // As in the other overload, errors and failures are ignored and viewModel is not
            // touched.
            @Override
            public void error(String tag, String methodName, Object o, String message) {

            }

            @Override
            public void failure(String tag, String methodName, String message) {

            }
        });
    }

    /**
     * @param context
     * @param ProductId - Id del producto a añadir;
     * @param callBack
     */
    public void addProduct(Context context, String ProductId, APIListener callBack) {
        //Primero necesito obtener el producto por el ID, y retornar un Array de productos
        API mainAPI = Controller.getInstance().mainAPI;
        // Two requests in sequence: the product is looked up first, and the update then uses the
        // productId of the returned product rather than the ProductId argument.
        Call call = mainAPI.getProductById(
                GeneralManager.getInstance().getVersion(),
                GeneralManager.getInstance().getStoreKey(),
                "cyvabex",
                ProductId);
        APIResponse.callRetrofit(call,
                "mainAPI",
                "getProductById",
                context, new APIListener() {
            @Override
            public void success(String tag, String methodName, Object o) {
                Response<List<Product>> apiResponse = (Response<List<Product>>) o;
                // Only the "getProductById" name given to callRetrofit below is handled; for any
                // other name success does nothing, and callBack is never called.
                switch (methodName) {
                    case "getProductById":
                        List<Product> listProducts = apiResponse.body();
                        // Uses the first product returned; an empty body adds nothing and is
                        // passed on to callBack as an error.
                        Product productResponse = listProducts.isEmpty() ? null : listProducts.get(0);

                        if (productResponse != null) {



                            //Ids actuales de la wishlist más el del producto nuevo
                            List<Object> wishlistUpdatedFormed = new ArrayList<>();
                            // Existing ids are wrapped as ProductIdModel. Any exception while
                            // copying is swallowed, keeping the ids gathered before it.
                            try {
                                if (getWishlistProducts() != null) {

                                    for (int size = 0; getWishlistProducts().size() > size; size++) {

                                        wishlistUpdatedFormed.add(new ProductIdModel(getWishlistProducts().get(size).getProductId()));

                                    }
                                }

                            }catch (Exception e){

                            }
                            // The new id goes last, with no duplicate check: with current products
                            // P1 and P2 and a lookup returning P3, the body carries the ids [P1,
                            // P2, P3], and adding P2 again would send [P1, P2, P2].
                            wishlistUpdatedFormed.add(new ProductIdModel(productResponse.getProductId()));
                            // callBack receives the update's own result under the tag "mainAPI"
                            // and the method name "updateWishlist", so its success reports the
                            // update, not the lookup.
                            APIResponse.callRetrofit(
                                    Controller.getInstance().mainAPI.updateWishlist(
                                            GeneralManager.getInstance().getVersion(),
                                            GeneralManager.getInstance().getStoreKey(),
                                            "cyvabex",
                                            new RequestUpdateWishlist(
                                                    getId(),
                                                    null,
                                                    null,
                                                    getEmail(),
                                                    wishlistUpdatedFormed,
                                                    null
                                            )
                                    ), "mainAPI", "updateWishlist", context, callBack);

                        } else if (callBack != null) {
                            // Passes an empty message, so callBack cannot tell this case apart by
                            // its text.
                            callBack.error(tag, methodName, o, "");
                        }

                        break;
                }
            }

            @Override
            public void error(String tag, String methodName, Object o, String message) {
                // A lookup error is logged, and both errors and failures are passed on to callBack.
                BaseActivity.analyticsManager.logErrorMesage(message, "Lista de deseos");
                if (callBack != null) callBack.error(tag, methodName, o, message);
            }

            // Unlike error, nothing is logged here before forwarding.
            @Override
            public void failure(String tag, String methodName, String Err) {
                if (callBack != null) callBack.failure(tag, methodName, Err);
            }
        });


    }

    /**
     * @param context
     * @param ProductId - Id del producto a eliminar;
     * @param callBack
     */
    public void deleteProduct(Context context, String ProductId, APIListener callBack) {

        // The list sent holds the current Product objects themselves minus the match, not
        // ProductIdModel wrappers as in the addProduct methods.
        List<Object> wishlistUpdatedFormed = new ArrayList<>();


        try {
            if (getWishlistProducts() != null) {
                wishlistUpdatedFormed.addAll(getWishlistProducts());
            }
        }catch (Exception e){

        }
        // At most the first Product whose id equals ProductId is dropped, and any exception in
        // this scan is swallowed: with [A, B, B] and ProductId B the request carries [A, B].
        try {
            for (Object product : wishlistUpdatedFormed) {
                if (product instanceof Product) {
                    if (((Product) product).getProductId().equals(ProductId)) {

                        wishlistUpdatedFormed.remove(product);

                    }
                }
            }
        }catch (Exception e){

        }


        // Sent even when nothing matched, including for a null ProductId, so the server then
        // receives the unchanged list.
        APIResponse.callRetrofit(
                Controller.getInstance().mainAPI.updateWishlist(
                        GeneralManager.getInstance().getVersion(),
                        GeneralManager.getInstance().getStoreKey(),
                        "cyvabex",
                        new RequestUpdateWishlist(
                                getId(),
                                null,
                                null,
                                getEmail(),
                                wishlistUpdatedFormed,
                                null
                        )
                ), "mainAPI", "updateWishlist", context, callBack);


    }

    /**
     * @param context
     * @param productResponse - Producto a añadir
     * @param callBack
     */
    public void addProduct(Context context, Product productResponse, APIListener callBack) {

        // Unlike the String overload, no lookup is made: the id is taken from productResponse as
        // given.
        List<Object> wishlistUpdatedFormed = new ArrayList<>();

        try {
            // With a current list, its ids are copied here, and control then skips the else branch
            // and reaches the shared request at the end of the method.
            if (getWishlistProducts() != null) {

                for (int size = 0; getWishlistProducts().size() > size; size++) {

                    wishlistUpdatedFormed.add(new ProductIdModel(getWishlistProducts().get(size).getProductId()));

                }
            } else if (productResponse != null) {

                try {
                    if (getWishlistProducts() != null) {

                        for (int size = 0; getWishlistProducts().size() > size; size++) {

                            wishlistUpdatedFormed.add(new ProductIdModel(getWishlistProducts().get(size).getProductId()));

                        }
                    }

                }catch (Exception e){

                }

                // Reached only when wishlistProducts is null, so the inner copy above adds nothing
                // and the body carries just the new product's id.
                wishlistUpdatedFormed.add(new ProductIdModel(productResponse.getProductId()));
                APIResponse.callRetrofit(
                        Controller.getInstance().mainAPI.updateWishlist(
                                GeneralManager.getInstance().getVersion(),
                                GeneralManager.getInstance().getStoreKey(),
                                "cyvabex",
                                new RequestUpdateWishlist(
                                        getId(),
                                        null,
                                        null,
                                        getEmail(),
                                        wishlistUpdatedFormed,
                                        null
                                )
                        ), "mainAPI", "updateWishlist", context, callBack);
                // Keeps the request at the end of the method from sending a second update.
                return;

            }
        } catch (Exception e) {

        }

        // A null productResponse always reaches this line and throws NullPointerException to the
        // caller before any request is made. Otherwise the new id goes last, for example [P1, P2]
        // plus P3 gives [P1, P2, P3].
        wishlistUpdatedFormed.add(new ProductIdModel(productResponse.getProductId()));
        APIResponse.callRetrofit(
                Controller.getInstance().mainAPI.updateWishlist(
                        GeneralManager.getInstance().getVersion(),
                        GeneralManager.getInstance().getStoreKey(),
                        "cyvabex",
                        new RequestUpdateWishlist(
                                getId(),
                                null,
                                null,
                                getEmail(),
                                wishlistUpdatedFormed,
                                null
                        )
                ), "mainAPI", "updateWishlist", context, callBack);


    }

    /**
     * @param context
     * @param productResponse - Producto a eliminar
     * @param callBack
     */
    public void deleteProduct(Context context, Product productResponse, APIListener callBack) {

        // Builds the list the same way as the String overload, matching on productResponse's id.
        List<Object> wishlistUpdatedFormed = new ArrayList<>();


        try {
            if (getWishlistProducts() != null) {
                // Copies the Product objects themselves, as in the String overload.
                wishlistUpdatedFormed.addAll(getWishlistProducts());
                for (int size = 0; getWishlistProducts().size() > size; size++) {
                    wishlistUpdatedFormed.remove(new ProductIdModel(getWishlistProducts().get(size).getProductId()));
                }

            }
        }catch (Exception e){

        }
        // At most the first matching Product is dropped, and exceptions are swallowed. A null
        // productResponse throws inside this try on the first Product, so this scan removes
        // nothing and the update is still sent.
        try {
            for (Object product : wishlistUpdatedFormed) {
                if (product instanceof Product) {
                    if (((Product) product).getProductId().equals(productResponse.getProductId())) {

                        wishlistUpdatedFormed.remove(product);

                    }
                }
            }
        }catch (Exception e){

        }

        // Sent unconditionally; callBack gets the update result exactly as in the other overloads.
        APIResponse.callRetrofit(
                Controller.getInstance().mainAPI.updateWishlist(
                        GeneralManager.getInstance().getVersion(),
                        GeneralManager.getInstance().getStoreKey(),
                        "cyvabex",
                        new RequestUpdateWishlist(
                                getId(),
                                null,
                                null,
                                getEmail(),
                                wishlistUpdatedFormed,
                                null
                        )
                ), "mainAPI", "updateWishlist", context, callBack);


    }

    /**
     * Checks only the local copy, so it reflects the last refresh and not updates sent since then.
     */
    public boolean isProductInWishlist(String productId){

        Boolean isContained = false;
        if(this.wishlistProducts != null){
            // Scans the whole list without stopping early, and skips null entries and null ids. A
            // null productId never matches, because String.equals(null) is false.
            for (Product product: this.wishlistProducts) {
                if(product != null && product.getProductId() != null && product.getProductId().equals(productId)){
                    isContained = true;
                }
            }
        }

        // Returns false when wishlistProducts is null or when no entry matches.
        return isContained;
    }
}
