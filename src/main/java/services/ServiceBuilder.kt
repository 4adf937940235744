package services

import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Builds a Retrofit service on the base url with the given client and call adapters. */
class ServiceBuilder(private val baseUrl: String) {
    @JvmField
    var client: OkHttpClient? = null

    @JvmField
    val callAdapterFactories = mutableListOf<CallAdapter.Factory>()

    fun create(service: Class<*>): Any = Retrofit.Builder().baseUrl(baseUrl).apply {
        client?.let { client(it) }
        callAdapterFactories.forEach { addCallAdapterFactory(it) }
        addConverterFactory(GsonConverterFactory.create())
    }.build().create(service)
}
