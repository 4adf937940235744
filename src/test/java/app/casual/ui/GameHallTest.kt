/*
 * Checks that the game tab's hall draws its sections from the test server. After signing in and
 * opening the tab, it waits until the drawn screen text holds both section titles and the two game
 * names.
 */
package app.casual.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.search.drawn
import app.search.openTab
import app.search.signedInMain
import com.live.darling.R
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.StartApp

/** The game tab's hall shows its sections from the stand-in: the casual games (Game.GetCasualGameList) and the hall's banners (Menu.GetBanners). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.casual.hall"])
class GameHallTest {
    @Test
    fun gameTabShowsTheHallsSections() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, main) = signedInMain(app)
        openTab(main, app.getString(R.string.a))
        // Both section titles come from resources, while the game names are the list's own
        // entries.
        val shown = listOf(app.getString(R.string.casual_game_section_title), "Ludo", "UNO", app.getString(R.string.badge_section_title))
        // The wait passes only when the drawn texts hold all four strings, whatever else appears
        // on the screen.
        host.await { StartApp.screenTexts(drawn(main)).takeIf { it.containsAll(shown) } }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
