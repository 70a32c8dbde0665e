/*
 * Keeps a ProgressFrameLayout's loading state in step with the pageLoading value of a
 * WebviewController host; this is the only view the binding updates. setHost and reported host
 * changes set dirty bits and request a rebind. executeBindings takes the bits and calls setLoading
 * whenever any bit is set. The toolbar, close image and WebView are exposed only as fields.
 */
package net.zenvevik.oveit.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import net.zenvevik.oveit.BR;
import net.zenvevik.oveit.R;

public class ControllerWebviewBindingImpl extends ControllerWebviewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids go to slots 2 to 4; slot 0 holds the root FrameLayout and slot 1 the progress
     * layout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.wv_info, 4);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    private final net.zenvevik.progresslayouts.ProgressFrameLayout mboundView1;

    public ControllerWebviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots, one per index that the private constructor reads from the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ControllerWebviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, is reserved for the host.
        super(bindingComponent, root, 1
            , (net.zenvevik.ui.views.ExImageView) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (android.webkit.WebView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (net.zenvevik.progresslayouts.ProgressFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; it falls inside mask 0x7, so the first bind sets
                // the loading state.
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
        // BR.host is the host variable id; other ids return false.
        if (BR.host == variableId) {
            setHost((net.zenvevik.oveit.ui.eventlist.WebviewController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(net.zenvevik.oveit.ui.eventlist.WebviewController Host) {
        // Registers the host in slot 0, so a pageLoading change it reports reaches onChangeHost.
        updateRegistration(0, Host);
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.host);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHost((net.zenvevik.oveit.ui.eventlist.WebviewController) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHost(net.zenvevik.oveit.ui.eventlist.WebviewController Host, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.pageLoading) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving mid-bind sets new bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hostPageLoading1 = false;
        net.zenvevik.oveit.ui.eventlist.WebviewController host = mHost;

        // All three flags share mask 0x7, so a host swap, a pageLoading change or a full
        // invalidate each read and apply the same value.
        if ((dirtyFlags & 0x7L) != 0) {

                // With a null host, hostPageLoading1 stays false and setLoading receives false.
                if (host != null) {
                    // read host.pageLoading
                    hostPageLoading1 = host.isPageLoading();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setLoading(hostPageLoading1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): host
        flag 1 (0x2L): pageLoading
        flag 2 (0x4L): null
    flag mapping end*/
}
