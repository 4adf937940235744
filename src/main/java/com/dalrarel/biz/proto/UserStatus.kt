package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Each value is the wire number, so renumbering misreads data already encoded with the old
 * numbers.
 */
enum class UserStatus(override val value: Int) : WireEnum {
    USER_STATUS_NONE(0),

    USER_STATUS_NORMAL(1),

    USER_STATUS_BAN(2),

    USER_STATUS_FROZEN(3),

    USER_STATUS_WITHDRAW(4),

    USER_STATUS_DELETE(5);

    companion object {
        /**
         * USER_STATUS_NONE (0) is the proto3 default and is omitted when encoded. Unknown numbers
         * give null from fromValue.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<UserStatus> = object : EnumAdapter<UserStatus>(
            UserStatus::class,
            Syntax.PROTO_3,
            USER_STATUS_NONE
        ) {
            override fun fromValue(value: Int): UserStatus? = UserStatus.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): UserStatus? = when (value) {
            0 -> USER_STATUS_NONE
            1 -> USER_STATUS_NORMAL
            2 -> USER_STATUS_BAN
            3 -> USER_STATUS_FROZEN
            4 -> USER_STATUS_WITHDRAW
            5 -> USER_STATUS_DELETE
            else -> null
        }
    }
}
