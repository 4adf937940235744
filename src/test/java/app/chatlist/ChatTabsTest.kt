package app.chatlist

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceLocator
import app.proto.CreateRoomReq
import app.proto.EnterRoomReq
import app.search.drawn
import app.search.openTab
import app.search.signedInMain
import app.search.standIn
import com.dalrarel.feature.live.chat.ui.ChatRoomActivity
import com.live.darling.libs.chat.model.ChatListLoadType
import com.live.darling.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import app.proto.FollowReq
import start.StartApp
import start.awaitScreen
import stubs.server.StandInServer

/** The home's chat tab: its tabs switch the pages; a friend who entered a room while the chats page showed is shown above the chats when the page shows again, and a tap enters that room. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.chatlist.tabs"])
class ChatTabsTest {
    @Test
    fun tabsSwitchAndFriendInRoomEntersIt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, main) = signedInMain(app)
        val me = ServiceLocator.getCurrentUserId()!!
        val friend = standIn("user", "RoomPal7") as Long
        standIn("callAs", me, "Follow.Follow", FollowReq(friend).encode())
        standIn("callAs", friend, "Follow.Follow", FollowReq(me).encode())
        openTab(main, app.getString(R.string.ed))
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val tab = host.await { all((main as FragmentActivity).supportFragmentManager).filterIsInstance<ChatTabsFragment>().firstOrNull()?.takeIf { it.view != null } }
        val header = tab.binding.composeView
        val titles = listOf(R.string.xh, R.string.bv, R.string.am).map(app::getString)
        host.await { StartApp.screenTexts(header).takeIf { it.containsAll(titles) } }
        // A page once the pager has settled on it (till then the page left stays resumed).
        fun page(type: ChatListLoadType) = host.await { tab.childFragmentManager.fragments.filterIsInstance<ChatListFragment>().firstOrNull { it.loadType == type && it.isResumed && it.view != null } }
        // The chats page shows (its list laid out) before the friend enters a room.
        page(ChatListLoadType.Chat).let { first -> host.await { StartApp.screenTexts(first.requireView()).takeIf { it.isNotEmpty() } } }
        standIn("callAs", friend, "LiveRoom.Create", CreateRoomReq(name = "Pal Den").encode())
        val roomId = StandInServer.logLines().last { it.endsWith("'Pal Den' created by $friend") }.split(" ")[1].toLong()
        standIn("callAs", friend, "LiveRoom.Enter", EnterRoomReq(roomId).encode())
        // A tap on a title shows its page.
        val pager = tab.binding.viewPager.getViewPager2()
        host.await { pager.currentItem.takeIf { it == 1 } ?: run { StartApp.clickText(header, titles[1]); null } }
        page(ChatListLoadType.Friends)
        host.await { pager.currentItem.takeIf { it == 0 } ?: run { StartApp.clickText(header, titles[0]); null } }
        // The chats page, shown again (and drawn, as a device draws each frame), lists the friend in a room above the chats; a tap enters it.
        val chats = page(ChatListLoadType.Chat)
        host.await { drawn(main); StartApp.screenTexts(chats.requireView()).takeIf { "RoomPal7" in it } }
        // A tap too soon after the friend shows is dropped (the click debounce): tap until the room is entered.
        host.await { StandInServer.logLines().firstOrNull { it == "user $me entered room $roomId" } ?: null.also { StartApp.clickText(chats.requireView(), "RoomPal7") } }
        assertEquals(ChatRoomActivity::class.java, host.awaitScreen(ChatRoomActivity::class.java).javaClass)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
