/*
 * Gives the owner a nobility through server-side calls before touching the UI. The calls are a
 * coin credit and then a RechargeNobility request made as the owner. The settings' background row
 * then opens BackgroundActivity, where the Noble tab is tapped and the first tile of that tab's
 * grid is picked. The enabled title text confirms the choice, and the test ends when the server
 * logs the new background.
 */
package app.room.ui5

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.ServiceLocator
import app.fragment2.BackgroundFragment
import app.proto.RechargeNobilityReq
import app.room.mine.RoomCreateTest.Companion.fragments
import app.room.ui5.RoomSettingsTest.Companion.openSettings
import app.search.standIn
import com.dalrarel.feature.live.chat.ui.activity.BackgroundActivity
import com.live.darling.R
import com.live.darling.data.model.privilege2.CategoryId
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import start.awaitScreen
import stubs.server.StandInServer

/** The owner, a Duke by a nobility bought with credited coins, sets the Duke's noble background from the picker's Noble tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.room.ui5.noble"])
class NobleBackgroundTest {
    @Test
    fun aDukeSetsTheDukesBackground() {
        val (host, room, page) = openSettings("NobleOwner1")
        val uid = ServiceLocator.getCurrentUserId()!!
        // The coins are credited first, so the purchase call below has coins to spend.
        standIn("credit", uid, 1000L)
        // The request is encoded and sent as the owner's own call, before the picker loads its
        // tabs.
        standIn("callAs", uid, "Nobility.RechargeNobility", RechargeNobilityReq(2).encode())
        RoomSettingsTest.tapScrolled(host, page(), room.getString(R.string.q9))
        val picker = host.awaitScreen(BackgroundActivity::class.java) as BackgroundActivity
        host.await { views(picker.window.decorView).firstOrNull { it is TextView && it.text.toString() == "Noble" } }
            .let { v -> host.await { StartApp.tap(if (v.hasOnClickListeners()) v else v.parent as View).takeIf { it } } }
        // The tab counts as open once a BackgroundFragment for the noble category is attached.
        val noble = host.await { fragments(picker).filterIsInstance<BackgroundFragment>().firstOrNull { it.selectedCategory == CategoryId.CATEGORY_ID_ROOM_BACKGROUND_NOBLE } }
        val grid = noble.requireView() as RecyclerView
        // The inner await waits for the grid to bind position 0; the outer one repeats the tap
        // until it lands.
        host.await { StartApp.tap(host.await { grid.findViewHolderForAdapterPosition(0) }.itemView).takeIf { it } }
        // The title text serves as the confirm and is tapped only once enabled.
        host.await { StartApp.tap(host.await { picker.binding.titleText.takeIf { it.isEnabled } }).takeIf { it } }
        // The trailing space keeps the match to that exact id, not a longer number beginning with
        // it.
        host.await { StandInServer.logLines().firstOrNull { it.contains("background is now 1611 ") } }
    }

    /**
     * Depth-first, each view before its children, so firstOrNull yields the earliest match in tree
     * order.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: listOf())

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
