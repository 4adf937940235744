/*
 * Maps a three-state default-selection setting, numbers 0 to 2, to enum constants for Wire
 * protobuf encoding, with ADAPTER decoding through fromValue.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class RoomModePublishDefaultSelected(
    override val `value`: Int,
) : WireEnum {
    /**
     * Zero is the proto3 default, so NONE marks an unset field apart from an explicit NO at 2. A
     * plain proto3 bool could not tell these two cases apart from false.
     */
    ROOM_MODE_PUBLISH_DEFAULT_SELECTED_NONE(0),
    ROOM_MODE_PUBLISH_DEFAULT_SELECTED_YES(1),
    ROOM_MODE_PUBLISH_DEFAULT_SELECTED_NO(2),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RoomModePublishDefaultSelected> = object : EnumAdapter<RoomModePublishDefaultSelected>(
            RoomModePublishDefaultSelected::class,
            Syntax.PROTO_3,
            ROOM_MODE_PUBLISH_DEFAULT_SELECTED_NONE
        ) {
            override fun fromValue(`value`: Int): RoomModePublishDefaultSelected? =
                RoomModePublishDefaultSelected.fromValue(value)
        }

        /**
         * Returns null for numbers other than 0, 1 and 2.
         */
        @JvmStatic
        fun fromValue(`value`: Int): RoomModePublishDefaultSelected? = when (value) {
            0 -> ROOM_MODE_PUBLISH_DEFAULT_SELECTED_NONE
            1 -> ROOM_MODE_PUBLISH_DEFAULT_SELECTED_YES
            2 -> ROOM_MODE_PUBLISH_DEFAULT_SELECTED_NO
            else -> null
        }
    }
}
