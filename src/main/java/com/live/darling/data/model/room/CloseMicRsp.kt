package com.live.darling.data.model.room

/**
 * 表示关闭麦位响应数据的类。
 *
 * @property [seatList] 座位列表信息。
 */
data class CloseMicRsp(val seatList: SeatList)
