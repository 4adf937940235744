/*
 * Runs HTTP requests through OkHttp, with each session holding a shared client and its own request
 * builder for one URL. The factory builds one client on first use, attaches logging, and gives
 * that client to every session it creates. A session is used in order: adjust the builder (for
 * example with addTags), call execute to build and send the request, read the status or headers
 * from the stored response, then call close to release it. lastRequest and lastResponse carry
 * state between these calls.
 */
package download;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import logging.HttpConfig;
import logging.LoggingEventListener;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 基于Http协议的Session实现
 */
public final class HttpSession implements Session, Session.Executable {
    public final OkHttpClient client;
    public final Request.Builder requestBuilder;
    /**
     * Set by execute and cleared by close; getResponseHeaders uses it before falling back to the
     * builder.
     */
    public Request lastRequest;
    public Response lastResponse;

    public HttpSession(OkHttpClient client, Request.Builder requestBuilder) {
        this.client = client;
        this.requestBuilder = requestBuilder;
    }

    /**
     * Builds from the builder's current state, so addTags and any other builder changes must come
     * first. The call is synchronous and throws IOException on network failure.
     */
    public final void execute() throws IOException {
        lastRequest = requestBuilder.build();
        lastResponse = client.newCall(lastRequest).execute();
    }

    /**
     * A null or empty map is ignored; tags only reach requests built by a later execute.
     */
    public final void addTags(Map<Class, Object> tags) {
        if (tags != null && tags.size() > 0) {
            Iterator<Class> iterator = tags.keySet().iterator();
            while (iterator.hasNext()) {
                Class key = iterator.next();
                Object value = tags.get(key);
                requestBuilder.tag(key, value);
            }
        }
    }

    public final int getStatusCode() throws IOException {
        if (lastResponse == null) {
            throw new IOException("Please invoke execute first!");
        } else {
            return lastResponse.code();
        }
    }

    /**
     * Before execute there is no response, so this returns the request's headers instead: the last
     * built request, or a fresh build from the builder.
     */
    public final Map<String, List<String>> getResponseHeaders() {
        if (lastResponse != null) {
            return lastResponse.headers().toMultimap();
        }
        return ((lastRequest != null) ? lastRequest : requestBuilder.build()).headers().toMultimap();
    }

    /**
     * Closing the response releases its body; the builder is kept, so execute can run again after
     * close.
     */
    public final void close() {
        lastRequest = null;
        if (lastResponse != null) {
            lastResponse.close();
        }
        lastResponse = null;
    }

    public final static class HttpSessionFactory implements SessionFactory {
        public OkHttpClient.Builder clientBuilder;
        public volatile OkHttpClient client;

        public HttpSessionFactory() {
        }

        /**
         * Double-checked lazy init: the volatile client lets the unlocked first check see a fully
         * built client, and the class-object lock serializes the build. A clientBuilder set before
         * the first call is used as given, without the 30-second timeouts, and the logging
         * interceptor and event listener are added either way. Nulling clientBuilder afterwards
         * means later changes to it have no effect.
         */
        public final HttpSession createSession(String url) {
            if (client == null) {
                synchronized (HttpSessionFactory.class) {
                    if (client == null) {
                        if (clientBuilder == null) {
                            clientBuilder = new OkHttpClient.Builder();
                            clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
                            clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
                            clientBuilder.writeTimeout(30L, TimeUnit.SECONDS);
                        }
                        // Logger
                        HttpConfig httpConfig = new HttpConfig();
                        httpConfig.logLevel = 3;
                        httpConfig.loggerConfig.tag = "DownloadHttpLoggingInterceptor";
                        clientBuilder.addInterceptor(httpConfig);

                        LoggingEventListener.LoggingEventListenerFactory factory = new LoggingEventListener.LoggingEventListenerFactory();
                        factory.tag = "DownloadLoggingEventListener";
                        clientBuilder.eventListenerFactory(factory);
                        client = clientBuilder.build();
                        clientBuilder = null;
                    }
                }
            }
            return new HttpSession(client, new Request.Builder().url(url));
        }
    }
}
