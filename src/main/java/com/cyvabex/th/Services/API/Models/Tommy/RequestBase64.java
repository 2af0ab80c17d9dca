/*
 * Holds the token Base64-encoded with NO_WRAP in data; a null or empty token leaves data null.
 */
package com.cyvabex.th.Services.API.Models.Tommy;

import android.util.Base64;

public class RequestBase64 {
    String data;

    public RequestBase64(String token) {
        if(token != null && !token.isEmpty()) {
            data = Base64.encodeToString(token.getBytes(), Base64.NO_WRAP);
        }
    }
}
