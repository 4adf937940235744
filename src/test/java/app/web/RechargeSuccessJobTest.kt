/*
 * Opens CommonWebActivity on a page, reaches the JsBridge behind the page's BridgeWebView through
 * reflection, posts a recharge balance to the wallet flow and polls the bridge's pendingRequests
 * until a request appears or five seconds pass.
 */
package app.web

import android.os.Looper
import app.jsbridge.JsBridge
import app.pagecache.NotifyFlows
import com.dalrarel.live.app.web.CommonWebActivity
import com.dalrarel.live.app.web.WebFragment2
import com.live.darling.R
import com.live.darling.libs.js_bridge.web.BridgeWebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A recharge while a web page is open tells the page ("recharge_success" over its bridge). */
@RunWith(RobolectricTestRunner::class)
class RechargeSuccessJobTest {
    @Test
    fun rechargeIsSentToTheOpenPage() {
        val controller = Robolectric.buildActivity(CommonWebActivity::class.java)
        // The url is set before setup, so the activity's creation already sees it.
        controller.get().url = "https://web.example/wallet"
        controller.setup()
        shadowOf(Looper.getMainLooper()).idle()
        val page = controller.get().supportFragmentManager.findFragmentById(R.id.pn) as WebFragment2
        // jsBridge$delegate is the backing field Kotlin makes for a by-lazy property; its Lazy
        // value is the bridge itself.
        val field = BridgeWebView::class.java.getDeclaredField("jsBridge\$delegate").apply { isAccessible = true }
        val queue = ((field.get(page.getWebView()) as Lazy<*>).value as JsBridge).pendingRequests

        NotifyFlows.WalletNotifyFlows.rechargeBalanceState.post(100L)
        val deadline = System.currentTimeMillis() + 5000
        // Each 20 ms pass idles the main looper so the work queued by the post can run; the loop
        // stops at the first request or after 5000 ms.
        while (queue.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Exactly one request, named recharge_success, must be queued.
        assertEquals(listOf("recharge_success"), queue.map { it.name })
    }
}
