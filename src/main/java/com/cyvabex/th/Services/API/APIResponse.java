/*
 * Enqueues a Retrofit call and maps its outcome onto the APIListener callbacks, tagged with the
 * caller's API and service names. HTTP success goes to success, HTTP errors go to error with a
 * message drawn from the error body, and transport failures go to failure. A 401 uses the shared
 * askPassword flag, so only the first one shows the password prompt and reaches the listener.
 */
package com.cyvabex.th.Services.API;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Services.API.Models.Authentication.ResponseUserExists;
import com.cyvabex.th.Services.Utils.NoConnectivityException;

import java.net.SocketTimeoutException;
import java.security.cert.CertPathValidatorException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class APIResponse {

    /**
     * Shared by all calls. After the first 401 shows the password prompt, later 401s send no
     * callback until this is set back to true (the prompt's re-entry succeeds, or its Back).
     */
    public static Boolean askPassword = true;
    /**
     * Returns right after enqueueing; results arrive later through the anonymous Callback.
     */
    public static <T> void callRetrofit(Call<T> call, final String strApiName, final String serviceName, Context context, final APIListener apiListener){

        call.enqueue(new Callback<T>() {
            final private int TOTAL_RETRIES = 0;
            private String TAG = APIResponse.class.getSimpleName();
            private int retryCount = 0;
            @Override
            public void onResponse(Call<T> call, Response<T> response) {

                try {
                    if (response.isSuccessful()){
                        // The body is needed only for logging; success still fires on a null body
                        // and receives the whole Response.
                        if(response.body()!=null)
                            Log.d(TAG, "onResponse: "+response.body().toString());
                        apiListener.success(strApiName, serviceName, response);
                    } else {
                        // error response
                        try {

                            // While askPassword is false, a 401 reports nothing to the listener.
                            if(response.raw().code() == 401) {
                                if(askPassword) {
                                    GeneralManager.getInstance().showPasswordRefresh();
                                    apiListener.error(strApiName, serviceName, response, "Unauthorized Token");
                                    askPassword = false;
                                }
                            }
                            else {
                                // The body is read once into requestFVD because an OkHttp body can
                                // be consumed only once; a read or JSON error lands in the catch
                                // below.
                                String requestFVD = response.errorBody().string();
                                ResponseUserExists e = new Gson().fromJson(requestFVD, ResponseUserExists.class);
                                // This service always gets the raw error text.
                                if(serviceName.equals("PaymentAuthorizationRequest")){
                                    apiListener.error(strApiName, serviceName, response,requestFVD);
                                }
                                else if ( response.errorBody() != null) {
                                    // Falls back to the raw text when the body parsed to null or
                                    // has no messageToDisplay.
                                    if(e != null && e.getMessageToDisplay() != null)
                                        apiListener.error(strApiName, serviceName, response,e.getMessageToDisplay());
                                    else
                                        apiListener.error(strApiName, serviceName, response,requestFVD);
                                }
                            }



                        } catch (Exception e) {
                            // Any exception from reading, parsing or a listener call falls back to
                            // the HTTP reason phrase.
                            apiListener.error(strApiName, serviceName, response,response.message());
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e){
                    // show error
                    apiListener.error(strApiName, serviceName, response,"");
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                try {

                    // retryCount and TOTAL_RETRIES both start at 0, so 0 < 0 is false and the
                    // first failure is reported at once.
                    if(retryCount++ < TOTAL_RETRIES) {
                        Log.v(TAG, "Retrying... (" + retryCount + " out of " + TOTAL_RETRIES + ")");
                        retry(call);
                    }
                    else {
                        // show error
                        if (t instanceof NoConnectivityException) {
                            // Connectivity, timeout and certificate path errors share one fixed
                            // message; other throwables pass their own message, which can be null.
                            apiListener.failure(strApiName, serviceName, "Error de conectividad, por favor asegúrese de tener acceso a internet.");

                        }
                        else if (t instanceof SocketTimeoutException) {
                                apiListener.failure(strApiName, serviceName, "Error de conectividad, por favor asegúrese de tener acceso a internet.");

                        }
                        else if(t instanceof CertPathValidatorException){
                                apiListener.failure(strApiName, serviceName, "Error de conectividad, por favor asegúrese de tener acceso a internet.");

                        }
                        else{
                                // show error
                            apiListener.failure(strApiName, serviceName, t.getMessage());
                        }
                    }
                } catch (Exception e){
                    // show error
                    apiListener.failure(strApiName, serviceName, "");
                }
            }
            // A Call runs only once, so a clone is enqueued with this same callback, which keeps
            // retryCount.
            private void retry(Call<T> call) {
                Call<T> _call = call.clone();
                _call.enqueue(this);
            }
        });
    }
}
