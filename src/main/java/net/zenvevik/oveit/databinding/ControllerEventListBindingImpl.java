/*
 * Binds an EventListController host and an EventListViewModel to the event list screen. The
 * model's working flag drives the loading box, and its events map fills the grouped RecyclerView
 * with event items under headers. The host supplies the scan text's click handler and is also
 * passed to the list. Setters and property callbacks only OR bits into mDirtyFlags and request a
 * rebind; executeBindings later reads and clears the bits under the lock and updates only the
 * views whose mask intersects them.
 */
package net.zenvevik.oveit.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import java.util.HashMap;

import net.zenvevik.oveit.BR;
import net.zenvevik.oveit.R;

public class ControllerEventListBindingImpl extends ControllerEventListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_main, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.iv_info, 6);
        // Views listed here are located by id; slots 1 to 3 hold the bound text view, loading box
        // and list, which are not in this table, and slot 0 holds the root.
        sViewsWithIds.put(R.id.iv_logout, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final net.zenvevik.ui.views.ExTextView mboundView1;
    // listeners
    @Nullable
    private OnClickListenerImpl mHostOnScanClickedAndroidViewViewOnClickListener;

    public ControllerEventListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, three bound views and four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ControllerEventListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, 0 for the host and 1 for the view model, matching the ids
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (net.zenvevik.ui.views.ExImageView) bindings[6]
            , (net.zenvevik.ui.views.ExImageView) bindings[7]
            , (net.zenvevik.progresslayouts.ProgressFrameLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (Toolbar) bindings[5]
            );
        this.loadingBox.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (net.zenvevik.ui.views.ExTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rvEventList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies outside the per-variable bits but inside all three masks in
                // executeBindings (0x11, 0x16, 0x1b), so it forces every view to be rebound.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // host
        if (BR.host == variableId) {
            setHost((net.zenvevik.oveit.ui.eventlist.EventListController) variable);
        }
        // viewModel
        else if (BR.viewModel == variableId) {
            setViewModel((net.zenvevik.oveit.ui.eventlist.EventListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(@Nullable net.zenvevik.oveit.ui.eventlist.EventListController Host) {
        // Registers the host for change callbacks under local field 0; onChangeHost reacts only to
        // whole-object changes.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.host);
        super.requestRebind();
    }
    public void setViewModel(@Nullable net.zenvevik.oveit.ui.eventlist.EventListViewModel ViewModel) {
        // Local field 1; onChangeViewModel maps whole-object, working and eventsMap changes to
        // bits 0x2, 0x4 and 0x8.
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
                return onChangeHost((net.zenvevik.oveit.ui.eventlist.EventListController) object, fieldId);
            case 1 :
                return onChangeViewModel((net.zenvevik.oveit.ui.eventlist.EventListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(net.zenvevik.oveit.ui.eventlist.EventListController Host, int fieldId) {
        // whole object changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(net.zenvevik.oveit.ui.eventlist.EventListViewModel ViewModel, int fieldId) {
        // whole object changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // viewModel.working
        else if (fieldId == BR.working) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // viewModel.eventsMap
        else if (fieldId == BR.eventsMap) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // host
        net.zenvevik.oveit.ui.eventlist.EventListController host = mHost;
        // viewModel
        net.zenvevik.oveit.ui.eventlist.EventListViewModel viewModel = mViewModel;
        // host::onScanClicked
        android.view.View.OnClickListener hostOnScanClickedAndroidViewViewOnClickListener = null;
        // viewModel.working
        boolean viewModelWorking = false;
        // viewModel.eventsMap
        HashMap viewModelEventsMap = null;

        // 0x1b covers host, viewModel, eventsMap and the full-refresh bit. A change to working
        // alone (0x4) skips this block, so the list is not rebuilt and only the loading box
        // updates.
        if ((dirtyFlags & 0x1bL) != 0) {



                // The listener is recomputed only when host or the full-refresh bit is dirty;
                // otherwise it stays null here, which has no effect because the 0x11 block that
                // applies it is skipped too.
                if ((dirtyFlags & 0x11L) != 0 && host != null) {
                    // read host::onScanClicked
                    hostOnScanClickedAndroidViewViewOnClickListener = (((mHostOnScanClickedAndroidViewViewOnClickListener == null) ? (mHostOnScanClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHostOnScanClickedAndroidViewViewOnClickListener).setValue(host));
                }


                if (viewModel != null) {
                    // read viewModel.eventsMap
                    viewModelEventsMap = viewModel.getEventsMap();
                }
        }
        // 0x16 covers viewModel, working and full refresh; for example, a working change sets 0x4,
        // and 0x4 & 0x16 = 0x4, so isWorking() is read and applied.
        if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    // read viewModel.working
                    viewModelWorking = viewModel.isWorking();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {

            // With a null model viewModelWorking stays false, which clears the loading state.
            this.loadingBox.setLoading(viewModelWorking);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Passing null removes any earlier listener when the host is null.
            this.mboundView1.setOnClickListener(hostOnScanClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // The host is passed along with both item layouts, so a new host or a new map rebuilds
            // the list binding; the null and false arguments are forwarded as they stand.
            net.zenvevik.autobind.adapters.RecyclerDataBindingAdapters.setupGroupedRecyclerBinding(this.rvEventList, viewModelEventsMap, net.zenvevik.oveit.R.layout.item_event, net.zenvevik.oveit.R.layout.item_list_header, null, host, false);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private net.zenvevik.oveit.ui.eventlist.EventListController value;
        public OnClickListenerImpl setValue(net.zenvevik.oveit.ui.eventlist.EventListController value) {
            this.value = value;
            // Returning null for a null host lets the caller install no listener at all, rather
            // than one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Uses whichever host was last set; the same instance is reused, so a host change
            // takes effect without a new listener.
            this.value.onScanClicked(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): host
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.working
        flag 3 (0x8L): viewModel.eventsMap
        flag 4 (0x10L): null
    flag mapping end*/
}
