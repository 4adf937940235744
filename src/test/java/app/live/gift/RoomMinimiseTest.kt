package app.live.gift

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.chat2.SvgaRoomBinding
import app.floating2.OverlayRemover
import app.room.RoomManager
import app.room.mine.RoomCreateTest
import app.room.ui.MiniRoomView
import com.dalrarel.feature.live.chat.ui.ChatRoomActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings
import start.StartApp
import start.awaitScreen

/** In their room, the owner minimises it from the room bar: the room screen closes, the floating view shows the room over the screen below, and its tap brings the room back. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.live.gift.mini"])
class RoomMinimiseTest {
    @Test
    fun floatingViewReturnsToTheMinimisedRoom() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, room) = RoomCreateTest.openOwnRoom(app, "MiniOwner1")
        val bar = (RoomCreateTest.fragments(room).first { it is BottomBarComponent } as BottomBarComponent).binding as SvgaRoomBinding
        // The user has let the app draw over other apps.
        ShadowSettings.setCanDrawOverlays(true)
        host.await { StartApp.tap(bar.label).takeIf { it } }
        host.await { room.takeIf { it.isFinishing } }
        host.resumeBelowFinished()
        val mini = host.await { OverlayRemover.overlayViews.keys.filterIsInstance<MiniRoomView>().firstOrNull { it.parent != null } }
        assertTrue(RoomManager.instance.isInRoom)
        host.await { StartApp.tap(mini.binding.image).takeIf { it } }
        val back = host.awaitScreen(ChatRoomActivity::class.java)
        assertTrue(back is ChatRoomActivity && back !== room)
        assertTrue(RoomManager.instance.isRoomJoined())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
