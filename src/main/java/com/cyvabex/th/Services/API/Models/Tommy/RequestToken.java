/*
 * Request body with data Base64-encoded using NO_WRAP, and Store and Enviroment stored as given; a
 * null data argument throws NullPointerException.
 */
package com.cyvabex.th.Services.API.Models.Tommy;

import android.util.Base64;

public class RequestToken {
    String data;
    String Store;
    String Enviroment;

    public RequestToken(String data, String Store, String Enviroment) {
        this.data = Base64.encodeToString(data.getBytes(), Base64.NO_WRAP);
        this.Store = Store;
        this.Enviroment = Enviroment;
    }
}
