package app.live.gift

import android.app.Application
import android.view.View
import androidx.compose.material.v1_2
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.proto.CreateRoomReq
import app.proto.CreateRsp2
import app.room.mine.RoomCreateTest
import app.search.signedInMain
import app.search.standIn
import com.dalrarel.feature.live.chat.ui.ChatRoomActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import start.awaitScreen
import stubs.server.StandInServer

/** A user enters another user's room; its top bar offers the follow button, whose tap follows the room (the server holds the fan) and hides it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.live.gift.follow"])
class RoomFollowTest {
    @Test
    fun viewerFollowsTheRoom() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, _) = signedInMain(app)
        val owner = standIn("user", "RoomHost3") as Long
        // The create call is made as the owner, not as the signed-in user, so the viewer enters
        // someone else's room. The raw response bytes are decoded with CreateRsp2's adapter to
        // read room_id.
        val roomId = CreateRsp2.ADAPTER.decode(standIn("callAs", owner, "LiveRoom.Create", CreateRoomReq("Host's room").encode()) as ByteArray).room_id
        v1_2.enterRoom(roomId, "test")
        val room = host.awaitScreen(ChatRoomActivity::class.java) as FragmentActivity
        val info = RoomCreateTest.fragments(room).first { it is RoomInfoFragment } as RoomInfoFragment
        host.await { info.binding.followButton.takeIf { it.visibility == View.VISIBLE && info.binding.roomName.text.isNotEmpty() } }
        assertEquals("Host's room", info.binding.roomName.text.toString())
        assertEquals(listOf("Share", "Copy ID"), listOf(info.binding.shareButton.text.toString(), info.binding.settingsButton.text.toString()))
        // takeIf turns a false result from tap into null, so the await keeps going until the tap
        // reports true.
        host.await { StartApp.tap(info.binding.followButton).takeIf { it } }
        host.await { (info.binding.followButton.visibility != View.VISIBLE).takeIf { it } }
        assertTrue(StandInServer.logLines().any { it.matches(Regex("user \\d+ follows room $roomId")) })
        assertEquals(View.GONE, info.binding.followButton.visibility)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
