package app.network5;

import api.ApiOptions;
import api.ApiServiceBuilder;
import app.runtime.AppRuntime;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import okhttp3.OkHttpClient;

public final class LogServiceHolder {
    // Created services, held weakly per interface.
    public static final LinkedHashMap<Class<?>, WeakReference<Object>> cache = new LinkedHashMap<>();

    /**
     * Returns the cached LogApi and builds a new one when none exists or the old one was
     * collected. Because the reference is weak, a rebuilt service reads the base URL from the
     * config at that time.
     */
    public static final Object getLogApi() {
        LinkedHashMap<Class<?>, WeakReference<Object>> map = cache;
        Object obj;
        // The map lock stops concurrent callers from building two instances.
        synchronized (map) {
            WeakReference<Object> weakReference = map.get(LogApi.class);
            obj = weakReference != null ? weakReference.get() : null;
            if (obj == null) {
                String str = AppRuntime.RuntimeAccess.getConfig().baseUrl;
                ApiServiceBuilder builder = new ApiServiceBuilder(str);
                builder.client = (OkHttpClient) HttpClientHolder.client.getValue();
                ApiOptions options = builder.options;
                // Common headers, common params and signing apply to every log request.
                options.commonHeaders = true;
                options.commonParams = true;
                options.signature = true;
                obj = builder.create(LogApi.class);
                map.put(LogApi.class, new WeakReference<>(obj));
            }
        }
        return obj;
    }
}
