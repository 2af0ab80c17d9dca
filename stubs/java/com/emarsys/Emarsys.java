// Stands in for the Emarsys SDK entry point (com.emarsys.Emarsys), which no registry here serves.
// It keeps what the app hands it (config, contact, handlers, push token, tracked items) and sends
// nothing anywhere; each call is logged under the tag "Emarsys".
package com.emarsys;

import android.util.Log;

import com.emarsys.config.EmarsysConfig;
import com.emarsys.core.api.result.CompletionListener;
import com.emarsys.mobileengage.api.event.EventHandler;
import com.emarsys.predict.api.model.CartItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Setup, contact and push-token calls overwrite fields under a lock, while the three shared
 * instances returned by the getters keep handlers and an ever-growing list of Predict event
 * strings.
 */
public final class Emarsys {

    static final String TAG = "Emarsys";

    private static EmarsysConfig config;
    private static Integer contactFieldId;
    private static String contactFieldValue;
    private static final Push PUSH = new Push();
    private static final InApp IN_APP = new InApp();
    private static final Predict PREDICT = new Predict();

    private Emarsys() {
    }

    public static synchronized void setup(EmarsysConfig emarsysConfig) {
        config = emarsysConfig;
        Log.d(TAG, "setup applicationCode=" + emarsysConfig.getApplicationCode()
                + " merchantId=" + emarsysConfig.getMerchantId());
    }

    public static synchronized void setContact(Integer fieldId, String fieldValue) {
        contactFieldId = fieldId;
        contactFieldValue = fieldValue;
        Log.d(TAG, "setContact " + fieldId + "=" + fieldValue);
    }

    public static synchronized void clearContact() {
        contactFieldId = null;
        contactFieldValue = null;
        Log.d(TAG, "clearContact");
    }

    public static Push getPush() {
        return PUSH;
    }

    public static InApp getInApp() {
        return IN_APP;
    }

    public static Predict getPredict() {
        return PREDICT;
    }

    /** Push: the device token and the notification event handler. */
    public static final class Push {
        private String pushToken;
        private EventHandler notificationEventHandler;

        public synchronized void setPushToken(String token) {
            pushToken = token;
            Log.d(TAG, "setPushToken " + token);
        }

        public void clearPushToken() {
            clearPushToken(null);
        }

        public void clearPushToken(CompletionListener completionListener) {
            synchronized (this) {
                pushToken = null;
            }
            Log.d(TAG, "clearPushToken");
            if (completionListener != null) {
                // Success is reported at once, on the calling thread; the real SDK calls the
                // listener only after its request completes and may pass an error.
                completionListener.onCompleted(null);
            }
        }

        public synchronized void setNotificationEventHandler(EventHandler eventHandler) {
            notificationEventHandler = eventHandler;
        }
    }

    /** In-app messages: only the event handler is kept. */
    public static final class InApp {
        private EventHandler eventHandler;

        public synchronized void setEventHandler(EventHandler handler) {
            eventHandler = handler;
        }
    }

    /** Predict: every tracked view, search, cart and purchase is kept in order. */
    public static final class Predict {
        private final List<String> tracked = new ArrayList<>();

        public void trackCart(List<CartItem> items) {
            keep("cart " + describe(items));
        }

        public void trackPurchase(String orderId, List<CartItem> items) {
            keep("purchase " + orderId + " " + describe(items));
        }

        public void trackItemView(String itemId) {
            keep("itemView " + itemId);
        }

        public void trackCategoryView(String categoryPath) {
            keep("categoryView " + categoryPath);
        }

        public void trackSearchTerm(String searchTerm) {
            keep("searchTerm " + searchTerm);
        }

        private synchronized void keep(String event) {
            tracked.add(event);
            Log.d(TAG, event);
        }

        private static String describe(List<CartItem> items) {
            StringBuilder sb = new StringBuilder("[");
            for (CartItem item : items) {
                if (sb.length() > 1) {
                    sb.append(", ");
                }
                sb.append(item.getItemId()).append(" x").append(item.getQuantity())
                        .append(" @").append(item.getPrice());
            }
            return sb.append(']').toString();
        }
    }
}
