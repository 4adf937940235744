/*
 * Tests OrderRemedyMaintainer and RechargeListViewModel. store is a maintainer initialised on the
 * app context, and save adds a Google-channel entry whose time lies ageDays in the past. The tests
 * check three things: a user cancel removes the entry, and since removal happens asynchronously it
 * is polled; retryAll drops an old entry without a receipt and keeps a younger one, and a fresh
 * maintainer reads the same result; and the pay type decides which client type querySkuList is
 * asked for. The last test swaps services in ServiceLocator.cache for reflection proxies.
 */
package com.base.paysdk.spay.remediation

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.locator.ServiceLocator
import app.purchase.PurchaseLogic
import app.spay.PaymentService
import app.symbols.ActivationProvider
import app.wallet2.WalletService
import com.dalrarel.live.wallet.data.PayType
import com.dalrarel.live.wallet.viewmodel.RechargeListViewModel
import com.dalrarel.live.wallet.viewmodel.runRechargeCheckout
import com.live.darling.data.model.wallet.RechargeCtrl
import com.base.paysdk.publish.SpayChannel
import com.tallara.biz.proto.Pay
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wallet's SKU list, and the store of unfinished Google Play orders that the pay SDK keeps retrying. */
@RunWith(RobolectricTestRunner::class)
class PayRulesTest {
    private val ctx = ApplicationProvider.getApplicationContext<Context>()
    private val store = OrderRemedyMaintainer(ctx).apply { initialize(ctx) }

    private fun save(orderNo: String, ageDays: Long) = runBlocking {
        val order = Pay.OrderInfo.newBuilder().setOrderNo(orderNo).build()
        // The time is now minus ageDays in milliseconds; for example, 3 days is 259,200,000 ms
        // back.
        store.addItem(OrderRemedyInfo(SpayChannel.Google, "sum", order, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(ageDays)))
        order
    }

    private fun stored() = store.items.map { it.orderInfo.orderNo }

    @Test
    fun anOrderTheUserCancelsLeavesTheStore() {
        val order = save("m-1", 0)
        PurchaseLogic(ctx, store).onUserCancel(null, order)
        // Polls up to 50 × 100 ms, so at most about 5 s, for the removal to show.
        for (i in 1..50) if ("m-1" in stored()) Thread.sleep(100)
        assertTrue(stored().toString(), "m-1" !in stored())
    }

    @Test
    fun anOrderWithoutReceiptIsDroppedAfterThreeDaysAndKeptBeforeAlsoAfterARestart() {
        save("m-2", 3)
        save("m-3", 2)
        // The 3-day entry goes and the 2-day one stays, so the cut falls between those ages.
        runBlocking { store.retryAll() }
        // Filtered to this test's two orders, since the store may hold entries saved by other
        // tests.
        assertEquals(listOf("m-3"), stored().filter { it == "m-2" || it == "m-3" })
        // A second maintainer built on the same context sees the same list, so the drop was stored
        // and not only held in memory.
        val restarted = OrderRemedyMaintainer(ctx).apply { initialize(ctx) }
        assertEquals(listOf("m-3"), restarted.items.map { it.orderInfo.orderNo }.filter { it == "m-2" || it == "m-3" })
    }

    /** The wallet's pay type picks the SKU list the pay SDK is asked for; here the server's control says third party. */
    @Test
    fun theStorePayListsTheAppsSkusWhateverTheServerSaysAndAllPayFollowsIt() = runBlocking {
        val asked = mutableListOf<Any?>()
        // Builds a java.lang.reflect.Proxy for the interface that passes each call's method name
        // and arguments (an empty array when there are none) to answer.
        fun <T> fake(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
            type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, a -> answer(m.name, a ?: arrayOf()) })
        // Records the first argument of each querySkuList call and returns null for every method.
        ServiceLocator.cache!![PaymentService::class.java] = fake(PaymentService::class.java) { name, a -> if (name == "querySkuList") asked += a[0]; null }
        ServiceLocator.cache!![ActivationProvider::class.java] = fake(ActivationProvider::class.java) { _, _ -> "" }
        // The wallet service's control says useThirdSkuList = true for every call.
        val wallet = RechargeListViewModel(fake(WalletService::class.java) { _, _ -> RechargeCtrl(useThirdSkuList = true) })
        wallet.runRechargeCheckout(PayType.PAY_TYPE_GP)
        wallet.runRechargeCheckout(PayType.PAY_TYPE_ALL)
        // The GP pay type still asks for the Android list despite the control, and ALL asks for
        // the web list, in call order.
        assertEquals(listOf(Pay.SpayClientType.SPAY_CLIENT_TYPE_ANDROID, Pay.SpayClientType.SPAY_CLIENT_TYPE_WEB), asked)
    }
}
