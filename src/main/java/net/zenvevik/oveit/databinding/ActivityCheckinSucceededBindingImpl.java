/*
 * Binds the check-in success screen to a CheckinSucceededActivity host and a
 * CheckinSucceededViewModel. The view model supplies the ticket, event, starting date and RFID
 * texts, plus the paired and scanning states that decide which controls show, and the host
 * receives the close, pair and cancel-scan clicks. setHost and setViewModel register these objects
 * as observed local fields 0 and 1, and onFieldChange maps their change notices to dirty bits.
 * executeBindings takes and clears the bits under the object lock, tests them against masks so it
 * recomputes only views whose inputs changed, and adds bits 0x80 to 0x400 during the pass to
 * record the paired branch it took.
 */
package net.zenvevik.oveit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import net.zenvevik.oveit.BR;
import net.zenvevik.oveit.api.models.ScanResponse;
import net.zenvevik.oveit.bindingsupport.BindingAdapters;
import net.zenvevik.oveit.models.ScanEvent;
import net.zenvevik.oveit.models.ScanTicket;
import net.zenvevik.oveit.models.TicketType;
import net.zenvevik.progresslayouts.ProgressLinearLayout;
import net.zenvevik.ui.views.ExTextView;

public class ActivityCheckinSucceededBindingImpl extends ActivityCheckinSucceededBinding {

