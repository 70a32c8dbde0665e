/*
 * Concrete binding for activity_checkin. The static table maps the toolbar and container ids to
 * slots 1 and 2. mapBindings fills a three-slot array from the view tree with the root in slot 0,
 * and the private constructor hands those views to the superclass. There are no variables or
 * observed fields, so executeBindings only clears the dirty flag.
 */
package net.zenvevik.oveit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import net.zenvevik.oveit.R;
import net.zenvevik.progresslayouts.ProgressLinearLayout;

public class ActivityCheckinBindingImpl extends ActivityCheckinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is taken by the root view, which is why 3 is passed to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    @NonNull
    private final ProgressLinearLayout mboundView0;

    /**
     * Starts with all bits set so hasPendingBindings reports true at once. The constructor's
     * invalidateAll then narrows it to bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCheckinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityCheckinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[2]
                , (android.support.v7.widget.Toolbar) bindings[1]
        );
        this.mboundView0 = (net.zenvevik.progresslayouts.ProgressLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is always read and written under this object's lock, the same lock
        // hasPendingBindings and executeBindings use.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is ignored yet reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
