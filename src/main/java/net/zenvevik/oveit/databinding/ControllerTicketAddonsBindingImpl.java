/*
 * Implements the ticket add-on layout binding: it observes a TicketAddonController host and fills
 * from it the event title, time and location texts, the add-on name, a general check-in click
 * handler and a RecyclerView of add-on items. Dirty bits split the work: 0x1 host replaced, 0x2
 * ticketType changed, 0x4 item list changed, 0x8 full invalidation. executeBindings snapshots the
 * bits and applies only the groups whose mask matches, so a property notification touches just its
 * own views. The binding is also the item layout selector's listener and answers every item with
 * R.layout.item_addon.
 */
package net.zenvevik.oveit.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import net.zenvevik.oveit.R;

public class ControllerTicketAddonsBindingImpl extends ControllerTicketAddonsBinding implements net.zenvevik.oveit.generated.callback.ItemLayoutSelector.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // These three views have ids but no binding expressions and sit in slots 8 to 10; slots 0 to 7
    // hold the bound views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 8);
    sViewsWithIds.put(R.id.linear_visible, 9);
    sViewsWithIds.put(R.id.linear_invis, 10);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final net.zenvevik.ui.views.ExTextView mboundView6;
  private OnClickListenerImpl mHostOnGeneralCheckinAndroidViewViewOnClickListener;
  private OnItemClickedListenerImpl mHostOnTicketAddonClickedNetZenvevikAutobindAdaptersOnItemClickedListener;

  // General Observable data. if any property is changed, this field is set as changed
  private long mDirtyFlags = -1L;

  public ControllerTicketAddonsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots cover view indexes 0 through 10 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ControllerTicketAddonsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots map to fields by position: 10 linearInvis, 9 linearVisible, 7 rvTicketTypes, 8
    // toolbar, 2 tvAddon, 4 tvDateInvis, 5 tvLocationInvis, 1 tvTitle, 3 tvTitleInvis; slots 0 and
    // 6 are kept in this class.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[9]
        , (android.support.v7.widget.RecyclerView) bindings[7]
        , (android.support.v7.widget.Toolbar) bindings[8]
        , (net.zenvevik.ui.views.ExTextView) bindings[2]
        , (net.zenvevik.ui.views.ExTextView) bindings[4]
        , (net.zenvevik.ui.views.ExTextView) bindings[5]
        , (net.zenvevik.ui.views.ExTextView) bindings[1]
        , (net.zenvevik.ui.views.ExTextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView6 = (net.zenvevik.ui.views.ExTextView) bindings[6];
    this.mboundView6.setTag(null);
    // Only the bound views have their tags cleared; the toolbar and the two linear layouts are not
    // touched here.
    this.rvTicketTypes.setTag(null);
    this.tvAddon.setTag(null);
    this.tvDateInvis.setTag(null);
    this.tvLocationInvis.setTag(null);
    this.tvTitle.setTag(null);
    this.tvTitleInvis.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new net.zenvevik.oveit.generated.callback.ItemLayoutSelector(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 lies inside each of the masks 0x9, 0xb and 0xd, so the first pass fills every view.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Flags start at -1L and the constructor sets 0x8, so a fresh binding reports pending
        // work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (net.zenvevik.oveit.BR.host == variableId) {
      setHost((net.zenvevik.oveit.ui.ticketaddon.TicketAddonController) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHost(@Nullable net.zenvevik.oveit.ui.ticketaddon.TicketAddonController Host) {
    // Registers the host as local field 0; its change notifications arrive in onFieldChange with
    // localFieldId 0.
    updateRegistration(0, Host);
    this.mHost = Host;
    synchronized(this) {
      // Bit 0x1 is in every mask, so a new host refreshes every bound view.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(net.zenvevik.oveit.BR.host);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHost((net.zenvevik.oveit.ui.ticketaddon.TicketAddonController) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHost(net.zenvevik.oveit.ui.ticketaddon.TicketAddonController Host, int fieldId) {
    // BR._all signals that every property may have changed, so it is treated like a new host.
    if (fieldId == net.zenvevik.oveit.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == net.zenvevik.oveit.BR.ticketType) {
        // Property ticketType sets bit 0x2. Only the ticket-type mask 0xb contains it, so only
        // tvAddon is refreshed.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
        }
    else if (fieldId == net.zenvevik.oveit.BR.ticketAddonItemViewModelList) {
      // Property ticketAddonItemViewModelList sets bit 0x4. Only mask 0xd contains it, so only the
      // list and its item listener are rebound.
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // Unlisted property ids change no bits and report false.
    return false;
  }

  /**
   * Executes pending binding logic.
   */
  @Override
  protected void executeBindings() {
    // Copy and clear under the lock so that notifications during binding set bits for the next
    // pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    net.zenvevik.oveit.models.Event hostEvent = null;
    java.lang.String hostEventName = null;
    java.util.List<net.zenvevik.oveit.ui.ticketaddon.TicketAddonItemViewModel> hostTicketAddonItemViewModelList = null;
    java.lang.String hostEventTime = null;
    net.zenvevik.oveit.models.TicketType hostTicketType = null;
    android.view.View.OnClickListener hostOnGeneralCheckinAndroidViewViewOnClickListener = null;
    java.lang.String hostEventLocation = null;
    java.lang.String hostTicketTypeName = null;
    // The host is read once after the snapshot, and every group below uses that same reference.
    net.zenvevik.oveit.ui.ticketaddon.TicketAddonController host = mHost;
    net.zenvevik.autobind.adapters.OnItemClickedListener hostOnTicketAddonClickedNetZenvevikAutobindAdaptersOnItemClickedListener = null;

    // 0xf is the union of all four bits; with no bit set, every local stays null and no view is
    // touched.
    if ((dirtyFlags & 0xfL) != 0) {



        // Example: a ticketType notification leaves only 0x2, and 0x2 & 0x9 is zero, so the event
        // texts and the check-in listener are skipped.
        if ((dirtyFlags & 0x9L) != 0) {

                if (host != null) {
                    // read host.event
                    hostEvent = host.getEvent();
                    // read host.eventTime
                    hostEventTime = host.getEventTime();
                    // read host::onGeneralCheckin
                    hostOnGeneralCheckinAndroidViewViewOnClickListener = (((mHostOnGeneralCheckinAndroidViewViewOnClickListener == null) ? (mHostOnGeneralCheckinAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHostOnGeneralCheckinAndroidViewViewOnClickListener).setValue(host));
                }


                // A null host or a null event leaves name and location null, and the text views
                // are then set to null.
                if (hostEvent != null) {
                    // read host.event.location
                    hostEventLocation = hostEvent.getLocation();
                    // read host.event.name
                    hostEventName = hostEvent.getName();
                }
        }
        // Mask 0xd: host replaced, item list changed or full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {

                // The item listener object is created once and reused, pointed at the current host
                // on each pass.
                if (host != null) {
                    // read host.ticketAddonItemViewModelList
                    hostTicketAddonItemViewModelList = host.getTicketAddonItemViewModelList();
                    // read host::onTicketAddonClicked
                    hostOnTicketAddonClickedNetZenvevikAutobindAdaptersOnItemClickedListener = (((mHostOnTicketAddonClickedNetZenvevikAutobindAdaptersOnItemClickedListener == null) ? (mHostOnTicketAddonClickedNetZenvevikAutobindAdaptersOnItemClickedListener = new OnItemClickedListenerImpl()) : mHostOnTicketAddonClickedNetZenvevikAutobindAdaptersOnItemClickedListener).setValue(host));
                }
        }
        // Mask 0xb: host replaced, ticketType changed or full invalidation.
        if ((dirtyFlags & 0xbL) != 0) {

                if (host != null) {
                    // read host.ticketType
                    hostTicketType = host.getTicketType();
                }


                // A null ticket type yields a null name for tvAddon.
                if (hostTicketType != null) {
                    // read host.ticketType.name
                    hostTicketTypeName = hostTicketType.getName();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x9L) != 0) {

        // The event name feeds both tvTitle and tvTitleInvis, so after this block they show the
        // same text.
        this.mboundView6.setOnClickListener(hostOnGeneralCheckinAndroidViewViewOnClickListener);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateInvis, hostEventTime);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationInvis, hostEventLocation);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, hostEventName);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleInvis, hostEventName);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // Passes the item list, the layout selector and the item click listener; with a null host
        // both the list and the listener are null.
        net.zenvevik.autobind.adapters.RecyclerDataBindingAdapters.setupRecyclerBinding(this.rvTicketTypes, hostTicketAddonItemViewModelList, mCallback4, hostOnTicketAddonClickedNetZenvevikAutobindAdaptersOnItemClickedListener, null, null, 0, null, 0, false);
    }
    if ((dirtyFlags & 0xbL) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddon, hostTicketTypeName);
    }
}
    // callback impls
    @Override
    public final int _internalCallbackGetItemLayout(int callbackArg, Object item) {
        // Ignores both the callback argument and the item, so every row gets the item_addon
        // layout.
        return R.layout.item_addon;
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private net.zenvevik.oveit.ui.ticketaddon.TicketAddonController value;
        public OnClickListenerImpl setValue(net.zenvevik.oveit.ui.ticketaddon.TicketAddonController value) {
            this.value = value;
            // A null controller returns null, so the check-in view gets no listener rather than
            // one that would dereference null.
            return value == null? null:this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the host stored by the last setValue.
            this.value.onGeneralCheckin(arg0);
        }
    }
    public static class OnItemClickedListenerImpl implements net.zenvevik.autobind.adapters.OnItemClickedListener{
        private net.zenvevik.oveit.ui.ticketaddon.TicketAddonController value;
        public OnItemClickedListenerImpl setValue(net.zenvevik.oveit.ui.ticketaddon.TicketAddonController value) {
            this.value = value;
            // Same null rule, so setupRecyclerBinding then receives a null item listener.
            return value == null? null:this;
        }
        @Override
        public void onItemClicked(android.view.View arg0, java.lang.Object arg1, int arg2) {
            // Passes the clicked view, the item object and the int argument through unchanged.
            this.value.onTicketAddonClicked(arg0, arg1, arg2);
        }
    }
// callbacks
    @Nullable
    private final net.zenvevik.autobind.adapters.ItemLayoutSelector mCallback4;
}
