package net.zenvevik.testing;

import java.lang.reflect.Field;

/**
 * Robolectric runs the Application's onCreate before every test in one class loader, so the
 * one-time static set-ups (Ping, Fuse) would refuse their second call. Tests reset them here.
 */
public final class StaticState {

    private StaticState() {
    }

    public static void reset() {
        clear("net.zenvevik.ping.Ping", "instance");
        clear("net.zenvevik.ping.AppInfoLoader", "appInfo");
        clear("net.zenvevik.ping.UserInfoLoader", "userInfo");
        clear("net.zenvevik.fuse.Fuse", "baseInitializer");
    }

    private static void clear(String className, String fieldName) {
        try {
            Field field = Class.forName(className).getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ClassNotFoundException e) {
            // not in the build yet
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
