package app.live.gift

import android.Manifest
import android.app.Application
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceLocator
import app.proto.EnterRoomReq
import app.proto.EnterSeatReq
import app.room.RoomManager
import app.room.mine.RoomCreateTest
import app.room.mine.RoomCreateTest.Companion.fragments
import app.search.standIn
import app.viewmodel.ViewModelHost
import com.dalrarel.biz.proto.EnterRoomScene
import com.live.darling.R
import com.live.darling.data.model.revenue.GiftBatchType
import gift.GiftPanelFragment
import gift.GiftPanelTest
import gift.panel.GiftTabsFragment
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import start.StartApp
import stubs.server.StandInServer

/**
 * The room's owner, with 198 coins (a test's credit), sends a Heart to all on mic from the bottom bar's gift panel (its
 * receivers toggle, then "All on mic", which the first gift allows): the two seated members each get its price, the
 * balance pays both.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.live.gift.batch"])
class RoomBatchGiftTest {
    @Test
    fun aGiftToAllOnMicReachesEachSeatedMember() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val (host, room) = RoomCreateTest.openOwnRoom(app, "BatchOwner1")
        val owner = ServiceLocator.getCurrentUserId()!!
        val session = RoomManager.instance.currentSession as ViewModelHost
        val roomId = session.roomInfoViewModel!!.roomId!!
        val members = listOf(3L, 4L).map { seat ->
            (standIn("user", "BatchPal$seat") as Long).also {
                standIn("callAs", it, "LiveRoom.Enter", EnterRoomReq(roomId, "", "", "", EnterRoomScene.ENTER_ROOM_SCENE_NONE, "", false).encode())
                standIn("callAs", it, "LiveRoom.EnterSeat", EnterSeatReq(roomId, seat).encode())
            }
        }
        host.await { session.seatListProvider!!.seatList[4].getSeatInfo().roomUserInfo }
        standIn("credit", owner, 198L)
        // The selected gift's icon pulses endlessly: frames come at the looper's pace, not all at once.
        ShadowChoreographer.setPaused(true)
        val bar = fragments(room).first { it is BottomBarComponent } as BottomBarComponent
        host.await { StartApp.tap(bar.requireView().findViewById<View>(R.id.room_gift_button)!!).takeIf { it } }
        val panel = host.await { bar.childFragmentManager.findFragmentByTag("GiftPanelFragment") as? GiftPanelFragment }
        host.await { panel.childFragmentManager.fragments.filterIsInstance<GiftTabsFragment>().singleOrNull()?.takeIf { it.viewModel.giftPanelData.value != null } }
        // The receivers toggle (▼) opens the batch rows; "All on mic" is tapped once the selected gift allows it.
        val toggle = host.await { panel.binding.rechargeButton.takeIf { it.hasOnClickListeners() } }
        val popup = host.await { shadowOf(app).latestPopupWindow?.takeIf { it.isShowing } ?: null.also { StartApp.tap(toggle) } }
        fun find(v: View): View? = if (v is TextView && v.text == app.getString(R.string.gift_batch_all_on_mic)) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val mic = host.await { find(popup.contentView)?.parent as View? }
        host.await { panel.giftViewModel.batchType.value?.takeIf { it == GiftBatchType.GIFT_BATCH_TYPE_ALL_ON_MIC } ?: null.also { if (mic.isEnabled) StartApp.tap(mic) } }
        // A touch outside the rows closes them (the popup takes it); then the Heart is picked and sent.
        MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, -1f, -1f, 0).also { popup.contentView.rootView.dispatchTouchEvent(it) }.recycle()
        assertTrue(!popup.isShowing)
        GiftPanelTest.pickAndSend(host, panel, "Heart")
        host.await { StandInServer.logLines().firstOrNull { it == "uid $owner sends 1 x Heart to $members in room '$roomId': balance 0, incomes [${members[0]}=99, ${members[1]}=99]" } }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
