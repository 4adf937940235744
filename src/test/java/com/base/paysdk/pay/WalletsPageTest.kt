/*
 * Registers order o1 in PayRegistry and adds one enabled wallet to the shared
 * PayCache.walletItems. It then starts WalletsActivity with the extra orderId o1 and checks that
 * the page stays open and shows its list.
 */
package com.base.paysdk.pay

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.pay.lifecycle.PayRegistry
import com.base.paysdk.pay.model.PayMethodItem
import com.base.paysdk.pay.model.PayOrder
import com.base.paysdk.pay.mvp.wallets.WalletsActivity
import com.base.paysdk.pay.util.PayCache
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The wallets page of an order stays open and lists the order's wallets under a header. */
@RunWith(RobolectricTestRunner::class)
class WalletsPageTest {
    @Test
    fun walletsPageShowsItsList() {
        val order = Gson().fromJson("""{"m_order_id":"o1","pay_type":"cashfree","pay_amount":"10"}""", PayOrder::class.java)
        PayRegistry.INSTANCE.register("o1", null, order)
        // The add holds walletItems' own monitor while it changes the shared list.
        synchronized(PayCache.walletItems) {
            PayCache.walletItems.add(Gson().fromJson("""{"name":"Wallet A","code":"wa","enable":1}""", PayMethodItem::class.java))
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), WalletsActivity::class.java).putExtra("orderId", "o1")
        val page = Robolectric.buildActivity(WalletsActivity::class.java, intent).setup().get()
        // Running the main looper's pending work lets the page finish posted setup before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(page.isFinishing)
        // Two items: the header plus the one wallet added above.
        assertEquals(2, page.recyclerView.adapter!!.itemCount)
    }
}
