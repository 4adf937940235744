package com.live.darling.data.model.room

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A class representing a room tag and its associated content info.
 */

@Parcelize
data class RoomTag(
    val id: Long = 0L,
    val style: RoomTagStyle = RoomTagStyle.ROOM_TAG_TYPE_NONE,
    val weight: Int = 0,    // int32
    val name: String = "",
    val icon: String = ""
) : Parcelable
