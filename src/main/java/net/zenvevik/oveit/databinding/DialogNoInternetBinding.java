/*
 * Exposes the four views of the dialog_no_internet layout (a retry button, an info image, a logout
 * image and a toolbar) and provides static factories that inflate or bind it. The layout declares
 * no variables, so callers use the bound views directly.
 */
package net.zenvevik.oveit.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class DialogNoInternetBinding extends ViewDataBinding {
    // views
    public final net.zenvevik.ui.views.ExButton btnRetry;
    public final net.zenvevik.ui.views.ExImageView ivInfo;
    public final net.zenvevik.ui.views.ExImageView ivLogout;
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * Stores views the subclass has already located and cast; localFieldCount is passed on
     * unchanged to ViewDataBinding.
     */
    protected DialogNoInternetBinding(Object bindingComponent, View root, int localFieldCount
        , net.zenvevik.ui.views.ExButton btnRetry
        , net.zenvevik.ui.views.ExImageView ivInfo
        , net.zenvevik.ui.views.ExImageView ivLogout
        , android.support.v7.widget.Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnRetry = btnRetry;
        this.ivInfo = ivInfo;
        this.ivLogout = ivLogout;
        this.toolbar = toolbar;
    }

    public static DialogNoInternetBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; the deprecated overload below takes one
        // explicitly.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogNoInternetBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (DialogNoInternetBinding)ViewDataBinding.inflateInternal(inflater, net.zenvevik.oveit.R.layout.dialog_no_internet, root, attachToRoot, bindingComponent);
    }
    public static DialogNoInternetBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogNoInternetBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates with a null parent and attachToRoot false, leaving the caller to add the root
        // view.
        return (DialogNoInternetBinding)ViewDataBinding.inflateInternal(inflater, net.zenvevik.oveit.R.layout.dialog_no_internet, null, false, bindingComponent);
    }
    public static DialogNoInternetBinding bind(View view) {
        // Wraps a view already inflated from dialog_no_internet rather than inflating a new one.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogNoInternetBinding bind(View view, Object bindingComponent) {
        return (DialogNoInternetBinding)bind(bindingComponent, view, net.zenvevik.oveit.R.layout.dialog_no_internet);
    }
}
