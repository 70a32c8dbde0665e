/*
 * Keeps one initializer per activity in a retained, view-less fragment found by a fixed tag.
 * install finds or adds the fragment and, when it has no initializer, fetches one from the
 * provider. setupComponent then applies that initializer to a component and subscribes for the
 * component's destruction. On destruction the initializer gets onRelease, and gets onDestroy only
 * when the activity is not being recreated and nothing was parked. When marked persistent, the
 * initializer is parked in a static map under a restoration id that the saved state carries, so a
 * handler recreated from that state in the same process can take it back.
 */
package net.zenvevik.fuse.components;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.zenvevik.fuse.util.FuseLogger;

public class ComponentLifecycleHandler extends Fragment implements Component.LifecycleListener {
    private static final String FRAGMENT_TAG = "fuse.COMPONENT_LIFECYCLE_HANDLER";

    private static final String KEY_RESTORATION_ID = "fuse.RESTORATION_ID";
    private static final String KEY_PERSIST_STATE = "fuse.PERSIST_STATE";

    /**
     * This map is shared by all handlers in the process. An entry lives from a handler's onDestroy
     * until a recreated handler with the same restoration id removes it.
     */
    private static final Map<String, Initializer> RETAINED_INITIALIZERS = new HashMap<>();

    private Activity activity;
    private Initializer componentInitializer;

    private String restorationId;
    private boolean persistent;

    private boolean configurationSaved;

    public static ComponentLifecycleHandler install(Activity activity, InitializerProvider initializerProvider) {
        FuseLogger.i("Retained initializers: " + RETAINED_INITIALIZERS.size());

        ComponentLifecycleHandler lifecycleHandler = find(activity);

        FuseLogger.i("install:" + activity + ":" + lifecycleHandler);

        if (lifecycleHandler == null) {
            lifecycleHandler = new ComponentLifecycleHandler();

            activity.getFragmentManager()
                    .beginTransaction()
                    .add(lifecycleHandler, FRAGMENT_TAG)
                    .commit();
        }

        // A retained or restored handler keeps its initializer; only one without it asks the
        // provider, passing the activity when it is a component.
        if (!lifecycleHandler.hasConfiguration()) {
            lifecycleHandler.componentInitializer =
                    initializerProvider.getComponentInitializer(activity instanceof Component ? (Component) activity : null);
        }

        return lifecycleHandler;
    }

    private static ComponentLifecycleHandler find(Activity activity) {
        return (ComponentLifecycleHandler) activity.getFragmentManager()
                .findFragmentByTag(FRAGMENT_TAG);
    }

    public ComponentLifecycleHandler() {
        // Retaining keeps this instance, and with it the initializer and restoration id, across
        // configuration changes instead of recreating it.
        setRetainInstance(true);
    }

    private boolean hasConfiguration() {
        return componentInitializer != null;
    }

    @Override
    public void onComponentDestroyed(Component component) {
        FuseLogger.i("onComponentDestroy:" + hashCode() + ":" + component);

        component.removeLifecycleListener(this);

        if (!hasConfiguration()) {
            return;
        }

        componentInitializer.onRelease(component);

        // While the activity is only being recreated, or the initializer was parked for
        // restoration, the component is just released, not destroyed.
        if (!activity.isChangingConfigurations() && !configurationSaved) {
            FuseLogger.i("onComponentDestroyed:" + hashCode() + ":" + component);
            componentInitializer.onDestroy(component);
        }

        // Drops the activity reference once the activity itself is gone; other components leave it
        // set.
        if (component == activity) {
            activity = null;
        }
    }

    public void setupComponent(Component component) {
        FuseLogger.i("setupComponent:" + hashCode() + ":" + component);

        if (!hasConfiguration()) {
            return;
        }

        componentInitializer.onApply(component);
        // Listening starts only after onApply, so a component set up without an initializer never
        // reaches onComponentDestroyed.
        component.addLifecycleListener(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    private boolean shouldPersistState() {
        // A finishing activity will not come back, so nothing is parked for it.
        return persistent && !activity.isFinishing();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restorationId = savedInstanceState.getString(KEY_RESTORATION_ID);
            persistent = savedInstanceState.getBoolean(KEY_PERSIST_STATE);
            if (persistent) {
                // Removing the entry hands it over once. With no entry, as in a fresh process, the
                // initializer stays null and install asks the provider.
                componentInitializer = RETAINED_INITIALIZERS.remove(restorationId);
            }
        } else {
            restorationId = UUID.randomUUID().toString();
        }

        FuseLogger.i("onCreate:" + hashCode() + ":" + savedInstanceState + ":" + componentInitializer);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_RESTORATION_ID, restorationId);
        outState.putBoolean(KEY_PERSIST_STATE, persistent);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // For the activity, whose listeners run after its super.onDestroy, the flag set here keeps
        // onComponentDestroyed from destroying the parked initializer.
        if (shouldPersistState()) {
            FuseLogger.i("Save State:" + hashCode());
            RETAINED_INITIALIZERS.put(restorationId, componentInitializer);

            configurationSaved = true;
        }

        FuseLogger.i("onDestroy:" + hashCode());

        super.onDestroy();
    }
}
