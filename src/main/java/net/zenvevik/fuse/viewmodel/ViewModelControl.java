package net.zenvevik.fuse.viewmodel;

/**
 * A component that takes a view model; null is passed when the view model is let go.
 */
public interface ViewModelControl<VM extends ViewModel> {

    void setViewModel(VM viewModel);
}
