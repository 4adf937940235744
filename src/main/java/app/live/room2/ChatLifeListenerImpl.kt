package app.live.room2

import android.content.Intent
import androidx.compose.material3.o0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.lifecycle.AppActivityStack
import app.lifecycle.ActivityTracker
import app.logging.AppLogger
import app.events2.ConnectStateEvent
import app.locator.ServiceLocator
import app.net.PersistentConnectionInfo
import app.net.RaynetListener
import app.net.raynet.RaynetPublisher
import app.pagecache.NotifyFlows
import com.live.darling.data.network.ApiHostConfig
import com.live.darling.libs.raynet.base.publish.ConnectState
import app.rtc.RtcEngineHolder
import app.rtc.events.RtcEventDispatcher
import app.rtm.AgoraRtmClient
import app.rtm.RtmClientHolder
import app.room.RoomManager
import app.live.room3.RoomActivity
import app.room3.ListenerHub
import app.startup.AppInitializer
import app.viewmodel.ViewModelHost
import com.dalrarel.feature.live.chat.ui.ChatRoomActivity
import com.live.darling.data.model.localmodel.live.BaseEnterInfo
import com.live.darling.data.model.localmodel.live.GameRoomEnterInfo
import com.live.darling.data.model.localmodel.live.RoomLevelType
import dagger.hilt.EntryPoints
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One room's session as LifeControllerImpl drives it: opens the room screen, makes the room's
 * view-model host, follows the room's pushes while its lifecycle lives, and leaves the room.
 */
open class ChatLifeListenerImpl {
    @JvmField val TAG = "ChatLifeListenerImpl"

    /** the room repository (enter, reenter, leave) */
    val lazyStore = lazy { EntryPoints.get(o0_2.i, RoomEntryPoint::class.java).repository }

    /** Opens the room screen for [enterInfo]; it enters the room once its views are up. */
    fun enter(enterInfo: BaseEnterInfo) {
        val context = ActivityTracker.currentActivity ?: o0_2.i
        // live_room opens ChatRoomActivity, match_game_room (a game room) RoomActivity
        val screen = if (enterInfo is GameRoomEnterInfo) RoomActivity::class.java else ChatRoomActivity::class.java
        val intent = Intent(context, screen).putExtra("key_enter_room", enterInfo)
        if (context === o0_2.i) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    open fun createHost(roomId: Long): ListenerHub = ViewModelHost()

    /** the running RTC rejoin watch (secondaryJobRestart) and RTC token refresh (jobRestart) */
    var tokenJob: Job? = null
    var channelJob: Job? = null

    /**
     * Follows the room's push channels while [lifecycleOwner] lives, the room heartbeat, and the
     * reconnects: a reopened long link reenters the room, a reconnected RTM rejoins the room's
     * channel, an RTC token request or rejoin refreshes the RTC side, a seat change reapplies it.
     */
    open fun observeRoom(lifecycleOwner: Lifecycle, roomId: Long) {
        RoomDataLoader(lifecycleOwner, roomId)
        LivePagedLoader(lifecycleOwner, roomId)
        val scope = lifecycleOwner.coroutineScope
        scope.launch { ConnectStateCollector(connectStates, this@ChatLifeListenerImpl, lifecycleOwner, roomId).collectConnectState() }
        RtmClientHolder.client?.let { rtm ->
            scope.launch { PermissionCheckCollector(rtm.reconnectingFlow, rtm, roomId, this@ChatLifeListenerImpl, lifecycleOwner).collectPermissionCheck() }
        }
        scope.launch { jobRestart(RtcEventDispatcher.tokenRequestFlow, this@ChatLifeListenerImpl, lifecycleOwner, roomId) }
        scope.launch { secondaryJobRestart(RtcEventDispatcher.rejoinFlow, this@ChatLifeListenerImpl, lifecycleOwner, roomId) }
        (RoomManager.instance.currentSession as? ViewModelHost)?.let { host ->
            scope.launch { SeatStateRefresher(host.seatListProvider.seatUpdateFlow).run() }
        }
    }

    /** Reenters the room on the server, [retries] more times after a failure. */
    fun observeRoomUpdates(lifecycle: Lifecycle, roomId: Long, retries: Int) {
        lifecycle.coroutineScope.launch { RoomJoinRetryTask(roomId, this@ChatLifeListenerImpl, retries, lifecycle).run() }
    }

    /** Rejoins the room's RTM channel, [retry] more times after a failure. */
    fun observeRoomState(lifecycle: Lifecycle, roomId: Long, rtm: AgoraRtmClient, retry: Int) {
        lifecycle.coroutineScope.launch { roomMatchJob(this, roomId, lifecycle, this@ChatLifeListenerImpl, rtm, retry) }
    }

    /** Leaves the RTC channel of the room being released. */
    fun onRelease(enterInfo: BaseEnterInfo) {
        RtcEngineHolder.manager?.leaveChannel()
    }

    /** Closes the room screen; the room stays joined behind the floating window. */
    fun onMini() {
        finishRoomScreen()
    }

    /** Leaves the room on the server and closes the room screen. */
    fun onLeave(enterInfo: BaseEnterInfo, silent: Boolean, levelType: RoomLevelType) {
        AppLogger.instance.info(TAG, "onLeave ${enterInfo.roomId} silent=$silent $levelType")
        val roomId = enterInfo.roomId
        AppInitializer.appScope.launch { lazyStore.value.leaveRoom(roomId) }
        finishRoomScreen()
    }

    companion object {
        /** the long link's state changes as ConnectStateEvents (subscribed once, when a room first opens) */
        private val connectStates by lazy {
            ServiceLocator.get(RaynetPublisher::class.java)?.subscribe(ApiHostConfig.ApiHosts.getWsUrl().url, object : RaynetListener {
                override fun onStateChanged(urlInfo: PersistentConnectionInfo, newState: ConnectState) {
                    NotifyFlows.GuideNotifyFlows.gameInviteStream.post(ConnectStateEvent(newState))
                }
            })
            NotifyFlows.GuideNotifyFlows.gameInviteStream
        }
    }

    private fun finishRoomScreen() {
        AppActivityStack.activities.filterIsInstance<ChatRoomActivity>().forEach { it.finish() }
    }
}
