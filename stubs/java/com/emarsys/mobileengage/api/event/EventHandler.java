// Stands in for the Emarsys SDK event handler interface
// (com.emarsys.mobileengage.api.event.EventHandler): receives in-app and push events by name.
package com.emarsys.mobileengage.api.event;

import android.content.Context;

import org.json.JSONObject;

public interface EventHandler {
    void handleEvent(Context context, String eventName, JSONObject payload);
}
