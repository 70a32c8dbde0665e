/*
 * Opens scan mode from the event list's Scan button against a MockWebServer and checks what it
 * shows: the ticket's details, addon check-ins, check-in errors, and NFC pairing for a ticket
 * without a tag. openScan walks main, check-in and the scan screen in turn, keeping the intents
 * and activities needed to pass results back by hand. Replies are assembled by reply(). The ticket
 * code in the request decides which check-ins and tag codes come back, and check-in calls are
 * answered by code and addon. Tests read the last recorded request to see what the screen sent.
 */
package net.zenvevik.oveit.ui.checkin.scan;

import static net.zenvevik.testing.Screens.click;
import static net.zenvevik.testing.Screens.find;
import static net.zenvevik.testing.Screens.startNext;
import static net.zenvevik.testing.Screens.waitForText;
import static net.zenvevik.testing.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.zenvevik.oveit.R;
import net.zenvevik.oveit.ui.MainActivity;
import net.zenvevik.oveit.ui.checkin.CheckinActivity;
import net.zenvevik.oveit.ui.init.InitActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNfcAdapter;

/**
 * Scan mode from the event list's scan button: the ticket's details, addon check-ins and errors.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ScanModeTest {

    /**
     * Event list reply for the main screen and for any path the dispatcher does not match.
     */
    private static final String EVENTS = "{\"ok\": true, \"events\": [{\"id\": 1, \"name\": \"Gala\","
            + " \"location\": \"Main Hall\", \"start_date\": null, \"ticket_types\": []}]}";
    /**
     * Two check-in entries: the one with a null addon_id is the ticket's own check-in, the other
     * is one use of addon 102, Drink.
     */
    private static final String TICKET_CHECKED_IN = "{\"addon_id\": null, \"date\": \"2026-12-17 18:35:00\"},"
            + " {\"addon_id\": 102, \"date\": \"2026-12-17 18:40:00\"}";

    /**
     * Written on the server thread and read by tests, hence copy-on-write; cleared before each
     * test.
     */
    private static final List<String> requests = new CopyOnWriteArrayList<>();
    private static MockWebServer server;

    private Activity main;
    private Intent toCheckin;
    private Activity checkin;
    private Intent toScan;
    /**
     * A controller, so tests can pause, resume and deliver new intents.
     */
    private ActivityController<ScanActivity> scanScreen;

    /**
     * T-NEW has no tag yet and a name to write on one.
     */
    private static String reply(String code, String checkins) {
        // Only T-NEW is unpaired: it gets no tag codes and an attendee with a Name field, while
        // every other code gets three tag codes and an empty attendee.
        boolean unpaired = code.equals("T-NEW");
        // The addon uses drive the shown totals: Parking allows 1, Dinner 0, which the screen
        // shows as an infinity sign, and Drink 2.
        return "{\"ok\": true, \"ticket\": {\"code\": \"" + code + "\", \"series\": \"S-7\"},"
                + " \"ticket_type\": {\"id\": 10, \"name\": \"VIP\", \"addons\": ["
                + "{\"id\": 100, \"name\": \"Parking\", \"uses\": 1}, {\"id\": 101, \"name\": \"Dinner\", \"uses\": 0},"
                + " {\"id\": 102, \"name\": \"Drink\", \"uses\": 2}]},"
                + " \"event\": {\"name\": \"Gala\", \"location\": \"Main Hall\", \"start_date\": \"2026-12-17 18:30:00\"},"
                + " \"checkins\": [" + checkins + "],"
                + " \"rfid_codes\": [" + (unpaired ? "" : "{\"code\": \"AA01\", \"date\": \"2026-12-17 18:00:00\"},"
                + " {\"code\": \"BB02\", \"date\": \"2026-12-17 19:00:00\"}, {\"code\": \"CC03\", \"date\": \"2026-12-17 18:30:00\"}") + "],"
                + " \"attendee\": " + (unpaired ? "{\"fields\": [{\"name\": \"Name\"}], \"values\": [\"Ana Pop\"]}}"
                : "{\"fields\": [], \"values\": []}}");
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.startApi(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Read once, since reading drains the recorded body.
                String body = request.getBody().readUtf8();
                requests.add(request.getPath() + " " + body);
                if (request.getPath().endsWith("tickets/scan")) {
                    // The ticket code is cut out of the form body. T-100 and T-NEW come back
                    // already checked in, and any other code comes back with no check-ins, so
                    // T-200 and T-403 show a Check in button.
                    return new MockResponse().setBody(reply(body.replaceAll(".*ticket_code=([^&]*).*", "$1"),
                            body.contains("T-100") || body.contains("T-NEW") ? TICKET_CHECKED_IN : ""));
                } else if (request.getPath().endsWith("tickets/checkin")) {
                    // T-403 gets a 403, a check-in for addon 100 returns T-100 with one more
                    // Parking use, and anything else gets an ok:false error.
                    if (body.contains("T-403")) {
                        return new MockResponse().setResponseCode(403);
                    } else if (body.contains("addon_id=100")) {
                        return new MockResponse().setBody(reply("T-100", TICKET_CHECKED_IN
                                + ", {\"addon_id\": 100, \"date\": \"2026-12-17 18:50:00\"}"));
                    }
                    // The error text the second test expects in its dialog.
                    return new MockResponse().setBody("{\"ok\": false, \"error\": \"Ticket already checked in\"}");
                }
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
        requests.clear();
        // Token and seller id that the asserted request bodies carry.
        Screens.storeLogin(RuntimeEnvironment.getApplication(), "token-1", 7);
    }

    @Test
    public void scannedTicketShowsItsDetailsAndAnAddonCheckinRefreshesItsUses() {
        Activity scan = openScan("T-100");
        // Opening scan mode sends only the stored token and the typed code to tickets/scan.
        assertEquals("/api/tickets/scan token=token-1&ticket_code=T-100", requests.get(requests.size() - 1));
        // "#BB02": the latest of the ticket's tag codes.
        for (String text : new String[]{"T-100", "S-7", "VIP", "Gala", "Main Hall", "17 Dec 2026, starting at 18:30",
                "Checked in", "17 Dec 2026, 18:35", "#BB02", "Parking", "0/1", "Dinner", "\u221e", "Drink", "1/2", "3 Addons"}) {
            // Each text must appear: the ticket's own check-in time, Parking at 0/1 and Drink at
            // 1/2 from the addon check-ins, and 3 Addons before any addon is used up.
            waitForText(scan, text);
        }
        // Already checked in: no check-in button.
        assertTrue(find(scan, "Check in").isEmpty());

        // Clicking an addon row checks that addon in. The reply adds a Parking use, so Parking
        // turns 1/1 and the count drops from 3 to 2 Addons.
        click(waitForText(scan, "Parking"));
        TextView used = (TextView) waitForText(scan, "1/1");
        waitForText(scan, "2 Addons");
        // The request carries the ticket type id 10 from the scan reply and the clicked addon's
        // id.
        assertEquals("/api/tickets/checkin token=token-1&ticket_code=T-100&ticket_type_id=10&addon_id=100",
                requests.get(requests.size() - 1));
        // A used-up addon is drawn light gray, one with uses left dark gray.
        assertEquals(scan.getResources().getColor(R.color.light_gray), used.getCurrentTextColor());
        assertEquals(scan.getResources().getColor(R.color.dark_gray),
                ((TextView) waitForText(scan, "1/2")).getCurrentTextColor());
    }

    @Test
    public void secondTicketCheckinShowsTheErrorInADialog() {
        // T-200 has no check-ins, so Check in is offered; the ok:false answer must show in a
        // dialog while scan mode stays open.
        Activity scan = openScan("T-200");
        click(waitForText(scan, "Check in"));
        waitForText(scan, "Ticket already checked in");
        assertFalse(scan.isFinishing());
    }

    @Test
    public void forbiddenCheckinEndsScanModeAndLeadsToLogin() {
        Activity scan = openScan("T-403");
        click(waitForText(scan, "Check in"));
        waitUntil("scan screen closed", scan::isFinishing);
        // 777 is the result code scan mode finishes with after the 403.
        assertEquals(777, shadowOf(scan).getResultCode());

        // Results are passed up by hand: check-in must finish with 777 too, and main, on receiving
        // it, must finish and open login.
        shadowOf(checkin).receiveResult(toScan, 777, null);
        assertTrue(checkin.isFinishing());
        assertEquals(777, shadowOf(checkin).getResultCode());

        shadowOf(main).receiveResult(toCheckin, 777, null);
        assertTrue(main.isFinishing());
        waitForText(startNext(main, InitActivity.class), "Log in");
    }

    @Test
    public void withoutNfcHardwarePairAsksForNfcAndTheScreenPausesSafely() {
        // With the hardware reported absent, T-NEW still offers Pair, which must show the NFC-off
        // message and survive a pause and resume.
        ShadowNfcAdapter.setNfcHardwareExists(false);
        Activity scan = openScan("T-NEW");
        click(waitForText(scan, "Pair"));
        waitForText(scan, "NFC is turned off. Turn it on in the settings to pair a tag.");

        scanScreen.pause().resume();
        assertFalse(scan.isFinishing());
    }

    @Test
    public void pausedWhileWaitingForATagItTakesTheTagsAgainOnReturn() {
        // As used here, nfcOn returns the adapter's shadow so the test can read its enabled
        // activity.
        ShadowNfcAdapter nfc = Screens.nfcOn();
        Activity scan = openScan("T-NEW");
        click(waitForText(scan, "Pair"));

        scanScreen.pause();
        // Meanwhile the check-in screen takes the tags.
        ((CheckinActivity) checkin).enableNfcDispatch();
        // Resume must claim dispatch back from the check-in screen.
        scanScreen.resume();

        assertSame(scan, nfc.getEnabledActivity());
    }

    @Test
    public void aTagThatCannotBeWrittenIsNotPaired() {
        Screens.nfcOn();
        Activity scan = openScan("T-NEW");
        click(waitForText(scan, "Pair"));

        // The false flag gives a tag that cannot be written; the screen must report it and send no
        // pair request.
        scanScreen.newIntent(Screens.ndefTagIntent(new byte[]{0x04, 0x7E}, false));

        waitForText(scan, "The tag could not be written.");
        assertFalse(requests.toString(), requests.toString().contains("rfid/pair"));
    }

    private Activity openScan(String code) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Scan button, not an event row, is the route into scan mode.
        click(waitForText(main, "Scan"));
        // Peeking keeps the intent for receiveResult while leaving it queued for startNext.
        toCheckin = shadowOf(main).peekNextStartedActivity();
        checkin = startNext(main, CheckinActivity.class);
        Screens.typeCode(checkin, code);
        toScan = Screens.waitForStarted(checkin, ScanActivity.class);
        // Built from the intent check-in started, so scan mode gets the scanned ticket's extras.
        scanScreen = Robolectric.buildActivity(ScanActivity.class, toScan).setup();
        return scanScreen.get();
    }
}
