package com.base.paysdk.pay.mvp.main

import android.app.Application
import android.view.View
import androidx.compose.material.v1_2
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.search.signedInMain
import com.dalrarel.live.wallet.WalletDetailTest.Companion.drawnTexts
import com.dalrarel.live.wallet.ui.RechargeDialog
import com.live.darling.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import start.awaitScreen
import stubs.server.StandInServer
import wallet.ui.RechargePayDialog

/** Goods with two SKUs: the recharge's pay type choice hands the order to the pay SDK, whose page lists the stand-in's pay methods. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayNativePageTest {
    @Test
    fun sdkPayTypeOpensTheMethodList() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, page) = openPayPage(app)
        val methods = listOf("Credit / Debit card", "UPI", "Wallets", "Net banking")
        host.await { StartApp.screenTexts(page.window.decorView).takeIf { it.containsAll(methods) } }
        assertTrue(StandInServer.logLines().any { it.contains("x coins_6500, unpaid") })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()

        /** From the start to the pay SDK's method list: recharge, the 6500 coins, the SDK's pay type, Pay. */
        fun openPayPage(app: Application): Pair<StartApp.Host, PayNativeActivity> {
            val (host, main) = signedInMain(app)
            return host to payThroughSdk(host, main as FragmentActivity)
        }

        /** On [main]: the recharge (opened when it is not open), the 6500 coins, the SDK's pay type, Pay; the SDK's method list. */
        fun payThroughSdk(host: StartApp.Host, main: FragmentActivity): PayNativeActivity {
            val shown = { main.supportFragmentManager.fragments.filterIsInstance<RechargeDialog>().firstOrNull { it.dialog?.isShowing == true } }
            if (shown() == null) v1_2.showDialog(main.supportFragmentManager, "recharge_pop")
            val recharge = host.await(found = shown)
            val window = recharge.requireDialog().window!!.decorView
            host.await { drawnTexts(window).takeIf { "6500" in it } }
            StartApp.clickText(window, "6500")
            val choiceWindow = host.await {
                recharge.childFragmentManager.fragments.filterIsInstance<RechargePayDialog>()
                    .firstNotNullOfOrNull { d -> d.dialog?.takeIf { it.isShowing }?.window?.decorView?.takeIf { "Cards, UPI and wallets" in drawnTexts(it) } }
            }
            StartApp.clickText(choiceWindow, "Cards, UPI and wallets")
            assertTrue(clickLast(choiceWindow, main.getString(R.string.kee)))
            return host.awaitScreen(PayNativeActivity::class.java) as PayNativeActivity
        }

        /** Taps the list row (a View) showing [text] once it shows, by a touch at its place. */
        fun tapRow(host: StartApp.Host, root: View, text: String) = assertTrue(text, StartApp.tap(row(host, root, text)))

        /** As tapRow, again till [done] gives what the tap leads to (a tap the click debounce drops is tapped again). */
        fun <T : Any> tapRow(host: StartApp.Host, root: View, text: String, done: () -> T?): T {
            val row = row(host, root, text)
            return host.await { done() ?: null.also { assertTrue(text, StartApp.tap(row)) } }
        }

        /** The clickable row of the text [text] under [root], once it shows. */
        private fun row(host: StartApp.Host, root: View, text: String): View {
            fun find(v: View): View? = when {
                v is android.widget.TextView && v.text.toString() == text -> v
                v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
                else -> null
            }
            var row = host.await { find(root) }
            while (!row.hasOnClickListeners()) row = row.parent as View
            return row
        }

        /** The activity showing now (the host starts what the app asks for as it settles). */
        fun top(host: StartApp.Host) = host.settle(0)

        /** Taps the last control showing [text] (the pay dialog's title and its button read the same). */
        private fun clickLast(root: View, text: String): Boolean {
        val found = ArrayList<SemanticsNode>()
        fun find(n: SemanticsNode) {
            if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) found += n
            n.children.forEach { find(it) }
        }
        fun walk(v: View) {
            if (v is ViewRootForTest) find(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        var node = found.lastOrNull()
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        return node?.takeIf { !it.boundsInWindow.isEmpty }?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: false
        }
    }
}
