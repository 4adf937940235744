package com.live.darling.data.model.room

/**
 * 房间设置
 */
data class RoomSettings(
    /**
     * 房间id
     */
    val room_id: Long = 0L,

    /**
     * 房间权限
     */
    val room_perm: RoomPerm = RoomPerm.ROOM_PERM_NINE,

    /**
     * 座位权限
     */
    val seat_perm: SeatPerm = SeatPerm.SEAT_PERM_NINE,

    /**
     * 管理数量
     */
    val adminCount: Int = 0,

    /**
     * 座位贡献值开关
     */
    val seat_score_switch: Boolean = false,
)
