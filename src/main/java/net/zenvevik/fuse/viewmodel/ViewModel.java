package net.zenvevik.fuse.viewmodel;

/**
 * Marks the classes a component can take as its view model.
 */
public interface ViewModel {
}
