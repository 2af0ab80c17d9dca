package com.cyvabex.th;

import com.google.firebase.FirebaseApp;

/**
 * The app as Robolectric hosts it. Robolectric starts no content providers, so this does what the
 * manifest's FirebaseInitProvider does on a device before the application starts.
 */
public class HostApplication extends MyApplication {
    @Override
    public void onCreate() {
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
