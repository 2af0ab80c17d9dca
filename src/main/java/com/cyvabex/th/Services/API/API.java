package unnamed;

import com.cyvabex.th.Services.API.Models.Products.ResponseGetReviewsByProduct;
import com.cyvabex.th.Services.API.Models.News.ResponseNews;
import com.cyvabex.th.Services.API.Models.User.ZipCodeModel;
import com.cyvabex.th.Services.API.Models.StyleQuestionnaire.StyleQuestionnaire;
import com.cyvabex.th.Services.API.Models.User.RequestRateApp;
import com.cyvabex.th.Services.API.Models.User.RequestRegisterNewUser;
import com.cyvabex.th.Services.API.Models.Banner.ResponseBanner;
import com.cyvabex.th.Services.API.Models.Catalogues.ResponseCatalogues;
import com.cyvabex.th.Services.API.Models.Categories.CategoryTree;
import com.cyvabex.th.Services.API.Models.Products.Product;

import java.util.ArrayList;
import java.util.List;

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
 * {version}/{storeKey}/{supplier}. Parameters marked encoded=true are put into the URL exactly as
 * given, so callers must escape anything that is not path-safe. A value holding a slash adds extra
 * path segments instead of failing. Parameters without encoded=true are percent-escaped by
 * Retrofit.
 */
public interface StoreApi {
  
  /**
   * This step sits under "authorization", while sign-in and sign-up sit under "authentication".
   * The segment is part of the route, so keep it as written.
   */
  @POST("{version}/{storeKey}/{supplier}/authorization/startauthentication")
  ApiCall<AuthenticationResponse> startAuthentication(
  	@Path(value="version", encoded=true) String version, 
  	@Path(value="storeKey", encoded=true) String storeKey, 
  	@Path(value="supplier", encoded=true) String supplier, 
  	@Body StartAuthenticationRequest startAuthenticationRequest
  );
  
  @POST("{version}/{storeKey}/{supplier}/authentication/signin")
  ApiCall<SignInResponse> signIn(
  	@Path(value="version", encoded=true) String version, 
  	@Path(value="storeKey", encoded=true) String storeKey, 
  	@Path(value="supplier", encoded=true) String supplier, 
  	@Body SignInRequest signInRequest
  );
  
  /**
   * Sign-up posts the full RequestRegisterNewUser and is parsed with the same response type as sign-in.
   */
  @POST("{version}/{storeKey}/{supplier}/authentication/signup")
  ApiCall<SignInResponse> signUp(
  	@Path(value="version", encoded=true) String version, 
  	@Path(value="storeKey", encoded=true) String storeKey, 
  	@Path(value="supplier", encoded=true) String supplier, 
  	@Body RequestRegisterNewUser signUpRequest
  );
  
  @POST("{version}/{storeKey}/{supplier}/authentication/sendaccesskey")
  ApiCall<BaseResponse> sendAccessKey(
  	@Path(value="version", encoded=true) String version, 
  	@Path(value="storeKey", encoded=true) String storeKey, 
  	@Path(value="supplier", encoded=true) String supplier, 
  	@Body AccessKeyRequest accessKeyRequest
  );
  
  /**
   * Both reset routes take the same ResetPasswordRequest. Only the final path segment picks
   * whether the old password or an access key is checked.
   */
  @POST("{version}/{storeKey}/{supplier}/authentication/resetpassword/withpassword")
  ApiCall<ResetPasswordResponse> resetPasswordWithPassword(
  	@Path(value="version", encoded=true) String version, 
  	@Path(value="storeKey", encoded=true) String storeKey, 
  	@Path(value="supplier", encoded=true) String supplier, 
  	@Body ResetPasswordRequest request
  );
  
  @POST("{version}/{storeKey}/{supplier}/authentication/resetpassword/withaccesskey")
  ApiCall<ResetPasswordResponse> resetPasswordWithAccessKey(
  	@Path(value="version", encoded=true) String version, 
  	@Path(value="storeKey", encoded=true) String storeKey, 
  	@Path(value="supplier", encoded=true) String supplier, 
  	@Body ResetPasswordRequest request
  );
  
  /**
   * The capitalised segments are sent exactly as written. URL paths are case-sensitive, so don't
   * lower-case them to match the other routes.
   */
  @POST("{version}/{storeKey}/{supplier}/Authorization/AuthenticateWithAccessKey")
  ApiCall<BaseResponse> authenticateWithAccessKey(
    @Path(value="version", encoded=true) String version,
    @Path(value="storeKey", encoded=true) String storeKey,
    @Path(value="supplier", encoded=true) String supplier,
    @Body AuthenticateRequest authenticationRequest
  );
  
