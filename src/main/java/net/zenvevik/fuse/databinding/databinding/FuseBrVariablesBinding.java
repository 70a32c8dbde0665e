/*
 * Binding for a layout whose root is its only bound view and which declares two variables, host
 * and viewModel. setVariable sends those two ids to plain setters and reports any other id as not
 * set. Values are only stored: executeBindings clears the dirty flags and never writes to a view.
 * The inflate and bind helpers either go through DataBindingUtil or call bind, which checks the
 * root's tag before constructing.
 */
package net.zenvevik.fuse.databinding.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import net.zenvevik.fuse.databinding.BR;

public class FuseBrVariablesBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with a single
     * pending bit.
     */
    private long mDirtyFlags = -1L;
    private final android.view.View mboundView0;

    private Object mHost;
    private Object mViewModel;

    public FuseBrVariablesBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // The count of 1 means the root, at index 0, is the only view mapped.
        final Object[] rawBindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.view.View) rawBindings[0];
        // The root's layout tag, which bind has already checked, is cleared once mapped;
        // setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a pending bit rather than clearing the flags, so hasPendingBindings reports
                // true until executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, for example 0x4 right after construction.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than BR.host and BR.viewModel return false without storing.
        if (BR.host == variableId) {
            setHost(variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel(variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHost(Object Host) {
        // Only stores the value; no dirty bit is set and no rebind is requested, because nothing
        // in executeBindings reads it.
        this.mHost = Host;
    }

    public Object getHost() {
        return mHost;
    }

    public void setViewModel(Object ViewModel) {
        this.mViewModel = ViewModel;
    }

    public Object getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so it always reports that no change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock; no view is updated from them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FuseBrVariablesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FuseBrVariablesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FuseBrVariablesBinding)android.databinding.DataBindingUtil.inflate(inflater, net.zenvevik.fuse.databinding.R.layout._fuse_br_variables, root, attachToRoot, bindingComponent);
    }
    public static FuseBrVariablesBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FuseBrVariablesBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through the same tag check as bind.
        return bind(inflater.inflate(net.zenvevik.fuse.databinding.R.layout._fuse_br_variables, null, false), bindingComponent);
    }
    public static FuseBrVariablesBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FuseBrVariablesBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's tag, including a null tag, throws a
        // RuntimeException instead of being bound.
        if (!"layout/_fuse_br_variables_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FuseBrVariablesBinding(bindingComponent, view);
    }
}
