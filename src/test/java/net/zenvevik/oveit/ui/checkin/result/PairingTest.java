/*
 * Runs the check-in flow in Robolectric up to the success screen and checks NFC tag pairing there,
 * against a MockWebServer whose dispatcher answers check-in, pair and event-list calls and records
 * every request. openSucceeded walks from the event list through check-in to the success screen.
 * It keeps the intents and activities in fields so a test can later hand results back up the
 * chain. nfc() switches the shadow adapter on or off, and ShadowWrittenNdef captures what the
 * screen writes to a tag. Both static lists, requests and written, are cleared in setUp so each
 * test reads only its own requests, adapter state and written messages.
 */
package net.zenvevik.oveit.ui.checkin.result;

import static java.nio.charset.StandardCharsets.UTF_8;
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
import android.content.pm.PackageManager;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.tech.Ndef;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBasicTagTechnology;
import org.robolectric.shadows.ShadowNfcAdapter;

/**
 * Pairing an NFC tag with the ticket on the check-in success screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp", shadows = PairingTest.ShadowWrittenNdef.class)
public class PairingTest {

    /**
     * Event list reply that lets the main screen show Gala; the dispatcher falls back to it for
     * any path other than check-in and pair.
     */
    private static final String EVENTS = "{\"ok\": true, \"events\": [{\"id\": 1, \"name\": \"Gala\","
            + " \"location\": \"Main Hall\", \"start_date\": null, \"ticket_types\": []}]}";
    /**
     * Tag id placed in every simulated tag intent in this class; the screen label and the pair
     * request are checked against the code it yields.
     */
    private static final byte[] TAG_ID = {0x04, (byte) 0xA1, 0x3F};

    /**
     * The dispatcher adds entries on the server's thread while tests read them on the test thread,
     * hence a copy-on-write list. Each entry is the path, a space, then the form body. It is
     * static because the server spans the whole class.
     */
    private static final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * One server for the whole class, started before the first test and shut down after the last.
     */
    private static MockWebServer server;

    /**
     * Kept from openSucceeded because receiveResult needs the intent that started the child:
     * toCheckin when main receives a result, toSucceeded when check-in does.
     */
    private Activity main;
    private Intent toCheckin;
    private Activity checkin;
    private Intent toSucceeded;
    /**
     * A controller rather than the bare activity, so tests can deliver newIntent and drive pause
     * and resume.
     */
    private ActivityController<CheckinSucceededActivity> succeeded;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.startApi(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Reading drains the recorded body, so it is read once and reused for logging and
                // for matching.
                String body = request.getBody().readUtf8();
                requests.add(request.getPath() + " " + body);
                if (request.getPath().endsWith("tickets/checkin")) {
                    // Echoes the ticket code cut from the form body, so
                    // "token=token-1&ticket_code=T-100" gives T-100; a body without ticket_code is
                    // left whole. Attendee values pair with fields by position, so Name is "Ana
                    // Pop", the text the first test decrypts from the tag.
                    return new MockResponse().setBody("{\"ok\": true, \"ticket\": {\"code\": \""
                            + body.replaceAll(".*ticket_code=([^&]*).*", "$1") + "\", \"series\": \"S-7\"},"
                            + " \"ticket_type\": {\"id\": 10, \"name\": \"VIP\", \"addons\": []},"
                            + " \"event\": {\"name\": \"Gala\", \"location\": \"Main Hall\", \"start_date\": null},"
                            + " \"checkins\": [], \"rfid_codes\": [], \"attendee\": {\"fields\": [{\"name\": \"Email\"},"
                            + " {\"name\": \"Name\"}], \"values\": [\"ana@example.com\", \"Ana Pop\"]}}");
                } else if (request.getPath().endsWith("rfid/pair")) {
                    // Only a pair body naming T-403 is answered with 403; every other pairing
                    // succeeds.
                    return body.contains("T-403") ? new MockResponse().setResponseCode(403)
                            : new MockResponse().setBody("{\"ok\": true}");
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
        // Both lists are static and outlive a test, so each test starts them empty.
        requests.clear();
        ShadowWrittenNdef.written.clear();
        // Token and seller id 7 appear in the asserted requests, and 7 is also hashed into the key
        // the first test decrypts with.
        Screens.storeLogin(RuntimeEnvironment.getApplication(), "token-1", 7);
        // Reports NFC as a system feature; one test separately marks the hardware as absent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
    }

    @Test
    public void discoveredTagGetsTheEncryptedNameAndIsPairedWithTheTicket() throws Exception {
        Activity screen = openSucceeded("T-100");
        ShadowNfcAdapter nfc = nfc(true);
        click(waitForText(screen, "Pair"));
        // Pair must give foreground tag dispatch to this screen.
        assertSame(screen, nfc.getEnabledActivity());

        // Delivers a writable tag to the waiting screen as a new intent, the way foreground
        // dispatch would.
        succeeded.newIntent(Screens.ndefTagIntent(TAG_ID, true));
        // The tag's code appearing as a label shows pairing finished; after that the Pair button
        // must be gone and the last request must be the pair call carrying that code.
        waitForText(screen, "#04A13F");
        assertTrue(find(screen, "Pair").isEmpty());
        assertEquals("/api/rfid/pair token=token-1&ticket_code=T-100&rfid_code=04A13F", requests.get(requests.size() - 1));
        // The name on the tag opens with the seller id as the password.
        byte[] data = Base64.getDecoder().decode(new String(ShadowWrittenNdef.written.get(0).getRecords()[0].getPayload(), UTF_8));
        // Decoded from Base64, the first 16 bytes are the CBC IV and the rest the ciphertext. The
        // key is the SHA-256 of the decimal text "7", a 32-byte AES key.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest("7".getBytes(UTF_8)),
                "AES"), new IvParameterSpec(data, 0, 16));
        assertEquals("Ana Pop", new String(cipher.doFinal(data, 16, data.length - 16), UTF_8));
    }

    @Test
    public void withNfcOffPairOffersTheSettingsAndCancelStopsWaiting() {
        Activity screen = openSucceeded("T-100");
        ShadowNfcAdapter nfc = nfc(false);
        click(waitForText(screen, "Pair"));
        // With the adapter disabled, Pair shows a dialog whose OK launches the system NFC settings
        // action instead of waiting for a tag.
        click(waitForText(screen, "OK"));
        assertEquals("android.settings.NFC_SETTINGS", shadowOf(screen).getNextStartedActivity().getAction());

        // Once enabled, Pair waits for a tag and offers Cancel.
        nfc.setEnabled(true);
        click(waitForText(screen, "Pair"));
        click(waitForText(screen, "Cancel"));
        // Cancel must release dispatch, so the adapter records this screen as disabled, and Pair
        // replaces Cancel again.
        assertSame(screen, nfc.getDisabledActivity());
        waitForText(screen, "Pair");
        assertTrue(find(screen, "Cancel").isEmpty());
    }

    @Test
    public void pausedWhileWaitingForATagItTakesTheTagsAgainOnReturn() {
        Activity screen = openSucceeded("T-100");
        ShadowNfcAdapter nfc = nfc(true);
        click(waitForText(screen, "Pair"));

        succeeded.pause();
        // Meanwhile the check-in screen takes the tags.
        ((CheckinActivity) checkin).enableNfcDispatch();
        succeeded.resume();

        // Resume must claim dispatch again; otherwise the check-in screen would remain the
        // adapter's enabled activity.
        assertSame(screen, nfc.getEnabledActivity());
    }

    @Test
    public void withoutNfcHardwarePairAsksForNfcAndTheScreenPausesSafely() {
        // With the hardware reported absent, Pair still shows the NFC-off message, and a pause and
        // resume must not finish the screen.
        ShadowNfcAdapter.setNfcHardwareExists(false);
        Activity screen = openSucceeded("T-100");
        click(waitForText(screen, "Pair"));
        waitForText(screen, "NFC is turned off. Turn it on in the settings to pair a tag.");

        succeeded.pause().resume();
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aTagThatCannotBeWrittenIsNotPaired() {
        Activity screen = openSucceeded("T-100");
        nfc(true);
        click(waitForText(screen, "Pair"));

        // Judging by the expected message, the false flag gives a tag the screen fails to write.
        // Nothing may be captured and no pair request sent.
        succeeded.newIntent(Screens.ndefTagIntent(TAG_ID, false));

        waitForText(screen, "The tag could not be written.");
        assertTrue(ShadowWrittenNdef.written.isEmpty());
        assertFalse(requests.toString(), requests.toString().contains("rfid/pair"));
    }

    @Test
    public void forbiddenPairingEndsTheScreenAndLeadsToLogin() {
        // T-403 makes the dispatcher reject the pair call with 403.
        Activity screen = openSucceeded("T-403");
        nfc(true);
        click(waitForText(screen, "Pair"));
        succeeded.newIntent(Screens.ndefTagIntent(TAG_ID, true));
        waitUntil("success screen closed", screen::isFinishing);
        // 777 is the result code the success screen finishes with after the rejected pairing.
        assertEquals(777, shadowOf(screen).getResultCode());

        // Robolectric does not carry results between these separately built activities, so the
        // test passes 777 up by hand. Check-in must finish with the same code, and main, on
        // receiving it, must finish and start the login screen.
        shadowOf(checkin).receiveResult(toSucceeded, 777, null);
        assertEquals(777, shadowOf(checkin).getResultCode());
        shadowOf(main).receiveResult(toCheckin, 777, null);
        assertTrue(main.isFinishing());
        waitForText(startNext(main, InitActivity.class), "Log in");
    }

    private Activity openSucceeded(String code) {
        // Main loads EVENTS, and clicking Gala starts check-in.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(waitForText(main, "Gala"));
        // Peeking leaves the intent queued for startNext while keeping it for receiveResult later.
        toCheckin = shadowOf(main).peekNextStartedActivity();
        checkin = startNext(main, CheckinActivity.class);
        Screens.typeCode(checkin, code);
        // Typing a code sends the check-in call, whose echoed ticket leads check-in to start the
        // success screen; building from that exact intent keeps its extras.
        toSucceeded = Screens.waitForStarted(checkin, CheckinSucceededActivity.class);
        succeeded = Robolectric.buildActivity(CheckinSucceededActivity.class, toSucceeded).setup();
        return succeeded.get();
    }

    private static ShadowNfcAdapter nfc(boolean enabled) {
        // Shadow of the application's default adapter; setEnabled decides what isEnabled reports
        // to the screen.
        ShadowNfcAdapter nfc = shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication()));
        nfc.setEnabled(enabled);
        return nfc;
    }

    /**
     * Keeps what is written to an NDEF tag; Robolectric's parent shadow connects and closes.
     */
    @Implements(Ndef.class)
    public static class ShadowWrittenNdef extends ShadowBasicTagTechnology {
        /**
         * Static because Robolectric makes a shadow per Ndef instance, so per-instance state would
         * be lost. Each write adds one message, and get(0) is the first; setUp clears it.
         */
        static final List<NdefMessage> written = new ArrayList<>();

        @Implementation
        protected void writeNdefMessage(NdefMessage message) {
            written.add(message);
        }
    }
}
