/*
 * Holds a payment item, its quantity (default one) and extra string parameters.
 */
package app.spay

import com.tallara.biz.proto.Pay

data class PaySku(
    @JvmField val skuItem: Pay.PayItem,
    @JvmField val num: Int = 1,
    val ext: Map<String, String>
)
