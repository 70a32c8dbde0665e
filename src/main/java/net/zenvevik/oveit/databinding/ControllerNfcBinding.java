/*
 * Declares the binding type for the controller_nfc layout, holding bindable NfcController host and
 * NfcControllerViewModel references, with factory methods that inflate the layout or bind an
 * existing view. It exposes no views, so callers reach the screen only through these variables.
 */
package net.zenvevik.oveit.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.oveit.R;
import net.zenvevik.oveit.ui.checkin.nfc.NfcController;
import net.zenvevik.oveit.ui.checkin.nfc.NfcControllerViewModel;

public abstract class ControllerNfcBinding extends ViewDataBinding {
    @Bindable
    protected NfcController mHost;
    @Bindable
    protected NfcControllerViewModel mViewModel;

    /**
     * No view fields are passed up; the implementation keeps every bound view private.
     */
    protected ControllerNfcBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setHost(NfcController Host);

    public NfcController getHost() {
        return mHost;
    }

    public abstract void setViewModel(NfcControllerViewModel ViewModel);

    public NfcControllerViewModel getViewModel() {
        return mViewModel;
    }

    public static ControllerNfcBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; the overloads that take a component are
        // deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ControllerNfcBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ControllerNfcBinding)ViewDataBinding.inflateInternal(inflater, R.layout.controller_nfc, root, attachToRoot, bindingComponent);
    }
    public static ControllerNfcBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ControllerNfcBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and attachToRoot false.
        return (ControllerNfcBinding)ViewDataBinding.inflateInternal(inflater, R.layout.controller_nfc, null, false, bindingComponent);
    }
    public static ControllerNfcBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ControllerNfcBinding bind(View view, Object bindingComponent) {
        // Binds an already inflated view of the controller_nfc layout through the base class's
        // static bind with this layout id.
        return (ControllerNfcBinding)bind(bindingComponent, view, R.layout.controller_nfc);
    }
}
