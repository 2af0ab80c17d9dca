/*
 * Receives Firebase Cloud Messaging callbacks and turns them into effects on the device. Each
 * incoming message is logged. A message whose data map carries either of two marketing keys is
 * handed to a separate handler. A message with a notification payload is also shown as a local
 * notification that opens SplashActivity. Refreshed tokens are forwarded to the service locator.
 * No state is kept between calls apart from the constant group key.
 */
package com.cyvabex.app.Services.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.cyvabex.app.Splash.SplashActivity;
import com.cyvabex.gs.R;

import unnamed.AppComponent;
import unnamed.AppInjector;
import unnamed.DataMap;
import unnamed.DualLooperDispatcher;
import unnamed.LooperHandler;
import unnamed.MultiCallbackAdapter;
import unnamed.NotificationBuilder;
import unnamed.NotificationPayload;
import unnamed.ServiceLocator;
import unnamed.TaskDispatcher;
import unnamed.u37;

public class MessagingServiceFirebase extends FirebaseMessagingService {

    /**
     * Group key set on every posted notification. Each post is also flagged as a group summary, so
     * each one is the summary of group "TH".
     */
    String GROUP_NAME = "TH";

    /**
     * Title and body pass through NotificationBuilder.limitText before display. The builder and
     * the channel both take their id from the same string resource, so they agree. The channel is
     * registered before notify because on API 26 and later a notification for an unregistered
     * channel is not shown.
     */
    private void sendNotification(NotificationPayload remoteNotification) {
        Intent intent2 = new Intent(this, SplashActivity.class);
        intent2.addFlags(67108864);
        // Request code 0 and the same target intent are used every time, so successive
        // notifications share one PendingIntent. API 31 and newer get a different flag value than
        // older releases.
        PendingIntent activity = Build.VERSION.SDK_INT >= 31 ? PendingIntent.getActivity(this, 0, intent2, 33554432) : PendingIntent.getActivity(this, 0, intent2, 1073741824);
        String serverOrigin = getString(R.string.default_notification_channel_id);
        Uri defaultUri = RingtoneManager.getDefaultUri(2);
        NotificationBuilder notificationBuilder = new NotificationBuilder(this, serverOrigin);
        notificationBuilder.notification.icon = R.mipmap.ic_launcher;
        notificationBuilder.contentTitle = NotificationBuilder.limitText(remoteNotification.title);
        notificationBuilder.contentText = NotificationBuilder.limitText(remoteNotification.body);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.priority = 1;
        notificationBuilder.groupKey = GROUP_NAME;
        notificationBuilder.groupSummary = true;
        notificationBuilder.setDefaults(2);
        notificationBuilder.setDefaults(0);
        notificationBuilder.setSound(defaultUri);
        notificationBuilder.contentIntent = activity;
        NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
        NotificationChannel notificationChannel = new NotificationChannel(serverOrigin, "Channel human readable title", 3);
        notificationManager.createNotificationChannel(notificationChannel);
        notificationChannel.setShowBadge(true);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(-65536);
        notificationChannel.enableVibration(true);
        notificationManager.createNotificationChannel(notificationChannel);
        // Posting with the fixed id 0 replaces any notification this service posted earlier, so at
        // most one of them is visible at a time.
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Posts a notification with the same settings, channel and id 0 as sendNotification, so
     * whichever of the two runs later replaces the other's notification.
     */
    private void sendNotificationRemote(NotificationPayload remoteNotification) {
        Intent intent2 = new Intent(this, SplashActivity.class);
        intent2.addFlags(67108864);
        PendingIntent activity = Build.VERSION.SDK_INT >= 31 ? PendingIntent.getActivity(this, 0, intent2, 33554432) : PendingIntent.getActivity(this, 0, intent2, 1073741824);
        String serverOrigin = getString(R.string.default_notification_channel_id);
        Uri defaultUri = RingtoneManager.getDefaultUri(2);
        NotificationBuilder notificationBuilder = new NotificationBuilder(this, serverOrigin);
        notificationBuilder.notification.icon = R.mipmap.ic_launcher;
        notificationBuilder.contentTitle = NotificationBuilder.limitText(remoteNotification.title);
        notificationBuilder.contentText = NotificationBuilder.limitText(remoteNotification.body);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.priority = 1;
        notificationBuilder.groupKey = GROUP_NAME;
        notificationBuilder.groupSummary = true;
        notificationBuilder.setDefaults(2);
        notificationBuilder.setDefaults(0);
        notificationBuilder.setSound(defaultUri);
        notificationBuilder.contentIntent = activity;
        NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
        NotificationChannel notificationChannel = new NotificationChannel(serverOrigin, "Channel human readable title", 3);
        notificationManager.createNotificationChannel(notificationChannel);
        notificationChannel.setShowBadge(true);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(-65536);
        notificationChannel.enableVibration(true);
        notificationManager.createNotificationChannel(notificationChannel);
        notificationManager.notify(0, notificationBuilder.build());
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);

    }

    /**
     * The data map is read through y() and the notification payload through Q(), which is null for
     * data-only messages. A message that has a marketing key and a notification payload takes both
     * paths: it is posted to the marketing handler and also shown locally.
     */
    @Override
    public void onMessageReceived(u37 remoteMessage) {
        System.out.println("From: " + remoteMessage.s.getString("from"));

        if (remoteMessage.Q() != null)
            System.out.println("Message Notification Body: " + remoteMessage.Q().body);

        DualLooperDispatcher dispatcher = ((AppComponent) AppInjector.getComponent()).dispatcher;

        // Messages sent by the marketing SDK are handed over to its own handler
        if (((DataMap) remoteMessage.y()).containsKey("ems_msg") || ((DataMap) remoteMessage.y()).containsKey("ems.version")) {
            // The message is wrapped, together with this service, in a TaskDispatcher created with
            // 15 as its first argument, then posted to the target of the dispatcher's primary side
            // instead of being processed here.
            MultiCallbackAdapter adapter = dispatcher.primary;
            ((LooperHandler) adapter.target).post(new TaskDispatcher(15, this, remoteMessage));
        }

        String str = "";
        remoteMessage.y();
        // An empty data map skips the lookup. A present "data" entry is cast to String, so a value
        // of any other type throws ClassCastException before the notification step.
        if (!((DataMap) remoteMessage.y()).isEmpty()) {
            Object obj = ((DataMap) remoteMessage.y()).get("data");
            if (obj != null) {
                str = (String) obj;
            }
        }

        if (remoteMessage.Q() != null)
            sendNotification(remoteMessage.Q());
    }

    @Override
    public void onNewToken(String token) {
        // Any exception while forwarding the token is caught and its text discarded, so a failed
        // forward is neither retried nor reported from here.
        try {
            ServiceLocator.getInstance().sendToken(token);
        } catch (Exception e) {
            e.toString();
        }

    }

}
