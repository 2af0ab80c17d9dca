/*
 * Declares the backend routes as Retrofit methods. Each method names an HTTP verb and a path
 * template; Retrofit fills the template from the @Path arguments, adds @Query and @Header values,
 * serializes the @Body through the configured converter and returns an unexecuted Call typed to
 * the model the response is parsed into. Nothing is sent until the caller executes or enqueues
 * that Call, and the interface holds no state of its own. Most routes take version, storeKey and
 * supplier first, while a handful fix some of those segments in the template and take fewer
 * arguments. The checkout routes all address one order form through the same orderFormId, and the
 * transaction routes use transactionId or orderGroup.
 */
package com.cyvabex.th.Services.API;

import com.cyvabex.th.Services.API.Models.Authentication.AuthenticationToken;
import com.cyvabex.th.Services.API.Models.Authentication.RequestAuthenticateWithAccessKey;
import com.cyvabex.th.Services.API.Models.Authentication.RequestAuthenticateWithCredentials;
import com.cyvabex.th.Services.API.Models.Authentication.RequestAuthenticationToken;
import com.cyvabex.th.Services.API.Models.Authentication.RequestRegisterUserWithMail;
import com.cyvabex.th.Services.API.Models.Authentication.RequestSendSecurityCode;
import com.cyvabex.th.Services.API.Models.Authentication.RequestSetPassword;
import com.cyvabex.th.Services.API.Models.Authentication.ResponseAuthenticateWithCredentials;
import com.cyvabex.th.Services.API.Models.Authentication.ResponseSignUp;
import com.cyvabex.th.Services.API.Models.Authentication.ResponseUpdatePassword;
import com.cyvabex.th.Services.API.Models.Authentication.ResponseUserExists;
import com.cyvabex.th.Services.API.Models.Banner.ResponseBanner;
import com.cyvabex.th.Services.API.Models.CancelAccount.ResponseCancelAccount;
import com.cyvabex.th.Services.API.Models.Catalogues.ResponseCatalogoEstados;
import com.cyvabex.th.Services.API.Models.Catalogues.ResponseCatalogues;
import com.cyvabex.th.Services.API.Models.Catalogues.ResponseColors;
import com.cyvabex.th.Services.API.Models.Categories.CategoryTree;
import com.cyvabex.th.Services.API.Models.Categories.RequestFacets;
import com.cyvabex.th.Services.API.Models.Categories.ResponseFilters;
import com.cyvabex.th.Services.API.Models.Events.ResponseEvents;
import com.cyvabex.th.Services.API.Models.FindStore.RequestStockStore;
import com.cyvabex.th.Services.API.Models.FindStore.ResponseStockStore;
import com.cyvabex.th.Services.API.Models.GiftCard.ResponseGiftCard;
import com.cyvabex.th.Services.API.Models.HomePage.ResponseCounter;
import com.cyvabex.th.Services.API.Models.HomePage.ResponseFindBySKU;
import com.cyvabex.th.Services.API.Models.HomePage.ResponseGetOrdersInProgress;
import com.cyvabex.th.Services.API.Models.HomePage.ResponseHomePage;
import com.cyvabex.th.Services.API.Models.HomePage.ResponseShowPopUp;
import com.cyvabex.th.Services.API.Models.HomePage.ResponseValidarVersion;
import com.cyvabex.th.Services.API.Models.Legal.ResponseHtml;
import com.cyvabex.th.Services.API.Models.News.ResponseNews;
import com.cyvabex.th.Services.API.Models.O3.request.RequestCustomData;
import com.cyvabex.th.Services.API.Models.O3.request.RequestStockO3;
import com.cyvabex.th.Services.API.Models.O3.response.ResponseCustomData;
import com.cyvabex.th.Services.API.Models.O3.response.ResponseStockO3;
import com.cyvabex.th.Services.API.Models.Orders.BuyerProfile;
import com.cyvabex.th.Services.API.Models.Orders.ClientProfileData;
import com.cyvabex.th.Services.API.Models.Orders.Order;
import com.cyvabex.th.Services.API.Models.Orders.OrderDetail;
import com.cyvabex.th.Services.API.Models.Orders.RequestAddOrUpdateOrder;
import com.cyvabex.th.Services.API.Models.Orders.RequestAddPaymentToTransaction;
import com.cyvabex.th.Services.API.Models.Orders.RequestPayments;
import com.cyvabex.th.Services.API.Models.Orders.ResponseAllPickupPoints;
import com.cyvabex.th.Services.API.Models.Orders.ResponseCupones;
import com.cyvabex.th.Services.API.Models.Orders.ResponseGetOrders;
import com.cyvabex.th.Services.API.Models.Orders.TransactionForOrder;
import com.cyvabex.th.Services.API.Models.Products.Autocomplete.ResponseAutoComplete;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.th.Services.API.Models.Products.RequestGetReviewsByProduct;
import com.cyvabex.th.Services.API.Models.Products.RequestSearch;
import com.cyvabex.th.Services.API.Models.Products.RequestSearchByProductReference;
import com.cyvabex.th.Services.API.Models.Products.ResponseGetReviewsByProduct;
import com.cyvabex.th.Services.API.Models.Products.ResponseGetTextLink;
import com.cyvabex.th.Services.API.Models.Products.ReviewAverage;
import com.cyvabex.th.Services.API.Models.Promotions.ResponsePromotions;
import com.cyvabex.th.Services.API.Models.Store.StoreModel;
import com.cyvabex.th.Services.API.Models.StyleQuestionnaire.ResponseGetStyleQuiz;
import com.cyvabex.th.Services.API.Models.StyleQuestionnaire.StyleQuestionnaire;
import com.cyvabex.th.Services.API.Models.Tommy.RequestBase64;
import com.cyvabex.th.Services.API.Models.Tommy.RequestToken;
import com.cyvabex.th.Services.API.Models.Tommy.Token;
import com.cyvabex.th.Services.API.Models.User.Address;
import com.cyvabex.th.Services.API.Models.User.AddressMethodPaymentModel;
import com.cyvabex.th.Services.API.Models.User.RequestRateApp;
import com.cyvabex.th.Services.API.Models.User.RequestRegisterNewUser;
import com.cyvabex.th.Services.API.Models.User.ResponseRateApp;
import com.cyvabex.th.Services.API.Models.User.User;
import com.cyvabex.th.Services.API.Models.User.ZipCodeModel;
import com.cyvabex.th.Services.API.Models.Wishlist.Document;
import com.cyvabex.th.Services.API.Models.Wishlist.RequestAddToWishlist;
import com.cyvabex.th.Services.API.Models.Wishlist.RequestByDocumentId;
import com.cyvabex.th.Services.API.Models.Wishlist.RequestByMail;
import com.cyvabex.th.Services.API.Models.Wishlist.RequestUpdateWishlist;
import com.cyvabex.th.Services.API.Models.Wishlist.Wishlist;
import com.cyvabex.th.Services.API.Models.ZenDesk.ResponseCFDITopics;
import com.cyvabex.th.Services.API.Models.ZenDesk.ResponseTicket;
import com.cyvabex.th.Services.API.Models.ZenDesk.ResponseZenDeskTopics;
import com.cyvabex.th.Services.API.Models.ZenDesk.ResponseZenDeskUser;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service for the store backend. Most routes share the prefix
 * {version}/{storeKey}/{supplier}, where th passes the platform ("vtex", "cyvabex", "lightsoft",
 * "axo") as the supplier. Every path is relative, so it resolves under the base URL's own path.
 * Parameters marked encoded=true are put into the URL exactly as given, so callers must escape
 * anything that is not path-safe. A value holding a slash adds extra path segments instead of
 * failing. Parameters without encoded=true are percent-escaped by Retrofit.
 */
