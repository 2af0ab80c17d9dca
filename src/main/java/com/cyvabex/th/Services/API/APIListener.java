package com.cyvabex.th.Services.API;

/**
 * Interface to communicate the response of a REST call to the element
 * that just make the call.
 **/
public interface APIListener {
    /**
     * success and error receive the Retrofit Response; failure means no response arrived.
     */
    void success(String apiName, String serviceName, Object object);
    void error(String apiName, String serviceName, Object object, String error);
    void failure(String apiName, String serviceName, String error);
}
