package app.chat5

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.chatlist.ChatListFragment
import app.chatlist.ChatListFragment2
import app.search.openTab
import app.search.signedInMain
import com.live.darling.R
import com.live.darling.libs.chat.model.ChatListLoadType
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import stubs.server.StandInServer

/** The chat tab's "called" page: a failed ask for the users called (the stand-in serves no GetHistoryVideoUsers) counts as none, with no error. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CalledTabTest {
    @Test
    fun failedCalledListShowsNone() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, main) = signedInMain(app)
        val errors = ArrayList<Throwable>()
        Thread.currentThread().uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> errors += e }
        openTab(main, app.getString(R.string.ed))
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val tab = host.await { all((main as FragmentActivity).supportFragmentManager).filterIsInstance<ChatListFragment2>().firstOrNull()?.takeIf { it.view != null } }
        val pager = tab.binding.viewPager.getViewPager2()
        host.await { pager.currentItem.takeIf { it == 2 } ?: run { StartApp.clickText(tab.binding.composeView, app.getString(R.string.am)); null } }
        val page = host.await { tab.childFragmentManager.fragments.filterIsInstance<ChatListFragment>().firstOrNull { it.loadType == ChatListLoadType.Called && it.isResumed } }
        // The load ends (the source stops loading) or ends the app.
        host.await { (errors.isNotEmpty() || !page.chatListViewModel.getDataSource().isLoading.value).takeIf { it } }
        assertTrue(StandInServer.logLines().any { it.startsWith("ChatImSvc.GetHistoryVideoUsers") })
        assertTrue(errors.toString(), errors.isEmpty())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
