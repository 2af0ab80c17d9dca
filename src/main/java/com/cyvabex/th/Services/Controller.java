/*
 * Builds and caches Retrofit API clients. There is one main client, created by the first
 * getInstance(Context) call, and one client per site key, kept in a map. Each client's OkHttp
 * chain first checks connectivity and throws NoConnectivityException before a request goes out,
 * then runs the optional header interceptor. Responses are parsed with the shared Gson from Utils.
 * getInstance() with no argument returns null until getInstance(Context) has run once.
 */
package com.cyvabex.th.Services;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;


import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.API;
import com.cyvabex.th.Services.Interceptors.AddHeaderInterceptor;
import com.cyvabex.th.Services.Interceptors.AddHeaderInterceptorMicroservicios;
import com.cyvabex.th.Services.Utils.NoConnectivityException;
import com.cyvabex.th.Services.Utils.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients. The main instance serves every screen; "microservicio" and the
 * other sites get instances of their own, with their own base URL, and leave the main one as it
 * is. The base URLs are settings (res/values/settings.xml).
 */
public class Controller {

    private static Controller instance;
    /**
     * Keyed only by the site string. Both getInstance(Context, String) and getInstanceOtherSite
     * use this map, so an existing key returns its cached client whichever method, and so
     * whichever endpoint, is asked for.
     */
    private static final Map<String, Controller> sites = new HashMap<>();

    public API mainAPI;
    public String ENDPOINT;

    private Controller(Context context, String endpoint, Interceptor headers) {
        // The application context is captured, so the interceptor lambda holds no Activity for as
        // long as the client lives.
        final Context appContext = context.getApplicationContext();
        ENDPOINT = endpoint;
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // This interceptor is added before the header one, so an offline call fails
                    // here and the header interceptor never runs.
                    if (!isConnected(appContext)) {
                        throw new NoConnectivityException();
                    }
                    return chain.proceed(chain.request());
                });
        // A null interceptor adds no headers; getInstanceOtherSite passes null.
        if (headers != null) {
            client.addInterceptor(headers);
        }
        mainAPI = new Retrofit.Builder()
                .baseUrl(endpoint)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create(Utils.getGsonParser()))
                .build()
                .create(API.class);
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both count as disconnected.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Static synchronized, so it shares the class lock with site(), and two threads cannot both
     * build the main client. Only the first caller's context supplies the endpoint string.
     */
    public static synchronized Controller getInstance(Context context) {
        if (instance == null) {
            instance = new Controller(context, context.getString(R.string.endpoint_main), new AddHeaderInterceptor());
        }
        return instance;
    }

    /**
     * Not synchronized, and it never creates a client; before the first getInstance(Context) it
     * returns null.
     */
    public static Controller getInstance() {
        return instance;
    }

    /** "microservicio": the micro-services API, with its own headers. */
    public static Controller getInstance(Context context, String site) {
        return site(context, site, R.string.endpoint_microservicios, new AddHeaderInterceptorMicroservicios());
    }

    /** "balanceGiftcard": the gift-card provider, which takes its keys as headers of each call. */
    public static Controller getInstanceOtherSite(Context context, String site) {
        return site(context, site, R.string.endpoint_giftcard, null);
    }

    private static synchronized Controller site(Context context, String site, int endpoint, Interceptor headers) {
        Controller controller = sites.get(site);
        if (controller == null) {
            controller = new Controller(context, context.getString(endpoint), headers);
            sites.put(site, controller);
        }
        return controller;
    }
}
