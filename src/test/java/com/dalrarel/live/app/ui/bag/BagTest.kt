package com.dalrarel.live.app.ui.bag

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.search.awaitText
import app.search.openTab
import app.search.signedInMain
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
import stubs.server.StandInServer

/** The Me page's bag row opens the bag: a tab for each category the server declares, each listing what the user holds (nothing: nothing is paid here; an empty tab says so). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["com.dalrarel.live.app.ui.bag.test"])
class BagTest {
    @Test
    fun bagShowsTheServersCategories() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, main) = signedInMain(app)
        openTab(main, app.getString(R.string.gk))
        val before = StandInServer.logLines().size
        host.await { StartApp.clickText(main.window.decorView, app.getString(R.string.m2)).takeIf { it } }
        val bag = host.awaitScreen(BagActivity::class.java)
        for (name in listOf("Headwear", "Vehicle", "Bubble")) awaitText(host, bag, name)
        assertTrue(StandInServer.logLines().drop(before).any { it.startsWith("BagV2.ListBagResource uid=") && it.endsWith(" ok") })
        // An empty tab shows the list's empty line, not the error panel and its retry.
        awaitText(host, bag, app.getString(R.string.at))
        assertTrue(app.getString(R.string.ph) !in StartApp.screenTexts(bag.window.decorView))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
