package app.live.room3

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceLocator
import app.live.game.GameComponent
import app.room.mine.RoomCreateTest
import app.search.drawn
import com.dalrarel.live.app.ui.MainActivity
import com.live.darling.R
import com.live.darling.design.view.LottieTabLayout
import com.live.darling.login.info2.StepAction
import com.live.darling.login.info2.StepStoreViewModel
import com.live.darling.login.info2.UserInfoRegisterActivity
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.DeviceLoginRegisterTest
import start.StartApp
import start.awaitScreen
import stubs.server.StandInServer

/**
 * The game hall's Ludo: a tap loads the game, then its enter card opens the match room; once the game has loaded
 * and the room is joined the user joins the game (Game.OperateSudGame) and its wait count-down shows (Game.GetSudGameConfig).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GameRoomTest {
    @Test
    fun hallGameOpensItsRoomAndJoinsTheGame() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, room) = openGameRoom(app, "Gamer1")
        val uid = ServiceLocator.getCurrentUserId()
        assertTrue(StandInServer.logLines().any { it.startsWith("game ludo behavior 1 by $uid: players [$uid]") })
        val countdown = { StartApp.screenTexts(room.window.decorView).any { it.any(Char::isDigit) && it == app.getString(R.string.v7, it.filter(Char::isDigit)) } }
        for (i in 1..10) if (!countdown()) host.settle(1)
        assertTrue(StartApp.screenTexts(room.window.decorView).toString(), countdown())
        assertTrue(app.getString(R.string.game_room_invite) in StartApp.screenTexts(room.window.decorView))
        // The hall enters with no room: the game gets the room that the lookup found, not 0.
        assertNotEquals(0L, RoomCreateTest.fragments(room).first { it is GameComponent }.requireArguments().getLong("roomId"))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()

        /** A new user [nickname] opens the game hall and Ludo's room; the room screen, once the user has joined the game. */
        fun openGameRoom(app: Application, nickname: String): Pair<StartApp.Host, FragmentActivity> {
            val (host, register) = DeviceLoginRegisterTest.deviceLogin(app)
            val steps = ViewModelProvider(register as UserInfoRegisterActivity)[StepStoreViewModel::class.java]
            steps.nicknameState.value = nickname
            steps.dispatchEvent(StepAction.BackStep.INSTANCE)
            val main = host.awaitScreen(MainActivity::class.java)
            shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
            val tabs = main.findViewById<LottieTabLayout>(R.id.n0)!!.tabContainer
            (0 until tabs.childCount).map { tabs.getChildAt(it) as LottieTabLayout.TabView }
                .first { it.titleView.text == app.getString(R.string.a) }.let(StartApp::tap)
            // The tap loads the game's package (the stand-in SDK has it at once); loaded, the hall shows the game's
            // enter card, whose count-down opens the match room.
            host.await { StartApp.clickText(drawn(main), "Ludo").takeIf { it } }
            for (i in 1..10) if (RoomCreateTest.fragments(main as FragmentActivity).none { it.tag == "GameEnterConfirmDialog" }) host.settle(1)
            assertTrue(RoomCreateTest.fragments(main as FragmentActivity).any { it.tag == "GameEnterConfirmDialog" })
            val room = host.awaitScreen(RoomActivity::class.java) as FragmentActivity
            val uid = ServiceLocator.getCurrentUserId()
            host.await { StandInServer.logLines().any { it.startsWith("game ludo behavior 1 by $uid") }.takeIf { it } }
            assertTrue(RoomCreateTest.fragments(room).any { it is GameRoomFragment })
            return host to room
        }
    }
}
