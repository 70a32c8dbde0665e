/*
 * Binds a CameraViewModel to a camera scan layout so that the root ProgressLinearLayout shows a
 * loading state while the model reports it is working. setViewModel and the property-change
 * callbacks routed through onFieldChange only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and pushes isWorking() into the
 * root view. The barcode scanner view is handed to the superclass as a field and is never bound to
 * data.
 */
package net.zenvevik.oveit.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import net.zenvevik.oveit.BR;
import net.zenvevik.oveit.R;

public class ControllerCameraScanBindingImpl extends ControllerCameraScanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The scanner is the only view with an id that gets a field; mapBindings puts it at index
        // 1 of the bindings array, and the private constructor reads it from there.
        sViewsWithIds.put(R.id.barcode_scanner, 1);
    }
    // views
    @NonNull
    private final net.zenvevik.progresslayouts.ProgressLinearLayout mboundView0;

    public ControllerCameraScanBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 2 covers the root at index 0 and the scanner at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ControllerCameraScanBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the superclass there is one observed local field, the view model under id 0.
        super(bindingComponent, root, 1
            , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[1]
            );
        this.mboundView0 = (net.zenvevik.progresslayouts.ProgressLinearLayout) bindings[0];
        // mapBindings locates bound views through their tags, so the tag is cleared once the view
        // has been captured; setRootTag then ties the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any other pending bits, but 0x4 alone still
                // passes the 0x7 test in executeBindings, so every binding is recomputed.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (BR.viewModel == variableId) {
            setViewModel((net.zenvevik.oveit.ui.checkin.camera.CameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable net.zenvevik.oveit.ui.checkin.camera.CameraViewModel ViewModel) {
        // Moves the change listener from the old model to the new one under local field 0, so
        // later property changes reach onFieldChange; a null model just removes the listener.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the model as replaced. notifyPropertyChanged(BR.viewModel) uses the same id
            // that setVariable accepts for viewModel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((net.zenvevik.oveit.ui.checkin.camera.CameraViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(net.zenvevik.oveit.ui.checkin.camera.CameraViewModel ViewModel, int fieldId) {
        // whole object changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // viewModel.working
        else if (fieldId == BR.working) {
            synchronized(this) {
                    // Only a change of working (field id BR.working) or of the whole object
                    // (BR._all) sets a flag. Any other property id returns false and causes no
                    // rebind.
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
            // The flags are copied and cleared under the lock, so a flag set while bindings run is
            // kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        net.zenvevik.oveit.ui.checkin.camera.CameraViewModel viewModel = mViewModel;
        // viewModel.working
        boolean viewModelWorking = false;

        if ((dirtyFlags & 0x7L) != 0) {



                // read viewModel.working
                viewModelWorking = ((viewModel) != null) ? viewModel.isWorking() : false;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setLoading(viewModelWorking);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.working
        flag 2 (0x4L): null
    flag mapping end*/
}