    /**
     * Both tables are null because there are no included layouts and no id-only views, so all
     * twelve views come from positions in the bindings array.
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
    private final ExTextView ticketCodeText;
    private final ExTextView ticketSeriesText;
    private final ExTextView pairButton;
    private final ExTextView cancelScanButton;
    private final LinearLayout pairedContainer;
    private final ExTextView rfidText;
    private final ExTextView eventNameText;
    private final ExTextView ticketTypeNameText;
    private final ExTextView startingDateText;
    private final ExTextView eventLocationText;
    // listeners
    private OnClickListenerImpl1 closeClickListener;
    private OnClickListenerImpl2 pairClickListener;
    private OnClickListenerImpl cancelScanClickListener;

    public ActivityCheckinSucceededBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 12 sizes the bindings array for the views at indices 0 to 11; the ticket code
        // and series texts sit at 10 and 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCheckinSucceededBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots are reserved: 0 for the host and 1 for the view model.
        super(bindingComponent, root, 2
            );
        this.rootLayout = (net.zenvevik.progresslayouts.ProgressLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton = (android.support.v7.widget.AppCompatImageButton) bindings[1];
        this.closeButton.setTag(null);
        this.ticketCodeText = (net.zenvevik.ui.views.ExTextView) bindings[10];
        this.ticketCodeText.setTag(null);
        this.ticketSeriesText = (net.zenvevik.ui.views.ExTextView) bindings[11];
        this.ticketSeriesText.setTag(null);
        this.pairButton = (net.zenvevik.ui.views.ExTextView) bindings[2];
        this.pairButton.setTag(null);
        this.cancelScanButton = (net.zenvevik.ui.views.ExTextView) bindings[3];
        this.cancelScanButton.setTag(null);
        this.pairedContainer = (android.widget.LinearLayout) bindings[4];
        this.pairedContainer.setTag(null);
        this.rfidText = (net.zenvevik.ui.views.ExTextView) bindings[5];
        this.rfidText.setTag(null);
        this.eventNameText = (net.zenvevik.ui.views.ExTextView) bindings[6];
        this.eventNameText.setTag(null);
        this.ticketTypeNameText = (net.zenvevik.ui.views.ExTextView) bindings[7];
        this.ticketTypeNameText.setTag(null);
        this.startingDateText = (net.zenvevik.ui.views.ExTextView) bindings[8];
        this.startingDateText.setTag(null);
        this.eventLocationText = (net.zenvevik.ui.views.ExTextView) bindings[9];
        this.eventLocationText.setTag(null);
        setRootTag(root);
        // The field initializer has already run, so this leaves only bit 0x40 pending and the
        // first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings (0x41, 0x7e, 0x42, 0x52, 0x4e,
                // 0x62 and 0x4a), so this one bit refreshes all listeners, texts and visibilities.
                mDirtyFlags = 0x40L;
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
        // Id BR.host is the host and id BR.viewModel the view model. Any other id returns false.
        if (BR.host == variableId) {
            setHost((net.zenvevik.oveit.ui.checkin.result.CheckinSucceededActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((net.zenvevik.oveit.ui.checkin.result.CheckinSucceededViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(net.zenvevik.oveit.ui.checkin.result.CheckinSucceededActivity Host) {
        // Registers the host as local field 0, and replacing the host drops the earlier
        // registration.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.host);
        super.requestRebind();
    }
    public void setViewModel(net.zenvevik.oveit.ui.checkin.result.CheckinSucceededViewModel ViewModel) {
        // Registers the view model as local field 1 so notices for paired, scanning, rfid and
        // scanResponse reach onChangeViewModel.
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
        // The slot numbers here match the ones given to updateRegistration. An unknown slot
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeHost((net.zenvevik.oveit.ui.checkin.result.CheckinSucceededActivity) object, fieldId);
            case 1 :
                return onChangeViewModel((net.zenvevik.oveit.ui.checkin.result.CheckinSucceededViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(net.zenvevik.oveit.ui.checkin.result.CheckinSucceededActivity Host, int fieldId) {
        // Only whole-object host changes (fieldId BR._all) are tracked. The host is read only for
        // the click handlers.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(net.zenvevik.oveit.ui.checkin.result.CheckinSucceededViewModel ViewModel, int fieldId) {
        // fieldId BR._all marks the whole view model (0x2). Ids BR.paired, BR.scanning, BR.rfid
        // and BR.scanResponse mark those properties (0x4, 0x8, 0x10, 0x20), so only the dependent
        // views rebind. Any other id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.paired) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.scanning) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.rfid) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.scanResponse) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits under the lock means notices that arrive during the
            // pass set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.zenvevik.oveit.ui.checkin.result.CheckinSucceededActivity host = mHost;
        net.zenvevik.oveit.ui.checkin.result.CheckinSucceededViewModel viewModel = mViewModel;
        OnClickListenerImpl hostOnCancelScanCli = null;
        OnClickListenerImpl1 hostOnCloseClicke = null;
        OnClickListenerImpl2 hostOnPairClickedAnd = null;
        java.lang.String viewModelStartingDate = null;
        boolean viewModelPerpetualEvent = false;
        boolean startingDateVisible = false;
        java.lang.String rfidValue = null;
        boolean isPaired = false;
        boolean notPaired = false;
        ScanResponse viewModelScanResponse = null;
        TicketType viewModelScanResponseTicketType = null;
        ScanTicket viewModelScanResponseTicket = null;
        ScanEvent viewModelScanResponseEvent = null;
        java.lang.String viewModelScanResponseEventName = null;
        java.lang.String viewModelScanResponseTicketTypeName = null;
        java.lang.String viewModelScanResponseEventLoc = null;
        java.lang.String ticketCode = null;
        java.lang.String ticketSeries = null;
        boolean isScanning = false;
        boolean notScanning = false;
        boolean pairButtonVisible = false;
        boolean pairedContainerVisible = false;

        // Mask 0x41 means a host change or a full refresh. A null host leaves all three listeners
        // null, so the buttons lose their listeners below.
        if ((dirtyFlags & 0x41L) != 0 && host != null) {
            // read (host::onCancelScanClicked)
            hostOnCancelScanCli = (cancelScanClickListener == null) ? (cancelScanClickListener = new OnClickListenerImpl()) : cancelScanClickListener;
            hostOnCancelScanCli = hostOnCancelScanCli.setValue(host);
            // read (host::onCloseClick)
            hostOnCloseClicke = (closeClickListener == null) ? (closeClickListener = new OnClickListenerImpl1()) : closeClickListener;
            hostOnCloseClicke = hostOnCloseClicke.setValue(host);
            // read (host::onPairClicked)
            hostOnPairClickedAnd = (pairClickListener == null) ? (pairClickListener = new OnClickListenerImpl2()) : pairClickListener;
            hostOnPairClickedAnd = hostOnPairClickedAnd.setValue(host);
        }

        // 0x7e covers every view-model bit plus the full refresh, so a host-only change (0x1)
        // skips all view-model reads.
        if ((dirtyFlags & 0x7eL) != 0) {

                // startingDate and perpetualEvent have no bits of their own, so they are reread
                // only for a new view model or a full refresh. For example, with a null view model
                // perpetualEvent stays false, so the date view is shown with null text.
                if ((dirtyFlags & 0x42L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.startingDate
                            viewModelStartingDate = viewModel.getStartingDate();
                            // read viewModel.perpetualEvent
                            viewModelPerpetualEvent = viewModel.isPerpetualEvent();
                        }
                        // read !viewModel.perpetualEvent
                        startingDateVisible = !viewModelPerpetualEvent;
                }

                // Covers a view-model change, an rfid change and a full refresh. A null view model
                // or null rfid still gives the text "#null" by Java string concatenation.
                if ((dirtyFlags & 0x52L) != 0) {
                        // read "#" + viewModel.rfid
                        rfidValue = "#" + (viewModel != null ? viewModel.getRfid() : null);
                }

                // 0x4e includes the scanning bit because the pair button and the paired container
                // depend on both paired and scanning.
                if ((dirtyFlags & 0x4eL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.paired
                            isPaired = viewModel.isPaired();
                        }
                        // These bits record the branch taken: paired adds 0x100 and 0x200, and
                        // unpaired adds 0x80 and 0x400. So whenever this block runs, one of 0x100
                        // or 0x400 is set for the 0x500 test below.
                        if(isPaired) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                        // read !viewModel.paired
                        notPaired = !isPaired;
                        if(notPaired) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                }

                // Ticket and event texts depend on scanResponse. Each nested object is
                // null-checked in turn, so a missing response, ticket, ticket type or event leaves
                // its texts null.
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.scanResponse
                            viewModelScanResponse = viewModel.getScanResponse();
                        }


                        if (viewModelScanResponse != null) {
                            // read viewModel.scanResponse.ticketType
                            viewModelScanResponseTicketType = viewModelScanResponse.getTicketType();
                            // read viewModel.scanResponse.ticket
                            viewModelScanResponseTicket = viewModelScanResponse.getTicket();
                            // read viewModel.scanResponse.event
                            viewModelScanResponseEvent = viewModelScanResponse.getEvent();
                        }


                        if (viewModelScanResponseTicketType != null) {
                            // read viewModel.scanResponse.ticketType.name
                            viewModelScanResponseTicketTypeName = viewModelScanResponseTicketType.getName();
                        }
                        if (viewModelScanResponseTicket != null) {
                            // read viewModel.scanResponse.ticket.code
                            ticketCode = viewModelScanResponseTicket.getCode();
                            // read viewModel.scanResponse.ticket.series
                            ticketSeries = viewModelScanResponseTicket.getSeries();
                        }
                        if (viewModelScanResponseEvent != null) {
                            // read viewModel.scanResponse.event.name
                            viewModelScanResponseEventName = viewModelScanResponseEvent.getName();
                            // read viewModel.scanResponse.event.location
                            viewModelScanResponseEventLoc = viewModelScanResponseEvent.getLocation();
                        }
                }

                // The cancel-scan button depends only on scanning, which is why mask 0x4a leaves
                // out the paired bit.
                if ((dirtyFlags & 0x4aL) != 0 && viewModel != null) {
                        // read viewModel.scanning
                        isScanning = viewModel.isScanning();
                }
        }

        // set whenever the paired state was resolved above
        if ((dirtyFlags & 0x500L) != 0) {
                // Scanning is read again here because the 0x4a read above is skipped when only
                // paired changed.
                if (viewModel != null) {
                    // read viewModel.scanning
                    isScanning = viewModel.isScanning();
                }
                // read !viewModel.scanning
                notScanning = !isScanning;
        }

        // Example: paired becomes true while not scanning. onChangeViewModel sets 0x4, the paired
        // block adds 0x100 and 0x200, and scanning reads false. The pair button is then hidden and
        // the paired container shown, while the cancel-scan button is untouched because 0x4 misses
        // 0x4a.
        if ((dirtyFlags & 0x4eL) != 0) {
                // read !viewModel.paired ? !viewModel.scanning : false
                pairButtonVisible = notPaired ? notScanning : false;
                // read viewModel.paired ? !viewModel.scanning : false
                pairedContainerVisible = isPaired ? notScanning : false;
        }

        if ((dirtyFlags & 0x41L) != 0) {

            this.closeButton.setOnClickListener(hostOnCloseClicke);
            this.pairButton.setOnClickListener(hostOnPairClickedAnd);
            this.cancelScanButton.setOnClickListener(hostOnCancelScanCli);
        }
        // With a null view model or a null response, all five texts are set to null.
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ticketCodeText, ticketCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ticketSeriesText, ticketSeries);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventNameText, viewModelScanResponseEventName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ticketTypeNameText, viewModelScanResponseTicketTypeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.eventLocationText, viewModelScanResponseEventLoc);
        }
        if ((dirtyFlags & 0x4eL) != 0) {

            BindingAdapters.setVisible(this.pairButton, pairButtonVisible);
            BindingAdapters.setVisible(this.pairedContainer, pairedContainerVisible);
        }
        // Mask 0x4a means a new view model, a scanning change or a full refresh; the button is
        // visible exactly while scanning.
        if ((dirtyFlags & 0x4aL) != 0) {

            BindingAdapters.setVisible(this.cancelScanButton, isScanning);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.rfidText, rfidValue);
        }
        // Text and visibility are written together because both come from the same 0x42 reads.
        if ((dirtyFlags & 0x42L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.startingDateText, viewModelStartingDate);
            BindingAdapters.setVisible(this.startingDateText, startingDateVisible);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Forwards close clicks to the host, and setValue returns null for a null host so the
         * button gets no listener.
         */
        private net.zenvevik.oveit.ui.checkin.result.CheckinSucceededActivity value;
        public OnClickListenerImpl1 setValue(net.zenvevik.oveit.ui.checkin.result.CheckinSucceededActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This relies on setValue having stored a non-null host, which executeBindings checks
            // before attaching the listener.
            this.value.onCloseClick(arg0); 
        }
    }
    /**
     * Forwards pair clicks to the host, and a null host again makes setValue return null.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private net.zenvevik.oveit.ui.checkin.result.CheckinSucceededActivity value;
        public OnClickListenerImpl2 setValue(net.zenvevik.oveit.ui.checkin.result.CheckinSucceededActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPairClicked(arg0); 
        }
    }
    /**
     * Forwards cancel-scan clicks to the host, following the same null rule in setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private net.zenvevik.oveit.ui.checkin.result.CheckinSucceededActivity value;
        public OnClickListenerImpl setValue(net.zenvevik.oveit.ui.checkin.result.CheckinSucceededActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelScanClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): host
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.paired
        flag 3 (0x8L): viewModel.scanning
        flag 4 (0x10L): viewModel.rfid
        flag 5 (0x20L): viewModel.scanResponse
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.paired == false
        flag 8 (0x100L): viewModel.paired == true
        flag 9 (0x200L): !viewModel.paired == false
        flag 10 (0x400L): !viewModel.paired == true
    flag mapping end*/
}
