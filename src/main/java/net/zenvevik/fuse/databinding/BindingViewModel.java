/*
 * Gives a component view model its own registry of property-change callbacks, so data-bound
 * layouts can listen to it while subclasses raise changes by BR id.
 */
package net.zenvevik.fuse.databinding;

import android.databinding.PropertyChangeRegistry;

import net.zenvevik.fuse.ComponentViewModel;

/**
 * Component view model that layouts observe; properties are raised by their BR ids.
 */
public abstract class BindingViewModel extends ComponentViewModel implements NotifyPropertyChange {

    /**
     * Kept per instance, so callbacks registered on one view model never hear another's changes.
     */
    private final PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyChangeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        propertyChangeRegistry.remove(callback);
    }

    @Override
    public void notifyPropertyChanged(int fieldId) {
        // Every registered callback is told which property of this view model changed.
        propertyChangeRegistry.notifyChange(this, fieldId);
    }
}
