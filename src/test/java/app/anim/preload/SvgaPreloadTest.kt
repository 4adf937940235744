/*
 * Checks that a room entry by a user wearing a vehicle plays the entry banner with that user's
 * name. The test opens the owner's own room, creates a second user and credits it coins. Acting as
 * that user, it buys a nobility, equips the only vehicle in the bag and enters the room. It then
 * waits until a banner's SVGA drawable shows the name.
 */
package app.anim.preload

import android.app.Application
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import app.chat2.VehicleBinding
import app.live.gift.VehicleComponent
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
import svga.SvgaDrawable

/**
 * A user wearing a vehicle (a nobility's, bought with credited coins) enters the owner's room: the vehicle's banner
 * SVGA plays with the user's name loaded into its "name" slot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.anim.preload.banner"])
class SvgaPreloadTest {
    @Test
    fun theEnterBannerPlaysWithTheUsersName() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, room) = RoomCreateTest.openOwnRoom(app, "Greeter2")
        val roomId = (RoomManager.instance.currentSession as ViewModelHost).roomInfoViewModel!!.roomId!!
        val uid = standIn("user", "BannerPal") as Long
        // The user is credited 300 coins so that the nobility purchase below can succeed.
        standIn("credit", uid, 300L)
        standIn("callAs", uid, "Nobility.RechargeNobility", RechargeNobilityReq(1).encode())
        val page = standIn("callAs", uid, "BagV2.ListBagResource", ListBagResourceReq(category_id = CategoryID.CATEGORY_ID_VEHICLE).encode()) as ByteArray
        // single() fails the test unless the bag holds exactly one vehicle after the purchase.
        val bagId = ListBagResourceRsp.ADAPTER.decode(page).bag_resources.single().bag_id
        standIn("callAs", uid, "BagV2.UseBagResource", UseBagResourceReq(bagId, CategoryID.CATEGORY_ID_VEHICLE).encode())
        // The entry is made as the second user, so the banner in the owner's room is for that
        // user.
        standIn("callAs", uid, "LiveRoom.Enter", EnterRoomReq(roomId, "", "", "", EnterRoomScene.ENTER_ROOM_SCENE_NONE, "", false).encode())
        val vehicle = (RoomCreateTest.fragments(room).first { it is VehicleComponent } as VehicleComponent).binding as VehicleBinding
        // The wait checks both banner views, since the animation may play in either, and ends once
        // one shows the user's name in its "name" slot.
        host.await {
            listOf(vehicle.bannerAnim, vehicle.bannerAnimAlt).firstNotNullOfOrNull { banner ->
                val drawable = ((banner as ViewGroup).getChildAt(0) as CustomSvgaView).drawable as? SvgaDrawable
                drawable?.resultHolder?.layouts?.get("name")?.text?.toString()?.takeIf { it == "BannerPal" }
            }
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
