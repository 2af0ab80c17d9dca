/*
 * Runnable that does one of two jobs on a FirebaseMessaging instance, chosen by variant. Variant 0
 * acts only when f.d() is true: it calls refresh on b when b is set, otherwise, if i(e()) holds,
 * calls h(0) under the instance's monitor unless k is set. Any other variant compares the g() flag
 * with the "proxy_retention" value in shared preferences and, when it is missing or differs, sends
 * the new value through ServiceRegistry and attaches a listener that receives context and value.
 * That variant then calls f() when g() is true.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

public final class FirebaseMessagingTask implements Runnable {
    public final int variant;
    public final FirebaseMessaging messaging;

    @Override
    public final void run() {
        int i = this.variant;
        FirebaseMessaging firebaseMessaging = this.messaging;
        switch (i) {
            case 0:
                if (firebaseMessaging.f.d()) {
                    if (firebaseMessaging.b != null) {
                        firebaseMessaging.b.refresh();
                    } else if (firebaseMessaging.i(firebaseMessaging.e())) {
                        // k is read and h(0) called while holding the instance's monitor, so this
                        // pair does not interleave with other code synchronized on the same
                        // instance.
                        synchronized (firebaseMessaging) {
                            if (!firebaseMessaging.k) {
                                firebaseMessaging.h(0);
                            }
                        }
                    }
                }
                return;
            default:
                Context context = firebaseMessaging.c;
                Preconditions.checkNotNull(context);
                MessagingTokenStore messagingTokenStore = firebaseMessaging.d;
                boolean proxyRetention = firebaseMessaging.g();
                SharedPreferences preferences = MessagingPrefs.getPrefs(context);
                // Sends only when no value is stored or it differs; stored false with g() true
                // sends, stored true with g() true skips.
                if (!preferences.contains("proxy_retention") || preferences.getBoolean("proxy_retention", false) != proxyRetention) {
                    ProxyRegistration proxyRegistration = (ProxyRegistration) messagingTokenStore.client;
                    Task2 task2;
                    // Below version 241100000 no request is sent, and an already failed task
                    // stands in for the reply.
                    if (proxyRegistration.versionSource.getVersion() >= 241100000) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("proxy_retention", proxyRetention);
                        ServiceRegistry registry = ServiceRegistry.getInstance(proxyRegistration.context);
                        // Each request takes a distinct id from registry.nextId under the
                        // registry's lock; the local i is reused to hold that id.
                        synchronized (registry) {
                            i = registry.nextId;
                            registry.nextId = i + 1;
                        }
                        task2 = registry.send(new ServiceRequest(i, 4, bundle, 0));
                    } else {
                        task2 = TaskUtils.forException(new IOException("SERVICE_NOT_AVAILABLE"));
                    }
                    // The listener is added on both paths, including the already failed one.
                    task2.addListener(new ResultHandler(1), new ProxyRetentionWriter(context, proxyRetention));
                }
                // g() is read again here rather than reusing the earlier value.
                if (firebaseMessaging.g()) {
                    firebaseMessaging.f();
                    return;
                }
                return;
        }
    }

    public FirebaseMessagingTask(FirebaseMessaging firebaseMessaging, int i) {
        this.variant = i;
        this.messaging = firebaseMessaging;
    }
}
