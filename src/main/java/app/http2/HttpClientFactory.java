/*
 * Produces OkHttpClient.Builder instances set up from app settings: a debug interceptor in debug
 * mode, the optional DNS provider, an HTTP logging interceptor and zero timeouts. Each builder()
 * call returns a new builder, which the caller can extend and then build.
 */
package app.http2;

import android.content.Context;

import com.google.android.gms.internal.measurement.p8_2;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.cache.AppConfig;
import app.cache.AppSettings;
import app.debug.DebugInterceptor;
import app.net.DnsProvider;

public final class HttpClientFactory {
    public final boolean secure;
    public volatile OkHttpClient instance;
    public final DnsProvider dnsResolver;

    public HttpClientFactory(Context context, boolean secure, DnsProvider dnsResolver) {
        this.secure = secure;
        this.dnsResolver = dnsResolver;
    }

    public final OkHttpClient.Builder builder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        AppSettings appSettings = AppConfig.settings;
        // Added before the logging interceptor, so it runs ahead of it in OkHttp's application
        // interceptor chain.
        if (appSettings.isDebug) {
            builder.addInterceptor(new DebugInterceptor());
        }
        DnsProvider dnsProvider = this.dnsResolver;
        // Without a provider the client keeps OkHttp's default system DNS.
        if (dnsProvider != null) {
            builder.dns(new DnsAdapter(dnsProvider));
        }
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT);
        // Switches between logging full request and response bodies and logging nothing; the
        // interceptor is added in both cases.
        if (p8_2.a) {
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        builder.addInterceptor(httpLoggingInterceptor);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // In OkHttp a zero timeout means no timeout, so connect, read and write waits have no
        // limit.
        builder.connectTimeout(0, timeUnit).readTimeout(0, timeUnit).writeTimeout(0, timeUnit);
        return builder;
    }
}
