/*
 * Stand-in for Crashlytics' core, which no registry serves: the user it is told about goes to the
 * Android log.
 */
package com.crashlytics.android.core;

import android.util.Log;

public class CrashlyticsCore {
    private static final String TAG = "Crashlytics";

    public void setUserIdentifier(String identifier) {
        Log.i(TAG, "user id: " + identifier);
    }

    public void setUserEmail(String email) {
        Log.i(TAG, "user email: " + email);
    }

    public void setUserName(String name) {
        Log.i(TAG, "user name: " + name);
    }
}
