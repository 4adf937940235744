/*
 * Keeps a persisted list of paid orders awaiting remedy and decides, for each one, whether it has
 * settled. An order without a Google Play receipt settles once it is old enough. An order with a
 * receipt settles only when the server callback accepts it. refreshOrders sends the pending orders
 * to OrderClient and copies the state it returns back onto the list. launchRemedy re-enters one
 * order into the list on a background coroutine.
 */
package com.base.paysdk.spay.remediation

import android.content.Context
import app.spay.network.SpayApi
import client.OrderClient
import com.base.paysdk.pay.util.PayReportUtil
import com.base.paysdk.publish.SpayChannel
import com.tallara.biz.proto.Pay
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * Every read of the inherited items list goes through listLock.
 */
class OrderRemedyMaintainer(val context: Context) : BaseMaintainer<OrderRemedyInfo>() {

    private val client = OrderClient(context)

    /**
     * Holds the result of the most recent refresh and is replaced on each call.
     */
    private var orders: List<OrderRemedyInfo> = emptyList()

    // 无 Google Play 收据的订单超过此时长后返回 true
    private val expiryMillis = TimeUnit.DAYS.toMillis(3L)

    /**
     * The class and the two keys are handed to the base class, which reads and writes the stored
     * list with them.
     */
    override fun itemClass(): Class<OrderRemedyInfo> =
        OrderRemedyInfo::class.java
    override fun mmkvId(): String =
        "pay_order_remedy"
    override fun listKey(): String =
        "pay_order_remedy_list"

    /**
     * Returns true when the order has no Google Play receipt and was bought at least three days
     * ago. With a receipt, it reports the check, sends the receipt with checksum and order number,
     * and reports the reply. It then returns true only for HTTP 200 with business code 0 or 61002.
     * For example, netCode 500 gives false whatever the code is.
     */
    override suspend fun shouldRetry(item: OrderRemedyInfo): Boolean {
        val receipt = item.receiptInfo
        // A null receiptInfo also takes this branch.
        if (receipt?.googlePlayReceipt == null) {
            val age = System.currentTimeMillis() - item.purchaseTime
            return age >= expiryMillis
        } else {
            val payChannel: SpayChannel = item.payChannel
            PayReportUtil.reportBillingVerify(context, payChannel, item.orderInfo, item.receiptInfo, true)
            val voucher = Pay.PayCallbackReq.newBuilder(item.receiptInfo)
                .setChecksum(item.checksum)
                .setOrderNo(item.orderInfo.orderNo)
                .build()
            val result = SpayApi.payCallback(voucher)
            PayReportUtil.reportBillingCallback(
                context,
                item.payChannel,
                item.orderInfo,
                item.receiptInfo,
                result.netCode,
                result.netMsg,
                result.code,
                result.msg,
                true
            )
            return when {
                result.netCode != 200 -> false
                result.code == 61002L || result.code == 0L -> true
                else -> false
            }
        }
    }

    suspend fun refreshOrders() {
        // Snapshots the orders in state 1 under the lock, so the lock is not held during the
        // network call.
        val pending =
            listLock.withLock { items.filterTo(mutableListOf<OrderRemedyInfo>()) { it.orderState == 1 } }
        orders = client.refresh(pending)
        // The list may change while refresh runs, so results are matched back by remedyId. Items
        // with no match keep their old values.
        listLock.withLock { for (target in items) {
            val source = orders.firstOrNull { it.remedyId == target.remedyId } ?: continue
            target.orderState = source.orderState
            target.receiptInfo = source.receiptInfo
        } }
        persist()
    }

    fun launchRemedy(orderNo: String, predicate: (OrderRemedyInfo) -> Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            // Only the first item with this order number is used, and the predicate runs outside
            // the lock.
            val target = listLock.withLock { items.firstOrNull { it.orderInfo.orderNo == orderNo } } ?: return@launch
            if (!predicate(target)) return@launch
            // Removes the same object by its remedyId and then adds it back.
            removeItem(target.remedyId)
            addItem(target)
        }
    }
}
