/*
 * Binds the activity_scan layout, exposing its RecyclerView rvTicketAddons and holding two
 * bindable variables, a ScanActivity host and a ScanViewModel. Callers get an instance through the
 * inflate or bind overloads, which pass through the default component to ViewDataBinding with the
 * activity_scan layout id. Callers then supply host and view model through the setters. The
 * setters are abstract, so storing the values and any rebinding is left to a subclass, while the
 * getters just read back mHost and mViewModel.
 */
package net.zenvevik.oveit.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ActivityScanBinding extends android.databinding.ViewDataBinding  {

    @NonNull
    public final android.support.v7.widget.RecyclerView rvTicketAddons;
    /**
     * Both variables stay null until a setter stores them, so the getters are marked nullable.
     */
    @Bindable
    protected net.zenvevik.oveit.ui.checkin.scan.ScanActivity mHost;
    @Bindable
    protected net.zenvevik.oveit.ui.checkin.scan.ScanViewModel mViewModel;

    protected ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView rvTicketAddons) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvTicketAddons = rvTicketAddons;
    }
    /**
     * Implementations decide how a new host or view model is stored and when the layout is
     * rebound; null is accepted.
     */
    public abstract void setHost(@Nullable net.zenvevik.oveit.ui.checkin.scan.ScanActivity host);
    public abstract void setViewModel(@Nullable net.zenvevik.oveit.ui.checkin.scan.ScanViewModel viewModel);
    @Nullable
    public net.zenvevik.oveit.ui.checkin.scan.ScanActivity getHost() { return mHost; }
    @Nullable
    public net.zenvevik.oveit.ui.checkin.scan.ScanViewModel getViewModel() { return mViewModel; }
    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Forwards parent and attach flag as given, so with attachToRoot true the inflated layout
        // is added to root.
        return android.databinding.ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, net.zenvevik.oveit.R.layout.activity_scan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching; the caller places the returned root view.
        return android.databinding.ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, net.zenvevik.oveit.R.layout.activity_scan, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityScanBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityScanBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Finds the binding already associated with view for the activity_scan layout id and casts
        // it to this type.
        return (ActivityScanBinding)bind(bindingComponent, view, net.zenvevik.oveit.R.layout.activity_scan);
    }
}