  /**
   * The response is left untyped as Object, so callers must inspect the converted value
   * themselves.
   */
  @POST("{version}/{storeKey}/{supplier}/Authorization/StartLogin")
  ApiCall<Object> startLogin(
    @Path(value="version", encoded=true) String version,
    @Path(value="storeKey", encoded=true) String storeKey,
    @Path(value="supplier", encoded=true) String supplier,
    @Body SessionCredentials sessionCredentials
  );
  
  @GET("{version}/{storeKey}/{supplier}/products/suggestions/{productId}")
  ApiCall<List<Product>> getProductSuggestions(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="productId", encoded=true) String productId);
  
  @GET("{version}/{storeKey}/{supplier}/products/similars/{productId}")
  ApiCall<List<Product>> getSimilarProducts(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="productId", encoded=true) String productId);
  
  @GET("{version}/{storeKey}/{supplier}/products/byid/{productId}")
  ApiCall<List<Product>> getProductById(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="productId", encoded=true) String productId);
  
  /**
   * The search term goes into the path unescaped, because of encoded=true. A term with spaces,
   * '/', '?' or '#' must be escaped by the caller, or it changes the route or cuts off the path.
   */
  @GET("{version}/{storeKey}/{supplier}/products/search/{search}")
  ApiCall<List<Product>> searchProductsByTerm(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="search", encoded=true) String search);
  
  @GET("{version}/{storeKey}/{supplier}/coupons/getall")
  ApiCall<List<Coupon>> getAllCoupons(@Path(value="supplier", encoded=true) String supplier);
  
  /**
   * Same resource as the GET search above, but the filters travel as a JSON body rather than in
   * the URL.
   */
  @POST("{version}/{storeKey}/{supplier}/products/search")
  ApiCall<List<Product>> searchProductsWithFilters(
    @Path(value="version", encoded=true) String version, 
    @Path(value="storeKey", encoded=true) String storeKey, 
    @Path(value="supplier", encoded=true) String supplier, 
    @Body ProductSearchFilters filters
  );
  
  @POST("{version}/{storeKey}/{supplier}/products/findbysku")
  ApiCall<ProductInfo2> findProductBySku(
    @Path(value="version", encoded=true) String version,
    @Path(value="storeKey", encoded=true) String storeKey,
    @Path(value="supplier", encoded=true) String supplier,
    @Body fg4 requestBody
  );
  
  /**
   * The route casing "findByBarCode" differs from the lowercase "findbysku" above. Each is sent as
   * written.
   */
  @POST("{version}/{storeKey}/{supplier}/products/findByBarCode")
  ApiCall<List<Product>> findProductByBarCode(
    @Path(value="version", encoded=true) String version,
    @Path(value="storeKey", encoded=true) String storeKey,
    @Path(value="supplier", encoded=true) String supplier,
    @Body fg4 requestBody
  );
  
  @POST("{version}/{storeKey}/{supplier}/products/productReference")
  ApiCall<List<Product>> getProductReference(
    @Path(value="version", encoded=true) String version,
    @Path(value="storeKey", encoded=true) String storeKey,
    @Path(value="supplier", encoded=true) String supplier,
    @Body ProductReferenceRequest request
  );
  
  @GET("{version}/{storeKey}/{supplier}/products/bycollection/{collectionId}")
  ApiCall<List<Product>> getProductsByCollection(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="collectionId", encoded=true) String collectionId);
  
  @GET("{version}/{storeKey}/{supplier}/products/accesories/{productId}")
  ApiCall<List<Product>> getAccessoryProducts(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="productId", encoded=true) String productId);
  
  /**
   * Retrofit leaves out a query parameter whose value is null. So a null productNamecontains sends
   * the request with no filter, not an empty one.
   */
  @GET("{version}/{storeKey}/{supplier}/products/buscaautocomplete")
  ApiCall<ProductSearchResponse> autocompleteProductSearch(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Query("productNamecontains") String productNamecontains);
  
  @POST("{version}/{storeKey}/{supplier}/checkout/orderform")
  ApiCall<AccountResponse> createOrderForm(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body fg4 requestBody);
  
  /**
   * Same URL as createTransactionWithPayment below. Only the body type differs, so both must be
   * kept in step with the server's transaction payload.
   */
  @POST("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}/transaction")
  ApiCall<AccountResponse> createTransaction(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="orderFormId", encoded=true) String orderFormId, @Body fg4 requestBody);

  /**
   * Typed alternative to createTransaction, using the same route.
   */
  @POST("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}/transaction")
  ApiCall<AccountResponse> createTransactionWithPayment(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="orderFormId", encoded=true) String orderFormId, @Body TransactionPaymentRequest paymentRequest);
  
  @GET("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}")
  ApiCall<AccountResponse> getOrderForm(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="orderFormId", encoded=true) String orderFormId);
  
  @POST("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}/items")
  ApiCall<AccountResponse> addOrderFormItems(
  	@Path(value="version", encoded=true) String version, 
  	@Path(value="storeKey", encoded=true) String storeKey, 
  	@Path(value="supplier", encoded=true) String supplier, 
  	@Path(value="orderFormId", encoded=true) String orderFormId, 
  	@Body OrderFormItemsRequest request
  );
  
  @POST("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}/items/update")
  ApiCall<AccountResponse> updateOrderFormItems(
  	@Path(value="version", encoded=true) String version, 
  	@Path(value="storeKey", encoded=true) String storeKey, 
  	@Path(value="supplier", encoded=true) String supplier, 
  	@Path(value="orderFormId", encoded=true) String orderFormId, 
  	@Body OrderFormItemsRequest request
  );
  
  @POST("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}/items/removeall")
  ApiCall<AccountResponse> removeAllItems(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="orderFormId", encoded=true) String orderFormId);
  
  @POST("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}/attachments/clientprofiledata")
  ApiCall<AccountResponse> setClientProfileData(
    @Path(value="version", encoded=true) String version,
    @Path(value="storeKey", encoded=true) String storeKey,
    @Path(value="supplier", encoded=true) String supplier,
    @Path(value="orderFormId", encoded=true) String orderFormId,
    @Body ClientProfileData profileData
  );
  
  @POST("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}/attachments/shippingdata")
  ApiCall<AccountResponse> setShippingData(
  	@Path(value="version", encoded=true) String version, 
  	@Path(value="storeKey", encoded=true) String storeKey, 
  	@Path(value="supplier", encoded=true) String supplier, 
  	@Path(value="orderFormId", encoded=true) String orderFormId, 
  	@Body ShippingData shippingData
  );
  
  /**
   * Same route as setPaymentData below. This variant sends a PaymentsHolder, the other a loose fg4
   * body.
   */
  @POST("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}/attachments/paymentdata")
  ApiCall<AccountResponse> updatePaymentData(
  	@Path(value="version", encoded=true) String version, 
  	@Path(value="storeKey", encoded=true) String storeKey, 
  	@Path(value="supplier", encoded=true) String supplier, 
  	@Path(value="orderFormId", encoded=true) String orderFormId, 
  	@Body PaymentsHolder paymentsHolder
  );
  
  /**
   * Shares the paymentdata route with updatePaymentData. Whichever is called last overwrites the
   * payment attachment on that order form.
   */
  @POST("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}/attachments/paymentdata")
  ApiCall<AccountResponse> setPaymentData(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="orderFormId", encoded=true) String orderFormId, @Body fg4 paymentData);
  
  @POST("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}/attachments/marketingdata")
  ApiCall<AccountResponse> setMarketingData(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="orderFormId", encoded=true) String orderFormId, @Body fg4 marketingData);
  
  /**
   * Without encoded=true, Retrofit percent-escapes the email. A null email drops the parameter
   * entirely.
   */
  @GET("{version}/{storeKey}/{supplier}/checkout/profiles")
  ApiCall<BuyerProfile> getProfiles(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Query("email") String email);
  
  /**
   * The address lookup is a POST carrying an EncodedPayload. This keeps the lookup data in the
   * body instead of the URL, unlike the GET routes.
   */
  @POST("{version}/{storeKey}/{supplier}/address/security/get")
  ApiCall<List<Address>> getAddresses(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body EncodedPayload encodedPayload);
  
  @POST("{version}/{storeKey}/{supplier}/address/security/new")
  ApiCall<BaseResponse> createAddress(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body EncodedPayload encodedNewAddressPayload);
  
  /**
   * Update uses PUT while create, read and delete in this group use POST. The verb is part of the
   * route.
   */
  @PUT("{version}/{storeKey}/{supplier}/address/security/update")
  ApiCall<Object> updateAddress(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body EncodedPayload encodedUpdateAddressRequestBody);
  
  /**
   * Deletion is a POST with a body, not an HTTP DELETE.
   */
  @POST("{version}/{storeKey}/{supplier}/address/security/delete")
  ApiCall<Object> deleteAddress(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body EncodedPayload encodedPayload);
  
  /**
   * zipCode is the one path value in this group without encoded=true. Retrofit escapes it, so
   * callers should pass it raw, not pre-escaped.
   */
  @GET("{version}/{storeKey}/{supplier}/postal/address/{zipCode}")
  ApiCall<ZipCodeModel> getPostalAddress(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path("zipCode") String zipCode);
  
  /**
   * The version is fixed at v1 and the second segment is named vtex instead of supplier. The
   * explicit Content-Type header sets the media type Retrofit uses for the body, so it must match
   * what the converter writes. Neither path value is marked encoded, so both are escaped.
   */
  @POST("v1/{storeKey}/{vtex}/logistics/deliveryinfo")
  ApiCall<DeliveryInfoResponse> getDeliveryInfo(
    @Header("Content-Type") String contentType,
    @Path("storeKey") String storeKey,
    @Path("vtex") String vtex,
    @Body DeliveryInfoRequest requestBody
  );
  
  @PUT("{version}/{storeKey}/{supplier}/user/security/update")
  ApiCall<Object> updateUserSecurity(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body EncodedPayload requestBody);
  
  @POST("{version}/{storeKey}/{supplier}/user/security/get/account")
  ApiCall<List<UserProfile2>> getAccountInfo(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body EncodedPayload requestBody);
  
  /**
   * The gift id is a path segment inserted unescaped. Callers must pass a path-safe id.
   */
  @POST("{version}/{storeKey}/{supplier}/checkout/orderform/{orderFormId}/selectable-gifts/{giftId}")
  ApiCall<AccountResponse> selectGift(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="orderFormId", encoded=true) String orderFormId, @Path(value="giftId", encoded=true) String giftId, @Body fg4 requestBody);
  
  @GET("{version}/{storeKey}/{supplier}/promotions/all")
  ApiCall<PromotionsResponse> getAllPromotions(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);
  
  @GET("{version}/{storeKey}/{supplier}/help/promociones")
  ApiCall<ContentModel> getPromotionsHelp(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);
  
  @PUT("{version}/{storeKey}/{supplier}/wishlist/update")
  ApiCall<WishlistResponse> updateWishlist(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body WishlistUpdateRequest wishlistUpdateRequest);

  @POST("{version}/{storeKey}/{supplier}/wishlist/new")
  ApiCall<WishlistResponse> createWishlist(
  	@Path(value="version", encoded=true) String version, 
  	@Path(value="storeKey", encoded=true) String storeKey, 
  	@Path(value="supplier", encoded=true) String supplier, 
  	@Body WishlistCreateRequest wishlistCreateRequest
  );
  
  @POST("{version}/{storeKey}/{supplier}/wishlist/delete")
  ApiCall<Object> deleteWishlist(
  	@Path(value="version", encoded=true) String version, 
  	@Path(value="storeKey", encoded=true) String storeKey, 
  	@Path(value="supplier", encoded=true) String supplier, 
  	@Body WishlistRequest wishlistRequest
  );
  
  @POST("{version}/{storeKey}/{supplier}/wishlist/bydocumentid")
  ApiCall<Wishlist> getWishlistByDocumentId(
  	@Path(value="version", encoded=true) String version, 
  	@Path(value="storeKey", encoded=true) String storeKey, 
  	@Path(value="supplier", encoded=true) String supplier, 
  	@Body WishlistRequest wishlistRequest
  );
  
  @POST("{version}/{storeKey}/{supplier}/wishlist/byemail")
  ApiCall<List<Wishlist>> getWishlistByEmail(
  	@Path(value="version", encoded=true) String version, 
  	@Path(value="storeKey", encoded=true) String storeKey, 
  	@Path(value="supplier", encoded=true) String supplier, 
  	@Body UserExistsRequest wishlistRequest
  );
  
  @POST("{version}/{storeKey}/{supplier}/products/completethelook")
  ApiCall<List<Product>> completeTheLook(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body fg4 requestBody);
  
  /**
   * The leading slash makes this path absolute. It resolves against the host root and drops any
   * path part of the base URL. The same holds for every route below that starts with "/".
   */
  @POST("/token")
  ApiCall<Object> getToken(@Body StoreConfig storeConfig);
  
  /**
   * The capitalised "Catalogo/Estados" is sent as written.
   */
  @GET("{version}/{storeKey}/{supplier}/Catalogo/Estados")
  ApiCall<StatesResponse> getStates(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);
  
  /**
   * Parameters bind by name, not by position. The argument order here is version, environment,
   * supplier, storeKey, although the URL has storeKey before supplier. Swapping the two arguments
   * at a call site builds a URL with the store key and supplier exchanged.
   */
  @GET("{version}/{environment}/{storeKey}/{supplier}/HomePage/layout")
  ApiCall<HomePageLayoutResponse> getHomePageLayout(@Path(value="version", encoded=true) String version, @Path(value="environment", encoded=true) String environment, @Path(value="supplier", encoded=true) String supplier, @Path(value="storeKey", encoded=true) String storeKey);
  
  /**
   * Same name-over-position binding as above: the third argument is storeKey, the second is
   * supplier. This route has no environment segment and uses lowercase "homepage".
   */
  @GET("{version}/{storeKey}/{supplier}/homepage/layout")
  ApiCall<HomePageLayoutResponse> getHomepageLayout(
    @Path(value="version", encoded=true) String version,
    @Path(value="supplier", encoded=true) String supplier,
    @Path(value="storeKey", encoded=true) String storeKey
  );
  
  /**
   * Here environment comes after "catalogo", unlike getHomePageLayout, where it follows the
   * version.
   */
  @GET("{version}/{storeKey}/{supplier}/catalogo/{environment}/initials")
  ApiCall<ResponseCatalogues> getCatalogInitials(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="environment", encoded=true) String environment);
  
  @GET("{version}/{storeKey}/{supplier}/catalogo/colors")
  ApiCall<ColorsResponse> getCatalogColors(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);
  
  /**
   * The version is fixed at v1, so this route ignores the version used by the other catalog calls.
   */
  @GET("v1/{storeKey}/{supplier}/catalogo/sizes/{idCatalogo}")
  ApiCall<ProductInfo3> getCatalogSizes(@Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="idCatalogo", encoded=true) String idCatalogo);
  
  @POST("{version}/{storeKey}/{supplier}/category/facets")
  ApiCall<CategoryFacetsResponse> getCategoryFacets(
    @Path(value="version", encoded=true) String version,
    @Path(value="storeKey", encoded=true) String storeKey,
    @Path(value="supplier", encoded=true) String supplier,
    @Body CategoryFacetsRequest request
  );
  
  /**
   * categoryLevels is passed as a String and inserted unescaped. A number must be converted by the
   * caller, e.g. 3 becomes "3", giving ".../getcategorytree/3".
   */
  @GET("{version}/{storeKey}/{supplier}/category/getcategorytree/{categoryLevels}")
  ApiCall<List<CategoryTree>> getCategoryTree(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="categoryLevels", encoded=true) String categoryLevels);
  
  @GET("{version}/{storeKey}/{supplier}/banner/authenticate")
  ApiCall<ResponseBanner> getBannerAuthentication(
  	@Path(value="version", encoded=true) String version, 
  	@Path(value="storeKey", encoded=true) String storeKey, 
  	@Path(value="supplier", encoded=true) String supplier
  );
  
  @GET("{version}/{storeKey}/{supplier}/banner/popup")
  ApiCall<ResponseBanner> getPopupBanner(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);
  
  @GET("{version}/{storeKey}/{supplier}/banner/newsletter")
  ApiCall<ResponseBanner> getNewsletterBanner(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);
  
  @GET("{version}/{storeKey}/{supplier}/banner/showpopup")
  ApiCall<PopupResponse> showPopupBanner(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);
  
  @GET("{version}/{storeKey}/{supplier}/zendesk/ctg/temas/formtype/{scope}")
  ApiCall<ZendeskTopicsResponse> getZendeskTopicsByFormType(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="scope", encoded=true) String scope);
  
  @GET("{version}/{storeKey}/{supplier}/zendesk/ctg/usocfdi")
  ApiCall<UsoCfdiResponse> getUsoCfdi(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);
  
  @POST("{version}/{storeKey}/{supplier}/zendesk/ticket/create")
  ApiCall<ZendeskTicketResponse> createZendeskTicket(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body fg4 ticketRequest);
  
  @POST("{version}/{storeKey}/{supplier}/zendesk/user/createorupdate")
  ApiCall<ZendeskUserResponse> createOrUpdateZendeskUser(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body fg4 userRequest);
  
  @POST("{version}/{storeKey}/{supplier}/orders/orders")
  ApiCall<OrdersResponse> getOrders(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body fg4 orderRequest);
  
  /**
   * A POST with no body for a single-order read. Retrofit sends an empty body. The list call
   * above, by contrast, posts a filter body.
   */
  @POST("{version}/{storeKey}/{supplier}/orders/orders/{orderId}")
  ApiCall<OrderForm> getOrder(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="orderId", encoded=true) String orderId);
  
  @GET("{version}/{storeKey}/{supplier}/help/avisolegal")
  ApiCall<ContentModel> getLegalNoticeHelp(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);
  
  @GET("{version}/{storeKey}/{supplier}/help/terminosycondiciones")
  ApiCall<ContentModel> getTermsHelp(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);
  
  @GET("{version}/{storeKey}/{supplier}/help/devoluciones")
  ApiCall<ContentModel> getReturnsHelp(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);
  
  @GET("{version}/{storeKey}/{supplier}/help/plazosdeentrega")
  ApiCall<ContentModel> getDeliveryTermsHelp(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);
  
  @GET("{version}/{storeKey}/{supplier}/help/acercadenosotros")
  ApiCall<ContentModel> getAboutUsHelp(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);
  
  @GET("{version}/{storeKey}/{supplier}/help/privacidad")
  ApiCall<ContentModel> getPrivacyHelp(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);
  
  @GET("{version}/{storeKey}/{supplier}/help/facturacion")
  ApiCall<ContentModel> getBillingHelp(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);
  
  @GET("{version}/{storeKey}/{supplier}/help/guiadetallas")
  ApiCall<ContentModel> getSizeGuideHelp(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);
  
  @GET("{version}/{storeKey}/{supplier}/help/preguntasfrecuentes")
  ApiCall<ContentModel> getFaqHelp(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);
  
  @GET("{version}/{storeKey}/{supplier}/help/medidasdeseguridadysanitizacion")
  ApiCall<ContentModel> getSafetyHelp(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);
  
  @GET("{version}/{storeKey}/{supplier}/Legal/Responsabilidadsocial")
  ApiCall<ContentModel> getSocialResponsibilityLegal(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);
  
  @GET("{version}/{storeKey}/{supplier}/homepage/ordersinprogress")
  ApiCall<OrdersInProgressResponse> getOrdersInProgress(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);
  
  /**
   * storeKey is the only variable segment. Version and supplier are fixed in the path.
   */
  @GET("v1/{storeKey}/cyvabex/modal/type/change-password")
  ApiCall<ChangePasswordModalResponse> getChangePasswordModal(@Path(value="storeKey", encoded=true) String storeKey);
  
  /**
   * No leading slash, so this route is relative to the base URL, without the store prefix. The
   * authorization goes in the w-api-authorization header. A null header value is left out by
   * Retrofit rather than sent empty.
   */
  @POST("validateversion")
  ApiCall<ShareProvider> validateVersion(@Header("w-api-authorization") String authorization, @Body fg4 versionRequest);
  
  /**
   * A null clientMetadataId omits the client-metadata-id header instead of sending it blank.
   */
  @POST("v1/{storeKey}/cyvabex/paypalrt/create-order")
  ApiCall<PaypalOrderResponse> createPaypalOrder(@Path(value="storeKey", encoded=true) String storeKey, @Header("client-metadata-id") String clientMetadataId, @Body PaypalOrderRequest orderRequest);
  
  /**
   * Create and delete share this path. The HTTP verb alone tells the server which is meant.
   */
  @POST("v1/{storeKey}/cyvabex/paypalrt/vtex/billing-agreements")
  ApiCall<BillingAgreementsResponse> createBillingAgreement(@Path(value="storeKey", encoded=true) String storeKey, @Body fg4 billingAgreement);
  
  @POST("v1/{storeKey}/cyvabex/paypalrt/vtex/get-billing-agreements")
  ApiCall<BillingAgreementsResponse> getBillingAgreements(@Path(value="storeKey", encoded=true) String storeKey, @Body BillingAgreementsRequest request);
  
  @HTTP(hasBody=true, method="DELETE", path="v1/{storeKey}/cyvabex/paypalrt/vtex/billing-agreements")
  ApiCall<BillingAgreementsResponse> deleteBillingAgreement(@Path(value="storeKey", encoded=true) String storeKey, @Body fg4 request);
  
  /**
   * Uses the same BillingAgreementsRequest body as getBillingAgreements, but under a different
   * path prefix without "vtex".
   */
  @POST("v1/{storeKey}/cyvabex/paypalrt/billing-agreements/agreementtokens")
  ApiCall<AgreementTokensResponse> getAgreementTokens(@Path(value="storeKey", encoded=true) String storeKey, @Body BillingAgreementsRequest request);
  
  /**
   * tokenBA is inserted unescaped, so a token with reserved URL characters must be escaped by the
   * caller.
   */
  @POST("v1/{storeKey}/cyvabex/paypalrt/billing-agreements/{tokenBA}/agreement")
  ApiCall<ApiResponse2> getBillingAgreement(@Path(value="storeKey", encoded=true) String storeKey, @Path(value="tokenBA", encoded=true) String tokenBA, @Body fg4 request);
  
  @POST("v1/{storeKey}/cyvabex/paypalrt/calculated-financing-options")
  ApiCall<ApiResponse3> getOxxoSpinCalculatedFinancingOptions(@Path(value="storeKey", encoded=true) String storeKey, @Body FinancingOptionsRequest request);
  
  /**
   * The template appends "-01" to the order group. For example, orderGroup "123" requests
   * ".../oxxospin/checkout/123-01". Callers pass the group without the suffix.
   */
  @GET("v1/{storeKey}/vtex/oxxospin/checkout/{orderGroup}-01")
  ApiCall<OxxoSpinResponse> getOxxoSpinCheckout(@Path(value="storeKey", encoded=true) String storeKey, @Path(value="orderGroup", encoded=true) String orderGroup);
  
  @POST("{version}/{storeKey}/{supplier}/fcm/user")
  ApiCall<Object> updateFcmUser(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body EncodedPayload encodedPayload);
  
  @HTTP(hasBody=true, method="DELETE", path="{version}/{storeKey}/{supplier}/fcm/token")
  ApiCall<Object> deleteFcmToken(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body fg4 requestBody);
  
  /**
   * Although the name says subscribe, this is a GET. It only fetches what the route returns and
   * sends no subscription data.
   */
  @GET("{version}/{storeKey}/{supplier}/fcm/{environment}/topics/subscriptions/android")
  ApiCall<TopicsResponse> subscribeAndroidTopics(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="environment", encoded=true) String environment);
  
  @GET("{version}/{storeKey}/{supplier}/ams/news")
  ApiCall<ResponseNews> getNews2(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);
  
  @POST("{version}/{storeKey}/{supplier}/quiz/savestyle")
  ApiCall<BaseResponse> saveStyleQuiz(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body StyleQuestionnaire quizSubmission);
  
  @GET("{version}/{storeKey}/{supplier}/quiz/getstyle/{userId}")
  ApiCall<StyleQuizResponse> getStyleQuiz(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="userId", encoded=true) String userId);
  
  /**
   * An absolute path at the host root, with no version or store segments.
   */
  @POST("/GetSettingsRemoveO3")
  ApiCall<Object> getSettingsRemoveO3(@Body SettingsRemoveRequest settingsRemoveRequest);
  
  @GET("/v1/{storeKey}/vtex/logistics/settings-o3")
  ApiCall<Object> getSettingsO3(@Path(encoded=true, value="storeKey") String storeKey);
  
  /**
   * The body is a JSON list of payments, not a wrapper object. An empty list still sends an empty
   * array.
   */
  @POST("{version}/{storeKey}/{supplier}/transaction/{transactionId}/payments")
  ApiCall<Object> submitPayments(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="transactionId", encoded=true) String transactionId, @Body List<PaymentItem> payments);
  
  /**
   * A POST with no body, so Retrofit sends an empty request body. The order group alone identifies
   * the callback.
   */
  @POST("{version}/{storeKey}/{supplier}/transaction/gatewaycallback/{orderGroup}")
  ApiCall<Object> handleGatewayCallback(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="orderGroup", encoded=true) String orderGroup);
  
  @POST("{version}/{storeKey}/{supplier}/authorization/userexists")
  ApiCall<BaseResponse> checkUserExists(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body UserExistsRequest request);
  
  @POST("{version}/{storeKey}/{supplier}/reviews/add")
  ApiCall<Object> addReview(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body fg4 reviewRequest);
  
  @POST("{version}/{storeKey}/{supplier}/reviews/reviewsbyproduct")
  ApiCall<ResponseGetReviewsByProduct> getReviewsByProduct(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body ReviewRequest request);
  
  @POST("{version}/{storeKey}/{supplier}/reviews/calculateaveragebyproduct")
  ApiCall<AverageReviewResponse> calculateAverageReviewByProduct(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body ReviewRequest request);
  
  /**
   * The version is fixed at v1.1 and the supplier segment at "lightsoft".
   */
  @GET("v1.1/{storeKey}/lightsoft/homepage/counter")
  ApiCall<HomepageCounterResponse> getHomepageCounter(@Path(encoded=true, value="storeKey") String storeKey);

  /**
   * An absolute path that keeps its trailing slash. storeKey and vtex are not marked encoded, so
   * Retrofit escapes them.
   */
  @POST("/v1/{storeKey}/{vtex}/authentication/cancelarusuario/")
  ApiCall<CancelUserResponse> cancelLightsoftUser(@Path("storeKey") String storeKey, @Path("vtex") String vtex, @Body fg4 jADCancelRequest);
  
  /**
   * The version is fixed at v1.2. The link travels as an escaped query parameter, so a full URL
   * can be passed as is.
   */
  @GET("v1.2/{storeKey}/vtex/products/link-text")
  ApiCall<LinkTextResponse> getLinkText(@Path(encoded=true, value="storeKey") String storeKey, @Query("link") String link);
  
  @POST("v1/{storeKey}/{supplier}/appreview/new")
  ApiCall<AppReviewResponse> createAppReview(@Path(encoded=true, value="storeKey") String storeKey, @Path(encoded=true, value="supplier") String supplier, @Body RequestRateApp feedbackReport);

  @GET("v1/{storeKey}/vtex/user/security/coupons")
  ApiCall<CouponsResponse> getUserCoupons(@Path(encoded=true, value="storeKey") String storeKey);

  @GET("v1/{storeKey}/vtex/logistics/pickuppoints")
  ApiCall<PickupPointsResponse> getPickupPoints(@Path(encoded=true, value="storeKey") String storeKey);

  /**
   * PUT onto a fixed "vtex" route. orderFormId and appId are both inserted unescaped.
   */
  @PUT("v1/{storeKey}/vtex/checkout/orderform/{orderFormId}/custom-data/{appId}")
  ApiCall<CustomDataResponse> setCustomData(@Path(encoded=true, value="storeKey") String storeKey, @Path(encoded=true, value="orderFormId") String orderFormId, @Path(encoded=true, value="appId") String appId, @Body CustomDataRequest customDataRequest);
  
  @POST("v1/{storeKey}/vtex/logistics/inventario-central")
  ApiCall<StoreEvent> getCentralInventory(@Path(encoded=true, value="storeKey") String storeKey, @Body ProductInfo productInfo);

  /**
   * An absolute path outside the store prefix. Authentication rides entirely on the two VTEX app
   * key and token headers, and a null header is omitted.
   */
  @POST("/api/giftcardproviders/axo_giftcard/giftcards/_search")
  ApiCall<List<GiftCard>> searchGiftCards(@Header("X-VTEX-API-AppKey") String appKey, @Header("X-VTEX-API-AppToken") String appToken, @Body fg4 requestBody);

  /**
   * Declared to return ArrayList rather than List, so the converter must produce that concrete
   * type.
   */
  @POST("{version}/{storeKey}/{supplier}/tiendas/search")
  ApiCall<ArrayList<StoreLocation>> searchStores(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Body fg4 requestBody);

  @POST("{version}/{storeKey}/{supplier}/events/availables")
  ApiCall<EventsResponse> getAvailableEvents(
    @Path(value="version", encoded=true) String version, 
    @Path(value="storeKey", encoded=true) String storeKey, 
    @Path(value="supplier", encoded=true) String supplier, 
    @Body fg4 requestBody
  );

  @POST("{version}/{storeKey}/{supplier}/events/buyticket")
  ApiCall<BaseResponse> buyTicket(
    @Path(value="version", encoded=true) String version, 
    @Path(value="storeKey", encoded=true) String storeKey, 
    @Path(value="supplier", encoded=true) String supplier, 
    @Body fg4 requestBody
  );
}
