/*
 * Parcelable model that pairs an optional user and room with a stay duration; every field has a
 * default, so an empty instance can be built.
 */
package com.live.darling.data.model.call

import android.os.Parcelable
import com.live.darling.data.model.room.RoomInfo
import com.live.darling.data.model.user.BizUserInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class HotRoomGuide(
    val user: BizUserInfo? = null,
    val room: RoomInfo? = null,
    val stayDuration:Long = 0L
): Parcelable
