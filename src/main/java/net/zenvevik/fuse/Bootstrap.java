package net.zenvevik.fuse;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zenvevik.fuse.components.Component;
import net.zenvevik.fuse.components.Initializer;
import net.zenvevik.fuse.components.InitializerProvider;
import net.zenvevik.fuse.viewmodel.ViewModelRegistry;
import net.zenvevik.photon.Injector;

/**
 * Configures Fuse for the application: {@code Fuse.configure(app).modules(...).install()}.
 */
public class Bootstrap {

    private final Application application;
    private final List<Object> modules = new ArrayList<>();

    Bootstrap(Application application) {
        this.application = application;
    }

    public Bootstrap modules(Object... modules) {
        this.modules.addAll(Arrays.asList(modules));
        return this;
    }

    /**
     * Builds the injector over the modules and the application, and installs the one initializer
     * that gets every component its view model.
     */
    public void install() {
        Injector injector = new Injector(application, modules.toArray());
        ViewModelRegistry registry = new ViewModelRegistry(injector);
        Fuse.init(new ComponentInitializer(new ViewModelProvider(application, registry)));
    }

    /**
     * Serves every component of every activity. Each component id gets its initializer from the
     * provider once and keeps it, so an instance recreated with the same id gets the same view
     * model back; the initializer is forgotten when the component is destroyed for good.
     */
    private static class ComponentInitializer implements Initializer {

        private final InitializerProvider provider;
        private final Map<String, Initializer> initializers = new HashMap<>();

        ComponentInitializer(InitializerProvider provider) {
            this.provider = provider;
        }

        @Override
        public void onApply(Component component) {
            Initializer initializer = initializers.get(component.getComponentId());
            if (initializer == null) {
                initializer = provider.getComponentInitializer(component);
                if (initializer == null) {
                    return;
                }
                initializers.put(component.getComponentId(), initializer);
            }
            initializer.onApply(component);
        }

        @Override
        public void onRelease(Component component) {
            Initializer initializer = initializers.get(component.getComponentId());
            if (initializer != null) {
                initializer.onRelease(component);
            }
        }

        @Override
        public void onDestroy(Component component) {
            Initializer initializer = initializers.remove(component.getComponentId());
            if (initializer != null) {
                initializer.onDestroy(component);
            }
        }
    }
}