public interface API {

    @POST("{version}/{storeKey}/{supplier}/authorization/startauthentication")
    Call<AuthenticationToken> getAuthenticationToken(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body RequestAuthenticationToken requestAuthenticationToken);

    /**
     * Sign-in is parsed as ResponseSignUp, the type registerNewUser also returns, so changing that
     * model changes how both routes are read.
     */
    @POST("{version}/{storeKey}/{supplier}/authentication/signin")
    Call<ResponseSignUp> authenticateWithCredentials(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body RequestAuthenticateWithCredentials requestAuthenticateWithCredentials);

    /**
     * Sign-up posts the full RequestRegisterNewUser and is parsed with the same response type as sign-in.
     */
    @POST("{version}/{storeKey}/{supplier}/authentication/signup")
    Call<ResponseSignUp> registerNewUser(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body RequestRegisterNewUser requestRegisterNewUser);

    /**
     * A success may come with an empty body; the Gson converter then fails with "End of input",
     * which the callers read as success.
     */
    @POST("{version}/{storeKey}/{supplier}/authentication/sendaccesskey")
    Call<ResponseUserExists> sendSecurityCode(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body RequestSendSecurityCode requestSendSecurityCode);

    /**
     * Both reset routes take the same RequestSetPassword. Only the final path segment picks
     * whether the old password or an access key is checked.
     */
    @POST("{version}/{storeKey}/{supplier}/authentication/resetpassword/withpassword")
    Call<ResponseAuthenticateWithCredentials> setPassword(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body RequestSetPassword requestSetPassword);

