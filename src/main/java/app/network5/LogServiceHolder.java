/*
 * Lazily builds the LogApi service from the configured host and caches it in a class-keyed map of
 * weak references. It builds a new service once the cached one has been garbage-collected.
 */
package app.network5;

import app.runtime.AppRuntime;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import services.ServiceBuilder;

public final class LogServiceHolder {
    // Created services, held weakly per interface.
    public static final LinkedHashMap<Class<?>, WeakReference<Object>> cache = new LinkedHashMap<>();

    public static final Object getLogApi() {
        LinkedHashMap<Class<?>, WeakReference<Object>> map = cache;
        Object obj;
        // Locking the map makes the check and the creation one step, so concurrent callers share
        // one live service.
        synchronized (map) {
            WeakReference<Object> weakReference = map.get(LogApi.class);
            obj = weakReference != null ? weakReference.get() : null;
            if (obj == null) {
                // The host is read only when a new service is built, so a changed host takes
                // effect only after the cached service is collected.
                String str = AppRuntime.getConfig().host;
                ServiceBuilder builder = new ServiceBuilder(str);
                obj = builder.create(LogApi.class);
                map.put(LogApi.class, new WeakReference<>(obj));
            }
        }
        return obj;
    }
}
