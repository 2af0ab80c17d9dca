/*
 * Declares more Retrofit routes for the same backend: coupons, catalog sizes, paypalrt orders and
 * billing agreements, oxxospin financing and checkout, FCM topic subscriptions and a settings
 * lookup. Each method returns an ApiCall rather than retrofit2.Call, and most fix version and
 * supplier in the template.
 */
package unnamed;

import com.cyvabex.app.Services.API.Models.Products.Product;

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
 * Retrofit builds these methods only if its instance has a call adapter factory for ApiCall.
 * Without one, calling a method throws IllegalArgumentException.
 */
public interface StoreApi {
  // the routes that th does not call; the others were joined into com.cyvabex.th.Services.API.API
  
  @GET("{version}/{storeKey}/{supplier}/coupons/getall")
  ApiCall<List<Coupon>> getAllCoupons(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier);
  
  @GET("v1/{storeKey}/{supplier}/catalogo/sizes/{idCatalogo}")
  ApiCall<CatalogSize> getCatalogSizes(@Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="idCatalogo", encoded=true) String idCatalogo);
  
  @POST("v1/{storeKey}/cyvabex/paypalrt/create-order")
  ApiCall<PaypalOrderResponse> createPaypalOrder(@Path(value="storeKey", encoded=true) String storeKey, @Header("client-metadata-id") String clientMetadataId, @Body PaypalOrderRequest orderRequest);
  
  /**
   * Creation posts and deletion sends a DELETE with a body to the same billing-agreements path,
   * and both carry an fg4 body.
   */
  @POST("v1/{storeKey}/cyvabex/paypalrt/vtex/billing-agreements")
  ApiCall<BillingAgreementsResponse> createBillingAgreement(@Path(value="storeKey", encoded=true) String storeKey, @Body fg4 billingAgreement);
  
  @POST("v1/{storeKey}/cyvabex/paypalrt/vtex/get-billing-agreements")
  ApiCall<BillingAgreementsResponse> getBillingAgreements(@Path(value="storeKey", encoded=true) String storeKey, @Body BillingAgreementsRequest request);
  
  @HTTP(hasBody=true, method="DELETE", path="v1/{storeKey}/cyvabex/paypalrt/vtex/billing-agreements")
  ApiCall<BillingAgreementsResponse> deleteBillingAgreement(@Path(value="storeKey", encoded=true) String storeKey, @Body fg4 request);
  
  @POST("v1/{storeKey}/cyvabex/paypalrt/billing-agreements/agreementtokens")
  ApiCall<AgreementTokensResponse> getAgreementTokens(@Path(value="storeKey", encoded=true) String storeKey, @Body BillingAgreementsRequest request);
  
  @POST("v1/{storeKey}/cyvabex/paypalrt/billing-agreements/{tokenBA}/agreement")
  ApiCall<ApiResponse2> getBillingAgreement(@Path(value="storeKey", encoded=true) String storeKey, @Path(value="tokenBA", encoded=true) String tokenBA, @Body fg4 request);
  
  @POST("v1/{storeKey}/cyvabex/paypalrt/calculated-financing-options")
  ApiCall<ApiResponse3> getOxxoSpinCalculatedFinancingOptions(@Path(value="storeKey", encoded=true) String storeKey, @Body FinancingOptionsRequest request);
  
  /**
   * A literal -01 follows orderGroup inside one segment, so orderGroup "123" requests
   * oxxospin/checkout/123-01.
   */
  @GET("v1/{storeKey}/vtex/oxxospin/checkout/{orderGroup}-01")
  ApiCall<OxxoSpinResponse> getOxxoSpinCheckout(@Path(value="storeKey", encoded=true) String storeKey, @Path(value="orderGroup", encoded=true) String orderGroup);
  
  @GET("{version}/{storeKey}/{supplier}/fcm/{environment}/topics/subscriptions/android")
  ApiCall<TopicsResponse> subscribeAndroidTopics(@Path(value="version", encoded=true) String version, @Path(value="storeKey", encoded=true) String storeKey, @Path(value="supplier", encoded=true) String supplier, @Path(value="environment", encoded=true) String environment);
  
  /**
   * The leading slash makes Retrofit resolve this against the host root, dropping any path in the
   * base URL, unlike the other routes.
   */
  @POST("/GetSettingsRemoveO3")
  ApiCall<Object> getSettingsRemoveO3(@Body SettingsRemoveRequest settingsRemoveRequest);
}
