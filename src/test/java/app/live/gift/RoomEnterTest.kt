package app.live.gift

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import app.chat2.FadingRecyclerBinding
import app.proto.EnterRoomReq
import app.room.RoomManager
import app.room.mine.RoomCreateTest
import app.search.standIn
import app.viewmodel.ViewModelHost
import com.dalrarel.biz.proto.EnterRoomScene
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import stubs.server.StandInServer

/** A user enters the owner's room: the public list shows the enter line, whose tap @mentions the user in a room message. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.live.gift.enter"])
class RoomEnterTest {
    @Test
    fun anEnterLineShowsAndItsTapMentionsTheUser() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, room) = RoomCreateTest.openOwnRoom(app, "Greeter1")
        val roomId = (RoomManager.instance.currentSession as ViewModelHost).roomInfoViewModel!!.roomId!!
        val uid = standIn("user", "EnterPal1") as Long
        standIn("callAs", uid, "LiveRoom.Enter", EnterRoomReq(roomId, "", "", "", EnterRoomScene.ENTER_ROOM_SCENE_NONE, "", false).encode())
        val list = ((RoomCreateTest.fragments(room).first { it is ChatMessageFragment } as ChatMessageFragment).binding as FadingRecyclerBinding).list
        val line = host.await {
            // The list laid out at a phone's size (the host lays out no screen).
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1600)
            list.children.firstOrNull { (it as TextView).text.toString() == "EnterPal1: entered the room" }
        }
        line.performClick()
        host.await { StandInServer.logLines().firstOrNull { it.matches(Regex("room $roomId message from \\d+: @EnterPal1 .+")) } }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
