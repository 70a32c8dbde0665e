/*
 * Checks Logger under Robolectric. A call joins its parameters with spaces and writes to the
 * Android log at the call's level, tagged with the calling class and method. A one-shot tag
 * applies to the next call only, and the switch silences every installed handler. The enabled flag
 * and the handlers are set through static calls, so restoreDefaults puts back the switch and the
 * Android handler after each test.
 */
package net.zenvevik.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
// Not named Logger*: the default handler skips frames of classes whose names start with Logger's.
public class LoggingTest {

    @After
    public void restoreDefaults() {
        Logger.setEnabled(true);
        Logger.clearHandlers();
        Logger.installHandler(new Logger.AndroidLogHandler());
    }

    @Test
    public void writesJoinedParametersToTheAndroidLogUnderTheCaller() {
        // A null parameter prints as null, and the throwable appears in the joined text and again
        // after a line break.
        Logger.e("Loaded", 3, null, new IllegalStateException("boom"));

        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        ShadowLog.LogItem item = logs.get(logs.size() - 1);
        assertEquals(Log.ERROR, item.type);
        // The tag starts with a dot and the simple class name, then '#', the method and a colon;
        // what follows the colon is not fixed here.
        assertTrue(item.tag, item.tag.startsWith(".LoggingTest#writesJoinedParametersToTheAndroidLogUnderTheCaller:"));
        assertEquals("Loaded 3 null java.lang.IllegalStateException: boom\njava.lang.IllegalStateException: boom", item.msg);
    }

    @Test
    public void aOneShotTagAndTheSwitchApplyToEveryHandler() {
        final List<String> lines = new ArrayList<>();
        Logger.clearHandlers();
        Logger.installHandler(new Logger.LogHandler() {
            @Override
            protected void log(int level, String tag, String msg, Throwable t) {
                lines.add(level + " " + msg);
                if (tag.equals("Scan")) {
                    lines.add("tagged " + msg);
                }
            }
        });

        // The tag reaches only this call: the later "shown" line is logged without the "tagged"
        // copy.
        Logger.tag("Scan").i("code", 42);
        Logger.setEnabled(false);
        // While disabled, the call reaches no handler, so "hidden" never appears in lines.
        Logger.d("hidden");
        Logger.setEnabled(true);
        Logger.d("shown");

        assertEquals(Arrays.asList(Log.INFO + " code 42", "tagged code 42", Log.DEBUG + " shown"), lines);
    }
}
