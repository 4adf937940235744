/*
 * Room info, level and settings, each nullable, with a timestamp defaulting to Long.MIN_VALUE,
 * below any real time.
 */
package com.live.darling.data.model.room

data class RoomDetail(
    val room_info: RoomInfo? = null,
    val roomInfoTimestamp: Long = Long.MIN_VALUE,
    val room_level: RoomLevel? = null,
    val roomLevelTimestamp: Long = Long.MIN_VALUE,
    val room_settings: RoomSettings? = null,
    val roomSettingTimestamp: Long = Long.MIN_VALUE,

)
