package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Only 0, 1 and 2 are known. VIDEO_CARD_TYPE_NONE is the proto3 default and is left out when
 * encoded.
 */
enum class VideoCardType(override val value: Int) : WireEnum {
    VIDEO_CARD_TYPE_NONE(0),

    VIDEO_CARD_TYPE_COMMON(1),

    VIDEO_CARD_TYPE_MATCH_CALL(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<VideoCardType> = object : EnumAdapter<VideoCardType>(
            VideoCardType::class,
            Syntax.PROTO_3,
            VIDEO_CARD_TYPE_NONE
        ) {
            // This mirrors fromValue below, and both tables must list the same numbers.
            override fun fromValue(value: Int): VideoCardType? = when (value) {
                0 -> VIDEO_CARD_TYPE_NONE
                1 -> VIDEO_CARD_TYPE_COMMON
                2 -> VIDEO_CARD_TYPE_MATCH_CALL
                else -> null
            }
        }

        @JvmStatic
        fun fromValue(value: Int): VideoCardType? = when (value) {
            0 -> VIDEO_CARD_TYPE_NONE
            1 -> VIDEO_CARD_TYPE_COMMON
            2 -> VIDEO_CARD_TYPE_MATCH_CALL
            else -> null
        }
    }
}
