package app.pay.gp

import android.app.Activity
import android.content.Context
import app.purchase.PurchaseLogic
import com.base.paysdk.spay.remediation.OrderRemedyInfo

/**
 * The Google Play channel of the pay module (app.billing2.GooglePlayBilling): set up at start,
 * then it buys the Google Play part of a created Spay order and reports to the order's logic.
 */
interface GpPayChannel {
    fun init(context: Context)

    suspend fun purchase(activity: Activity?, info: GpPayInfo, logic: PurchaseLogic)

    /** Consumes the purchases left unfinished (skipping [consumedOrders]); the orders it consumed. */
    suspend fun queryUnfinished(context: Context, client: Any?, consumedOrders: ArrayList<OrderRemedyInfo>): List<OrderRemedyInfo>
}
