/*
 * Collects settings in mutable fields and turns them into a new OkHttpClient each time build is
 * called. Each build reads the fields as they are at that moment, so a change made afterwards
 * affects only clients built later.
 */
package app.httpclient

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Builds the app's plain HTTP clients (HttpClients, ClientHolder, OkHttpClientHolder): timeouts in
 * seconds (connect; read and write), retry and redirect switches, what to log, extra interceptors.
 */
class HttpClientBuilder {
    var connectTimeout = 60L
    var timeoutSeconds = 60L
    var retryOnConnectionFailure = false
    var followRedirects = false
    var logRequest = false
    var logResponse = false
    var logHeaders = false
    val interceptors = ArrayList<Interceptor>()

    fun build(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(connectTimeout, TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .retryOnConnectionFailure(retryOnConnectionFailure)
            .followRedirects(followRedirects)
        // Interceptors are added in list order and before the logger, so the logger sees each
        // request as these interceptors left it.
        interceptors.forEach { builder.addInterceptor(it) }
        if (logRequest || logResponse || logHeaders) {
            // Request or response logging picks BODY, which logs headers too. With only logHeaders
            // set, the level is HEADERS, so headers are logged without bodies.
            val level = if (logRequest || logResponse) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.HEADERS
            builder.addInterceptor(HttpLoggingInterceptor().setLevel(level))
        }
        return builder.build()
    }
}
