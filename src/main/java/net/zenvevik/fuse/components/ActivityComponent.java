/*
 * Gives an activity a component identity and lifecycle callbacks. onCreate restores or mints a
 * string id, then registers the activity through Fuse.setupComponent. onSaveInstanceState writes
 * the id back, so a recreated activity keeps it. onDestroy tells every registered listener, and as
 * the root of the component tree the activity reports no parent.
 */
package net.zenvevik.fuse.components;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.zenvevik.fuse.Fuse;

public abstract class ActivityComponent extends AppCompatActivity implements Component {
    private static final String KEY_COMPONENT_ID = "fuse.COMPONENT_ID";

    private String componentId;

    private final Set<LifecycleListener> lifecycleListeners = new HashSet<>();

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            componentId = savedInstanceState.getString(KEY_COMPONENT_ID);
        }
        // A missing or empty saved value, as on first launch, falls back to a fresh random UUID,
        // so the id is not empty after this.
        if (TextUtils.isEmpty(componentId)) {
            componentId = UUID.randomUUID().toString();
        }
        super.onCreate(savedInstanceState);
        // This runs after the id is set, so getComponentId already returns it during setup.
        Fuse.setupComponent(this, this);
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_COMPONENT_ID, componentId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public String getComponentId() {
        return componentId;
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (LifecycleListener listener : lifecycleListeners) {
            listener.onComponentDestroyed(this);
        }
    }

    @Override
    public void addLifecycleListener(LifecycleListener listener) {
        lifecycleListeners.add(listener);
    }

    @Override
    public void removeLifecycleListener(LifecycleListener listener) {
        lifecycleListeners.remove(listener);
    }

    @Override
    public Component getParentComponent() {
        return null;
    }
}
