package net.zenvevik.fuse.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.PropertyChangeRegistry;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;

import net.zenvevik.fuse.ComponentViewModel;
import net.zenvevik.fuse.components.ActivityComponent;
import net.zenvevik.fuse.viewmodel.ViewModelControl;

/**
 * Activity that sets its content view by data binding from onSelectLayout(), binds "host" and
 * "viewModel" into it, and is itself observable so layouts can watch its properties.
 */
public abstract class BindingActivity<T extends ViewDataBinding, VM extends ComponentViewModel>
        extends ActivityComponent
        implements ViewModelControl<VM>, NotifyPropertyChange {

    private final PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    protected T binding;

    protected VM viewModel;

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fuse sets the view model in super.onCreate, so it is there to bind.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, onSelectLayout());
        binding.setVariable(BR.host, this);
        binding.setVariable(BR.viewModel, viewModel);
    }

    protected abstract @LayoutRes
    int onSelectLayout();

    @Override
    public void setViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }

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
        propertyChangeRegistry.notifyChange(this, fieldId);
    }
}
