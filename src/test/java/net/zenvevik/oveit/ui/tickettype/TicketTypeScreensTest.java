/*
 * Runs the app's main screen under Robolectric against a MockWebServer that answers every request
 * with one fixed events reply, then opens the ticket types screen from the event's button before
 * each test. The tests check the rows for the types and their addon counts. They also check that
 * tapping a type or an addon starts the check-in activity for a result, with the event name, type
 * id and addon id as extras. The server is shared by the whole class: it is started once before
 * all tests and shut down after them. setUp stores a login token and seller id before it builds
 * MainActivity.
 */
package net.zenvevik.oveit.ui.tickettype;

import static net.zenvevik.testing.Screens.click;
import static net.zenvevik.testing.Screens.find;
import static net.zenvevik.testing.Screens.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import net.zenvevik.oveit.ui.MainActivity;
import net.zenvevik.oveit.ui.checkin.CheckinActivity;
import net.zenvevik.testing.Screens;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * From the event list's ticket-types button to the ticket types and addons screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class TicketTypeScreensTest {

    /**
     * One event, Gala, with three types: VIP (id 10) with two addons, Parking (id 100, uses 1) and
     * Dinner (id 101, uses 0); Standard (id 11) with one addon; Student (id 12) with none. Three
     * types give the "3 active ticket types" text that setUp clicks, and the addon counts give the
     * "2 addons" and "1 addon" texts.
     */
    private static final String EVENTS = "{\"ok\": true, \"events\": [{\"id\": 1, \"name\": \"Gala\","
            + " \"location\": \"Main Hall\", \"start_date\": null, \"ticket_types\": ["
            + "{\"id\": 10, \"name\": \"VIP\", \"addons\": [{\"id\": 100, \"name\": \"Parking\", \"uses\": 1},"
            + " {\"id\": 101, \"name\": \"Dinner\", \"uses\": 0}]},"
            + "{\"id\": 11, \"name\": \"Standard\", \"addons\": [{\"id\": 102, \"name\": \"Drink\", \"uses\": 2}]},"
            + "{\"id\": 12, \"name\": \"Student\", \"addons\": []}]}]}";

    private static MockWebServer server;

    private Activity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        // The dispatcher looks at neither the path nor the method, so every call the app makes
        // gets the same events body.
        server = Screens.startApi(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(EVENTS);
            }
        });
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Before
    public void setUp() {
        Screens.storeLogin(RuntimeEnvironment.getApplication(), "token-1", 7);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each test starts on the screen this click opens, so each waits for its own texts rather
        // than finding them at once.
        click(waitForText(activity, "3 active ticket types"));
    }

    @Test
    public void ticketTypesActionShowsEachTypeWithItsAddonsCount() {
        waitForText(activity, "VIP");
        waitForText(activity, "Standard");
        waitForText(activity, "Student");
        // VIP's two addons give the plural text, and Standard's single addon gives the singular
        // one.
        waitForText(activity, "2 addons");
        waitForText(activity, "1 addon");
        // A type without addons shows no addons button.
        assertTrue(find(activity, "0 addon").isEmpty());
    }

    @Test
    public void typeCheckinStartsCheckinWithTheType() {
        // click climbs from the text to the nearest parent with a click listener, so this taps
        // Standard's row, whose id is 11.
        click(waitForText(activity, "Standard"));

        Intent intent = nextCheckin();
        assertEquals("Gala", intent.getStringExtra("EVENT_NAME"));
        assertEquals(11, intent.getIntExtra("EVENT_TYPE_ID", -1));
        // No addon was chosen, so the intent must carry no ADDON_ID extra at all, not a default
        // value.
        assertFalse(intent.hasExtra("ADDON_ID"));
    }

    @Test
    public void addonCheckinStartsCheckinWithTheTypeAndTheAddon() {
        // "2 addons" belongs to VIP, so the check-in that follows must carry type 10. Parking is
        // awaited only to show that the list is open before Dinner (101) is tapped.
        click(waitForText(activity, "2 addons"));
        waitForText(activity, "Parking");
        click(waitForText(activity, "Dinner"));

        Intent intent = nextCheckin();
        assertEquals("Gala", intent.getStringExtra("EVENT_NAME"));
        assertEquals(10, intent.getIntExtra("EVENT_TYPE_ID", -1));
        assertEquals(101, intent.getIntExtra("ADDON_ID", -1));
    }

    private Intent nextCheckin() {
        // The shadow hands back and removes the oldest intent started for a result, so each test
        // reads it once.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CheckinActivity.class.getName(), started.intent.getComponent().getClassName());
        // Check-in must be started with request code 909.
        assertEquals(909, started.requestCode);
        return started.intent;
    }
}
