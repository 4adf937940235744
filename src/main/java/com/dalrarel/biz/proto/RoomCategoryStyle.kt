/*
 * Maps room-category style numbers 0, 10 and 20 to enum constants for Wire protobuf encoding, with
 * ADAPTER decoding through fromValue.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class RoomCategoryStyle(
    override val `value`: Int,
) : WireEnum {
    /**
     * There is no NONE constant, so the text style at 0 is also what an unset field decodes to.
     */
    ROOM_CATEGORY_STYLE_TEXT(0),
    ROOM_CATEGORY_STYLE_ICON(10),
    ROOM_CATEGORY_STYLE_ICON_TEXT(20),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RoomCategoryStyle> = object : EnumAdapter<RoomCategoryStyle>(
            RoomCategoryStyle::class,
            Syntax.PROTO_3,
            ROOM_CATEGORY_STYLE_TEXT
        ) {
            override fun fromValue(`value`: Int): RoomCategoryStyle? = RoomCategoryStyle.fromValue(value)
        }

        /**
         * The values are spaced by ten, so in-between numbers such as 5 or 15 return null.
         */
        @JvmStatic
        fun fromValue(`value`: Int): RoomCategoryStyle? = when (value) {
            0 -> ROOM_CATEGORY_STYLE_TEXT
            10 -> ROOM_CATEGORY_STYLE_ICON
            20 -> ROOM_CATEGORY_STYLE_ICON_TEXT
            else -> null
        }
    }
}
