/*
 * Tests of push notifications: the messaging service posting a notification, and the app launched
 * through SplashActivity with push extras reaching the screen they name. openedFromPush stores a
 * session, starts a new process, passes the splash and biometric prompt, then follows the
 * navigation screen and the notifications screen to the target, and each hop reads the previous
 * screen's next start. started filters those starts by class, since other screens (such as the
 * home pop-up) may start first. The last two tests check the manifest's receivers through package
 * manager queries.
 */
package com.cyvabex.th.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.cyvabex.th.Events.EventsActivity;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.Main.NotificationDetailActivity;
import com.cyvabex.th.Main.NotificationsActivity;
import com.cyvabex.th.Products.ProductDetailActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.News.ResponseNews;
import com.cyvabex.th.Services.Utils.MessagingServiceFirebase;
import com.cyvabex.th.Splash.SplashActivity;
import com.cyvabex.th.Tools.WebViewActivity;
import com.cyvabex.th.contact.SignedInTest;
import com.cyvabex.th.utils.ApplicationSelectorReceiver;
import com.cyvabex.th.utils.Constants;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A push notification: posted by the messaging service, opening the app at its screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends SignedInTest {

    /** The app opened from a push whose data carries the type and value, with a stored user. */
    Intent openedFromPush(String type, String value, Class<?> target) throws Exception {
        // With a stored session the splash goes on to the navigation screen, as the assertion
        // below checks, rather than to sign-in.
        storeSession("ana@example.com", "Secreto1!");
        newProcess();
        // The type and value ride as launch extras, the way a tapped push hands its data to the
        // app.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("type_notification", type).putExtra("value_notification", value);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        passBiometricPrompt();
        Intent next = nextStarted(splash);
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
        navigation = Robolectric.buildActivity(NavigationActivity.class, next).setup().get();
        // Push routing takes two hops: navigation starts the notifications screen, and that screen
        // starts the target.
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class, started(navigation, NotificationsActivity.class)).setup().get();
        return started(screen, target);
    }

    /** The next start of the given screen, passing over the home screen's pop-up. */
    static Intent started(Activity from, Class<?> target) {
        // A one-element array lets the lambda keep what it found, since captured locals must be
        // effectively final.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            // Each poll takes one start off the queue, so starts of other screens are dropped and
            // not seen again.
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(target.getName())) found[0] = next;
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void aPushIsPostedAndOpensTheApp() {
        // setupService creates the service and runs its onCreate, as the system would before
        // delivering a message.
        MessagingServiceFirebase service = Robolectric.setupService(MessagingServiceFirebase.class);
        // The gcm.n title and body keys fill the message's notification part, while
        // type_notification and value_notification travel as plain data.
        service.onMessageReceived(new RemoteMessage.Builder("1234@fcm.googleapis.com")
                .addData("gcm.n.e", "1").addData("gcm.n.title", "Nueva noticia").addData("gcm.n.body", "Llegó la colección de primavera")
                .addData("type_notification", "01").addData("value_notification", "nw-01").build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Exactly one notification is posted for one message.
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.default_notification_channel_id), notification.getChannelId());
        assertEquals("Nueva noticia", notification.extras.getString(Notification.EXTRA_TITLE));
        // The saved intent is the one the PendingIntent would fire when the notification is
        // tapped.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void aNewsPushReachesTheNewsItem() throws Exception {
        Intent detail = openedFromPush("01", "nw-01", NotificationDetailActivity.class);
        assertEquals(NotificationDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The push value arrives as the id of the news item passed as a Serializable extra.
        assertEquals("nw-01", ((ResponseNews.Noticia) detail.getSerializableExtra("notification")).getId());
    }

    @Test
    public void aNewsItemWithoutLinkTypeOpensItsButtonLink() {
        // typeLink is null and content is empty, leaving only buttonLink to open.
        ResponseNews.Noticia news = new Gson().fromJson("{\"id\": \"nw-09\", \"title\": \"Aviso\", \"content\": \"\","
                + " \"buttonText\": \"ver aviso\", \"buttonLink\": \"aviso\", \"typeLink\": null}", ResponseNews.Noticia.class);
        NotificationDetailActivity detail = Robolectric.buildActivity(NotificationDetailActivity.class,
                new Intent().putExtra("notification", news)).setup().get();
        detail.findViewById(R.id.button5).performClick();
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The default is true, so this passes only if the extra is present and false.
        assertFalse(web.getBooleanExtra("typeData", true));
    }

    @Test
    public void aLinkInThePushsDataOpensItsProduct() throws Exception {
        storeSession("ana@example.com", "Secreto1!");
        newProcess();
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("data", "https://www.store.example/camisa-oxford/p?id=1004");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        passBiometricPrompt();
        navigation = Robolectric.buildActivity(NavigationActivity.class, nextStarted(splash)).setup().get();
        assertEquals("1004", started(navigation, ProductDetailActivity.class).getStringExtra("productId"));
    }

    @Test
    public void anEventPushReachesTheEvents() throws Exception {
        // Type 02 with an event id leads to the events screen rather than a news detail.
        Intent events = openedFromPush("02", "ev-01", EventsActivity.class);
        assertEquals(EventsActivity.class.getName(), events.getComponent().getClassName());
    }

    @Test
    public void playServicesHasTheReceiverToHandAPushTo() {
        // This is the action on which push broadcasts are delivered, limited to this app's
        // package.
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> receivers = RuntimeEnvironment.getApplication().getPackageManager().queryBroadcastReceivers(push, 0);
        assertEquals(1, receivers.size());
        assertEquals("com.google.firebase.iid.FirebaseInstanceIdReceiver", receivers.get(0).activityInfo.name);
        // The receiver is guarded by this permission, so only senders holding it can deliver to
        // it.
        assertEquals("com.google.android.c2dm.permission.SEND", receivers.get(0).activityInfo.permission);
    }

    @Test
    public void theShareReceiverIsDeclaredAndReadsTheChosenApp() {
        // The extras mimic what a chooser sends back: the chosen component and the shared
        // product's id.
        Intent chosen = new Intent(RuntimeEnvironment.getApplication(), ApplicationSelectorReceiver.class)
                .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("com.whatsapp", "com.whatsapp.Main"))
                .putExtra(Constants.PRODUCTID, "1001");
        List<ResolveInfo> receivers = RuntimeEnvironment.getApplication().getPackageManager().queryBroadcastReceivers(chosen, 0);
        assertEquals(1, receivers.size());
        assertEquals(ApplicationSelectorReceiver.class.getName(), receivers.get(0).activityInfo.name);
        // onReceive is called directly; the test passes when it reads both extras without
        // throwing.
        new ApplicationSelectorReceiver().onReceive(RuntimeEnvironment.getApplication(), chosen);
    }
}
