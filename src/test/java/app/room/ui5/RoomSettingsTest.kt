/*
 * Holds the rename test and the helpers the other settings tests share. openSettings opens an
 * owner's room and its settings sheet, edit fills and confirms the open RoomInfoEditDialog, and
 * awaitIn waits for a text to show. tapAfter and tapScrolled send raw touch events for taps that
 * clickText cannot make. The Compose helpers reach text through semantics trees, found by walking
 * the View hierarchy down to each ViewRootForTest.
 */
package app.room.ui5

import android.Manifest
import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.live.gift.RoomInfoFragment
import app.room.mine.RoomCreateTest
import app.room.mine.RoomCreateTest.Companion.fragments
import app.room.RoomManager
import app.viewmodel.ViewModelHost
import com.live.darling.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import stubs.server.StandInServer

/** The owner opens the room's settings from its title bar and changes them; each change reaches the server and shows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.room.ui5.settings"])
class RoomSettingsTest {
    @Test
    fun ownerRenamesTheRoom() {
        val (host, room, page) = openSettings("SettingsOwner1")
        // The sheet fits the window, its header shown whole; the badge after the owner's name edits the room's name.
        awaitIn(host, page(), "SettingsOwner1")
        // A height of at least 1 and no taller than the window means the sheet is laid out and its
        // header is not cut off.
        assertTrue(page().height in 1..room.window.decorView.height)
        // The badge is the node right after the owner's name; tapAfter returns false if it cannot
        // be found.
        assertTrue(tapAfter(page(), "SettingsOwner1"))
        edit(host, room, "Quiet corner")
        host.await { StandInServer.logLines().any { it.endsWith("is now 'Quiet corner'") }.takeIf { it } }
        // The saved editor closes.
        host.await { fragments(room).none { it is RoomInfoEditDialog }.takeIf { it } }
        awaitIn(host, page(), "Quiet corner")
        // The session's room info must carry the new name too, not only the page.
        assertEquals("Quiet corner", (RoomManager.instance.currentSession as ViewModelHost).roomInfoViewModel.roomDetail?.room_info?.name)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()

        /** A new user's own room, its settings opened by a tap on the room id in the title bar; the settings sheet's view. */
        fun openSettings(owner: String): Triple<StartApp.Host, FragmentActivity, () -> View> {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
            // openOwnRoom returns the host and the room activity for a new owner of this name.
            val (host, room) = RoomCreateTest.openOwnRoom(app, owner)
            val info = fragments(room).first { it is RoomInfoFragment } as RoomInfoFragment
            // The tap on the title bar's room id repeats until it lands, and it opens the
            // RoomFollowersFragment sheet.
            host.await { StartApp.tap(info.binding.roomId).takeIf { it } }
            val sheet = host.await { fragments(room).first { it is RoomFollowersFragment } as DialogFragment }
            // The view is a getter, so callers read the dialog's window when they use it, not now.
            return Triple(host, room, { sheet.requireDialog().window!!.decorView })
        }

        /**
         * Throws if no RoomSettingsFragment is attached; it is meant for use once the settings are
         * open.
         */
        fun settingsOf(room: FragmentActivity) = fragments(room).first { it is RoomSettingsFragment } as RoomSettingsFragment

        /** Types [text] in the open edit sheet and confirms it. */
        fun edit(host: StartApp.Host, room: FragmentActivity, text: String) {
            // Waits for the newest edit dialog's window.
            val view = host.await { (fragments(room).last { it is RoomInfoEditDialog } as DialogFragment).requireDialog().window!!.decorView }
            // Depth-first search for the first semantics node that accepts SetText, which is the
            // editable field.
            fun find(n: SemanticsNode): SemanticsNode? =
                if (n.config.contains(SemanticsActions.SetText)) n else n.children.firstNotNullOfOrNull { find(it) }
            // Compose content sits inside plain Views; ViewRootForTest marks a Compose root, whose
            // unmerged tree keeps the field as its own node.
            fun walk(v: View): SemanticsNode? = when (v) {
                is ViewRootForTest -> find(v.semanticsOwner.unmergedRootSemanticsNode)
                is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { walk(v.getChildAt(it)) }
                else -> null
            }
            // The text is set through the field's SetText action, not typed key by key.
            host.await { walk(view) }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
            // One settle lets the new text reach state before the confirm is clicked.
            host.settle(1)
            // R.string.en labels the confirm.
            assertTrue(StartApp.clickText(view, room.getString(R.string.en)))
            // Two settles let the save start before callers check the server.
            host.settle(2)
        }

        /** Taps, as a finger does, the node just after the one showing [text] among its siblings (an icon after its label). */
        fun tapAfter(view: View, text: String): Boolean {
            // Matches a node whose Text list holds an entry exactly equal to text.
            fun find(n: SemanticsNode): SemanticsNode? =
                if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) n else n.children.firstNotNullOfOrNull { find(it) }
            fun walk(v: View): SemanticsNode? = when (v) {
                is ViewRootForTest -> find(v.semanticsOwner.unmergedRootSemanticsNode)
                is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { walk(v.getChildAt(it)) }
                else -> null
            }
            val label = walk(view) ?: return false
            val siblings = label.parent!!.children
            // The next sibling, by order in the parent's children, is found. The result is false
            // when no label is found, when the label is last among its siblings, or when the
            // sibling's bounds are empty. Otherwise the finger lands at the centre of the
            // sibling's window bounds.
            val at = siblings.getOrNull(siblings.indexOfFirst { it.id == label.id } + 1)?.boundsInWindow?.takeIf { !it.isEmpty }?.center ?: return false
            val t = SystemClock.uptimeMillis()
            // DOWN then UP at the same time and point, dispatched to view; the points are window
            // coordinates, used as they stand.
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) MotionEvent.obtain(t, t, action, at.x, at.y, 0).also { view.dispatchTouchEvent(it) }.recycle()
            return true
        }

        /** Taps [text] in [view]'s sheet, swiped up by a finger's drag until the item shows (its list is longer than the window). */
        fun tapScrolled(host: StartApp.Host, view: View, text: String) = host.await {
            // The click is tried first; if the text is not found, one drag is sent and null
            // returned, so await tries again.
            StartApp.clickText(view, text).takeIf { it } ?: null.also {
                // The drag runs down the middle of the sheet, from 80% of its height up to 40%.
                val (x, from, to) = Triple(view.width / 2f, view.height * 0.8f, view.height * 0.4f)
                val t = SystemClock.uptimeMillis()
                for (i in 0..11) {
                    val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
                    // Twelve events 16 ms apart: DOWN at step 0, MOVE for steps 1 to 10, UP at
                    // step 11. minOf caps the fraction at 10/10, so on a 1000 px sheet y runs 800,
                    // 760 … 400, and the UP also sits at 400.
                    val event = MotionEvent.obtain(t, t + i * 16L, action, x, from + (to - from) * minOf(i, 10) / 10, 0)
                    view.dispatchTouchEvent(event)
                    // Each obtained event is recycled once dispatched.
                    event.recycle()
                }
            }
        }

        fun awaitIn(host: StartApp.Host, view: View, text: String) {
            // Up to 20 settles, stopping early once the text shows; the assert then fails with the
            // page's texts as its message.
            for (i in 1..20) if (text !in StartApp.screenTexts(view)) host.settle(1)
            assertTrue(StartApp.screenTexts(view).toString(), text in StartApp.screenTexts(view))
        }
    }
}
