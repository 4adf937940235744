/*
 * Tags the context a game invitation came from (none, a system guide, an active guide or a system
 * invite) as wire numbers 0 to 3 for Wire encoding and decoding.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class GameInviteScene(
    override val value: Int
) : WireEnum {
    GAME_INVITE_SCENE_NONE(0),
    GAME_INVITE_SCENE_SYS_GUIDE(1),
    GAME_INVITE_SCENE_ACTIVE_GUIDE(2),
    GAME_INVITE_SCENE_SYS_INVITE(3);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GameInviteScene> = object : EnumAdapter<GameInviteScene>(
            GameInviteScene::class,
            Syntax.PROTO_3,
            GAME_INVITE_SCENE_NONE
        ) {
            override fun fromValue(value: Int): GameInviteScene? = GameInviteScene.fromValue(value)
        }

        /**
         * Returns null for any number other than 0 to 3, and ADAPTER passes that null on to
         * EnumAdapter.
         */
        @JvmStatic
        fun fromValue(value: Int): GameInviteScene? = when (value) {
            0 -> GAME_INVITE_SCENE_NONE
            1 -> GAME_INVITE_SCENE_SYS_GUIDE
            2 -> GAME_INVITE_SCENE_ACTIVE_GUIDE
            3 -> GAME_INVITE_SCENE_SYS_INVITE
            else -> null
        }
    }
}
