/*
 * Typed binding for the activity_checkin layout that exposes its container and toolbar views as
 * fields and offers static inflate and bind factories. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_checkin. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The result is cast to this
 * abstract type, so whatever the data binding library creates for this layout must extend it.
 */
package net.zenvevik.oveit.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.zenvevik.oveit.R;

public abstract class ActivityCheckinBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Subclasses pass in the views already found in the inflated layout; localFieldCount is the
     * number of observed fields the base class tracks.
     */
    protected ActivityCheckinBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityCheckinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCheckinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable Object bindingComponent) {
        // LayoutInflater rules apply: when attachToRoot is true the inflated layout is added to
        // root, otherwise root only supplies layout parameters and may be null.
        return (ActivityCheckinBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_checkin, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCheckinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCheckinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityCheckinBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_checkin, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from activity_checkin instead of inflating a new one.
     */
    public static ActivityCheckinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCheckinBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityCheckinBinding) bind(bindingComponent, view, R.layout.activity_checkin);
    }
}
