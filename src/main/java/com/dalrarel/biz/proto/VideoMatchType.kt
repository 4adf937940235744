package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class VideoMatchType(override val value: Int) : WireEnum {
    VIDEO_MATCH_TYPE_NONE(0),

    VIDEO_MATCH_TYPE_QUEUE(1),

    VIDEO_MATCH_TYPE_GLOBAL(2);

    companion object {
        /**
         * VIDEO_MATCH_TYPE_NONE (0) is the proto3 default value.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<VideoMatchType> = object : EnumAdapter<VideoMatchType>(
            VideoMatchType::class,
            Syntax.PROTO_3,
            VIDEO_MATCH_TYPE_NONE
        ) {
            // This is the same table as fromValue. A constant added to one and not the other
            // decodes differently from a direct lookup.
            override fun fromValue(value: Int): VideoMatchType? = when (value) {
                0 -> VIDEO_MATCH_TYPE_NONE
                1 -> VIDEO_MATCH_TYPE_QUEUE
                2 -> VIDEO_MATCH_TYPE_GLOBAL
                else -> null
            }
        }

        @JvmStatic
        fun fromValue(value: Int): VideoMatchType? = when (value) {
            0 -> VIDEO_MATCH_TYPE_NONE
            1 -> VIDEO_MATCH_TYPE_QUEUE
            2 -> VIDEO_MATCH_TYPE_GLOBAL
            else -> null
        }
    }
}
