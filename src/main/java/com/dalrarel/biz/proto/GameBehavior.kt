/*
 * Lists game-session actions and events as wire numbers 0 to 11. They run from joining and
 * readying up, through admission fee, start, quits and kicks, to game over and settings changes.
 * Decoding goes from ADAPTER to fromValue, which must list the same number-to-constant pairs as
 * the declarations.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class GameBehavior(
    override val value: Int
) : WireEnum {
    GAMEBEHAVIOR_NONE(0),

    GAMEBEHAVIOR_JOIN(1),

    GAMEBEHAVIOR_READY(2),

    GAMEBEHAVIOR_CANCEL_READY(3),

    GAMEBEHAVIOR_ALL_READY(4),

    GAMEBEHAVIOR_QUIT(5),

    GAMEBEHAVIOR_ADMISSION_FEE(6),

    GAMEBEHAVIOR_START(7),

    GAMEBEHAVIOR_USER_QUIT(8),

    GAMEBEHAVIOR_GAME_OVER(9),

    GAMEBEHAVIOR_USER_KICK(10),

    GAMEBEHAVIOR_GAME_SETTING(11);

    companion object {
        /**
         * GAMEBEHAVIOR_NONE is passed as the identity, so proto3 leaves a field holding 0 out of
         * the encoded bytes.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<GameBehavior> = object : EnumAdapter<GameBehavior>(
            GameBehavior::class,
            Syntax.PROTO_3,
            GAMEBEHAVIOR_NONE
        ) {
            override fun fromValue(value: Int): GameBehavior? = GameBehavior.fromValue(value)
        }

        /**
         * The values run without gaps, so fromValue(7) gives GAMEBEHAVIOR_START and any number
         * from 12 up gives null.
         */
        @JvmStatic
        fun fromValue(value: Int): GameBehavior? = when (value) {
            0 -> GAMEBEHAVIOR_NONE
            1 -> GAMEBEHAVIOR_JOIN
            2 -> GAMEBEHAVIOR_READY
            3 -> GAMEBEHAVIOR_CANCEL_READY
            4 -> GAMEBEHAVIOR_ALL_READY
            5 -> GAMEBEHAVIOR_QUIT
            6 -> GAMEBEHAVIOR_ADMISSION_FEE
            7 -> GAMEBEHAVIOR_START
            8 -> GAMEBEHAVIOR_USER_QUIT
            9 -> GAMEBEHAVIOR_GAME_OVER
            10 -> GAMEBEHAVIOR_USER_KICK
            11 -> GAMEBEHAVIOR_GAME_SETTING
            else -> null
        }
    }
}
