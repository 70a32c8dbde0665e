package net.zenvevik.testing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.zenvevik.oveit.R;
import net.zenvevik.oveit.ui.checkin.CheckinParentController;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockWebServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Drives the app's screens under Robolectric: the seller API on a MockWebServer, the stored
 * login, waiting for replies, finding texts and clicking.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Starts a MockWebServer and points the app's API at it through the base-URL setting.
     */
    public static MockWebServer startApi(Dispatcher dispatcher) throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(dispatcher);
        server.start();
        System.setProperty("api.base.url", server.url("/api/").toString());
        return server;
    }

    public static void storeLogin(Context context, String token, long sellerId) {
        context.getSharedPreferences("oveitpref", Context.MODE_PRIVATE).edit()
                .putString("USER_TOKEN_KEY", token)
                .putLong("SELLER_ID_KEY", sellerId)
                .commit();
    }

    public static String storedToken(Context context) {
        return context.getSharedPreferences("oveitpref", Context.MODE_PRIVATE).getString("USER_TOKEN_KEY", null);
    }

    /**
     * Lets API calls finish on their own threads and the main looper run, until the condition
     * holds (about five seconds at most).
     */
    public static void waitUntil(String what, BooleanSupplier condition) {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /**
     * The first shown view of the activity or of its latest dialog with exactly this text.
     */
    public static View waitForText(Activity activity, String text) {
        List<View> found = new ArrayList<>();
        waitUntil("\"" + text + "\"", () -> {
            found.addAll(find(activity, text));
            return !found.isEmpty();
        });
        return found.get(0);
    }

    public static List<View> find(Activity activity, String text) {
        List<View> found = findIn(activity.getWindow().getDecorView(), text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (found.isEmpty() && dialog != null && dialog.isShowing()) {
            found = findIn(dialog.getWindow().getDecorView(), text);
        }
        return found;
    }

    private static List<View> findIn(View root, String text) {
        ArrayList<View> candidates = new ArrayList<>();
        root.findViewsWithText(candidates, text, View.FIND_VIEWS_WITH_TEXT);
        List<View> found = new ArrayList<>();
        for (View view : candidates) {
            if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
                found.add(view);
            }
        }
        return found;
    }

    /**
     * Clicks the view or its nearest parent that listens for clicks (a row's card, say).
     */
    public static void click(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts, as the system would, the activity that this one started last.
     */
    public static <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Waits until the activity starts one of this type, passing over others (a permission
     * request, say), and returns its intent.
     */
    public static Intent waitForStarted(Activity from, Class<? extends Activity> type) {
        Intent[] started = new Intent[1];
        waitUntil(type.getSimpleName() + " started", () -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }

    /**
     * Types the code on the check-in screen's manual tab and clicks "Check in".
     */
    public static void typeCode(Activity checkin, String code) {
        ((TabLayout) checkin.findViewById(R.id.tab_layout)).getTabAt(CheckinParentController.MANUAL_INPUT_TAB_INDEX).select();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) checkin.findViewById(R.id.ticket_code)).setText(code);
        click(waitForText(checkin, "Check in"));
    }

    /**
     * The intent with which the system hands a discovered NFC tag to the foreground activity.
     */
    public static Intent tagIntent(byte[] id, int[] techList, Bundle[] techExtras) {
        Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                ClassParameter.from(byte[].class, id),
                ClassParameter.from(int[].class, techList),
                ClassParameter.from(Bundle[].class, techExtras),
                ClassParameter.from(long.class, 0L));
        return new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
    }

    /**
     * An NDEF tag, writable or read-only, as the system hands it over.
     */
    public static Intent ndefTagIntent(byte[] id, boolean writable) {
        Bundle ndef = new Bundle();
        ndef.putInt("ndefmaxlength", 1024);
        ndef.putInt("ndefcardstate", writable ? 2 : 1); // Ndef's read-write and read-only states
        return tagIntent(id, new int[]{6}, new Bundle[]{ndef}); // 6: TagTechnology.NDEF
    }

    /**
     * Gives the device NFC, turned on, and returns its adapter's shadow.
     */
    public static ShadowNfcAdapter nfcOn() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter nfc = shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication()));
        nfc.setEnabled(true);
        return nfc;
    }
}
