/*
 * Passes every room call to the RoomStatsRecorder registered in ServiceLocator. The recorder is
 * looked up again on each access, so this object keeps no room state of its own and follows
 * whichever recorder is currently registered.
 */
package app.room

import app.locator.ServiceLocator
import com.live.darling.data.model.localmodel.live.BaseEnterInfo
import com.live.darling.data.model.localmodel.live.RoomLevelType
import nf.RoomStatsRecorder

/**
 * The live room the app is in: its session and life (enter, mini, resume, leave), kept by the
 * registered room controller.
 */
object RoomManager {
    @JvmStatic
    val instance: RoomManager get() = this

    /**
     * Throws IllegalStateException while no recorder is registered, so every member below fails
     * this way until registration.
     */
    private val controller: RoomStatsRecorder
        get() = ServiceLocator.get(RoomStatsRecorder::class.java)
            ?: throw IllegalStateException("Need impl ${RoomStatsRecorder::class.java.name} interface")

    val currentSession: RoomSession? get() = controller.roomSession

    /**
     * Reads the same flag as isRoomLeaving with the opposite result, so a released controller
     * counts as leaving and not as in the room.
     */
    val isInRoom: Boolean get() = !controller.isReleased()

    fun isRoomLeaving(): Boolean = controller.isReleased()

    fun isRoomJoined(): Boolean = controller.isLifecycleActive()

    fun canEnterRoom(enterInfo: BaseEnterInfo): Boolean = controller.isInRoom(enterInfo)

    fun enter(enterInfo: BaseEnterInfo) = controller.enterRoom(enterInfo)

    fun bindEnterInfo(enterInfo: BaseEnterInfo) = controller.initAll(enterInfo)

    fun enterFromFloatingBall() = controller.enterFromFloatingBall()

    fun resume() = controller.resume()

    fun minimizeRoom() = controller.enterMini()

    fun exitRoom(silent: Boolean, levelType: RoomLevelType) = controller.leaveRoom(silent, levelType)
}
