/*
 * Declares the binding type for the controller_manual_input layout: the ticketCode edit field plus
 * bindable host and view model references, with factory methods that inflate the layout or bind an
 * existing view. Subclasses supply the setters that store the variables and schedule view updates.
 */
package net.zenvevik.oveit.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.oveit.R;
import net.zenvevik.oveit.ui.checkin.manualinput.ManualInputController;
import net.zenvevik.oveit.ui.checkin.manualinput.ManualInputViewModel;
import net.zenvevik.ui.views.ExEditText;

public abstract class ControllerManualInputBinding extends ViewDataBinding {
    /**
     * Filled by the subclass from slot 2 of the bindings array, where the ticket_code id is
     * mapped.
     */
    public final ExEditText ticketCode;
    @Bindable
    protected ManualInputController mHost;
    @Bindable
    protected ManualInputViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observables can be registered; the
     * implementation passes 2, for the host and the view model.
     */
    protected ControllerManualInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ExEditText ticketCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ticketCode = ticketCode;
    }
    public abstract void setHost(ManualInputController Host);

    public ManualInputController getHost() {
        return mHost;
    }

    public abstract void setViewModel(ManualInputViewModel ViewModel);

    public ManualInputViewModel getViewModel() {
        return mViewModel;
    }

    public static ControllerManualInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; the overloads that take a component are
        // deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ControllerManualInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ControllerManualInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.controller_manual_input, root, attachToRoot, bindingComponent);
    }
    public static ControllerManualInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ControllerManualInputBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attachToRoot false, the view is inflated without being attached
        // to any parent.
        return (ControllerManualInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.controller_manual_input, null, false, bindingComponent);
    }
    public static ControllerManualInputBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ControllerManualInputBinding bind(View view, Object bindingComponent) {
        // Binds an already inflated view of the controller_manual_input layout, going through the
        // base class's static bind with this layout id.
        return (ControllerManualInputBinding)bind(bindingComponent, view, R.layout.controller_manual_input);
    }
}
