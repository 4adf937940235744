package com.live.darling.data.model.room

/**
 * 修改麦位分数开关响应结构的定义。
 */
data class ChangeSeatScoreSwitchRsp(
    // 时间戳
    val timestamp: Long,
    // 房间设置信息
    val roomSettings: RoomSettings? = null
)
