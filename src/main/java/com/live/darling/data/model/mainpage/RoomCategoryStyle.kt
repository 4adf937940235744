/*
 * Maps integer codes to room category display styles; fromValue sends any unknown code to the text
 * style, so 5 or -1 gives ROOM_CATEGORY_STYLE_TEXT.
 */
package com.live.darling.data.model.mainpage

enum class RoomCategoryStyle(val value: Int) {
    ROOM_CATEGORY_STYLE_TEXT(0),
    ROOM_CATEGORY_STYLE_ICON(10),
    ROOM_CATEGORY_STYLE_ICON_TEXT(20);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): RoomCategoryStyle = when (value) {
            0 -> ROOM_CATEGORY_STYLE_TEXT
            10 -> ROOM_CATEGORY_STYLE_ICON
            20 -> ROOM_CATEGORY_STYLE_ICON_TEXT
            else -> ROOM_CATEGORY_STYLE_TEXT
        }
    }
}
