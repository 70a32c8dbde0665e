/*
 * Keeps the scan screen's views in step with a scan activity (the "host") and a ScanViewModel by
 * recording what changed as bits in one dirty mask and applying only the matching view updates.
 * Setters and change callbacks OR bits into mDirtyFlags under a lock and ask for a rebind.
 * executeBindings then takes and clears the mask, reads the needed values and writes only the
 * views whose mask test passes. The host supplies the click handlers through small reusable
 * listener objects, and the view model supplies texts, visibility flags and the addon list shown
 * in rvTicketAddons.
 */
package net.zenvevik.oveit.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import java.util.List;

import net.zenvevik.autobind.adapters.RecyclerDataBindingAdapters;
import net.zenvevik.oveit.BR;
import net.zenvevik.oveit.R;
import net.zenvevik.oveit.api.models.ScanResponse;
import net.zenvevik.oveit.bindingsupport.BindingAdapters;
import net.zenvevik.oveit.models.ScanEvent;
import net.zenvevik.oveit.models.ScanTicket;
import net.zenvevik.oveit.models.TicketType;
import net.zenvevik.oveit.ui.checkin.scan.ScanActivity;
import net.zenvevik.oveit.ui.checkin.scan.ScanViewModel;

/**
 * Bit 0x1 marks the host, 0x2 the whole view model, 0x4 through 0x800 single view model
 * properties, and 0x1000 a full refresh. Every view update test includes 0x1000, so invalidateAll
 * rewrites every view. Bits 0x2000 through 0x40000 exist only in the local copy inside
 * executeBindings and are never stored in mDirtyFlags.
 */
public class ActivityScanBindingImpl extends ActivityScanBinding implements net.zenvevik.oveit.generated.callback.ItemLayoutSelector.Listener {

    /**
     * Null because the layout has no included layouts and no id-only views to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final net.zenvevik.progresslayouts.ProgressLinearLayout mboundView0;
    /**
     * Tells the addon list which row layout to inflate; it routes back to
     * _internalCallbackGetItemLayout with callback id 1.
     */
    private final net.zenvevik.autobind.adapters.ItemLayoutSelector mCallback7;
    private final android.support.v7.widget.AppCompatImageButton mboundView1;
    private final net.zenvevik.ui.views.ExTextView mboundView10;
    private final net.zenvevik.ui.views.ExTextView mboundView11;
    private final net.zenvevik.ui.views.ExTextView mboundView12;
    private final android.widget.LinearLayout mboundView13;
    private final net.zenvevik.ui.views.ExTextView mboundView14;
    private final android.widget.FrameLayout mboundView15;
    private final net.zenvevik.ui.views.ExTextView mboundView16;
    private final net.zenvevik.ui.views.ExTextView mboundView17;
    private final android.widget.ProgressBar mboundView18;
    private final net.zenvevik.ui.views.ExTextView mboundView19;
    private final net.zenvevik.ui.views.ExTextView mboundView2;
    private final net.zenvevik.ui.views.ExTextView mboundView3;
    private final net.zenvevik.ui.views.ExTextView mboundView4;
    private final net.zenvevik.ui.views.ExTextView mboundView5;
    private final net.zenvevik.ui.views.ExTextView mboundView6;
    private final net.zenvevik.ui.views.ExTextView mboundView7;
    private final net.zenvevik.ui.views.ExTextView mboundView8;
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private ActivityScanBindingImpl.OnClickListenerImpl mHostOnCancelScanClickedAndroidViewViewOnClickListener;
    private ActivityScanBindingImpl.OnClickListenerImpl1 mHostOnCloseClickAndroidViewViewOnClickListener;
    private ActivityScanBindingImpl.OnClickListenerImpl3 mHostOnCheckinClickedAndroidViewViewOnClickListener;
    private ActivityScanBindingImpl.OnClickListenerImpl2 mHostOnPairClickedAndroidViewViewOnClickListener;
    private ActivityScanBindingImpl.OnItemClickedListenerImpl mHostOnAddonClickedNetZenvevikAutobindAdaptersOnItemClickedListener;

