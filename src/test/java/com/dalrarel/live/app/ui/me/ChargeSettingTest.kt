package com.dalrarel.live.app.ui.me

import android.app.Application
import androidx.compose.material.v1_2
import androidx.test.core.app.ApplicationProvider
import app.datepicker.CoinSelector
import app.search.signedInMain
import com.dalrarel.live.wallet.WalletDetailTest.Companion.drawnTexts
import com.live.darling.R
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import start.awaitScreen
import stubs.server.StandInServer

/** The charge setting page (route charge_setting): its video row offers the server's income gears; the one confirmed is saved. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["charge.setting"])
class ChargeSettingTest {
    @Test
    fun videoIncomeGearIsChosenAndSaved() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, _) = signedInMain(app)
        v1_2.openPage("charge_setting")
        val page = host.awaitScreen(ChargeSettingActivity::class.java) as ChargeSettingActivity
        // The row opens the gear sheet once the gears have come.
        val sheet = host.await {
            StartApp.clickText(page.window.decorView, app.getString(R.string.s55))
            page.supportFragmentManager.findFragmentByTag("Anchor") as CoinSelector?
        }
        // No loading dialog is left over the page once its gears have come.
        assertNull(page.supportFragmentManager.findFragmentByTag("LoadingDialog"))
        val root = host.await { sheet.dialog?.window?.decorView?.takeIf { app.getString(R.string.q44, 120) in drawnTexts(it) } }
        assertTrue(StartApp.clickText(root, app.getString(R.string.en)))
        host.await { StandInServer.logLines().firstOrNull { it.startsWith("Anchor.UpdateIncomeGearConf uid=") && it.endsWith(" ok") } }
        host.await { app.getString(R.string.q44, 60).takeIf { it in StartApp.screenTexts(page.window.decorView) } }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
