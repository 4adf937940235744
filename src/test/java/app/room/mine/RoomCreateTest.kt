package app.room.mine

import android.app.Application
import androidx.compose.material.v1_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.live.gift.RoomMicComponent
import app.room.RoomManager
import app.room.ui4.RoomCreateFragment
import app.viewmodel.ViewModelHost
import com.dalrarel.feature.live.chat.ui.ChatRoomActivity
import com.dalrarel.live.app.ui.MainActivity
import com.dalrarel.live.app.ui.room.RoomListActivity
import com.dalrarel.live.app.ui.room.fragment.RecommendFragment
import app.chat2.ConstraintRecyclerBinding
import com.live.darling.R
import com.live.darling.login.info2.StepAction
import com.live.darling.login.info2.StepStoreViewModel
import com.live.darling.login.info2.UserInfoRegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.DeviceLoginRegisterTest
import start.StartApp
import start.awaitScreen
import stubs.server.StandInServer

/** A registered user opens the room square, its mine tab offers no room yet: a tap creates one there and the room screen opens with its seats. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["app.room.mine.create"])
class RoomCreateTest {
    @Test
    fun mineTabCreatesTheUsersRoomAndOpensIt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (_, room) = openOwnRoom(app, "RoomOwner1")
        assertTrue(StandInServer.logLines().any { it.contains("created by") })
        val seats = (fragments(room).first { it is RoomMicComponent } as RoomMicComponent).binding as ConstraintRecyclerBinding
        assertEquals(10, seats.list.adapter?.itemCount)
        val provider = (RoomManager.instance.currentSession as ViewModelHost).seatListProvider!!
        assertEquals("RoomOwner1", provider.seatList[0].getSeatInfo().roomUserInfo?.baseUser?.core?.nickname)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()

        /** A new user [nickname] creates their room from the room square's mine tab; the room screen, once its seats show and it knows its owner. */
        fun openOwnRoom(app: Application, nickname: String): Pair<StartApp.Host, FragmentActivity> {
            val (host, register) = DeviceLoginRegisterTest.deviceLogin(app)
            val steps = ViewModelProvider(register as UserInfoRegisterActivity)[StepStoreViewModel::class.java]
            steps.nicknameState.value = nickname
            steps.dispatchEvent(StepAction.BackStep.INSTANCE)
            host.awaitScreen(MainActivity::class.java)
            // The room square's route (a deep link's "room_list"), then its mine tab.
            v1_2.openPage("room_list")
            val square = host.awaitScreen(RoomListActivity::class.java) as FragmentActivity
            val recommend = square.supportFragmentManager.fragments.first { it is RecommendFragment } as RecommendFragment
            host.await { StartApp.tap(recommend.binding.tabLayout.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView).takeIf { it } }
            // No room yet: the card offers the room button, whose tap opens room creation with the modes and tags served.
            host.await { StartApp.clickText(square.window.decorView, app.getString(R.string.vs)).takeIf { it } }
            val create = host.await { fragments(square).first { it is RoomCreateFragment } as RoomCreateFragment }
            val dialog = host.await { create.requireDialog().window!!.decorView.takeIf { StartApp.screenTexts(it).containsAll(listOf("Chat", "Music")) } }
            val name = create.createViewModel.nameState.value
            host.await(20) { StartApp.clickText(dialog, app.getString(android.R.string.ok)).takeIf { it } }
            // The server now holds the room under the name the page proposed; the room screen opens on it.
            val room = host.awaitScreen(ChatRoomActivity::class.java) as FragmentActivity
            assertTrue(StandInServer.logLines().any { it.contains("'$name' created by") })
            awaitSeats(host, room)
            return host to room
        }

        /** The room screen's 10 seats, once the room knows its owner. */
        fun awaitSeats(host: StartApp.Host, room: FragmentActivity) {
            host.await { ((fragments(room).first { it is RoomMicComponent } as RoomMicComponent).binding as ConstraintRecyclerBinding).list.adapter?.itemCount?.takeIf { it == 10 && (RoomManager.instance.currentSession as ViewModelHost).roomInfoViewModel?.isOwner == true } }
        }

        fun fragments(activity: FragmentActivity): List<Fragment> {
            fun all(list: List<Fragment>): List<Fragment> = list + list.flatMap { all(it.childFragmentManager.fragments) }
            return all(activity.supportFragmentManager.fragments)
        }
    }
}
