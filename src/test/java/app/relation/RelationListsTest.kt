package app.relation

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceLocator
import app.proto.FollowReq
import app.proto.GetUserInfoReq
import app.search.openTab
import app.search.signedInMain
import app.search.standIn
import com.dalrarel.biz.proto.GetUserInfoScene
import com.live.darling.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp

/**
 * Follows both ways and one way, and a visit of the profile: the relation tab lists following, friends and visitors; a
 * new visit while it shows pushes the new counts (NotifyNewFollowNums), on which the tab titles take the counts; they
 * count from the tab's opening.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.relation.lists"])
class RelationListsTest {
    @Test
    fun relationTabListsFollowingFriendsAndVisitors() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, main) = signedInMain(app)
        val me = ServiceLocator.getCurrentUserId()!!
        val other = standIn("user", "RaviMoon5") as Long
        standIn("callAs", me, "Follow.Follow", FollowReq(other).encode())
        standIn("callAs", me, "Follow.Follow", FollowReq(standIn("user", "LiaSky2") as Long).encode())
        standIn("callAs", other, "Follow.Follow", FollowReq(me).encode())
        standIn("callAs", other, "BizUser.GetUserInfo", GetUserInfoReq(me, GetUserInfoScene.Get_User_Info_Scene_Homepage).encode())
        openTab(main, app.getString(R.string.d))
        val relation = host.await { (main as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.first { it is RelationFragment } as RelationFragment }
        // On opening, the titles count what the pages list (RaviMoon5 a fan and a visitor), before any new push.
        host.await { (relation.followingTab.title.value == app.getString(R.string.zs, 1) && relation.fansTab.title.value == app.getString(R.string.jt, 1)).takeIf { it } }
        // Each page lists the other user: following, friends, visitors.
        val pager = pager(relation.requireView())
        // The visitors page shows a visitor by the time of the visit (just now).
        val shown = listOf("RaviMoon5", "RaviMoon5", app.getString(R.string.z_, 0))
        for (page in 0..2) {
            // The page's tab title is tapped (again after 3 s: a tap too soon after the row shows is dropped) until the pager is on it.
            var tapped = 0L
            host.await { pager.currentItem.takeIf { it == page } ?: null.also {
                if (System.currentTimeMillis() - tapped > 3000) { tapped = System.currentTimeMillis(); StartApp.clickText(relation.requireView(), relation.tabs[page].title.value) }
            } }
            // The page shown is the one resumed (the pager holds the others started).
            fun shows() = relation.childFragmentManager.fragments.any { it.isResumed && it.view != null && shown[page] in StartApp.screenTexts(it.requireView()) }
            host.await { shows().takeIf { it } }
            // Only the one who follows back is a friend.
            val texts = relation.childFragmentManager.fragments.filter { it.isResumed && it.view != null }.flatMap { StartApp.screenTexts(it.requireView()) }
            assertTrue(texts.toString(), ("LiaSky2" in texts) == (page == 0))
        }
        standIn("callAs", standIn("user", "MiraSun8") as Long, "BizUser.GetUserInfo", GetUserInfoReq(me, GetUserInfoScene.Get_User_Info_Scene_Homepage).encode())
        // The first title counts the fans (UserCount.follower: RaviMoon5), the visitors' title the visitors.
        host.await { (relation.followingTab.title.value == app.getString(R.string.zs, 1) && relation.fansTab.title.value == app.getString(R.string.jt, 2)).takeIf { it } }
        assertEquals(app.getString(R.string.zs, 1), relation.followingTab.title.value)
        assertEquals(app.getString(R.string.jt, 2), relation.fansTab.title.value)
    }

    private fun pager(view: android.view.View): androidx.viewpager2.widget.ViewPager2 = view as? androidx.viewpager2.widget.ViewPager2
        ?: (0 until (view as android.view.ViewGroup).childCount).firstNotNullOf { i -> view.getChildAt(i).let { if (it is android.view.ViewGroup) runCatching { pager(it) }.getOrNull() else null } }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
