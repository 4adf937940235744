package com.live.darling.data.model.user

/**
 * A user's room counts, next to [UserCount]: rooms followed and rooms blocked.
 */
data class RoomCount(
    val following: Long = 0,
    val black: Long = 0,
)
