/*
 * Typed binding for activity_checkin_failed. Its static inflate and bind factories pass
 * R.layout.activity_checkin_failed to ViewDataBinding and fall back to
 * DataBindingUtil.getDefaultComponent(). It holds one bindable variable, the CheckinFailedActivity
 * host, which layout expressions can refer to. No views are exposed as fields, so the constructor
 * only forwards to the base class.
 */
package net.zenvevik.oveit.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.oveit.R;
import net.zenvevik.oveit.ui.checkin.result.CheckinFailedActivity;

public abstract class ActivityCheckinFailedBinding extends ViewDataBinding {
    /**
     * Read through getHost; only subclasses assign it, through their setHost.
     */
    @Bindable
    protected CheckinFailedActivity mHost;

    protected ActivityCheckinFailedBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Abstract, so the concrete binding decides how a new host reaches the views; null is
     * accepted.
     */
    public abstract void setHost(@Nullable CheckinFailedActivity host);

    @Nullable
    public CheckinFailedActivity getHost() {
        return mHost;
    }

    @NonNull
    public static ActivityCheckinFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCheckinFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityCheckinFailedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_checkin_failed, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCheckinFailedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCheckinFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root comes back detached and the caller must attach it, for
        // example with setContentView(getRoot()).
        return (ActivityCheckinFailedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_checkin_failed, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from activity_checkin_failed instead of inflating a new one.
     */
    public static ActivityCheckinFailedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCheckinFailedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityCheckinFailedBinding) bind(bindingComponent, view, R.layout.activity_checkin_failed);
    }
}
