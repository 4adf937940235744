/*
 * Response carrying a timestamp and room info, which may be null.
 */
package com.live.darling.data.model.room

data class SetRoomBackgroundRsp(
    val timestamp: Long = 0,      // 时间戳
    val roomInfo: RoomInfo? = null // 房间信息
)
