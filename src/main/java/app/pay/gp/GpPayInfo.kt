/*
 * Holds a checksum together with the order information and payment result messages for one
 * purchase.
 */
package app.pay.gp

import com.tallara.biz.proto.Pay

data class GpPayInfo(
    @JvmField val checksum: String,
    /** GP订单信息 */
    @JvmField val orderInfo: Pay.OrderInfo,
    @JvmField val googlePayResult: Pay.GooglePayResult
)