    /**
     * mapBindings walks the inflated tree and returns 21 slots, indices 0 to 20, one per bound
     * view; the private constructor picks them apart.
     */
    public ActivityScanBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 20 is the addon RecyclerView and goes to the base class, which exposes it as
     * rvTicketAddons. The 2 is the number of observed objects: host under local id 0 and view
     * model under local id 1.
     */
    private ActivityScanBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.support.v7.widget.RecyclerView) bindings[20]
            );
        this.mboundView0 = (net.zenvevik.progresslayouts.ProgressLinearLayout) bindings[0];
        // mapBindings found each view by its tag; clearing it afterwards leaves the view's tag
        // free once binding is set up.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.AppCompatImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (net.zenvevik.ui.views.ExTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (net.zenvevik.ui.views.ExTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (net.zenvevik.ui.views.ExTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (net.zenvevik.ui.views.ExTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.FrameLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (net.zenvevik.ui.views.ExTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (net.zenvevik.ui.views.ExTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ProgressBar) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (net.zenvevik.ui.views.ExTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (net.zenvevik.ui.views.ExTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (net.zenvevik.ui.views.ExTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (net.zenvevik.ui.views.ExTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (net.zenvevik.ui.views.ExTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (net.zenvevik.ui.views.ExTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (net.zenvevik.ui.views.ExTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (net.zenvevik.ui.views.ExTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rvTicketAddons.setTag(null);
        // Stores this binding on the root view so later lookups from that view return this
        // instance instead of binding it again.
        setRootTag(root);
        // listeners
        mCallback7 = new net.zenvevik.oveit.generated.callback.ItemLayoutSelector(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with the single full refresh bit, so
        // the first pass binds every view once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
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
        // Ids BR.host and BR.viewModel are the only variables. Any other id returns false so the
        // caller knows it was not applied.
        boolean variableSet = true;
        // BR.host: host, BR.viewModel: viewModel
        if (BR.host == variableId) {
            setHost((net.zenvevik.oveit.ui.checkin.scan.ScanActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((net.zenvevik.oveit.ui.checkin.scan.ScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(net.zenvevik.oveit.ui.checkin.scan.ScanActivity Host) {
        // Unregisters from any earlier host; a null host just removes the registration.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that its host variable changed.
        notifyPropertyChanged(BR.host);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ScanViewModel ViewModel) {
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
        switch (localFieldId) {
            case 0 :
                return onChangeHost((net.zenvevik.oveit.ui.checkin.scan.ScanActivity) object, fieldId);
            case 1 :
                return onChangeViewModel((ScanViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(net.zenvevik.oveit.ui.checkin.scan.ScanActivity Host, int fieldId) {
        // fieldId BR._all is the notification that all properties changed. The host reacts only
        // to that, so a change of a single host property does not rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ScanViewModel ViewModel, int fieldId) {
        // fieldId BR._all means the whole view model changed and maps to 0x2. Each other property
        // id maps to one bit: 0x4 scanResponse, 0x8 startingDate, 0x10 checkedIn, 0x20
        // checkedInDate, 0x40 paired, 0x80 scanning, 0x100 rfid, 0x200 working, 0x400
        // activeAddonsCount, 0x800 addonViewModels. An id not listed returns false and triggers no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // scanResponse
        else if (fieldId == BR.scanResponse) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // startingDate
        else if (fieldId == BR.startingDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // checkedIn
        else if (fieldId == BR.checkedIn) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // checkedInDate
        else if (fieldId == BR.checkedInDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // paired
        else if (fieldId == BR.paired) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // scanning
        else if (fieldId == BR.scanning) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // rfid
        else if (fieldId == BR.rfid) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // working
        else if (fieldId == BR.working) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // activeAddonsCount
        else if (fieldId == BR.activeAddonsCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // addonViewModels
        else if (fieldId == BR.addonViewModels) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the mask and zeroing it in one locked step means a change that arrives during the
        // pass sets a fresh bit and is bound in a later pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScanActivity host = mHost;
        ScanViewModel viewModel = mViewModel;
        // 0x1803 is host, whole view model, addonViewModels or full refresh: every input of the
        // RecyclerView setup. For example, setViewModel alone (0x2) passes this test, so the addon
        // list and its click listener are refreshed.
        long hostOrAddonsDirtyFlags = dirtyFlags & 0x1803L;
        ActivityScanBindingImpl.OnClickListenerImpl1 hostOnCloseClickAndroidViewViewOnClickListener;
        ActivityScanBindingImpl.OnClickListenerImpl3 hostOnCheckinClickedAndroidViewViewOnClickListener;
        ActivityScanBindingImpl.OnClickListenerImpl2 hostOnPairClickedAndroidViewViewOnClickListener;
        ActivityScanBindingImpl.OnClickListenerImpl hostOnCancelScanClickedAndroidViewViewOnClickListener;
        ActivityScanBindingImpl.OnItemClickedListenerImpl hostOnAddonClickedNetZenvevikAutobindAdaptersOnItemClickedListener;

        if (hostOrAddonsDirtyFlags != 0) {
            // The four button listeners depend on the host alone (0x1) or a full refresh. When
            // this test fails they are left null, but the writes further down are guarded by the
            // same 0x1001 test, so those nulls are never applied.
            if ((dirtyFlags & 0x1001L) != 0 && host != null) {
                // read host::onCancelScanClicked
                hostOnCancelScanClickedAndroidViewViewOnClickListener = ((mHostOnCancelScanClickedAndroidViewViewOnClickListener == null) ? (mHostOnCancelScanClickedAndroidViewViewOnClickListener = new ActivityScanBindingImpl.OnClickListenerImpl()) : mHostOnCancelScanClickedAndroidViewViewOnClickListener).setValue(host);
                // read host::onCloseClick
                hostOnCloseClickAndroidViewViewOnClickListener = ((mHostOnCloseClickAndroidViewViewOnClickListener == null) ? (mHostOnCloseClickAndroidViewViewOnClickListener = new ActivityScanBindingImpl.OnClickListenerImpl1()) : mHostOnCloseClickAndroidViewViewOnClickListener).setValue(host);
                // read host::onPairClicked
                hostOnPairClickedAndroidViewViewOnClickListener = ((mHostOnPairClickedAndroidViewViewOnClickListener == null) ? (mHostOnPairClickedAndroidViewViewOnClickListener = new ActivityScanBindingImpl.OnClickListenerImpl2()) : mHostOnPairClickedAndroidViewViewOnClickListener).setValue(host);
                // read host::onCheckinClicked
                hostOnCheckinClickedAndroidViewViewOnClickListener = ((mHostOnCheckinClickedAndroidViewViewOnClickListener == null) ? (mHostOnCheckinClickedAndroidViewViewOnClickListener = new ActivityScanBindingImpl.OnClickListenerImpl3()) : mHostOnCheckinClickedAndroidViewViewOnClickListener).setValue(host);
            }
            else {
                hostOnPairClickedAndroidViewViewOnClickListener = null;
                hostOnCheckinClickedAndroidViewViewOnClickListener = null;
                hostOnCancelScanClickedAndroidViewViewOnClickListener = null;
                hostOnCloseClickAndroidViewViewOnClickListener = null;
            }
            // The addon listener is rebuilt on any 0x1803 change because the RecyclerView setup
            // below receives it together with the list.
            if(host != null) {
                // read host::onAddonClicked
                hostOnAddonClickedNetZenvevikAutobindAdaptersOnItemClickedListener = ((mHostOnAddonClickedNetZenvevikAutobindAdaptersOnItemClickedListener == null) ? (mHostOnAddonClickedNetZenvevikAutobindAdaptersOnItemClickedListener = new ActivityScanBindingImpl.OnItemClickedListenerImpl()) : mHostOnAddonClickedNetZenvevikAutobindAdaptersOnItemClickedListener).setValue(host);
            }
            else {
                hostOnAddonClickedNetZenvevikAutobindAdaptersOnItemClickedListener = null;
            }
        }
        else {
            hostOnPairClickedAndroidViewViewOnClickListener = null;
            hostOnCheckinClickedAndroidViewViewOnClickListener = null;
            hostOnCancelScanClickedAndroidViewViewOnClickListener = null;
            hostOnCloseClickAndroidViewViewOnClickListener = null;
            hostOnAddonClickedNetZenvevikAutobindAdaptersOnItemClickedListener = null;
        }

        boolean viewModelPaired;
        boolean viewModelPairedNot;
        boolean viewModelCheckedIn;
        boolean viewModelPerpetualEventNot;
        String viewModelStartingDate;
        String viewModelGetScanResponseEventLocation;
        String viewModelTicketSeries;
        String viewModelGetScanResponseTicketCode;
        boolean viewModelCheckedInNot;
        String viewModelCheckedInDate;
        String stringValueOfViewModelRfid;
        List viewModelAddonViewModels;
        String viewModelGetScanResponseTicketTypeName;
        boolean viewModelScanning;
        boolean viewModelScanningNot;
        String viewModelGetScanResponseEventName;
        String boundViewMBoundView19AndroidStringAddonsHeader;
        boolean viewModelWorking;

        // 0x1fff is every stored bit, so with none set all view model values fall to the defaults
        // in the else branch.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // Each value below is read only when its own bit, 0x2 or 0x1000 is set; otherwise it
            // stays null or false and its view is not written.
            if ((dirtyFlags & 0x100aL) != 0 && viewModel != null) {
                // read viewModel.startingDate
                viewModelStartingDate = viewModel.getStartingDate();
            }
            else {
                viewModelStartingDate = null;
            }
            // read viewModel.addonViewModels
            viewModelAddonViewModels = hostOrAddonsDirtyFlags != 0 && viewModel != null ? viewModel.getAddonViewModels() : null;
            // With rfid 42 the text becomes "#42". A null view model still enters this branch when
            // the mask matches and concatenates a null.
            if ((dirtyFlags & 0x1102L) != 0) {
                // read ('#') + (viewModel.rfid)
                stringValueOfViewModelRfid = "#" + (viewModel != null ? viewModel.getRfid() : null);
            }
            else {
                stringValueOfViewModelRfid = null;
            }
            // read viewModel.working
            viewModelWorking = (dirtyFlags & 0x1202L) != 0 && viewModel != null ? viewModel.isWorking() : false;
            // 0x10d2 covers checkedIn (0x10), paired (0x40) and scanning (0x80) as well as 0x2 and
            // 0x1000, the inputs of every expression that uses paired.
            if ((dirtyFlags & 0x10d2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.paired
                    viewModelPaired = viewModel.isPaired();
                }
                else {
                    viewModelPaired = false;
                }
                // Records which branch of "paired ? checkedIn : false" is live: 0x40000 means
                // checkedIn has to be read for it, 0x20000 means it does not.
                if ((dirtyFlags & 0x1052L) != 0) {
                    if (viewModelPaired) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // Marks the live branches of the two "!paired ? scanning-based : false"
                // expressions: 0x4000 and 0x10000 when not paired (scanning and !scanning are
                // needed), 0x2000 and 0x8000 otherwise.
                if ((dirtyFlags & 0x10c2L) != 0) {
                    viewModelPairedNot = !viewModelPaired;
                    if (viewModelPairedNot) {
                            dirtyFlags = dirtyFlags | 0x4000L | 0x10000L;
                    }
                    else {
                            dirtyFlags = dirtyFlags | 0x2000L | 0x8000L;
                    }
                }
                else {
                    viewModelPairedNot = false;
                }
            }
            else {
                viewModelPaired = false;
                viewModelPairedNot = false;
            }
            // Text from the scan response is read on 0x4 (scanResponse) as well as 0x2 and 0x1000.
            // Every missing link in the chain (response, ticket type, ticket, event) leaves its
            // texts null.
            if ((dirtyFlags & 0x1006L) != 0) {
                ScanResponse viewModelGetScanResponse;
                if (viewModel != null) {
                    // read viewModel.scanResponse
                    viewModelGetScanResponse = viewModel.getScanResponse();
                }
                else {
                    viewModelGetScanResponse = null;
                }
                TicketType viewModelGetScanResponseTicketType;
                ScanTicket viewModelGetScanResponseTicket;
                ScanEvent viewModelGetScanResponseEvent;
                if (viewModelGetScanResponse != null) {
                    viewModelGetScanResponseTicketType = viewModelGetScanResponse.getTicketType();
                    viewModelGetScanResponseTicket = viewModelGetScanResponse.getTicket();
                    viewModelGetScanResponseEvent = viewModelGetScanResponse.getEvent();
                }
                else {
                    viewModelGetScanResponseEvent = null;
                    viewModelGetScanResponseTicketType = null;
                    viewModelGetScanResponseTicket = null;
                }
                if (viewModelGetScanResponseTicketType != null) {
                    // read viewModel.scanResponse.ticketType.name
                    viewModelGetScanResponseTicketTypeName = viewModelGetScanResponseTicketType.getName();
                }
                else {
                    viewModelGetScanResponseTicketTypeName = null;
                }
                if (viewModelGetScanResponseTicket != null) {
                    // read viewModel.scanResponse.ticket.code
                    viewModelGetScanResponseTicketCode = viewModelGetScanResponseTicket.getCode();
                    // read viewModel.scanResponse.ticket.series
                    viewModelTicketSeries = viewModelGetScanResponseTicket.getSeries();
                }
                else {
                    viewModelTicketSeries = null;
                    viewModelGetScanResponseTicketCode = null;
                }
                if (viewModelGetScanResponseEvent != null) {
                    // read viewModel.scanResponse.event.name
                    viewModelGetScanResponseEventName = viewModelGetScanResponseEvent.getName();
                    // read viewModel.scanResponse.event.location
                    viewModelGetScanResponseEventLocation = viewModelGetScanResponseEvent.getLocation();
                }
                else {
                    viewModelGetScanResponseEventLocation = null;
                    viewModelGetScanResponseEventName = null;
                }
            }
            else {
                viewModelGetScanResponseEventLocation = null;
                viewModelGetScanResponseTicketTypeName = null;
                viewModelTicketSeries = null;
                viewModelGetScanResponseTicketCode = null;
                viewModelGetScanResponseEventName = null;
            }
            // checkedIn is read here only for its own bit; the paired branch reads it again
            // further down when needed.
            if ((dirtyFlags & 0x1012L) != 0) {
                if (viewModel != null) {
                    // read viewModel.checkedIn
                    viewModelCheckedIn = viewModel.isCheckedIn();
                }
                else {
                    viewModelCheckedIn = false;
                }
                viewModelCheckedInNot = !viewModelCheckedIn;
            }
            else {
                viewModelCheckedIn = false;
                viewModelCheckedInNot = false;
            }
            if ((dirtyFlags & 0x1022L) != 0 && viewModel != null) {
                // read viewModel.checkedInDate
                viewModelCheckedInDate = viewModel.getCheckedInDate();
            }
            else {
                viewModelCheckedInDate = null;
            }
            // For a paired-only change (0x40) this test fails and scanning stays false here; the
            // reread after the batch supplies the real value.
            if ((dirtyFlags & 0x1082L) != 0) {
                if (viewModel != null) {
                    // read viewModel.scanning
                    viewModelScanning = viewModel.isScanning();
                }
                else {
                    viewModelScanning = false;
                }
                viewModelScanningNot = !viewModelScanning;
            }
            else {
                viewModelScanning = false;
                viewModelScanningNot = false;
            }
            // With 3 active addons and a view model present the header is "3 " followed by the
            // addons_header string resource; with no view model the count is 0.
            if ((dirtyFlags & 0x1402L) != 0) {
                    // read (viewModel.activeAddonsCount) + (" ")
                    String stringValueOfViewModelGetActiveAddonsCount = (viewModel != null ? viewModel.getActiveAddonsCount() : 0) + " ";

                    // read (stringValueOfViewModelGetActiveAddonsCount) + (@string/addons_header)
                    boundViewMBoundView19AndroidStringAddonsHeader = (stringValueOfViewModelGetActiveAddonsCount) + (mboundView19.getResources().getString(R.string.addons_header));
            }
            else {
                boundViewMBoundView19AndroidStringAddonsHeader = null;
            }
            // perpetualEvent has no bit of its own, so it is refreshed only when the whole view
            // model is replaced or on a full refresh.
            if ((dirtyFlags & 0x1002L) != 0) {
                // read !viewModel.perpetualEvent
                viewModelPerpetualEventNot = !(viewModel != null ? viewModel.isPerpetualEvent() : false);
            }
            else {
                viewModelPerpetualEventNot = false;
            }
        }
        else {
            viewModelCheckedInDate = null;
            stringValueOfViewModelRfid = null;
            boundViewMBoundView19AndroidStringAddonsHeader = null;
            viewModelGetScanResponseEventName = null;
            viewModelWorking = false;
            viewModelPaired = false;
            viewModelPairedNot = false;
            viewModelGetScanResponseTicketTypeName = null;
            viewModelAddonViewModels = null;
            viewModelCheckedIn = false;
            viewModelScanning = false;
            viewModelScanningNot = false;
            viewModelGetScanResponseEventLocation = null;
            viewModelGetScanResponseTicketCode = null;
            viewModelTicketSeries = null;
            viewModelStartingDate = null;
            viewModelPerpetualEventNot = false;
            viewModelCheckedInNot = false;
        }
        // batch finished

        // read viewModel.checkedIn again when the paired info block depends on it
        boolean viewModelPairedCheckedIn = (dirtyFlags & 0x40000L) != 0 && viewModel != null ? viewModel.isCheckedIn() : viewModelCheckedIn;
        // 0x4000 or 0x10000 means the not-paired branch is live. If only paired changed, scanning
        // was left false above, so without this reread the pair and cancel buttons would be shown
        // as if no scan were running.
        if ((dirtyFlags & 0x14000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.scanning
                    viewModelScanning = viewModel.isScanning();
                }
            if((dirtyFlags & 0x10000L) != 0) {
                    viewModelScanningNot = !viewModelScanning;
            }
        }
        // Example: paired false and scanning true gives the pair button hidden and the cancel scan
        // button shown. Any paired value of true hides both.
        long pairButtonsDirtyFlags = dirtyFlags & 0x10c2L;
        boolean showPairButton;
        boolean showCancelScanButton;
        if (pairButtonsDirtyFlags != 0) {
            showPairButton = viewModelPairedNot ? viewModelScanningNot : false;
            showCancelScanButton = viewModelPairedNot ? viewModelScanning : false;
        }
        else {
            showCancelScanButton = false;
            showPairButton = false;
        }
        // showPairedInfo is paired AND checkedIn. The checkedIn value comes from the reread under
        // 0x40000, so a paired-only change still sees the current checked-in state.
        long pairedInfoDirtyFlags = dirtyFlags & 0x1052L;
        boolean showPairedInfo;
        if (pairedInfoDirtyFlags != 0) {
            showPairedInfo = viewModelPaired ? viewModelPairedCheckedIn : false;
        }
        else {
            showPairedInfo = false;
        }

        // The buttons at 11 and 16 share the pair handler, and 12 and 17 share the cancel scan
        // handler.
        if ((dirtyFlags & 0x1001L) != 0) {
            this.mboundView1.setOnClickListener(hostOnCloseClickAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(hostOnPairClickedAndroidViewViewOnClickListener);
            this.mboundView12.setOnClickListener(hostOnCancelScanClickedAndroidViewViewOnClickListener);
            this.mboundView16.setOnClickListener(hostOnPairClickedAndroidViewViewOnClickListener);
            this.mboundView17.setOnClickListener(hostOnCancelScanClickedAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(hostOnCheckinClickedAndroidViewViewOnClickListener);
        }
        // Each view below is written under its own mask, so an unrelated property change leaves it
        // untouched.
        if ((dirtyFlags & 0x1022L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, viewModelCheckedInDate);
        }
        if (pairButtonsDirtyFlags != 0) {
            BindingAdapters.setVisible(this.mboundView11, showPairButton);
            BindingAdapters.setVisible(this.mboundView12, showCancelScanButton);
        }
        // The rfid block (13) follows paired directly. The paired info block (15) also requires
        // checkedIn.
        if ((dirtyFlags & 0x1042L) != 0) {
            BindingAdapters.setVisible(this.mboundView13, viewModelPaired);
        }
        if ((dirtyFlags & 0x1102L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, stringValueOfViewModelRfid);
        }
        if (pairedInfoDirtyFlags != 0) {
            BindingAdapters.setVisible(this.mboundView15, showPairedInfo);
        }
        // Views 16 and 17 are complementary: exactly one of them is visible for a given scanning
        // value.
        if ((dirtyFlags & 0x1082L) != 0) {
            BindingAdapters.setVisible(this.mboundView16, viewModelScanningNot);
            BindingAdapters.setVisible(this.mboundView17, viewModelScanning);
        }
        if ((dirtyFlags & 0x1202L) != 0) {
            BindingAdapters.setVisible(this.mboundView18, viewModelWorking);
        }
        if ((dirtyFlags & 0x1402L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView19, boundViewMBoundView19AndroidStringAddonsHeader);
        }
        // Five texts from the scan response are written together because they share the single 0x4
        // bit.
        if ((dirtyFlags & 0x1006L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelGetScanResponseEventName);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelGetScanResponseTicketTypeName);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelGetScanResponseEventLocation);
            TextViewBindingAdapter.setText(this.mboundView6, viewModelGetScanResponseTicketCode);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelTicketSeries);
        }
        // View 4 takes its text from startingDate and its visibility from !perpetualEvent, each
        // under its own mask, so either can change without the other.
        if ((dirtyFlags & 0x100aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelStartingDate);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            BindingAdapters.setVisible(this.mboundView4, viewModelPerpetualEventNot);
        }
        // View 8 is visible only while not checked in. View 9 uses the value computed after the
        // batch: checkedIn when paired, and the plain checkedIn from the batch when not paired.
        if ((dirtyFlags & 0x1012L) != 0) {
            BindingAdapters.setVisible(this.mboundView8, viewModelCheckedInNot);
            BindingAdapters.setVisible(this.mboundView9, viewModelPairedCheckedIn);
        }
        if ((dirtyFlags & 0x1803L) != 0) {
            // Passes the current list, the layout selector, the addon click listener and fixed
            // defaults. It runs again whenever the host, the view model or the list changes.
            RecyclerDataBindingAdapters.setupRecyclerBinding(this.rvTicketAddons, viewModelAddonViewModels, mCallback7, hostOnAddonClickedNetZenvevikAutobindAdaptersOnItemClickedListener, null, null, 0, null, 0, true);
        }
    }
    // callback impls
    @Override
    public final int _internalCallbackGetItemLayout(int index, Object item) {
        // Every addon row uses the same layout; index and item are not inspected.
        return R.layout.item_scan_addon;
    }
    /**
     * Forwards an addon row click to the host's onAddonClicked with the clicked view, item and
     * position.
     */
    public static class OnItemClickedListenerImpl implements net.zenvevik.autobind.adapters.OnItemClickedListener{
        private net.zenvevik.oveit.ui.checkin.scan.ScanActivity value;
        /**
         * Returns null for a null host, so the caller binds no listener instead of one that would
         * call into a null host.
         */
        public OnItemClickedListenerImpl setValue(net.zenvevik.oveit.ui.checkin.scan.ScanActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onItemClicked(android.view.View view, java.lang.Object item, int position) {
            this.value.onAddonClicked(view, item, position);
        }
    }
    /**
     * Forwards a click to the host's onCheckinClicked; bound to view 8.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private net.zenvevik.oveit.ui.checkin.scan.ScanActivity value;
        public OnClickListenerImpl3 setValue(net.zenvevik.oveit.ui.checkin.scan.ScanActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onCheckinClicked(view);
        }
    }
    /**
     * Forwards a click to the host's onPairClicked; bound to views 11 and 16.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private net.zenvevik.oveit.ui.checkin.scan.ScanActivity value;
        public OnClickListenerImpl2 setValue(net.zenvevik.oveit.ui.checkin.scan.ScanActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onPairClicked(view);
        }
    }
    /**
     * Forwards a click to the host's onCloseClick; bound to the image button at view 1.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private net.zenvevik.oveit.ui.checkin.scan.ScanActivity value;
        public OnClickListenerImpl1 setValue(net.zenvevik.oveit.ui.checkin.scan.ScanActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onCloseClick(view);
        }
    }
    /**
     * Forwards a click to the host's onCancelScanClicked; bound to views 12 and 17.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private net.zenvevik.oveit.ui.checkin.scan.ScanActivity value;
        public OnClickListenerImpl setValue(net.zenvevik.oveit.ui.checkin.scan.ScanActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onCancelScanClicked(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
