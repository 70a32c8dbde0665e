package net.zenvevik.fuse;

import net.zenvevik.fuse.components.FragmentComponent;
import net.zenvevik.fuse.viewmodel.ViewModel;
import net.zenvevik.fuse.viewmodel.ViewModelControl;

/**
 * Fragment component whose view model Fuse sets while the fragment is created.
 */
public abstract class ViewModelFragment<VM extends ViewModel> extends FragmentComponent
        implements ViewModelControl<VM> {

    protected VM viewModel;

    @Override
    public void setViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }
}
