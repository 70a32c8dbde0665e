package net.zenvevik.fuse.components;

public interface InitializerProvider {

    /**
     * May return null when the component needs no initializer.
     */
    Initializer getComponentInitializer(Component component);
}
