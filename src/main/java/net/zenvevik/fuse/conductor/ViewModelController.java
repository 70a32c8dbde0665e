package net.zenvevik.fuse.conductor;

import android.os.Bundle;

import net.zenvevik.fuse.viewmodel.ViewModel;
import net.zenvevik.fuse.viewmodel.ViewModelControl;

/**
 * Controller component whose view model Fuse sets before the first view is inflated.
 */
public abstract class ViewModelController<VM extends ViewModel> extends ControllerComponent
        implements ViewModelControl<VM> {

    protected VM viewModel;

    public ViewModelController() {
    }

    public ViewModelController(Bundle args) {
        super(args);
    }

    @Override
    public void setViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }
}
