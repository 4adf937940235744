package app.live.gift

import adapter.RoomUserHost
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import app.chat2.FadingRecyclerBinding
import app.chat2.SvgaRoomBinding
import app.room.mine.RoomCreateTest
import com.live.darling.R
import cytetra.LocalPlayCyteTra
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

/** In their room, the owner throws a dice from the bottom bar's emoji panel: the room's message list shows it in its own row with its result; a second throw at once is refused (3 s apart); once allowed, both rows show. */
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
        fun throwDice() {
            val shown = shadowOf(app).latestPopupWindow
            (bar.binding as SvgaRoomBinding).overlayImage.performClick()
            val panel = host.await { shadowOf(app).latestPopupWindow?.takeIf { it !== shown && it.isShowing } }
            (panel.contentView as ViewGroup).getChildAt(0).performClick()
        }
        // The dice rows that show whole: the sender and the dice showing the result the message carries.
        fun rows(n: Int) = host.await {
            // The list laid out at a phone's size (the host lays out no screen).
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1600)
            (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as? RoomUserHost.EmojiRow }
                .filter { it.itemView.bottom <= 1600 && "Dicer1" in StartApp.screenTexts(it.itemView) }.takeIf { it.size == n }
        }
        throwDice()
        val row = rows(1).single()
        val dice = row.binding.userInfo as LocalPlayCyteTra
        assertEquals(row.binding.message!!.message.plays.single().result, dice.result.toString())
        assertTrue(dice.result in 1..6)
        throwDice()
        host.await { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.wb) } }
        fun sent() = StandInServer.logLines().count { it.matches(Regex("room \\d+ message from \\d+: ")) }
        assertEquals(1, sent())
        // Thrown again once allowed: both dice rows show, each as tall as its content.
        host.await { if (sent() < 2) throwDice(); sent().takeIf { it == 2 } }
        rows(2)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
