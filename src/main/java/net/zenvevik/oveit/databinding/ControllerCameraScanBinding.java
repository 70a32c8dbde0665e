/*
 * Declares the binding type for the controller_camera_scan layout: it exposes the layout's barcode
 * scanner view and holds a CameraViewModel. Callers obtain an instance through the static inflate
 * or bind methods, which hand the layout id to the data binding library. The concrete subclass
 * that library returns implements setViewModel.
 */
package net.zenvevik.oveit.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import net.zenvevik.oveit.ui.checkin.camera.CameraViewModel;

public abstract class ControllerCameraScanBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the inflated layout, so callers can drive the scanner
     * directly.
     */
    public final DecoratedBarcodeView barcodeScanner;
    /**
     * Marked bindable so changes to this variable can be reported to the layout's expressions.
     */
    @Bindable
    protected CameraViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable objects the subclass tracks; it goes straight
     * to the base class.
     */
    protected ControllerCameraScanBinding(Object _bindingComponent, View _root, int _localFieldCount
            , DecoratedBarcodeView barcodeScanner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barcodeScanner = barcodeScanner;
    }
    public abstract void setViewModel(CameraViewModel viewModel);
    public CameraViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Uses the app-wide default binding component; attachToRoot decides whether the inflated view
     * is added to root.
     */
    public static ControllerCameraScanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ControllerCameraScanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<ControllerCameraScanBinding>inflateInternal(inflater, net.zenvevik.oveit.R.layout.controller_camera_scan, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, so the root view is not attached anywhere until the caller adds
     * it.
     */
    public static ControllerCameraScanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ControllerCameraScanBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return android.databinding.ViewDataBinding.<ControllerCameraScanBinding>inflateInternal(inflater, net.zenvevik.oveit.R.layout.controller_camera_scan, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated view; the layout id lets the library check that view belongs to
     * controller_camera_scan.
     */
    public static ControllerCameraScanBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ControllerCameraScanBinding bind(View view, Object bindingComponent) {
        return (ControllerCameraScanBinding)bind(bindingComponent, view, net.zenvevik.oveit.R.layout.controller_camera_scan);
    }
}
