/*
 * Receives push messages and new tokens from Firebase Cloud Messaging. Each incoming message is
 * logged and passed to the Emarsys helper. When it carries a notification payload, it becomes a
 * system notification that opens SplashActivity on tap. The launcher badge count is set to 1 while
 * this happens. Posting only happens on Android 8.0 and later, where the channel is created before
 * each notify call.
 */
package com.cyvabex.th.Services.Utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.emarsys.service.EmarsysFirebaseMessagingServiceUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.cyvabex.th.R;
import com.cyvabex.th.Splash.SplashActivity;

import me.leolin.shortcutbadger.ShortcutBadger;

public class MessagingServiceFirebase  extends FirebaseMessagingService {

    /**
     * Shared group key, so every posted notification joins the same group and is marked as its
     * summary.
     */
    String GROUP_NAME = "TH";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        System.out.println("From: " + remoteMessage.getFrom());
        // The badge is set to a fixed 1, not incremented, so it never counts the number of
        // messages.
        ShortcutBadger.applyCount(this, 1);
        if (remoteMessage.getNotification() != null) {
            System.out.println("Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // Verifica llegada de mensaje con Emarsys
        EmarsysFirebaseMessagingServiceUtils.handleMessage(this, remoteMessage);

        // Simplemente mostrar (log) el mensaje.
        // The "data" entry is only logged and does not change what notification is shown.
        if (!remoteMessage.getData().isEmpty() && remoteMessage.getData().get("data") != null) {
            String jsonFormattedString = remoteMessage.getData().get("data");
            Log.e("Message", jsonFormattedString);
        }
        // Data-only messages skip this branch, so they post no notification from here, whatever
        // the Emarsys helper does with them.
        if (remoteMessage.getNotification() != null) {
            sendNotification(remoteMessage.getNotification());
        }
        // Set again after posting, leaving the badge at 1 however the message was handled.
        ShortcutBadger.applyCount(this, 1);
    }

    @Override
    public void onNewToken(String token) {
        // Called whenever Firebase issues a new registration token, for example on first install
        // or after the token is rotated.
        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token) {
    }

    /**
     * Everything is inside the API 26 check, so on older devices no notification is posted by this
     * method.
     */
    private void sendNotification(RemoteMessage.Notification notification) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent;
            // Android 12 and later require an explicit mutability flag on a PendingIntent, so the
            // mutable flag is chosen there. Older versions use a one-shot intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(this, 0 , intent, PendingIntent.FLAG_MUTABLE);
            }else{
                pendingIntent = PendingIntent.getActivity(this, 0 , intent, PendingIntent.FLAG_ONE_SHOT);
            }

            // This id must equal the id of the channel created below, or the notification would
            // target a channel that does not exist.
            String channelId = getString(R.string.default_notification_channel_id);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // setDefaults is called twice, and the later value 0 is the one the builder keeps.
            // Sound comes from setSound with the default notification tone.
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, channelId)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(notification.getTitle())
                            .setContentText(notification.getBody())
                            .setAutoCancel(true)
                            .setNumber(1)
                            .setGroup(GROUP_NAME)
                            .setGroupSummary(true)
                            .setDefaults(Notification.DEFAULT_VIBRATE)
                            .setDefaults(0)
                            .setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel whose id already exists does not reset user changes to its
            // importance, so calling this on every message is allowed.
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setShowBadge(true);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
            // A constant id of 0 makes each new message replace the previous notification instead
            // of adding another.
            notificationManager.notify(0, notificationBuilder.build());
            ShortcutBadger.applyCount(this, 1);
        }
    }

    /**
     * Builds and posts the same notification as sendNotification, with the same channel, id 0 and
     * SplashActivity tap target.
     */
    private void sendNotificationRemote(RemoteMessage.Notification notification) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(this, 0 , intent, PendingIntent.FLAG_MUTABLE);
            }else{
                pendingIntent = PendingIntent.getActivity(this, 0 , intent, PendingIntent.FLAG_ONE_SHOT);
            }

            String channelId = getString(R.string.default_notification_channel_id);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, channelId)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(notification.getTitle())
                            .setContentText(notification.getBody())
                            .setAutoCancel(true)
                            .setNumber(1)
                            .setGroup(GROUP_NAME)
                            .setGroupSummary(true)
                            .setDefaults(Notification.DEFAULT_VIBRATE)
                            .setDefaults(0)
                            .setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setShowBadge(true);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            notificationManager.createNotificationChannel(channel);
            notificationManager.notify(0, notificationBuilder.build());
            ShortcutBadger.applyCount(this, 1);
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        // Delegates straight to the Firebase base class, which dispatches to onMessageReceived and
        // the other callbacks.
        super.handleIntent(intent);
    }
}
