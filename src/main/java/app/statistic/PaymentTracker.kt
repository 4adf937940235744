/*
 * Writes a recharge order's outcome to the app log, then sends it as a stat event named by the
 * caller, carrying the SKU, amount, price, order id, error code, error message and session.
 */
package app.statistic

import app.logging.AppLogger
import app.misc2.EventTracker

/** Reports a recharge order's outcome ("order_success", "order_failure", ...) under its own event name. */
object PaymentTracker {

    @JvmStatic
    fun trackOrder(
        skuName: String, amount: String, price: String, orderId: String, eventName: String,
        errorCode: String, errorMessage: String, sessionId: String
    ) {
        // The log line leaves out amount, price and error message; those fields go only into the
        // event.
        AppLogger.log("StatisticUtil", "action:$eventName,sku_id:$skuName,order_id:$orderId,error_code:$errorCode,session_id:$sessionId")
        val tracker = EventTracker(eventName)
        tracker.put("sku_id", skuName)
        tracker.put("amount", amount)
        tracker.put("price", price)
        tracker.put("order_id", orderId)
        tracker.put("error_code", errorCode)
        tracker.put("error_msg", errorMessage)
        tracker.put("session_id", sessionId)
        // The priority is set on the tracker before send is called.
        tracker.priority = 0
        tracker.send()
    }
}
