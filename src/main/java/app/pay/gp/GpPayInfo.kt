package app.pay.gp

import com.tallara.biz.proto.Pay

/**
 * Holds a checksum together with the order info and Google Pay result.
 */
data class GpPayInfo(
    val checksum: String,
    /** GP订单信息 */
    val orderInfo: Pay.OrderInfo,
    val googlePayResult: Pay.GooglePayResult
)
