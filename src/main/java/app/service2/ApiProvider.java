/*
 * Builds and caches the HttpApi service object, keyed by its class in a shared map of weak
 * references. getInstance locks the map and reuses the cached instance while it is still
 * reachable. Otherwise it creates a new one from a ServiceBuilder whose base URL is the title of
 * the activation callback config. Logging, retry and cache are all switched on.
 */
package app.service2;

import app.activation.ActivationManager;
import app.launch.LaunchConfig;

import java.lang.ref.WeakReference;
import services.ServiceBuilder;
import java.util.LinkedHashMap;

public final class ApiProvider {

    public static final LinkedHashMap<Class<?>, Object> instances = new LinkedHashMap();

    public static final Object getInstance() {
        synchronized (instances) {
            WeakReference<Object> weakReference = (WeakReference<Object>) instances.get(HttpApi.class);
            Object obj = weakReference != null ? weakReference.get() : null;
            // A missing entry and a collected weak reference both lead to a rebuild, so the
            // service may be created again once no caller holds it.
            if (obj == null) {
                ActivationManager.Companion.getClass();
                LaunchConfig config = ActivationManager.Companion.getInstance().getCallback();
                String baseUrl = config != null ? config.title : null;
                // A null config or title falls back to an empty base URL.
                if (baseUrl == null) {
                    baseUrl = "";
                }
                ServiceBuilder rb = new ServiceBuilder(baseUrl);
                ServiceBuilder.Config builderConfig = rb.config;
                builderConfig.loggingEnabled = true;
                builderConfig.retryEnabled = true;
                builderConfig.cacheEnabled = true;
                Class<HttpApi> key = HttpApi.class;
                obj = rb.create(HttpApi.class);
                WeakReference<Object> value = new WeakReference<Object>(obj);
                instances.put(key, value);
            }
            return obj;
        }
    }
}
