/*
 * Logs a region-click statistics event, then opens the country picker and waits for its result.
 */
package com.live.darling.login.phone

import android.content.Intent
import androidx.compose.ui.layout.j0_2
import app.logging.AppLogger
import com.live.darling.login.country.CountrySelectActivity

class RegionSelectAction(private val activity: PhoneLoginActivity) : () -> Unit {

    override fun invoke() {
        val statEvent = j0_2.g(AppLogger.instance, "StatisticUtil", "action:login_phone_region", "login_phone_region")
        statEvent.priority = 0
        statEvent.send()
        // Request code 1001 identifies this launch when the picker's result comes back to the
        // activity.
        activity.startActivityForResult(
            Intent(activity, CountrySelectActivity::class.java),
            1001
        )
    }
}
