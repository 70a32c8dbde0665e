/*
 * Observable that can also be told to announce a change for a property id.
 */
package net.zenvevik.fuse.databinding;

import android.databinding.Observable;

public interface NotifyPropertyChange extends Observable {
    void notifyPropertyChanged(int fieldId);
}
