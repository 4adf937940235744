/*
 * Checks that a user who called this one and then wrote to it is listed on the chat tab's Friends
 * and Call pages. A new user, Mira, gets 600 coins and starts a normal video call to the signed-in
 * user. The incoming call page is declined, and once the call screen finishes, Mira sends a text
 * over the IM. The test then opens the chat tab. For each page in turn, it taps the page's title
 * until the pager settles there, finds that page's resumed list and waits for Mira's name in it.
 */
package app.chat5

import android.app.Application
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.chat.PrivateChatTest
import app.chatlist.ChatListFragment
import app.chatlist.ChatTabsFragment
import app.di.ServiceLocator
import app.proto.CallStartReq
import app.search.connectIm
import app.search.openTab
import app.search.standIn
import call.ui.CallingInFragment
import com.dalrarel.biz.proto.VideoCallScene
import com.dalrarel.live.call.ui.CallActivity
import com.live.darling.R
import com.live.darling.libs.chat.model.ChatListLoadType
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.StartApp
import start.awaitScreen

/** The chat tab's Friends and Call pages: a user who called this one (declined on the incoming page) and wrote to it shows on both. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CalledTabTest {
    @Test
    fun callerShowsOnFriendsAndCallPages() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (host, main) = PrivateChatTest.registeredMain(app)
        val me = ServiceLocator.getCurrentUserId()!!
        val caller = standIn("user", "Mira") as Long
        standIn("credit", caller, 600L)
        // Camera and audio recording are granted through Robolectric's shadow of the application
        // before the call comes in.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        standIn("callAs", caller, "Call.CallStart", CallStartReq(scene = VideoCallScene.VIDEO_CALL_SCENE_NORMAL, target_uid = me).encode())
        val call = host.awaitScreen(CallActivity::class.java) as CallActivity
        // The incoming page sits in a child fragment manager of the call activity's fragments.
        // Only a resumed one is taken, and its decline view is tapped until the tap reports
        // success.
        host.await { call.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<CallingInFragment>().firstOrNull { it.isResumed } }
            .requireView().findViewById<View>(R.id.calling_in_decline)!!.let { v -> host.await { StartApp.tap(v).takeIf { it } } }
        host.await { call.isFinishing.takeIf { it } }
        host.resumeBelowFinished()
        // The caller's chat message (the call's record, which the app's server writes in the chat).
        connectIm(caller.toString())
        // This is sent while signed in as the caller, with the user's uid as target, so the text
        // arrives from Mira.
        RongIMClient.getInstance().sendMessage(Message.obtain(me.toString(), Conversation.ConversationType.PRIVATE, TextMessage("Missed you")), null, null,
            object : IRongCallback.ISendMessageCallback {
                override fun onAttached(message: Message) {}
                override fun onSuccess(message: Message) {}
                override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {}
            })
        connectIm(me.toString())
        openTab(main, app.getString(R.string.ed))
        // Lists each fragment followed by all its descendants, depth-first.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val tab = host.await { all((main as FragmentActivity).supportFragmentManager).filterIsInstance<ChatTabsFragment>().firstOrNull()?.takeIf { it.view != null } }
        val pager = tab.binding.viewPager.getViewPager2()
        // Maps each pager index to the load type of the page there: 1 is Friends and 2 is Called.
        for ((index, type) in listOf(1 to ChatListLoadType.Friends, 2 to ChatListLoadType.Called)) {
            host.await { pager.currentItem.takeIf { it == index } ?: run { StartApp.clickText(tab.binding.composeView, app.getString(tab.tabs[index].titleRes)); null } }
            // Pages are matched by load type and resumed state, since a page just left can still
            // be resumed while the pager settles.
            val page = host.await { tab.childFragmentManager.fragments.filterIsInstance<ChatListFragment>().firstOrNull { it.loadType == type && it.isResumed } }
            host.await { StartApp.screenTexts(page.requireView()).takeIf { "Mira" in it } }
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun host() = StartApp.standInServer()
    }
}
