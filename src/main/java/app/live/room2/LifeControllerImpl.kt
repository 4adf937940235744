/*
 * Tracks the single room the user is in and drives a LifecycleRegistry that room components
 * observe. enterRoom releases any previous room, picks a chat or game listener by the enter-info
 * type and records it. initAll then builds the session host and moves the registry to CREATED, or
 * on later calls brings it back to RESUMED. enterMini pauses and stops the registry, resume
 * restarts it, and leaveRoom or a logout tears everything down through releaseAll. Room state, the
 * registry and the mini flag are shared by all these calls.
 */
package app.live.room2

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.live.darling.R
import com.live.darling.data.model.localmodel.live.BaseEnterInfo
import com.live.darling.data.model.localmodel.live.ChatRoomEnterInfo
import com.live.darling.data.model.localmodel.live.GameRoomEnterInfo
import com.live.darling.data.model.localmodel.live.RoomLevelType
import app.floating2.OverlayRemover
import app.logging.AppLogger
import app.room.RoomSession
import call.control.MatchManager
import nf.RoomStatsRecorder
import app.di.ServiceLocator
import app.window.overlay.FloatingWindowHelper
import app.fragment2.ActiveFragments

class LifeControllerImpl : RoomStatsRecorder {

    private val tag = "LifeControllerImpl"

    private var lifecycleRegistry: LifecycleRegistry? = null

    /**
     * Null when no room is held. Room entry and initAll replace it as a whole, and releaseAll
     * clears it.
     */
    private var roomState: LastEnterInfo? = null
    /**
     * Elapsed-realtime stamp of the last real room switch, used to hold back the already-in-room
     * hint for one second.
     */
    private var lastEnterTime = 0L

    init {
        with(ServiceLocator) {
            // Registered at construction, so a logout leaves the room silently with the logout
            // level.
            preferredConfig.awaitLogout(null) {
                AppLogger.instance.info(tag, "logout and leave room")
                leaveRoom(true, RoomLevelType.ACCOUNT_LOGOUT)
            }
        }
    }

    override val roomSession: RoomSession?
        get() {
            val roomState = roomState
            return roomState?.dataCenter
        }

    override val lifecycle: Lifecycle get() {
        // Throws if read before initAll has created the registry.
        return lifecycleRegistry!!
    }

    override fun isReleased(): Boolean {
        // With no room held, it reports released.
        return roomState?.isLeave ?: true
    }

    override fun isMini(): Boolean {
        return mini
    }

    override fun isInRoom(enterInfo: BaseEnterInfo): Boolean {
        return roomState?.enterInfo?.isSame(enterInfo) ?: false
    }

    override fun enterFromFloatingBall() {
        // Changes the held enter info in place, then passes that same object back through
        // enterRoom.
        roomState?.run {
            val info = enterInfo
            info.enterSource = "room_floating_ball"

            enterRoom(info)
        }
    }

    override fun enterRoom(enterInfo: BaseEnterInfo) {
        MatchManager.endMatch()

        // The previous mini flag decides below whether re-entering the same room restores it or
        // only shows a hint.
        val wasMini = mini
        mini = false

        // Already in this room: restore it from mini mode, otherwise show a hint
        // unless it was entered within the last second
        roomState?.run {
            if (this.enterInfo.isSame(enterInfo)) {
                if (wasMini) {
                    listener.enter(this.enterInfo)
                } else if ((SystemClock.elapsedRealtime() - lastEnterTime) >= 1000) {
                    androidx.compose.material3.o0_2.showToast(androidx.compose.material3.o0_2.i.getString(R.string.ua))
                }
                return
            }
        }

        // The old room's fragments and state are torn down before the new listener is created.
        ActiveFragments.finishAllFragments()

        releaseAll()

        lastEnterTime = SystemClock.elapsedRealtime()

        // Any other enter-info type returns here after the old room was already released, leaving
        // no room held.
        val listener = when (enterInfo) {
            is ChatRoomEnterInfo -> {
                ChatLifeListenerImpl()
            }
            is GameRoomEnterInfo -> {
                RoomJoinSession()
            }
            else -> null
        } ?: return

        // dataCenter stays null until initAll creates it through the listener.
        roomState = LastEnterInfo(
            isLeave = false,
            enterInfo = enterInfo,
            listener = listener,
            dataCenter = null
        )

        listener.enter(enterInfo)
    }

