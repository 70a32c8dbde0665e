/*
 * Gives typed access to the activity_main layout through its ProgressFrameLayout container and
 * funnels all creation paths into the data binding library. The overloads without a component pick
 * up DataBindingUtil's default component and defer to the deprecated variants. Those variants call
 * ViewDataBinding with the activity_main layout id, either inflating fresh views or looking up the
 * binding of an existing view. A subclass supplies the actual container view through the protected
 * constructor.
 */
package net.zenvevik.oveit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ActivityMainBinding extends android.databinding.ViewDataBinding  {

    @NonNull
    public final net.zenvevik.progresslayouts.ProgressFrameLayout container;
    /**
     * Stores the container passed by the subclass; the local field count is forwarded untouched to
     * ViewDataBinding.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , net.zenvevik.progresslayouts.ProgressFrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Hands parent and attachToRoot through as given, so passing true adds the inflated layout
        // to root.
        return android.databinding.ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, net.zenvevik.oveit.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null parent and no attaching, leaving the caller to place the returned root view.
        return android.databinding.ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, net.zenvevik.oveit.R.layout.activity_main, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Fetches the binding tied to view for the activity_main layout id and narrows it with a
        // cast.
        return (ActivityMainBinding)bind(bindingComponent, view, net.zenvevik.oveit.R.layout.activity_main);
    }
}
