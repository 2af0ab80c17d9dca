/*
 * Sets up the process at startup: it creates the GeneralManager and Controller singletons, starts
 * the Facebook and Emarsys SDKs, picks a night-mode policy and requests the FCM token. It also
 * serves as an app-wide ViewModelStore. It registers itself as the in-app and push event handler,
 * and it opens SplashActivity for "DeepLink" events whose URL contains "www".
 */
package com.cyvabex.th;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.emarsys.Emarsys;
import com.emarsys.config.EmarsysConfig;
import com.emarsys.mobileengage.api.event.EventHandler;
import com.facebook.FacebookSdk;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Splash.SplashActivity;

import java.net.URL;

import org.json.JSONObject;

public class MyApplication extends Application implements ViewModelStoreOwner, EventHandler {
    /**
     * Assigned in onCreate, so getInstance returns null before the Application has been created.
     */
    private static MyApplication mInstance;
    ViewModelStore appViewModelStore;
    String codeEmarsys = "";
    String merchantId = "";

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // GeneralManager is created first and with the application context, so its no-arg
        // getInstance() does not throw once startup has passed this line.
        GeneralManager.getInstance(this);
        Controller.getInstance(this);
        FacebookSdk.sdkInitialize(getApplicationContext());
        appViewModelStore = new ViewModelStore();
        // Any exception from reading the two string resources or from SDK setup is swallowed, so
        // the app keeps running without those event handlers registered.
        try{
            codeEmarsys = getString(R.string.application_code_emarsys);
            merchantId = getString(R.string.merchant_id);

            Emarsys.setup(new EmarsysConfig.Builder()
                    .application(this)
                    .applicationCode(codeEmarsys)
                    .merchantId(merchantId)
                    .build());
            Emarsys.getInApp().setEventHandler(this);
            Emarsys.getPush().setNotificationEventHandler(this);
        }catch (Exception e){

        }
        // Below Android 10 the app forces light mode. From Android 10 on it follows the system
        // setting.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        // A failed token fetch is only logged as a warning.
                        if (!task.isSuccessful()) {
                            Log.w("Test", "Fetching FCM registration token failed", task.getException());
                            return;
                        }
                        // Get new FCM registration token
                        String token = task.getResult();
                    }
                });
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Returns the single store created in onCreate, so ViewModels scoped to it live as long as the
     * process.
     */
    @Override
    public ViewModelStore getViewModelStore() {
        return appViewModelStore;
    }

    /**
     * Only URLs whose text contains "www" are forwarded, as the "data" extra. Any other URL is
     * ignored without a log entry.
     */
    private void handleDeeplink(URL url) {
        if (url.toString().contains("www")) {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.putExtra("data", url.toString());
            this.startActivity(intent);
        }
    }

    @Override
    public void handleEvent(Context context, String eventName, JSONObject payload) {
        // A payload without "url" or with a malformed URL throws, the exception is logged, and
        // nothing opens.
        if (eventName.equals("DeepLink")) {
            try {
                URL url = new URL(payload.getString("url"));
                Log.e("LINKEMARSYS", url.toString());
                handleDeeplink(url);
            } catch (Exception e) {
                Log.e("LINKEMARSYS", "Could not handle DeepLink payload", e);
            }
        }
    }
}
