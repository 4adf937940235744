/*
 * Checks that the wallet's title action opens the trade records' web page. The test opens the
 * wallet by its route and clicks the action's text. It expects CommonWebActivity to hold exactly
 * WebUrls.TradeRecording.url, then taps the right icon until the page finishes. The companion also
 * offers drawnTexts, which ChargeSettingTest uses to read a sheet's texts.
 */
package com.dalrarel.live.wallet

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.material.v1_2
import androidx.test.core.app.ApplicationProvider
import app.search.signedInMain
import com.dalrarel.live.app.web.CommonWebActivity
import com.dalrarel.live.wallet.ui.WalletActivity
import com.live.darling.R
import com.live.darling.data.network.WebUrls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import start.awaitScreen

/** The wallet's title action opens the trade records' web page; its title bar's back closes it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["com.dalrarel.live.wallet.detail"])
class WalletDetailTest {
    @Test
    fun walletTitleActionOpensTheTradeRecords() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, _) = signedInMain(app)
        v1_2.openPage("wallet")
        val wallet = host.awaitScreen(WalletActivity::class.java)
        // The click is retried through await until the text is found, since the wallet's title may
        // not be laid out yet.
        host.await { StartApp.clickText(wallet.window.decorView, app.getString(R.string.i_)).takeIf { it } }
        val web = host.awaitScreen(CommonWebActivity::class.java) as CommonWebActivity
        // The URL must match exactly, so any added query parameter would fail the test.
        assertEquals(WebUrls.TradeRecording.url, web.url)
        // The title bar's back closes the page.
        host.await { assertTrue(StartApp.tap(web.binding.rightIcon)); web.isFinishing.takeIf { it } }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()

        /** The texts under [root] once drawn (a lazy list lays its items out when drawn). */
        fun drawnTexts(root: View): List<String> {
            // Width and height are raised to at least 1 because createBitmap rejects zero sizes; a
            // 0×0 root still draws onto a 1×1 bitmap.
            root.draw(Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
            // Texts are read only after the draw, so items laid out during drawing are included.
            return StartApp.screenTexts(root)
        }
    }
}
