/*
 * Static logger that joins its arguments with spaces and writes them at info level under one tag,
 * but only while enabled, which starts out false.
 */
package net.zenvevik.fuse.util;

import android.text.TextUtils;
import android.util.Log;

public final class FuseLogger {

    private static boolean enabled = false;

    private static final String TAG = "FUSE";

    public static void i(Object... log) {
        if (enabled) Log.i(TAG, TextUtils.join(" ", log));
    }

    public static void setEnabled(boolean enabled) {
        FuseLogger.enabled = enabled;
    }

}
