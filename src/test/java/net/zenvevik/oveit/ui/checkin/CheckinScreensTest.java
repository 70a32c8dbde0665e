/*
 * Runs CheckinActivity under Robolectric against a MockWebServer started once for the class. Each
 * way of entering a ticket is followed to the form it posts and the result screen it starts: typed
 * in the manual tab, decoded on the camera tab or read from an NFC tag. The stub answers the
 * events list for MainActivity, and for other requests it returns a 403, a 500, an error body or
 * the ticket, chosen by markers in the posted form. setUp stores a login token, grants the camera
 * and drains requests left by an earlier test, so nextForm reads the request the current test
 * caused. Helpers select tabs, reach the camera page through the pager's routers and replay the
 * failed screen's result into a stopped check-in.
 */
package net.zenvevik.oveit.ui.checkin;

import static net.zenvevik.testing.Screens.click;
import static net.zenvevik.testing.Screens.waitForText;
import static net.zenvevik.testing.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.concurrent.TimeUnit;

import net.zenvevik.oveit.R;
import net.zenvevik.oveit.ui.MainActivity;
import net.zenvevik.oveit.ui.NavArgs;
import net.zenvevik.oveit.ui.checkin.camera.CameraController;
import net.zenvevik.oveit.ui.checkin.result.CheckinFailedActivity;
import net.zenvevik.oveit.ui.checkin.result.CheckinSucceededActivity;
import net.zenvevik.oveit.ui.checkin.scan.ScanActivity;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNfcAdapter;

