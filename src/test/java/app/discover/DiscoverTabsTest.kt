package app.discover

import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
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

/** The discover tab's tab bar: both pages' titles; a tap on the second turns the pager to it, a swipe turns it back. */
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
        // A finger dragged to the right across the pager turns back to the first page.
        drag(pager, pager.width * 0.2f, pager.width * 0.9f)
        host.await { pager.currentItem.takeIf { it == 0 } }
    }

    private fun drag(view: View, fromX: Float, toX: Float) {
        val y = view.height / 2f
        val start = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, fromX, y, 0))
        for (i in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 100, MotionEvent.ACTION_UP, toX, y, 0))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
