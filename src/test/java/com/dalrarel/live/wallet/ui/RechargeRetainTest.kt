package com.dalrarel.live.wallet.ui

import android.app.Application
import android.view.KeyEvent
import androidx.compose.material.v1_2
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.search.signedInMain
import com.dalrarel.live.wallet.WalletDetailTest.Companion.drawnTexts
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import wallet.ui.RetentionPopupFragment

/** The recharge window's back key offers the server's retention popup (its retain setting) instead of closing. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["recharge.retain"])
class RechargeRetainTest {
    @Test
    fun backKeyOffersTheRetentionPopup() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, main) = signedInMain(app)
        v1_2.w2((main as FragmentActivity).supportFragmentManager, "recharge_pop")
        val recharge = host.await { main.supportFragmentManager.fragments.filterIsInstance<RechargeDialog>().firstOrNull() }
        val window = recharge.requireDialog()
        // Its SKUs are asked after the retain setting.
        host.await { drawnTexts(window.window!!.decorView).takeIf { "6500" in it } }
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        host.await { recharge.childFragmentManager.findFragmentByTag("RechargeRetainDialog") as RetentionPopupFragment? }
        assertTrue(window.isShowing)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
