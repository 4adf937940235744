/*
 * Pairs a possibly absent room's info with its online count.
 */
package com.live.darling.data.model.mainpage

import com.live.darling.data.model.room.RoomInfo

data class RoomCard(
    val roomInfo: RoomInfo?,
    val onlineCount: Long
)
