/*
 * Maps join-match scene numbers 0 to 3 to enum constants for Wire protobuf encoding. Decoding goes
 * through ADAPTER, which calls fromValue, and encoding writes the constant's value.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class JoinMatchScene(
    override val `value`: Int,
) : WireEnum {
    JOIN_MATCH_SCENE_NONE(0),
    JOIN_MATCH_SCENE_NORMAL(1),
    JOIN_MATCH_SCENE_GUIDE(2),
    JOIN_MATCH_SCENE_REGISTER_GUIDE(3),
    ;

    companion object {
        /**
         * JOIN_MATCH_SCENE_NONE, value 0, is the proto3 default that an unset field decodes to.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<JoinMatchScene> = object : EnumAdapter<JoinMatchScene>(
            JoinMatchScene::class,
            Syntax.PROTO_3,
            JOIN_MATCH_SCENE_NONE
        ) {
            override fun fromValue(`value`: Int): JoinMatchScene? = JoinMatchScene.fromValue(value)
        }

        /**
         * The values are contiguous, so any number above 3 or below 0 returns null.
         */
        @JvmStatic
        fun fromValue(`value`: Int): JoinMatchScene? = when (value) {
            0 -> JOIN_MATCH_SCENE_NONE
            1 -> JOIN_MATCH_SCENE_NORMAL
            2 -> JOIN_MATCH_SCENE_GUIDE
            3 -> JOIN_MATCH_SCENE_REGISTER_GUIDE
            else -> null
        }
    }
}
