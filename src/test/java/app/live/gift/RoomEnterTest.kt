/*
 * Opens the owner's room, then prepares a second user entirely through calls made as that user: a
 * credit, a nobility recharge, a listing of the vehicle bag, wearing its item, and entering the
 * room. On the UI side, it waits for the enter line in the room's message list and taps it. It
 * then waits for the server log to show a message that mentions the user, and for either vehicle
 * animation view to have an SVGA task with a path. Every check polls with host.await instead of
 * asserting once.
 */
package app.live.gift

import android.app.Application
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import app.chat2.FadingRecyclerBinding
import app.chat2.VehicleBinding
import app.proto.EnterRoomReq
import app.proto.RechargeNobilityReq
import app.room.RoomManager
import app.room.mine.RoomCreateTest
import app.search.standIn
import app.viewmodel.ViewModelHost
import com.dalrarel.basic.ui.anim.CustomSvgaView
import com.dalrarel.biz.proto.EnterRoomScene
import com.live.darling.libs.api.privilege.v2.CategoryID
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import privilege.ListBagResourceReq
import privilege.ListBagResourceRsp
import privilege.UseBagResourceReq
import start.StartApp
import stubs.server.StandInServer

/**
 * A user enters the owner's room: the public list shows the enter line, whose tap @mentions the user in a room message;
 * the vehicle the user wears (a nobility's, bought with credited coins) plays.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.live.gift.enter"])
class RoomEnterTest {
    @Test
    fun anEnterLineShowsItsTapMentionsTheUserAndTheWornVehiclePlays() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, room) = RoomCreateTest.openOwnRoom(app, "Greeter1")
        val roomId = (RoomManager.instance.currentSession as ViewModelHost).roomInfoViewModel!!.roomId!!
        val uid = standIn("user", "EnterPal1") as Long
        standIn("credit", uid, 300L)
        // The nobility recharge is paid from the 300 coins credited just above.
        standIn("callAs", uid, "Nobility.RechargeNobility", RechargeNobilityReq(1).encode())
        val page = standIn("callAs", uid, "BagV2.ListBagResource", ListBagResourceReq(category_id = CategoryID.CATEGORY_ID_VEHICLE).encode()) as ByteArray
        // single() requires exactly one vehicle in the bag; that item's bag_id is the one worn
        // next.
        val bagId = ListBagResourceRsp.ADAPTER.decode(page).bag_resources.single().bag_id
        standIn("callAs", uid, "BagV2.UseBagResource", UseBagResourceReq(bagId, CategoryID.CATEGORY_ID_VEHICLE).encode())
        // The user enters the room last, after the vehicle is already worn.
        standIn("callAs", uid, "LiveRoom.Enter", EnterRoomReq(roomId, "", "", "", EnterRoomScene.ENTER_ROOM_SCENE_NONE, "", false).encode())
        val list = ((RoomCreateTest.fragments(room).first { it is ChatMessageFragment } as ChatMessageFragment).binding as FadingRecyclerBinding).list
        // Each row is cast to TextView and matched on its exact text.
        val line = host.await {
            list.children.firstOrNull { (it as TextView).text.toString() == "EnterPal1: entered the room" }
        }
        // StartApp.tap returns a Boolean, and takeIf keeps the polling going until the tap reports
        // true.
        host.await { StartApp.tap(line).takeIf { it } }
        // The tap's effect is checked on the server: a message in this room, from any uid, that
        // starts with @EnterPal1 and a space and is followed by more text.
        host.await { StandInServer.logLines().firstOrNull { it.matches(Regex("room $roomId message from \\d+: @EnterPal1 .+")) } }
        val vehicle = (RoomCreateTest.fragments(room).first { it is VehicleComponent } as VehicleComponent).binding as VehicleBinding
        // Either of the two animation views may play; each holds a CustomSvgaView as its first
        // child, and a non-null path on its current task is taken as playing.
        host.await { listOf(vehicle.vehicleAnim, vehicle.vehicleAnimAlt).firstNotNullOfOrNull { ((it as ViewGroup).getChildAt(0) as CustomSvgaView).curTask?.path } }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
