/*
 * Adds fixed headers and client metrics to every outgoing request before passing it on. intercept
 * copies the request into a builder and adds constant headers, an app-version header, the session
 * cookie when SessionManager2 has one, and a Base64-encoded JSON description of the user and
 * device. It then proceeds with the rebuilt request. Session and device reads sit in try blocks,
 * so a failure there drops or replaces a single header instead of failing the call.
 */
package unnamed;

import android.os.Build;
import android.util.Base64;

import java.lang.reflect.Field;

public final class MetricsHeaderInterceptor implements RequestInterceptor {
    @Override
    public final NetworkResponse intercept(RequestInterceptor.CallChain chain) {
        // Device label used for device_id; it stays UNKNOWN if reading the build brand and model
        // fails.
        String strConcat = "UNKNOWN";
        // Assumes the chain is an InterceptorChainImpl; any other implementation raises
        // ClassCastException here.
        InterceptorChainImpl realChain = (InterceptorChainImpl) chain;
        RequestDraft builder = realChain.request.newBuilder();
        ((HeaderList) builder.headers).add("w-key", "SFVHQ2tXN0ZXTlppaTlRMk14MkhRcVFZVnVnVVFpREFtWEZqOEdNNndQVVhwaDZyZkdGVw==");
        ((HeaderList) builder.headers).add("Content-Security-Policy", "Include default-src 'self'");
        ((HeaderList) builder.headers).add("X-XSS-Protection", "1");
        ((HeaderList) builder.headers).add("X-Content-Type-Options", "nosniff");
        ((HeaderList) builder.headers).add("Strict-Transport-Security", " max-age=63072000; includeSubDomains; preload");
        ((HeaderList) builder.headers).add("X-Frame-Options", "Deny");
        // The same 365 feeds both the app-version header and the app_version field of the metrics
        // JSON, so the two must change together.
        String string3 = String.valueOf(365);
        String str2 = "Android/app_com.example.app_".concat("PRD");
        ((HeaderList) builder.headers).add("User-Agent", str2);
        builder.build();
        ((HeaderList) builder.headers).add("User-Agen", "TestingMPQA/1.0.0");
        ((HeaderList) builder.headers).add("Accept", "*/*");
        string3.getClass();
        ((HeaderList) builder.headers).add("app-version", string3);
        try {
            // The header is sent only when both the authentication info and its cookie exist. Any
            // exception while reading them is swallowed, and the request goes out without the
            // header.
            if (SessionManager2.getInstance2().authenticationInfo != null && SessionManager2.getInstance2().authenticationInfo.getCookieData().getCookie() != null) {
                String cookie = SessionManager2.getInstance2().authenticationInfo.getCookieData().getCookie();
                cookie.getClass();
                ((HeaderList) builder.headers).add("VtexIdclientAutCookie", cookie);
            }
        } catch (Exception unused) {
        }
        // If anything in this block throws, the catch still adds w-app-metrics with a fixed value,
        // so the header is present even when building the metrics fails.
        try {
            // The JSON is shaped as client, which holds id and email, an info object with the
            // cookie and user_agent, and a device object with os, os_version, app_version and
            // device_id.
            JsonMap jsonObject = new JsonMap();
            JsonMap jsonObject2 = new JsonMap();
            JsonMap jsonObject3 = new JsonMap();
            JsonMap jsonObject4 = new JsonMap();
            // Same guard as for the cookie header; without a cookie the info object carries only
            // user_agent.
            if (SessionManager2.getInstance2().authenticationInfo != null && SessionManager2.getInstance2().authenticationInfo.getCookieData().getCookie() != null) {
                jsonObject3.putString("vtex_authcookie", SessionManager2.getInstance2().authenticationInfo.getCookieData().getCookie());
            }
            // id and email are each added only when the user object and that value are non-null,
            // so either key can be missing.
            if (SessionManager2.getInstance2().userObject != null && SessionManager2.getInstance2().userObject.getId() != null) {
                jsonObject2.putString("id", SessionManager2.getInstance2().userObject.getId());
            }
            if (SessionManager2.getInstance2().userObject != null && SessionManager2.getInstance2().userObject.getEmail() != null) {
                jsonObject2.putString("email", SessionManager2.getInstance2().userObject.getEmail());
            }
            jsonObject3.putString("user_agent", "app_android");
            String str = "UNKNOWN";
            // Name of the VERSION_CODES constant that matches the running SDK level
            try {
                Field[] fields = Build.VERSION_CODES.class.getFields();
                for (Field field : fields) {
                    int i2;
                    try {
                        i2 = field.getInt(Build.VERSION_CODES.class);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                        continue;
                    }
                    // Fields whose value cannot be read are skipped. If several constants match,
                    // the last one scanned wins; with no match the version stays UNKNOWN.
                    if (i2 == Build.VERSION.SDK_INT) {
                        str = field.getName();
                    }
                }
            } catch (Exception unused2) {
            }
            try {
                strConcat = Build.BRAND + " " + Build.MODEL;
            } catch (Exception unused5) {
            }
            jsonObject4.putString("os", "android");
            jsonObject4.putString("os_version", str);
            jsonObject4.putNumber("app_version", 365);
            jsonObject4.putString("device_id", strConcat);
            jsonObject2.put("info", jsonObject3);
            jsonObject2.put("device", jsonObject4);
            jsonObject.put("client", jsonObject2);
            // Flag 2 is Base64.NO_WRAP, which keeps the encoded text on one line with no trailing
            // newline, as a header value needs.
            String strEncodeToString = Base64.encodeToString(jsonObject.toString().getBytes(), 2);
            strEncodeToString.getClass();
            ((HeaderList) builder.headers).add("w-app-metrics", strEncodeToString);
        } catch (Exception unused6) {
            ((HeaderList) builder.headers).add("w-app-metrics", "placeholder");
        }
        // The request built here carries every header added above and is the one passed on down
        // the chain.
        return realChain.proceed(builder.build());
    }
}
