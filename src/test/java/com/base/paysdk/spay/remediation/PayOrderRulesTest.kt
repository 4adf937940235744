package com.base.paysdk.spay.remediation

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.purchase.PurchaseLogic
import com.base.paysdk.publish.SpayChannel
import com.tallara.biz.proto.Pay
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The store of unfinished Google Play orders that the pay SDK keeps retrying. */
@RunWith(RobolectricTestRunner::class)
class PayOrderRulesTest {
    private val ctx = ApplicationProvider.getApplicationContext<Context>()
    private val store = OrderRemedyMaintainer(ctx).apply { initialize(ctx) }

    private fun save(orderNo: String, ageDays: Long) = runBlocking {
        val order = Pay.OrderInfo.newBuilder().setOrderNo(orderNo).build()
        store.addItem(OrderRemedyInfo(SpayChannel.Google, "sum", order, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(ageDays)))
        order
    }

    private fun stored() = store.items.map { it.orderInfo.orderNo }

    @Test
    fun anOrderTheUserCancelsLeavesTheStore() {
        val order = save("m-1", 0)
        PurchaseLogic(ctx, store).onUserCancel(null, order)
        for (i in 1..50) if ("m-1" in stored()) Thread.sleep(100)
        assertTrue(stored().toString(), "m-1" !in stored())
    }

    @Test
    fun anOrderWithoutReceiptIsDroppedAfterThreeDaysAndKeptBeforeAlsoAfterARestart() {
        save("m-2", 3)
        save("m-3", 2)
        runBlocking { store.retryAll() }
        assertEquals(listOf("m-3"), stored().filter { it == "m-2" || it == "m-3" })
        val restarted = OrderRemedyMaintainer(ctx).apply { initialize(ctx) }
        assertEquals(listOf("m-3"), restarted.items.map { it.orderInfo.orderNo }.filter { it == "m-2" || it == "m-3" })
    }
}
