package app.live.gift

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.chat2.FadingRecyclerBinding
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

/** In their room, the owner taps the bottom bar's input box, types a message and sends it: the server has it and the room's message list shows it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.live.gift.message"])
class RoomMessageTest {
    @Test
    fun ownerSendsARoomMessage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, room) = RoomCreateTest.openOwnRoom(app, "Talker1")
        val bar = RoomCreateTest.fragments(room).first { it is BottomBarComponent } as BottomBarComponent
        host.await { StartApp.tap(bar.requireView().findViewById<View>(R.id.j2)!!).takeIf { it } }
        val input = host.await { (bar.childFragmentManager.findFragmentByTag("InputDialogFragment") as InputDialogFragment?)?.takeIf { it.isResumed } }
        input.binding.inputField.setText("hello room")
        host.await { StartApp.tap(input.binding.clearButton).takeIf { it } }
        // The field lies at the bottom of its window, over the room, which shows above it.
        assertTrue(input.binding.root.background == null && IntArray(2).also { input.binding.inputField.getLocationInWindow(it) }[1] > input.binding.root.height / 2)
        val sent = Regex("room \\d+ message from \\d+: hello room")
        for (i in 1..20) if (StandInServer.logLines().none { it.matches(sent) }) host.settle(1)
        assertTrue(StandInServer.logLines().any { it.matches(sent) })
        // The field is emptied for the next message; the room's message list shows it (pushed to the room's members).
        assertEquals("", input.binding.inputField.text.toString())
        val list = ((RoomCreateTest.fragments(room).first { it is ChatMessageFragment } as ChatMessageFragment).binding as FadingRecyclerBinding).list
        fun shown(): Boolean {
            return "Talker1: hello room" in StartApp.screenTexts(list)
        }
        for (i in 1..20) if (!shown()) host.settle(1)
        assertTrue(StartApp.screenTexts(list).toString(), shown())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
