/*
 * Wraps the private SharedPreferences file "ping.prefs". Each put commits its own edit with apply,
 * which writes asynchronously, and each getter returns the given default when the key is absent.
 */
package net.zenvevik.ping;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

class Storage {
    private static final String PREFS_FILE = "ping.prefs";

    private final SharedPreferences preferences;

    public Storage(Context context) {
        preferences = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public Map<String, String> getMap(String prefix) {
        Map<String, String> map = new HashMap<>();

        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getKey().startsWith(prefix)) {
                // replace strips every occurrence of the prefix, not only the leading one, so
                // "user.attrs.city" becomes "city". String.valueOf turns stored ints and longs
                // into text.
                map.put(entry.getKey().replace(prefix, ""), String.valueOf(entry.getValue()));
            }
        }

        return map;
    }
}
