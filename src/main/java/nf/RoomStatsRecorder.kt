/*
 * A LifecycleOwner that also reports whether it is released, minimized, lifecycle-active or in a
 * given room, and takes the room's enter, mini, resume and leave calls.
 */
package nf

import androidx.lifecycle.LifecycleOwner
import app.room.RoomSession
import com.live.darling.data.model.localmodel.live.BaseEnterInfo
import com.live.darling.data.model.localmodel.live.RoomLevelType

/** The room life controller (app.live.room2.LifeControllerImpl): enter, mini, resume and leave. */
interface RoomStatsRecorder : LifecycleOwner {
    /**
     * Nullable, so callers must handle having no session.
     */
    val roomSession: RoomSession?

    fun isReleased(): Boolean

    fun isMini(): Boolean

    fun isInRoom(enterInfo: BaseEnterInfo): Boolean

    fun enterFromFloatingBall()

    fun enterRoom(enterInfo: BaseEnterInfo)

    fun initAll(enterInfo: BaseEnterInfo)

    fun isLifecycleActive(): Boolean

    fun resume()

    fun enterMini()

    fun leaveRoom(silent: Boolean, levelType: RoomLevelType)
}
