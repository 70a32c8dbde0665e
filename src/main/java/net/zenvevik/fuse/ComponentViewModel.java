package net.zenvevik.fuse;

import android.app.Application;

import net.zenvevik.fuse.components.Component;
import net.zenvevik.fuse.viewmodel.ViewModel;

/**
 * View model that lives as long as its component, across recreation of the component's
 * instances: created once, attached to and detached from each instance, destroyed at the end.
 */
public abstract class ComponentViewModel implements ViewModel {

    /**
     * Called once, when the view model is made for its component.
     */
    public void performCreate(Application application) {
    }

    /**
     * Called when an instance of the component takes this view model.
     */
    public void onAttach(Component component) {
    }

    /**
     * Called when an instance of the component is destroyed, also on a configuration change.
     */
    public void onDetach(Component component) {
    }

    /**
     * Called once, when its component is destroyed for good.
     */
    public void performDestroy() {
    }
}
