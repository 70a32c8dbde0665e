package net.zenvevik.fuse.databinding;

import android.databinding.BaseObservable;

import net.zenvevik.fuse.viewmodel.ViewModel;

/**
 * Observable view model not tied to a component, such as the view model of a list row.
 */
public abstract class ObservableViewModel extends BaseObservable implements ViewModel {
}
