package app.runtime

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.material3.o0_2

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
}
