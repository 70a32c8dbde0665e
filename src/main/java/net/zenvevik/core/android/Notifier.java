/*
 * Static helper, never instantiated, that shows a message to the user as a short toast.
 */
package net.zenvevik.core.android;

import android.content.Context;
import android.widget.Toast;

public final class Notifier {

    private Notifier() {
    }

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
