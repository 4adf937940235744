/*
 * Maps heartbeat scene numbers 0 to 2 in protobuf messages to enum constants through Wire, with
 * ADAPTER delegating decoding to fromValue.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class HeartbeatScene(
    override val `value`: Int,
) : WireEnum {
    HEARTBEAT_SCENE_NONE(0),
    HEARTBEAT_SCENE_ROOM(1),
    HEARTBEAT_SCENE_ONLINE(2),
    ;

    companion object {
        /**
         * HEARTBEAT_SCENE_NONE is the identity value, the one proto3 treats as the default for an
         * unset field.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<HeartbeatScene> = object : EnumAdapter<HeartbeatScene>(
            HeartbeatScene::class,
            Syntax.PROTO_3,
            HEARTBEAT_SCENE_NONE
        ) {
            override fun fromValue(`value`: Int): HeartbeatScene? = HeartbeatScene.fromValue(value)
        }

        /**
         * Unknown numbers, such as 3, return null rather than a fallback constant.
         */
        @JvmStatic
        fun fromValue(`value`: Int): HeartbeatScene? = when (value) {
            0 -> HEARTBEAT_SCENE_NONE
            1 -> HEARTBEAT_SCENE_ROOM
            2 -> HEARTBEAT_SCENE_ONLINE
            else -> null
        }
    }
}
