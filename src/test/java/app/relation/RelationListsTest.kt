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
 * Follows both ways and one way, and a visit of the profile: the relation tab lists fans (blurred for a plain user),
 * friends and visitors; a new follow and visit while it shows push the new counts (NotifyNewFollowNums), on which the tab
 * titles take the counts; they count from the tab's opening.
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
        val fan = standIn("user", "KaiStone4") as Long
        // Following 4, fans 2 (RaviMoon5, KaiStone4), visitors 1 (RaviMoon5).
        for (name in listOf("LiaSky2", "NoraLeaf3", "OmarRain6")) standIn("callAs", me, "Follow.Follow", FollowReq(standIn("user", name) as Long).encode())
        standIn("callAs", me, "Follow.Follow", FollowReq(other).encode())
        standIn("callAs", other, "Follow.Follow", FollowReq(me).encode())
        standIn("callAs", fan, "Follow.Follow", FollowReq(me).encode())
        standIn("callAs", other, "BizUser.GetUserInfo", GetUserInfoReq(me, GetUserInfoScene.Get_User_Info_Scene_Homepage).encode())
        openTab(main, app.getString(R.string.d))
        val relation = host.await { (main as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.first { it is RelationFragment } as RelationFragment }
        // On opening, the first title counts the fans, the third the visitors, before any new push.
        host.await { (relation.followingTab.title.value == app.getString(R.string.zs, 2) && relation.fansTab.title.value == app.getString(R.string.jt, 1)).takeIf { it } }
        // The fans page, blurred for a plain user under its VIP button; friends; the visitors page shows a visitor by the time of the visit (just now).
        val shown = listOf(app.getString(R.string.wp), "RaviMoon5", app.getString(R.string.z_, 0))
        for (page in 0..2) {
            turnTo(host, relation, page)
            // The page shown is the one resumed (the pager holds the others started).
            fun shows() = relation.childFragmentManager.fragments.any { it.isResumed && it.view != null && shown[page] in StartApp.screenTexts(it.requireView()) }
            host.await { shows().takeIf { it } }
            val texts = relation.childFragmentManager.fragments.filter { it.isResumed && it.view != null }.flatMap { StartApp.screenTexts(it.requireView()) }
            // No page lists whom the user only follows; the fans' names are hidden (blurred) on the first.
            assertTrue(texts.toString(), "LiaSky2" !in texts && ("RaviMoon5" in texts) == (page == 1) && "KaiStone4" !in texts)
            if (page == 0) {
                val likes = relation.childFragmentManager.fragments.first { it is LikeListFragment } as LikeListFragment
                host.await { likes.getRelationViewModel().userListState.map { it.uid }.sorted().takeIf { it == listOf(other, fan).sorted() } }
                // Each fan once, after both loads of the opening have come.
                host.settle(2)
                assertEquals(listOf(other, fan).sorted(), likes.getRelationViewModel().userListState.map { it.uid }.sorted())
            }
        }
        // A follow and a visit pushed from another user raise the first and the third count.
        val mira = standIn("user", "MiraSun8") as Long
        standIn("callAs", mira, "Follow.Follow", FollowReq(me).encode())
        standIn("callAs", mira, "BizUser.GetUserInfo", GetUserInfoReq(me, GetUserInfoScene.Get_User_Info_Scene_Homepage).encode())
        host.await { (relation.followingTab.title.value == app.getString(R.string.zs, 3) && relation.fansTab.title.value == app.getString(R.string.jt, 2)).takeIf { it } }
        assertEquals(app.getString(R.string.zs, 3), relation.followingTab.title.value)
        assertEquals(app.getString(R.string.jt, 2), relation.fansTab.title.value)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}

/** Taps [relation]'s tab title of [page] (again after 3 s: a tap too soon after the row shows is dropped) until its pager is on it. */
internal fun turnTo(host: StartApp.Host, relation: RelationFragment, page: Int) {
    val pager = pager(relation.requireView())
    var tapped = 0L
    host.await { pager.currentItem.takeIf { it == page } ?: null.also {
        if (System.currentTimeMillis() - tapped > 3000) { tapped = System.currentTimeMillis(); StartApp.clickText(relation.requireView(), relation.tabs[page].title.value) }
    } }
}

private fun pager(view: android.view.View): androidx.viewpager2.widget.ViewPager2 = view as? androidx.viewpager2.widget.ViewPager2
    ?: (0 until (view as android.view.ViewGroup).childCount).firstNotNullOf { i -> view.getChildAt(i).let { if (it is android.view.ViewGroup) runCatching { pager(it) }.getOrNull() else null } }
