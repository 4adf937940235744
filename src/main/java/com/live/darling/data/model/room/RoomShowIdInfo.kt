/*
 * Holds a room's display id with its colour and icon link, all as mutable vars.
 */
package com.live.darling.data.model.room

data class RoomShowIdInfo(
    /**
     * 房间靓号展示Id
     */
    var showId: String = "",
    /**
     * 靓号展示颜色
     */
    var color: String = "",
    /**
     * 房间靓号图标
     */
    var iconUrl: String = "",
)
