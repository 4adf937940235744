/*
 * Holds a snapshot of a room's state. The seat, score and mode parts are nullable and stay null
 * when absent.
 */
package com.live.darling.data.model.room

data class RoomStateInfo(
    /**
     * 请求时间戳
     */
    val timestamp: Long = 0L,
    /**
     * 当前在线人数
     */
    val onLineCount: Long = 0L,
    /**
     * 座位信息
     */
    val seatList: SeatList? = null,

    /**
     * 用户小卡片贡献值列表
     */
    val userSeatScoreList: UserScoreList? = null,

    /**
    房间模式配置信息
     */
    val roomModeInfo: RoomModeInfo? = null

)
