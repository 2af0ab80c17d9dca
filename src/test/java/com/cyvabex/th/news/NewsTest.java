/*
 * Robolectric tests that sign a user in, open the notifications screen from the navigation screen,
 * and follow taps into a news item's detail, its web page, the events screen and an event's
 * detail. Each step reads the intent that the previous screen started, using the inherited
 * nextStarted, and builds the next activity from it, so the order of taps matters. The event tests
 * call eventsAroundNow before any screen loads, so the months shown hold events placed relative to
 * the current clock. Asynchronous loads are met by polling with waitFor, not by fixed delays.
 */
package com.cyvabex.th.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.Events.EventDetailFragment;
import com.cyvabex.th.Events.EventsActivity;
import com.cyvabex.th.Events.MyEventsFragment;
import com.cyvabex.th.Main.NotificationDetailActivity;
import com.cyvabex.th.Main.NotificationsActivity;
import com.cyvabex.th.News.NewsActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Tools.WebViewActivity;
import com.cyvabex.th.contact.SignedInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

/** News and events: the notifications screen, a news item, events by month and an event's detail. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest extends SignedInTest {

    /** The rows of a list, laid out. */
    static View row(RecyclerView list, int position) {
        // Exact 1080x4000 measure and layout specs make the RecyclerView bind its visible rows;
        // without a layout pass findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // The position must fall inside the 4000-pixel layout, otherwise no holder is bound and
        // the call fails on a null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The address that the web page opened with this intent loads as a page (null when it shows text). */
    static String loaded(Intent web) {
        // Checking the target first makes a wrong screen fail here rather than as a missing
        // webview later.
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /**
     * Each call signs in again and taps the navigation button, so every test reaches the screen
     * from the same start.
     */
    NotificationsActivity notifications() throws Exception {
        signIn("ana@example.com", "Secreto1!");
        navigation.findViewById(R.id.button_notifications).performClick();
        // nextStarted takes the started intent off the queue, so a later call sees only later
        // starts.
        Intent next = nextStarted(navigation);
        assertEquals(NotificationsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(NotificationsActivity.class, next).setup().get();
    }

    @Test
    public void aNewsItemOpensItsDetailAndItsLink() throws Exception {
        NotificationsActivity screen = notifications();
        RecyclerView list = screen.findViewById(R.id.rvNotifications);
        // Rows arrive from the backend after setup, so the count is polled rather than read once.
        waitFor(() -> list.getAdapter().getItemCount() == 2); // the ended and the unpublished ones are not listed
        assertEquals("Envío gratis desde $1,500", ((TextView) row(list, 0).findViewById(R.id.title)).getText().toString());
        row(list, 0).performClick();
        Intent next = nextStarted(screen);
        assertEquals(NotificationDetailActivity.class.getName(), next.getComponent().getClassName());

        NotificationDetailActivity detail = Robolectric.buildActivity(NotificationDetailActivity.class, next).setup().get();
        assertEquals("Envío gratis desde $1,500", ((TextView) detail.findViewById(R.id.header_title)).getText().toString());
        assertEquals("Aplica en Entrega Regular.", ((TextView) detail.findViewById(R.id.tvDescription)).getText().toString());
        TextView button = detail.findViewById(R.id.button5);
        assertEquals("Ver condiciones", button.getText().toString());
        button.performClick();
        Intent web = nextStarted(detail);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // typeData true together with a content address is the case that loaded() later expects to
        // load as a page.
        assertEquals(true, web.getExtras().getBoolean("typeData"));
        assertEquals("http://127.0.0.1:8089/media/envio-gratis.html", web.getExtras().getString("content"));

        // the spring collection's button, too, has words and opens its page
        row(list, 1).performClick();
        // The first detail's start was already taken, so this builds the detail from the screen's
        // next start after the second row's click.
        NotificationDetailActivity spring = Robolectric.buildActivity(NotificationDetailActivity.class, nextStarted(screen)).setup().get();
        TextView springButton = spring.findViewById(R.id.button5);
        assertEquals("Ver colección", springButton.getText().toString());
        springButton.performClick();
        String url = loaded(nextStarted(spring));
        assertEquals("http://127.0.0.1:8089/media/primavera.html", url);
        assertTrue(new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("Colección de primavera"));

        // the tiles
        screen.findViewById(R.id.clNews).performClick();
        // Each tile's click is checked right away, because each nextStarted call takes one start
        // off the queue.
        assertEquals(NewsActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        screen.findViewById(R.id.clEvents).performClick();
        assertEquals(EventsActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void aPageToLoadWithoutAnAddressDoesNotKeepTheScreenBlocked() {
        // typeData is set but no content address is given, the case where a page has nothing to
        // load.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("typeData", true)).setup().get();
        assertEquals(View.GONE, page.findViewById(R.id.progress).getVisibility());
        // Masking the window flags with FLAG_NOT_TOUCHABLE gives 0 only when that flag is cleared.
        assertEquals(0, page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /** Events placed relative to now: two this month (the online one today at 12:30), one two months on; the month before has none. */
    void eventsAroundNow() {
        // Truncating to seconds makes toString give a form such as 10:15:30 rather than
        // 10:15:30.123456.
        LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);
        backend.moveEvent("ev-01", now.plusMinutes(10).toString());
        // Only hour and minute are replaced, so this event lands on today at 12:30 with the
        // current seconds, whatever the time now is.
        backend.moveEvent("ev-02", now.withHour(12).withMinute(30).toString());
        backend.moveEvent("ev-03", now.plusMonths(2).toString());
    }

    /**
     * Events are moved before the screens open, so the events list is fetched with the new dates.
     */
    EventsActivity events() throws Exception {
        eventsAroundNow();
        NotificationsActivity screen = notifications();
        screen.findViewById(R.id.clEvents).performClick();
        return Robolectric.buildActivity(EventsActivity.class, nextStarted(screen)).setup().get();
    }

    /**
     * The container holds either the month list or an event's detail, depending on which was shown
     * last.
     */
    Fragment shown(EventsActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Opens the event of the current month whose title is given. */
    EventDetailFragment open(EventsActivity activity, String title) {
        // The month list must be the shown fragment, since the rows are looked up in its view.
        RecyclerView list = shown(activity).getView().findViewById(R.id.rvEvents);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Only the two rows of the current month are searched; a title from another month ends in
        // the AssertionError below.
        for (int i = 0; i < 2; i++) {
            if (((TextView) row(list, i).findViewById(R.id.tvName)).getText().toString().equals(title)) {
                row(list, i).performClick();
                // The detail replaces the list in the same container, and its view is needed
                // before the caller reads fields.
                waitFor(() -> shown(activity) instanceof EventDetailFragment && shown(activity).getView() != null);
                return (EventDetailFragment) shown(activity);
            }
        }
        throw new AssertionError(title + " not listed");
    }

    @Test
    public void anInPersonEventIsBookedFromItsDetailUntilTheUsersLimit() throws Exception {
        EventsActivity activity = events();
        EventDetailFragment detail = open(activity, "Noche de estilo");
        View view = detail.getView();
        assertEquals("18:00 Bienvenida\n19:00 Asesoría de imagen\n", ((TextView) view.findViewById(R.id.tvItinerary)).getText().toString());
        assertEquals("ALVERA CENTRO", ((TextView) view.findViewById(R.id.tvLocation)).getText().toString());
        TextView count = view.findViewById(R.id.tvGuests); // the places field
        // A non-numeric count is rejected with a toast, and no booking is sent.
        count.setText("dos");
        view.findViewById(R.id.button5).performClick();
        assertEquals("Valor inválido.", ShadowToast.getTextOfLatestToast());
        count.setText("2");
        view.findViewById(R.id.button5).performClick();
        // The booking answer comes back asynchronously, so the toast is polled for.
        waitFor(() -> "Reservaste 2 lugares para Noche de estilo".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful booking the screen returns to the month list.
        waitFor(() -> shown(activity) instanceof MyEventsFragment);

        // a third seat passes the user's limit of two
        View again = open(activity, "Noche de estilo").getView();
        ((TextView) again.findViewById(R.id.tvGuests)).setText("1");
        again.findViewById(R.id.button5).performClick();
        // The server refuses the third seat, and the screen shows its general failure toast.
        waitFor(() -> "No fue posible reservar en este momento.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theMonthArrowsStepTheYearWhereTheMonthWraps() throws Exception {
        EventsActivity activity = events();
        // The month list must be shown with its view before its arrows can be tapped.
        waitFor(() -> shown(activity) instanceof MyEventsFragment && shown(activity).getView() != null);
        View month = shown(activity).getView();
        RecyclerView list = month.findViewById(R.id.rvEvents);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Twelve taps on the next arrow move a full year and pass one December-to-January wrap,
        // where the year must step up.
        for (int i = 0; i < 12; i++) {
            month.findViewById(R.id.ivNext).performClick();
            waitFor(() -> true);
        }
        // the same month a year on has none of this month's events
        assertEquals(View.VISIBLE, month.findViewById(R.id.noEvents).getVisibility());
        for (int i = 0; i < 12; i++) {
            month.findViewById(R.id.ivBefore).performClick();
            waitFor(() -> true);
        }
        // Twelve back taps return to the starting month; had the year not stepped at either wrap,
        // another year's month would show and the count would differ.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void anOnlineEventOpensItsLinkAndTheMonthBeforeHasNoEvents() throws Exception {
        EventsActivity activity = events();
        View detail = open(activity, "Lanzamiento de la colección").getView();
        assertEquals("Ver transmisión", ((TextView) detail.findViewById(R.id.button5)).getText().toString());
        // The time comes from eventsAroundNow moving this event to 12:30 today.
        assertEquals("12:30 PM", ((TextView) detail.findViewById(R.id.tvSchedule)).getText().toString());
        detail.findViewById(R.id.button5).performClick();
        // An online event's button hands its streaming address to the web page, which loads it as
        // a page.
        assertEquals("https://transmision.example/lanzamiento", loaded(nextStarted(activity)));

        // Going back pops the detail and shows the month list again.
        activity.onBackPressed();
        waitFor(() -> shown(activity) instanceof MyEventsFragment && shown(activity).getView() != null);
        View month = shown(activity).getView();
        String current = ((TextView) month.findViewById(R.id.tvMonthCurrent)).getText().toString();
        String before = ((TextView) month.findViewById(R.id.tvMonthBefore)).getText().toString();
        month.findViewById(R.id.ivBefore).performClick();
        // Stepping back shifts the labels: the old before label becomes current and the old
        // current becomes after.
        assertEquals(before, ((TextView) month.findViewById(R.id.tvMonthCurrent)).getText().toString());
        assertEquals(current, ((TextView) month.findViewById(R.id.tvMonthAfter)).getText().toString());
        // The month before is empty by eventsAroundNow's placement, so the placeholder shows and
        // the list is hidden.
        waitFor(() -> month.findViewById(R.id.noEvents).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, month.findViewById(R.id.rvEvents).getVisibility());
    }

    @Test
    public void anOpenEventStaysOneStepFromTheListWhenTheScreenIsRecreated() throws Exception {
        eventsAroundNow();
        NotificationsActivity screen = notifications();
        screen.findViewById(R.id.clEvents).performClick();
        // The controller is kept so the same activity can be recreated later in the test.
        ActivityController<EventsActivity> controller = Robolectric.buildActivity(EventsActivity.class, nextStarted(screen)).setup();
        open(controller.get(), "Noche de estilo");
        // recreate destroys and rebuilds the activity through a saved state, as a rotation would.
        controller.recreate();
        EventsActivity activity = controller.get();
        waitFor(() -> shown(activity) instanceof EventDetailFragment && shown(activity).getView() != null);
        // One back-stack entry means the restored detail sits over the list and was not added
        // twice by the recreation.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        activity.onBackPressed();
        waitFor(() -> shown(activity) instanceof MyEventsFragment);
        // A single back press empties the back stack.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }
}
