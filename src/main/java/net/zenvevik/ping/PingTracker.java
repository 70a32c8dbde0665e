/*
 * Fans out analytics events, screen views and log messages to every PingModule in the set passed
 * to the constructor. The constructor creates Storage, loads shared app and user info through the
 * loaders, and only then calls setup on each module, so modules are configured before any tracking
 * call. The level methods v to wtf map to Android log levels and all go through log. log consumes
 * a per-thread tag set by prepareTag, builds one message string from its arguments and hands
 * level, tag, message and any throwable to each module.
 */
package net.zenvevik.ping;

import android.app.Application;
import android.util.Log;

import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.Set;

public class PingTracker {
    /**
     * Thread-local so a tag prepared on one thread is never picked up by a log call on another
     * thread.
     */
    private final ThreadLocal<String> preparedTag = new ThreadLocal<>();

    final Application application;
    final AppInfo appInfo;
    final UserInfo userInfo;
    final Set<PingModule> modules;

    private final Storage storage;

    PingTracker(Application app, Set<PingModule> modules) {
        this.application = app;
        this.modules = modules;

        this.storage = new Storage(app);
        this.appInfo = AppInfoLoader.loadAppInfo(this.application, this.storage);
        this.userInfo = UserInfoLoader.loadUserInfo(this.application, this.storage);

        // Must run after appInfo and userInfo are assigned, because each module's setup receives
        // them.
        setupModules();
    }

    private void setupModules() {
        for (PingModule module : this.modules) {
            module.setup(this.appInfo, this.userInfo);
        }
    }

    public void trackEvent(Event event) {
        for (PingModule module : this.modules) {
            module.onEvent(event);
        }
    }

    public void trackScreen(Screen screen) {
        for (PingModule module : this.modules) {
            module.onScreenView(screen);
        }
    }

    public void v(Object... args) {
        log(Log.VERBOSE, args);
    }

    public void d(Object... args) {
        log(Log.DEBUG, args);
    }

    public void i(Object... args) {
        log(Log.INFO, args);
    }

    public void w(Object... args) {
        log(Log.WARN, args);
    }

    public void e(Object... args) {
        log(Log.ERROR, args);
    }

    public void wtf(Object... args) {
        log(Log.ASSERT, args);
    }

    /**
     * Sets the tag used by the next log call on the current thread.
     */
    void prepareTag(String tag) {
        this.preparedTag.set(tag);
    }

    void log(int level, Object[] args) {
        String tag = this.preparedTag.get();
        if (tag != null) {
            // Removing the tag makes it apply to this one log call only; later calls see a null
            // tag until prepareTag is called again.
            this.preparedTag.remove();
        }

        String message = "";
        Throwable throwable = null;
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];

            if (i != 0) {
                message += " ";
            }

            // Only the first argument can act as a format string; strings in later positions are
            // appended as they are.
            if (i == 0 && arg instanceof String) {
                String argStr = (String) arg;
                int placeholderCount = 0;

                // Count format placeholders; a trailing '%' or "% " means the string is not a format
                int argStrLen = argStr.length();
                int pos = argStr.indexOf('%');
                while (pos != -1) {
                    // A '%' at the end or before a space marks the whole string as plain text, so
                    // the count is reset. For example, "50% done" gives 0 and is appended
                    // unformatted.
                    if (pos == argStrLen - 1 || argStr.charAt(pos + 1) == ' ') {
                        placeholderCount = 0;
                        break;
                    }

                    // "%%" and "%n" take no argument.
                    char next = argStr.charAt(pos + 1);
                    if (next != '%' && next != 'n') {
                        placeholderCount++;
                    }
                    // Jumping two places past "%%" stops its second '%' being read as a new
                    // placeholder. For "%d%%" the count ends at 1.
                    pos = argStr.indexOf('%', next == '%' ? pos + 2 : pos + 1);
                }

                // Formats only when at least placeholderCount arguments follow the string. For
                // ("%s=%d", "a", 3) the count is 2 and 2 < 3, so args 1 to 2 are formatted into
                // "a=3". With too few arguments, the parts are joined with spaces instead.
                if (placeholderCount > 0 && placeholderCount < args.length - i) {
                    try {
                        String statement = String.format(argStr,
                                Arrays.copyOfRange(args, i + 1, i + 1 + placeholderCount));
                        message += statement;
                    } catch (IllegalFormatException e) {
                        // On a bad format, the exception's message replaces everything built so
                        // far and the exception becomes the throwable; remaining arguments are
                        // dropped.
                        throwable = e;
                        message = e.getMessage();
                        break;
                    }
                    // Skips the arguments consumed by the format; the loop increment then moves to
                    // the first unused one, which gets a space before it.
                    i += placeholderCount;
                    continue;
                }
            }

            // String concatenation turns a null argument into "null".
            message += arg;

            if (arg instanceof Throwable) {
                // If several arguments are Throwables, the last one is passed on.
                throwable = (Throwable)arg;
            }
        }

        for (PingModule module : this.modules) {
            module.onLog(level, tag, message, throwable);
        }
    }
}
