package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.compose.material3.o0_2
import app.logging.AppLogger

/**
 * The device location, asked for once the location permission is granted (the discover
 * location card, the nearby page). Keeps the last fix the platform gives.
 */
object LocationHelper {

    @Volatile
    var lastLocation: Location? = null
        private set

    private val listener = LocationListener { lastLocation = it }

    /** Takes the platform's last known fix now and asks its network provider for a fresh one. */
    @SuppressLint("MissingPermission")
    fun requestLocation() {
        val manager = o0_2.i.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
        try {
            lastLocation = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) ?: lastLocation
            if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                manager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, listener, Looper.getMainLooper())
            }
        } catch (e: SecurityException) {
            AppLogger.instance.error("LocationManager", "getLocationFail $e")
        }
    }
}
