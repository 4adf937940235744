/*
 * Builds one shared client on first access, logging requests, responses and headers, with
 * ClientInterceptor added.
 */
package app.network

import app.httpclient.HttpClientBuilder

object ClientHolder {

    val clientLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val builder = HttpClientBuilder()
        builder.logRequest = true
        builder.logResponse = true
        builder.logHeaders = true
        builder.interceptors.add(ClientInterceptor())
        builder.build()
    }
}
