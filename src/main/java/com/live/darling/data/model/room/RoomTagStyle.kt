package com.live.darling.data.model.room

/**
 * Represents the various styles that a room tag can have.
 *
 * @param value the enum number of the style type.
 */
enum class RoomTagStyle(val value: Int) {
    ROOM_TAG_TYPE_NONE(0), // default case
    ROOM_TAG_TYPE_ICON(10),

    ROOM_TAG_TYPE_ICON_NAME(20); // Tag style: IconWithContent

    companion object {
        // Unknown values fall back to ROOM_TAG_TYPE_NONE
        @JvmStatic
        fun fromValue(value: Int): RoomTagStyle = when (value) {
            // Keep these branches in step with the constructor values; a new style without a
            // branch decodes as ROOM_TAG_TYPE_NONE.
            0 -> ROOM_TAG_TYPE_NONE
            10 -> ROOM_TAG_TYPE_ICON
            20 -> ROOM_TAG_TYPE_ICON_NAME
            else -> ROOM_TAG_TYPE_NONE
        }
    }
}
