/*
 * Supplies initializers that attach view models to components implementing ViewModelControl. The
 * registry resolves a view model from the component's class; a ComponentViewModel gets
 * performCreate here, and the result is wrapped in a ViewModelInitializer, while other components,
 * or classes the registry resolves to null, get null. The initializer then sets the view model on
 * apply, detaches it on release, and clears and destroys it on destroy.
 */
package net.zenvevik.fuse;

import android.app.Application;

import net.zenvevik.fuse.components.Component;
import net.zenvevik.fuse.components.Initializer;
import net.zenvevik.fuse.components.InitializerProvider;
import net.zenvevik.fuse.viewmodel.ViewModel;
import net.zenvevik.fuse.viewmodel.ViewModelControl;
import net.zenvevik.fuse.viewmodel.ViewModelRegistry;

public class ViewModelProvider implements InitializerProvider {
    protected final ViewModelRegistry viewModelRegistry;
    protected final Application application;

    public ViewModelProvider(Application application, ViewModelRegistry viewModelRegistry) {
        this.application = application;
        this.viewModelRegistry = viewModelRegistry;
    }

    @Override
    public Initializer getComponentInitializer(Component component) {
        if (component instanceof ViewModelControl) {
            ViewModel viewModel = viewModelRegistry.resolve((Class) component.getClass());
            if (viewModel != null) {

                // performCreate runs each time an initializer is requested, before onApply
                // attaches the view model.
                if (viewModel instanceof ComponentViewModel) {
                    ((ComponentViewModel) viewModel).performCreate(application);
                }
                return new ViewModelInitializer(viewModel);
            }
        }
        return null;
    }

    protected static class ViewModelInitializer implements Initializer {
        protected final ViewModel viewModel;

        public ViewModelInitializer(ViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void onApply(Component component) {
            // The cast holds when this initializer came from getComponentInitializer, which
            // creates one only for ViewModelControl components.
            ViewModelControl control = (ViewModelControl) component;
            control.setViewModel(viewModel);
            if (viewModel instanceof ComponentViewModel) {
                ((ComponentViewModel) viewModel).onAttach(component);
            }
        }

        @Override
        public void onRelease(Component component) {
            // Release only detaches; the view model stays set on the control and is not destroyed.
            if (viewModel instanceof ComponentViewModel) {
                ((ComponentViewModel) viewModel).onDetach(component);
            }
        }

        @Override
        public void onDestroy(Component component) {
            // The control's reference is cleared before the view model's performDestroy runs.
            ViewModelControl control = (ViewModelControl) component;
            control.setViewModel(null);
            if (viewModel instanceof ComponentViewModel) {
                ((ComponentViewModel) viewModel).performDestroy();
            }
        }
    }
}
