/*
 * Binds the ticket-type screen's views to a TicketTypeController host: title, location and date
 * text, the date's visibility, a click handler on one text view, and a RecyclerView of ticket-type
 * item view models. Setting the host, or a change the host reports, raises bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits and reapplies only the views
 * whose mask they hit. The host is the one observed field (slot 0), and the binding also serves as
 * the recycler's layout selector, giving every row the same layout.
 */
package net.zenvevik.oveit.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import net.zenvevik.oveit.BR;
import net.zenvevik.oveit.R;

public class ControllerTicketTypesBindingImpl extends ControllerTicketTypesBinding  implements net.zenvevik.oveit.generated.callback.ItemLayoutSelector.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views with ids to their binding-array slots: 6 for the toolbar and 7 for
     * linear_invis. The private constructor casts slots 0 to 5 to the other views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.linear_invis, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final net.zenvevik.ui.views.ExTextView mboundView4;
    /**
     * Layout-selector callback passed to setupRecyclerBinding, built with this binding as listener
     * and local id 1.
     */
    private final net.zenvevik.autobind.adapters.ItemLayoutSelector mCallback3;
    // listeners
    private OnClickListenerImpl mHostOnGeneralTicketCheckinAndroidViewViewOnClickListener;

    public ControllerTicketTypesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the root, 1 to 5 are the title, date, location, check-in text and
        // recycler, and 6 and 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ControllerTicketTypesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observation slot 0 for the host; updateRegistration
        // and onFieldChange both use it.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.support.v7.widget.Toolbar) bindings[6]
            , (net.zenvevik.ui.views.ExTextView) bindings[2]
            , (net.zenvevik.ui.views.ExTextView) bindings[3]
            , (net.zenvevik.ui.views.ExTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (net.zenvevik.ui.views.ExTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rvTicketTypes.setTag(null);
        this.tvDate.setTag(null);
        this.tvLocation.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new net.zenvevik.oveit.generated.callback.ItemLayoutSelector(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone matches both the 0x5 and 0x7 masks, so every
                // view is rebound on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one raised while executeBindings is
            // running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.host is the host variable id; any other id returns false so the caller knows this
        // binding does not own it.
        if (BR.host == variableId) {
            setHost((net.zenvevik.oveit.ui.tickettype.TicketTypeController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(net.zenvevik.oveit.ui.tickettype.TicketTypeController Host) {
        // Registers the new host in observation slot 0, so its property changes later arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            // 0x1 marks the whole host as changed, so both the text bindings and the recycler
            // binding rerun.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.host);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field; any other slot returns false and sets no
                // flag.
                return onChangeHost((net.zenvevik.oveit.ui.tickettype.TicketTypeController) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(net.zenvevik.oveit.ui.tickettype.TicketTypeController Host, int fieldId) {
        // BR._all means the whole host changed (0x1). BR.ticketTypeItemViewModelList sets only
        // 0x2, so just the recycler binding (mask 0x7) reruns and the 0x5 text bindings are
        // skipped.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.ticketTypeItemViewModelList) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Host properties other than the two above set no bit, so they leave this screen
        // unchanged.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing under the lock means a change that lands mid-bind sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<net.zenvevik.oveit.ui.tickettype.TicketTypeItemViewModel> hostTicketTypeItemViewModelList = null;
        java.lang.String hostEvent1Location = null;
        java.lang.String hostEventTime = null;
        boolean notHostPerpetualEvent = false;
        boolean hostPerpetualEvent = false;
        java.lang.String hostEvent1Name = null;
        net.zenvevik.oveit.ui.tickettype.TicketTypeController host = mHost;
        net.zenvevik.oveit.models.Event hostEvent = null;
        OnClickListenerImpl hostOnGeneralTicketCheckinAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (host != null) {
                    // read host.ticketTypeItemViewModelList
                    hostTicketTypeItemViewModelList = host.getTicketTypeItemViewModelList();
                }
                if ((dirtyFlags & 0x5L) != 0) {

                    // With a null host nothing is read: the texts bind to null, the click listener
                    // to null, and notHostPerpetualEvent becomes true.
                    if (host != null) {
                        // read host.event
                        hostEvent = host.getEvent();
                        // read host::onGeneralTicketCheckin
                        hostOnGeneralTicketCheckinAndroidViewViewOnClickListener = (((mHostOnGeneralTicketCheckinAndroidViewViewOnClickListener == null) ? (mHostOnGeneralTicketCheckinAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHostOnGeneralTicketCheckinAndroidViewViewOnClickListener).setValue(host));
                        // read host.eventTime
                        hostEventTime = host.getEventTime();
                        // read host.perpetualEvent
                        hostPerpetualEvent = host.isPerpetualEvent();
                    }


                    // A host whose event is null leaves the title and location text null.
                    if (hostEvent != null) {
                        // read host.event.location
                        hostEvent1Location = hostEvent.getLocation();
                        // read host.event.name
                        hostEvent1Name = hostEvent.getName();
                    }


                        // read !host.perpetualEvent
                        notHostPerpetualEvent = !hostPerpetualEvent;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // setValue returned null for a null host, so in that case this removes the click
            // handler.
            this.mboundView4.setOnClickListener(hostOnGeneralTicketCheckinAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, hostEventTime);
            // The date is visible only for events that are not perpetual.
            net.zenvevik.oveit.bindingsupport.BindingAdapters.setVisible(this.tvDate, notHostPerpetualEvent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, hostEvent1Location);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, hostEvent1Name);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes the host, the item list and this binding's layout-selector callback; the
            // other arguments are fixed nulls, zeros and false.
            net.zenvevik.autobind.adapters.RecyclerDataBindingAdapters.setupRecyclerBinding(this.rvTicketTypes, hostTicketTypeItemViewModelList, mCallback3, null, host, null, 0, null, 0, false);
        }
    }

    // callback impls
    @Override
    public final int _internalCallbackGetItemLayout(int localId, Object item) {
        // Ignores localId and item, so every row of the ticket-type list uses item_type.
        int rootResultSwitch = 0;
                rootResultSwitch = R.layout.item_type;
        return rootResultSwitch;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Forwards a click to the host's onGeneralTicketCheckin with the clicked view. The binding
     * keeps one instance and retargets it through setValue on each bind.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private net.zenvevik.oveit.ui.tickettype.TicketTypeController value;
        public OnClickListenerImpl setValue(net.zenvevik.oveit.ui.tickettype.TicketTypeController value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is whatever setValue last stored; the binding attaches this instance only when
            // that value was non-null.
            value.onGeneralTicketCheckin(arg0); 
        }
    }
}
