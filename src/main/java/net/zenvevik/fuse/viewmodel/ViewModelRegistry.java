package net.zenvevik.fuse.viewmodel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import net.zenvevik.photon.Injector;

/**
 * Creates the view model of a component class through the injector. The view model type is the
 * type argument of the component's generic superclass that is a ViewModel, e.g. LoginViewModel
 * for {@code LoginController extends BindingController<ControllerLoginBinding, LoginViewModel>}.
 */
public class ViewModelRegistry {

    private final Injector injector;

    public ViewModelRegistry(Injector injector) {
        this.injector = injector;
    }

    /**
     * Null when no superclass of the component names a view model type.
     */
    public ViewModel resolve(Class<? extends ViewModelControl> componentClass) {
        Class<? extends ViewModel> viewModelClass = findViewModelClass(componentClass);
        if (viewModelClass == null) {
            return null;
        }
        return injector.get(viewModelClass);
    }

    private static Class<? extends ViewModel> findViewModelClass(Class<?> componentClass) {
        // The nearest parameterized superclass with a concrete view model argument wins; type
        // variables (VM of the generic bases) are skipped.
        for (Class<?> type = componentClass; type != null; type = type.getSuperclass()) {
            Type superclass = type.getGenericSuperclass();
            if (!(superclass instanceof ParameterizedType)) {
                continue;
            }
            for (Type argument : ((ParameterizedType) superclass).getActualTypeArguments()) {
                if (argument instanceof ParameterizedType) {
                    argument = ((ParameterizedType) argument).getRawType();
                }
                if (argument instanceof Class && ViewModel.class.isAssignableFrom((Class<?>) argument)) {
                    return ((Class<?>) argument).asSubclass(ViewModel.class);
                }
            }
        }
        return null;
    }
}
