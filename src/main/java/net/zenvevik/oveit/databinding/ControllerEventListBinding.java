/*
 * Declares the typed binding for the event list layout. It holds final fields for the toolbar, its
 * two image buttons, the loading box and the RecyclerView, plus two bindable variables: a host
 * controller and a view model. The setters are abstract, so a subclass decides how assigning host
 * or viewModel updates the views, while the getters only return the stored fields. The static
 * inflate and bind overloads resolve R.layout.controller_event_list and use the default component
 * when none is passed.
 */
package net.zenvevik.oveit.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.oveit.R;

public abstract class ControllerEventListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout activityMain;
    @NonNull
    public final net.zenvevik.ui.views.ExImageView ivInfo;
    @NonNull
    public final net.zenvevik.ui.views.ExImageView ivLogout;
    @NonNull
    public final net.zenvevik.progresslayouts.ProgressFrameLayout loadingBox;
    @NonNull
    public final RecyclerView rvEventList;
    @NonNull
    public final Toolbar toolbar;
    /**
     * getHost returns this field directly, so it reflects the last setHost call even before the
     * views are rebound.
     */
    @Bindable
    protected net.zenvevik.oveit.ui.eventlist.EventListController mHost;
    /**
     * Read directly by getViewModel, so it reflects the last setViewModel value even before
     * bindings run.
     */
    @Bindable
    protected net.zenvevik.oveit.ui.eventlist.EventListViewModel mViewModel;
    protected ControllerEventListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout activityMain
        , net.zenvevik.ui.views.ExImageView ivInfo
        , net.zenvevik.ui.views.ExImageView ivLogout
        , net.zenvevik.progresslayouts.ProgressFrameLayout loadingBox
        , RecyclerView rvEventList
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityMain = activityMain;
        this.ivInfo = ivInfo;
        this.ivLogout = ivLogout;
        this.loadingBox = loadingBox;
        this.rvEventList = rvEventList;
        this.toolbar = toolbar;
    }
    /**
     * getHost only returns mHost, so an implementation must store the argument there.
     */
    public abstract void setHost(@Nullable net.zenvevik.oveit.ui.eventlist.EventListController Host);
    @Nullable
    public net.zenvevik.oveit.ui.eventlist.EventListController getHost() {
        return mHost;
    }
    /**
     * Likewise, getViewModel only sees what an implementation stores in mViewModel.
     */
    public abstract void setViewModel(@Nullable net.zenvevik.oveit.ui.eventlist.EventListViewModel ViewModel);
    @Nullable
    public net.zenvevik.oveit.ui.eventlist.EventListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ControllerEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ControllerEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is null attachToRoot has no effect; otherwise root supplies layout parameters
        // and, if attachToRoot is true, becomes the parent of the inflated view.
        return ViewDataBinding.<ControllerEventListBinding>inflateInternal(inflater, R.layout.controller_event_list, root, attachToRoot, component);
    }

    @NonNull
    public static ControllerEventListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ControllerEventListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view comes back detached and without container layout
        // parameters.
        return ViewDataBinding.<ControllerEventListBinding>inflateInternal(inflater, R.layout.controller_event_list, null, false, component);
    }

    public static ControllerEventListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ControllerEventListBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view inflated from controller_event_list instead of inflating a new
        // one; the cast only matches for that layout.
        return (ControllerEventListBinding)bind(component, view, R.layout.controller_event_list);
    }
}