    /**
     * Returns ResponseAuthenticateWithCredentials, like setPassword, not the ResponseSignUp used
     * by sign-in and sign-up.
     */
    @POST("{version}/{storeKey}/{supplier}/authentication/resetpassword/withaccesskey")
    Call<ResponseAuthenticateWithCredentials> setPasswordWithAccessKey(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body RequestSetPassword requestSetPassword);

    /**
     * The Authorization/AuthenticateWithAccessKey segments are capitalised and sent that way,
     * unlike the lower-case authorization/ prefix used by startauthentication and userexists.
     */
    @POST("{version}/{storeKey}/{supplier}/Authorization/AuthenticateWithAccessKey")
    Call<ResponseUserExists> authenticateWithAccessKey(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body RequestAuthenticateWithAccessKey requestAuthenticateWithAccessKey);

    /**
     * Declared as Call<Object>, so Gson parses the reply into untyped maps, lists, strings,
     * booleans or numbers (numbers as Double), and callers must read fields by key.
     */
    @POST("{version}/{storeKey}/{supplier}/Authorization/StartLogin")
    Call<Object> registerUserMail(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body RequestRegisterUserWithMail requestRegisterUserWithMail);

    /**
     * Takes the Wishlist package's RequestByMail as its body, the same request type
     * getWishlistByEmail posts.
     */
    @POST("{version}/{storeKey}/{supplier}/authorization/userexists")
    Call<ResponseUserExists> getUserExists(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body RequestByMail requestByMail);

    /**
     * Keeps its trailing slash. storeKey and vtex are not marked encoded, so Retrofit escapes them.
     */
    @POST("v1/{storeKey}/{vtex}/authentication/cancelarusuario/")
    Call<ResponseCancelAccount> deleteUser(@Path("storeKey") String storeKey, @Path("vtex") String vtex, @Body JsonObject body);

    /**
     * No leading slash, so this route is relative to the base URL, without the store prefix. The
     * micro-services Controller adds its own authorization header.
     */
    @POST("validateversion")
    Call<ResponseValidarVersion> validarVersion(@Body JsonObject versionRequest);

    /**
     * Like validarVersion, this route has no store prefix. It posts a RequestToken and parses a
     * Token.
     */
    @POST("token")
    Call<Token> getToken(@Body RequestToken requestToken);

    /**
     * The update is a PUT whose data is wrapped in a RequestBase64, the wrapper also used by
     * getUserByMail, the address/security routes and registerUserFirebase. The reply is untyped.
     */
    @PUT("{version}/{storeKey}/{supplier}/user/security/update")
    Call<Object> updateUser(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body RequestBase64 requestBase64);

    /**
     * The lookup value travels inside the RequestBase64 body, not as a mail parameter, and the
     * reply is a JSON array parsed into List<User>.
     */
    @POST("{version}/{storeKey}/{supplier}/user/security/get/account")
    Call<List<User>> getUserByMail(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body RequestBase64 requestBase64);

    /**
     * The address lookup is a POST carrying a RequestBase64. This keeps the lookup data in the
     * body instead of the URL, unlike the GET routes.
     */
    @POST("{version}/{storeKey}/{supplier}/address/security/get")
    Call<List<Address>> getAddressByUserId(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body RequestBase64 requestBase64);

    /**
     * Registering an address returns ResponseUserExists, the same status type used by
     * sendSecurityCode, authenticateWithAccessKey, saveStyleQuiz and buyEventTickets.
     */
    @POST("{version}/{storeKey}/{supplier}/address/security/new")
    Call<ResponseUserExists> registerNewAddress(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body RequestBase64 requestBase64);

    /**
     * Address updates use PUT, while deleteAddress below uses POST. Both parse an untyped Object.
     */
    @PUT("{version}/{storeKey}/{supplier}/address/security/update")
    Call<Object> updateAddress(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body RequestBase64 requestBase64);

    /**
     * Deletion is a POST carrying a RequestBase64, not an HTTP DELETE, so the server reads the
     * target from the body.
     */
    @POST("{version}/{storeKey}/{supplier}/address/security/delete")
    Call<Object> deleteAddress(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body RequestBase64 requestBase64);

    /**
     * zipCode is the only path value here without encoded=true, so Retrofit percent-escapes it
     * while the three prefix values go in raw.
     */
    @GET("{version}/{storeKey}/{supplier}/postal/address/{zipCode}")
    Call<ZipCodeModel> getCP(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path("zipCode") String zipCode);

