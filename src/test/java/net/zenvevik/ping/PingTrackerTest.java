package net.zenvevik.ping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.List;

import net.zenvevik.testing.StaticState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PingTrackerTest {

    static class RecordingModule extends PingModule {
        final List<String> messages = new ArrayList<>();
        final List<Throwable> throwables = new ArrayList<>();
        final List<Integer> levels = new ArrayList<>();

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
        StaticState.reset();
        module = new RecordingModule();
        Ping.configure(RuntimeEnvironment.getApplication()).addModule(module).install();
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
        Ping.w("%d of %d", 1);
        assertEquals("%d of %d 1", module.messages.get(0));
    }

    @Test
    public void reportsABadFormatAsTheThrowable() {
        Ping.e("%d items", "not a number");
        assertTrue(module.throwables.get(0) instanceof IllegalFormatException);
        assertEquals(module.throwables.get(0).getMessage(), module.messages.get(0));
    }
}
