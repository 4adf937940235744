package app.room.mine

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.chatlist.ChatTabsFragment
import app.room.ui4.ExitSheetFragment
import app.search.openTab
import app.search.submit
import com.dalrarel.feature.live.chat.ui.ChatRoomActivity
import com.dalrarel.live.app.ui.MainActivity
import com.dalrarel.live.app.ui.room.RoomListActivity
import com.dalrarel.live.app.ui.search.SearchActivity
import com.live.darling.R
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

/** A user leaves their room from the room's exit sheet, finds it in the room square's list (and by its name on the search page the square's search icon opens) and enters it from the list: the room shows its seats again. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.room.mine.list"])
class RoomListEnterTest {
    @Test
    fun roomInTheSquaresListIsEntered() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, room) = RoomCreateTest.openOwnRoom(app, "Lister1")
        // Back on the room screen offers the exit sheet; its exit icon (the image above the label) leaves the room.
        @Suppress("DEPRECATION") room.onBackPressed()
        val sheet = host.await { RoomCreateTest.fragments(room).first { it is ExitSheetFragment } as ExitSheetFragment }
        host.await { StartApp.clickBeside(sheet.requireDialog().window!!.decorView, app.getString(R.string.room_button_exit)).takeIf { it } }
        host.await { StandInServer.logLines().any { it.matches(Regex("user \\d+ left room \\d+")) }.takeIf { it } }
        // Back from the square the room was created in, to the home screen: its chat tab's live room entry opens the square,
        // which lists the room (its name and members), and a tap enters it.
        @Suppress("DEPRECATION") host.awaitScreen(RoomListActivity::class.java).onBackPressed()
        val main = host.awaitScreen(MainActivity::class.java) as FragmentActivity
        openTab(main, app.getString(R.string.ed))
        val header = host.await { RoomCreateTest.fragments(main).filterIsInstance<ChatTabsFragment>().firstOrNull()?.takeIf { it.view != null }?.binding?.composeView }
        host.await { StartApp.screenTexts(header).takeIf { app.getString(R.string.wr) in it } }
        host.await { StartApp.clickText(header, app.getString(R.string.wr)).takeIf { it } }
        val square = host.awaitScreen(RoomListActivity::class.java)
        val name = StandInServer.logLines().first { it.contains("created by") }.substringAfter("'").substringBefore("'")
        host.await { StartApp.screenTexts(square.window.decorView).contains(name).takeIf { it } }
        // The square's search icon opens the search page: the room's name typed there finds the room (a row beside the
        // field's text); back to the square.
        host.await { StartApp.tap(square.findViewById(R.id.l8)!!).takeIf { it } }
        val search = host.awaitScreen(SearchActivity::class.java)
        submit(search.window.decorView, name)
        host.await { StartApp.screenTexts(search.window.decorView).count { it == name }.takeIf { it > 1 } }
        @Suppress("DEPRECATION") search.onBackPressed()
        host.resumeBelowFinished()
        assertTrue(StartApp.clickText(square.window.decorView, name))
        host.await { StandInServer.logLines().count { it.matches(Regex("user \\d+ entered room \\d+")) }.takeIf { it == 2 } }
        // The room shows again as on the first entry: its seats and owner.
        RoomCreateTest.awaitSeats(host, host.awaitScreen(ChatRoomActivity::class.java) as FragmentActivity)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
