/*
 * An OkHttp interceptor for a second group of endpoints that adds the same kind of headers, but
 * with its own auth header name. The User-Agent here uses the flavor in upper case, and there is
 * no second agent header. It also adds the cookie header when GeneralManager holds an auth cookie.
 * It then builds a Base64 JSON w-app-metrics header from the user, cookie, OS version and device.
 * Each risky lookup is wrapped in a try block, so chain.proceed is always reached.
 */
package com.cyvabex.th.Services.Interceptors;

import android.os.Build;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.cyvabex.th.BuildConfig;
import com.cyvabex.th.GeneralManager;

import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AddHeaderInterceptorMicroservicios implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String wkeym = "YOUR_W_APP_AUTH";

        // Appended rather than set, so any existing w-app-auth header on the original request
        // remains as well.
        builder.addHeader("w-app-auth", wkeym);
        // toUpperCase turns a flavor such as "prod" into "PROD" before it is joined with the
        // application id.
        builder.addHeader("User-Agent", "Android/" + BuildConfig.FLAVOR.toUpperCase() + "_" + BuildConfig.APPLICATION_ID + "_" + "PRD").build();
        builder.addHeader("Accept", "*/*");
        try{
            // A null getData() throws here, and the exception is ignored, so the request proceeds
            // without the cookie header.
            if(GeneralManager.getInstance().getAuthInfo() != null &&
                    GeneralManager.getInstance().getAuthInfo().getData().getVtexIdclientAutCookie() != null)
                builder.addHeader("VtexIdclientAutCookie", GeneralManager.getInstance().getAuthInfo().getData().getVtexIdclientAutCookie());
        }catch (Exception ignored){
        }
        try{
            JsonObject appMetrics = new JsonObject();
            JsonObject client = new JsonObject();
            JsonObject info = new JsonObject();
            JsonObject device = new JsonObject();
            // Unlike the check above, a null getData() here sends control to the outer catch,
            // replacing the whole metrics value with the fallback.
            if(GeneralManager.getInstance().getAuthInfo() != null &&
                    GeneralManager.getInstance().getAuthInfo().getData().getVtexIdclientAutCookie() != null)
                info.addProperty("vtex_authcookie", GeneralManager.getInstance().getAuthInfo().getData().getVtexIdclientAutCookie());
            // id and email are added only when each is non-null, so the client object may lack
            // either key.
            if(GeneralManager.getInstance().getUser() != null && GeneralManager.getInstance().getUser().getId() != null)
                client.addProperty("id", GeneralManager.getInstance().getUser().getId());
            if(GeneralManager.getInstance().getUser() != null && GeneralManager.getInstance().getUser().getEmail() != null)
                client.addProperty("email", GeneralManager.getInstance().getUser().getEmail());
            info.addProperty("user_agent", "app_android");
            String osVersion = "UNKNOWN";
            String deviceName = "UNKNOWN";
            String fieldName = "UNKNOWN";
            try {
                // Walks all public VERSION_CODES constants and records the name of the last one
                // whose int equals the running SDK level. If none match, "UNKNOWN" is kept.
                Field[] fields = Build.VERSION_CODES.class.getFields();
                for (Field field : fields) {
                    fieldName = field.getName();
                    try {
                        int fieldValue = field.getInt(Build.VERSION_CODES.class);
                        if (fieldValue == Build.VERSION.SDK_INT) {
                            osVersion = fieldName;
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }catch (Exception ignored){
            }
            try {
                // Brand and model are joined with a space, for example "google Pixel 7".
                deviceName = android.os.Build.BRAND + " " + android.os.Build.MODEL;
            }catch (Exception ignored){
            }
            device.addProperty("os", "android");
            device.addProperty("os_version", osVersion);
            device.addProperty("app_version", BuildConfig.VERSION_CODE);
            device.addProperty("device_id", deviceName);
            client.add("info", info);
            client.add("device", device);
            appMetrics.add("client", client);
            // The JSON text is turned into bytes with the platform charset and Base64-encoded
            // without line breaks, so it fits in a single header value.
            builder.addHeader("w-app-metrics", Base64.encodeToString (appMetrics.toString().getBytes(), Base64.NO_WRAP));
        }catch (Exception e){
            // The header is still sent when building the metrics fails, so the server always
            // receives w-app-metrics.
            builder.addHeader("w-app-metrics", "placeholder");
        }
        return chain.proceed(builder.build());
    }
}
