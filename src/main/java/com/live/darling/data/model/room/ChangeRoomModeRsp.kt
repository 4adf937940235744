/*
 * Response carrying a timestamp plus optional room settings and state, all defaulted.
 */
package com.live.darling.data.model.room

class ChangeRoomModeRsp(
    val timestamp: Long = 0L,
    val roomSettings: RoomSettings? = null,
    val roomStateInfo: RoomStateInfo? = null
)
