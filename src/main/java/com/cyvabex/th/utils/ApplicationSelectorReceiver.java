/*
 * Handles a broadcast whose extras carry the ComponentName of an app the user picked, and records
 * an analytics share event with that app's display name and the product id from the same extras.
 * Each extra is tried as a ComponentName; values of any other type fail the cast and are skipped
 * by the catch. On Android 12 and later, a fixed table of package names supplies the display name,
 * falling back to the raw package name. Earlier versions read the installed app's label through
 * PackageManager.
 */
package com.cyvabex.th.utils;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.cyvabex.th.Tools.AnalyticsManager;

import java.util.Objects;

public class ApplicationSelectorReceiver extends BroadcastReceiver {
    private String TAG = ApplicationSelectorReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {

        // requireNonNull sits outside the try block, so a broadcast with no extras ends onReceive
        // with a NullPointerException instead of being caught.
        for (String key : Objects.requireNonNull(intent.getExtras()).keySet()) {
            try {
                // Extras that are not ComponentName values, such as the product id string, throw
                // ClassCastException here and are skipped. Each extra that is a ComponentName
                // records one share event.
                ComponentName componentName = (ComponentName) intent.getExtras().get(key);


                PackageManager pm = context.getPackageManager();

                // The package name is the default display name, so a package missing from the
                // table below, for example "com.example.app", is reported as it stands.
                String appName = componentName.getPackageName();
                // From API level 31 (S) on, the display name comes from the fixed table below
                // instead of a PackageManager label lookup.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                    switch (componentName.getPackageName()) {

                        case "com.facebook.katana":
                            appName = "Facebook";
                            break;
                        case "com.facebook.orca":
                            appName = "Messenger";
                            break;
                        case "com.microsoft.office.outlook":
                            appName = "Outlook";
                            break;
                        case "com.instagram.android":
                            appName = "Instagram";
                            break;
                        case "com.google.android.gm":
                            appName = "Gmail";
                            break;
                        case "com.linkedin.android":
                            appName = "LinkedIn";
                            break;
                        case "com.twitter.android":
                            appName = "Twitter";
                            break;
                        case "org.telegram.messenger":
                            appName = "Telegram";
                            break;
                        case "com.whatsapp":
                            appName = "WhatsApp";
                            break;
                        case "com.android.chrome":
                            appName = "Chrome";
                            break;
                        case "com.google.android.apps.docs":
                            appName = "Drive";
                            break;
                        case "com.microsoft.skydrive":
                            appName = "OneDrive";
                            break;
                        case "com.microsoft.teams":
                            appName = "Teams";
                            break;
                        case "com.android.bluetooth":
                            appName = "Bluetooth";
                            break;
                    }

                    AnalyticsManager analyticsManager = new AnalyticsManager(context);

                    // The product id defaults to an empty string when the extra is absent.
                    analyticsManager.share(appName, Objects.requireNonNull(intent.getExtras()).getString(Constants.PRODUCTID, ""));


                } else {

                    // getApplicationInfo throws NameNotFoundException for a package that is not
                    // installed; the catch below then skips the event for that key.
                    ApplicationInfo ai = pm.getApplicationInfo(componentName.getPackageName(), PackageManager.GET_META_DATA);

                    // getApplicationLabel returns a CharSequence, so a label that is not a String
                    // fails this cast and is caught like the other errors.
                    appName = (String) pm.getApplicationLabel(ai);

                    AnalyticsManager analyticsManager = new AnalyticsManager(context);

                    analyticsManager.share(appName, Objects.requireNonNull(intent.getExtras()).getString(Constants.PRODUCTID, ""));
                }

            } catch (Exception e) {
                // Failures are only printed, and the loop moves on to the next extra.
                e.printStackTrace();
            }
        }

    }

}
