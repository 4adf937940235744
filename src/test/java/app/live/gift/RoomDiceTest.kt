package app.live.gift

import adapter.RoomUserHost
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import app.chat2.FadingRecyclerBinding
import app.chat2.SvgaRoomBinding
import app.room.mine.RoomCreateTest
import app.room.ui4.RoomMoreFragment
import com.live.darling.R
import cytetra.LocalPlayEmojiDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import start.StartApp
import stubs.server.StandInServer

/** In their room, the owner throws a dice from the bottom bar's emoji panel: the room's message list shows it in its own row with its result; a second throw at once is refused (3 s apart); once allowed, one from the more sheet's Dice: both rows are in the list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.live.gift.dice"])
class RoomDiceTest {
    @Test
    fun secondDiceAtOnceIsRefused() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, room) = RoomCreateTest.openOwnRoom(app, "Dicer1")
        val bar = RoomCreateTest.fragments(room).first { it is BottomBarComponent } as BottomBarComponent
        val list = ((RoomCreateTest.fragments(room).first { it is ChatMessageFragment } as ChatMessageFragment).binding as FadingRecyclerBinding).list
        var sheet: RoomMoreFragment? = null
        fun throwDice() {
            val shown = sheet
            host.await { StartApp.tap(room.findViewById<View>(R.id.room_more_button)!!).takeIf { it } }
            val next = host.await { RoomCreateTest.fragments(room).lastOrNull { it is RoomMoreFragment && it !== shown } as RoomMoreFragment? }
            sheet = next
            // Its Dice tapped again until the sheet closes (a sheet's items drop a tap within 200 ms of showing).
            host.await { next.takeIf { !it.isAdded } ?: null.also { StartApp.clickText(next.requireDialog().window!!.decorView, app.getString(R.string.m8)) } }
        }
        // A dice from the bottom bar's emoji panel: the panel's dice tapped.
        fun throwFromPanel() {
            val shown = shadowOf(app).latestPopupWindow
            host.await { StartApp.tap((bar.binding as SvgaRoomBinding).overlayImage).takeIf { it } }
            val panel = host.await { shadowOf(app).latestPopupWindow?.takeIf { it !== shown && it.isShowing } }
            host.await { StartApp.tap((panel.contentView as ViewGroup).getChildAt(0)).takeIf { it } }
        }
        // The dice rows laid out in the list, the newest shown whole: the sender and the dice showing the result the message carries.
        fun rows(n: Int) = host.await {
            (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as? RoomUserHost.EmojiRow }
                .filter { "Dicer1" in StartApp.screenTexts(it.itemView) }.takeIf { it.size == n && it.last().itemView.top >= 0 && it.last().itemView.bottom <= list.height }
        }
        fun sent() = StandInServer.logLines().count { it.matches(Regex("room \\d+ message from \\d+: ")) }
        throwFromPanel()
        // The throw's time counts from the server's answer: thrown again once its row shows.
        host.await { sent().takeIf { it == 1 } }
        rows(1)
        throwFromPanel()
        host.await { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.wb) } }
        assertEquals(1, sent())
        val row = rows(1).single()
        val dice = row.binding.userInfo as LocalPlayEmojiDetail
        assertEquals(row.binding.message!!.message.plays.single().result, dice.result.toString())
        assertTrue(dice.result in 1..6)
        // Thrown again once allowed: both dice rows are in the list, each as tall as its content.
        host.await { if (sent() < 2) throwDice(); sent().takeIf { it == 2 } }
        rows(2)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
