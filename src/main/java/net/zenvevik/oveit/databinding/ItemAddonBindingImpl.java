/*
 * Binds one add-on row: the item view model's addon name goes into tvExtraTitle, and the onClick
 * listener goes onto the root layout. setItem and setOnClick each set their own dirty bit, and
 * executeBindings uses masks 0x5 and 0x6, so each setter reruns only its own view. The item is
 * never registered for observation, so changes inside it reach the row only when setItem is called
 * again.
 */
package net.zenvevik.oveit.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import net.zenvevik.oveit.BR;
import net.zenvevik.oveit.R;

public class ItemAddonBindingImpl extends ItemAddonBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only iv_checkin is found by id, in slot 2; slot 0 is the root and slot 1 the title.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_checkin, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ItemAddonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAddonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: neither variable is registered, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (net.zenvevik.ui.views.ExImageView) bindings[2]
            , (net.zenvevik.ui.views.ExTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvExtraTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks, so the first pass sets both the title and the click
                // listener.
                mDirtyFlags = 0x4L;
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
        // BR.item is the item id and BR.onClick the onClick id; other ids return false.
        if (BR.item == variableId) {
            setItem((net.zenvevik.oveit.ui.ticketaddon.TicketAddonItemViewModel) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(net.zenvevik.oveit.ui.ticketaddon.TicketAddonItemViewModel Item) {
        // Stored without updateRegistration, so property changes inside the item raise no dirty
        // bit.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setOnClick(android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        java.lang.String itemAddonName = null;
        android.view.View.OnClickListener onClick = mOnClick;
        net.zenvevik.oveit.ui.ticketaddon.TicketAddonItemViewModel item = mItem;
        net.zenvevik.oveit.models.TicketAddon itemAddon = null;

        // Example: calling only setOnClick leaves 0x2. Since 0x2 & 0x5 is 0, the name is not read
        // and the title keeps its text, while 0x2 & 0x6 is nonzero, so the listener is reapplied.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item, or an item whose addon is null, leaves itemAddonName null, so the
                // title text is set to null.
                if (item != null) {
                    // read item.addon
                    itemAddon = item.getAddon();
                }


                if (itemAddon != null) {
                    // read item.addon.name
                    itemAddonName = itemAddon.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null onClick removes the click listener from the root layout.
            this.mboundView0.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs on an item change or a full invalidate, never on a listener-only change.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvExtraTitle, itemAddonName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
