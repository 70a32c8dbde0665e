package net.zenvevik.fuse.components;

/**
 * A screen part (activity, fragment or controller) that Fuse sets up. Its id survives
 * recreation, so state kept for it can be handed to the new instance.
 */
public interface Component {

    String getComponentId();

    /**
     * The nearest enclosing component, or null at the top of the hierarchy.
     */
    Component getParentComponent();

    void addLifecycleListener(LifecycleListener listener);

    void removeLifecycleListener(LifecycleListener listener);

    interface LifecycleListener {
        void onComponentDestroyed(Component component);
    }
}
