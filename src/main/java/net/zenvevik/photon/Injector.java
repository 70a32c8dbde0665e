/*
 * Builds objects on request by reflection and keeps singletons in one map. The constructor indexes
 * each public @Provides method of each module by its exact return type and rejects a second method
 * for the same type. get checks the instance map first, else calls the provider or a chosen
 * constructor, filling each parameter through get recursively, and caches the result only when it
 * is marked @Singleton.
 */
package net.zenvevik.photon;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A small dependency container. A type is made by the {@code @Provides} method of a module that
 * returns it, or else by the class's {@code @Inject} constructor or its single public constructor;
 * parameters are injected the same way. A {@code @Singleton} provider method or class is made once
 * and kept. The application is bound as Application and as Context.
 */
public class Injector {

    /**
     * Lookup is by exact class, so asking for a supertype does not find an instance stored under a
     * subclass.
     */
    private final Map<Class<?>, Object> instances = new HashMap<>();
    private final Map<Class<?>, Method> providerMethods = new HashMap<>();
    private final Map<Method, Object> providerModules = new HashMap<>();

    public Injector(Application application, Object... modules) {
        instances.put(Application.class, application);
        instances.put(Context.class, application);
        // Registering the concrete application class too lets constructors ask for it directly and
        // get the same object.
        instances.put(application.getClass(), application);

        for (Object module : modules) {
            // getMethods lists public methods only, inherited ones included, so a non-public
            // @Provides method is never seen.
            for (Method method : module.getClass().getMethods()) {
                if (!method.isAnnotationPresent(Provides.class)) {
                    continue;
                }
                Class<?> type = method.getReturnType();
                if (providerMethods.containsKey(type)) {
                    throw new IllegalStateException("More than one @Provides method for " + type.getName());
                }
                providerMethods.put(type, method);
                providerModules.put(method, module);
            }
        }
    }

    /**
     * Synchronized, and reentrant through getAll, so a whole graph is built under one lock. For
     * example, if A's only public constructor takes Context and B, get(A) returns the application
     * for Context, builds B the same way, then calls A's constructor with both.
     */
    public synchronized <T> T get(Class<T> type) {
        Object instance = instances.get(type);
        if (instance != null) {
            return type.cast(instance);
        }

        boolean singleton;
        Method method = providerMethods.get(type);
        try {
            if (method != null) {
                instance = method.invoke(providerModules.get(method), getAll(method.getParameterTypes()));
                singleton = method.isAnnotationPresent(Singleton.class);
            } else {
                Constructor<?> constructor = findConstructor(type);
                constructor.setAccessible(true);
                instance = constructor.newInstance(getAll(constructor.getParameterTypes()));
                singleton = type.isAnnotationPresent(Singleton.class);
            }
        } catch (InvocationTargetException e) {
            // Unwraps the exception thrown inside the provider or constructor, so the real failure
            // becomes the cause rather than the reflection wrapper.
            throw new IllegalStateException("Could not create " + type.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create " + type.getName(), e);
        }

        // Unmarked results are not stored, so each get builds a new one.
        if (singleton) {
            instances.put(type, instance);
        }
        return type.cast(instance);
    }

    private Object[] getAll(Class<?>[] types) {
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            values[i] = get(types[i]);
        }
        return values;
    }

    private static Constructor<?> findConstructor(Class<?> type) {
        if (type.isInterface() || Modifier.isAbstract(type.getModifiers())) {
            throw new IllegalStateException("No @Provides method for " + type.getName());
        }
        // The @Inject constructor may be non-public, since declared constructors are searched and
        // get calls setAccessible on the result.
        Constructor<?> injectConstructor = null;
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            if (constructor.isAnnotationPresent(Inject.class)) {
                if (injectConstructor != null) {
                    throw new IllegalStateException("More than one @Inject constructor in " + type.getName());
                }
                injectConstructor = constructor;
            }
        }
        if (injectConstructor != null) {
            return injectConstructor;
        }
        // Without @Inject, exactly one public constructor must exist; zero, two or more throw.
        Constructor<?>[] publicConstructors = type.getConstructors();
        if (publicConstructors.length != 1) {
            throw new IllegalStateException(type.getName() + " needs an @Inject constructor or a single public constructor");
        }
        return publicConstructors[0];
    }
}