/**
 * CheckinActivity's three tabs, from a code, barcode or tag to the result screens.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckinScreensTest {

    /**
     * A successful check-in answer with empty lists, so the succeeded screen has only the ticket
     * code, event and type to show.
     */
    private static final String TICKET = "{\"ok\": true, \"ticket\": {\"code\": \"T-100\", \"series\": \"A1\"},"
            + " \"ticket_type\": {\"id\": 11, \"name\": \"Standard\", \"addons\": []},"
            + " \"event\": {\"name\": \"Gala\", \"location\": \"Main Hall\", \"start_date\": null},"
            + " \"checkins\": [], \"rfid_codes\": [], \"attendee\": {\"fields\": [], \"values\": []}}";

    /**
     * A single event named Gala, which MainActivity lists and the forbidden check-in test clicks.
     */
    private static final String EVENTS = "{\"ok\": true, \"events\": [{\"id\": 1, \"name\": \"Gala\","
            + " \"location\": \"Main Hall\", \"start_date\": null, \"ticket_types\": []}]}";

    private static MockWebServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = Screens.startApi(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The body is cloned so that reading it here leaves the recorded request's buffer
                // intact for nextForm.
                String form = request.getBody().clone().readUtf8();
                if (request.getPath().endsWith("seller/events")) {
                    return new MockResponse().setBody(EVENTS);
                }
                // Markers are matched with a leading '=', so they only match at the start of a
                // form value such as ticket_code=GONE. Any other form gets the TICKET body.
                if (form.contains("=GONE")) {
                    return new MockResponse().setResponseCode(403);
                }
                if (form.contains("=DOWN")) {
                    return new MockResponse().setResponseCode(500);
                }
                if (form.contains("=BAD")) {
                    return new MockResponse().setBody("{\"ok\": false, \"error\": \"Ticket already checked in\"}");
                }
                return new MockResponse().setBody(TICKET);
            }
        });
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Before
    public void setUp() throws Exception {
        // With this token stored, every form must begin with token=token-1, which nextForm checks
        // and strips.
        Screens.storeLogin(RuntimeEnvironment.getApplication(), "token-1", 7);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Requests a test left unread
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
    }

    @Test
    public void typedCodeChecksInWithTheTypeAndAddonAndShowsTheTicket() throws Exception {
        Intent intent = checkinIntent();
        intent.putExtra(NavArgs.EVENT_TYPE_ID, 11);
        intent.putExtra(NavArgs.ADDON_ID, 102);
        Activity activity = Robolectric.buildActivity(CheckinActivity.class, intent).setup().get();

        Screens.typeCode(activity, "T-100");

        // The form carries the code and then the event type and addon taken from the intent
        // extras, in that order.
        assertEquals("ticket_code=T-100&ticket_type_id=11&addon_id=102", nextForm("/api/tickets/checkin"));
        Activity succeeded = Robolectric.buildActivity(CheckinSucceededActivity.class,
                nextStarted(activity, CheckinSucceededActivity.class, 789)).setup().get();
        waitForText(succeeded, "T-100");
        waitForText(succeeded, "Gala");
        waitForText(succeeded, "Standard");
    }

    @Test
    public void scanModeSendsATypedCodeToScanAndAnEmptyCodeNowhere() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckinActivity.class);
        intent.putExtra(NavArgs.KEY_SCAN, true);
        Activity activity = Robolectric.buildActivity(CheckinActivity.class, intent).setup().get();

        Screens.typeCode(activity, "");
        // An empty code must post nothing; no request arriving within 300 ms is taken as proof.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));

        Screens.typeCode(activity, "T-100");
        // In scan mode the code goes to the scan endpoint with no type or addon, and ScanActivity
        // opens with request code 999.
        assertEquals("ticket_code=T-100", nextForm("/api/tickets/scan"));
        nextStarted(activity, ScanActivity.class, 999);
    }

    @Test
    public void decodedBarcodeOnTheCameraTabChecksInItsText() throws Exception {
        Activity activity = Robolectric.buildActivity(CheckinActivity.class, checkinIntent()).setup().get();
        selectTab(activity, CheckinParentController.CAMERA_TAB_INDEX);

        // The decoded result is handed straight to the page's callback, so no camera frame is
        // needed.
        cameraPage(activity).barcodeResult(new BarcodeResult(new Result("B-7", null, null, BarcodeFormat.QR_CODE), null));

        assertEquals("ticket_code=B-7", nextForm("/api/tickets/checkin"));
        nextStarted(activity, CheckinSucceededActivity.class, 789);
    }

    @Test
    public void deniedCameraIsAskedForAgainOnlyWhenItsTabIsShownAgain() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ActivityController<CheckinActivity> controller = Robolectric.buildActivity(CheckinActivity.class, checkinIntent()).setup();
        selectTab(controller.get(), CheckinParentController.CAMERA_TAB_INDEX);
        // The page asks when its view is made and again when it is shown.
        Intent request = null;
        // Only the last started intent is kept; the earlier permission request is drained and not
        // checked.
        for (Intent next; (next = shadowOf(controller.get()).getNextStartedActivity()) != null; ) {
            request = next;
        }
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());

        // The system's dialog pauses the screen, which gets the denial before it resumes.
        controller.pause();
        // The result carries the extras a permission request reads back: the names asked for and
        // one denial for each name.
        shadowOf(controller.get()).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.CAMERA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED}));
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        // After the denial, resuming must not ask again while the camera tab stays selected.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // Leaving the tab and coming back counts as showing it again, which must ask once more.
        selectTab(controller.get(), CheckinParentController.NFC_TAB_INDEX);
        selectTab(controller.get(), CheckinParentController.CAMERA_TAB_INDEX);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(controller.get()).getNextStartedActivity().getAction());
    }

    @Test
    public void discoveredTagOnTheNfcTabChecksInItsIdAsHex() throws Exception {
        Intent intent = checkinIntent();
        intent.putExtra(NavArgs.EVENT_TYPE_ID, 11);
        ActivityController<CheckinActivity> controller = nfcCheckin(intent);
        // The NFC tab is shown first and takes the tags while it is.
        assertEquals(controller.get(), shadowOf(NfcAdapter.getDefaultAdapter(controller.get())).getEnabledActivity());

        discoverTag(controller, new byte[]{0x04, (byte) 0xA1, 0x7F, (byte) 0xE2});

        // The form holds the tag id as uppercase hex with no separators, then the type from the
        // intent; with no addon extra, no addon_id is sent.
        assertEquals("rfid_code=04A17FE2&ticket_type_id=11", nextForm("/api/tickets/checkin"));
        nextStarted(controller.get(), CheckinSucceededActivity.class, 789);
    }

    @Test
    public void refusedTagRescansOnTheNfcTab() throws Exception {
        ActivityController<CheckinActivity> controller = nfcCheckin(checkinIntent());
        discoverTag(controller, new byte[]{(byte) 0xBA, (byte) 0xD0});
        nextForm("/api/tickets/checkin");
        // The failed screen must show the stub's error message, so this tag's id is refused.
        // Rescan then returns to the NFC tab the check-in came from.
        assertEquals(CheckinParentController.NFC_TAB_INDEX, retryFromFailedScreen(controller, "Rescan"));
    }

    private static ActivityController<CheckinActivity> nfcCheckin(Intent intent) {
        // Both the hardware flag and nfcOn are set before setup, so the adapter is in place when
        // the activity first starts.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        Screens.nfcOn();
        return Robolectric.buildActivity(CheckinActivity.class, intent).setup();
    }

    private static void discoverTag(ActivityController<CheckinActivity> controller, byte[] id) {
        // A discovered tag reaches the running activity as a new intent, the way the system
        // delivers it.
        controller.newIntent(Screens.tagIntent(id, new int[0], new Bundle[0]));
    }

    @Test
    public void failedCheckinShowsTheMessageAndSwitchesToTheTabAskedFor() throws Exception {
        ActivityController<CheckinActivity> controller = Robolectric.buildActivity(CheckinActivity.class, checkinIntent()).setup();
        // The BAD marker gets the stub's error body, which opens the failed screen.
        Screens.typeCode(controller.get(), "BAD");
        nextForm("/api/tickets/checkin");

        // Rescan from the manual tab goes to the camera.
        assertEquals(CheckinParentController.CAMERA_TAB_INDEX, retryFromFailedScreen(controller, "Rescan"));

        selectTab(controller.get(), CheckinParentController.CAMERA_TAB_INDEX);
        // The same refused code from the camera tab offers a Manual input button, which must
        // switch to the manual tab.
        cameraPage(controller.get()).barcodeResult(new BarcodeResult(new Result("BAD", null, null, BarcodeFormat.QR_CODE), null));
        nextForm("/api/tickets/checkin");
        assertEquals(CheckinParentController.MANUAL_INPUT_TAB_INDEX, retryFromFailedScreen(controller, "Manual input"));
    }

    @Test
    public void forbiddenCheckinEndsCheckinWith777AndTheEventListOpensLogin() throws Exception {
        // Starting from MainActivity gives check-in the intent and request code the event list
        // really uses, so its result can be handed back.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(waitForText(main, "Gala"));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        Activity checkin = Robolectric.buildActivity(CheckinActivity.class, started.intent).setup().get();

        // The GONE marker draws a 403, which must finish check-in with result 777 instead of
        // opening the failed screen.
        Screens.typeCode(checkin, "GONE");

        waitUntil("check-in to finish", checkin::isFinishing);
        assertEquals(777, shadowOf(checkin).getResultCode());
        // Handing 777 back to the event list must make it open InitActivity and finish itself.
        shadowOf(main).receiveResult(started.intent, 777, null);
        assertEquals(InitActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void serverErrorOnATypedCodeShowsTheErrorDialog() throws Exception {
        Activity activity = Robolectric.buildActivity(CheckinActivity.class, checkinIntent()).setup().get();
        // The DOWN marker draws a 500, which shows an error on the same screen; the activity stays
        // open.
        Screens.typeCode(activity, "DOWN");
        nextForm("/api/tickets/checkin");

        waitForText(activity, "Something went wrong. Please try again.");
        assertFalse(activity.isFinishing());
    }

    /**
     * Each check-in intent names the Gala event; tests add the type, addon or scan flag as they
     * need.
     */
    private static Intent checkinIntent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckinActivity.class);
        intent.putExtra(NavArgs.EVENT_NAME, "Gala");
        return intent;
    }

    private static void selectTab(Activity activity, int index) {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(index).select();
        // The tab change is idled on the main looper so it has taken effect before anything is
        // read from the new tab.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int selectedTab(Activity activity) {
        return ((TabLayout) activity.findViewById(R.id.tab_layout)).getSelectedTabPosition();
    }

    /**
     * Each tab has its own Conductor router in the pager adapter, and the camera controller is
     * found on the camera tab's router by its tag.
     */
    private static CameraController cameraPage(Activity activity) {
        CheckinPagerAdapter pager = (CheckinPagerAdapter) ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter();
        return (CameraController) pager.getRouter(CheckinParentController.CAMERA_TAB_INDEX)
                .getControllerWithTag(NavArgs.TAG_CAMERA_CONTROLLER);
    }

    /**
     * The form of the next request, which must go to the path and carry the stored token.
     */
    private static String nextForm(String path) throws Exception {
        // Waits up to five seconds for the request the screen sends.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals(path, request.getPath());
        // A copy: the server's dispatcher may still be reading the body.
        String form = request.getBody().clone().readUtf8();
        // The stored token always comes first and is stripped, so callers compare only the fields
        // the screen added.
        assertTrue(form, form.startsWith("token=token-1&"));
        return form.substring("token=token-1&".length());
    }

    /**
     * Waits for the activity to start the next screen and returns its intent.
     */
    private static Intent nextStarted(Activity from, Class<? extends Activity> type, int requestCode) {
        // A one-element array lets the lambda store the intent it finds, because a lambda cannot
        // assign a local variable.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // Each poll takes the next started intent, and the loop stops at the first one found,
        // which must be of the expected class and request code.
        waitUntil(type.getSimpleName(), () -> (started[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        assertEquals(type.getName(), started[0].intent.getComponent().getClassName());
        assertEquals(requestCode, started[0].requestCode);
        return started[0].intent;
    }

    /**
     * Opens the failed screen the check-in started, checks its message, clicks the button and
     * hands its result back while the check-in screen is stopped, as Android does; returns the
     * tab shown then.
     */
    private static int retryFromFailedScreen(ActivityController<CheckinActivity> checkin, String button) {
        // 567 is the request code check-in uses when it starts the failed screen.
        Intent intent = nextStarted(checkin.get(), CheckinFailedActivity.class, 567);
        // Check-in is stopped first because Android stops the caller before a result comes back.
        // The result is then delivered before restart and resume.
        checkin.pause().stop();
        Activity failed = Robolectric.buildActivity(CheckinFailedActivity.class, intent).setup().get();
        waitForText(failed, "Ticket already checked in");
        click(waitForText(failed, button));
        assertTrue(failed.isFinishing());
        // The button's result code and intent are what check-in reads to choose the tab.
        shadowOf(checkin.get()).receiveResult(intent, shadowOf(failed).getResultCode(), shadowOf(failed).getResultIntent());
        checkin.restart().resume();
        // Idling lets the tab switch asked for by the result take effect before the position is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return selectedTab(checkin.get());
    }
}
