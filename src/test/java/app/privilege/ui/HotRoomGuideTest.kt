package app.privilege.ui

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceLocator
import app.proto.CreateRoomReq
import app.proto.EnterRoomReq
import app.search.standIn
import com.dalrarel.live.app.ui.MainActivity
import com.dalrarel.live.wallet.WalletDetailTest
import com.live.darling.R
import com.live.darling.design.view.LottieTabLayout
import com.live.darling.login.info2.StepAction
import com.live.darling.login.info2.StepStoreViewModel
import com.live.darling.login.info2.UserInfoRegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.DeviceLoginRegisterTest
import start.StartApp
import start.awaitScreen
import stubs.server.StandInServer

/** A user who stays in the game hall is guided to another user's busy room: the guide pops up and the server counts it shown. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HotRoomGuideTest {
    @Test
    fun hallShowsTheHotRoomGuide() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val owner = standIn("user", "RoomHost1") as Long
        standIn("callAs", owner, "LiveRoom.Create", CreateRoomReq(name = "Busy room").encode())
        // The id is taken as the second space-separated word of the newest log line that ends with
        // the room's creation text.
        val roomId = StandInServer.logLines().last { it.endsWith("'Busy room' created by $owner") }.split(' ')[1].toLong()
        standIn("callAs", owner, "LiveRoom.Enter", EnterRoomReq(roomId).encode())
        val (host, register) = DeviceLoginRegisterTest.deviceLogin(app)
        val steps = ViewModelProvider(register as UserInfoRegisterActivity)[StepStoreViewModel::class.java]
        steps.nicknameState.value = "Guided1"
        steps.dispatchEvent(StepAction.BackStep.INSTANCE)
        val main = host.awaitScreen(MainActivity::class.java) as FragmentActivity
        var shown: HotRoomInviteDialog? = null
        val drawn = HashSet<String>() // the texts the guide drew while it showed (its count-down closes it)
        // The true argument makes the callbacks fire for child fragments too, so the dialog is
        // caught at any depth under the main screen's fragment manager.
        main.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, state: Bundle?) {
                if (f is HotRoomInviteDialog) shown = f.also { v.viewTreeObserver.addOnGlobalLayoutListener { drawn += WalletDetailTest.drawnTexts(v) } }
            }
        }, true)
        val tabs = main.findViewById<LottieTabLayout>(R.id.n0)!!.tabContainer
        (0 until tabs.childCount).map { tabs.getChildAt(it) as LottieTabLayout.TabView }
            .first { it.titleView.text == app.getString(R.string.a) }.let(StartApp::tap)
        // The hall asks for its guide 5 s after it shows: the guide pops up with the busy room.
        host.await { shown }
        assertEquals(roomId, shown?.guide?.room?.roomId)
        // The guide shows the busy room's card, not only the invite button.
        host.await { "Busy room".takeIf { it in drawn } }
        val uid = ServiceLocator.getCurrentUserId()
        // Settles up to 10 times until the log has the shown-once line, since the server's count
        // may arrive after the dialog appears.
        for (i in 1..10) if ("hot room guide shown to $uid 1 times" !in StandInServer.logLines()) host.settle(1)
        assertTrue("hot room guide shown to $uid 1 times" in StandInServer.logLines())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
