/*
 * Checks Ping's logging, events, screens and stored user info. setUp installs Ping with a
 * recording module and the Fabric module, and each call is then checked both as the recording
 * module saw it and as the Fabric kits wrote it to the Android log. The logging tests pin down how
 * a message and its arguments are combined: with matching placeholders, with too few arguments and
 * with a format that fails.
 */
package net.zenvevik.ping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.List;

import net.zenvevik.ping.fabric.FabricModule;
import net.zenvevik.testing.StaticState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PingTrackerTest {

    /**
     * Keeps each callback in arrival order. The three log lists are filled together, so the same
     * index in each belongs to one log call.
     */
    static class RecordingModule extends PingModule {
        final List<String> messages = new ArrayList<>();
        final List<Throwable> throwables = new ArrayList<>();
        final List<Integer> levels = new ArrayList<>();
        final List<String> tracked = new ArrayList<>();

        @Override
        public void onEvent(Event event) {
            // The params map prints through toString, which gives "checkin/ticket{count=2}" for
            // the event sent below.
            tracked.add(event.getType() + "/" + event.getName() + event.getParams());
        }

        @Override
        public void onScreenView(Screen screen) {
            tracked.add("screen " + screen.getName());
        }

        @Override
        public void onLog(int level, String tag, String message, Throwable throwable) {
            levels.add(level);
            messages.add(message);
            throwables.add(throwable);
        }
    }

    private RecordingModule module;

    @Before
    public void setUp() {
        // Clears Ping's static instance, which lets install run again in this test.
        StaticState.reset();
        module = new RecordingModule();
        Application app = RuntimeEnvironment.getApplication();
        Ping.configure(app).addModule(module).addModule(new FabricModule(app)).install();
    }

    @Test
    public void logEventAndScreenReachEveryModule() {
        Ping.i("checked in", 3);
        Ping.event(new Event("checkin", "ticket").put("count", 2));
        Ping.screen("Events");

        // An argument with no placeholder for it is appended after a space, so "checked in" with 3
        // becomes "checked in 3".
        assertEquals("checked in 3", module.messages.get(0));
        assertEquals(Arrays.asList("checkin/ticket{count=2}", "screen Events"), module.tracked);
        // The Fabric module passes the message to Crashlytics.log, which here writes "log: " and
        // the message under the Crashlytics tag.
        assertTrue(ShadowLog.getLogsForTag("Crashlytics").stream()
                .anyMatch(item -> item.msg.equals("log: checked in 3")));
        List<ShadowLog.LogItem> answers = ShadowLog.getLogsForTag("Answers");
        // The event's name, not its type, names the custom event, and its params become the custom
        // attributes. The screen view arrives second, as a content view with no attributes.
        assertEquals("CustomEvent ticket {count=2}", answers.get(0).msg);
        assertEquals("ContentViewEvent Events {}", answers.get(1).msg);
    }

    @Test
    public void userInfoIsKeptInPreferences() {
        Ping.user().set("42", "Ana", "ana@sellers.test");

        // A new UserInfo over a new Storage reads back what set wrote, so this checks that the
        // values were kept in preferences and not only in memory.
        UserInfo restored = new UserInfo(new Storage(RuntimeEnvironment.getApplication()));
        assertEquals("42", restored.getId());
        assertEquals("Ana", restored.getName());
        assertEquals("ana@sellers.test", restored.getEmail());
        // MD5 of "42"
        assertEquals("a1d0c6e83f027327d8461063f4ac58a6", restored.getAnonymizedId());
    }

    @Test
    public void formatsPlaceholdersWithTheArgumentsThatFollow() {
        Ping.i("%d of %d", 1, 2);
        assertEquals("1 of 2", module.messages.get(0));
        assertEquals(Log.INFO, (int) module.levels.get(0));
        assertNull(module.throwables.get(0));
    }

    @Test
    public void leavesTheTextAsItIsWithTooFewArguments() {
        // With fewer arguments than placeholders the text is left unformatted and the argument is
        // appended after a space: "%d of %d" with 1 gives "%d of %d 1".
        Ping.w("%d of %d", 1);
        assertEquals("%d of %d 1", module.messages.get(0));
    }

    @Test
    public void reportsABadFormatAsTheThrowable() {
        // A string for %d makes formatting fail. The format exception becomes the reported
        // throwable, and its message becomes the logged text.
        Ping.e("%d items", "not a number");
        assertTrue(module.throwables.get(0) instanceof IllegalFormatException);
        assertEquals(module.throwables.get(0).getMessage(), module.messages.get(0));
    }
}
