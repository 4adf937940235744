/*
 * Invoking this ignores its argument and passes the stored user info to the optional callback; a
 * null callback does nothing.
 */
package app.room.ui4

import com.live.darling.data.model.room.RoomUserInfo

class RoomUserCallback(
    private val callback: ((RoomUserInfo) -> Unit)?,
    private val info: RoomUserInfo,
) : (RoomUserInfo) -> Unit {
    override fun invoke(dummy: RoomUserInfo) {
        callback?.invoke(info)
    }
}
