/*
 * Declares the views and the host variable of the controller_webview layout (a close image, a
 * toolbar and a WebView), plus static factories that inflate or bind that layout. Subclasses
 * supply setHost and the binding logic. The factories without a component argument use
 * DataBindingUtil's default component; the deprecated ones take the component explicitly.
 */
package net.zenvevik.oveit.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ControllerWebviewBinding extends ViewDataBinding {
    // views
    public final net.zenvevik.ui.views.ExImageView ivClose;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.webkit.WebView wvInfo;
    // variables
    @Bindable
    protected net.zenvevik.oveit.ui.eventlist.WebviewController mHost;

    /**
     * Stores views the subclass has already located and cast; localFieldCount goes straight to
     * ViewDataBinding as the number of observable slots.
     */
    protected ControllerWebviewBinding(Object bindingComponent, View root, int localFieldCount
        , net.zenvevik.ui.views.ExImageView ivClose
        , android.support.v7.widget.Toolbar toolbar
        , android.webkit.WebView wvInfo
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivClose = ivClose;
        this.toolbar = toolbar;
        this.wvInfo = wvInfo;
    }
    //getters and abstract setters
    public abstract void setHost(net.zenvevik.oveit.ui.eventlist.WebviewController Host);
    /**
     * Returns the host last stored by the subclass's setHost, or null before one is set.
     */
    public net.zenvevik.oveit.ui.eventlist.WebviewController getHost() {
        return mHost;
    }

    public static ControllerWebviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates controller_webview under root, attaching it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ControllerWebviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ControllerWebviewBinding)ViewDataBinding.inflateInternal(inflater, net.zenvevik.oveit.R.layout.controller_webview, root, attachToRoot, bindingComponent);
    }
    public static ControllerWebviewBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ControllerWebviewBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ControllerWebviewBinding)ViewDataBinding.inflateInternal(inflater, net.zenvevik.oveit.R.layout.controller_webview, null, false, bindingComponent);
    }
    public static ControllerWebviewBinding bind(View view) {
        // Wraps a view already inflated from controller_webview instead of inflating a new one.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ControllerWebviewBinding bind(View view, Object bindingComponent) {
        return (ControllerWebviewBinding)bind(bindingComponent, view, net.zenvevik.oveit.R.layout.controller_webview);
    }
}
