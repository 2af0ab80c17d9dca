/*
 * An IOException whose getMessage always returns the same fixed text and writes a debug log line
 * on every call.
 */
package com.cyvabex.th.Services.Utils;

import android.util.Log;

import java.io.IOException;

public class NoConnectivityException extends IOException {

    @Override
    public String getMessage() {
        Log.d("NOCONNECTIVITY","NO CONNECTIVITY EXCEPTION");
        return "No connectivity exception";
    }
}
