/*
 * Keeps one Fuse per Activity in a static map, created lazily by get() and removed when the
 * application reports that activity destroyed. Creating one registers it for the application's
 * activity lifecycle callbacks, then installs a ComponentLifecycleHandler that takes initializers
 * from the activity if it is an InitializerProvider, or else from this Fuse, which hands out the
 * base initializer set once through init(). Components, including the activity itself when it is
 * one, are set up through that handler.
 */
package net.zenvevik.fuse;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import net.zenvevik.fuse.components.Component;
import net.zenvevik.fuse.components.ComponentLifecycleHandler;
import net.zenvevik.fuse.components.Initializer;
import net.zenvevik.fuse.components.InitializerProvider;
import net.zenvevik.fuse.util.FuseLogger;

public final class Fuse implements InitializerProvider, Application.ActivityLifecycleCallbacks {
    /**
     * Entries hold a strong reference to their activity until onActivityDestroyed removes them.
     */
    private static final Map<Activity, Fuse> INSTANCES = new HashMap<>();
    private static Initializer baseInitializer;

    public static void enableLogging(boolean enabled) {
        FuseLogger.setEnabled(enabled);
    }

    public static void init(Initializer baseInitializer) {
        // A second call throws even with the same initializer; passing null leaves the field
        // unset, so a later call is still accepted.
        if (Fuse.baseInitializer != null) {
            throw new IllegalStateException("Default component initializer already set");
        }
        Fuse.baseInitializer = baseInitializer;
    }

    public static Initializer getBaseInitializer() {
        return baseInitializer;
    }

    public static Bootstrap configure(Application application) {
        return new Bootstrap(application);
    }

    public static Fuse get(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity should not be null");
        } else if (INSTANCES.containsKey(activity)) {
            return INSTANCES.get(activity);
        } else {
            // Putting the instance in the map before install() means a get() for this activity
            // made during installation finds it instead of creating another.
            Fuse instance = new Fuse(activity);
            INSTANCES.put(activity, instance);
            instance.install();
            return instance;
        }
    }

    public static void setupComponent(Activity activity, Component component) {
        Fuse.get(activity).setupComponent(component);
    }

    private Activity activity;
    private ComponentLifecycleHandler lifecycleHandler;

    private Fuse(Activity activity) {
        this.activity = activity;
        // Each Fuse registers with the application, so it receives destroy callbacks for every
        // activity and filters to its own in onActivityDestroyed.
        this.activity.getApplication().registerActivityLifecycleCallbacks(this);
    }

    private void install() {
        this.lifecycleHandler = activity instanceof InitializerProvider
                ? ComponentLifecycleHandler.install(activity, (InitializerProvider) activity)
                : ComponentLifecycleHandler.install(activity, this);

        if (activity instanceof Component) {
            this.lifecycleHandler.setupComponent((Component) activity);
        }
    }

    @Override
    public Initializer getComponentInitializer(Component component) {
        // Every component gets the same base initializer; it is null if init() was never called.
        return baseInitializer;
    }

    /**
     * Must be called before the activity is destroyed, since lifecycleHandler is set to null then.
     */
    public void setUsePersistentConfiguration(boolean persistent) {
        lifecycleHandler.setPersistent(persistent);
    }

    public void setupComponent(Component component) {
        // An activity that is a Component was already set up in install(), so passing it again is
        // ignored.
        if (component == this.activity) {
            return;
        }
        lifecycleHandler.setupComponent(component);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Callbacks for other activities are ignored; for its own, the instance unregisters,
        // leaves the map and drops its references, so a later get() with that activity object
        // builds a new Fuse.
        if (activity == this.activity) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            INSTANCES.remove(activity);
            this.activity = null;
            lifecycleHandler = null;
        }
    }
}
