package com.live.darling.data.model.room

import android.os.Parcelable
import com.live.darling.data.model.user.BizUserInfo
import kotlinx.parcelize.Parcelize

/**
 * 群成员相关数据
 */
@Parcelize
data class RoomUserInfo(
    val baseUser: BizUserInfo,
    val userRole: RoomUserRole = RoomUserRole.ROOM_USER_ROLE_NONE, // RoomUserRole
    val timestamp: Long = Long.MIN_VALUE, // Int64
    val followStatus: Boolean = false
) : Parcelable
