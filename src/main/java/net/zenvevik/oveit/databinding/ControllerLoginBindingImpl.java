/*
 * Binds the login screen's views to a LoginController host and a LoginViewModel using the Android
 * data binding library. The setters and onFieldChange only set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads those bits, fetches the values it needs, and pushes them
 * into the checkbox, the progress frame and two clickable text views. Host changes rewire the
 * click listeners, and view model changes drive the checkbox and loading state. The flag word is
 * shared state that is always guarded by synchronized(this).
 */
package net.zenvevik.oveit.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import net.zenvevik.oveit.BR;
import net.zenvevik.oveit.R;

/**
 * Binds the login layout to a LoginController host and a LoginViewModel. Dirty bits: 0x1 host
 * replaced, 0x2 view model replaced, 0x4 view model field BR.working, 0x8 view model field
 * BR.autoLoginEnabled, 0x10 full invalidate.
 */
public class ControllerLoginBindingImpl extends ControllerLoginBinding  {

    /**
     * No included layouts are resolved, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reached only by id, each mapped to its slot in the array that mapBindings fills: email
     * goes to 4 and password to 5, and the private constructor hands both to the base class.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.email, 4);
        sViewsWithIds.put(R.id.password, 5);
    }
    // views
    private final net.zenvevik.progresslayouts.ProgressFrameLayout mboundView0;
    /**
     * Slots 2 and 3 of the bindings array; executeBindings gives them the login and recover click
     * listeners.
     */
    private final net.zenvevik.ui.views.ExTextView mboundView2;
    private final net.zenvevik.ui.views.ExTextView mboundView3;
    // listeners
    private OnClickListenerImpl mHostOnRecoverClickAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on the first bind with a non-null host and reused after
     * that; later rebinds only retarget it through setValue.
     */
    private OnClickListenerImpl1 mHostOnLoginClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root once and fills a six-slot array: tagged views in slots 0 to 3, and
     * the id-only views in slots 4 and 5.
     */
    public ControllerLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ControllerLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slot 0 for the host and slot 1 for the view
        // model, the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.AppCompatCheckBox) bindings[1]
            , (net.zenvevik.ui.views.ExEditText) bindings[4]
            , (net.zenvevik.ui.views.ExEditText) bindings[5]
            );
        // The tags that mapBindings used to locate each view are cleared once the view is held in
        // a field.
        this.checkbox.setTag(null);
        this.mboundView0 = (net.zenvevik.progresslayouts.ProgressFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (net.zenvevik.ui.views.ExTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (net.zenvevik.ui.views.ExTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit; invalidateAll narrows this to 0x10,
        // which every mask in executeBindings includes, so the first pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR is enough, since 0x10 alone already selects every
            // group of views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false so a caller can tell the variable was not taken; a known id
        // with the wrong type throws ClassCastException from the cast.
        boolean variableSet = true;
        if (BR.host == variableId) {
            setHost((net.zenvevik.oveit.ui.init.LoginController) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((net.zenvevik.oveit.ui.init.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(net.zenvevik.oveit.ui.init.LoginController Host) {
        // updateRegistration ties the new host to local field 0, so its property changes reach
        // onFieldChange; bit 0x1 lies only in mask 0x11, so only the two click listeners are
        // refreshed.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.host);
        super.requestRebind();
    }
    @Override
    public void setViewModel(net.zenvevik.oveit.ui.init.LoginViewModel ViewModel) {
        // The view model goes to local field 1; bit 0x2 lies in both 0x16 and 0x1a, so a new view
        // model refreshes the loading state and the checkbox but not the listeners.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result makes the base class request a rebind; any other local id returns false
        // and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeHost((net.zenvevik.oveit.ui.init.LoginController) object, fieldId);
            case 1 :
                return onChangeViewModel((net.zenvevik.oveit.ui.init.LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(net.zenvevik.oveit.ui.init.LoginController Host, int fieldId) {
        // Only a whole-host change is tracked; any other host field returns false and causes no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(net.zenvevik.oveit.ui.init.LoginViewModel ViewModel, int fieldId) {
        // Field id BR._all marks the whole view model as changed. Field BR.working sets 0x4, which
        // feeds the loading state through mask 0x16. Field BR.autoLoginEnabled sets 0x8, which
        // feeds the checkbox through mask 0x1a.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.working) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.autoLoginEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while views are being set
        // marks fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.zenvevik.oveit.ui.init.LoginController Host = mHost;
        boolean viewModelAutoLoginEnabled = false;
        boolean viewModelWorking = false;
        OnClickListenerImpl HostOnRecoverClickAndroidViewViewOnClickListener = null;
        net.zenvevik.oveit.ui.init.LoginViewModel viewModel = mViewModel;
        OnClickListenerImpl1 HostOnLoginClickAndroidViewViewOnClickListener = null;

        // Example: a BR.working change leaves dirtyFlags at 0x4; 0x4 & 0x1a is 0, so the checkbox
        // is skipped, while 0x4 & 0x16 is 0x4, so only setLoading runs.
        if ((dirtyFlags & 0x1aL) != 0) {

                // With a null view model, both reads keep their false defaults, so the checkbox is
                // unchecked and loading is turned off.
                if (viewModel != null) {
                    // read viewModel.autoLoginEnabled
                    viewModelAutoLoginEnabled = viewModel.isAutoLoginEnabled();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.working
                    viewModelWorking = viewModel.isWorking();
                }
        }

        if ((dirtyFlags & 0x11L) != 0) {

                // With a null host, both listener locals stay null, so the text views have their
                // click listeners removed.
                if (Host != null) {
                    // read host::onRecoverClick
                    HostOnRecoverClickAndroidViewViewOnClickListener = (mHostOnRecoverClickAndroidViewViewOnClickListener == null) ? (mHostOnRecoverClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHostOnRecoverClickAndroidViewViewOnClickListener;
                    // setValue returns the listener itself for a non-null host, so the cached
                    // instance is pointed at the current host.
                    HostOnRecoverClickAndroidViewViewOnClickListener = HostOnRecoverClickAndroidViewViewOnClickListener.setValue(Host);
                    // read host::onLoginClick
                    HostOnLoginClickAndroidViewViewOnClickListener = (mHostOnLoginClickAndroidViewViewOnClickListener == null) ? (mHostOnLoginClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHostOnLoginClickAndroidViewViewOnClickListener;
                    HostOnLoginClickAndroidViewViewOnClickListener = HostOnLoginClickAndroidViewViewOnClickListener.setValue(Host);
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.checkbox.setChecked(viewModelAutoLoginEnabled);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.mboundView0.setLoading(viewModelWorking);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView2.setOnClickListener(HostOnLoginClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(HostOnRecoverClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private net.zenvevik.oveit.ui.init.LoginController value;
        public OnClickListenerImpl setValue(net.zenvevik.oveit.ui.init.LoginController value) {
            this.value = value;
            // Returning null for a null host lets setOnClickListener remove the view's listener,
            // so the view gets none.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is attached to a view only after setValue returned it, which happens
            // only for a non-null host.
            this.value.onRecoverClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private net.zenvevik.oveit.ui.init.LoginController value;
        public OnClickListenerImpl1 setValue(net.zenvevik.oveit.ui.init.LoginController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLoginClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
