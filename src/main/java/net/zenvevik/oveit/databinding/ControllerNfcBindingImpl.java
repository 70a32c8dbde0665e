/*
 * Drives the NFC check-in screen from an NfcController host and an NfcControllerViewModel. Host
 * and view model changes set bits in mDirtyFlags, and executeBindings turns them into view
 * updates. The host's nfcEnabled value chooses the image, the title text and which of two text
 * views is visible. The host also supplies the click listener on the enable view, and the view
 * model's working flag sets the progress layout's loading state.
 */
package net.zenvevik.oveit.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import net.zenvevik.oveit.BR;
import net.zenvevik.oveit.R;

/**
 * Dirty bits: 0x1 host replaced, 0x2 view model replaced, 0x4 host nfcEnabled, 0x8 view model
 * working, 0x10 full invalidate. Bits 0x20 to 0x100 are set only on the local copy inside
 * executeBindings.
 */
public class ControllerNfcBindingImpl extends ControllerNfcBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is reached by id alone; all five slots come from binding tags.
        sViewsWithIds = null;
    }
    // views
    private final net.zenvevik.progresslayouts.ProgressLinearLayout mboundView0;
    /**
     * Slots 1 to 4: the image and title switch on nfcEnabled, and views 3 and 4 get opposite
     * visibility values, with view 4 also holding the enable click listener.
     */
    private final android.widget.ImageView mboundView1;
    private final net.zenvevik.ui.views.ExTextView mboundView2;
    private final net.zenvevik.ui.views.ExTextView mboundView3;
    private final net.zenvevik.ui.views.ExTextView mboundView4;
    // listeners
    private OnClickListenerImpl mHostOnEnableNfcClickedAndroidViewViewOnClickListener;

    public ControllerNfcBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots, matching the five view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ControllerNfcBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes the host and slot 1 the view model.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (net.zenvevik.progresslayouts.ProgressLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (net.zenvevik.ui.views.ExTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (net.zenvevik.ui.views.ExTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (net.zenvevik.ui.views.ExTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to the full-invalidate bit 0x10 for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is inside all three masks, 0x15, 0x11 and 0x1a, so every view is rebound.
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
        boolean variableSet = true;
        // Unknown ids return false; a wrong type for a known id throws ClassCastException.
        if (BR.host == variableId) {
            setHost((net.zenvevik.oveit.ui.checkin.nfc.NfcController) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((net.zenvevik.oveit.ui.checkin.nfc.NfcControllerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(net.zenvevik.oveit.ui.checkin.nfc.NfcController Host) {
        // Bit 0x1 is in masks 0x15 and 0x11, so a new host rereads nfcEnabled and rewires the
        // click listener, but does not touch loading.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.host);
        super.requestRebind();
    }
    @Override
    public void setViewModel(net.zenvevik.oveit.ui.checkin.nfc.NfcControllerViewModel ViewModel) {
        // Bit 0x2 is only in mask 0x1a, so a new view model refreshes just the loading state.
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
                return onChangeHost((net.zenvevik.oveit.ui.checkin.nfc.NfcController) object, fieldId);
            case 1 :
                return onChangeViewModel((net.zenvevik.oveit.ui.checkin.nfc.NfcControllerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(net.zenvevik.oveit.ui.checkin.nfc.NfcController Host, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.nfcEnabled) {
            // nfcEnabled sets 0x4, which only mask 0x15 contains, so the image, text and
            // visibility change while the listener stays as it is.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(net.zenvevik.oveit.ui.checkin.nfc.NfcControllerViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.working) {
            // Field working sets 0x8, which is inside mask 0x1a, so only the loading state is
            // refreshed.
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
        // Flags are copied and cleared under the lock, so changes arriving during binding schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.zenvevik.oveit.ui.checkin.nfc.NfcController Host = mHost;
        android.graphics.drawable.Drawable mboundView1AndroidDrawableBgNfcOnMboundView1AndroidDrawableBgNfcOff = null;
        boolean hostNfcEnabled = false;
        net.zenvevik.oveit.ui.checkin.nfc.NfcControllerViewModel viewModel = mViewModel;
        boolean viewModelWorking = false;
        java.lang.String mboundView2AndroidStringNfcTitleMboundView2AndroidStringNfcDisabled = null;
        boolean hostNfcDisabled = false;
        OnClickListenerImpl HostOnEnableNfcClickedAndroidViewViewOnClickListener = null;

        // Example: a host nfcEnabled change gives 0x4; 0x4 & 0x15 is 0x4, so this block runs, but
        // 0x4 & 0x11 is 0, so the listener step inside is skipped.
        if ((dirtyFlags & 0x15L) != 0) {

                // Only a host replacement or a full invalidate rebuilds the listener; a plain
                // nfcEnabled change skips it.
                if ((dirtyFlags & 0x11L) != 0) {
                    if (Host != null) {
                        // read host::onEnableNfcClicked
                        HostOnEnableNfcClickedAndroidViewViewOnClickListener = (mHostOnEnableNfcClickedAndroidViewViewOnClickListener == null) ? (mHostOnEnableNfcClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHostOnEnableNfcClickedAndroidViewViewOnClickListener;
                        HostOnEnableNfcClickedAndroidViewViewOnClickListener = HostOnEnableNfcClickedAndroidViewViewOnClickListener.setValue(Host);
                    }
                }
                // A null host leaves hostNfcEnabled false, so the off image and the disabled text
                // are shown, and view 4 gets true while its listener stays null.
                if (Host != null) {
                    // read host.nfcEnabled
                    hostNfcEnabled = Host.isNfcEnabled();
                }


                if((dirtyFlags & 0x15L) != 0) {
                    if(hostNfcEnabled) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                // The drawable and the string are resolved from resources on every pass through
                // this block, not cached.
                mboundView1AndroidDrawableBgNfcOnMboundView1AndroidDrawableBgNfcOff = hostNfcEnabled ? getDrawableFromResource(mboundView1, R.drawable.bg_nfc_on) : getDrawableFromResource(mboundView1, R.drawable.bg_nfc_off);
                mboundView2AndroidStringNfcTitleMboundView2AndroidStringNfcDisabled = hostNfcEnabled ? mboundView2.getResources().getString(R.string.nfc_title) : mboundView2.getResources().getString(R.string.nfc_disabled);
                // Kept as a separate value so views 3 and 4 always receive opposite visibility
                // arguments.
                hostNfcDisabled = !hostNfcEnabled;
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                // A null view model leaves viewModelWorking false, which turns loading off.
                if (viewModel != null) {
                    // read viewModel.working
                    viewModelWorking = viewModel.isWorking();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView0.setLoading(viewModelWorking);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, mboundView1AndroidDrawableBgNfcOnMboundView1AndroidDrawableBgNfcOff);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringNfcTitleMboundView2AndroidStringNfcDisabled);
            // View 3 gets hostNfcEnabled and view 4 its negation; both calls go through the
            // project's own adapter.
            net.zenvevik.oveit.bindingsupport.BindingAdapters.setVisible(this.mboundView3, hostNfcEnabled);
            net.zenvevik.oveit.bindingsupport.BindingAdapters.setVisible(this.mboundView4, hostNfcDisabled);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The enable handler sits on view 4, the view that receives hostNfcDisabled.
            this.mboundView4.setOnClickListener(HostOnEnableNfcClickedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private net.zenvevik.oveit.ui.checkin.nfc.NfcController value;
        public OnClickListenerImpl setValue(net.zenvevik.oveit.ui.checkin.nfc.NfcController value) {
            this.value = value;
            // A null host returns null, so view 4 is left without a click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEnableNfcClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
