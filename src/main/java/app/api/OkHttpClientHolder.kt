/*
 * Lazily builds one shared OkHttpClient on first access, with retries on connection failure,
 * redirect following and connectTimeout set to 15.
 */
package app.api

import kotlin.LazyThreadSafetyMode
import app.httpclient.HttpClientBuilder
import okhttp3.OkHttpClient

object OkHttpClientHolder {
    @JvmField
    val client: Lazy<OkHttpClient> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val builder = HttpClientBuilder()
        builder.retryOnConnectionFailure = true
        builder.followRedirects = true
        builder.connectTimeout = 15L
        builder.build()
    }
}
