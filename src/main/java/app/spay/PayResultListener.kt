package app.spay

import com.tallara.biz.proto.Pay

/** The outcome of one purchase, told to the screen that started it. */
interface PayResultListener {
    fun onPending(req: Pay.OrderInfo, extras: MutableMap<String, String>?)

    fun onFail(req: Pay.OrderInfo?, code: Int, extCode: Long, msg: String?)

    fun onCancel(req: Pay.OrderInfo, extras: MutableMap<String, String>?)

    fun onSuccess(req: Pay.OrderInfo?, result: Pay.PayResponse?, purchaseInfo: Pay.PurchaseInfo?)
}
