/*
 * Defines banner positions with sparse proto3 numbers (0, then steps of ten with 41 between 40 and
 * 50) and a Wire adapter that maps decoded integers back through fromValue and findByValue.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class BannerPosition(
    override val value: Int
) : WireEnum {
    BANNER_POSITION_NONE(0),
    BANNER_POSITION_HOME(10),
    BANNER_POSITION_ROOM(20),
    BANNER_POSITION_RANK(30),
    BANNER_POSITION_RECHARGE(40),
    BANNER_POSITION_HOME_ROOM(41),
    BANNER_POSITION_FUN(50),
    BANNER_POSITION_AVATAR_CARD(60);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BannerPosition> = object : EnumAdapter<BannerPosition>(BannerPosition::class, Syntax.PROTO_3, BANNER_POSITION_NONE) {
            override fun fromValue(value: Int): BannerPosition? = BannerPosition.fromValue(value)
        }

        @JvmStatic
        fun findByValue(value: Int): BannerPosition? = when (value) {
            0 -> BANNER_POSITION_NONE
            10 -> BANNER_POSITION_HOME
            20 -> BANNER_POSITION_ROOM
            30 -> BANNER_POSITION_RANK
            40 -> BANNER_POSITION_RECHARGE
            41 -> BANNER_POSITION_HOME_ROOM
            50 -> BANNER_POSITION_FUN
            60 -> BANNER_POSITION_AVATAR_CARD
            else -> null
        }

        @JvmStatic
        fun fromValue(value: Int): BannerPosition? = findByValue(value)
    }
}
