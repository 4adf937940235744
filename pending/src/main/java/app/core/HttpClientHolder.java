/*
 * Builds one shared OkHttpClient when the class loads, with 30-second connect, read and write
 * timeouts, the static HttpConfig as an application interceptor, and a logging event listener
 * factory for per-call events.
 */
package app.core;

import httptrace.HttpConfig;
import httptrace.HttpEventListener;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClientHolder {
    public static final HttpConfig interceptor = new HttpConfig();
    public static final OkHttpClient httpClient;

    static {
        httpClient = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).addInterceptor(interceptor).writeTimeout(30, TimeUnit.SECONDS).eventListenerFactory(new HttpEventListener.LoggingEventListenerFactory()).build();
    }
}
