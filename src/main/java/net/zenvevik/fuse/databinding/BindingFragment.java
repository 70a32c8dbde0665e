/*
 * Base fragment that inflates a layout chosen by a subclass, binds it, and gives the binding the
 * fragment as host and its view model as viewModel. While the view exists, it listens to the view
 * model if the model is Observable and passes each property id to onViewModelPropertyChanged. The
 * listener is added in onCreateView and removed in onDestroyView. The fragment is Observable too,
 * through its own registry, so layouts bound to host can watch ids that the subclass announces
 * with notifyPropertyChanged.
 */
package net.zenvevik.fuse.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.fuse.ComponentViewModel;
import net.zenvevik.fuse.ViewModelFragment;

public abstract class BindingFragment<T extends ViewDataBinding, VM extends ComponentViewModel> extends ViewModelFragment<VM> implements NotifyPropertyChange {

    /**
     * Holds the callbacks that watch the fragment itself, such as bindings that use host; it is
     * kept apart from the view model's listeners.
     */
    private PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    protected T binding;

    private Observable.OnPropertyChangedCallback viewModelPropertyChangeCallback = new OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int propertyId) {
            // Changes from any Observable other than the current viewModel are dropped.
            if (observable == viewModel) {
                onViewModelPropertyChanged(propertyId);
            }
        }
    };

    /**
     * Layout resource id, inflated on every onCreateView call.
     */
    protected abstract int onSelectLayout();

    /**
     * Does nothing by default; subclasses override it to react to ids such as BR.working.
     */
    protected void onViewModelPropertyChanged(int propertyId) {

    }

    protected T onBindView(View view) {
        ViewDataBinding binding = DataBindingUtil.bind(view);
        // An id the layout does not declare is ignored, and the boolean from setVariable is not
        // checked.
        binding.setVariable(BR.host, this);
        binding.setVariable(BR.viewModel, viewModel);
        // The cast is unchecked, so T must be the binding class for the layout from
        // onSelectLayout; a mismatch shows up only where binding is used as T.
        return (T) binding;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(onSelectLayout(), container, false);
        binding = onBindView(view);
        // The view model is set on the binding before the listener is attached.
        if (viewModel instanceof Observable) {
            ((Observable) viewModel).addOnPropertyChangedCallback(viewModelPropertyChangeCallback);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaching here, before super, keeps the view model from calling back into a fragment
        // whose views are gone.
        if (viewModel instanceof Observable) {
            ((Observable) viewModel).removeOnPropertyChangedCallback(viewModelPropertyChangeCallback);
        }
        super.onDestroyView();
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
        // Passing BR._all (0) tells every listener that all properties changed.
        propertyChangeRegistry.notifyChange(this, fieldId);
    }

}
