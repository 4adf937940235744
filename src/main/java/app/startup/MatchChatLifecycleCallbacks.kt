/*
 * Opens the match chat screen when a match success arrives while a suitable activity is resumed.
 * Each FragmentActivity that is created, except the two chat screens, starts a coroutine in its
 * own lifecycle scope. That coroutine receives from the shared match success channel only while
 * the activity is resumed. repeatOnLifecycle cancels the receive on pause and restarts it on
 * resume.
 */
package app.startup

import app.lifecycle.ActivityTracker
import app.lifecycle.AppActivityStack
import android.app.Activity
import android.os.Bundle
import androidx.compose.material3.o0_2
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.live.darling.data.model.user.MatchUserSucInfo
import com.live.darling.libs.chat.ui.ChatActivity
import com.live.darling.libs.chat.ui.ChatMatchActivity
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.locator.Services
import app.pagecache.NotifyFlows

/**
 * 订阅匹配成功事件，在 Resumed 生命周期内跳转到匹配聊天页的 Activity 生命周期回调。
 */
object MatchChatLifecycleCallbacks :
    AppActivityStack.ActivityCallbacks() {
    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
    ) {
        (activity as? FragmentActivity)?.takeUnless {
            // Chat screens get no listener, so they never start the match chat themselves.
            it is ChatActivity || it is ChatMatchActivity
        }?.apply {
            NotifyFlows.MatchNotifyFlows.matchSucFlow.let { data ->
                this.lifecycle.coroutineScope.launch {
                    this@apply.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        while (isActive) {
                            // receive suspends until an event arrives, and each received item goes
                            // to one receiver. The cast throws if the item is not a
                            // MatchUserSucInfo.
                            val info = data.receive() as MatchUserSucInfo
                            Services.getBinding().activityRequest(
                                ActivityTracker.currentActivity ?: o0_2.i,
                                "match_chat",
                            ).apply {
                                // The match info travels to the match chat screen as a parcelable
                                // extra under match_user_info.
                                extras.putParcelable("match_user_info", info)
                                start()
                            }
                        }
                    }
                }
            }
        }
    }
}
