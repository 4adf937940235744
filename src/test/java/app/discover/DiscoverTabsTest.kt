package app.discover

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.search.signedInMain
import com.live.darling.R
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp

/** The discover tab's tab bar: both pages' titles; a tap on a title turns the pager to its page (swiping stays off). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.discover.tabs"])
class DiscoverTabsTest {
    @Test
    fun tabBarShowsBothTitlesAndTurnsThePager() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, main) = signedInMain(app)
        val guide = host.await { SwipeCardsTest.find((main as FragmentActivity).supportFragmentManager) { it is DiscoverGuideFragment } as DiscoverGuideFragment? }
        val titles = listOf(app.getString(R.string.ej), app.getString(R.string.bb))
        host.await { StartApp.screenTexts(guide.binding.composeView).takeIf { it.containsAll(titles) } }
        val pager = guide.binding.pager.getViewPager2()
        // The app drops a tap made too soon after the title is drawn: tap again until the page turns.
        host.await { pager.currentItem.takeIf { it == 1 } ?: null.also { StartApp.clickText(guide.binding.composeView, titles[1]) } }
        host.await { pager.currentItem.takeIf { it == 0 } ?: null.also { StartApp.clickText(guide.binding.composeView, titles[0]) } }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
