/*
 * Binding for a layout whose only view is its root, used to hold four variables: item, position,
 * onClick and delegate. Values arrive through setVariable, which dispatches on BR ids, or through
 * the typed setters, and are read back through the getters. The setters only store the value; they
 * neither mark a dirty flag nor request a rebind, and executeBindings applies nothing to the view,
 * it only clears the flags. Instances come from the inflate overloads or from bind, which checks
 * the root's layout tag before construction.
 */
package net.zenvevik.autobind.adapters.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.zenvevik.autobind.adapters.BR;
import net.zenvevik.autobind.adapters.R;

public class AutobindVariablesBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.view.View mboundView0;
    // variables
    private android.view.View.OnClickListener mOnClick;
    private Object mItem;
    private Integer mPosition;
    private Object mDelegate;

    public AutobindVariablesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Only one view is mapped, the root, so bindings[0] is the root itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the layout tag string that bind checked; setRootTag then links the root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with a single nonzero flag, so
                // hasPendingBindings stays true until executeBindings runs.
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
        if (BR.item == variableId) {
            setItem(variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.delegate == variableId) {
            setDelegate(variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable Object Item) {
        this.mItem = Item;
    }
    @Nullable
    public Object getItem() {
        return mItem;
    }
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
    }
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
    }
    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }
    public void setDelegate(@Nullable Object Delegate) {
        this.mDelegate = Delegate;
    }
    @Nullable
    public Object getDelegate() {
        return mDelegate;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock as invalidateAll, so a flag set from
        // another thread is not lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AutobindVariablesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AutobindVariablesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes the parent and attach flag to DataBindingUtil, which inflates the layout by id;
        // the parent-less overloads below inflate with no parent and then run bind.
        return DataBindingUtil.<AutobindVariablesBinding>inflate(inflater, R.layout._autobind_variables, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AutobindVariablesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AutobindVariablesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout._autobind_variables, null, false), bindingComponent);
    }
    @NonNull
    public static AutobindVariablesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AutobindVariablesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one already bound whose tag was cleared, fails here
        // with a RuntimeException naming the tag found.
        if (!"layout/_autobind_variables_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AutobindVariablesBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
