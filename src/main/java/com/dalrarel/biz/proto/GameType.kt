/*
 * Tells ranked games from confront games, with GAME_TYPE_NONE at 0 as the proto3 default, and
 * decodes numbers through ADAPTER and fromValue.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class GameType(
    override val value: Int
) : WireEnum {
    GAME_TYPE_NONE(0),
    GAME_TYPE_RANK(1),
    GAME_TYPE_CONFRONT(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GameType> = object : EnumAdapter<GameType>(
            GameType::class,
            Syntax.PROTO_3,
            GAME_TYPE_NONE
        ) {
            override fun fromValue(value: Int): GameType? = GameType.fromValue(value)
        }

        /**
         * fromValue(2) yields GAME_TYPE_CONFRONT, while 3 and above yield null.
         */
        @JvmStatic
        fun fromValue(value: Int): GameType? = when (value) {
            0 -> GAME_TYPE_NONE
            1 -> GAME_TYPE_RANK
            2 -> GAME_TYPE_CONFRONT
            else -> null
        }
    }
}
