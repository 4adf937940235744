/*
 * Level and experience for the room given by room_id.
 */
package com.live.darling.data.model.room

data class RoomLevel(
    val room_id: Long = 0L,
    val level: Int = 0,
    val exp: Long = 0L,
)
