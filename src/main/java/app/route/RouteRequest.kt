/*
 * Builds one Bundle through chainable put calls and hands it to the router's action when start
 * runs.
 */
package app.route

import android.os.Bundle
import android.os.Parcelable

/** One route being opened: collects its arguments, then hands them to the router's action. */
class RouteRequest(private val action: (Bundle) -> Unit) {
    val extras = Bundle()

    fun putString(key: String, value: String?): RouteRequest = apply { extras.putString(key, value) }

    /**
     * putLong, putInt and putParcelable take the value before the key, unlike putString and
     * putBoolean.
     */
    fun putLong(value: Long, key: String): RouteRequest = apply { extras.putLong(key, value) }

    fun putInt(value: Int, key: String): RouteRequest = apply { extras.putInt(key, value) }

    fun putBoolean(key: String, value: Boolean): RouteRequest = apply { extras.putBoolean(key, value) }

    fun putParcelable(value: Parcelable?, key: String): RouteRequest = apply { extras.putParcelable(key, value) }

    /**
     * Each start call passes the same extras Bundle, including anything put after an earlier
     * start.
     */
    fun start() = action(extras)
}
