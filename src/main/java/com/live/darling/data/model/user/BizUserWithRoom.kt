package com.live.darling.data.model.user

import com.live.darling.data.model.room.RoomInfo

/**
 * 用户信息bean
 */
data class BizUserWithRoom(
    val user: BizUserInfo?,
    val room: RoomInfo?,
    val isNewUser: Boolean = false //是否为新用户
)
