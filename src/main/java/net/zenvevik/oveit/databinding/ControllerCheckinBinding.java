/*
 * Declares the typed binding for the check-in layout, exposing the tab strip, the shadow view and
 * the view pager as final fields. Static factories either inflate R.layout.controller_checkin or
 * attach to an already inflated view. The factories without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which call into
 * ViewDataBinding.
 */
package net.zenvevik.oveit.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.oveit.R;

public abstract class ControllerCheckinBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final View toolbarShadow;
    @NonNull
    public final ViewPager viewPager;
    protected ControllerCheckinBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout
        , View toolbarShadow
        , ViewPager viewPager
    ) {
        // _localFieldCount is the number of observed fields the subclass tracks and is passed
        // through unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbarShadow = toolbarShadow;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ControllerCheckinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ControllerCheckinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the inflated view is not added to root, and root only supplies
        // layout parameters; when root is null attachToRoot has no effect.
        return ViewDataBinding.<ControllerCheckinBinding>inflateInternal(inflater, R.layout.controller_checkin, root, attachToRoot, component);
    }

    @NonNull
    public static ControllerCheckinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ControllerCheckinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is returned detached and gets no layout parameters from
        // a container.
        return ViewDataBinding.<ControllerCheckinBinding>inflateInternal(inflater, R.layout.controller_checkin, null, false, component);
    }

    public static ControllerCheckinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ControllerCheckinBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class wraps the view, so the view must come from
        // controller_checkin for this cast to match.
        return (ControllerCheckinBinding)bind(component, view, R.layout.controller_checkin);
    }
}
