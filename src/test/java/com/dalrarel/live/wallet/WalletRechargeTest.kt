package com.dalrarel.live.wallet

import android.app.Activity
import android.app.Application
import java.io.File
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.dalrarel.live.app.ui.MainActivity
import com.dalrarel.live.wallet.ui.WalletActivity
import com.live.darling.R
import com.live.darling.design.view.LottieTabLayout
import com.live.darling.login.info2.StepAction
import com.live.darling.login.info2.StepStoreViewModel
import com.live.darling.login.info2.UserInfoRegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.DeviceLoginRegisterTest
import start.StartApp
import start.awaitScreen
import stubs.server.StandInServer

/** The me page's balance card opens the wallet, which lists the server's coin SKUs; a SKU tapped makes an unpaid order. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["com.dalrarel.live.wallet.recharge"])
class WalletRechargeTest {
    @Test
    fun walletListsSkusAndOrdersStayUnpaid() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, main) = registeredMain(app)
        val tabs = main.findViewById<LottieTabLayout>(R.id.n0)!!.tabContainer
        (0 until tabs.childCount).map { tabs.getChildAt(it) as LottieTabLayout.TabView }
            .first { it.titleView.text == app.getString(R.string.gk) }.let(StartApp::tap)
        host.await { StartApp.clickText(main.window.decorView, app.getString(R.string.oy)).takeIf { it } }
        val wallet = host.awaitScreen(WalletActivity::class.java)
        assertEquals(WalletActivity::class.java, wallet.javaClass)
        // The SKU grid lays its items out when the screen is drawn: each look draws it (target/start/wallet.png).
        fun look(): List<String> = StartApp.screenshot(wallet, File("target/start/wallet.png")).let { StartApp.screenTexts(wallet.window.decorView) }
        var texts = look()
        for (i in 1..15) if ("6500" !in texts) texts = host.settle(1).let { look() }
        assertTrue(texts.toString(), texts.containsAll(listOf("600", "3000", "6500", " \$0.99")))
        // The 600 coins' only SKU is the store's: its order is created, and nothing pays it.
        assertTrue(StartApp.clickText(wallet.window.decorView, "600"))
        for (i in 1..15) if (StandInServer.logLines().none { it.contains("1 x coins_600, unpaid") }) host.settle(1)
        assertTrue(StandInServer.logLines().any { it.contains("1 x coins_600, unpaid") })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()

        /** A new account's device login and registration, to the home screen. */
        fun registeredMain(app: Application): Pair<StartApp.Host, Activity> {
            val (host, register) = DeviceLoginRegisterTest.deviceLogin(app)
            val steps = ViewModelProvider(register as UserInfoRegisterActivity)[StepStoreViewModel::class.java]
            steps.nicknameState.value = "TomStar7"
            steps.dispatchEvent(StepAction.BackStep.INSTANCE)
            return host to host.awaitScreen(MainActivity::class.java)
        }
    }
}
