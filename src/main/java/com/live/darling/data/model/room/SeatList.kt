/*
 * A timestamped seat list plus its layout code string.
 */
package com.live.darling.data.model.room

data class SeatList(
    val timestamp: Long = 0,              // 时间戳
    val seatInfos: List<SeatInfo> = emptyList(), // 座位列表
    val layoutCode: String = ""           // 座位布局代码
)
