package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Values outside 0..2 map to null. VIDEO_CALL_SCENE_NONE is the proto3 default and is not written.
 */
enum class VideoCallScene(override val value: Int) : WireEnum {
    VIDEO_CALL_SCENE_NONE(0),

    VIDEO_CALL_SCENE_NORMAL(1),

    VIDEO_CALL_SCENE_MATCH(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<VideoCallScene> = object : EnumAdapter<VideoCallScene>(
            VideoCallScene::class,
            Syntax.PROTO_3,
            VIDEO_CALL_SCENE_NONE
        ) {
            // This repeats the fromValue table below, so keep both in step when adding a constant.
            override fun fromValue(value: Int): VideoCallScene? = when (value) {
                0 -> VIDEO_CALL_SCENE_NONE
                1 -> VIDEO_CALL_SCENE_NORMAL
                2 -> VIDEO_CALL_SCENE_MATCH
                else -> null
            }
        }

        @JvmStatic
        fun fromValue(value: Int): VideoCallScene? = when (value) {
            0 -> VIDEO_CALL_SCENE_NONE
            1 -> VIDEO_CALL_SCENE_NORMAL
            2 -> VIDEO_CALL_SCENE_MATCH
            else -> null
        }
    }
}
