package app.live.room2

import android.content.Intent
import androidx.compose.material3.o0_2
import androidx.lifecycle.Lifecycle
import app.lifecycle.AppActivityStack
import app.lifecycle.ActivityTracker
import app.logging.AppLogger
import app.room.RoomManager
import app.live.room3.RoomActivity
import app.room3.ListenerHub
import app.startup.AppInitializer2
import app.viewmodel.ViewModelHost
import com.dalrarel.feature.live.chat.ui.ChatRoomActivity
import com.live.darling.data.model.localmodel.live.BaseEnterInfo
import com.live.darling.data.model.localmodel.live.GameRoomEnterInfo
import com.live.darling.data.model.localmodel.live.RoomLevelType
import dagger.hilt.EntryPoints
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

    /** Follows the room's push channels while [lifecycleOwner] lives. */
    open fun observeRoom(lifecycleOwner: Lifecycle, roomId: Long) {
        RoomDataLoader(lifecycleOwner, roomId)
    }

    /** Leaves the RTC channel of the room being released. */
    fun onRelease(enterInfo: BaseEnterInfo) {
        (RoomManager.instance.currentSession as? ViewModelHost)?.resourceHolder?.resource?.leaveChannel2()
    }

    /** Closes the room screen; the room stays joined behind the floating window. */
    fun onMini() {
        finishRoomScreen()
    }

    /** Leaves the room on the server and closes the room screen. */
    fun onLeave(enterInfo: BaseEnterInfo, silent: Boolean, levelType: RoomLevelType) {
        AppLogger.instance.info(TAG, "onLeave ${enterInfo.roomId} silent=$silent $levelType")
        val roomId = enterInfo.roomId
        AppInitializer2.appScope.launch { lazyStore.value.leaveRoom(roomId) }
        finishRoomScreen()
    }

    private fun finishRoomScreen() {
        AppActivityStack.activities.filterIsInstance<ChatRoomActivity>().forEach { it.finish() }
    }
}
