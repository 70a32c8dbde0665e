/*
 * Writes events, screen views and log calls to Android logcat, using INFO for events and screens.
 * When no tag is given, it derives one from the calling code.
 */
package net.zenvevik.ping;

import android.util.Log;

public class LogcatModule extends PingModule {

    private static final String TAG_OVERFLOW_PREFIX = "";
    private static final int MAX_TAG_LENGTH = 23;

    @Override
    public void onEvent(Event event) {
        onLog(Log.INFO, null, event.toString(), null);
    }

    @Override
    public void onScreenView(Screen screen) {
        onLog(Log.INFO, null, screen.toString(), null);
    }

    @Override
    public void onLog(int priority, String tag, String message, Throwable throwable) {
        if (tag == null) {
            tag = getCallerName();
        }
        // ASSERT goes to Log.wtf, which takes the throwable itself; other priorities get the stack
        // trace appended to the message text instead.
        if (priority == Log.ASSERT) {
            Log.wtf(tag, message, throwable);
        } else {
            if (throwable != null) {
                message += "\n" + Log.getStackTraceString(throwable);
            }
            Log.println(priority, tag, message);
        }
    }

    /**
     * Walks the current stack to the first frame after the run of frames whose class name starts
     * with Ping's, which is the code that called into the facade. If no such frame exists, it
     * returns the fallback constant.
     */
    private static String getCallerName() {
        String logger = Ping.class.getName();
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        boolean foundLogger = false;
        for (int i = 2; i < stackTrace.length; ++i) {
            String callingClass = stackTrace[i].getClassName();
            if (callingClass.startsWith(logger)) {
                foundLogger = true;
                continue;
            }
            if (foundLogger) {
                return getTraceElementString(stackTrace[i]);
            }
        }
        return TAG_OVERFLOW_PREFIX;
    }

    private static String getTraceElementString(StackTraceElement traceElement) {
        StringBuilder stringBuilder = new StringBuilder();

        String fullClassName = traceElement.getClassName();
        String className = fullClassName.substring(fullClassName.lastIndexOf("."));
        stringBuilder.append(className)
                .append('#')
                .append(traceElement.getMethodName());

        if (traceElement.getFileName() != null) {
            int lineNumber = traceElement.getLineNumber();
            if (lineNumber >= 0) {
                stringBuilder.append(':')
                        .append(lineNumber);
            }
        }
        return stringBuilder.toString();
    }
}
