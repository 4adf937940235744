/*
 * Describes one seat: its index, time, optional occupant and four lock, mute and mic flags.
 */
package com.live.darling.data.model.room

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from these constructor properties.
 */
@Parcelize
data class SeatInfo(
    val seatIndex: Long = 0,              // 座位索引
    val time: Long = 0,                   // 时间
    val roomUserInfo: RoomUserInfo? = null, // 房间用户信息
    val seatLocked: Boolean = false,      // 座位是否被锁定
    val seatMuted: Boolean = false,       // 座位是否被禁麦
    val userMicDisabled: Boolean = false, // 用户麦克风是否禁用
    val micDisabled: Boolean = false      // 麦克风是否禁用
) : Parcelable
