package app.route

import android.content.Intent
import android.os.Bundle

/** What the app hears from the router (app/startup/RouteInitializer.kt gives it at init). */
interface RouteCallback {
    fun onError(router: String, msg: String?)

    /** True when the app opens the page itself; the router then starts nothing. */
    fun interceptPage(router: String, bundle: Bundle, intent: Intent): Boolean

    fun interceptDialog(router: String, bundle: Bundle)
}
