/*
 * Checks the relation counts shown on the Mine page. The signed-in user follows two new users and
 * one other user follows that user. The test then opens the Mine tab and waits for its MePage
 * fragment. It polls the page's view model until the counts arrive.
 */
package app.avatar

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceLocator
import app.proto.FollowReq
import app.search.openTab
import app.search.signedInMain
import app.search.standIn
import com.live.darling.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp

/** The Mine page asks for the user's relation counts: two followed, one of them following back. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.avatar.minecounts"])
class MineCountsTest {
    @Test
    fun minePageHoldsRelationCounts() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, main) = signedInMain(app)
        val me = ServiceLocator.getCurrentUserId()!!
        // The current user makes two follows, which the check below expects as followerCountState.
        for (name in listOf("RaviMoon5", "LiaSky2")) standIn("callAs", me, "Follow.Follow", FollowReq(standIn("user", name) as Long).encode())
        // A third user follows the current user once, which the check below expects as
        // likeCountState.
        standIn("callAs", standIn("user", "MiraSun8") as Long, "Follow.Follow", FollowReq(me).encode())
        openTab(main, app.getString(R.string.gk))
        val mine = host.await { (main as FragmentActivity).supportFragmentManager.fragments.first { it is MePage } as MePage }
        val deadline = System.currentTimeMillis() + 20_000
        // The test polls for up to 20 seconds, settling the host one step each time, so a slow
        // count still arrives before the asserts.
        while (mine.meViewModel.followerCountState.longValue != 2L && System.currentTimeMillis() < deadline) host.settle(1)
        // A count still wrong after the deadline fails here with both values shown, not as a
        // timeout.
        assertEquals(2L, mine.meViewModel.followerCountState.longValue)
        assertEquals(1L, mine.meViewModel.likeCountState.longValue)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
