/*
 * Copies a RoomUserInfo with optional field overrides; the base user, including an overriding one,
 * is always passed through its deepCopy.
 */
package com.live.darling.data.model.room

import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.model.user.deepCopy

/**
 * Java callers get overloads that leave out trailing defaults.
 */
@JvmOverloads
fun deepCopy(
    info: RoomUserInfo,
    baseUser: BizUserInfo = info.baseUser,
    userRole: RoomUserRole = info.userRole,
    timestamp: Long = info.timestamp,
    followStatus: Boolean = info.followStatus
): RoomUserInfo = RoomUserInfo(
    baseUser = baseUser.deepCopy(),
    userRole = userRole,
    timestamp = timestamp,
    followStatus = followStatus
)
