/*
 * Gives the nine ban-operation kinds the numbers 0 to 8 and connects them to a proto3 Wire
 * adapter; decoding calls the adapter's fromValue, the companion fromValue and then findByValue,
 * in that order.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class BanOptType(
    override val value: Int
) : WireEnum {
    ACCOUNT_BAN_OPT_NONE(0),
    ACCOUNT_BAN_OPT_WARNING(1),
    ACCOUNT_BAN_OPT_PICK_MUTE(2),
    ACCOUNT_BAN_OPT_PUBLICH_CHAT(3),
    ACCOUNT_BAN_OPT_ENTER_ROOM(4),
    ACCOUNT_BAN_OPT_BAN_USER(5),
    ACCOUNT_BAN_OPT_BAN_ROOM(6),
    ACCOUNT_BAN_OPT_ROOM_INFO(7),
    ACCOUNT_BAN_OPT_USER_INFO(8);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BanOptType> = object : EnumAdapter<BanOptType>(BanOptType::class, Syntax.PROTO_3, ACCOUNT_BAN_OPT_NONE) {
            override fun fromValue(value: Int): BanOptType? = BanOptType.fromValue(value)
        }

        @JvmStatic
        fun findByValue(value: Int): BanOptType? = when (value) {
            0 -> ACCOUNT_BAN_OPT_NONE
            1 -> ACCOUNT_BAN_OPT_WARNING
            2 -> ACCOUNT_BAN_OPT_PICK_MUTE
            3 -> ACCOUNT_BAN_OPT_PUBLICH_CHAT
            4 -> ACCOUNT_BAN_OPT_ENTER_ROOM
            5 -> ACCOUNT_BAN_OPT_BAN_USER
            6 -> ACCOUNT_BAN_OPT_BAN_ROOM
            7 -> ACCOUNT_BAN_OPT_ROOM_INFO
            8 -> ACCOUNT_BAN_OPT_USER_INFO
            else -> null
        }

        @JvmStatic
        fun fromValue(value: Int): BanOptType? = findByValue(value)
    }
}
