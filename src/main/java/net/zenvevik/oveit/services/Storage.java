/*
 * Keeps key-value settings in one private SharedPreferences file, shared across the app as a
 * singleton. Writes use apply, which updates the in-memory values at once and saves to disk in the
 * background.
 */
package net.zenvevik.oveit.services;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Storage {

    private static final String PREFS_NAME = "oveitpref";
    private SharedPreferences sharedPreferences;

    @Inject
    public Storage(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // Returns null when the key is absent, which AuthService.isLoggedIn relies on to report a
        // logged-out user.
        return sharedPreferences.getString(key, null);
    }

    public void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }

    public void clearStorage() {
        // Removes every key in the file, including the token and the seller id.
        sharedPreferences.edit().clear().apply();
    }
}
