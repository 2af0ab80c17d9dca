/*
 * An OkHttp interceptor that copies each outgoing request and adds headers before passing it on.
 * It adds a fixed key header, a User-Agent built from build config, an auth cookie header when the
 * shared GeneralManager holds one, and a Base64-encoded JSON metrics header. The metrics JSON
 * combines the user's id and email, the auth cookie, the OS version name and the device brand and
 * model. Every lookup that could fail sits inside a try block, so a request is always sent, and
 * the w-app-metrics header is always present.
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

public class AddHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // newBuilder copies the original request, so headers are added to the copy and the
        // incoming request is left untouched.
        Request.Builder builder = chain.request().newBuilder();
        String wkey = "YOUR_W_KEY";

        // addHeader appends, so a header of the same name already on the request is kept alongside
        // this one.
        builder.addHeader("w-key", wkey);
        builder.addHeader("User-Agent", "Android/" + BuildConfig.FLAVOR + "_" + BuildConfig.APPLICATION_ID + "_" + "PRD").build();
        builder.addHeader("User-Agen", "TestingMPQA/1.0.0");
        builder.addHeader("Accept", "*/*");
        // getData() is not null-checked, so if the auth info has no data the exception is
        // swallowed and the request goes out without the cookie header.
        try{
            if(GeneralManager.getInstance().getAuthInfo() != null &&
                    GeneralManager.getInstance().getAuthInfo().getData().getVtexIdclientAutCookie() != null)
                builder.addHeader("VtexIdclientAutCookie", GeneralManager.getInstance().getAuthInfo().getData().getVtexIdclientAutCookie());

        }catch (Exception e){

        }
        try{
            JsonObject appMetrics = new JsonObject();
            JsonObject client = new JsonObject();
            JsonObject info = new JsonObject();
            JsonObject device = new JsonObject();
            // If getData() is null here, the exception jumps to the outer catch, and the whole
            // metrics header becomes the fixed fallback.
            if(GeneralManager.getInstance().getAuthInfo() != null &&
                    GeneralManager.getInstance().getAuthInfo().getData().getVtexIdclientAutCookie() != null)
                info.addProperty("vtex_authcookie", GeneralManager.getInstance().getAuthInfo().getData().getVtexIdclientAutCookie());
            if(GeneralManager.getInstance().getUser() != null && GeneralManager.getInstance().getUser().getId() != null)
                client.addProperty("id", GeneralManager.getInstance().getUser().getId());
            if(GeneralManager.getInstance().getUser() != null && GeneralManager.getInstance().getUser().getEmail() != null)
                client.addProperty("email", GeneralManager.getInstance().getUser().getEmail());
            info.addProperty("user_agent", "app_android");

            // These defaults are what gets sent when no version code matches or a lookup fails.
            String osVersion = "UNKNOWN";
            String deviceName = "UNKNOWN";
            String fieldName = "UNKNOWN";

            try {
                // Scans every public constant of VERSION_CODES and keeps the name of the last one
                // whose value equals SDK_INT. For example, on SDK 33 the constant TIRAMISU
                // matches, so os_version becomes "TIRAMISU".
                Field[] fields = Build.VERSION_CODES.class.getFields();
                for (Field field : fields) {
                    fieldName = field.getName();
                    try {
                        // Any exception other than IllegalAccessException ends the scan through
                        // the surrounding catch, keeping whatever name was found so far.
                        int fieldValue = field.getInt(Build.VERSION_CODES.class);
                        if (fieldValue == Build.VERSION.SDK_INT) {
                            osVersion = fieldName;
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }catch (Exception e){

            }
            try {
                deviceName = android.os.Build.BRAND + " " + android.os.Build.MODEL;
            }catch (Exception e){

            }

            device.addProperty("os", "android");
            device.addProperty("os_version", osVersion);
            device.addProperty("app_version", BuildConfig.VERSION_CODE);
            device.addProperty("device_id", deviceName);

            client.add("info", info);
            client.add("device", device);

            appMetrics.add("client", client);
            // The JSON has the shape {"client":{"id","email","info":{...},"device":{...}}}.
            // NO_WRAP keeps the Base64 text on one line, which a header value needs.
            builder.addHeader("w-app-metrics", Base64.encodeToString (appMetrics.toString().getBytes(), Base64.NO_WRAP));
        }catch (Exception e){
            // A failure while building the metrics still leaves the header present, with a fixed
            // value.
            builder.addHeader("w-app-metrics", "placeholder");
        }
        return chain.proceed(builder.build());
    }
}
