/*
 * Builds one FormApi service through ServiceBuilder, using the client from OkHttpClientHolder and
 * a FlowCallAdapterFactory, and caches it.
 */
package app.api;

import app.network.call.FlowCallAdapterFactory;

import java.util.LinkedHashMap;

import services.ServiceBuilder;

public final class ServiceFactory {
    public static final LinkedHashMap serviceCache = new LinkedHashMap();

    public static final Object createService(String baseUrl) {
        LinkedHashMap linkedHashMap = serviceCache;
        // Holding the map's lock from lookup to put means concurrent callers of this method build
        // at most one instance.
        synchronized (linkedHashMap) {
            Object formApi = linkedHashMap.get(FormApi.class);
            // The cache key is only FormApi.class, so once an instance exists it is returned
            // whatever baseUrl a later caller passes.
            if (formApi != null) {
                return formApi;
            }
            ServiceBuilder serviceBuilder = new ServiceBuilder(baseUrl);
            serviceBuilder.client = OkHttpClientHolder.client.getValue();
            serviceBuilder.callAdapterFactories.add(new FlowCallAdapterFactory());
            Object formApi2 = serviceBuilder.create(FormApi.class);
            linkedHashMap.put(FormApi.class, formApi2);
            return formApi2;
        }
    }
}
