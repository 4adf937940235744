package app.runtime

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.material3.o0_2
import app.locator.ServiceLocator
import app.log2.LogConfig
import app.symbols.ActivationProvider
import logupload.LogManager

/** The app facts every stat event carries. */
object AppRuntime {
    @JvmStatic
    val context: Context
        get() = o0_2.i

    /** The kind of network now in use: "wifi", "mobile", "other" or "none". */
    @JvmStatic
    val netType: String
        get() {
            val cm = context.getSystemService(ConnectivityManager::class.java)
            val caps = cm?.getNetworkCapabilities(cm.activeNetwork) ?: return "none"
            return when {
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "mobile"
                else -> "other"
            }
        }

    /** The stat log upload's config, as LogUploadInitializer installs it at the start (a default one before). */
    @JvmStatic
    val config: LogConfig
        get() = LogManager.instance.config ?: LogConfig()

    /** The activation ids a stat log's sampling bucket is drawn from (LogBuffer). */
    @JvmStatic
    val sessionLazy = lazy { ServiceLocator.get(ActivationProvider::class.java) }

    /** Sampling by "percent_report" applies while the activation ids are not yet known (no did). */
    @JvmStatic
    fun isSessionMissing(): Boolean = sessionLazy.value?.getDid().isNullOrBlank()
}
