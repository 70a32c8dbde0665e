package net.zenvevik.fuse.components;

/**
 * Applied to a component when it is set up. onRelease follows every destruction of the instance;
 * onDestroy only when the component goes away for good (not on a configuration change).
 */
public interface Initializer {

    void onApply(Component component);

    void onRelease(Component component);

    void onDestroy(Component component);
}
