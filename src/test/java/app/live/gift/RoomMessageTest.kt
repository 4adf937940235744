package app.live.gift

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.room.mine.RoomCreateTest
import com.live.darling.R
import com.live.darling.design.dialog.InputDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import stubs.server.StandInServer

/** In their room, the owner taps the bottom bar's input box, types a message and sends it: the server has it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.live.gift.message"])
class RoomMessageTest {
    @Test
    fun ownerSendsARoomMessage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, room) = RoomCreateTest.openOwnRoom(app, "Talker1")
        val bar = RoomCreateTest.fragments(room).first { it is BottomBarComponent } as BottomBarComponent
        bar.requireView().findViewById<android.view.View>(R.id.j2)!!.performClick()
        host.settle(2)
        val input = bar.childFragmentManager.findFragmentByTag("InputDialogFragment") as InputDialogFragment
        input.binding.inputField.setText("hello room")
        input.binding.clearButton.performClick()
        val sent = Regex("room \\d+ message from \\d+: hello room")
        for (i in 1..20) if (StandInServer.logLines().none { it.matches(sent) }) host.settle(1)
        assertTrue(StandInServer.logLines().any { it.matches(sent) })
        // The field is emptied for the next message.
        assertEquals("", input.binding.inputField.text.toString())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
