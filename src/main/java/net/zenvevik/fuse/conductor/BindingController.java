/*
 * Adds data binding to a view-model controller. The final inflateView inflates the layout a
 * subclass picks and binds it with the controller as host and the inherited view model. For an
 * observable view model, it also subscribes a callback that forwards changes to
 * onViewModelPropertyChanged until onDestroyView unsubscribes. Separately, the controller is
 * itself observable through its own registry, so layouts can watch properties it raises with
 * notifyPropertyChanged.
 */
package net.zenvevik.fuse.conductor;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.fuse.ComponentViewModel;
import net.zenvevik.fuse.databinding.NotifyPropertyChange;

public abstract class BindingController<T extends ViewDataBinding, VM extends ComponentViewModel>
        extends ViewModelController<VM>
        implements NotifyPropertyChange {

    protected T binding;

    public BindingController() {
    }

    public BindingController(Bundle args) {
        super(args);
    }

    @Override
    protected final View inflateView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, leaving the caller of inflateView to attach the view.
        View view = inflater.inflate(onSelectLayout(), container, false);
        binding = onBindView(view);

        if (viewModel instanceof Observable) {
            ((Observable) viewModel).addOnPropertyChangedCallback(viewModelPropertyChangeCallback);
        }

        return view;
    }

    protected T onBindView(View view) {
        ViewDataBinding binding = DataBindingUtil.bind(view);
        binding.setVariable(net.zenvevik.fuse.databinding.BR.host, this);
        binding.setVariable(net.zenvevik.fuse.databinding.BR.viewModel, viewModel);
        // This is an unchecked cast: T must match the binding class generated for the chosen
        // layout.
        return (T) binding;
    }

    @CallSuper
    @Override
    protected void onDestroyView(View view) {
        if (viewModel instanceof Observable) {
            ((Observable) viewModel).removeOnPropertyChangedCallback(viewModelPropertyChangeCallback);
        }
        super.onDestroyView(view);
    }

    protected abstract @LayoutRes
    int onSelectLayout();

    private PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    private Observable.OnPropertyChangedCallback viewModelPropertyChangeCallback
            = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int propertyId) {
            // Callbacks from any other observable are ignored, so only the current view model's
            // changes reach the hook.
            if (observable == viewModel) {
                onViewModelPropertyChanged(propertyId);
            }
        }
    };

    protected void onViewModelPropertyChanged(int propertyId) {
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        propertyChangeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        propertyChangeRegistry.remove(callback);
    }

    @Override
    public void notifyPropertyChanged(int fieldId) {
        // Notifies this controller's own observers, passing the controller as the source.
        propertyChangeRegistry.notifyChange(this, fieldId);
    }
}
