/*
 * Declares the typed binding for the activity_checkin_succeeded layout. It holds the bindable host
 * activity and view model, leaves their setters to the implementing class, and provides static
 * inflate and bind factories that all resolve to that layout through ViewDataBinding.
 */
package net.zenvevik.oveit.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.oveit.R;
import net.zenvevik.oveit.ui.checkin.result.CheckinSucceededActivity;
import net.zenvevik.oveit.ui.checkin.result.CheckinSucceededViewModel;

public abstract class ActivityCheckinSucceededBinding extends ViewDataBinding {
    @Bindable
    protected net.zenvevik.oveit.ui.checkin.result.CheckinSucceededActivity mHost;
    @Bindable
    protected net.zenvevik.oveit.ui.checkin.result.CheckinSucceededViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass will register, passed
     * straight to ViewDataBinding.
     */
    protected ActivityCheckinSucceededBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setHost(CheckinSucceededActivity Host);
    public CheckinSucceededActivity getHost() {
        return mHost;
    }

    public abstract void setViewModel(CheckinSucceededViewModel ViewModel);
    public CheckinSucceededViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component from DataBindingUtil; attachToRoot decides whether the
     * inflated view is added to root.
     */
    public static ActivityCheckinSucceededBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCheckinSucceededBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityCheckinSucceededBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_checkin_succeeded, root, attachToRoot, bindingComponent);
    }
    public static ActivityCheckinSucceededBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCheckinSucceededBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent, so the new view is never attached.
        return (ActivityCheckinSucceededBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_checkin_succeeded, null, false, bindingComponent);
    }
    /**
     * Binds a view that already contains this layout instead of inflating a new one.
     */
    public static ActivityCheckinSucceededBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCheckinSucceededBinding bind(View view, Object bindingComponent) {
        return (ActivityCheckinSucceededBinding)bind(bindingComponent, view, R.layout.activity_checkin_succeeded);
    }
}
