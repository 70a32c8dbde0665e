/*
 * Declares the typed binding for the login layout, with final fields for a checkbox and the email
 * and password inputs, plus bindable host and view model variables whose setters are left
 * abstract. The static inflate overloads inflate R.layout.controller_login, optionally into a
 * parent, and the bind overloads wrap an existing view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package net.zenvevik.oveit.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.oveit.R;

public abstract class ControllerLoginBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox checkbox;
    @NonNull
    public final net.zenvevik.ui.views.ExEditText email;
    @NonNull
    public final net.zenvevik.ui.views.ExEditText password;
    /**
     * getHost returns this field directly, so it holds whatever the last setHost implementation
     * stored, or null before that.
     */
    @Bindable
    protected net.zenvevik.oveit.ui.init.LoginController mHost;
    /**
     * Likewise returned as is by getViewModel; null until a view model is set.
     */
    @Bindable
    protected net.zenvevik.oveit.ui.init.LoginViewModel mViewModel;
    protected ControllerLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatCheckBox checkbox
        , net.zenvevik.ui.views.ExEditText email
        , net.zenvevik.ui.views.ExEditText password
    ) {
        // _localFieldCount comes from the subclass and sizes the observed-field slots kept by
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.email = email;
        this.password = password;
    }
    /**
     * An implementation must keep the argument in mHost for getHost to see it.
     */
    public abstract void setHost(@Nullable net.zenvevik.oveit.ui.init.LoginController Host);
    @Nullable
    public net.zenvevik.oveit.ui.init.LoginController getHost() {
        return mHost;
    }
    public abstract void setViewModel(@Nullable net.zenvevik.oveit.ui.init.LoginViewModel ViewModel);
    @Nullable
    public net.zenvevik.oveit.ui.init.LoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ControllerLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ControllerLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null it supplies layout parameters; with attachToRoot true the inflated
        // view is also added to it.
        return ViewDataBinding.<ControllerLoginBinding>inflateInternal(inflater, R.layout.controller_login, root, attachToRoot, component);
    }

    @NonNull
    public static ControllerLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ControllerLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is returned detached and without container layout
        // parameters.
        return ViewDataBinding.<ControllerLoginBinding>inflateInternal(inflater, R.layout.controller_login, null, false, component);
    }

    public static ControllerLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ControllerLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from controller_login for the cast to this type to match.
        return (ControllerLoginBinding)bind(component, view, R.layout.controller_login);
    }
}
