package com.live.darling.design.dialog.share

import android.app.Application
import android.content.ClipboardManager
import android.view.KeyEvent
import androidx.test.core.app.ApplicationProvider
import app.chat2.CoinBarBinding
import app.chat2.GameBinding
import app.live.game.GameComponent
import app.live.game.LiveRoomFragment
import app.live.room3.GameRoomTest
import app.room.mine.RoomCreateTest
import com.live.darling.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import stubs.server.StandInServer

/** The game room's share button: the sheet's copy asks the server for the room's share info and copies its text and link; the game's Invite opens the sheet too. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GameRoomShareTest {
    @Test
    fun copyTakesTheRoomsShareLink() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, room) = GameRoomTest.openGameRoom(app, "Sharer1")
        val bar = RoomCreateTest.fragments(room).first { it is LiveRoomFragment } as LiveRoomFragment
        host.await { StartApp.tap((bar.binding as CoinBarBinding).giftCategoryButton).takeIf { it } }
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        // The sheet's copy tapped again until the clip is there (a sheet's items drop a tap within 200 ms of showing).
        host.await { clipboard.primaryClip ?: null.also { StartApp.clickText((RoomCreateTest.fragments(room).first { it is ShareDialogFragment } as ShareDialogFragment).requireDialog().window!!.decorView, app.getString(R.string.ay)) } }
        val roomId = StandInServer.logLines().last { it.startsWith("user ") && " entered room " in it }.substringAfterLast(' ')
        val token = StandInServer.logLines().last { it.startsWith("share of room $roomId (GameRoom)") }.substringAfterLast(' ')
        assertEquals("Sharer1 invites you to play Ludo: https://links.example?page=match_game_room&roomId=$roomId&gameCode=ludo&invite_token=$token",
            clipboard.primaryClip!!.getItemAt(0).text)
        // The sheet closed by the back key, the game's Invite opens it again.
        val sheet = RoomCreateTest.fragments(room).first { it is ShareDialogFragment } as ShareDialogFragment
        val window = sheet.requireDialog().window!!.decorView
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) window.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        val game = RoomCreateTest.fragments(room).first { it is GameComponent } as GameComponent
        host.await { StartApp.tap(host.await { (game.binding as GameBinding).tvAction.takeIf { !sheet.isAdded } }).takeIf { it } }
        host.await { RoomCreateTest.fragments(room).firstOrNull { it is ShareDialogFragment } }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
