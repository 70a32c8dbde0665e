/*
 * Stand-in for Fabric (io.fabric.sdk.android), the crash and analytics service, which no registry
 * serves and which can't be reached here. It keeps the kits it is started with and logs the start
 * to the Android log.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Fabric {

    private static final List<Kit> KITS = new ArrayList<>();

    private Fabric() {
    }

    public static void with(Context context, Kit... kits) {
        KITS.addAll(Arrays.asList(kits));
        Log.i("Fabric", "started with " + Arrays.toString(kits));
    }

    /**
     * The started kit of the given type, or null.
     */
    public static <T extends Kit> T getKit(Class<T> type) {
        for (Kit kit : KITS) {
            if (type.isInstance(kit)) {
                return type.cast(kit);
            }
        }
        return null;
    }
}
