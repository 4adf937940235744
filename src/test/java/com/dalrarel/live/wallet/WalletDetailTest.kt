package com.dalrarel.live.wallet

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.material.v1_2
import androidx.test.core.app.ApplicationProvider
import app.search.signedInMain
import com.dalrarel.live.wallet.ui.WalletActivity
import com.dalrarel.live.wallet.ui.WalletDetailActivity
import com.live.darling.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import start.awaitScreen

/** The wallet's title action opens the records page, which lists its first page of records. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["com.dalrarel.live.wallet.detail"])
class WalletDetailTest {
    @Test
    fun walletTitleActionListsTheRecords() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, _) = signedInMain(app)
        v1_2.k2("wallet")
        val wallet = host.awaitScreen(WalletActivity::class.java)
        host.await { StartApp.clickText(wallet.window.decorView, app.getString(R.string.i_)).takeIf { it } }
        val records = host.awaitScreen(WalletDetailActivity::class.java)
        val texts = host.await { drawnTexts(records.window.decorView).takeIf { "index:1, " in it } }
        assertTrue(texts.toString(), texts.containsAll(listOf("index:2, ", "+100")))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()

        /** The texts under [root] once drawn (a lazy list lays its items out when drawn). */
        fun drawnTexts(root: View): List<String> {
            root.draw(Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
            return StartApp.screenTexts(root)
        }
    }
}
