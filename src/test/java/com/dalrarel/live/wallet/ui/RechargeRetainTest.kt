package com.dalrarel.live.wallet.ui

import android.app.Application
import android.view.KeyEvent
import android.widget.ImageView
import androidx.compose.material.v1_2
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.search.signedInMain
import com.live.darling.R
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

/** The recharge window's back key offers the server's retention popup (its retain setting) once, closed by a tap; the next back closes the window. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["recharge.retain"])
class RechargeRetainTest {
    @Test
    fun backKeyOffersTheRetentionPopupOnceThenCloses() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, main) = signedInMain(app)
        v1_2.showDialog((main as FragmentActivity).supportFragmentManager, "recharge_pop")
        val recharge = host.await { main.supportFragmentManager.fragments.filterIsInstance<RechargeDialog>().firstOrNull() }
        val window = recharge.requireDialog()
        // Its SKUs are asked after the retain setting.
        host.await { drawnTexts(window.window!!.decorView).takeIf { "6500" in it } }
        fun back(w: android.app.Dialog) = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { w.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        back(window)
        val popup = host.await { recharge.childFragmentManager.findFragmentByTag("RechargeRetainDialog") as RetentionPopupFragment? }
        assertTrue(window.isShowing)
        // A tap on its picture (the server's, loaded) closes it; the window's next back closes the window (the popup shows once a window).
        val picture = host.await { popup.dialog?.findViewById<ImageView>(R.id.retention_popup_picture)?.takeIf { it.drawable != null } }
        host.await { StartApp.tap(picture).takeIf { it } }
        host.await { popup.takeIf { !it.isAdded } }
        back(window)
        host.await { (!window.isShowing && !RechargeDialog.isShowing).takeIf { it } }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
