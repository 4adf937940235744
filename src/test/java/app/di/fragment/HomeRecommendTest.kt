package app.di.fragment

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.chat.PrivateChatTest
import app.discover.SwipeCardsTest
import app.search.drawn
import app.search.openTab
import app.search.swipe
import com.live.darling.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import stubs.server.StandInServer

/** The home tab (HomeFragment) lists the server's other users; pulling the list down loads it again from its first page, and its next pages follow. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeRecommendTest {
    @Test
    fun homeListKeepsItsUsersWhenPulledDown() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        SwipeCardsTest.registerOther("device-lina", "LinaStar2")
        // Ten more users: a second page (the server's pages hold ten), the last, which the list loads once the first shows.
        for (i in 1..10) SwipeCardsTest.registerOther("device-home-$i", "HomeUser$i")
        val (host, main) = PrivateChatTest.registeredMain(app)
        openTab(main, app.getString(R.string.am))
        val home = host.await { SwipeCardsTest.find((main as FragmentActivity).supportFragmentManager) { it is HomeFragment }?.view }
        host.await { "LinaStar2".takeIf { drawn(main); it in StartApp.screenTexts(home) } }
        val loads = { StandInServer.logLines().count { it.startsWith("Reco.HomeRecommendList uid=") } }
        host.await { loads().takeIf { it >= 2 } }
        host.settle(2)
        val before = loads()
        host.await { (loads() > before).takeIf { it } ?: null.also { swipe(home, 0f, 0.45f); host.settle(1) } }
        host.settle(2)
        drawn(main)
        assertTrue(StartApp.screenTexts(home).toString(), "LinaStar2" in StartApp.screenTexts(home))
        // The pulled list is on its first page again: scrolling to its end loads the second.
        val pulled = loads()
        host.await { (loads() > pulled).takeIf { it } ?: null.also { swipe(home, 0f, -0.45f); host.settle(1); drawn(main) } }
        // The first pull's refresh has ended: pulling again loads the list once more.
        val loaded = loads()
        host.await { (loads() > loaded).takeIf { it } ?: null.also { swipe(home, 0f, 0.45f); host.settle(1); drawn(main) } }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
