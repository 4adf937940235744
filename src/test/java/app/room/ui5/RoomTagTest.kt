package app.room.ui5

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.room.mine.RoomCreateTest.Companion.fragments
import app.room.ui5.RoomSettingsTest.Companion.awaitIn
import app.room.ui5.RoomSettingsTest.Companion.openSettings
import com.live.darling.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import stubs.server.StandInServer

/** The owner gives the room a tag from the settings' tag sheet, then taps it off again: the server drops the room's tag, and the page with it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.room.ui5.tag"])
class RoomTagTest {
    @Test
    fun ownerDeletesTheRoomTag() {
        val (host, room, page) = openSettings("TagOwner1")
        pickInSheet(host, room, "Music")
        host.await { StandInServer.logLines().any { it.endsWith("tag is now 2") }.takeIf { it } }
        awaitIn(host, page(), "Music")
        // The room's tag, tapped again in the sheet, is cleared: the room keeps no tag.
        pickInSheet(host, room, "Music")
        host.await { StandInServer.logLines().any { it.endsWith("tag deleted") }.takeIf { it } }
        for (i in 1..20) if ("Music" in StartApp.screenTexts(page())) host.settle(1)
        assertFalse(StartApp.screenTexts(page()).contains("Music"))
    }

    /** Opens the tag sheet from the tag row, taps [tag] and closes the sheet. */
    private fun pickInSheet(host: StartApp.Host, room: FragmentActivity, tag: String) {
        assertTrue(StartApp.clickText((fragments(room).first { it is RoomFollowersFragment } as DialogFragment).requireDialog().window!!.decorView, room.getString(R.string.ae)))
        val sheet = host.await { fragments(room).last { it is RoomSettingsDialog } as DialogFragment }
        val view = sheet.requireDialog().window!!.decorView
        awaitIn(host, view, tag)
        assertTrue(StartApp.clickText(view, tag))
        host.settle(1)
        sheet.dismiss()
        host.settle(2)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
