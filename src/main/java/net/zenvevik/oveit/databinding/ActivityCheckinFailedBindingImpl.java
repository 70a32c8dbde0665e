/*
 * Binds the check-in failure screen to a CheckinFailedActivity host. It shows the host's error
 * message in two text views and sends three button clicks to the host's close, rescan and
 * manual-input handlers. setHost stores the host, observes it as local field 0, sets a dirty bit
 * and requests a rebind, and onFieldChange turns the host's own change notices into more dirty
 * bits. executeBindings later takes and clears those bits under the object lock and updates only
 * the views whose inputs are marked: 0x1 for a new host, 0x2 for its errorMessage and 0x4 for a
 * full refresh.
 */
package net.zenvevik.oveit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageButton;
import android.util.SparseIntArray;
import android.view.View;

import net.zenvevik.oveit.BR;
import net.zenvevik.progresslayouts.ProgressLinearLayout;
import net.zenvevik.ui.views.ExTextView;

public class ActivityCheckinFailedBindingImpl extends ActivityCheckinFailedBinding {

    /**
     * Both tables are null because the layout has no included layouts and no views captured by id
     * alone, so all six views come from the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final ProgressLinearLayout rootLayout;
    private final AppCompatImageButton closeButton;
    private final ExTextView errorTextView;
    private final ExTextView rescanButton;
    private final ExTextView manualInputButton;
    private final ExTextView errorDetailTextView;
    // listeners
    private OnClickListenerImpl closeClickListener;
    private OnClickListenerImpl1 rescanClickListener;
    private OnClickListenerImpl2 manualInputClickListener;

    public ActivityCheckinFailedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 6 sizes the bindings array with one slot for each view stored below, at
        // indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCheckinFailedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot is reserved, and setHost uses it as field 0 for the host.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (net.zenvevik.progresslayouts.ProgressLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton = (android.support.v7.widget.AppCompatImageButton) bindings[1];
        this.closeButton.setTag(null);
        this.errorTextView = (net.zenvevik.ui.views.ExTextView) bindings[2];
        this.errorTextView.setTag(null);
        this.rescanButton = (net.zenvevik.ui.views.ExTextView) bindings[3];
        this.rescanButton.setTag(null);
        this.manualInputButton = (net.zenvevik.ui.views.ExTextView) bindings[4];
        this.manualInputButton.setTag(null);
        this.errorDetailTextView = (net.zenvevik.ui.views.ExTextView) bindings[5];
        this.errorDetailTextView.setTag(null);
        // Links this binding to the root view so the data binding library can find the binding
        // again from that view.
        setRootTag(root);
        // This runs after the field initializer, so the pending bits end up as only the
        // full-refresh bit and the first executeBindings sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is assigned rather than OR-ed because 0x4 lies inside both the 0x7 and
                // 0x5 masks, so it alone updates every view and covers any narrower bits it
                // replaces.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is still waiting for executeBindings.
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
        // Variable id BR.host is the host. Any other id returns false and leaves state untouched.
        if (BR.host == variableId) {
            setHost((net.zenvevik.oveit.ui.checkin.result.CheckinFailedActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(net.zenvevik.oveit.ui.checkin.result.CheckinFailedActivity Host) {
        // Observes the new host as local field 0 so its change notices reach onFieldChange, and it
        // replaces the old host's registration.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.host);
        // This only schedules the rebind; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHost((net.zenvevik.oveit.ui.checkin.result.CheckinFailedActivity) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(net.zenvevik.oveit.ui.checkin.result.CheckinFailedActivity Host, int fieldId) {
        // fieldId BR._all means every host property changed, so it is treated like a new host
        // (0x1). fieldId BR.errorMessage marks only errorMessage (0x2). That rebinds the texts but
        // skips the click listeners, because 0x2 lies outside the 0x5 mask.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.errorMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits in one locked step means a notice that arrives while
            // views are updating sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hostErrorMessage = null;
        net.zenvevik.oveit.ui.checkin.result.CheckinFailedActivity host = mHost;
        OnClickListenerImpl hostOnCloseClickE = null;
        OnClickListenerImpl1 hostOnRescanClickE = null;
        OnClickListenerImpl2 hostOnManualInputCl = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (host != null) {
                    // read host.errorMessage
                    hostErrorMessage = host.getErrorMessage();
                }


                // Listeners are rebuilt only for bit 0x1 or 0x4. The three listener objects are
                // created once and reused, and setValue points each one at the current host.
                if ((dirtyFlags & 0x5L) != 0 && host != null) {
                    // read (host::onCloseClick)
                    hostOnCloseClickE = (closeClickListener == null) ? (closeClickListener = new OnClickListenerImpl()) : closeClickListener;
                    hostOnCloseClickE = hostOnCloseClickE.setValue(host);
                    // read (host::onRescanClick)
                    hostOnRescanClickE = (rescanClickListener == null) ? (rescanClickListener = new OnClickListenerImpl1()) : rescanClickListener;
                    hostOnRescanClickE = hostOnRescanClickE.setValue(host);
                    // read (host::onManualInputClick)
                    hostOnManualInputCl = (manualInputClickListener == null) ? (manualInputClickListener = new OnClickListenerImpl2()) : manualInputClickListener;
                    hostOnManualInputCl = hostOnManualInputCl.setValue(host);
                }
        }
        // With a null host the listener locals stay null, so the buttons lose their click
        // listeners.
        if ((dirtyFlags & 0x5L) != 0) {

            this.closeButton.setOnClickListener(hostOnCloseClickE);
            this.rescanButton.setOnClickListener(hostOnRescanClickE);
            this.manualInputButton.setOnClickListener(hostOnManualInputCl);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both views get the same message, which is null when there is no host.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorTextView, hostErrorMessage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorDetailTextView, hostErrorMessage);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the host that clicks are forwarded to; only setValue sets it.
         */
        private net.zenvevik.oveit.ui.checkin.result.CheckinFailedActivity value;
        public OnClickListenerImpl setValue(net.zenvevik.oveit.ui.checkin.result.CheckinFailedActivity value) {
            this.value = value;
            // Returning null for a null host lets the caller pass null to setOnClickListener,
            // which leaves the view with no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the host, so setValue must already have stored a
            // non-null host.
            this.value.onCloseClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private net.zenvevik.oveit.ui.checkin.result.CheckinFailedActivity value;
        public OnClickListenerImpl1 setValue(net.zenvevik.oveit.ui.checkin.result.CheckinFailedActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRescanClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private net.zenvevik.oveit.ui.checkin.result.CheckinFailedActivity value;
        public OnClickListenerImpl2 setValue(net.zenvevik.oveit.ui.checkin.result.CheckinFailedActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onManualInputClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): host
        flag 1 (0x2L): host.errorMessage
        flag 2 (0x4L): null
    flag mapping end*/
}
