package com.cyvabex.th;

import com.google.firebase.FirebaseApp;

import unnamed.SizeButtonClient;

/**
 * The app as Robolectric hosts it. Robolectric starts no content providers, so this does what the
 * manifest's FirebaseInitProvider does on a device before the application starts. Retrofit picks
 * its platform from the VM name; on a device it answers calls on the main thread, so its platform
 * is set up as on Android (the VM name is put back at once, for the other libraries). The size
 * button asks the size advisor's replacement on this machine (start.sh starts it beside the backend).
 */
public class HostApplication extends MyApplication {
    @Override
    public void onCreate() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        SizeButtonClient.setDefaultServer("http://127.0.0.1:8091");
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
