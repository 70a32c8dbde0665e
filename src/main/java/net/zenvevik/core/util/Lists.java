/*
 * Static list check that treats a null list the same as an empty one.
 */
package net.zenvevik.core.util;

import java.util.List;

public final class Lists {

    private Lists() {
    }

    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
