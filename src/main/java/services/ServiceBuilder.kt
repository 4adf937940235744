package services

import androidx.compose.material3.o0_2
import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Builds a Retrofit service on the base url with the given client and call adapters. */
class ServiceBuilder(private val baseUrl: String) {
    @JvmField
    var client: OkHttpClient? = null

    @JvmField
    val callAdapterFactories = mutableListOf<CallAdapter.Factory>()

    /** Options of the client built here when no [client] is given (service2.ApiProvider sets them). */
    class Config {
        @JvmField var loggingEnabled = false
        @JvmField var retryEnabled = false
        @JvmField var cacheEnabled = false
    }

    @JvmField
    val config = Config()

    /** Null while no option is on: Retrofit's own default client then. */
    private fun configuredClient(): OkHttpClient? =
        if (!config.loggingEnabled && !config.retryEnabled && !config.cacheEnabled) null
        else OkHttpClient.Builder().apply {
            retryOnConnectionFailure(config.retryEnabled)
            if (config.loggingEnabled) addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
            if (config.cacheEnabled) cache(Cache(File(o0_2.i.cacheDir, "http"), 10L * 1024 * 1024))
        }.build()

    fun create(service: Class<*>): Any = Retrofit.Builder().baseUrl(baseUrl).apply {
        (client ?: configuredClient())?.let { client(it) }
        callAdapterFactories.forEach { addCallAdapterFactory(it) }
        addConverterFactory(GsonConverterFactory.create())
    }.build().create(service)
}
