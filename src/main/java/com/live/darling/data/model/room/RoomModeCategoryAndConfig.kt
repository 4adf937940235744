package com.live.darling.data.model.room

/**
 * 房間模型配置
 */
data class RoomModeCategoryAndConfig(
    val roomModeCategory: RoomModeCategory? = null,
    val roomModeConfigs: List<RoomModeConfig> = emptyList(),
)
