package com.live.darling.data.model.room

/**
 * 類型分類
 */
class RoomModeCategory(
    val id: Long = 0L,
    val name: String = "",
)
