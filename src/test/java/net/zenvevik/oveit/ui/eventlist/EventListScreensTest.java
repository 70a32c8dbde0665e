/*
 * Checks MainActivity's event list against a fresh MockWebServer for each test, whose reply status
 * and body a test can change between loads. Event JSON is built by event() with start dates
 * relative to now from at(), and the expected row texts are formatted from the same Calendar so
 * both sides agree. rows() flattens the list's rows into their shown texts, which the grouping
 * tests compare whole. The other tests drive the error dialog, log out and the info page, then
 * check the stored token and the started InitActivity.
 */
package net.zenvevik.oveit.ui.eventlist;

import static net.zenvevik.testing.Screens.click;
import static net.zenvevik.testing.Screens.waitForText;
import static net.zenvevik.testing.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import net.zenvevik.oveit.R;
import net.zenvevik.oveit.ui.MainActivity;
import net.zenvevik.oveit.ui.init.InitActivity;
import net.zenvevik.testing.Screens;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The event list of MainActivity: loading and grouping, errors, log out and the info page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class EventListScreensTest {

    /**
     * A single ticket type; event() repeats it to give each event its count of active types.
     */
    private static final String TYPE = "{\"id\": 1, \"name\": \"T\", \"addons\": []}";

    private MockWebServer server;
    /**
     * Read by the server thread on every request, hence volatile. A test may change code or body
     * mid-test, and the next load sees the change.
     */
    private volatile int code = 200;
    private volatile String body;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Every path gets the same status and body.
        server = Screens.startApi(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(code).setBody(body);
            }
        });
        Screens.storeLogin(RuntimeEnvironment.getApplication(), "token-1", 7);
        // DateUtils.isToday reads Robolectric's clock, which starts in 1970.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // Default body of three events; tests replace it before start or before a reload.
        body = events();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void eventsAreGroupedTodayThenOtherEvents() throws Exception {
        start();
        waitForText(activity, "Concert");

        // Gala starts today and Museum has no start date; both sit under Today. Concert, a month
        // ahead, goes under Other Events. Museum's row lists no date because only shown texts are
        // collected.
        assertEquals(Arrays.asList(
                Arrays.asList("Today"),
                Arrays.asList("Gala", date(0, 20), "Main Hall", "1 active ticket type"),
                Arrays.asList("Museum", "Old Town", "2 active ticket types"),
                Arrays.asList("Other Events"),
                Arrays.asList("Concert", date(1, 18), "Arena", "3 active ticket types")), rows());
        // The first request, the list load, sends only the token.
        assertEquals("token=token-1", server.takeRequest().getBody().readUtf8());
    }

    @Test
    public void aReloadWithNoEventTodayDropsTheTodayGroup() {
        start();
        waitForText(activity, "Gala");
        // Only Concert, a month ahead, so the next load has nothing for Today.
        body = "{\"events\": [" + event("Concert", "Arena", "\"" + apiDate(1, 18) + "\"", 3) + "]}";

        // Back from the info page, the list loads again.
        click(activity.findViewById(R.id.iv_info));
        click(activity.findViewById(R.id.iv_close));

        // The reload finishes asynchronously, so the test polls until only the header and one row
        // remain.
        waitUntil("the reloaded list", () -> rows().size() == 2);
        assertEquals(Arrays.asList(Arrays.asList("Other Events"),
                Arrays.asList("Concert", date(1, 18), "Arena", "3 active ticket types")), rows());
    }

    @Test
    public void errorReplyToastsAndRetryFromTheDialogLoadsAgain() {
        String good = body;
        // The status stays 200; the error field alone must bring up the No internet connection
        // dialog and toast the server's message.
        body = "{\"error\": \"Server down\"}";
        start();
        waitForText(activity, "No internet connection");
        assertEquals("Server down", ShadowToast.getTextOfLatestToast());
        // Kept before the retry so the test polls this dialog, not a later one, for closing.
        Dialog dialog = ShadowDialog.getLatestDialog();

        body = good;
        click(waitForText(activity, "Retry"));

        waitUntil("the dialog to go", () -> !dialog.isShowing());
        waitForText(activity, "Concert");
    }

    @Test
    public void logoutIconOfTheNoInternetDialogLogsOut() {
        body = "{\"error\": \"Server down\"}";
        start();
        waitForText(activity, "No internet connection");

        // The logout icon inside the error dialog, not the one on the screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_logout));

        assertLoggedOut();
    }

    @Test
    public void forbiddenReplyOpensTheLoginScreen() {
        // A 403 with the normal body must finish the screen and open login without any dialog.
        code = 403;
        start();
        waitUntil("the login screen", () -> activity.isFinishing());

        assertEquals(InitActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void logoutAskedAndConfirmedClearsTheTokenAndOpensTheLoginScreen() {
        start();
        click(activity.findViewById(R.id.iv_logout));
        click(waitForText(activity, "Yes"));

        assertLoggedOut();
    }

    @Test
    public void logoutCancelledKeepsTheTokenAndTheList() {
        start();
        click(activity.findViewById(R.id.iv_logout));
        waitForText(activity, "Do you want to log out?");
        click(waitForText(activity, "Cancel"));

        // Cancelling keeps the token, leaves the screen open and starts nothing.
        assertEquals("token-1", Screens.storedToken(activity));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        waitForText(activity, "Concert");
    }

    @Test
    public void infoIconShowsTheAboutPageAndCloseGoesBack() {
        start();
        waitForText(activity, "Concert");
        click(activity.findViewById(R.id.iv_info));

        // The info icon adds a WebView to the screen; close removes it again, so findViewById then
        // returns null.
        WebView webView = activity.findViewById(R.id.wv_info);
        assertEquals("https://events.example/about.html", shadowOf(webView).getLastLoadedUrl());

        click(activity.findViewById(R.id.iv_close));
        assertNull(activity.findViewById(R.id.wv_info));
        waitForText(activity, "Concert");
    }

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void assertLoggedOut() {
        assertNull(Screens.storedToken(activity));
        assertTrue(activity.isFinishing());
        assertEquals(InitActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Each row of the list as its shown texts, top to bottom.
     */
    private List<List<String>> rows() {
        // getChildCount counts the attached row views, not the adapter's items.
        RecyclerView list = activity.findViewById(R.id.rv_event_list);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collectTexts(list.getChildAt(i), texts);
            rows.add(texts);
        }
        return rows;
    }

    private static void collectTexts(View view, List<String> texts) {
        // Only shown TextViews count, so a hidden view adds no entry. Groups are walked depth
        // first in child order, so texts come top to bottom within a row.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static String events() {
        return "{\"events\": ["
                + event("Gala", "Main Hall", "\"" + apiDate(0, 20) + "\"", 1) + ", "
                + event("Concert", "Arena", "\"" + apiDate(1, 18) + "\"", 3) + ", "
                + event("Museum", "Old Town", "null", 2) + "]}";
    }

    private static String event(String name, String location, String startDate, int types) {
        List<String> typeList = new ArrayList<>();
        for (int i = 0; i < types; i++) {
            typeList.add(TYPE);
        }
        // startDate goes in raw, so callers pass it already quoted or as null.
        return "{\"name\": \"" + name + "\", \"location\": \"" + location + "\", \"start_date\": "
                + startDate + ", \"ticket_types\": [" + String.join(", ", typeList) + "]}";
    }

    private static Calendar at(int monthsAhead, int hour) {
        // Now plus monthsAhead months, at hour:30:00; Calendar clamps the day to the target
        // month's length. Milliseconds are left as they are, but neither format prints them.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, monthsAhead);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 30);
        calendar.set(Calendar.SECOND, 0);
        return calendar;
    }

    private static String apiDate(int monthsAhead, int hour) {
        // The form the API sends, for example a value shaped yyyy-MM-dd HH:mm:ss.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(at(monthsAhead, hour).getTime());
    }

    private static String date(int monthsAhead, int hour) {
        // The text the list is expected to show for the same instant, with an English month
        // abbreviation.
        return new SimpleDateFormat("dd MMM yyyy, 'starting at' HH:mm", Locale.ENGLISH).format(at(monthsAhead, hour).getTime());
    }
}
