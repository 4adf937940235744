package callback

import com.base.paysdk.publish.SpayChannel
import com.tallara.biz.proto.Pay

/**
 * What a pay channel (the Google billing flow) tells the purchase logic (PurchaseLogic implements
 * it): a pending or cancelled payment, a receipt, an order to keep until it is verified, a receipt
 * to verify with the server, a failure.
 */
interface PayCallback {
    fun onPayPending(order: Pay.OrderInfo, extra: Pay.PayCallbackReq?)

    fun onUserCancel(channel: SpayChannel?, order: Pay.OrderInfo)

    fun updateReceipt(order: Pay.OrderInfo?, extra: Pay.PayCallbackReq?)

    fun startPendingSave(channel: SpayChannel, order: Pay.OrderInfo, checksum: String)

    fun checkPayOrder(channel: SpayChannel, checksum_: String, order_: Pay.OrderInfo?, extra: Pay.PayCallbackReq)

    fun onPayFailed(order: Pay.OrderInfo?, code: Long, message: String)
}
