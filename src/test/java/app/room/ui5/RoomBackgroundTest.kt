/*
 * Checks that a picked background reaches the server, the session's room info and the room screen.
 * The settings' background row opens BackgroundActivity, and the first tile of the Official tab's
 * grid is picked. The enabled title text then confirms and the picker finishes. The url logged by
 * the server must then show up in the pushed room info and in the url the room screen's background
 * layout loads.
 */
package app.room.ui5

import androidx.recyclerview.widget.RecyclerView
import app.fragment2.BackgroundFragment
import app.live.room3.ChatRoomFragment
import app.room.RoomManager
import app.room.mine.RoomCreateTest.Companion.fragments
import app.room.ui5.RoomSettingsTest.Companion.openSettings
import app.viewmodel.ViewModelHost
import com.dalrarel.feature.live.chat.ui.activity.BackgroundActivity
import com.live.darling.R
import com.live.darling.data.model.privilege2.CategoryId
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

/** The owner opens the background picker from the room's settings, picks a background and confirms; the room shows it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.room.ui5.background"])
class RoomBackgroundTest {
    @Test
    fun ownerSetsTheBackground() {
        val (host, room, page) = openSettings("BgOwner1")
        RoomSettingsTest.tapScrolled(host, page(), room.getString(R.string.q9))
        val picker = host.awaitScreen(BackgroundActivity::class.java) as BackgroundActivity
        // The tabs are the background's categories; the first (Official) lists its backgrounds.
        assertTrue(StartApp.screenTexts(picker.window.decorView).toString(), "Official" in StartApp.screenTexts(picker.window.decorView))
        // Read without waiting: first throws if the Official fragment is not attached by now.
        val official = fragments(picker).filterIsInstance<BackgroundFragment>().first { it.selectedCategory == CategoryId.CATEGORY_ID_ROOM_BACKGROUND_OFFICIAL }
        val grid = official.requireView() as RecyclerView
        // The inner await waits for the grid to bind position 0; the outer one repeats the tap
        // until it lands.
        host.await { StartApp.tap(host.await { grid.findViewHolderForAdapterPosition(0) }.itemView).takeIf { it } }
        // The title text serves as the confirm and is tapped only once enabled.
        host.await { StartApp.tap(host.await { picker.binding.titleText.takeIf { it.isEnabled } }).takeIf { it } }
        // The log is read only after the picker has begun finishing.
        host.await { picker.isFinishing.takeIf { it } }
        val line = host.await { StandInServer.logLines().lastOrNull { it.contains("background is now") } }
        // The url is the line's last space-separated word; lastOrNull above takes the newest
        // change.
        val url = line.substringAfterLast(' ')
        // The room's info, pushed, carries the image, and the room screen loads it as its background.
        val session = RoomManager.instance.currentSession as ViewModelHost
        // Up to 20 settles, skipped once the pushed room info carries the url; the assert below
        // fails if it never arrives.
        for (i in 1..20) if (session.roomInfoViewModel.roomDetail?.room_info?.bgImg != url) host.settle(1)
        assertEquals(url, session.roomInfoViewModel.roomDetail?.room_info?.bgImg)
        val screen = fragments(room).first { it is ChatRoomFragment } as ChatRoomFragment
        // The room screen's background layout must have been asked to load that same url.
        assertEquals(url, screen.binding.bgLayout.imageLoader.url)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
