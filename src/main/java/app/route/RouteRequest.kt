package app.route

import android.os.Bundle

/** One route being opened: collects its arguments, then hands them to the router's action. */
class RouteRequest(private val action: (Bundle) -> Unit) {
    private val bundle = Bundle()

    fun putString(key: String, value: String?): RouteRequest = apply { bundle.putString(key, value) }

    fun putLong(value: Long, key: String): RouteRequest = apply { bundle.putLong(key, value) }

    fun putInt(value: Int, key: String): RouteRequest = apply { bundle.putInt(key, value) }

    fun putBoolean(key: String, value: Boolean): RouteRequest = apply { bundle.putBoolean(key, value) }

    fun start() = action(bundle)
}
