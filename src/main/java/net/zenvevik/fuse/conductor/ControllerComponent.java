/*
 * Makes a Conductor controller a component that is set up lazily. Whichever of onCreateView or
 * onActivityStarted comes first runs init, which finds the parent component, calls
 * Fuse.setupComponent, marks the controller initialized, and then calls the onCreate hook. View
 * creation is handed to the subclass's inflateView, followed by onViewCreated. onDestroy notifies
 * lifecycle listeners, and the component id reuses the controller's instance id.
 */
package net.zenvevik.fuse.conductor;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Controller;

import java.util.HashSet;
import java.util.Set;

import net.zenvevik.fuse.Fuse;
import net.zenvevik.fuse.components.Component;

public abstract class ControllerComponent extends Controller implements Component {
    private Component parentComponent;

    private final Set<Component.LifecycleListener> lifecycleListeners = new HashSet<>();
    private boolean initialized = false;

    public ControllerComponent() {
    }

    public ControllerComponent(Bundle args) {
        super(args);
    }

    @CallSuper
    protected void onCreate() {

    }

    @CallSuper
    protected void onViewCreated(View view) {

    }

    private void init(Activity activity) {
        parentComponent = findParent();

        Fuse.setupComponent(activity, this);
        // The flag is set before the hook runs, so a later onCreateView or onActivityStarted does
        // not initialize twice.
        initialized = true;

        onCreate();
    }

    @Override
    protected final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Either entry point may come first, so both check the flag, and the view is built only
        // after setup.
        if (!initialized) {
            init(getActivity());
        }

        View view = inflateView(inflater, container);

        onViewCreated(view);

        return view;
    }

    @CallSuper
    @Override
    protected void onActivityStarted(Activity activity) {
        super.onActivityStarted(activity);

        if (!initialized) {
            init(activity);
        }
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (Component.LifecycleListener listener : lifecycleListeners) {
            listener.onComponentDestroyed(this);
        }
    }

    private Component findParent() {
        // Same search as for fragments: the nearest ancestor controller that is a component, else
        // the activity if it is one, else null.
        Controller parentController = getParentController();

        while (parentController != null) {
            if (parentController instanceof Component) {
                return (Component) parentController;
            }
            parentController = parentController.getParentController();
        }

        Activity activity = getActivity();
        if (activity instanceof Component) {
            return (Component) activity;
        }

        return null;
    }

    @Override
    public String getComponentId() {
        return getInstanceId();
    }

    @Override
    public Component getParentComponent() {
        return parentComponent;
    }

    @Override
    public void addLifecycleListener(Component.LifecycleListener listener) {
        lifecycleListeners.add(listener);
    }

    @Override
    public void removeLifecycleListener(Component.LifecycleListener listener) {
        lifecycleListeners.remove(listener);
    }

    protected abstract View inflateView(LayoutInflater inflater, ViewGroup container);

}