    override fun initAll(enterInfo: BaseEnterInfo) {
        AppLogger.instance.info(
            tag,
            "initAll enterInfo=${roomState?.enterInfo} currentState=${lifecycleRegistry?.currentState}"
        )

        // Keeps the listener, host and leave flag but swaps in the new enter info. With no held
        // room it stays null.
        roomState = roomState?.let {
            LastEnterInfo(
                isLeave = it.isLeave,
                enterInfo = enterInfo,
                listener = it.listener,
                dataCenter = it.dataCenter
            )
        }

        // A missing or destroyed registry means first init. Otherwise the room is only moved back
        // to RESUMED.
        val needInitComponent = lifecycleRegistry == null
                || lifecycleRegistry?.currentState == Lifecycle.State.DESTROYED

        if (needInitComponent) {
            roomState?.run {
                // The host is created before the new registry, so roomSession already returns it
                // when observeRoom runs.
                dataCenter = listener.createHost(this.enterInfo.roomId)
            }

            // Passing this makes the controller the registry's lifecycle owner.
            val lr = LifecycleRegistry(this)

            lifecycleRegistry = lr

            lr.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)

            roomState?.run {
                listener.observeRoom(
                    lr,
                    this.enterInfo?.roomId ?: 0L
                )
            }

        } else {
            lifecycleRegistry?.run {
                handleLifecycleEvent(Lifecycle.Event.ON_START)
                handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }
        }
    }

    override fun isLifecycleActive(): Boolean {
        return lifecycleRegistry?.run {
            // True from CREATED through RESUMED, and false when no registry exists.
            currentState != Lifecycle.State.INITIALIZED && currentState != Lifecycle.State.DESTROYED
        } ?: false
    }

    fun releaseAll() {
        AppLogger.instance.info(tag, "releaseAll")

        lifecycleRegistry?.run {
            // A registry still in INITIALIZED is left without ON_DESTROY.
            if (currentState != Lifecycle.State.INITIALIZED) {
                handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            }
        }

        // Marks the state as left, lets the listener release the room, then destroys the host if
        // initAll created one.
        roomState?.run {
            isLeave = true
            listener.onRelease(enterInfo)
            dataCenter?.destroy()
        }

        // The registry itself is kept. Because it is DESTROYED, the next initAll builds a new one.
        roomState = null

        mini = false

        // Removes every floating overlay recorded per activity.
        for (entry in FloatingWindowHelper.viewsByActivity) {
            OverlayRemover.removeOverlay(entry.value)
        }
    }

    override fun resume() {
        lifecycleRegistry?.run {
            handleLifecycleEvent(Lifecycle.Event.ON_START)
            handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        }
    }

    /**
     * Set by enterMini and cleared by enterRoom and releaseAll.
     */
    private var mini: Boolean = false

    override fun enterMini() {
        AppLogger.instance.info(tag, "miniRoom isMini=$mini")

        // Repeated calls do nothing until enterRoom or releaseAll clears the flag.
        if (mini) {
            return
        }

        mini = true

        ActiveFragments.finishAllFragments()

        roomState?.run { listener.onMini() }

        roomState?.dataCenter?.notifyViewModels()

        // Brings the registry back down to CREATED. resume or a repeat initAll moves it to RESUMED
        // again.
        lifecycleRegistry?.run {
            handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
    }

    override fun leaveRoom(
        silent: Boolean,
        levelType: RoomLevelType
    ) {
        AppLogger.instance.info(tag, "leaveRoom $silent $levelType")

        // Does nothing when no room is held. Otherwise the listener hears about the leave before
        // releaseAll clears the state, so it still gets the enter info.
        roomState?.run {
            isLeave = true
            listener.onLeave(enterInfo, silent, levelType)

            ActiveFragments.finishAllFragments()

            releaseAll()
        }
    }
}
