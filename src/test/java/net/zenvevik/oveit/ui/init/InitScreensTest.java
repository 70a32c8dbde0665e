/*
 * Starts MainActivity with no stored token, which finishes and opens InitActivity, then drives the
 * login and password-recovery forms against a MockWebServer. The dispatcher answers the seller
 * event list with an empty list and every other path with the current reply. Tests switch that
 * reply to an error or a plain ok. Results are checked through the stored token and the app's
 * shared preferences. logInAndStartAgain simulates a fresh process to test the keep-logged-in
 * checkbox.
 */
package net.zenvevik.oveit.ui.init;

import static net.zenvevik.testing.Screens.click;
import static net.zenvevik.testing.Screens.find;
import static net.zenvevik.testing.Screens.storedToken;
import static net.zenvevik.testing.Screens.waitForText;
import static net.zenvevik.testing.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import java.util.List;
import java.util.concurrent.TimeUnit;

import net.zenvevik.oveit.App;
import net.zenvevik.oveit.R;
import net.zenvevik.oveit.services.AuthService;
import net.zenvevik.oveit.ui.MainActivity;
import net.zenvevik.testing.Screens;
import net.zenvevik.testing.StaticState;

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

/**
 * From the start without a token to the login screen: logging in, recovering the password and
 * the auto-login choice.
 */
@RunWith(RobolectricTestRunner.class)
public class InitScreensTest {

    /**
     * Token tok-9 and seller id 42, which the valid-login test expects stored.
     */
    private static final String LOGIN_OK = "{\"token\": \"tok-9\", \"user\": {\"seller_id\": 42}}";

    private final Application app = RuntimeEnvironment.getApplication();
    private MockWebServer server;
    /**
     * Read by the server thread, hence volatile, so a change made in a test is seen by the next
     * request.
     */
    private volatile String reply = LOGIN_OK;
    private Activity main;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = Screens.startApi(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(request.getPath().endsWith("seller/events") ? "{\"ok\": true, \"events\": []}" : reply);
            }
        });
        // No login is stored here, so main starts without a token and hands over to InitActivity.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity = Screens.startNext(main, InitActivity.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void withoutATokenTheStartOpensTheLoginForm() {
        assertTrue(app instanceof App);
        assertTrue(main.isFinishing());
        waitForText(activity, "Log in");
        assertTrue(activity.findViewById(R.id.email).isShown());
        assertTrue(activity.findViewById(R.id.password).isShown());
        // The keep-logged-in box starts ticked.
        assertTrue(((CheckBox) activity.findViewById(R.id.checkbox)).isChecked());
    }

    @Test
    public void aValidLoginStoresTheTokenAndSellerIdAndOpensMainActivity() throws Exception {
        logIn("seller@example.com");

        // The first request must be the login. Form encoding sends @ as %40.
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/api/seller/login", request.getPath());
        assertEquals("email=seller%40example.com&password=secret", request.getBody().readUtf8());
        waitUntil("the login to finish", activity::isFinishing);
        assertEquals("tok-9", storedToken(app));
        // The -1 default makes a missing key fail the comparison.
        assertEquals(42, prefs().getLong(AuthService.SELLER_ID_KEY, -1));
        // With a token stored, the newly started MainActivity stays open.
        assertFalse(Screens.startNext(activity, MainActivity.class).isFinishing());
    }

    @Test
    public void anInvalidEmailSendsNothing() throws Exception {
        logIn("seller@example");

        assertEquals("Enter a valid email", ((EditText) activity.findViewById(R.id.email)).getError().toString());
        // A null after waiting 300 ms shows the form sent no request.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void anErrorReplyShowsTheWrongLoginMessageAndStoresNothing() {
        reply = "{\"error\": \"Invalid credentials\"}";
        logIn("seller@example.com");

        // An error reply must show the wrong-login message, store neither token nor seller id, and
        // keep the login screen open.
        waitForText(activity, activity.getString(R.string.message_wrong_login));
        assertNull(storedToken(app));
        assertFalse(prefs().contains(AuthService.SELLER_ID_KEY));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void forgotPushesRecoverWhichSendsTheEmailAndReturnsToLogin() throws Exception {
        reply = "{\"ok\": true}";
        click(waitForText(activity, "Forgot password?"));
        waitForText(activity, "Recover password");
        // "Recover password" matches both a heading and the button. The last match is taken as the
        // button, and its parent holds the recovery form's email field.
        List<View> found = find(activity, "Recover password");
        View button = found.get(found.size() - 1);
        ((EditText) ((View) button.getParent()).findViewById(R.id.email)).setText("seller@example.com");
        click(button);

        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/api/seller/recover_password", request.getPath());
        assertEquals("email=seller%40example.com", request.getBody().readUtf8());
        // Once the request is sent, the recovery form goes away and the login form returns.
        waitUntil("the login screen", () -> find(activity, "Recover password").isEmpty());
        waitForText(activity, "Log in");
    }

    @Test
    public void withTheBoxUntickedTheNextStartClearsTheToken() {
        assertNull(logInAndStartAgain(false));
    }

    @Test
    public void withTheBoxTickedTheTokenStays() {
        assertEquals("tok-9", logInAndStartAgain(true));
    }

    private String logInAndStartAgain(boolean keepLoggedIn) {
        CheckBox box = activity.findViewById(R.id.checkbox);
        // Clicks only when the box differs from the wanted choice.
        if (box.isChecked() != keepLoggedIn) {
            box.performClick();
        }
        logIn("seller@example.com");
        waitUntil("the login to finish", activity::isFinishing);
        assertEquals("tok-9", storedToken(app));

        // A new process: the one-time statics start empty, the preferences remain.
        StaticState.reset();
        // After StaticState.reset, re-running onCreate acts as a fresh start. An unticked box
        // clears the token there, and a ticked one keeps it.
        app.onCreate();
        return storedToken(app);
    }

    private void logIn(String email) {
        ((EditText) activity.findViewById(R.id.email)).setText(email);
        ((EditText) activity.findViewById(R.id.password)).setText("secret");
        click(waitForText(activity, "Log in"));
    }

    private SharedPreferences prefs() {
        // The preferences file the seller id is read back from.
        return app.getSharedPreferences("oveitpref", Context.MODE_PRIVATE);
    }
}
