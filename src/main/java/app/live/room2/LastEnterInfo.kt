/*
 * Bundles an enter info, its chat listener and an optional session, with a mutable leave flag.
 */
package app.live.room2

import app.room.RoomSession
import com.live.darling.data.model.localmodel.live.BaseEnterInfo

data class LastEnterInfo(
    var isLeave: Boolean,
    val enterInfo: BaseEnterInfo,
    val listener: ChatLifeListenerImpl,
    var dataCenter: RoomSession?
)
