package com.cyvabex.th.Services.Utils;

import com.google.gson.Gson;

/**
 * Shared helpers of the services layer.
 */
public class Utils {

    private static Gson gsonParser;

    /**
     * One Gson instance for the whole app; the screens use it to pass models as JSON strings in
     * Bundles (toJson on one side, fromJson on the other).
     */
    public static Gson getGsonParser() {
        if (gsonParser == null) {
            gsonParser = new Gson();
        }
        return gsonParser;
    }
}
