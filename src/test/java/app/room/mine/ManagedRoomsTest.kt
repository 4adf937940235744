package app.room.mine

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.material.v1_2
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceLocator
import app.proto.CreateRoomReq
import app.proto.SetRoomAdminReq
import app.search.awaitText
import app.search.signedInMain
import app.search.standIn
import app.search.swipe
import com.dalrarel.live.app.ui.me.FollowRoomListActivity
import com.dalrarel.live.app.ui.room.RoomListActivity
import com.dalrarel.live.app.ui.room.fragment.MineSubType
import com.dalrarel.live.app.ui.room.fragment.RecommendFragment
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import relation.FollowRoomReq
import start.StartApp
import start.awaitScreen
import stubs.server.StandInServer

/** A user made an admin of another's room finds it on the room square's Managed page; once followed, the followed rooms' page lists it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.room.mine.managed"])
class ManagedRoomsTest {
    @Test
    fun managedAndFollowedRoomsListTheRoom() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, _) = signedInMain(app)
        val me = ServiceLocator.getCurrentUserId()!!
        val owner = standIn("user", "DenOwner1") as Long
        standIn("callAs", owner, "LiveRoom.Create", CreateRoomReq(name = "Managed Den").encode())
        val roomId = StandInServer.logLines().last { it.endsWith("'Managed Den' created by $owner") }.split(" ")[1].toLong()
        standIn("callAs", owner, "LiveRoom.SetRoomAdmin", SetRoomAdminReq(roomId, me).encode())
        // The room square's mine tab, then its Managed page.
        v1_2.openPage("room_list")
        val square = host.awaitScreen(RoomListActivity::class.java) as FragmentActivity
        val recommend = square.supportFragmentManager.fragments.first { it is RecommendFragment } as RecommendFragment
        host.await { StartApp.tap(recommend.binding.tabLayout.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView).takeIf { it } }
        val mine = host.await { RoomCreateTest.fragments(square).firstOrNull { it is MineFragment } as MineFragment? }
        fun managedTab() = host.await { mine.binding.tabLayout.recyclerView.findViewHolderForAdapterPosition(2) }.itemView
        host.await { StartApp.tap(managedTab()).takeIf { it } }
        host.await {
            val managed = RoomCreateTest.fragments(square).firstOrNull { it is MineSubFragment && it.subType == MineSubType.Managed && it.isResumed }
            // A tap that has not opened the page (the tab row rebinds its tabs when one is selected) is tapped again on the tab as it shows now.
            // A page that the pager moved between its holders while it loaded can show a blank list until touched: a finger swipes it up.
            managed?.takeIf { "Managed Den" in StartApp.screenTexts(it.requireView()) }
                ?: null.also { if (managed == null) StartApp.tap(managedTab()) else if (StartApp.screenTexts(managed.requireView()).isEmpty()) swipe(managed.requireView(), 0f, -0.3f) }
        }
        // The followed rooms' page (its route) lists the room the user follows.
        standIn("callAs", me, "RoomFollow.FollowRoom", FollowRoomReq(roomId).encode())
        host.start(Intent(Intent.ACTION_VIEW, Uri.parse("https://deeplink.example?page=page_follow_room&uid=$me")).setPackage(app.packageName))
        awaitText(host, host.awaitScreen(FollowRoomListActivity::class.java) as FollowRoomListActivity, "Managed Den")
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
