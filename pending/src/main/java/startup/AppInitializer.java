/*
 * Finds startup components listed in a metadata Bundle and creates each one once. It resolves
 * every component's dependencies depth first before calling its create method. A single
 * process-wide instance holds the set of discovered classes and a map from each class to its
 * created value, shared across all calls. A per-run set of classes still being built catches
 * dependency cycles.
 */
package startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import com.live.darling.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import tracing.TraceState;

public final class AppInitializer {

    /**
     * Guards first creation of the shared instance; volatile makes the constructed object visible
     * to threads that skip the lock.
     */
    public static final Object LOCK = new Object();
    public static volatile AppInitializer instance = null;
    /**
     * The application context is kept, never the caller's, so the singleton does not hold on to a
     * shorter-lived context.
     */
    public final Context appContext;
    public final HashSet discovered;
    /**
     * Maps each component class to the value its create returned; it serves as a cache and as the
     * done marker.
     */
    public final HashMap initialized;

    public AppInitializer(Context context) {
        this.appContext = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    /**
     * Only the first caller's context is used; later calls ignore their argument and return the
     * same instance.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverInitializers(Bundle metadata) {
        // Selected metadata entries are those whose string value equals this resource; their keys
        // are read as class names.
        String key = appContext.getString(R.string.startup_initializer_tag);
        if (metadata != null) {
            try {
                // In-progress set shared across the whole loop, so a cycle is detected whichever
                // class starts it.
                HashSet components = new HashSet();
                for (String componentName : metadata.keySet()) {
                    if (key.equals(metadata.getString(componentName, null))) {
                        String newComponent = componentName;
                        // An unknown name throws ClassNotFoundException, which becomes a
                        // StartupException below. Found classes that do not implement Initializer
                        // are skipped silently.
                        Class<?> componentClass = Class.forName(newComponent);
                        if (Initializer.class.isAssignableFrom(componentClass)) {
                            discovered.add(componentClass);
                        }
                    }
                }
                // Start initialization
                for (Class<?> component : (HashSet<Class<?>>) discovered) {
                    doInitialize(component, components);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    /**
     * Returns the cached value or builds the component, with initializing holding the chain of
     * classes currently under construction.
     */
    public final Object doInitialize(Class<?> component, HashSet initializing) {
        boolean isTracingEnabled = TraceState.isEnabled();
        try {
            if (isTracingEnabled) {
                Trace.beginSection(component.getSimpleName());
            }
            // If A depends on B and B depends on A, building B finds A still in the set and
            // throws. Inside a nested call, that exception is then wrapped by the outer catch into
            // a StartupException.
            if (initializing.contains(component)) {
                throw new IllegalStateException(
                    String.format("Cannot initialize %s. Cycle detected.", component.getName())
                );
            }
            Object result;
            if (!initialized.containsKey(component)) {
                initializing.add(component);
                try {
                    // Needs a no-argument constructor; any failure here or in create is rethrown
                    // as a StartupException.
                    result = component.getDeclaredConstructor().newInstance();
                    List<Class<? extends Initializer<?>>> dependencies = ((Initializer<?>) result).dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> clazz: dependencies) {
                            if (!initialized.containsKey(clazz)) {
                                doInitialize(clazz, initializing);
                            }
                        }
                    }
                    // Runs only after every dependency has been created and stored in initialized.
                    result = ((Initializer<?>) result).create(appContext);
                    // Leaves the in-progress set so that later, unrelated chains that reach this
                    // class don't see a false cycle.
                    initializing.remove(component);
                    initialized.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                result = initialized.get(component);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }
}
