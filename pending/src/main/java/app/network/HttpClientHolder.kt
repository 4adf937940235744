/*
 * Lazily builds one OkHttpClient with ClientInterceptor and 60-second connect, read and write
 * timeouts. SYNCHRONIZED makes concurrent first calls share that instance.
 */
package app.network

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object HttpClientHolder {

    val clientLazy: Lazy<OkHttpClient> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(ClientInterceptor())
        val timeout = 60L
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(timeout, unit)
        builder.readTimeout(timeout, unit)
        builder.writeTimeout(timeout, unit)
        builder.build()
    }
}
