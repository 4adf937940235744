package app.pay.gp

import android.content.Context

/** The Google Play channel of the pay module (app.billing2.GooglePlayBilling), set up at start. */
interface GpPayChannel {
    fun init(context: Context)
}
