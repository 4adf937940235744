/*
 * Holds three lazily built HTTP clients, each created on first access to its value and shared
 * afterwards: one with a long write timeout, one with a long read timeout, and one with retry.
 */
package app.http

import app.httpclient.HttpClientBuilder
import java.util.concurrent.TimeUnit

internal object HttpClients {
    val CLIENT_FACTORY = lazy {
        okhttp3.OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(300, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Swaps the first client's long timeout from writes to reads, so reads may take 300 seconds
     * and writes 60.
     */
    val BIG_RESPONSE_CLIENT_FACTORY = lazy {
        okhttp3.OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    val BIG_UPLOAD_CAPACITY_CLIENT_FACTORY = lazy {
        val builder = HttpClientBuilder()
        builder.timeoutSeconds = 300L
        builder.retryOnConnectionFailure = true
        builder.followRedirects = true
        builder.build()
    }
}
