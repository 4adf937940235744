package app.home

import android.app.Application
import android.widget.TextView
import androidx.compose.material.v1_2
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceLocator
import app.search.signedInMain
import app.search.standIn
import com.dalrarel.live.app.ui.me.UserProfileActivity
import com.live.darling.R
import com.live.darling.libs.comm.api.relation.Relation
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import app.proto.BlockUserReq
import relation.GetUserRelationReq
import stubs.server.StandInServer
import relation.GetUserRelationRsp
import start.StartApp
import start.awaitScreen

/** On a profile: follow then unfollow, block then unblock; the server holds each relation in turn, and refuses a follow of one who blocks. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.home.profileblock"])
class ProfileBlockTest {
    @Test
    fun unfollowAndBlockFromProfile() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, _) = signedInMain(app)
        val me = ServiceLocator.getCurrentUserId()!!
        val other = standIn("user", "RaviMoon5") as Long
        fun relation() = GetUserRelationRsp.ADAPTER.decode(standIn("callAs", me, "UserRelation.GetUserRelation", GetUserRelationReq(listOf(other)).encode()) as ByteArray).relations[other]
        v1_2.n2(other, "search", null)
        val profile = host.awaitScreen(UserProfileActivity::class.java) as UserProfileActivity
        val page = profile.supportFragmentManager.fragments.first { it is UserProfileFragment } as UserProfileFragment
        // Taps [view] once it reads [label] (the relation is loaded), then waits for [next].
        fun tap(view: TextView, label: Int, next: Int) {
            awaitLabel(host, view, app.getString(label, ""))
            view.performClick()
            awaitLabel(host, view, app.getString(next, ""))
        }
        tap(page.followView, R.string.sm, R.string.b_)
        assertEquals(Relation.RELATION_FOLLOWED, relation())
        tap(page.followView, R.string.b_, R.string.sm)
        assertEquals(Relation.RELATION_STRANGER, relation())
        tap(page.blockView, R.string.w3, R.string.bc)
        assertEquals(Relation.RELATION_BLOCKED, relation())
        tap(page.blockView, R.string.bc, R.string.w3)
        assertEquals(Relation.RELATION_STRANGER, relation())
        // One who blocks the viewer cannot be followed: the follow is refused, the button stays.
        standIn("callAs", other, "BizUser.BlockUser", BlockUserReq(me).encode())
        page.followView.performClick()
        host.await { StandInServer.logLines().any { it.startsWith("Follow.Follow uid=$me -> 20002") }.takeIf { it } }
        host.settle(1)
        assertEquals(app.getString(R.string.sm), page.followView.text)
        assertEquals(Relation.RELATION_BE_BLOCKED, relation())
    }

    private fun awaitLabel(host: StartApp.Host, view: TextView, label: String) {
        val deadline = System.currentTimeMillis() + 20_000
        while (view.text != label && System.currentTimeMillis() < deadline) host.settle(1)
        assertEquals(label, view.text)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
