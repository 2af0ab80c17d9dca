// Stands in for the Emarsys SDK Firebase helper
// (com.emarsys.service.EmarsysFirebaseMessagingServiceUtils): it keeps the data of the last
// message and shows no notification itself, so it always reports "not handled".
package com.emarsys.service;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public final class EmarsysFirebaseMessagingServiceUtils {

    private static Map<String, String> lastMessageData;

    private EmarsysFirebaseMessagingServiceUtils() {
    }

    public static synchronized boolean handleMessage(Context context, RemoteMessage remoteMessage) {
        lastMessageData = remoteMessage.getData();
        Log.d("Emarsys", "message " + lastMessageData);
        return false;
    }
}
