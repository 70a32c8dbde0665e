/*
 * Gives a support fragment a component identity. Before the superclass onCreate, onCreate restores
 * or mints a string id, looks up the nearest component above the fragment, and registers it
 * through Fuse.setupComponent with its activity. The id is saved with instance state, listeners
 * hear of onDestroy, and retaining is refused.
 */
package net.zenvevik.fuse.components;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.zenvevik.fuse.Fuse;

public abstract class FragmentComponent extends Fragment implements Component {
    private static final String KEY_COMPONENT_ID = "fuse.COMPONENT_ID";

    private String componentId;
    private Component parentComponent;

    private final Set<LifecycleListener> lifecycleListeners = new HashSet<>();

    @Override
    public void setRetainInstance(boolean retain) {
        // A retain request throws, and false is passed on as false, so these fragments are
        // destroyed and recreated along with their activity.
        if (retain) {
            throw new UnsupportedOperationException("FragmentComponent cannot be retained");
        }

        super.setRetainInstance(false);
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            componentId = savedInstanceState.getString(KEY_COMPONENT_ID);
        }
        if (TextUtils.isEmpty(componentId)) {
            componentId = UUID.randomUUID().toString();
        }

        // The parent is found before setup, so getParentComponent already answers during
        // setupComponent.
        parentComponent = findParent();

        Fuse.setupComponent(getActivity(), this);

        super.onCreate(savedInstanceState);
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(KEY_COMPONENT_ID, componentId);
        super.onSaveInstanceState(outState);
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        for (LifecycleListener listener : lifecycleListeners) {
            listener.onComponentDestroyed(this);
        }
    }

    @Override
    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        // Only a non-empty id is accepted; a null or empty one throws.
        if (TextUtils.isEmpty(componentId))
            throw new IllegalStateException("Restoration id already set for " + this);

        this.componentId = componentId;
    }

    @Override
    public Component getParentComponent() {
        return parentComponent;
    }

    /**
     * Walks up nested fragments to the nearest one that is a component, else returns the activity
     * if it is one, else null. For example, inside a plain fragment held by a component fragment,
     * the outer fragment is returned.
     */
    private Component findParent() {
        Fragment searchFragment = getParentFragment();

        while (searchFragment != null) {
            if (searchFragment instanceof Component) {
                return (Component) searchFragment;
            }
            searchFragment = searchFragment.getParentFragment();
        }

        FragmentActivity activity = getActivity();
        if (activity instanceof Component) {
            return (Component) activity;
        }

        return null;
    }

    @Override
    public void addLifecycleListener(LifecycleListener listener) {
        lifecycleListeners.add(listener);
    }

    @Override
    public void removeLifecycleListener(LifecycleListener listener) {
        lifecycleListeners.remove(listener);
    }
}
