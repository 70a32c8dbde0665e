/*
 * Exposes a static facade over a single PingTracker: configure returns a Builder, and install
 * builds the tracker and stores it. Every logging, tracking and info call afterwards delegates to
 * that stored tracker. Any call made before install throws IllegalStateException from instance(),
 * and a second install throws as well.
 */
package net.zenvevik.ping;

import android.app.Application;

import java.util.HashSet;
import java.util.Set;

public final class Ping {

    private static PingTracker instance;

    private static PingTracker instance() {
        if (instance == null) {
            throw new IllegalStateException("Ping must be configured by calling Ping.configure(application).install()");
        }
        return instance;
    }

    public static Builder configure(Application application) {
        return new Builder(application);
    }

    // Logger methods

    public static void v(Object... object) {
        instance().v(object);
    }

    public static void d(Object... object) {
        instance().d(object);
    }

    public static void i(Object... object) {
        instance().i(object);
    }

    public static void w(Object... object) {
        instance().w(object);
    }

    public static void e(Object... object) {
        instance().e(object);
    }

    public static void wtf(Object... object) {
        instance().wtf(object);
    }

    /**
     * Runs prepareTag on the tracker before returning it, so the caller can chain a logging call
     * onto the result.
     */
    public static PingTracker tag(String tag) {
        instance().prepareTag(tag);
        return instance;
    }

    // Tracking methods

    public static void event(String type, String name) {
        event(new Event(type, name));
    }

    public static void event(Event event) {
        instance().trackEvent(event);
    }

    public static void screen(String name) {
        screen(new Screen(name));
    }

    public static void screen(Screen screen) {
        instance().trackScreen(screen);
    }

    // Info methods

    public static AppInfo app() {
        return instance().appInfo;
    }

    public static UserInfo user() {
        return instance().userInfo;
    }

    /**
     * Collects options and modules before building. Its HashSet keeps at most one of each equal
     * module and gives no defined order.
     */
    public static class Builder {

        private final Application application;
        private boolean logcat;
        private boolean debugBuild;
        private final Set<PingModule> modules;

        private Builder(Application application) {
            this.application = application;
            this.logcat = false;
            this.debugBuild = false;
            this.modules = new HashSet<>();
        }

        public Builder setLogcatEnabled(boolean logcat) {
            this.logcat = logcat;
            return this;
        }

        public Builder setDebugBuild(boolean debugBuild) {
            this.debugBuild = debugBuild;
            return this;
        }

        public Builder addModule(PingModule module) {
            this.modules.add(module);
            return this;
        }

        /**
         * Copies the module set so that later Builder changes don't alter a built tracker, and
         * adds a LogcatModule when either flag is set. Calling build alone does not make Ping
         * usable; only install stores the tracker.
         */
        public PingTracker build() {
            Set<PingModule> modules = new HashSet<>(this.modules);
            if (debugBuild || logcat) {
                modules.add(new LogcatModule());
            }
            return new PingTracker(application, modules);
        }

        public void install() {
            if (instance != null) {
                throw new IllegalStateException("Ping already configured");
            }
            instance = build();
        }
    }
}
