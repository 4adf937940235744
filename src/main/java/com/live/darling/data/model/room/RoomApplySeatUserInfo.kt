/*
 * Pairs a room user with a mutable seat-application flag.
 */
package com.live.darling.data.model.room

data class RoomApplySeatUserInfo(
    val user: RoomUserInfo,
    var haveApply: Boolean = false
)
