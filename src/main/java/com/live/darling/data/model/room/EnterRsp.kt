/*
 * Enter response bundling token, room detail, user, state and convention map; every field is
 * nullable and defaults to null.
 */
package com.live.darling.data.model.room

data class EnterRsp(
    // rtcToken
    val rtcToken: RtcToken? = null,
    // 房间详情
    val roomDetail: RoomDetail? = null,
    // 房间用户信息
    val roomUser: RoomUserInfo? = null,
    // 房间状态信息
    val roomState: RoomStateInfo? = null,
    // 房间公约
    val roomConvention: Map<String, String>? = null
)