    /**
     * The email goes in the query string, escaped by Retrofit. A null email drops the parameter,
     * so the request becomes checkout/profiles with no query.
     */
    @GET("{version}/{storeKey}/{supplier}/checkout/profiles")
    Call<BuyerProfile> getBuyerProfile(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Query("email") String email);

    /**
     * Suggestions, similars, byid and accesories share this GET shape and each parse a JSON array
     * into List<Product>; only the segment after products/ differs.
     */
    @GET("{version}/{storeKey}/{supplier}/products/suggestions/{productId}")
    Call<List<Product>> getProductSuggestions(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="productId", encoded=true) String productId);

    @GET("{version}/{storeKey}/{supplier}/products/similars/{productId}")
    Call<List<Product>> getSimilarProducts(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="productId", encoded=true) String productId);

    /**
     * A lookup by id is still parsed as List<Product>, so a single match arrives as a one-element
     * list and no match as an empty one.
     */
    @GET("{version}/{storeKey}/{supplier}/products/byid/{productId}")
    Call<List<Product>> getProductById(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="productId", encoded=true) String productId);

    /**
     * Only the term travels here, as one raw path segment. Filtered searches need the POST variant
     * below.
     */
    @GET("{version}/{storeKey}/{supplier}/products/search/{search}")
    Call<List<Product>> searchProductsByTerm(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="search", encoded=true) String search);

    /**
     * Same resource as the GET search above, but the filters travel as a JSON body rather than in
     * the URL. The total count comes back in the "resources" response header.
     */
    @POST("{version}/{storeKey}/{supplier}/products/search")
    Call<List<Product>> getProductSearchFiltered(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body RequestSearch requestSearch);

    /**
     * SKU lookup posts a JsonObject the caller assembles. Unlike the other product routes, it
     * parses a single ResponseFindBySKU object rather than a list.
     */
    @POST("{version}/{storeKey}/{supplier}/products/findbysku")
    Call<ResponseFindBySKU> findbysku(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body JsonObject body);

    /**
     * The mixed-case findByBarCode segment is sent as written. The reply is a list even when one
     * bar code is asked for.
     */
    @POST("{version}/{storeKey}/{supplier}/products/findByBarCode")
    Call<List<Product>> findByBarCode(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body JsonObject body);

    /**
     * Posts a RequestSearchByProductReference and parses the matches as List<Product>.
     */
    @POST("{version}/{storeKey}/{supplier}/products/productReference")
    Call<List<Product>> getProductsByProductReference(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body RequestSearchByProductReference requestSearchByProductReference);

    /**
     * collectionId is inserted raw into the products/bycollection path.
     */
    @GET("{version}/{storeKey}/{supplier}/products/bycollection/{collectionId}")
    Call<List<Product>> getProductsByCollection(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="collectionId", encoded=true) String collectionId);

    /**
     * The path segment is spelled accesories. The method name's spelling has no effect on the URL.
     */
    @GET("{version}/{storeKey}/{supplier}/products/accesories/{productId}")
    Call<List<Product>> getAccessoryProducts(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="productId", encoded=true) String productId);

    /**
     * productNamecontains is a query parameter that Retrofit escapes. It is omitted entirely when
     * null.
     */
    @GET("{version}/{storeKey}/{supplier}/products/buscaautocomplete")
    Call<ResponseAutoComplete> getSearchAutoComplete(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Query("productNamecontains") String productNamecontains);

    /**
     * Posts a loose JsonObject and parses the complete-the-look result as List<Product>.
     */
    @POST("{version}/{storeKey}/{supplier}/products/completethelook")
    Call<List<Product>> getCompleteYL(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body JsonObject body);

    /**
     * Version and supplier are fixed to v1.2 and vtex in the template, so only storeKey is passed.
     * The link value goes in the escaped query string and is dropped when null.
     */
    @GET("v1.2/{storeKey}/vtex/products/link-text")
    Call<ResponseGetTextLink> getTextLink(@Path(encoded=true, value="storeKey") String storeKey, @Query("link") String link);

    /**
     * Creates an order form from a JsonObject body. The orderform/{orderFormId} routes below act
     * on an existing form and return the same Order type.
     */
    @POST("{version}/{storeKey}/{supplier}/checkout/orderform")
    Call<Order> createOrder(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body JsonObject body);

    /**
     * Same URL as generateTransactionForOrder below. Only the body type differs, so both must be
     * kept in step with the server's transaction payload.
     */
    @POST("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}/transaction")
    Call<Order> createTransaction(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="orderFormId", encoded=true) String orderFormId, @Body JsonObject body);

    /**
     * Retrofit treats this and createTransaction as separate methods. Each sends the same URL with
     * its own body serialization.
     */
    @POST("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}/transaction")
    Call<Order> generateTransactionForOrder(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="orderFormId", encoded=true) String orderFormId, @Body TransactionForOrder transactionForOrder);

    /**
     * Fetches an order form's current state. It returns the same Order type as every mutating
     * checkout route, so either kind of call leaves the caller with a full Order.
     */
    @GET("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}")
    Call<Order> getOrder(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="orderFormId", encoded=true) String orderFormId);

    /**
     * Adding and updating items both send RequestAddOrUpdateOrder. Only the final items versus
     * items/update segment decides which operation the server performs.
     */
    @POST("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}/items")
    Call<Order> addItemsToOrder(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="orderFormId", encoded=true) String orderFormId, @Body RequestAddOrUpdateOrder requestAddOrUpdateOrder);

    @POST("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}/items/update")
    Call<Order> updateItemsInOrder(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="orderFormId", encoded=true) String orderFormId, @Body RequestAddOrUpdateOrder requestAddOrUpdateOrder);

    @POST("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}/items/removeall")
    Call<Order> removeAllItems(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="orderFormId", encoded=true) String orderFormId);

    /**
     * Each attachment has its own segment under attachments/: clientprofiledata takes
     * ClientProfileData, shippingdata takes AddressMethodPaymentModel, paymentdata takes
     * RequestPayments or JsonObject, and marketingdata takes JsonObject.
     */
    @POST("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}/attachments/clientprofiledata")
    Call<Order> updateClientProfileData(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="orderFormId", encoded=true) String orderFormId, @Body ClientProfileData clientProfileData);

    /**
     * The shipping attachment's body is AddressMethodPaymentModel from the User models, not a
     * checkout model.
     */
    @POST("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}/attachments/shippingdata")
    Call<Order> updateClientShippingData(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="orderFormId", encoded=true) String orderFormId, @Body AddressMethodPaymentModel addressMethodPaymentModel);

    /**
     * Same route as setPaymentData below. This variant sends RequestPayments, the other a loose
     * JsonObject body.
     */
    @POST("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}/attachments/paymentdata")
    Call<Order> updateClientPaymentData(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="orderFormId", encoded=true) String orderFormId, @Body RequestPayments requestPayments);

    /**
     * Shares the paymentdata route with updateClientPaymentData. Whichever is called last overwrites the
     * payment attachment on that order form.
     */
    @POST("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}/attachments/paymentdata")
    Call<Order> setPaymentData(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="orderFormId", encoded=true) String orderFormId, @Body JsonObject paymentData);

    /**
     * Marketing data is sent as a loose JsonObject, so its field names are set entirely by the
     * caller.
     */
    @POST("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}/attachments/marketingdata")
    Call<Order> updateClientMarketingData(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="orderFormId", encoded=true) String orderFormId, @Body JsonObject marketingData);

    /**
     * Two raw ids appear in the path, orderFormId and giftId, and the selection details go in the
     * JsonObject body.
     */
    @POST("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}/selectable-gifts/{giftId}")
    Call<Order> selectGift(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="orderFormId", encoded=true) String orderFormId, @Path(value="giftId", encoded=true) String giftId, @Body JsonObject body);

    /**
     * A PUT with v1 and vtex fixed in the template. All three path values go in raw, and the reply
     * parses as ResponseCustomData, not Order.
     */
    @PUT("v1/{storeKey}/vtex/checkout/orderform/{orderFormId}/custom-data/{appId}")
    Call<ResponseCustomData> setCustomData(@Path(encoded=true, value="storeKey") String storeKey, @Path(encoded=true, value="orderFormId") String orderFormId, @Path(encoded=true, value="appId") String appId, @Body RequestCustomData requestCustomData);

    /**
     * The body is a JSON list of payments, not a wrapper object. An empty list still sends an empty
     * array. The callers do not read the body.
     */
    @POST("{version}/{storeKey}/{supplier}/transaction/{transactionId}/payments")
    Call<ResponseCatalogoEstados> setPaymentDataToTransaction(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="transactionId", encoded=true) String transactionId, @Body List<RequestAddPaymentToTransaction> payments);

    @POST("{version}/{storeKey}/{supplier}/transaction/gatewaycallback/{orderGroup}")
    Call<Order> authorizePayment(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="orderGroup", encoded=true) String orderGroup);

    /**
     * The Content-Type argument replaces the media type the converter gives the body. A malformed
     * value makes Retrofit throw IllegalArgumentException, and a null value leaves the converter's
     * type in place. storeKey and vtex are escaped because they are not marked encoded.
     */
    @POST("v1/{storeKey}/{vtex}/logistics/deliveryinfo")
    Call<ResponseStockO3> getStock(@Header("Content-Type") String contentType, @Path("storeKey") String storeKey, @Path("vtex") String vtex, @Body RequestStockO3 requestStockO3);

    /**
     * Version and supplier are fixed to v1 and vtex, so this GET takes only storeKey.
     */
    @GET("v1/{storeKey}/vtex/logistics/pickuppoints")
    Call<ResponseAllPickupPoints> getAllPickupPoints(@Path(encoded=true, value="storeKey") String storeKey);

    /**
     * Posts a RequestStockStore to the fixed v1/vtex inventario-central route and parses
     * ResponseStockStore.
     */
    @POST("v1/{storeKey}/vtex/logistics/inventario-central")
    Call<ResponseStockStore> getStockStore(@Path(encoded=true, value="storeKey") String storeKey, @Body RequestStockStore requestStockStore);

    /**
     * The settings come back untyped as Call<Object>, so callers read them as Gson maps.
     */
    @GET("v1/{storeKey}/vtex/logistics/settings-o3")
    Call<Object> getSettingsO3(@Path(encoded=true, value="storeKey") String storeKey);

    /**
     * The reply type is declared as ArrayList rather than List, so callers get a mutable ArrayList
     * directly.
     */
    @POST("{version}/{storeKey}/{supplier}/tiendas/search")
    Call<ArrayList<StoreModel>> getStores(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body JsonObject body);

    /**
     * A GET with no body or query, so the promotions returned depend only on the three prefix
     * values.
     */
    @GET("{version}/{storeKey}/{supplier}/promotions/all")
    Call<ResponsePromotions> getPromotions(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);

    /**
     * A fixed v1/vtex GET taking only storeKey and parsing ResponseCupones.
     */
    @GET("v1/{storeKey}/vtex/user/security/coupons")
    Call<ResponseCupones> getCoupon(@Path(encoded=true, value="storeKey") String storeKey);

    /**
     * Relative to the gift-card provider's base URL. Authentication rides entirely on the two VTEX
     * app key and token headers, and a null header is omitted.
     */
    @POST("api/giftcardproviders/axo_giftcard/giftcards/_search")
    Call<List<ResponseGiftCard>> getBalanceGiftCard(@Header("X-VTEX-API-AppKey") String appKey, @Header("X-VTEX-API-AppToken") String appToken, @Body JsonObject body);

    /**
     * Wishlists are updated with PUT and created with POST below. Both parse a Document.
     */
    @PUT("{version}/{storeKey}/{supplier}/wishlist/update")
    Call<Document> updateWishlist(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body RequestUpdateWishlist requestUpdateWishlist);

    @POST("{version}/{storeKey}/{supplier}/wishlist/new")
    Call<Document> createWishlist(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body RequestAddToWishlist requestAddToWishlist);

    /**
     * Deletion is a POST with RequestByDocumentId, the same body getWishlistByDocumentId sends, so
     * only the final segment separates delete from fetch.
     */
    @POST("{version}/{storeKey}/{supplier}/wishlist/delete")
    Call<Object> deleteWishlist(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body RequestByDocumentId requestByDocumentId);

    /**
     * A document id yields one Wishlist, while the by-email route below parses a list.
     */
    @POST("{version}/{storeKey}/{supplier}/wishlist/bydocumentid")
    Call<Wishlist> getWishlistByDocumentId(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body RequestByDocumentId requestByDocumentId);

    @POST("{version}/{storeKey}/{supplier}/wishlist/byemail")
    Call<List<Wishlist>> getWishlistByEmail(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body RequestByMail requestByMail);

    /**
     * The review is a loose JsonObject and the reply is untyped.
     */
    @POST("{version}/{storeKey}/{supplier}/reviews/add")
    Call<Object> addReview(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body JsonObject reviewRequest);

    /**
     * This route and getReviewAverageByProduct post the same RequestGetReviewsByProduct. Only the
     * final segment picks the review list or the average.
     */
    @POST("{version}/{storeKey}/{supplier}/reviews/reviewsbyproduct")
    Call<ResponseGetReviewsByProduct> getReviewsByProduct(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body RequestGetReviewsByProduct requestGetReviewsByProduct);

    @POST("{version}/{storeKey}/{supplier}/reviews/calculateaveragebyproduct")
    Call<ReviewAverage> getReviewAverageByProduct(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body RequestGetReviewsByProduct requestGetReviewsByProduct);

    /**
     * Version is fixed to v1 while supplier is still passed. Despite the get prefix, this posts a
     * new app review.
     */
    @POST("v1/{storeKey}/{supplier}/appreview/new")
    Call<ResponseRateApp> getRateApp(@Path(encoded=true, value="storeKey") String storeKey, @Path(encoded=true, value="supplier") String supplier, @Body RequestRateApp requestRateApp);

    /**
     * Catalogo/Estados is capitalised, while the other catalogo routes use lower case. Each is
     * sent exactly as written.
     */
    @GET("{version}/{storeKey}/{supplier}/Catalogo/Estados")
    Call<ResponseCatalogoEstados> getCatalogoEstados(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);

    /**
     * The parameter order (version, environment, supplier, storeKey) differs from the template
     * order, and Retrofit binds by name. For example, getHomePageLayout("v1", "e", "vtex", "k")
     * requests v1/e/k/vtex/HomePage/layout.
     */
    @GET("{version}/{environment}/{storeKey}/{supplier}/HomePage/layout")
    Call<ResponseHomePage> getHomePageLayout(@Path(value="version", encoded=true) String version, @Path(value="environment", encoded=true) String environment, @Path(value="supplier", encoded=true) String supplier, @Path(value="storeKey", encoded=true) String storeKey);

    /**
     * The parameters run (version, supplier, storeKey), but the template places storeKey before
     * supplier, and the segment is lower-case homepage.
     */
    @GET("{version}/{storeKey}/{supplier}/homepage/layout")
    Call<ResponseHomePage> getHomePage(@Path(value="version", encoded=true) String version, @Path(value="supplier", encoded=true) String supplier, @Path(value="storeKey", encoded=true) String storeKey);

    /**
     * environment sits after catalogo here, unlike getHomePageLayout where it is the second
     * segment.
     */
    @GET("{version}/{storeKey}/{supplier}/catalogo/{environment}/initials")
    Call<ResponseCatalogues> getCatalogues(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="environment", encoded=true) String environment);

    @GET("{version}/{storeKey}/{supplier}/catalogo/colors")
    Call<ResponseColors> getColors(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);

    /**
     * Posts a RequestFacets and parses the available filters as ResponseFilters.
     */
    @POST("{version}/{storeKey}/{supplier}/category/facets")
    Call<ResponseFilters> getFilters(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body RequestFacets requestFacets);

    /**
     * The level count is passed as a raw string, so "3" yields getcategorytree/3.
     */
    @GET("{version}/{storeKey}/{supplier}/category/getcategorytree/{categoryLevels}")
    Call<List<CategoryTree>> getCategoryTreeByLevel(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="categoryLevels", encoded=true) String categoryLevels);

    /**
     * The authenticate, popup and newsletter banner routes all parse ResponseBanner, while
     * showpopup below parses ResponseShowPopUp.
     */
    @GET("{version}/{storeKey}/{supplier}/banner/authenticate")
    Call<ResponseBanner> getBannersAuth(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);

    @GET("{version}/{storeKey}/{supplier}/banner/popup")
    Call<ResponseBanner> getBannersPopup(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);

    @GET("{version}/{storeKey}/{supplier}/banner/newsletter")
    Call<ResponseBanner> getBannersNewsletter(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);

    @GET("{version}/{storeKey}/{supplier}/banner/showpopup")
    Call<ResponseShowPopUp> getShowPopup(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);

    /**
     * Takes no user argument, so the request carries only the three prefix values.
     */
    @GET("{version}/{storeKey}/{supplier}/homepage/ordersinprogress")
    Call<ResponseGetOrdersInProgress> getOrdersInProgress(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);

    /**
     * Version and supplier are fixed to v1.1 and lightsoft, so only storeKey is passed.
     */
    @GET("v1.1/{storeKey}/lightsoft/homepage/counter")
    Call<ResponseCounter> getCounter(@Path(encoded=true, value="storeKey") String storeKey);

    /**
     * Fixed to v1 and cyvabex, and parses ResponseUpdatePassword.
     */
    @GET("v1/{storeKey}/cyvabex/modal/type/change-password")
    Call<ResponseUpdatePassword> getUpdatePassword(@Path(value="storeKey", encoded=true) String storeKey);

    @GET("{version}/{storeKey}/{supplier}/ams/news")
    Call<ResponseNews> getNews(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);

    /**
     * Registration for FCM sends its data wrapped in RequestBase64 and reads an untyped reply.
     */
    @POST("{version}/{storeKey}/{supplier}/fcm/user")
    Call<Object> registerUserFirebase(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body RequestBase64 requestBase64);

    @HTTP(hasBody=true, method="DELETE", path="{version}/{storeKey}/{supplier}/fcm/token")
    Call<Object> deleteToken(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body JsonObject body);

    /**
     * scope is inserted raw after formtype/.
     */
    @GET("{version}/{storeKey}/{supplier}/zendesk/ctg/temas/formtype/{scope}")
    Call<ResponseZenDeskTopics> getZenDeskTopics(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="scope", encoded=true) String scope);

    @GET("{version}/{storeKey}/{supplier}/zendesk/ctg/usocfdi")
    Call<ResponseCFDITopics> getCFDITopics(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);

    /**
     * The ticket is a caller-built JsonObject parsed into ResponseTicket.
     */
    @POST("{version}/{storeKey}/{supplier}/zendesk/ticket/create")
    Call<ResponseTicket> createZenDeskTicket(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body JsonObject ticketRequest);

    @POST("{version}/{storeKey}/{supplier}/zendesk/user/createorupdate")
    Call<ResponseZenDeskUser> getOrCreateZenDeskUser(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body JsonObject userRequest);

    /**
     * Order history is fetched by POST so that the JsonObject filter travels in the body.
     */
    @POST("{version}/{storeKey}/{supplier}/orders/orders")
    Call<ResponseGetOrders> getOrders(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body JsonObject orderRequest);

    @POST("{version}/{storeKey}/{supplier}/orders/orders/{orderId}")
    Call<OrderDetail> getOrderDetail(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="orderId", encoded=true) String orderId);

    /**
     * Saves a StyleQuestionnaire and parses the ResponseUserExists status type.
     */
    @POST("{version}/{storeKey}/{supplier}/quiz/savestyle")
    Call<ResponseUserExists> saveStyleQuiz(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body StyleQuestionnaire styleQuestionnaire);

    /**
     * userId is inserted raw into the GET path.
     */
    @GET("{version}/{storeKey}/{supplier}/quiz/getstyle/{userId}")
    Call<ResponseGetStyleQuiz> getStyleQuiz(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="userId", encoded=true) String userId);

    @POST("{version}/{storeKey}/{supplier}/events/availables")
    Call<ResponseEvents> getEvents(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body JsonObject body);

    /**
     * Ticket purchase posts a JsonObject and reuses the ResponseUserExists status type.
     */
    @POST("{version}/{storeKey}/{supplier}/events/buyticket")
    Call<ResponseUserExists> buyEventTickets(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body JsonObject body);

    /**
     * Each help page is a GET with no body parsed into ResponseHtml. Only the segment after help/
     * differs among these routes.
     */
    @GET("{version}/{storeKey}/{supplier}/help/avisolegal")
    Call<ResponseHtml> getLegalAdviceHTML(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);

    @GET("{version}/{storeKey}/{supplier}/help/terminosycondiciones")
    Call<ResponseHtml> getTermsAndConditionsHTML(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);

    @GET("{version}/{storeKey}/{supplier}/help/devoluciones")
    Call<ResponseHtml> getDevoluciones(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);

    @GET("{version}/{storeKey}/{supplier}/help/plazosdeentrega")
    Call<ResponseHtml> getPlazos(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);

    @GET("{version}/{storeKey}/{supplier}/help/acercadenosotros")
    Call<ResponseHtml> getUsHTML(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);

    @GET("{version}/{storeKey}/{supplier}/help/privacidad")
    Call<ResponseHtml> getPrivacyHTML(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);

    @GET("{version}/{storeKey}/{supplier}/help/facturacion")
    Call<ResponseHtml> getFacturacion(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);

    @GET("{version}/{storeKey}/{supplier}/help/guiadetallas")
    Call<ResponseHtml> getSizeGuide(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);

    @GET("{version}/{storeKey}/{supplier}/help/preguntasfrecuentes")
    Call<ResponseHtml> getFAQ(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);

    @GET("{version}/{storeKey}/{supplier}/help/medidasdeseguridadysanitizacion")
    Call<ResponseHtml> getMedidasSeguridad(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);

    @GET("{version}/{storeKey}/{supplier}/help/promociones")
    Call<ResponseHtml> getPromotionsHelp(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);

    /**
     * This page sits under Legal/ with capitalised segments instead of help/, and the path is sent
     * exactly as written.
     */
    @GET("{version}/{storeKey}/{supplier}/Legal/Responsabilidadsocial")
    Call<ResponseHtml> getSocialResponsibilityHTML(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);
}
