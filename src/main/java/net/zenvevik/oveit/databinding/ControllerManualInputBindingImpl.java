/*
 * Keeps the manual ticket-entry screen in step with its ManualInputController host and
 * ManualInputViewModel. Setters and observable callbacks set bits in mDirtyFlags under a lock and
 * request a rebind. executeBindings then takes and clears those bits and updates only the affected
 * views. The view model's working flag drives the progress layout's loading state, and the host
 * supplies the check-in click listener on a text view.
 */
package net.zenvevik.oveit.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import net.zenvevik.oveit.BR;
import net.zenvevik.oveit.R;

/**
 * Dirty bits: 0x1 host replaced, 0x2 view model replaced, 0x4 view model field BR.working, 0x8
 * full invalidate.
 */
public class ControllerManualInputBindingImpl extends ControllerManualInputBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only ticket_code is reached by id; it lands in slot 2, which the private constructor passes
     * up as ticketCode.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ticket_code, 2);
    }
    // views
    private final net.zenvevik.progresslayouts.ProgressLinearLayout mboundView0;
    /**
     * Slot 1; executeBindings gives it the check-in click listener.
     */
    private final net.zenvevik.ui.views.ExTextView mboundView1;
    // listeners
    private OnClickListenerImpl mHostOnCheckinClickAndroidViewViewOnClickListener;

    public ControllerManualInputBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The three slots are the tagged root (0), the tagged text view (1) and the id-only ticket
        // field (2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ControllerManualInputBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes the host and slot 1 the view model.
        super(bindingComponent, root, 2
            , (net.zenvevik.ui.views.ExEditText) bindings[2]
            );
        this.mboundView0 = (net.zenvevik.progresslayouts.ProgressLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (net.zenvevik.ui.views.ExTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-invalidate bit 0x8 before the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is inside both masks used by executeBindings, 0xe and 0x9, so a full invalidate
            // refreshes the loading state and the listener.
            mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Unknown ids return false; a wrong type for a known id throws ClassCastException.
        if (BR.host == variableId) {
            setHost((net.zenvevik.oveit.ui.checkin.manualinput.ManualInputController) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((net.zenvevik.oveit.ui.checkin.manualinput.ManualInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(net.zenvevik.oveit.ui.checkin.manualinput.ManualInputController Host) {
        // Bit 0x1 lies only in mask 0x9, so replacing the host rewires the click listener and
        // leaves the loading state alone.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.host);
        super.requestRebind();
    }
    @Override
    public void setViewModel(net.zenvevik.oveit.ui.checkin.manualinput.ManualInputViewModel ViewModel) {
        // Bit 0x2 lies only in mask 0xe, so a new view model rereads isWorking.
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
        // A true result makes the base class request a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeHost((net.zenvevik.oveit.ui.checkin.manualinput.ManualInputController) object, fieldId);
            case 1 :
                return onChangeViewModel((net.zenvevik.oveit.ui.checkin.manualinput.ManualInputViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(net.zenvevik.oveit.ui.checkin.manualinput.ManualInputController Host, int fieldId) {
        // Only a whole-host change is observed; other host fields are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(net.zenvevik.oveit.ui.checkin.manualinput.ManualInputViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.working) {
            // Field working sets 0x4, which only mask 0xe contains, so the click listener is not
            // rebuilt.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together, so a change made during binding sets new bits and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.zenvevik.oveit.ui.checkin.manualinput.ManualInputController Host = mHost;
        boolean viewModelWorking = false;
        net.zenvevik.oveit.ui.checkin.manualinput.ManualInputViewModel viewModel = mViewModel;
        OnClickListenerImpl HostOnCheckinClickAndroidViewViewOnClickListener = null;

        // Example: setViewModel leaves dirtyFlags at 0x2; 0x2 & 0xe is 0x2, so isWorking is read
        // and setLoading runs, while 0x2 & 0x9 is 0, so the listener is not touched.
        if ((dirtyFlags & 0xeL) != 0) {


                // A null view model leaves viewModelWorking false, which turns loading off.
                if (viewModel != null) {
                    // read viewModel.working
                    viewModelWorking = viewModel.isWorking();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null host the local stays null, so the text view's click listener is
                // removed.
                if (Host != null) {
                    // read host::onCheckinClick
                    HostOnCheckinClickAndroidViewViewOnClickListener = (mHostOnCheckinClickAndroidViewViewOnClickListener == null) ? (mHostOnCheckinClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHostOnCheckinClickAndroidViewViewOnClickListener;
                    // Reuses the one cached listener and points it at the current host.
                    HostOnCheckinClickAndroidViewViewOnClickListener = HostOnCheckinClickAndroidViewViewOnClickListener.setValue(Host);
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView0.setLoading(viewModelWorking);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView1.setOnClickListener(HostOnCheckinClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private net.zenvevik.oveit.ui.checkin.manualinput.ManualInputController value;
        public OnClickListenerImpl setValue(net.zenvevik.oveit.ui.checkin.manualinput.ManualInputController value) {
            this.value = value;
            // A null host yields a null listener, so the view is left with no click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCheckinClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
